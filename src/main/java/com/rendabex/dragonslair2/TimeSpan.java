/*
 * Splits a millisecond duration into days, hours, minutes, seconds and milliseconds once in the
 * constructor, then formats them with unit strings from the given Context.
 */
package com.rendabex.dragonslair2;

import android.content.Context;

public class TimeSpan
{
	private static final int MILLIES_IN_SEC = 1000;
	private static final int SECS_IN_MINUTE = 60;
	private static final int MINUTES_IN_HOUR = 60;
	private static final int HOURS_IN_DAY = 24;

	private long mMillies;
	private long mSeconds;
	private long mMinutes;
	private long mHours;
	private long mDays;

	private Context _context = null;

	/**
	 * Each unit is the remainder left after dividing out the smaller ones, and days are unbounded.
	 * For example, 90061001 ms gives 1 ms, 1 s, 1 min, 1 h and 1 day.
	 */
	public TimeSpan(long pMillies, Context appContext)
	{
		this._context = appContext;
		mMillies = pMillies % MILLIES_IN_SEC;

		long lMaxValue = pMillies / MILLIES_IN_SEC;
		mSeconds = lMaxValue % SECS_IN_MINUTE;

		lMaxValue = lMaxValue / SECS_IN_MINUTE;
		mMinutes = lMaxValue % MINUTES_IN_HOUR;

		lMaxValue = lMaxValue / MINUTES_IN_HOUR;
		mHours = lMaxValue % HOURS_IN_DAY;
		mDays = lMaxValue / HOURS_IN_DAY;
	}

	/**
	 * Zero units are left out and milliseconds are never shown, so a span under one second yields
	 * an empty string.
	 */
	public String asString()
	{
		String timeString = "";

		if (mDays > 0)
		{
			timeString += mDays + _context.getString(R.string.timespan_day) + " ";
		}

		if (mHours > 0)
		{
			timeString += mHours + _context.getString(R.string.timespan_hour) + " ";
		}

		if (mMinutes > 0)
		{
			timeString += mMinutes + _context.getString(R.string.timespan_min) + " ";
		}

		if (mSeconds > 0)
		{
			timeString += " " + mSeconds + _context.getString(R.string.timespan_sec);
		}

		return timeString;
	}

	public long getDays()
	{
		return mDays;
	}

	public long getHours()
	{
		return mHours;
	}

	public long getMillies()
	{
		return mMillies;
	}

	public long getMinutes()
	{
		return mMinutes;
	}

	public long getSeconds()
	{
		return mSeconds;
	}
}
