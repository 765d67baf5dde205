package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * Events from {@link Controller}'s {@link JoystickListener}s give the position of one joystick:
 * X and Y as the controller reports them, within the joystick's ranges, and scaled into a range of
 * the caller's choice.
 */
public final class JoystickEvent extends ControllerEvent {

	private final int joystickID;

	private final int x;
	private final int y;
	private final int xmin;
	private final int xmax;
	private final int ymin;
	private final int ymax;

	/**
	 * @param source
	 *            the controller that created the event
	 * @param joystickID
	 *            the joystick that moved, 0 for the first
	 * @param x
	 *            position within xmin..xmax
	 * @param y
	 *            position within ymin..ymax
	 */
	public JoystickEvent(final Controller source, final int joystickID,
			final int x, final int y, final int xmin, final int xmax,
			final int ymin, final int ymax) {
		super(source);

		this.joystickID = joystickID;
		this.x = x;
		this.y = y;
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
	}

	public int getJoystickID() {
		return joystickID;
	}

	/**
	 * @return X within the joystick's range (-128..127 for a stick, 0..127 for a trigger).
	 */
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * @return X scaled from the joystick's range into low..high.
	 */
	public int getScaledX(final int low, final int high) {
		return scale(x, xmin, xmax, low, high);
	}

	/**
	 * @return Y scaled from the joystick's range into low..high.
	 */
	public int getScaledY(final int low, final int high) {
		return scale(y, ymin, ymax, low, high);
	}

	@Override
	public String toString() {
		return super.toString() + " joystickId=" + joystickID + " x=" + x
				+ " y=" + y;
	}
}
