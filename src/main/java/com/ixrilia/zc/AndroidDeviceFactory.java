package com.ixrilia.zc;

import android.bluetooth.BluetoothAdapter;

/**
 * Hands out the host's devices.
 */
final class AndroidDeviceFactory {

	private AndroidDeviceFactory() {
	}

	/**
	 * @return the host's Bluetooth adapter, or <code>null</code> if it has none.
	 */
	static BluetoothAdapter getBluetoothAdapter() {
		return BluetoothAdapter.getDefaultAdapter();
	}
}
