package com.ixrilia.zc;

import android.view.InputDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * An android.view.InputDevice and its motion ranges.
 */
final class InputDeviceZC {

	/**
	 * One axis of the device with its range.
	 */
	static final class MotionRangeZC {
		private final InputDevice.MotionRange range_;

		MotionRangeZC(InputDevice.MotionRange range) {
			range_ = range;
		}

		int getAxis() {
			return range_.getAxis();
		}

		float getFlat() {
			return range_.getFlat();
		}

		float getMax() {
			return range_.getMax();
		}

		float getMin() {
			return range_.getMin();
		}
	}

	private final InputDevice device_;

	private InputDeviceZC(InputDevice device) {
		device_ = device;
	}

	/**
	 * @return the device with this id, or <code>null</code> if the host has none.
	 */
	static InputDeviceZC getDevice(int id) {
		InputDevice device = InputDevice.getDevice(id);
		return device == null ? null : new InputDeviceZC(device);
	}

	static int[] getDeviceIds() {
		return InputDevice.getDeviceIds();
	}

	/**
	 * @return a new list, which the caller may change.
	 */
	List<MotionRangeZC> getMotionRanges() {
		List<MotionRangeZC> list = new ArrayList<MotionRangeZC>();
		for (InputDevice.MotionRange range : device_.getMotionRanges()) {
			list.add(new MotionRangeZC(range));
		}
		return list;
	}

	String getName() {
		return device_.getName();
	}
}
