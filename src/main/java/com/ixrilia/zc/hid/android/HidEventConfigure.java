package com.ixrilia.zc.hid.android;

import java.util.List;
import java.util.Set;

/**
 * Class that includes a list of HidButton classes to have a config interface for an input device.
 */
public abstract class HidEventConfigure {
	
	/**
	 * Ordinal value for the gamepad device type.
	 */
	public static final int DEVICE_TYPE_GAMEPAD = 0;
	
	/**
	 * Ordinal value for the keyboard device type.
	 */
	public static final int DEVICE_TYPE_KEYBOARD = 1;
	
	/**
	 * Ordinal value for the arcade buttons 
	 */
	public static final int DEVICE_TYPE_ARCADE = 2;
	
	
	
	/**
	 * Equality uses only the input device name set and device type; button and joystick lists are
	 * ignored. A non-HidEventConfigure argument throws ClassCastException instead of returning
	 * false.
	 */
	@Override
	public boolean equals(Object o) {
		boolean res = false;
		if (o != null) {
			// Two configurations with null name sets are equal when their device types match.
			if (this.getInputDeviceNameSet() == null) {
				res = ((HidEventConfigure) o).getInputDeviceNameSet() == null 
					&& this.getDeviceType() == ((HidEventConfigure) o).getDeviceType();
			} else {
				res = this.getInputDeviceNameSet().equals(((HidEventConfigure) o).getInputDeviceNameSet()) 
					&& this.getDeviceType() == ((HidEventConfigure) o).getDeviceType();
			}
		}
		
		return res;
	}

	/**
	 * HID buttons configured for this device.
	 * @return
	 * List of HID buttons configured for this device.
	 */
	public abstract List<HidButton> getButtonList();
	
	/**
	 * Returns the device type for the InputDeviceNameSet.
	 * @return
	 * the device type.
	 */
	public int getDeviceType() {
		// Gamepad is the default type unless a subclass overrides this.
		return DEVICE_TYPE_GAMEPAD;
	}
	
	/**
	 * Name of the described HID Device.
	 * @return
	 * the input device name
	 */
	public abstract Set<String> getInputDeviceNameSet();
	
	/**
	 * HID Joysticks configured for this device.
	 * @return
	 * List of HID Joysticks configured for this device.
	 */
	public abstract List<HidJoystick > getJoystickList();
	
	@Override
	public int hashCode() {
		// Built from the same two fields as equals, so equal configurations get equal hash codes.
		int res = 0;
		if (this.getInputDeviceNameSet() == null) {
			res = this.getDeviceType();
		} else {
			res = this.getInputDeviceNameSet().hashCode() + this.getDeviceType();
		}
		return res;
	}
	
	@Override
	public String toString() {
		if (getInputDeviceNameSet() == null) {
			// A null name set prints "Empty" without the device type, so configurations of
			// different types can print the same text.
			return "Empty";
		} else {
			return getInputDeviceNameSet().toString() + ";deviceType=" + this.getDeviceType();
		}		
	}
}
