// Stand-in for B4A's AsyncStreams: a reader thread hands each chunk read to (event)_newdata on the
// main looper; writes go straight to the output stream.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class AsyncStreams {
	private InputStream in;
	private OutputStream out;

	public void Initialize(final BA ba, final InputStream in, OutputStream out, String eventName) {
		this.in = in;
		this.out = out;
		final String event = eventName.toLowerCase(BA.cul) + "_newdata";
		Thread reader = new Thread(() -> {
			byte[] buffer = new byte[8192];
			try {
				for (int n; (n = in.read(buffer)) >= 0;) {
					if (n > 0)
						ba.raiseEventFromUI(this, event, (Object) Arrays.copyOf(buffer, n));
				}
			} catch (IOException e) {
				BA.LogInfo("AsyncStreams: " + e);
			}
		}, "AsyncStreams");
		reader.setDaemon(true);
		reader.start();
	}

	public boolean IsInitialized() {
		return in != null;
	}

	public void Write(byte[] data) throws IOException {
		out.write(data);
		out.flush();
	}

	public void Close() throws IOException {
		in.close();
		out.close();
		in = null;
		out = null;
	}
}
