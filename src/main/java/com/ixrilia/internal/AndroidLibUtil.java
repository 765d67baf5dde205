package com.ixrilia.internal;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide helpers for library code that is handed no Context.
 */
public final class AndroidLibUtil {

	/**
	 * Name of the library's own preferences file.
	 */
	public static final String PREFERENCES_NAME = "ixrilia";

	private AndroidLibUtil() {
	}

	/**
	 * @return the process's Application, or <code>null</code> if the host does not give it out.
	 */
	public static Application getApplication() {
		// ActivityThread is not in the public SDK, so it is reached by name.
		try {
			return (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @return the int stored under key in the library's preferences, 0 if there is none.
	 */
	public static int getIntSharedPreference(String key) {
		Application app = getApplication();
		if (app == null) {
			return 0;
		}
		SharedPreferences prefs = app.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		return prefs.getInt(key, 0);
	}
}
