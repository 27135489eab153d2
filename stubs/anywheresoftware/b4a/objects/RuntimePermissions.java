// Stand-in for B4A's RuntimePermissions: checks and asks for a permission through the activity,
// and names the app's external files folder.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

	/** Granted: raises activity_permissionresult(permission, true); else the activity asks the user. */
	public void CheckAndRequest(BA ba, String permission) {
		if (ba.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, true});
		else
			ba.sharedProcessBA.activityBA.get().activity.requestPermissions(new String[] {permission}, 1);
	}

	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
