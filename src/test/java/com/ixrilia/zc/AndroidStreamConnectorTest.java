/*
 * Tests the Bluetooth RFCOMM connector against Robolectric's shadow adapter and socket. A helper
 * names the remote device, stores connect mode 5 in the library's preferences and connects; each
 * test then writes or feeds bytes at the socket's far end. In every frame used here the first byte
 * equals the count of bytes that follow it: 2 then 7, 9, and 3 then 1, 2, 3.
 */
package com.ixrilia.zc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.ixrilia.internal.AndroidLibUtil;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidStreamConnectorTest {

	/** Connects to a paired stick in connect mode 5 (secure RFCOMM); returns the socket's far end. */
	private static ShadowBluetoothSocket connect(IStreamConnector link, String address) throws IOException {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		// The shadow device is looked up by the colon form of the address that the btspp URI gives
		// without colons.
		shadowOf(adapter.getRemoteDevice(address)).setName("Ixrilia JS1");
		// Written under PREFERENCES_NAME, the file AndroidLibUtil reads ints from, and committed
		// before connect.
		RuntimeEnvironment.getApplication().getSharedPreferences(AndroidLibUtil.PREFERENCES_NAME, 0).edit()
				.putInt("connect-mode", 5).commit();
		link.connect();
		// sock is a private field of the connector, read by reflection to reach the shadow
		// socket's streams.
		return shadowOf((BluetoothSocket) ReflectionHelpers.getField(link, "sock"));
	}

	@Test
	public void connectsOverRfcommAndExchangesFrames() throws IOException {
		IStreamConnector link = AndroidStreamConnector.createInstance("btspp://0016a4000001", "Stick");
		ShadowBluetoothSocket far = connect(link, "00:16:A4:00:00:01");
		assertTrue(link.isConnected());

		link.write(new byte[] { 2, 7, 9 });
		byte[] sent = new byte[3];
		far.getOutputStreamSink().read(sent);
		assertArrayEquals(new byte[] { 2, 7, 9 }, sent);
		far.getInputStreamFeeder().write(new byte[] { 2, 4, 5 });
		// read(null) is expected to allocate the buffer itself and return exactly the three fed
		// bytes.
		assertArrayEquals(new byte[] { 2, 4, 5 }, link.read(null));

		link.disconnect();
		assertFalse(link.isConnected());
	}

	@Test
	public void readsAFrameThatArrivesInPieces() throws Exception {
		IStreamConnector link = AndroidStreamConnector.createInstance("btspp://0016a4000002", "Stick");
		ShadowBluetoothSocket far = connect(link, "00:16:A4:00:00:02");
		far.getInputStreamFeeder().write(new byte[] { 3, 1 });
		byte[][] frame = new byte[1][];
		Thread reader = new Thread(() -> {
			try {
				frame[0] = link.read(null);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		reader.start();
		// TIMED_WAITING means the reader has taken the first two bytes and is in a timed wait
		// inside read. Feeding the rest then checks that read joins the pieces instead of
		// returning a partial frame.
		while (reader.isAlive() && reader.getState() != Thread.State.TIMED_WAITING) {
			Thread.yield(); // until the reader waits for the rest (or has given up)
		}
		far.getInputStreamFeeder().write(new byte[] { 2, 3 });
		reader.join(5000);
		assertArrayEquals(new byte[] { 3, 1, 2, 3 }, frame[0]);
	}

	@Test
	public void failsOnceTheFarEndClosesInsteadOfReturningFrames() throws IOException {
		IStreamConnector link = AndroidStreamConnector.createInstance("btspp://0016a4000003", "Stick");
		ShadowBluetoothSocket far = connect(link, "00:16:A4:00:00:03");
		far.getInputStreamFeeder().write(new byte[] { 3, 1 });
		// Closing the feeder ends the stream after only one of the three bytes that the frame's
		// first byte asks for.
		far.getInputStreamFeeder().close();
		assertThrows(IOException.class, () -> link.read(null)); // the frame is cut short
		assertThrows(IOException.class, () -> link.read(null)); // nothing follows
	}
}
