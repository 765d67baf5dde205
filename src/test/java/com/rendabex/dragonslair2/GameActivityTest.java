/*
 * Drives GameActivity through whole game flows: new games, continues, deaths, scene routing,
 * pausing, tutorial and watch modes, and control options. play() starts the activity with a mode
 * extra and fires the surface callbacks by hand. Helpers then move the main looper's clock to a
 * scene frame (at) or to the clip end (end) and poll with await until the timer thread has acted.
 * GameSettings is shared with the activity through the application's preferences, so saved lives,
 * score, pickups and restart points can be preset and checked. close() ends the activity and joins
 * the timer thread, so no thread outlives its test.
 */
package com.rendabex.dragonslair2;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import com.rendabex.dragonslair2.GameSettings.DragonsLairGameMode;
import com.rendabex.dragonslair2.GameSettings.LivesCount;

/**
 * Plays the game through GameActivity. Its timer thread runs as in the app; the test moves the
 * main looper's clock (and with it each clip's position) and waits, bounded, for what the thread
 * does with it. Clips run 80 s so that a scene's windows all fit.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Values for the DL_GAME_MODE extra; CONTINUE starts from the game that saved() stored.
	 */
	static final int ORIGINAL = 1, WATCH = 3, TUTORIAL = 4, CONTINUE = -1;
	ActivityController<GameActivity> ctl;
	GameSettings settings;

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		Device.putClips();
		// Must follow Device.setUp, which sets one-second clips; every clip here runs 80 s.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(80_000, 0));
		settings = new GameSettings(RuntimeEnvironment.getApplication());
	}

	@After
	public void close() throws Exception {
		// Ending the activity stops its timer thread; joinTimer then waits, so a thread from one
		// test does not act during the next.
		if (ctl != null) ctl.pause().stop().destroy();
		ctl = null;
		joinTimer();
	}

	/** Starts GameActivity as the play menu does, creates its surface and waits for the first clip. */
	GameActivity play(int mode) throws Exception {
		ctl = Robolectric.buildActivity(GameActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				GameActivity.class).putExtra("DL_GAME_MODE", mode)).setup();
		GameActivity a = ctl.get();
		// The fake holder never creates a surface on its own; calling surfaceCreated on each
		// callback is what starts the first clip.
		ShadowSurfaceView.FakeSurfaceHolder h = shadowOf((SurfaceView) a.findViewById(R.id.SurfaceViewGame))
				.getFakeSurfaceHolder();
		for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
		// A null startVideo means the queued clip has been taken up and is playing.
		await(() -> a.currentVideo != null && a.startVideo == null);
		return a;
	}

	/**
	 * Up to 2500 rounds of a 2 ms sleep, which gives the timer thread time, plus a main-looper
	 * idle, which runs what it posted. The final assert fails the test if the condition never
	 * held.
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 2500 && !done.getAsBoolean(); i++) {
			Thread.sleep(2);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static void awaitClip(GameActivity a, String name) throws InterruptedException {
		await(() -> name.equals(a.currentVideo) && a.startVideo == null);
	}

	/** Waits for the timer threads, stopped by the activity ending or by the test, to leave. */
	static void joinTimer() throws InterruptedException {
		// A thread counts as a timer thread if any frame of its stack is in GameActivity. Each
		// such thread is joined for at most 2 s.
		for (Thread t : Thread.getAllStackTraces().keySet())
			for (StackTraceElement e : t.getStackTrace())
				if (e.getClassName().equals(GameActivity.class.getName())) t.join(2000);
	}

	/** Lets the clip play on to the given frame of the current scene. */
	static void at(GameActivity a, int frame) {
		// Frames are 33 ms ticks counted from the scene's offsetTicks, plus 1 ms to land just
		// inside the frame. Example: frame 220 at offset 0 is 7261 ms, so from position 7000 the
		// looper idles 261 ms.
		int pos = (frame - a.gameSequence.GetCurrentScene().offsetTicks) * 33 + 1;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pos - a.currentPlayer.getCurrentPosition()));
	}

	/** Lets the clip play to its end. */
	static void end(GameActivity a) {
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(a.currentPlayer.getDuration() - a.currentPlayer.getCurrentPosition()));
	}

	static void key(GameActivity a, int code) {
		a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, code));
		a.dispatchKeyEvent(new KeyEvent(ACTION_UP, code));
	}

	static void touch(View v, int action) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
	}

	static int image(View v) {
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	static MoveWindow window(GameActivity a) {
		return a.gameSequence.GetCurrentScene().getCurrentMove();
	}

	static int index(GameActivity a) {
		return a.gameSequence.GetCurrentScene().moveIndex;
	}

	/** Makes the right move in each window of the current scene until the window at index last. */
	static void passTo(GameActivity a, int last) throws InterruptedException {
		// Indexed by correctMove: 2 sword, 3 up, 4 down, 5 left, 6 right. Moves 1 and 7 take no
		// key and are passed by letting the window close.
		int[] keys = {0, 0, KEYCODE_U, KEYCODE_W, KEYCODE_X, KEYCODE_A, KEYCODE_D};
		while (window(a) != null && index(a) < last) {
			MoveWindow w = window(a);
			int i = index(a);
			if (w.correctMove == 1 || w.correctMove == 7) {
				at(a, w.tickEnd + 1);
			} else {
				at(a, w.tickStart + 1);
				key(a, keys[w.correctMove]);
			}
			// i is read before the move because the timer thread advances moveIndex; without the
			// wait the loop would act on the same window again.
			await(() -> index(a) > i);
		}
	}

	static boolean played(GameActivity a, int sound) {
		try {
			// The timer thread may be adding a played sound while this iterates; that read counts
			// as not yet played, and await simply asks again.
			return shadowOf(a.audioFX.pool).wasResourcePlayed(sound);
		} catch (ConcurrentModificationException e) { // the timer thread is playing one now
			return false;
		}
	}

	/** Ends the clip of the scene at the given place; returns the clip queued next. */
	static String after(GameActivity a, int scene, int sub) {
		// Calls onCompletion on the test thread and returns the clip it queued. It is only used
		// after the timer thread is stopped, so nothing else takes startVideo first.
		a.gameSequence.GoToScene(scene, sub);
		a.onCompletion(a.currentPlayer);
		return a.startVideo;
	}

	GameSequence saved(DragonsLairGameMode mode, int scene, int sub, int lives, int score) {
		// Builds and saves a sequence outside the activity (locale 0, easy), so a CONTINUE start
		// resumes at this scene with these lives and score.
		GameSequence g = new GameSequence(RuntimeEnvironment.getApplication(), false);
		g.setLocale(0);
		g.InitWithDifficulty(GameSettings.DragonsLairDifficulty.DragonsLairDifficultyEasy, mode, settings);
		g.GoToScene(scene, sub);
		settings.saveGameSequence(g);
		settings.setSavedLives(lives);
		settings.setSavedScore(score);
		return g;
	}

	@Test
	public void newGameIsSavedAndPlaysTheFirstScene() throws Exception {
		settings.setLivesCount(LivesCount.LivesCountThree);
		settings.setPickup(4);
		settings.setFlipped(1, 7);
		GameActivity a = play(ORIGINAL);
		assertEquals("S01", a.currentVideo);
		// A new game resets the pickup and flip state set above.
		assertFalse(settings.getPickup(4));
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("DL_SETTINGS_PREFS", 0)
				.getInt("DL_SAVED_FLIPPED1", -1) <= 1);
		assertTrue(settings.isGameSaved());
		assertEquals(DragonsLairGameMode.DragonsLairGameModeOriginal, settings.getGameMode());
		assertEquals(3, settings.getSavedLives());
		assertEquals(0, settings.getSavedScore());
		// Three lives show the lives2 image and not lives1; the images are set asynchronously,
		// hence the await.
		await(() -> a.lives2.getBackground() != null);
		assertNull(a.lives1.getBackground());
		assertEquals(View.VISIBLE, a.findViewById(R.id.gBtnsLayout).getVisibility());
	}

	@Test
	public void rightMoveScoresAndOpensTheNextWindow() throws Exception {
		GameActivity a = play(ORIGINAL);
		at(a, 220);
		// Points are forced so the saved score must equal exactly 100; left is the right move in
		// S01's first window.
		window(a).points = 100;
		touch(a.btnLeft, MotionEvent.ACTION_DOWN);
		await(() -> index(a) == 1);
		assertEquals(100, settings.getSavedScore());
		assertTrue(played(a, R.raw.beep1));
	}

	@Test
	public void wrongOrMissedMovesPlayTheirClipThenDeathAndReplayTheScene() throws Exception {
		settings.setLivesCount(LivesCount.LivesCountThree);
		GameActivity a = play(ORIGINAL);
		at(a, 220);
		// With no up clip, W is wrong but only beeps and S01 keeps playing. X then plays the death
		// clip.
		window(a).upMovie = null;
		key(a, KEYCODE_W);
		await(() -> played(a, R.raw.beep2));
		assertEquals("S01", a.currentVideo);
		key(a, KEYCODE_X);
		awaitClip(a, "S01D1");
		end(a);
		awaitClip(a, "S01R");
		end(a);
		awaitClip(a, "S01");
		assertEquals(2, settings.getSavedLives());
		passTo(a, 1);
		// Letting window 1 close costs a life and plays S01D2; the replay starts the scene at
		// window 0.
		at(a, window(a).tickEnd + 1);
		awaitClip(a, "S01D2");
		end(a);
		awaitClip(a, "S01R");
		end(a);
		awaitClip(a, "S01");
		assertEquals(0, index(a));
		assertEquals(1, settings.getSavedLives());
	}

	@Test
	public void aClipThatCannotBePreparedCountsAsPlayed() throws Exception {
		GameActivity a = play(ORIGINAL);
		// Preparing S01D1 now throws, and the game moves on to S01R as if the clip had played.
		ShadowMediaPlayer.addException(DataSource.toDataSource(a.getFilePath("S01D1").toString()), new IOException());
		at(a, window(a).tickEnd + 1);
		awaitClip(a, "S01R");
	}

	@Test
	public void theFinalScenesWindowAt1365TakesRight() throws Exception {
		saved(DragonsLairGameMode.DragonsLairGameModeOriginal, 7, 0, 3, 0);
		GameActivity a = play(CONTINUE);
		assertEquals("S09", a.currentVideo);
		passTo(a, 17);
		// Frame 1366 falls inside the window that starts at 1365.
		at(a, 1366);
		key(a, KEYCODE_D); // right: the window at 1365 has no clip for it
		await(() -> index(a) == 18);
	}

	@Test
	public void alternateMovePicksUpItsItemAndPlaysTheSubScene() throws Exception {
		GameActivity a = play(ORIGINAL);
		passTo(a, 9);
		Object scenes = a.gameSequence.sceneList;
		at(a, window(a).tickStart + 1);
		// In window 9, W is the alternate move: it plays S01AL1, picks up item 1 and replaces
		// sceneList.
		key(a, KEYCODE_W);
		awaitClip(a, "S01AL1");
		assertTrue(settings.getPickup(1));
		assertNotSame(scenes, a.gameSequence.sceneList);
		at(a, 999);
		awaitClip(a, "S01_P1");
	}

	@Test
	public void passedSceneStoresRestartPointsAndTheNextSceneFollows() throws Exception {
		GameActivity a = play(ORIGINAL);
		passTo(a, 8);
		// Restart point 1 is stored after window 8, and 2 once every window is passed (99 is past
		// the last index).
		assertEquals(1, settings.getRestart());
		passTo(a, 99);
		assertEquals(2, settings.getRestart());
		await(() -> a.findViewById(R.id.gBtnsLayout).getVisibility() == View.INVISIBLE);
		end(a);
		// The next scene's clip is S02 or S12; the pattern accepts either.
		await(() -> a.currentVideo != null && a.currentVideo.matches("S[01]2") && a.startVideo == null);
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("DL_SETTINGS_PREFS", 0)
				.getInt("DL_SAVED_SCENE_INDEX", -1));
	}

	@Test
	public void lastLifeLostEndsTheGameAndClearsTheSave() throws Exception {
		saved(DragonsLairGameMode.DragonsLairGameModeOriginal, 0, 0, 1, 0);
		GameActivity a = play(CONTINUE);
		at(a, window(a).tickEnd + 1);
		awaitClip(a, "S01D1");
		end(a);
		// With one life, the death clip's end finishes the game and clears the save.
		await(a::isFinishing);
		assertFalse(settings.isGameSaved());
	}

	@Test
	public void pauseStopsPlayNoReplaysTheSceneYesKeepsTheSave() throws Exception {
		GameActivity a = play(ORIGINAL);
		passTo(a, 1);
		key(a, KEYCODE_BACK);
		// Back releases the player and shows the pause dialog; its negative button replays the
		// scene from window 0.
		assertNull(a.currentPlayer);
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
		awaitClip(a, "S01");
		assertEquals(0, index(a));
		touch(a.btnMenu, MotionEvent.ACTION_DOWN);
		// Quitting from the menu button's dialog finishes the activity but keeps the save.
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		assertTrue(settings.isGameSaved());
	}

	@Test
	public void continueResumesTheSavedSceneLivesAndScore() throws Exception {
		saved(DragonsLairGameMode.DragonsLairGameModeDirectorsCut, 0, 0, 2, 700);
		// Restart point 1 on scene 0 makes the continue start at the checkpoint clip S01_E1.
		settings.setRestart(1);
		GameActivity a = play(CONTINUE);
		assertEquals("S01_E1", a.currentVideo);
		assertEquals(DragonsLairGameMode.DragonsLairGameModeDirectorsCut, a.gameSequence.mode);
		// Two lives show the lives3 image and not lives2.
		await(() -> a.lives3.getBackground() != null);
		assertNull(a.lives2.getBackground());
		assertEquals(700, settings.getSavedScore());
	}

	@Test
	public void tutorialPlaysTheBundledClipUnjudgedAndLeavesNoSave() throws Exception {
		settings.setLivesCount(LivesCount.LivesCountThree);
		GameActivity a = play(TUTORIAL);
		// The tutorial plays a bundled raw clip; the URI's last segment is its resource id.
		assertEquals(R.raw.tutorial + "", shadowOf(a.currentPlayer).getSourceUri().getLastPathSegment());
		await(() -> a.findViewById(R.id.gBtnsLayout).getVisibility() == View.INVISIBLE);
		at(a, 300);
		// Moves in the tutorial are not judged, so this X costs no life and saved lives stay 3.
		key(a, KEYCODE_X);
		end(a);
		await(a::isFinishing);
		assertFalse(settings.isGameSaved());
		assertEquals(3, settings.getSavedLives());
	}

	@Test
	public void watchPlaysScenesWithoutMovesOrControlsUntilTouched() throws Exception {
		GameActivity a = play(WATCH);
		assertEquals(View.INVISIBLE, a.btnSword.getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.scoreLayout).getVisibility());
		assertNull(window(a));
		end(a);
		await(() -> a.currentVideo != null && a.currentVideo.matches("S[01]2") && a.startVideo == null);
		// In watch mode a touch anywhere on the window finishes the activity, and no save is kept.
		touch(a.getWindow().getDecorView(), MotionEvent.ACTION_DOWN);
		assertTrue(a.isFinishing());
		assertFalse(settings.isGameSaved());
	}

	@Test
	public void optionsPickLayoutSoundsGuideAndStatusBar() throws Exception {
		settings.setControlsType(GameSettings.ControlsType.Small);
		settings.setLeftHanded(true);
		settings.setCompatibility(true);
		GameActivity a = play(ORIGINAL);
		// Small controls make the sword button 48 wide; left-handed puts the down button against
		// the right edge. With compatibility on, the window is not full screen.
		assertEquals(48, a.btnSword.getLayoutParams().width);
		assertNotEquals(0, ((RelativeLayout.LayoutParams) a.btnDown.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(played(a, R.raw.beep3));
		int[] keys = {KEYCODE_W, KEYCODE_DPAD_UP, KEYCODE_X, KEYCODE_DPAD_DOWN, KEYCODE_A, KEYCODE_DPAD_LEFT,
				KEYCODE_D, KEYCODE_DPAD_RIGHT, KEYCODE_U, KEYCODE_DPAD_CENTER};
		View[] buttons = {a.btnUp, a.btnDown, a.btnLeft, a.btnRight, a.btnSword};
		String[] names = {"up", "down", "left", "right", "sword"};
		// Keys come in pairs, a letter and its D-pad twin, so i / 2 picks the button. With no
		// window open, each key shows that button's wrong image and plays beep2.
		for (int i = 0; i < keys.length; i++) {
			shadowOf(a.audioFX.pool).clearPlayed();
			a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, keys[i]));
			assertEquals(a.getResources().getIdentifier("small_" + names[i / 2] + "_wrong", "drawable",
					a.getPackageName()), image(buttons[i / 2]));
			a.dispatchKeyEvent(new KeyEvent(ACTION_UP, keys[i]));
			await(() -> played(a, R.raw.beep2));
		}
		at(a, 220);
		// When the window opens, the left button shows its guide image; the right move shows
		// small_left_right.
		await(() -> image(a.btnLeft) == R.drawable.small_left_guide);
		touch(a.btnLeft, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.small_left_right, image(a.btnLeft));
		await(() -> index(a) == 1);
		assertTrue(played(a, R.raw.beep1));
	}

	@Test
	public void sceneEndsRouteByTheStoredPickups() throws Exception {
		GameActivity a = play(ORIGINAL);
		// Stops and joins the timer thread so the calls to after() run alone on the test thread.
		a.threadRunning = false;
		joinTimer();
		assertEquals("S01_P1", after(a, 0, 1));
		for (int i = 1; i <= 3; i++) settings.setPickup(i);
		// Pickups 1–3 route scene 5 sub 5 to S02 or S12, and 4–9 route sub 6 to S06 or S16.
		// Clearing a needed pickup sends the game to a checkpoint clip instead.
		assertTrue(after(a, 5, 5).matches("S[01]2"));
		for (int i = 4; i <= 9; i++) settings.setPickup(i);
		assertTrue(after(a, 5, 6).matches("S[01]6"));
		settings.clearPickup(3);
		assertEquals("S01_E2", after(a, 5, 5));
		settings.clearPickup(2);
		assertEquals("S01_E1", after(a, 5, 6));
		assertEquals(1, settings.getRestart());
		// Scene 5 sub 0 with pickups missing plays the missed-treasure clip, then its "again"
		// clip; once pickups 1–11 are all set, it goes on to S07 or S17.
		assertEquals("Missed Treasure EN", after(a, 5, 0));
		assertEquals("Missed Treasure Again EN", after(a, 5, 0));
		for (int i = 1; i <= 11; i++) settings.setPickup(i);
		assertTrue(after(a, 5, 0).matches("S[01]7"));
	}

	@Test
	public void livesComeFromTheSettingAndInfiniteNeverDrop() throws Exception {
		settings.setLivesCount(LivesCount.LivesCountFive);
		play(ORIGINAL);
		assertEquals(5, settings.getSavedLives());
		close();
		settings.setLivesCount(LivesCount.LivesCountInfinite);
		GameActivity a = play(ORIGINAL);
		at(a, 246);
		awaitClip(a, "S01D1");
		end(a);
		awaitClip(a, "S01R");
		end(a);
		awaitClip(a, "S01");
		// With infinite lives the saved count stays at 99 after a death.
		assertEquals(99, settings.getSavedLives());
	}

	@Test
	public void continueAppliesSceneZeroCheckpointsOnly() throws Exception {
		settings.setRestart(2);
		saved(DragonsLairGameMode.DragonsLairGameModeOriginal, 0, 7, 3, 0);
		// Restart 2 applies to a scene 0 continue (S01_E2) but not to the scene 3 one, which plays
		// S04 or S14.
		assertEquals("S01_E2", play(CONTINUE).currentVideo);
		close();
		saved(DragonsLairGameMode.DragonsLairGameModeOriginal, 3, 0, 3, 0);
		assertTrue(play(CONTINUE).currentVideo.matches("S[01]4"));
	}

	@Test
	public void tutorialClipFollowsTheLocale() throws Exception {
		settings.setMoveBeepsEnabled(false);
		String res = "android.resource://com.rendabex.dragonslair2/";
		String[][] cases = {{"fr", res + R.raw.tutorialfr}, {"it", res + R.raw.tutorialit},
				{"de", Device.clipFolder() + "/Tutorial GR.m4v"}, {"es", Device.clipFolder() + "/Tutorial SP.m4v"}};
		for (String[] c : cases) {
			// Switching qualifiers sets the locale. French and Italian tutorials are bundled
			// resources; German and Spanish are read from the clip folder.
			RuntimeEnvironment.setQualifiers(c[0]);
			ctl = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("DL_GAME_MODE", TUTORIAL)).setup();
			assertEquals(c[1], ctl.get().getFilePath("TUTORIAL").toString());
			close();
		}
	}

	@Test
	public void eachClipsWindowsOpenAndCloseInTurn() {
		GameSequence g = saved(DragonsLairGameMode.DragonsLairGameModeOriginal, 0, 0, 3, 0);
		ArrayList<GameScene> scenes = new ArrayList<>(g.HomeSweetHome());
		scenes.addAll(g.GetFinalScene());
		// Both variants (0 and 1) of each scene list are gathered.
		for (int i = 0; i < 2; i++) {
			scenes.addAll(g.AncientTimes(i));
			scenes.addAll(g.GetWonderland(i));
			scenes.addAll(g.GetEden(i));
			scenes.addAll(g.GetBeethoven(i));
			scenes.addAll(g.GetEgypt(i));
			scenes.addAll(g.GetOriginalEnding(i));
			scenes.addAll(g.GetDirectorsEnding(i));
		}
		for (GameScene s : scenes) {
			// getNextMove advances the scene, so each window is compared with the one after it;
			// both start and end must increase.
			for (MoveWindow w = s.getCurrentMove(), next; (next = s.getNextMove()) != null; w = next)
				assertTrue(s.GetMovieFileName() + " at " + next.tickStart,
						w.tickStart < next.tickStart && w.tickEnd < next.tickEnd);
		}
	}

	@Test
	public void sequenceEndsByModeAndItsFinalSceneFinishesTheGame() {
		// Indexed by mode ordinal; each row gives the clip patterns of that mode's last scenes, in
		// order.
		String[][] cases = {{"S[01]7", "S09"}, {"S[01]8", "S09"}, {"S[01]6", "S09"}, {"TUTORIAL"}};
		for (DragonsLairGameMode m : DragonsLairGameMode.values()) {
			GameSequence g = saved(m, 0, 0, 3, 0);
			String[] c = cases[m.ordinal()];
			for (int i = 0; i < c.length; i++)
				assertTrue(g.sceneList.get(g.sceneList.size() - c.length + i).get(0).get(0).GetMovieFileName().matches(c[i]));
		}
		GameSequence g = saved(DragonsLairGameMode.DragonsLairGameModeOriginal, 7, 0, 3, 0);
		assertFalse(settings.isFinishedGame());
		// Completing the final scene (scene 7) marks the game as finished.
		g.CompleteCurrentScene();
		assertTrue(settings.isFinishedGame());
	}
}
