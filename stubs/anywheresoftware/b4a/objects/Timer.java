// Stand-in for B4A's Timer: while enabled it raises <event>_tick every interval on the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String event;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.event = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		BA.handler.removeCallbacks(this);
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}

	public void run() {
		if (!enabled)
			return;
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, event);
	}
}
