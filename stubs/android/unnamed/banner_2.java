/*
 * Stand-in for the ad banner service that SDLMainActivity calls first thing. The real service can't be
 * had here; this one shows no ad and returns at once, so the activity runs on.
 */
package unnamed;

import android.app.Activity;

public class banner_2 {
	public static void showBanner(Activity activity) {
	}
}
