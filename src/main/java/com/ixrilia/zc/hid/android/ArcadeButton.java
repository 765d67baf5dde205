package com.ixrilia.zc.hid.android;

/**
 * A button of an arcade stick: instead of an Android key code it names the stick's slot, 1 to 12
 * (1 to 4 are up, down, left and right).
 */
public class ArcadeButton extends HidButton {

	private final int arcadeKey_;

	/**
	 * @param buttonCode
	 * @param label
	 * @param arcadeKey
	 *            the arcade slot, 1 to 12
	 */
	public ArcadeButton(int buttonCode, String label, int arcadeKey) {
		super(buttonCode, label, 0);
		this.arcadeKey_ = arcadeKey;
	}

	/**
	 * @return the arcade slot, 1 to 12.
	 */
	public int getArcadeKey() {
		return this.arcadeKey_;
	}
}
