/*
 * Wraps a stream and serves single bytes from a chunk, 500 bytes by default, refilling it with one
 * read of the wrapped stream once it is used up. Only read() is buffered; bulk reads use
 * InputStream's byte-by-byte default. skip() returns 0, and close() closes the wrapped stream.
 */
package com.ixrilia.zc;

import java.io.IOException;
import java.io.InputStream;

final class BufferedInputStream extends InputStream {

	public static final int DEFAULT_BUFFER_SIZE = 500;

	private InputStream in;

	private byte[] buffer;

	private int nextByteIdx = 0;

	private int numBytes = 0;

	/**
	 * Constructor for the provided InputStream using the default-size buffer.
	 */
	BufferedInputStream(InputStream in) {
		this(in, DEFAULT_BUFFER_SIZE);
	}

	BufferedInputStream(InputStream in, int bufferSize) {
		if (in == null) {
			throw new NullPointerException();
		}
		if (bufferSize <= 0) {
			throw new IllegalArgumentException();
		}

		this.in = in;
		buffer = new byte[bufferSize];
	}

	public int available() throws IOException {
		// Counts the unread buffered bytes plus whatever the wrapped stream reports.
		return numBytes - nextByteIdx + in.available();
	}

	public void close() throws IOException {
		in.close();
	}

	public int read() throws IOException {

		int nextByte = -1;

		if (nextByteIdx >= numBytes) {
			// Need to read from the input stream
			int read = in.read(buffer);

			if (read == -1) {
				// End of stream
				return nextByte;
			}

			nextByteIdx = 0;
			numBytes = read;
		}
		nextByte = buffer[nextByteIdx++] & 0xFF;

		return nextByte;
	}

	public long skip(long n) throws IOException {
		return 0;
	}
}
