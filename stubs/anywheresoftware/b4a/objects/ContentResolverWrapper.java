// Stand-in for B4A's ContentResolverWrapper: queries through Android's ContentResolver.
package anywheresoftware.b4a.objects;

import android.database.Cursor;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ContentResolverWrapper extends AbsObjectWrapper<android.content.ContentResolver> {
	/**
	 * The event name is ignored here, whereas B4A uses it for the events of asynchronous queries.
	 */
	public void Initialize(String eventName) {
		setObject(BA.applicationContext.getContentResolver());
	}

	public AbsObjectWrapper<Cursor> Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		AbsObjectWrapper<Cursor> cursor = new AbsObjectWrapper<Cursor>();
		cursor.setObject(getObject().query(uri.getObject(), projection, selection, selectionArgs, sortOrder));
		return cursor;
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
