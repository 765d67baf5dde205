package com.rendabex.dragonslair2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Pauses the background music when the screen goes off and plays it again when the user is back,
 * if it was paused.
 */
public class ScreenReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			AudioPlayer.pause();
		} else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())
				&& AudioPlayer.getState() == AudioPlayer.PAUSED) {
			AudioPlayer.play();
		}
	}
}
