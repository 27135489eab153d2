/*
 * Tests how a tap on a table cell opens an editor: a user row opens panel2 with number and
 * description fields, and row 1000 opens panel_ust with the device settings. Each test starts main
 * fresh through AppTest.start, types into the masked fields, presses a button and checks both the
 * static arrays in main and the text the table cell shows. The settings tests also cover the line
 * the settings row renders, the three-digit padding, the unit chosen on opening and the clamping
 * done on saving.
 */
package ZENDALIN.konfigurator4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Editing a user row and the global settings from a tap on the table. */
public class EditTest extends AppTest {
	/**
	 * Five 0xFF characters, the password text main holds and the settings row shows when the
	 * password is unchecked.
	 */
	private static final String NO_PASSWORD = "\u00ff\u00ff\u00ff\u00ff\u00ff";

	@Test
	public void editAUserRow() {
		start();
		// Any column of a user row opens the editor, and its label carries the row number in
		// parentheses.
		cell(7, 2).performClick();
		assertTrue(activity._sv.getVisible());
		assertTrue(activity._panel2.getVisible());
		assertFalse(activity._panel_ust.getVisible());
		assertEquals("Numer telefonu(7)", activity._label4.getText());
		activity._maskededittext1.setText("123456789");
		activity._maskededittext2.setText("Brama");
		// Button5 empties both fields; the values are typed again before Button2 saves them and
		// closes the editor.
		click(activity._button5.getObject());
		assertEquals("", activity._maskededittext1.getText() + activity._maskededittext2.getText());
		activity._maskededittext1.setText("123456789");
		activity._maskededittext2.setText("Brama");
		click(activity._button2.getObject());
		assertFalse(activity._sv.getVisible());
		assertEquals("123456789", main._tablica_numerow[7]);
		assertEquals("Brama", main._tablica_opisow[7]);
		assertEquals("123456789", cell(7, 1).getText().toString());
		assertEquals("Brama", cell(7, 2).getText().toString());
		cell(7, 0).performClick();
		assertEquals("123456789", activity._maskededittext1.getText());
		assertEquals("Brama", activity._maskededittext2.getText());
		// A number of all zeros, the same as the field's hint, is saved as an empty cell.
		activity._maskededittext1.setText("000000000");
		click(activity._button2.getObject());
		assertEquals("", cell(7, 1).getText().toString());
	}

	@Test
	public void tapsAreIgnoredDuringAReadAndWhileTheFilePanelIsOpen() {
		start();
		// A disabled Button1 marks a read in progress, and an open panel5 marks the file panel;
		// both make the tap do nothing.
		activity._button1.setEnabled(false);
		cell(8, 1).performClick();
		assertFalse(activity._sv.getVisible());
		activity._button1.setEnabled(true);
		activity._panel5.setVisible(true);
		cell(8, 1).performClick();
		assertFalse(activity._sv.getVisible());
	}

	@Test
	public void editTheGlobalSettings() {
		start();
		cell(1000, 1).performClick();
		assertTrue(activity._panel_ust.getVisible());
		assertFalse(activity._panel2.getVisible());
		assertTrue(activity._tryb_k1_m.getChecked());
		assertEquals("003", activity._maskededittext_czas.getText());
		assertEquals("[sek]", activity._jednostka.getObject().getSelectedItem());
		assertTrue(activity._sms_k1.getChecked() && activity._sms_k2.getChecked());
		assertFalse(activity._clip_for_all.getChecked());
		assertTrue(activity._obsluga_powyzej_9.getChecked());
		assertTrue(activity._czy_haslo.getChecked());
		assertEquals("12345", activity._haslo.getText());
		assertEquals("000", activity._liczba_dod_adminow.getText());
		typeSettings();
		click(activity._button_ust2.getObject());
		assertFalse(activity._sv.getVisible());
		// Ten minutes lands in the middle T1 field with the other two at zero, the unchecked
		// password shows as NO_PASSWORD, and seven administrators show as +MN:7.
		assertEquals("K1=0;T1=0s;T1=10m;T1=0g;C4A=0;S_K1=1;S_K2=1;ED=1;H:" + NO_PASSWORD + ";+MN:7", cell(1000, 2).getText().toString());
		cell(1000, 1).performClick();
		assertTrue(activity._tryb_k1_b.getChecked());
		// Reopening shows the saved values zero-padded to three digits and the unit set back to
		// minutes.
		assertEquals("010", activity._maskededittext_czas.getText());
		assertEquals("[min]", activity._jednostka.getObject().getSelectedItem());
		assertFalse(activity._czy_haslo.getChecked());
		assertEquals("007", activity._liczba_dod_adminow.getText());
	}

	@Test
	public void theUnitShownIsTheFirstNonZeroTimeElseHours() {
		start();
		// With seconds zero and hours 5 the editor picks hours (index 2); with every time zero it
		// still picks hours, even after index 0 was selected.
		main._czas_k1s = 0;
		main._czas_k1g = 5;
		cell(1000, 1).performClick();
		assertEquals("005", activity._maskededittext_czas.getText());
		assertEquals(2, activity._jednostka.getSelectedIndex());
		main._czas_k1g = 0;
		activity._jednostka.setSelectedIndex(0);
		cell(1000, 1).performClick();
		assertEquals("000", activity._maskededittext_czas.getText());
		assertEquals(2, activity._jednostka.getSelectedIndex());
	}

	@Test
	public void timesAndAdministratorsAreClamped() {
		start();
		// A count too large for three digits is shown as 999, and a typed 300 seconds is stored as
		// 255 on saving.
		main._dodatkowych_adminow = 1500;
		cell(1000, 1).performClick();
		assertEquals("999", activity._liczba_dod_adminow.getText());
		activity._maskededittext_czas.setText("300");
		click(activity._button_ust2.getObject());
		assertEquals(255, main._czas_k1s);
		assertEquals(999, main._dodatkowych_adminow);
	}

	@Test
	public void aPasswordTurnedBackOnIsTheOneTyped() {
		start();
		// With the password off the field shows five spaces, and checking it again saves whatever
		// text is typed.
		main._tresc_hasla = NO_PASSWORD;
		cell(1000, 1).performClick();
		assertFalse(activity._czy_haslo.getChecked());
		assertEquals("     ", activity._haslo.getText());
		activity._czy_haslo.setChecked(true);
		activity._haslo.setText("54321");
		click(activity._button_ust2.getObject());
		assertEquals("54321", main._tresc_hasla);
	}

	@Test
	public void theMasksHoldTheInput() {
		start();
		// The number mask drops letters and stops at nine digits; the description mask keeps 23
		// characters.
		activity._maskededittext1.setText("12a34567890");
		assertEquals("123456789", activity._maskededittext1.getText());
		activity._maskededittext2.setText("x".repeat(30));
		assertEquals("x".repeat(23), activity._maskededittext2.getText());
		assertEquals("000000000", activity._maskededittext1.getObject().getHint().toString());
	}
}
