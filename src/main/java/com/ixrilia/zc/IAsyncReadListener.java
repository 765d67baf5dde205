package com.ixrilia.zc;

/**
 * Receiver of frames for a connector that reads asynchronously. No connector here does (their
 * supportsAsyncReading is false and setAsyncReadListener throws), so it declares nothing yet.
 */
public interface IAsyncReadListener {
}
