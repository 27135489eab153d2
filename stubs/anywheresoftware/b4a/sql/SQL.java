// Stand-in for B4A's SQL library as far as the project reads a Cursor through its ResultSet.
package anywheresoftware.b4a.sql;

import android.database.Cursor;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SQL {
	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public String GetColumnName(int index) {
			return getObject().getColumnName(index);
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public long GetLong(String column) {
			return getObject().getLong(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
