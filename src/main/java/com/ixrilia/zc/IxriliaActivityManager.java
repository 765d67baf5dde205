package com.ixrilia.zc;

import android.app.Activity;

/**
 * Keeps the Ixrilia activity that is resumed now, or null when none is.
 */
public final class IxriliaActivityManager {

	private static volatile Activity activity_;

	private IxriliaActivityManager() {
	}

	/**
	 * @return the resumed activity, or <code>null</code>.
	 */
	public static Activity getActivity() {
		return activity_;
	}

	static void setActivity(Activity activity) {
		activity_ = activity;
	}
}
