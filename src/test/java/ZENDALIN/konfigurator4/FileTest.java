/*
 * Tests the file paths of main: saving all 1001 records as semicolon-separated lines, loading them
 * back through a content picker, Button4's raw file read and the helper that reads a content URI's
 * name, size, date and MIME type. Pickers are answered through Robolectric's shadow activity with
 * the very intent main started. A save goes through the menu, the file panel panel5 and Button8,
 * and loads are checked both in main's arrays and in the table's cells and settings row.
 */
package ZENDALIN.konfigurator4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Saving and loading CSV files, Button4's file pick and the content query. */
public class FileTest extends AppTest {
	/**
	 * The settings line saved for a fresh start: the record index 1000 followed by ten fields.
	 */
	private static final String DEFAULTS = "1000;1;0;1;1;0;0;3;1;12345;0";

	private void answerPicker(int result, Uri uri) {
		// The started intent carries the GET_CONTENT intent inside EXTRA_INTENT, and the result is
		// sent back on the outer intent itself.
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// A null uri returns no data intent, as a cancelled picker does.
		shadowOf(activity).receiveResult(picker, result, uri == null ? null : new Intent().setData(uri));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private File save(String name) {
		// Write permission is granted first so the menu opens the save panel;
		// aRefusedPermissionSavesNothing covers the refusal.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		menu("Zapisz do pliku");
		assertTrue(activity._panel5.getVisible());
		assertEquals("Folder zapisu: " + main._shared, activity._label27.getText());
		activity._nazwa_pliku.setText(name);
		click(activity._button8.getObject());
		// Button8 adds .csv to the typed name and writes into main._shared.
		return new File(main._shared, name + ".csv");
	}

	@Test
	public void saveTheRecordsToACsvFile() throws Exception {
		start();
		editRow(5, "111", "Brama");
		File file = save("test1");
		String root = RuntimeEnvironment.getApplication().getExternalFilesDir(null).getAbsolutePath();
		// The save folder is the part of the app's external files path before its Android segment.
		assertEquals(root.substring(0, root.indexOf("Android")), main._shared);
		List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		// Each record is its index followed by ten fields, so an empty user row is 0 and ten
		// semicolons, and row 5 holds number then description.
		assertEquals(1001, lines.size());
		assertEquals("0;;;;;;;;;;", lines.get(0));
		assertEquals("5;111;Brama;;;;;;;;", lines.get(5));
		assertEquals(DEFAULTS, lines.get(1000));
		assertEquals("Ustawienia zapisano w pliku test1.csv w folderze " + main._shared, activity._label27.getText());
		// An empty name is refused with a toast, and no file named .csv appears.
		activity._nazwa_pliku.setText("");
		click(activity._button8.getObject());
		assertEquals("Nieprawidłowa nazwa pliku", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(main._shared, ".csv").exists());
		click(activity._button7.getObject());
		assertFalse(activity._panel5.getVisible());
	}

	@Test
	public void aRefusedPermissionSavesNothing() {
		start();
		menu("Zapisz do pliku");
		activity.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Brak uprawnień do zapisu w pamięci", ShadowToast.getTextOfLatestToast());
		assertFalse(activity._panel5.getVisible());
	}

	@Test
	public void loadACsvFile() throws Exception {
		// With the device attached, a successful load turns Button6 green and enables it; the
		// detached load in descriptionsWithTheSeparatorOrQuotesComeBackWhole leaves it disabled.
		System.setProperty("usbserial.attached", "true");
		start();
		File file = new File(activity.getCacheDir(), "in.csv");
		StringBuilder csv = new StringBuilder();
		for (int i = 0; i < 1000; i++)
			csv.append(i).append(i == 3 ? ";123456789;Dom;;;;;;;;\n" : ";;;;;;;;;;\n");
		// The row text checked below is rebuilt from the loaded values, so its order differs from
		// this line's.
		Files.write(file.toPath(), (csv + "1000;0;1;0;1;2;0;0;0;abcde;12\n").getBytes(StandardCharsets.UTF_8));
		menu("Wczytaj z pliku");
		answerPicker(Activity.RESULT_OK, Uri.fromFile(file));
		assertEquals("123456789", cell(3, 1).getText().toString());
		assertEquals("Dom", main._tablica_opisow[3]);
		assertEquals("K1=0;T1=0s;T1=0m;T1=2g;C4A=1;S_K1=0;S_K2=1;ED=0;H:abcde;+MN:12", cell(1000, 2).getText().toString());
		assertEquals(Common.Colors.Green, color(activity._button6.getObject()));
		assertTrue(activity._button6.getEnabled());
	}

	@Test
	public void descriptionsWithTheSeparatorOrQuotesComeBackWhole() throws Exception {
		start();
		editRow(5, "111", "a;b \"c\"");
		File file = save("quotes");
		editRow(5, "222", "x");
		// Row 5 and the password are changed after saving, so the load must restore both, the
		// password being 12345 from record 1000.
		main._tresc_hasla = "zzzzz";
		menu("Wczytaj z pliku");
		answerPicker(Activity.RESULT_OK, Uri.fromFile(file));
		// A separator and quotes inside a description survive the save and load round trip, in the
		// arrays and in the cell.
		assertArrayEquals(new String[] {"111", "a;b \"c\""}, new String[] {main._tablica_numerow[5], main._tablica_opisow[5]});
		assertEquals("a;b \"c\"", cell(5, 2).getText().toString());
		assertEquals("12345", main._tresc_hasla);
		assertFalse(activity._button6.getEnabled());
	}

	@Test
	public void aCancelledPickChangesNothing() {
		start();
		menu("Wczytaj z pliku");
		// A cancelled load leaves the arrays and the settings row as they were.
		answerPicker(Activity.RESULT_CANCELED, null);
		assertEquals("", main._tablica_numerow[0]);
		assertEquals("USTAWIENIA", cell(1000, 1).getText().toString());
		// Button4's own result path reports a cancel with a toast.
		click(activity._button4.getObject());
		answerPicker(Activity.RESULT_CANCELED, null);
		assertEquals("No Success :(", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void button4ReadsThePickedFile() throws Exception {
		start();
		File file = new File(activity.getCacheDir(), "plik.bin");
		Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
		click(activity._button4.getObject());
		answerPicker(Activity.RESULT_OK, Uri.fromFile(file));
		// The file's bytes reach main._plik_bin whole, and main logs their count.
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, main._plik_bin);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("Wczytano 5 bajtow")));
	}

