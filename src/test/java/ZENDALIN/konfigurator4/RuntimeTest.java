/*
 * Tests the B4A event rules main relies on: raiseEvent finds the sub whatever the case of its name
 * and passes the sender, so Button2_Click reads the row from the button's tag. A paused activity
 * drops plain events, but raiseEvent2 with its flag set still delivers them. Also checks that a
 * pending Wait For takes an event in place of its sub, and that the two K1 mode radio buttons
 * exclude each other.
 */
package ZENDALIN.konfigurator4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The B4A runtime rules that main's jobs rest on. */
public class RuntimeTest extends AppTest {
	@Test
	public void eventsReachTheSubWithTheirSenderUnlessPaused() throws Exception {
		start();
		activity._maskededittext1.setText("123");
		activity._button2.setTag(5);
		main.processBA.raiseEvent(activity._button2.getObject(), "Button2_Click");
		assertEquals("123", main._tablica_numerow[5]);
		activity._maskededittext1.setText("456");
		main.processBA.setActivityPaused(true);
		main.processBA.raiseEvent(activity._button2.getObject(), "button2_click");
		assertEquals("123", main._tablica_numerow[5]);
		main.processBA.raiseEvent2(activity._button2.getObject(), true, "button2_click", false);
		assertEquals("456", main._tablica_numerow[5]);
	}

	@Test
	public void waitForTakesTheEventInsteadOfTheSub() {
		start();
		menu("Wczytaj z pliku");
		// The first cc_result goes to the Wait For that the menu load started, so only the second
		// reaches the sub and its toast.
		main.processBA.raiseEvent(null, "cc_result", false, "", "");
		assertNull(ShadowToast.getTextOfLatestToast());
		main.processBA.raiseEvent(null, "cc_result", false, "", "");
		assertEquals("No Success :(", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checkingARadioButtonUnchecksTheOneBesideIt() {
		start();
		activity._tryb_k1_b.setChecked(true);
		assertFalse(activity._tryb_k1_m.getChecked());
		activity._tryb_k1_m.setChecked(true);
		assertFalse(activity._tryb_k1_b.getChecked());
		assertTrue(activity._tryb_k1_m.getChecked());
	}
}
