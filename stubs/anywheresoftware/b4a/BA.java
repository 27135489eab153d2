// Stand-in for the B4A runtime's BA class (the B4A core library is not served by any registry):
// it raises events into the project's subs by reflection, resumes subs waiting in WaitFor and
// converts values as the generated code asks.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
		final ArrayList<Object[]> waiting = new ArrayList<Object[]>();
		boolean paused;
		int lastRequest;
		Object sender;
		Throwable lastException;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent intent);
	}

	public abstract static class ResumableSub {
		public int state;
		BA waitForBA;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public BA(Context context, BALayout vg, BA sharedFrom, String pkg, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.sharedProcessBA = sharedFrom == null ? new SharedProcessBA() : sharedFrom.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String name) {
		return sharedProcessBA.subs.containsKey(name.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		for (Iterator<Object[]> it = sharedProcessBA.waiting.iterator(); it.hasNext();) {
			Object[] w = it.next();
			if (w[0].equals(event) && (w[3] == null || w[3] == sender)) {
				it.remove();
				try {
					((ResumableSub) w[2]).resume((BA) w[1], params);
				} catch (Exception e) {
					throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
				}
				return null;
			}
		}
		if (sharedProcessBA.paused && !allowDuringPause)
			return null;
		Method m = sharedProcessBA.subs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object previous = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previous;
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** Registers a resumable sub that takes the next matching event instead of its sub. */
	public void waitFor(String event, ResumableSub rsub, Object sender) {
		rsub.waitForBA = this;
		sharedProcessBA.waiting.add(new Object[] {event.toLowerCase(cul), this, rsub, sender});
	}

	/** Hands the value of a finished resumable sub to whatever waits for its "complete" event. */
	public static void returnFromResumableSub(ResumableSub rsub, Object value) {
		if (rsub.waitForBA != null)
			rsub.waitForBA.raiseEvent(rsub, "complete", value);
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public Throwable getLastException() {
		return sharedProcessBA.lastException;
	}

	public boolean runHook(String name, Object target, Object[] args) {
		if (!subExists(name))
			return false;
		raiseEvent2(target, true, name, false, args);
		return true;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/**
	 * Always false in this stub, so no caller ever takes its shell-mode branch; in B4A it answers
	 * true when the app runs in rapid-debug shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	/** Starts the intent from the current activity; its answer goes to the listener. */
	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		int request = ++sharedProcessBA.lastRequest;
		sharedProcessBA.results.put(request, listener);
		sharedProcessBA.activityBA.get().activity.startActivityForResult(intent, request);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IOnActivityResult listener = sharedProcessBA.results.remove(requestCode);
		if (listener != null)
			listener.ResultArrived(resultCode, intent);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static char ObjectToChar(Object o) {
		return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
	}

	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String NumberToString(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static String TypeToString(Object o, boolean clsObject) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
