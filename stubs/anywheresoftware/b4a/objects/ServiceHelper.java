// Stand-in for B4A's ServiceHelper: the project's starter module has no service code to wait for,
// so the activity goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Activity activity, BA ba, Runnable runnable, boolean b) {
			return true;
		}
	}
}
