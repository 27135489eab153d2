// Stand-in for B4A's Common keywords: the constants, conversions, logging, toasts, WaitFor and the
// Bit, Colors, File and DateTime helpers that the project calls.
package anywheresoftware.b4a.keywords;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1f;

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	/**
	 * The id and color are dropped and the text goes only to logcat under the tag B4A, whereas B4A
	 * also shows the line in that color in the IDE's log.
	 */
	public static void LogImpl(String id, String text, int color) {
		Log.i("B4A", text);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static int Asc(char c) {
		return c;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.waitFor(event, rsub, sender);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		BA.returnFromResumableSub(rsub, value);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static class Bit {
		public static int And(int a, int b) {
			return a & b;
		}

		public static String ToHexString(int value) {
			return Integer.toHexString(value);
		}

		public static int ParseInt(String text, int radix) {
			return Integer.parseInt(text, radix);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
	}

	public static class Colors {
		public static final int Red = 0xFFFF0000;
		public static final int Green = 0xFF00FF00;
		public static final int White = 0xFFFFFFFF;
		public static final int Gray = 0xFF888888;
		public static final int Cyan = 0xFF00FFFF;
	}

	public static class File {
		/** Opens a file of a folder, or a content URI when the folder is "ContentDir". */
		public static InputStream OpenInput(String dir, String name) throws IOException {
			// Only ContentDir is handled specially here, whereas B4A's File.OpenInput also reads
			// File.DirAssets from the app's assets; this stub would look for that as a real
			// folder.
			if (dir.equals("ContentDir"))
				return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name));
			return new FileInputStream(new java.io.File(dir, name));
		}

		public static byte[] ReadBytes(String dir, String name) throws IOException {
			try (InputStream in = OpenInput(dir, name)) {
				return in.readAllBytes();
			}
		}
	}

	public static class DateTime {
		/** The wall clock, which runs on while a sub spins. */
		public static long getNow() {
			return java.time.Clock.systemUTC().millis();
		}
	}
}
