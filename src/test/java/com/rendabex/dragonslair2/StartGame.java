package com.rendabex.dragonslair2;

import static com.rendabex.dragonslair2.Device.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game's start: runs the launcher activity, SDLMainActivity, in its host (Robolectric) on a phone
 * with storage mounted, prints the screens it passes and where it stops, then presses Start. The
 * README's start command runs it; the start tests walk the splash through toMainLogo.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		Device.setUp();
		SDLMainActivity main = toMainLogo(System.out);
		System.out.println("Start pressed");
		main.findViewById(R.id.btnStart).performClick();
		idle(50);
		System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/**
	 * Launches SDLMainActivity and lets the splash run: each text or logo screen, then the intro
	 * clip played to its end in DLMediaPlayer, whose result goes back to the splash.
	 */
	static SDLMainActivity toMainLogo(PrintStream out) {
		SDLMainActivity main = Robolectric.buildActivity(SDLMainActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(main);
		print(out, main);
		for (int i = 0; i < 5 && shadow.peekNextStartedActivityForResult() == null && !main.isFinishing(); i++) {
			idle(1500);
			print(out, main);
		}
		ShadowActivity.IntentForResult clip = shadow.getNextStartedActivityForResult();
		if (clip == null) {
			return main;
		}
		out.println("DLMediaPlayer plays " + clip.intent.getData());
		DLMediaPlayer player = Robolectric.buildActivity(DLMediaPlayer.class, clip.intent).setup().get();
		SurfaceView surface = player.findViewById(R.id.surface);
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
		}
		MediaPlayer media = ReflectionHelpers.getField(player, "mMediaPlayer");
		shadowOf(media).invokePreparedListener();
		player.onVideoSizeChanged(media, 640, 360);
		idle(Device.CLIP_MS);
		out.println("DLMediaPlayer finished: " + (shadowOf(player).getResultCode() == Activity.RESULT_OK ? "OK" : "canceled"));
		shadow.receiveResult(clip.intent, shadowOf(player).getResultCode(), null);
		idle(0);
		print(out, main);
		return main;
	}

	/** Prints the splash step SDLMainActivity is at, by the name of its SHOW_ constant. */
	private static void print(PrintStream out, SDLMainActivity main) {
		int state = ReflectionHelpers.getField(main, "splash_state");
		String name = String.valueOf(state);
		for (Field f : SDLMainActivity.class.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && f.getName().startsWith("SHOW_")
					&& state == (int) ReflectionHelpers.getStaticField(f)) {
				name = f.getName();
			}
		}
		out.println("screen: " + name + (main.findViewById(R.id.btnStart) != null ? " (Start button shown)" : ""));
	}
}
