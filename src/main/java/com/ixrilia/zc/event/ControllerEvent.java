package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * The parent class of events originating from a {@link Controller}. All Ixrilia
 * related events should either be directly or indirectly subclassed from this
 * class and include the source Controller.
 */
public class ControllerEvent {
	/**
	 * The source Controller of the event.
	 */
	final Controller source;

	/**
	 * Creates a new event originating from the specified controller.
	 * 
	 * @param source
	 *            the controller that created the event
	 */
	public ControllerEvent(final Controller source) {
		// No null check is made; getController and getSource return whatever was passed, but
		// toString needs a non-null source.
		this.source = source;
	}

	/**
	 * Rounds the input value to an int value, computed as
	 * <code>(int) Math.floor(floatNum + 0.5)</code>.
	 * 
	 * @param floatNum
	 *            the float value to round
	 * @return The nearest int value to <code>floatNum</code>.
	 */
	static int round(final float floatNum) {
		// Halves round upward, including for negatives: 2.5 gives 3 and -2.5 gives -2.
		return (int) Math.floor(floatNum + 0.5);
	}

	/**
	 * Scales an integer value from the input range into the output range.
	 * <code>val</code> is first clamped to
	 * <code>[inRangeLow, inRangeHigh]</code> and the result is clamped to
	 * <code>[outRangeLow, outRangeHigh]</code>.
	 * 
	 * @param val
	 *            the value to scale
	 * @param inRangeLow
	 *            the lowest possible value for <code>val</code>
	 * @param inRangeHigh
	 *            the highest possible value for <code>val</code>
	 * @param outRangeLow
	 *            the lowest possible value of the returned value
	 * @param outRangeHigh
	 *            the highest possible value of the returned value
	 * @return <code>val</code> scaled in the range of <code>outRangeLow</code>
	 *         and <code>outRangeHigh</code>, inclusive
	 */
	static int scale(int val, final int inRangeLow, final int inRangeHigh,
			final int outRangeLow, final int outRangeHigh) {
		// Clamping the input keeps the ratio within 0 to 1 when the bounds are ordered.
		if (val < inRangeLow) {
			val = inRangeLow;
		} else if (val > inRangeHigh) {
			val = inRangeHigh;
		}

		// Worked example: val 50 in 0..100 mapped to 0..255 gives round(0.5 * 255) + 0 =
		// round(127.5) = 128. Equal input bounds divide zero by zero in float, giving NaN, which
		// the int cast turns into 0, so the result is outRangeLow.
		int result = round(((float) (val - inRangeLow) / (inRangeHigh - inRangeLow))
				* (outRangeHigh - outRangeLow))
				+ outRangeLow;

		// The output clamp assumes outRangeLow is at most outRangeHigh; if they are reversed the
		// result is forced to outRangeLow or outRangeHigh.
		if (result < outRangeLow) {
			result = outRangeLow;
		} else if (result > outRangeHigh) {
			result = outRangeHigh;
		}

		return result;
	}

	/**
	 * Retrieves the Controller from which the event originated. Note that
	 * {@link #getSource()} is a more general method.
	 * 
	 * @return the controller that is the source of this event
	 */
	public Controller getController() {
		return source;
	}

	/**
	 * Retrieves the component that is the source of this event. For
	 * <code>ControllerEvent</code>s, this will be the originating
	 * {@link Controller}, but other types may override this method to have
	 * different results.
	 * 
	 * @return the controller that is the source of this event
	 */
	public Object getSource() {
		return source;
	}

	/**
	 * Returns a human-readable string representation of this event.
	 */
	@Override
	public String toString() {
		return "controllerId=" + source.getId();
	}
}
