/*
 * Robolectric tests for the launcher SDLMainActivity. They check the device hash written on first
 * launch, the message for a hash that doesn't match, the message when storage is missing, the
 * saved-game notice, the download question when clips are absent, and the path to the menu when
 * every clip is present. Most tests walk the splash through StartGame.toMainLogo with the progress
 * lines discarded, then press Start or read the latest dialog.
 */
package com.rendabex.dragonslair2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.KeyEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * A sink for toMainLogo's progress lines, so the tests print nothing.
	 */
	private static final PrintStream QUIET = new PrintStream(OutputStream.nullOutputStream());

	@Before
	public void setUp() {
		Device.setUp();
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static AlertDialog dialog(String message) {
		// Fails unless a dialog has been shown and its message matches; the dialog is returned so
		// the caller can press a button.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void firstLaunchWritesTheDeviceHashAndWalksTheSplashToTheMainLogoWithMusic() {
		SDLMainActivity main = StartGame.toMainLogo(QUIET);

		// The first launch writes a .hash file of 16 bytes into the clip folder.
		assertEquals(16, new File(Device.clipFolder(), ".hash").length());
		assertNotNull(main.findViewById(R.id.btnStart));
		assertTrue(main.leftCurtain.getLayoutParams().height > 100); // sized from the laid-out screen
		assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
		MediaPlayer music = ReflectionHelpers.getStaticField(AudioPlayer.class, "bgMedia");
		// With ASSERT, a call made in a wrong player state throws instead of being ignored, so
		// restart must leave the music really playing.
		shadowOf(music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT); // as a phone does
		AudioPlayer.restart();
		assertTrue(music.isPlaying());
		assertTrue(!main.isFinishing());
	}

	@Test
	public void aHashFileThatDoesNotMatchShowsTheHackMessageAndOkEndsTheApp() throws Exception {
		Device.clipFolder().mkdirs();
		// A 16-byte .hash file that the test expects not to match this device.
		try (FileOutputStream out = new FileOutputStream(new File(Device.clipFolder(), ".hash"))) {
			out.write(new byte[16]);
		}
		ActivityController<SDLMainActivity> c = Robolectric.buildActivity(SDLMainActivity.class).setup();
		// The hack message is looked for after a pause and resume of the launched activity.
		SDLMainActivity main = c.pause().resume().get();

		dialog(string(R.string.hack_msg)).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Device.idle(0);
		// The neutral (OK) button of the hack message finishes the app.
		assertTrue(main.isFinishing());
	}

	@Test
	public void storageNotMountedShowsTheNoStorageMessage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Robolectric.buildActivity(SDLMainActivity.class).setup();

		dialog(string(R.string.download_error_nosd_text));
	}

	@Test
	public void aRelaunchWithASavedGameShowsTheSavedGameNotice() {
		new GameSettings(RuntimeEnvironment.getApplication()).setGameSaved(true);
		StartGame.toMainLogo(QUIET);

		dialog(string(R.string.game_in_progress_text));
	}

	@Test
	public void startWithTheClipsMissingAsksToDownloadAndNoEndsTheApp() {
		SDLMainActivity main = StartGame.toMainLogo(QUIET);
		// With no clips present, Start asks whether to download them, and No finishes the app.
		main.findViewById(R.id.btnStart).performClick();

		dialog(string(R.string.download_dialog_text)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Device.idle(0);
		assertTrue(main.isFinishing());
	}

	@Test
	public void centerOnTheIntroTextWithTheClipsMissingLeavesTheDownloadToTheMainLogo() {
		SDLMainActivity main = Robolectric.buildActivity(SDLMainActivity.class).setup().get();
		// Center pressed on the intro text shows no dialog and does not end the app: the download
		// question is left to the main logo.
		main.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(main.isFinishing());
	}

	@Test
	public void startWithEveryClipPresentClosesTheCurtainsAndOpensTheMenu() throws Exception {
		Device.putClips();
		SDLMainActivity main = StartGame.toMainLogo(QUIET);
		main.findViewById(R.id.btnStart).performClick();
		// Start closes the curtains, and after 600 ms the menu has been started with both size
		// extras and no pending enter animation (0), and the launcher is finishing.
		Device.idle(600);
		Intent menu = shadowOf(main).getNextStartedActivity();
		assertEquals(SDLMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue(menu.hasExtra("availableHeight") && menu.hasExtra("availableWidth"));
		assertEquals(0, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
		assertTrue(main.isFinishing());

		new File(Device.clipFolder(), "S17R.m4v").delete();
		// With a single clip deleted, checkIfResExist gives -1.
		assertEquals(-1, main.checkIfResExist());
	}
}
