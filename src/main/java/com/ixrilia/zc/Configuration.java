package com.ixrilia.zc;

/**
 * Device capabilities reported by the controller. The array-backed setters need their count setter
 * called first, otherwise they hit null arrays.
 */
public class Configuration {

	/**
	 * Number of buttons on the device.
	 */
	private int buttonCount;

	/**
	 * Number of joysticks on the device. If greater than 0 the joystick
	 * bits-per-sample array is populated.
	 */
	private int joystickCount;

	/**
	 * Maximum battery level
	 */
	private int maximumBatteryLevel;

	/**
	 * Minimum battery level
	 */
	private int minimumBatteryLevel;

	/**
	 * Model id
	 */
	private int modelId;

	/**
	 * Model name
	 */
	private String modelName;

	/**
	 * String representation of the Button names on the device. The order of the
	 * names align to the button indexes provided in the JoyState.
	 */
	private String[] button2label;

	/**
	 * Game Action Key State for each button. The order of the names align to
	 * the button indexes provided in the JoyState.
	 */
	private int[] button2gameAction;

	/**
	 * Number of bits per sample provided by joysticks.
	 */
	private int[] joystickBitsPerSamples_;

	/**
	 * Minimum value of each joystick, derived from its bits per sample.
	 */
	private int[] minJoystickValues_;

	/**
	 * Maximum value of each joystick, derived from its bits per sample.
	 */
	private int[] maxJoystickValues_;

	/**
	 * Firmware version, major part
	 */
	private int firmwareVersionMajor;

	/**
	 * Firmware version, minor part
	 */
	private int firmwareVersionMinor;

	/**
	 * Firmware version, revision part
	 */
	private int firmwareVersionRevision;

	/**
	 * Platform id
	 */
	private int platformId;

	/**
	 * Protocol version, major part
	 */
	private int protocolVersionMajor;

	/**
	 * Protocol version, minor part
	 */
	private int protocolVersionMinor;

	/**
	 * Protocol version, revision part
	 */
	private int protocolVersionRevision;

	/**
	 * Warning battery level
	 */
	private int warningBatteryLevel;

	/**
	 * Results overflow int for y > 31.
	 */
	private static int pow(int x, int y) {
		int ret = 1;
		for (int i = 0; i < y; i++) {
			ret *= x;
		}
		return ret;

	}

	/**
	 * Two's-complement range. For example, 8 bits gives -128, and 1 bit gives -1.
	 */
	private static int getMinValue(int bitsPerSample) {
		return -pow(2, bitsPerSample - 1);
	}

	/**
	 * For example, 8 bits gives 127 and 10 bits gives 511.
	 */
	private static int getMaxValue(int bitsPerSample) {
		return pow(2, bitsPerSample - 1) - 1;
	}

	Configuration() {
	}

	// get max/min value of stick by using BitsPerSample info
	int getMaxJoystickValue(int joystickIndex) {
		return maxJoystickValues_[joystickIndex];
	}

	int getMinJoystickValue(int joystickIndex) {
		return minJoystickValues_[joystickIndex];
	}

	// values for Buttons
	public int getButtonCount() {
		return buttonCount;
	}

	public int getButtonGameAction(int buttonIndex) {
		return button2gameAction[buttonIndex];
	}

	public String getButtonLabel(int buttonIndex) {
		return button2label[buttonIndex];
	}

	public int getFirmwareVersionMajor() {
		return firmwareVersionMajor;
	}

	public int getFirmwareVersionMinor() {
		return firmwareVersionMinor;
	}

	public int getFirmwareVersionRevision() {
		return firmwareVersionRevision;
	}

	public int getJoystickCount() {
		return joystickCount;
	}

	public int getMaximumBatteryLevel() {
		return maximumBatteryLevel;
	}

	public int getMinimumBatteryLevel() {
		return minimumBatteryLevel;
	}

	public int getModelId() {
		return modelId;
	}

	public String getModelName() {
		return modelName;
	}

	public int getPlatformId() {
		return platformId;
	}

	public int getProtocolVersionMajor() {
		return protocolVersionMajor;
	}

	public int getProtocolVersionMinor() {
		return protocolVersionMinor;
	}

	public int getProtocolVersionRevision() {
		return protocolVersionRevision;
	}

	public int getWarningBatteryLevel() {
		return warningBatteryLevel;
	}

	/**
	 * Only rejects non-positive bit widths. Joysticks never passed to setJoystickBitsPerSample
	 * keep 0 and therefore fail.
	 */
	boolean isValid() {
		if (joystickCount > 0) {
			for (int bits : joystickBitsPerSamples_) {
				if (bits <= 0) {
					return false;
				}
			}
		}
		return true;
	}

	void setButtonCount(int buttonCount) {
		this.buttonCount = buttonCount;

		// A count of 0 or less leaves the label and action arrays unallocated, or stale from an
		// earlier call.
		if (buttonCount > 0) {
			button2label = new String[buttonCount];
			button2gameAction = new int[buttonCount];
		}

	}

	void setButtonGameAction(int buttonIndex, int gameAction) {
		button2gameAction[buttonIndex] = gameAction;
	}

	void setButtonLabel(int buttonIndex, String buttonLabel) {
		button2label[buttonIndex] = buttonLabel;
	}

	void setFirmwareVersionMajor(int firmwareVersionMajor) {
		this.firmwareVersionMajor = firmwareVersionMajor;
	}

	void setFirmwareVersionMinor(int firmwareVersionMinor) {
		this.firmwareVersionMinor = firmwareVersionMinor;
	}

	void setFirmwareVersionRevision(int firmwareVersionRevision) {
		this.firmwareVersionRevision = firmwareVersionRevision;
	}

	/**
	 * Index must be below the joystickCount set earlier. The min and max limits are derived here,
	 * so this is the only way to set them.
	 */
	void setJoystickBitsPerSample(int joystickIndex, int bitsPerSample) {
		joystickBitsPerSamples_[joystickIndex] = bitsPerSample;
		minJoystickValues_[joystickIndex] = getMinValue(bitsPerSample);
		maxJoystickValues_[joystickIndex] = getMaxValue(bitsPerSample);
	}

	/**
	 * Reallocating discards every bit width and limit set before. A negative count throws
	 * NegativeArraySizeException.
	 */
	void setJoystickCount(int joystickCount) {
		this.joystickCount = joystickCount;
		joystickBitsPerSamples_ = new int[joystickCount];

		minJoystickValues_ = new int[joystickCount];
		maxJoystickValues_ = new int[joystickCount];

	}

	void setMaximumBatteryLevel(int maximumBatteryLevel) {
		this.maximumBatteryLevel = maximumBatteryLevel;
	}

	void setMinimumBatteryLevel(int minimumBatteryLevel) {
		this.minimumBatteryLevel = minimumBatteryLevel;
	}

	void setModelId(int modelId) {
		this.modelId = modelId;
	}

	void setModelName(String modelName) {
		this.modelName = modelName;
	}

	void setPlatformId(int platformId) {
		this.platformId = platformId;
	}

	void setProtocolVersionMajor(int protocolVersionMajor) {
		this.protocolVersionMajor = protocolVersionMajor;
	}

	void setProtocolVersionMinor(int protocolVersionMinor) {
		this.protocolVersionMinor = protocolVersionMinor;
	}

	void setProtocolVersionRevision(int protocolVersionRevision) {
		this.protocolVersionRevision = protocolVersionRevision;
	}

	void setWarningBatteryLevel(int warningBatteryLevel) {
		this.warningBatteryLevel = warningBatteryLevel;
	}
}
