// Stand-in for B4A's StringUtils as far as CSV files go: SaveCSV quotes what needs it and LoadCSV
// reads it back the same.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class StringUtils {
	public void SaveCSV(String dir, String fileName, char separator, List table) throws IOException {
		try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
			for (int r = 0; r < table.getSize(); r++) {
				String[] row = (String[]) table.Get(r);
				for (int c = 0; c < row.length; c++) {
					String cell = row[c];
					if (cell.indexOf(separator) >= 0 || cell.indexOf('"') >= 0 || cell.indexOf('\n') >= 0 || cell.indexOf('\r') >= 0)
						cell = '"' + cell.replace("\"", "\"\"") + '"';
					w.write(c == 0 ? cell : separator + cell);
				}
				w.write('\n');
			}
		}
	}

	public List LoadCSV(String dir, String fileName, char separator) throws IOException {
		String text = new String(Common.File.ReadBytes(dir, fileName), StandardCharsets.UTF_8);
		List table = new List();
		table.Initialize();
		ArrayList<String> row = new ArrayList<String>();
		StringBuilder cell = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			if (quoted) {
				if (ch != '"')
					cell.append(ch);
				else if (i + 1 < text.length() && text.charAt(i + 1) == '"')
					cell.append(text.charAt(++i));
				else
					quoted = false;
			} else if (ch == '"') {
				quoted = true;
			} else if (ch == separator) {
				row.add(cell.toString());
				cell.setLength(0);
			} else if (ch == '\n' || ch == '\r') {
				if (ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n')
					i++;
				row.add(cell.toString());
				cell.setLength(0);
				table.Add(row.toArray(new String[0]));
				row.clear();
			} else {
				cell.append(ch);
			}
		}
		if (cell.length() > 0 || !row.isEmpty()) {
			row.add(cell.toString());
			table.Add(row.toArray(new String[0]));
		}
		return table;
	}
}
