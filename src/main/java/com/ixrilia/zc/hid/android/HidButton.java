package com.ixrilia.zc.hid.android;

/**
 * Immutable pairing of a button code, a display label and the Android key code it comes from.
 */
public class HidButton {
	/**
	 * Ixrilia designed button code variable.
	 */
	private final int buttonCode_;

	/**
	 * HID Button label (for button configuration UI).
	 */
	private final String label_;

	/**
	 * Button key code variable.
	 */
	private final int androidKeyCode_;

	/**
	 * Creates a new instance of the HidButton class.
	 * @param buttonCode
	 * @param label
	 * @param androidKeyCode
	 */
	public HidButton(int buttonCode, String label, int androidKeyCode) {
		//If the label is null, it will default to an empty string
		this.buttonCode_ = buttonCode;
		// A null label is stored as an empty string, so getLabel never returns null.
		this.label_ = label == null ? "" : label;
		this.androidKeyCode_ = androidKeyCode;
	}

	/**
	 * Returns the Android key code value.
	 * @return the androidKeyCode
	 */
	public int getAndroidKeyCode() {
		return this.androidKeyCode_;
	}

	/**
	 * Returns the Ixrilia designed button code value.
	 * @return the buttonCode
	 */
	public int getButtonCode() {
		return this.buttonCode_;
	}

	/**
	 * Returns the HID button label.
	 * @return the label
	 */
	public String getLabel() {
		return this.label_;
	}
}
