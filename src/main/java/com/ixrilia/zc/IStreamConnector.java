package com.ixrilia.zc;

import java.io.IOException;

/**
 * A link to one controller device, named by a URI: "hid://…" for a device the host reports as an
 * input device, "btspp://…" for a Bluetooth RFCOMM link.
 */
public interface IStreamConnector {

	/**
	 * Opens the link.
	 */
	void connect() throws SecurityException, IOException;

	/**
	 * Closes the link; a link that is not open is left as it is.
	 */
	void disconnect() throws IOException;

	String getName();

	String getUri() throws IOException;

	boolean isConnected();

	/**
	 * Reads one frame.
	 * 
	 * @param dst
	 *            buffer to fill, reallocated if too short
	 * @return the buffer holding the frame
	 */
	byte[] read(byte[] dst) throws IOException;

	void setAsyncReadListener(IAsyncReadListener listener) throws IOException;

	boolean supportsAsyncReading() throws IOException;

	/**
	 * Writes one frame.
	 */
	void write(byte[] buffer) throws IOException;
}
