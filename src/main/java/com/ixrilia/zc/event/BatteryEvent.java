package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * Events from {@link Controller}'s
 * {@link com.ixrilia.zc.event.BatteryListener BatteryListener}s describe how
 * much charge there is left in the {@link Controller}'s batteries, along with
 * the maximum capacity, minimum capacity, and the warning level. The units for
 * the various measurements are not specified.
 */
public final class BatteryEvent extends ControllerEvent {
	/**
	 * The current capacity of the battery expressed as a value between
	 * {@link #getMinimumLevel()} and {@link #getMaximumLevel()}, inclusive.
	 */
	private final int curLevel;

	/**
	 * The maximum battery capacity expressed.
	 */
	private final int maxLevel;

	/**
	 * The warning level.
	 */
	private final int warningLevel;

	/**
	 * The minimum battery capacity expressed.
	 */
	private final int minLevel;

	/**
	 * Creates a new battery event originating from the specified controller.
	 * 
	 * @param source
	 *            the controller that created the event
	 * @param curLevel
	 *            the current capacity of the battery expressed as a value
	 *            between minLevel and maxLevel, inclusive.
	 * @param maxLevel
	 *            the maximum battery capacity expressed.
	 * @param warningLevel
	 *            the warning level
	 * @param minLevel
	 *            the minimum battery capacity expressed.
	 */
	public BatteryEvent(final Controller source, final int curLevel,
			final int maxLevel, final int warningLevel, final int minLevel) {
		// The levels are stored exactly as given; nothing checks that the current level lies
		// between minLevel and maxLevel or that minLevel is below maxLevel.
		super(source);

		this.curLevel = curLevel;
		this.maxLevel = maxLevel;
		this.warningLevel = warningLevel;
		// Constructor argument order is current, max, warning, min, which differs from the field
		// declaration order, so callers must follow the parameter list.
		this.minLevel = minLevel;
	}

	/**
	 * Retrieves the current capacity of the battery expressed as a value
	 * between {@link #getMinimumLevel()} and {@link #getMaximumLevel()},
	 * inclusive. The units for this measurement are not specified.
	 * 
	 * @return the current level
	 */
	public int getCurrentLevel() {
		return curLevel;
	}

	/**
	 * Retrieves the maximum battery capacity expressed. The units for this
	 * measurement are not specified.
	 * 
	 * @return the maximum level
	 */
	public int getMaximumLevel() {
		return maxLevel;
	}

	/**
	 * Retrieves the minimum battery capacity expressed. The units for this
	 * measurement are not specified.
	 * 
	 * @return the minimum level
	 */
	public int getMinimumLevel() {
		return minLevel;
	}

	/**
	 * Retrieves the warning level. The units for this measurement are not
	 * specified.
	 * 
	 * @return the warning level
	 */
	public int getWarningLevel() {
		return warningLevel;
	}
}
