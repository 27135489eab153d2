// Stand-in for B4A's UsbSerial library. Behind the port is the device stand-in (device.GateDevice).
// The device counts as plugged in while the system property usbserial.attached is "true";
// RequestPermission stands for the user accepting the system's question.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import device.GateDevice;

import java.io.InputStream;
import java.io.OutputStream;

public class UsbSerial {
	public final GateDevice device = new GateDevice();
	private boolean permission;

	public int UsbPresent(int device) {
		return Boolean.getBoolean("usbserial.attached") ? 1 : 0;
	}

	public boolean HasPermission(int device) {
		return permission;
	}

	public void RequestPermission(int device) {
		permission = true;
	}

	/** Answers non-zero when the port opened. */
	public int Open(BA ba, int baudRate, int device) {
		if (UsbPresent(device) == 0 || !permission)
			return 0;
		this.device.connect();
		return 1;
	}

	public InputStream GetInputStream() {
		return device.toHost();
	}

	public OutputStream GetOutputStream() {
		return device.fromHost();
	}

	public void Close() {
		device.disconnect();
	}
}
