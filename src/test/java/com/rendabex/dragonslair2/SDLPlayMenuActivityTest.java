/*
 * Robolectric tests for the play menu. They check which button starts GameActivity in which
 * DL_GAME_MODE, that Continue and Watch act only when the saved-game or finished-game flags are
 * set, that a new game over a saved one asks first, and that Back returns with the music still
 * playing. open has already waited out the curtains, so the buttons here act on the click without
 * any further wait.
 */
package com.rendabex.dragonslair2;

import static com.rendabex.dragonslair2.SDLMenuActivityTest.click;
import static com.rendabex.dragonslair2.Device.idle;
import static com.rendabex.dragonslair2.SDLMenuActivityTest.open;
import static com.rendabex.dragonslair2.SDLMenuActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SDLPlayMenuActivityTest {
	final GameSettings settings = new GameSettings(RuntimeEnvironment.getApplication());

	@Before
	public void setUp() {
		SDLMenuActivityTest.setUpDevice();
	}

	SDLPlayMenuActivity playMenu() {
		return open(SDLPlayMenuActivity.class, new Intent()).get();
	}

	/** Clicks the button and returns the game mode GameActivity was started with, or null. */
	static Integer mode(SDLPlayMenuActivity menu, int button) {
		click(menu, button);
		Intent game = started(menu);
		if (game == null)
			return null;
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertEquals(SDLMenuActivityTest.W, game.getIntExtra("availableWidth", 0));
		assertTrue(menu.isFinishing());
		return game.getIntExtra("DL_GAME_MODE", 0);
	}

	@Test
	public void newGamesStartInTheirModes() {
		assertEquals(Integer.valueOf(1), mode(playMenu(), R.id.btnOriginal));
		assertEquals(Integer.valueOf(2), mode(playMenu(), R.id.btnDirectorsCut));
		assertEquals(Integer.valueOf(4), mode(playMenu(), R.id.btnTutorial));
	}

	@Test
	public void continueIsLiveOnlyWithASavedGame() {
		// With no saved game Continue starts nothing; once setGameSaved(true) is stored, a new
		// play menu starts mode -1.
		assertNull(mode(playMenu(), R.id.btnContinue));
		settings.setGameSaved(true);
		assertEquals(Integer.valueOf(-1), mode(playMenu(), R.id.btnContinue));
	}

	@Test
	public void watchShowsOnlyOnceTheGameWasFinished() {
		SDLPlayMenuActivity menu = playMenu();
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.watchGameLayout).getVisibility());
		assertNull(mode(menu, R.id.btnWatchGame));
		settings.setFinishedGame(true);
		// A new menu is opened because the finished-game flag is read when the screen opens.
		menu = playMenu();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.watchGameLayout).getVisibility());
		assertEquals(Integer.valueOf(3), mode(menu, R.id.btnWatchGame));
	}

	@Test
	public void aNewGameOverASavedOneAsksFirst() {
		settings.setGameSaved(true);
		// Pickup 3 is set so the test can see that confirming a new game clears it along with the
		// saved flag.
		settings.setPickup(3);
		SDLPlayMenuActivity menu = playMenu();
		assertNull(mode(menu, R.id.btnOriginal));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// No keeps the save and the menu; Tutorial then asks again, and Yes clears the save,
		// starts Tutorial's mode 4 and finishes the menu.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertTrue(settings.isGameSaved());
		assertFalse(menu.isFinishing());
		assertNull(mode(menu, R.id.btnTutorial));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertFalse(settings.isGameSaved());
		assertFalse(settings.getPickup(3));
		assertEquals(4, started(menu).getIntExtra("DL_GAME_MODE", 0));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backReturnsToTheMenuWithTheMusicCarryingOn() {
		for (int way = 0; way < 2; way++) {
			ActivityController<SDLPlayMenuActivity> c = open(SDLPlayMenuActivity.class, new Intent());
			if (way == 0)
				assertTrue(c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			else
				click(c.get(), R.id.btnBack);
			// Both the Back key and the on-screen button finish the screen at once, without the
			// curtain wait that the other screens have, and the music stays on through pause.
			assertTrue(c.get().isFinishing());
			c.pause();
			assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
		}
	}
}
