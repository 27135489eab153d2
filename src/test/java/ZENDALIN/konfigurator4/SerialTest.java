/*
 * Tests the USB serial exchange between main and the device object in main._usb, whose records
 * array the tests preset and read. Before each test usbserial.attached plugs the device in, and
 * readAll presses Button1 and runs the looper until Button1 is enabled again. A user record is 64
 * hex digits, 18 for the phone number and 46 for the description, padded with F. Each test checks
 * what the device holds after a send, what the table shows after a read, or both.
 */
package ZENDALIN.konfigurator4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.time.Duration;

/** The USB link, reading and sending records, with the device stand-in plugged in. */
public class SerialTest extends AppTest {
	/**
	 * The number half that every untouched row carries after sendAllRecords.
	 */
	private static final String F18 = "FFFFFFFFFFFFFFFFFF";

	@Before
	public void plugIn() {
		System.setProperty("usbserial.attached", "true");
	}

	private String[] device() {
		return main._usb.device.records;
	}

	private void readAll() {
		click(activity._button1.getObject());
		// Up to 300 steps of 100 ms, 30 s of looper time, for a full read to re-enable Button1.
		for (int i = 0; i < 300 && !activity._button1.getEnabled(); i++)
			run(100);
		assertTrue(activity._button1.getEnabled());
	}

	/**
	 * Pads a hex string to the given length with F, the filler that follows the text in a device
	 * record.
	 */
	private static String pad(String hex, int length) {
		while (hex.length() < length)
			hex += "F";
		return hex;
	}

	@Test
	public void plugAndUnplugTheDevice() {
		start();
		assertEquals("Połączono z urządzeniem USB", activity._label1.getText());
		assertEquals(Common.Colors.Green, color(activity._label1.getObject()));
		assertEquals("Pobierz ustawienia użytkowników", activity._button1.getText());
		assertEquals(Common.Colors.Green, color(activity._button1.getObject()));
		System.setProperty("usbserial.attached", "false");
		run(300);
		assertEquals("Brak urządzenia USB", activity._label1.getText());
		assertEquals(Common.Colors.Red, color(activity._label1.getObject()));
		assertFalse(main._astreams.IsInitialized());
		System.setProperty("usbserial.attached", "true");
		run(500);
		assertEquals("Połączono z urządzeniem USB", activity._label1.getText());
		assertEquals(Common.Colors.Green, color(activity._button1.getObject()));
	}

	@Test
	public void readAllRecordsFillsTheTable() {
		start();
		// The number's digits are stored last digit first, so 333231 shows as 000000123, and Dom
		// comes back padded with spaces to 23 characters.
		device()[42] = pad("333231", 18) + pad("446F6D", 46);
		readAll();
		assertEquals("000000123", cell(42, 1).getText().toString());
		assertEquals("Dom" + " ".repeat(20), cell(42, 2).getText().toString());
		assertEquals("000000000", main._tablica_numerow[999]);
		assertEquals("Odebrano wszystkie ustawienia, kliknij by odczytać ponownie", activity._button1.getText());
		assertEquals(Common.Colors.Green, color(activity._button6.getObject()));
		assertTrue(activity._button6.getEnabled());
	}

