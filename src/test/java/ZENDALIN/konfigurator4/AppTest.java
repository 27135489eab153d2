package ZENDALIN.konfigurator4;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts main as the host does, from a fresh process state, and drives its looper, views and menu. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ActivityController<main> controller;
	protected main activity;

	@Before
	public void freshProcess() throws Exception {
		main.processBA = null;
		main.mostCurrent = null;
		main.isFirst = true;
		main.previousOne = null;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		System.setProperty("usbserial.attached", "false");
	}

	protected main start() {
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
		run(1000);
		return activity;
	}

	/** Runs the main looper's clock forward in 10 ms steps, leaving the serial reader time to hand on each answer. */
	protected static void run(long ms) {
		for (long t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	protected static void click(Object wrapperView) {
		((View) wrapperView).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void menu(String title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(title))
				((org.robolectric.fakes.RoboMenuItem) menu.getItem(i)).click();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens a user row from the table, types its number and description and closes it with "Zamknij". */
	protected void editRow(int row, String number, String description) {
		cell(row, 1).performClick();
		activity._maskededittext1.setText(number);
		activity._maskededittext2.setText(description);
		click(activity._button2.getObject());
	}

	/** In the open settings panel: K1 in its second mode, 10 minutes, no password, 7 administrators. */
	protected void typeSettings() {
		activity._tryb_k1_b.setChecked(true);
		activity._maskededittext_czas.setText("10");
		activity._jednostka.setSelectedIndex(1);
		activity._czy_haslo.setChecked(false);
		activity._liczba_dod_adminow.setText("7");
	}

	/** The cell as the table shows it. */
	protected TextView cell(int row, int col) {
		android.widget.ListView list = activity._table1._listview;
		return (TextView) ((ViewGroup) list.getAdapter().getView(row, null, list)).getChildAt(col);
	}

	protected static int color(Object view) {
		return ((ColorDrawable) ((View) view).getBackground()).getColor();
	}
}
