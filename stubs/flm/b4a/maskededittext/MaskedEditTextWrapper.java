// Stand-in for the MaskedEditText library: an EditText that holds input to its mask ('#' a
// digit, '?' any character, no longer than the mask) and shows one placeholder for each place
// while the field is empty.
package flm.b4a.maskededittext;

import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import anywheresoftware.b4a.objects.TextViewWrapper;

import java.util.Arrays;

public class MaskedEditTextWrapper extends TextViewWrapper<EditText> {
	private String mask = "";
	private char placeholder = ' ';

	protected EditText createView(Context context) {
		EditText edit = new EditText(context);
		edit.setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
			StringBuilder kept = new StringBuilder();
			int room = mask.length() - (dest.length() - (dend - dstart));
			for (int i = start; i < end && kept.length() < room; i++) {
				char c = source.charAt(i);
				if (mask.charAt(dstart + kept.length()) == '?' || Character.isDigit(c))
					kept.append(c);
			}
			return kept.length() == end - start ? null : kept;
		}});
		return edit;
	}

	public void setFormat(String mask) {
		this.mask = mask;
		showPlaceholders();
	}

	public void setPlaceholder(char placeholder) {
		this.placeholder = placeholder;
		showPlaceholders();
	}

	private void showPlaceholders() {
		char[] hint = new char[mask.length()];
		Arrays.fill(hint, placeholder);
		getObject().setHint(new String(hint));
	}

	public void setText(Object text) {
		getObject().setText(String.valueOf(text));
	}
}
