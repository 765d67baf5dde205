/*
 * Robolectric tests for the main menu screen. They check which button opens which screen and
 * whether it opens at once or after the closing curtains, how clicks are dropped while the
 * curtains move, the exit question on Back, the queued notices on resume, and the music state
 * across screens, stops and screen broadcasts. The static helpers setUpDevice, open, click and
 * started are shared with the other screen tests in this package. Each test builds a fresh menu
 * through open, which passes the size extras and waits out the opening curtains before any input.
 */
package com.rendabex.dragonslair2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.rendabex.dragonslair2.Device.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SDLMenuActivityTest {
	/**
	 * Sent as availableWidth and availableHeight and checked again on every started intent, so a
	 * screen that drops or swaps the size extras fails these tests.
	 */
	static final int W = 800, H = 480;

	/** Storage mounted, the notices as at process start, the music torn down (a pending disablePause spent first). */
	static void setUpDevice() {
		Device.setUp();
		// These flags are static and outlive a test in the same run, so they are put back to their
		// start values here.
		GameSettings.needShowNoSDDialog = false;
		GameSettings.needShowSavedDialog = true;
		// Called twice so that, as the note above says, a pending disablePause left by an earlier
		// test is used up by the first call and the second leaves each test with no music player.
		AudioPlayer.destroyPlayer();
		AudioPlayer.destroyPlayer();
	}

	/** Starts a screen the way the menu does, with the size extras, and lets its curtains open. */
	static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		// setup() runs create, start, resume and visible in order, so the screen is laid out
		// before the curtains are waited on.
		ActivityController<T> c = Robolectric.buildActivity(screen,
				intent.putExtra("availableHeight", H).putExtra("availableWidth", W)).setup();
		idle(1000);
		return c;
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static Intent started(Activity a) {
		// Robolectric removes the intent it returns from the queue, so a second call gives the
		// next started screen or null; clicksWaitWhileTheCurtainsMove relies on that.
		return shadowOf(a).getNextStartedActivity();
	}

	@Before
	public void setUp() {
		setUpDevice();
	}

	SDLMenuActivity menu() {
		return open(SDLMenuActivity.class, new Intent()).get();
	}

	@Test
	public void playAndTrailerOpenAtOnceWithTheSizeExtras() {
		int[] buttons = { R.id.btnPlayGame, R.id.btnTrailer };
		Class<?>[] screens = { SDLPlayMenuActivity.class, SDLTrailerActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// A fresh menu each round, because the previous round's menu has already started a
			// screen.
			SDLMenuActivity menu = menu();
			click(menu, buttons[i]);
			Intent next = started(menu);
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(H, next.getIntExtra("availableHeight", 0));
			assertEquals(W, next.getIntExtra("availableWidth", 0));
		}
	}

	@Test
	public void otherScreensOpenOnceTheCurtainsHaveClosed() {
		int[] buttons = { R.id.btnInstruct, R.id.btnOptions, R.id.btnAbout, R.id.btnOtherGames, R.id.btnStore };
		Class<?>[] screens = { SDLInstuctMenuActivity.class, SDLOptionsActivity.class, SDLAboutActivity.class,
				SDLBrowserActivity.class, SDLBrowserActivity.class };
		String[] urls = { null, null, null, "http://games.example/android/games",
				"http://games.example/android/merchandise" };
		for (int i = 0; i < buttons.length; i++) {
			SDLMenuActivity menu = menu();
			click(menu, buttons[i]);
			// Nothing is started right after the click: these buttons first close the curtains,
			// and the screen starts only after the 1000 ms wait.
			assertNull(started(menu));
			idle(1000);
			Intent next = started(menu);
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals(H, next.getIntExtra("availableHeight", 0));
			assertEquals(W, next.getIntExtra("availableWidth", 0));
			// The first three screens get no URL extra, so getStringExtra gives null and matches
			// the null entries; the two browser buttons differ only by this extra.
			assertEquals(urls[i], next.getStringExtra("URL"));
		}
	}

	@Test
	public void clicksWaitWhileTheCurtainsMove() {
		ActivityController<SDLMenuActivity> c = Robolectric.buildActivity(SDLMenuActivity.class,
				new Intent().putExtra("availableHeight", H).putExtra("availableWidth", W)).create().start().resume();
		// Built without visible() or a wait, so the first-start curtains are still opening and
		// this click is dropped.
		click(c.get(), R.id.btnPlayGame); // curtains opening on the first start
		assertNull(started(c.get()));
		c.visible();
		idle(1000);
		click(c.get(), R.id.btnOptions);
		// Options has just begun closing the curtains, so this Play click is dropped: after the
		// wait only the Options intent is queued, and the second started() call finds nothing.
		click(c.get(), R.id.btnPlayGame); // curtains closing
		idle(1000);
		assertEquals(SDLOptionsActivity.class.getName(), started(c.get()).getComponent().getClassName());
		assertNull(started(c.get()));
		// Going through stop and restart runs the opening curtains again, so the next Play click
		// is dropped until a further 1000 ms wait, after which Play starts at once.
		c.pause().stop().restart().start().resume();
		click(c.get(), R.id.btnPlayGame); // curtains opening on return
		assertNull(started(c.get()));
		idle(1000);
		click(c.get(), R.id.btnPlayGame);
		assertEquals(SDLPlayMenuActivity.class.getName(), started(c.get()).getComponent().getClassName());
	}

	@Test
	public void backAsksToExitAndNoKeepsTheMenu() {
		SDLMenuActivity menu = menu();
		// Back is consumed (true) and shows the exit question instead of finishing; the No button
		// then dismisses it, and idle(0) lets the dismissal run.
		assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.exit_text), shadowOf(exit).getMessage());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(exit.isShowing());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void pendingNoticesShowOnResumeOneAfterTheOther() {
		new GameSettings(RuntimeEnvironment.getApplication()).setGameSaved(true);
		// With both a saved game and the no-storage flag set, the no-storage notice shows first,
		// and the saved-game notice appears only after its neutral button is pressed.
		GameSettings.needShowNoSDDialog = true;
		SDLMenuActivity menu = menu();
		AlertDialog noSd = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.no_sdcard), shadowOf(noSd).getMessage());
		noSd.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(0);
		assertEquals(menu.getString(R.string.game_in_progress_text),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		click(menu, R.id.btnPlayGame);
		assertEquals(SDLPlayMenuActivity.class.getName(), started(menu).getComponent().getClassName());
		// Puts the static flag back to its start value so it does not carry into whatever runs
		// next.
		GameSettings.needShowSavedDialog = true;
	}

	@Test
	public void musicPlaysOnAndCarriesOnToTheNextMenuScreen() {
		ActivityController<SDLMenuActivity> c = open(SDLMenuActivity.class, new Intent());
		assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
		click(c.get(), R.id.btnPlayGame);
		// Clicking Play and then pausing the menu leaves the music playing, and it is still
		// playing once the play menu screen is set up.
		c.pause();
		assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
		Robolectric.buildActivity(SDLPlayMenuActivity.class, started(c.get())).setup();
		assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
	}

	@Test
	public void afterTheTrailerTheMusicAndTheCurtainsStartAgain() {
		ActivityController<SDLMenuActivity> c = open(SDLMenuActivity.class, new Intent());
		click(c.get(), R.id.btnTrailer);
		started(c.get());
		c.pause().stop();
		// Leaving for the trailer stops the music outright: -1 is the state with no player, which
		// ScreensTest also expects for the browser.
		assertEquals(-1, AudioPlayer.getState());
		// On return the music plays again and the curtains reopen, so after the wait Options works
		// as usual through the closing curtains.
		c.restart().start().resume();
		assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
		idle(1000);
		click(c.get(), R.id.btnOptions);
		idle(1000);
		assertEquals(SDLOptionsActivity.class.getName(), started(c.get()).getComponent().getClassName());
	}

	@Test
	public void screenOffPausesTheMusicAndUserPresentPlaysIt() {
		SDLMenuActivity menu = menu();
		menu.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// idle(0) lets the broadcast reach the menu's receiver on the main looper before the state
		// is read.
		idle(0);
		assertEquals(AudioPlayer.PAUSED, AudioPlayer.getState());
		menu.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		idle(0);
		assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
	}
}
