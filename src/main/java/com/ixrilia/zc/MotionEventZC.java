package com.ixrilia.zc;

import android.view.MotionEvent;

/**
 * The axes of android.view.MotionEvent.
 */
final class MotionEventZC {

	static final int AXIS_X = MotionEvent.AXIS_X;
	static final int AXIS_Y = MotionEvent.AXIS_Y;
	static final int AXIS_Z = MotionEvent.AXIS_Z;
	static final int AXIS_RZ = MotionEvent.AXIS_RZ;
	static final int AXIS_HAT_X = MotionEvent.AXIS_HAT_X;
	static final int AXIS_HAT_Y = MotionEvent.AXIS_HAT_Y;
	static final int AXIS_LTRIGGER = MotionEvent.AXIS_LTRIGGER;
	static final int AXIS_RTRIGGER = MotionEvent.AXIS_RTRIGGER;

	private MotionEventZC() {
	}

	/**
	 * @param axis
	 *            an axis id; one the event lacks, or -1 (no axis), reads 0.
	 */
	static float getAxisValue(MotionEvent event, int axis) {
		return event.getAxisValue(axis);
	}
}
