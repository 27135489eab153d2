// Stand-in for B4A's Phone library: the keyboard, the system's content picker and wake locks.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Each part calls an Android service directly: the input method manager, a chooser started for its
 * result, and one static wake lock that KeepAlive releases before taking a new one.
 */
public class Phone {
	public void HideKeyboard(ActivityWrapper activity) {
		InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
	}

	/** Opens the system's picker; its answer raises (event)_result(success, "ContentDir", uri). */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul) + "_result";
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			ba.startActivityForResult((resultCode, data) -> {
				if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
					ba.raiseEventFromUI(this, eventName, true, "ContentDir", data.getData().toString());
				else
					ba.raiseEventFromUI(this, eventName, false, "", "");
			}, Intent.createChooser(intent, title));
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
					| PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
			wakeLock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
		}
	}
}
