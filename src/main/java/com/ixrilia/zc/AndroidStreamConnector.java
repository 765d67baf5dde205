/*
 * Opens an RFCOMM Bluetooth connection to the device named by a "btspp:" URI and exchanges
 * length-prefixed frames over it. connect() resolves and caches the device, then waits out any
 * recent disconnect of that address recorded in a static table that all instances share. It then
 * reads the connect mode from shared preferences, picks a UUID and a way to create the socket, and
 * wraps the socket's streams. read() and write() use those streams until disconnect() closes them
 * and stamps the address with the current elapsed time.
 */
package com.ixrilia.zc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.Log;

import com.ixrilia.internal.AndroidLibUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class AndroidStreamConnector implements IStreamConnector {

	private static final String TAG = AndroidStreamConnector.class
			.getSimpleName();

	/**
	 * With a limit of 1 the loop in connect() runs once, so the back-off sleep is not reached.
	 */
	private static final int MAX_CONNECTION_ATTEMPTS = 1;

	/**
	 * The back-off grows with the attempt number, e.g. 2000 ms before the third attempt.
	 */
	private static final int RETRY_CONNECTION_LOOP_SLEEP_MULTIPLE_MS = 1000; // 1.0 sec

	/**
	 * Minimum gap in ms between disconnect() and the next connect() to the same address; entries
	 * at least this old are also pruned from the table.
	 */
	private static final int MAX_DERAY_TIME_DISCON_TO_CON = 5000; // 5.0 sec

	static final String DEVICE_PREFIX = "Ixrilia";

	static final String DEVICE_NAME_JS1_D = "Ixrilia JS1 D";

	/**
	 * Maps a device address to SystemClock.elapsedRealtime() at disconnect; the concurrent map
	 * lets connect() prune through an iterator while other instances put.
	 */
	private static final ConcurrentHashMap<String, Long> disconnectedTimeTable_ = new ConcurrentHashMap<String, Long>(
			1);

	/**
	 * These three are rewritten by updateConfiguration() on every connect and, being static, hold
	 * the latest mode for all instances.
	 */
	private static boolean mIsAPILevelMoreThan10 = false;
	private static boolean mUuidIsNULL = false;
	private static int mConnectMode = 0;

	private String name;

	private String uri;

	private InputStream is;

	private OutputStream os;

	/**
	 * A non-null socket is what isConnected() reports as connected.
	 */
	private volatile BluetoothSocket sock;

	private BluetoothAdapter adapter;

	private BluetoothDevice mDevice;

	AndroidStreamConnector(String name, String uri) {
		this.name = name;
		this.uri = uri;
		adapter = AndroidDeviceFactory.getBluetoothAdapter();
	}

	/**
	 * Closes input, output and socket in that order and nulls each even when its close fails; all
	 * three are attempted, and if several fail only the last exception is rethrown.
	 */
	private void cleanup() throws IOException {
		IOException ee = null;
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				ee = e;
				ee.printStackTrace();
			}
			is = null;
		}
		if (os != null) {
			try {
				os.close();
			} catch (IOException e) {
				ee = e;
				ee.printStackTrace();
			}
			os = null;
		}
		if (sock != null) {
			try {
				sock.close();
			} catch (IOException e) {
				ee = e;
				ee.printStackTrace();
			}
			sock = null;
		}

		if (ee != null) {
			throw ee;
		}

	}

	/**
	 * Used on error paths so a close failure is only logged and cannot replace the exception being
	 * thrown.
	 */
	private void cleanupFinally() {

		try {
			cleanup();
		} catch (IOException e) {
			Log.i(TAG, "cleanup failed", e);
		}

	}

	/**
	 * This prefix check is case-sensitive, so only a lowercase "btspp:" URI yields a connector;
	 * any other returns null.
	 */
	public static IStreamConnector createInstance(String uri, String name) {
		if (uri.startsWith("btspp:") == false) {
			return null;
		} else {
			return new AndroidStreamConnector(name, uri);
		}
	}

	private BluetoothDevice initBluetoothDevice() throws IOException {
		BluetoothDevice ret = null;

		if (uri == null) {
			throw new IOException();
		}

		String address = null;

		if (isBtSppUrl(uri)) {
			address = uri.substring("btspp:".length() + 2, "btspp:".length()
					+ 2 + 12);
		}
		StringBuffer sb = new StringBuffer();

		for (int i = 0; i < 6; i++) {
			sb.append(address.substring(i * 2, i * 2 + 2));
			if (i < 5)
				sb.append(":");
		}

		if (adapter.isEnabled() == false) {
			throw new IOException();
		}
		ret = adapter.getRemoteDevice(sb.toString().toUpperCase());
		if (ret == null) {
			throw new IOException();
		}
		return ret;
	}

	private boolean isBtSppUrl(String url) {
		if (url != null && url.length() >= "btspp:".length()) {
			if (url.substring(0, "btspp:".length()).equalsIgnoreCase("btspp:")) {
				return true;
			}
		}
		return false;
	}

	private void streamWrite(byte[] buffer) throws IOException {
		os.write(buffer);
	}

	/**
	 * Any mode outside 1 to 5 leaves the defaults, UUID not null and level 0, the same as mode 1.
	 */
	static final void updateConfiguration() {
		mUuidIsNULL = false;

		mConnectMode = AndroidLibUtil.getIntSharedPreference("connect-mode");

		Log.i(TAG, "CONNECT-METHOD: " + mConnectMode);

		int modeAPILevel = 0;
		switch (mConnectMode) {
		case 1:
			mUuidIsNULL = false;
			modeAPILevel = 0;
			break;
		case 2:
			mUuidIsNULL = false;
			modeAPILevel = 1;
			break;
		case 3:
			mUuidIsNULL = true;
			modeAPILevel = 1;
			break;
		case 4:
			mUuidIsNULL = false;
			modeAPILevel = 1;
			break;
		case 5:
			mUuidIsNULL = false;
			modeAPILevel = 0;
			break;
		}

		// config setting check
		if (mUuidIsNULL && modeAPILevel == 0) {
			Log.e(TAG, "Failed configuration.");
			throw new RuntimeException("illegal mode");
		}

		// GINGERBREAD_MR1 is API level 10, so the flag is true only on level 10 or later with mode
		// 1, 5 or an unknown mode.
		int currentAPILevel = Build.VERSION.SDK_INT;
		if (currentAPILevel >= Build.VERSION_CODES.GINGERBREAD_MR1
				&& modeAPILevel == 0) {
			mIsAPILevelMoreThan10 = true;
		} else {
			mIsAPILevelMoreThan10 = false;
		}

	}

	/**
	 * A second connect() without disconnect() fails, and the device resolved on the first call is
	 * reused afterwards.
	 */
	@Override
	public void connect() throws SecurityException, IOException {
		if (sock != null) {
			throw new IOException("illegal state");
		}
		if (getUri() == null) {
			throw new IOException("illegal argument");
		}
		if (mDevice == null) {
			mDevice = initBluetoothDevice();
			if (mDevice == null) {
				throw new IOException();
			}
		}
		{
			// Non-blocking cleanup expired hash table entry
			Iterator<Map.Entry<String, Long>> it = disconnectedTimeTable_.entrySet()
					.iterator();
			// Each entry is compared with a fresh clock reading, and entries 5000 ms or older are
			// dropped so the table stays small.
			while (it.hasNext()) {
				Map.Entry<String, Long> entry = it.next();
				final long mostRecent = SystemClock.elapsedRealtime();
				final long timeStamp = entry.getValue();
				final long diff = mostRecent - timeStamp;
				if (diff >= MAX_DERAY_TIME_DISCON_TO_CON) {
					it.remove();
				}
			}
		}
		// Wait to be stable?
		{
			// Example: a disconnect at 10000 ms and a connect at 12000 ms give diff 2000 and a
			// sleep of 3000 ms. The entry is then removed, and an interrupt here escapes as a
			// RuntimeException because it is outside the try below.
			Long timeStamp = disconnectedTimeTable_.get(mDevice.getAddress());
			if (timeStamp != null) {
				final long mostRecent = SystemClock.elapsedRealtime();
				final long diff = mostRecent - timeStamp;

				if (diff < MAX_DERAY_TIME_DISCON_TO_CON) {
					try {
						final long remain = MAX_DERAY_TIME_DISCON_TO_CON - diff;
						Log.i(TAG, "connect() wait for " + remain
								+ " sec to make sure bluetooth is stabled");

						Thread.sleep(MAX_DERAY_TIME_DISCON_TO_CON - diff);
					} catch (InterruptedException e) {
						throw new RuntimeException("interrupt:"
								+ e.getMessage());
					}
				}
				disconnectedTimeTable_.remove(mDevice.getAddress());
			}
		}
		try {

			// read setting from prefs
			updateConfiguration();

			ParcelUuid parcelUUid = null;
			// The device name must match exactly. A JS1 D device gets a UUID only when the
			// insecure reflective path will be used, and any other device gets one unless that
			// path is off and mode 3 asks for null.
			if (mDevice.getName().compareTo(DEVICE_NAME_JS1_D) != 0) {
				if (mIsAPILevelMoreThan10 || !mUuidIsNULL) {
					parcelUUid = new ParcelUuid(
							UUID.fromString("8E1F0CF7-508F-4875-B62C-FBB67FD34812"));
				}
			} else { // JS1D
				if (mIsAPILevelMoreThan10) {
					parcelUUid = new ParcelUuid(
							UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
				}
			}

			int attempt = 0;
			IOException caughtException = null;
			Log.i(TAG, "**** Connecting... ******");
			while (sock == null && (attempt < MAX_CONNECTION_ATTEMPTS)) {
				if (attempt > 0) {
					try {
						Thread.sleep(RETRY_CONNECTION_LOOP_SLEEP_MULTIPLE_MS
								* attempt);
					} catch (InterruptedException e) {
						// do nothing
					}
				}
				try {
					try {
						// Mode 5 is tested before the flag, so it always uses the secure call even
						// though it also sets the flag. Modes 4 and the rest use the same hidden
						// constructor and differ only in the sixth argument, -1 versus 1.
						if (mConnectMode == 5) {
							// Use Secure-BT
							sock = mDevice.createRfcommSocketToServiceRecord(
									parcelUUid.getUuid());
						} else if (mIsAPILevelMoreThan10) {
							Method m = mDevice.getClass().getMethod(
									"createInsecureRfcommSocketToServiceRecord",
									new Class[] { UUID.class });
							sock = (BluetoothSocket) m.invoke(mDevice, parcelUUid.getUuid());
						} else if (mConnectMode == 4) {
							Constructor<BluetoothSocket> c = BluetoothSocket.class
									.getDeclaredConstructor(int.class,
											int.class, boolean.class,
											boolean.class,
											BluetoothDevice.class, int.class,
											ParcelUuid.class);
							c.setAccessible(true);
							sock = c.newInstance(
									BluetoothSocket.TYPE_RFCOMM, -1, false,
									true, mDevice, -1, parcelUUid);
						} else {
							Constructor<BluetoothSocket> c = BluetoothSocket.class
									.getDeclaredConstructor(int.class,
											int.class, boolean.class,
											boolean.class,
											BluetoothDevice.class, int.class,
											ParcelUuid.class);
							c.setAccessible(true);
							sock = c.newInstance(
									BluetoothSocket.TYPE_RFCOMM, -1, false,
									true, mDevice, 1, parcelUUid);
						}
					} catch (InvocationTargetException e) {
						Throwable throwable = e.getCause();
						if (throwable != null
								&& throwable instanceof IOException) {
							throw new IOException("sock: "
									+ throwable.getMessage());
						} else {
							throw new RuntimeException("sock: "
									+ e.getMessage());
						}
					} catch (Exception e) {
						throw new RuntimeException("sock: " + e.getMessage());
					}
					// Android advises cancelling discovery before connecting, since an active
					// inquiry slows RFCOMM connects.
					if (adapter.isDiscovering()) {
						adapter.cancelDiscovery();
					}
					sock.connect();

					os = sock.getOutputStream();
					is = new BufferedInputStream(sock.getInputStream());

					Log.i(TAG, "**** Connected. ******");
					// success
					caughtException = null;
				} catch (IOException e) {
					caughtException = e;
					cleanupFinally();
				}
				++attempt;
			}
			// The last attempt's message is kept when it is non-empty; otherwise a generic message
			// is thrown.
			if (sock == null) {
				Log.i(TAG, "**** Connect failed. ******");
				if (caughtException != null) {
					final String message = caughtException.getMessage();
					if (message != null && message.length() > 0) {
						throw new IOException(message);
					}
				}
				throw new IOException("connect failed");
			}
			return;
		} catch (IllegalArgumentException e) {
			cleanupFinally();
			throw new IOException("failed:" + e.getMessage());
		} catch (SecurityException e) {
			cleanupFinally();
			throw e;
		} catch (RuntimeException e) {
			cleanupFinally();
			throw new IOException("failed:" + e.getMessage());
		}
	}

	@Override
	public void disconnect() throws IOException {
		if (sock != null) {
			cleanup();
			disconnectedTimeTable_.put(mDevice.getAddress(),
					SystemClock.elapsedRealtime());
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUri() {
		return uri;
	}

	@Override
	public boolean isConnected() {
		return sock != null;
	}

	/**
	 * The frame may land in a new array, so callers must use the returned one.
	 */
	@Override
	public byte[] read(byte[] dst) throws IOException {
		return streamRead(dst);
	}

	@Override
	public void setAsyncReadListener(IAsyncReadListener listener)
			throws IOException {
		throw new IOException();
	}

	/**
	 * Reads a length-prefixed frame. The first byte is an unsigned length N and N more bytes are
	 * read into buffer[1..N], with buffer[0] set to N. The buffer is reallocated if shorter than
	 * N+1. The masked length is never negative, so the null return cannot occur. An end of stream
	 * before the frame is whole throws IOException.
	 */
	public byte[] streamRead(byte[] buffer) throws IOException {
		byte[] header = new byte[1];
		if (is.read(header) < 0)
			throw new IOException("end of stream");
		// The mask reads the header as 0 to 255, e.g. 0xC8 gives 200, which needs a buffer of 201.
		int length = header[0] & 0x000000ff;

		if (length < 0)
			return null;

		if (buffer == null || buffer.length < length + 1) {
			buffer = new byte[length + 1];
		}

		if (sock != null && is.read(buffer, 1, length) < length)
			throw new IOException("end of stream");
		buffer[0] = (byte) length;
		return buffer;
	}

	@Override
	public boolean supportsAsyncReading() {
		return false;
	}

	@Override
	public void write(byte[] buffer) throws IOException {
		// Bytes are sent as given, with no length header added.
		streamWrite(buffer);
	}

}
