/*
 * Launches main with the device attached only when the attached system property is true, runs the
 * looper two more seconds, then prints the title and the visible view tree. print walks visible
 * views depth first: a text view prints its text, a linear layout such as a table row prints as
 * one line of its children's texts, and any other group recurses with a deeper indent.
 */
package ZENDALIN.konfigurator4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The start: launches main in the host and prints what the screen shows (README). */
public class Start extends AppTest {
	@Test
	public void show() {
		System.setProperty("usbserial.attached", String.valueOf(Boolean.getBoolean("attached")));
		start();
		run(2000);
		System.out.println("Title: " + activity.getTitle());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		if (!view.isShown())
			return;
		if (view instanceof TextView)
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		else if (view instanceof android.widget.LinearLayout) {
			StringBuilder row = new StringBuilder(indent + "row:");
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				row.append(" | ").append(((TextView) ((ViewGroup) view).getChildAt(i)).getText());
			System.out.println(row);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