	/**
	 * Answers queries the way a file provider does: the /full path returns name, size,
	 * modification time and MIME type columns, any other path only the display name.
	 */
	public static class Provider extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			boolean full = uri.getPath().equals("/full");
			MatrixCursor cursor = new MatrixCursor(full ? new String[] {"_display_name", "_size", "last_modified", "mime_type"}
					: new String[] {"_display_name"});
			cursor.addRow(full ? new Object[] {"a.csv", 120L, 1700000000000L, "text/csv"} : new Object[] {"b.csv"});
			return cursor;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void extractInformationFromUri() throws Exception {
		start();
		Robolectric.setupContentProvider(Provider.class, "files.test");
		// With every column present, all four fields of the result are filled.
		main._loadresult res = main._createloadresult(true, "ContentDir", "content://files.test/full");
		main._extractinformationfromuri("content://files.test/full", res);
		assertEquals("[a.csv, 120, 1700000000000, text/csv]", "[" + res.RealName + ", " + res.Size + ", " + res.Modified + ", " + res.MimeType + "]");
		// Missing columns leave size and modified time at 0 and the MIME type empty.
		res = main._createloadresult(true, "ContentDir", "content://files.test/part");
		main._extractinformationfromuri("content://files.test/part", res);
		assertEquals("[b.csv, 0, 0, ]", "[" + res.RealName + ", " + res.Size + ", " + res.Modified + ", " + res.MimeType + "]");
		// An authority with no provider is logged rather than thrown.
		main._extractinformationfromuri("content://nobody.here/x", res);
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("error extracting information from file provider")));
	}
}
