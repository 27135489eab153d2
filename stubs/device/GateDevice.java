// Stand-in for the gate-control device on the USB serial cable. It keeps 1001 records of 64 hex
// characters (0..999 users, 1000 the settings), all 'F' at first. A frame is LF, four hex digits
// of the record number, a body and CR: body "01" asks for the record, answered with
// LF NNNN <64 hex> CR; a 64-hex body stores the record and is answered with nothing.
package device;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

public class GateDevice {
	public final String[] records = new String[1001];
	private final StringBuilder frame = new StringBuilder();
	private LinkedBlockingQueue<byte[]> answers = new LinkedBlockingQueue<byte[]>();
	private InputStream toHost;

	public GateDevice() {
		char[] empty = new char[64];
		Arrays.fill(empty, 'F');
		Arrays.fill(records, new String(empty));
	}

	public synchronized void connect() {
		final LinkedBlockingQueue<byte[]> queue = answers = new LinkedBlockingQueue<byte[]>();
		frame.setLength(0);
		toHost = new InputStream() {
			private byte[] chunk = new byte[0];
			private int pos;

			public int read() throws IOException {
				byte[] b = new byte[1];
				return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
			}

			public int read(byte[] b, int off, int len) throws IOException {
				if (pos == chunk.length) {
					try {
						chunk = queue.take();
					} catch (InterruptedException e) {
						throw new InterruptedIOException();
					}
					pos = 0;
					if (chunk.length == 0) {
						queue.add(chunk);
						return -1;
					}
				}
				int n = Math.min(len, chunk.length - pos);
				System.arraycopy(chunk, pos, b, off, n);
				pos += n;
				return n;
			}

			public void close() {
				queue.add(new byte[0]);
			}
		};
	}

	public synchronized void disconnect() {
		answers.add(new byte[0]);
	}

	public InputStream toHost() {
		return toHost;
	}

	public OutputStream fromHost() {
		return new OutputStream() {
			public void write(int b) {
				received((char) b);
			}
		};
	}

	private synchronized void received(char c) {
		if (c == '\n') {
			frame.setLength(0);
			frame.append(c);
			return;
		}
		if (frame.length() == 0)
			return;
		if (c != '\r') {
			frame.append(c);
			return;
		}
		String body = frame.substring(1);
		frame.setLength(0);
		int number;
		try {
			number = Integer.parseInt(body.substring(0, 4), 16);
		} catch (RuntimeException e) {
			return;
		}
		if (number > 1000)
			return;
		if (body.length() == 6 && body.endsWith("01"))
			answers.add(String.format("\n%04X%s\r", number, records[number]).getBytes());
		else if (body.length() == 68)
			records[number] = body.substring(4);
	}
}
