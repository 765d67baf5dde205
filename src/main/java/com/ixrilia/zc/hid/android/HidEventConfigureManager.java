package com.ixrilia.zc.hid.android;

import java.util.List;
import java.util.Vector;

/**
 * Holds the {@link HidEventConfigure} mappings handed in by the caller. When a device connects,
 * the mapping for its name and type is used, else one named "default" for that type, else the
 * adapter's built-in layout.
 */
public final class HidEventConfigureManager {

	private static final List<HidEventConfigure> configures_ = new Vector<HidEventConfigure>();

	private HidEventConfigureManager() {
	}

	/**
	 * Adds a mapping; it replaces one for the same device names and type.
	 */
	public static synchronized void addHidEventConfigure(HidEventConfigure configure) {
		configures_.remove(configure);
		configures_.add(configure);
	}

	/**
	 * @return the mapping whose name set holds name and whose type is deviceType, or
	 *         <code>null</code>.
	 */
	public static synchronized HidEventConfigure findForInputDeviceName(String name, int deviceType) {
		for (HidEventConfigure configure : configures_) {
			if (configure.getInputDeviceNameSet() != null
					&& configure.getInputDeviceNameSet().contains(name)
					&& configure.getDeviceType() == deviceType) {
				return configure;
			}
		}
		return null;
	}

	/**
	 * @return <code>true</code> if any mapping has been handed in.
	 */
	public static synchronized boolean loadDefaultConfiguration() {
		return !configures_.isEmpty();
	}
}