	@Test
	public void aReadWithNoAnswerEndsInAnErrorEveryTime() throws Exception {
		start();
		// A piped input that never receives data leaves every read unanswered; each of two reads
		// must end in the error toast and re-enable Button1.
		main._astreams.Close();
		main._astreams.Initialize(main.processBA, new PipedInputStream(), new ByteArrayOutputStream(), "astreams");
		for (int read = 0; read < 2; read++) {
			click(activity._button1.getObject());
			// Still disabled after 8 s and enabled again within a further 1.2 s, which bounds when
			// a read gives up.
			run(8000);
			assertFalse(activity._button1.getEnabled());
			run(1200);
			assertTrue(activity._button1.getEnabled());
			assertEquals("Błąd w komunikacji z GSU", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
		}
	}

	@Test
	public void aReadAfterAFullReadStartsAgainFromRecordZeroWhenTheFirstReplyIsLost() throws Exception {
		start();
		readAll();
		// The wrapped stream drops the first multi-byte write, the first request of the new read,
		// while single-byte writes pass; the read must still recover and fetch record 0 with its
		// changed number.
		device()[0] = pad("3738", 18) + pad("5A", 46);
		main._astreams.Close();
		main._usb.device.connect();
		final OutputStream port = main._usb.device.fromHost();
		main._astreams.Initialize(main.processBA, main._usb.device.toHost(), new OutputStream() {
			private boolean lost;

			public void write(int b) throws IOException {
				port.write(b);
			}

			public void write(byte[] b, int off, int len) throws IOException {
				if (lost)
					port.write(b, off, len);
				lost = true;
			}
		}, "astreams");
		readAll();
		assertEquals("000000087", cell(0, 1).getText().toString());
		assertEquals("Odebrano wszystkie ustawienia, kliknij by odczytać ponownie", activity._button1.getText());
	}

	@Test
	public void sendOneRowAndReadItBack() {
		start();
		cell(7, 1).performClick();
		activity._maskededittext1.setText("123456789");
		activity._maskededittext2.setText("Brama");
		click(activity._button3.getObject());
		run(100);
		// The sent record holds the number's ASCII digits in reverse order and the description's
		// ASCII hex padded with F.
		assertEquals("393837363534333231" + pad("4272616d61", 46), device()[7]);
		readAll();
		assertEquals("123456789", cell(7, 1).getText().toString());
		assertEquals("Brama", cell(7, 2).getText().toString().trim());
	}

	@Test
	public void sendTheSettingsAndReadThemBack() {
		start();
		cell(1000, 1).performClick();
		typeSettings();
		click(activity._button_ust3.getObject());
		run(100);
		// The settings record goes out as 32 hex digits followed by 32 zeros, and reading it back
		// must reproduce the same row text.
		assertEquals("0000300101000a0031ffffffffff0007" + "0".repeat(32), device()[1000]);
		String line = cell(1000, 2).getText().toString();
		readAll();
		assertEquals(line, cell(1000, 2).getText().toString());
	}

	@Test
	public void sendAllRecords() {
		start();
		readAll();
		editRow(3, "555", "Kot");
		java.util.Arrays.fill(device(), "0".repeat(64));
		click(activity._button6.getObject());
		// The whole send is given 101 s of looper time at once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(101));
		// Untouched rows go out as an all-F number and 23 spaces (hex 20), and record 1000, the
		// settings, is left as it was.
		assertEquals("Wysłano 1000/1000 rekordów", activity._button6.getText());
		assertEquals(pad("353535", 18) + pad("4b6f74", 46), device()[3]);
		for (int i = 0; i < 1000; i++) {
			if (i != 3)
				assertEquals(F18 + "20".repeat(23), device()[i]);
		}
		assertEquals("0".repeat(64), device()[1000]);
	}

	@Test
	public void framesSplitOverChunksAreJoinedAndBrokenOnesDropped() throws Exception {
		start();
		String frame = "\n0009" + pad("3231", 18) + pad("41", 46) + "\r";
		// A frame is a newline, four digits of the record index (0009 for row 9), 64 hex digits
		// and a carriage return; the short first frame is dropped, and the second, split after 30
		// characters, applies only once its rest arrives.
		main._astreams_newdata(("\n0009123\r" + frame.substring(0, 30)).getBytes("UTF8"));
		assertEquals("", cell(9, 1).getText().toString());
		main._astreams_newdata(frame.substring(30).getBytes("UTF8"));
		assertEquals("000000012", cell(9, 1).getText().toString());
		assertEquals("A", cell(9, 2).getText().toString().trim());
	}
}
