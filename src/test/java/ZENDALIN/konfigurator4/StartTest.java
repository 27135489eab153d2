/*
 * Tests the first screen and small helpers of main: the title, the red no-device status and
 * buttons, the three-column header with 1001 rows where row 1000 reads USTAWIENIA, and the two
 * menu items. Also checks that pausing holds a wake lock that resume releases, that
 * _litery_na_duze still upper-cases letters after a multi-byte character, and that _delay blocks
 * for at least the time given.
 */
package ZENDALIN.konfigurator4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPowerManager;

public class StartTest extends AppTest {
	@Test
	public void startShowsNoDeviceTheTableAndTheMenu() {
		start();
		assertEquals("GSU/LTE 1000 konfig. v.2.0.6", activity.getTitle().toString());
		assertEquals("Brak urządzenia USB", activity._label1.getText());
		assertEquals(Common.Colors.Red, color(activity._label1.getObject()));
		assertEquals("Brak komunikacji", activity._button1.getText());
		assertEquals(Common.Colors.Red, color(activity._button1.getObject()));
		assertEquals("Wyślij wszystkie ustawienia", activity._button6.getText());
		assertEquals(Common.Colors.Red, color(activity._button6.getObject()));
		assertFalse(activity._button6.getEnabled());
		android.widget.LinearLayout header = activity._table1._header;
		assertEquals("Lp.", ((TextView) header.getChildAt(0)).getText().toString());
		assertEquals("Nr telefonu", ((TextView) header.getChildAt(1)).getText().toString());
		assertEquals("Nazwa", ((TextView) header.getChildAt(2)).getText().toString());
		assertEquals(1001, activity._table1._listview.getAdapter().getCount());
		// Rows across the range show their index in column 0 and nothing else before any data is
		// read.
		for (int row : new int[] {0, 7, 999}) {
			assertEquals(String.valueOf(row), cell(row, 0).getText().toString());
			assertEquals("", cell(row, 1).getText().toString() + cell(row, 2).getText());
		}
		assertEquals("USTAWIENIA", cell(1000, 1).getText().toString());
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertArrayEquals(new String[] {"Wczytaj z pliku", "Zapisz do pliku"},
				new String[] {menu.getItem(0).getTitle().toString(), menu.getItem(1).getTitle().toString()});
	}

	@Test
	public void pauseHoldsTheWakeLockAndResumeReleasesIt() {
		start();
		controller.pause();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume();
		// The looper runs briefly before the check so the release done on resume has taken place.
		run(10);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void lettersToUpperCaseAfterMultiByteCharacters() throws Exception {
		// The ą takes two bytes in UTF-8; the z after it must still become Z, while the ą itself
		// stays as it is.
		assertEquals("ABC1ąZ", main._litery_na_duze("abc1ąz"));
	}

	@Test
	public void delayWaitsTheGivenMilliseconds() throws Exception {
		long before = java.time.Clock.systemUTC().millis();
		main._delay(50);
		assertTrue(java.time.Clock.systemUTC().millis() - before >= 50);
	}
}
