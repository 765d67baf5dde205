/*
 * Robolectric tests for the options screen. They cover the two selectors stepped by left and right
 * arrows, the four toggles whose covers slide and which ignore a tap during the slide, the reading
 * back of stored settings when the screen opens, and how the opening and closing curtains gate
 * input and Back. Values are read and written through a GameSettings on the same application as
 * the screen, so what the screen stores is seen here directly.
 */
package com.rendabex.dragonslair2;

import static com.rendabex.dragonslair2.SDLMenuActivityTest.click;
import static com.rendabex.dragonslair2.Device.idle;
import static com.rendabex.dragonslair2.SDLMenuActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.rendabex.dragonslair2.GameSettings.ControlsType;
import com.rendabex.dragonslair2.GameSettings.LivesCount;

import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SDLOptionsActivityTest {
	final GameSettings settings = new GameSettings(RuntimeEnvironment.getApplication());

	@Before
	public void setUp() {
		SDLMenuActivityTest.setUpDevice();
	}

	SDLOptionsActivity options() {
		return open(SDLOptionsActivity.class, new Intent()).get();
	}

	/**
	 * Gives the drawable resource the selector's background was made from, which tells which
	 * option image is showing.
	 */
	static int shown(SDLOptionsActivity a, int selector) {
		return shadowOf(a.findViewById(selector).getBackground()).getCreatedFromResId();
	}

	/** From the unset default order[1], the left arrow steps forward through order three times, then the right one back twice. */
	void cycles(int leftArrow, int rightArrow, int selector, Supplier<Object> stored, Object[] order, int[] images) {
		SDLOptionsActivity a = options();
		// Indexes into order, traced from the default order[1]: the left arrow goes 1→2→0→1, then
		// the right arrow goes 1→0→2, so left steps forward and right steps back, both wrapping.
		int[] seen = { 2, 0, 1, 0, 2 };
		for (int k = 0; k < seen.length; k++) {
			// The first three clicks use the left arrow and the last two use the right arrow.
			click(a, k < 3 ? leftArrow : rightArrow);
			assertEquals(order[seen[k]], stored.get());
			assertEquals(images[seen[k]], shown(a, selector));
		}
	}

	@Test
	public void livesArrowsCycleThreeInfiniteFiveLeftAndBackRight() {
		// With Infinite as the default, the left arrow gives Five, Three, Infinite, and then the
		// right arrow gives Three, Five.
		cycles(R.id.btnLArrowLives, R.id.btnRArrowLives, R.id.livesTypeSelector, settings::getLivesCount,
				new Object[] { LivesCount.LivesCountThree, LivesCount.LivesCountInfinite, LivesCount.LivesCountFive },
				new int[] { R.drawable.lives_three_en, R.drawable.lives_infinite_en, R.drawable.lives_five_en });
	}

	@Test
	public void controlArrowsCycleLargeMediumSmallLeftAndBackRight() {
		// Medium is the default here, so the left arrow gives Small, Large, Medium, and then the
		// right arrow gives Large, Small.
		cycles(R.id.btnLArrowControls, R.id.btnRArrowControls, R.id.controlsTypeSelector, settings::getControlsType,
				new Object[] { ControlsType.Large, ControlsType.Medium, ControlsType.Small },
				new int[] { R.drawable.controls_large_en, R.drawable.controls_medium_en, R.drawable.controls_small_en });
	}

	boolean[] toggles() {
		// Kept in the same order as the ids in the toggle test, so toggles()[i] belongs to ids[i]
		// and to cover child i.
		return new boolean[] { settings.getLeftHanded(), settings.getMoveBeepsEnabled(), settings.getShowMoveHints(),
				settings.getCompatibilityOn() };
	}

	@Test
	public void togglesSlideTheirCoverAndStoreTheirValueAndIgnoreATapDuringTheSlide() {
		SDLOptionsActivity a = options();
		ShadowChoreographer.setPaused(true); // frames follow the clock, so a slide takes its 200 ms
		ViewGroup covers = a.findViewById(R.id.coverCurtainLayout);
		int[] ids = { R.id.toggleBaseLeft, R.id.toggleBaseBeep, R.id.toggleBaseGuide, R.id.toggleBaseFullScreen };
		boolean[] was = toggles();
		for (int i = 0; i < ids.length; i++) {
			click(a, ids[i]);
			// Each toggle's sliding cover is the child of the cover layout at the same index.
			Animation slide = covers.getChildAt(i).getAnimation();
			assertNotNull(slide);
			idle(120);
			// At 120 ms the 200 ms slide is still running: the same Animation object stays and the
			// stored value keeps its single flip.
			click(a, ids[i]); // a quick second tap, during the slide, changes nothing
			assertSame(slide, covers.getChildAt(i).getAnimation());
			assertEquals(!was[i], toggles()[i]);
			idle(500);
			click(a, ids[i]);
			idle(500);
			// After the slide, two further taps 500 ms apart flip the value back and then forward
			// again, so it ends as !was[i].
			click(a, ids[i]);
			assertEquals(!was[i], toggles()[i]);
		}
		// Exactly one cover per toggle, which the index pairing above depends on.
		assertEquals(ids.length, covers.getChildCount());
	}

	@Test
	public void settingsAreReadBackWhenTheScreenOpensAgain() {
		settings.setLivesCount(LivesCount.LivesCountFive);
		settings.setControlsType(ControlsType.Small);
		settings.setLeftHanded(true);
		settings.setMoveBeepsEnabled(false);
		SDLOptionsActivity a = options();
		assertEquals(R.drawable.lives_five_en, shown(a, R.id.livesTypeSelector));
		assertEquals(R.drawable.controls_small_en, shown(a, R.id.controlsTypeSelector));
		// Left-handed stored true shows the right cover and no left one, while beeps stored false
		// show the reverse.
		assertNull(a.findViewById(R.id.toggleBaseLeftCoverLeft).getBackground());
		assertNotNull(a.findViewById(R.id.toggleBaseLeftCoverRight).getBackground());
		assertNotNull(a.findViewById(R.id.toggleBaseBeepCoverLeft).getBackground());
		assertNull(a.findViewById(R.id.toggleBaseBeepCoverRight).getBackground());
		// A tap flips the stored true to false at once, because open has already waited out the
		// curtains.
		click(a, R.id.toggleBaseLeft);
		assertFalse(settings.getLeftHanded());
	}

	@Test
	public void inputWaitsForTheOpeningCurtainsAndBackClosesThemFirstWithTheMusicCarryingOn() {
		ActivityController<SDLOptionsActivity> c = Robolectric.buildActivity(SDLOptionsActivity.class,
				new Intent().putExtra("availableHeight", 480).putExtra("availableWidth", 800)).create();
		// Made only with create(), so the curtains haven't opened; this arrow click and the Back
		// press that follows are both ignored.
		click(c.get(), R.id.btnLArrowLives);
		c.get().onBackPressed();
		c.start().resume().visible();
		idle(1000);
		// Infinite is still the default, which shows the early arrow click changed nothing.
		assertEquals(LivesCount.LivesCountInfinite, settings.getLivesCount());
		assertFalse(c.get().isFinishing());
		// Back is consumed, but the screen finishes only once the closing curtains have run, 1000
		// ms later.
		assertTrue(c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(c.get().isFinishing());
		idle(1000);
		assertTrue(c.get().isFinishing());
		c.pause();
		assertEquals(AudioPlayer.PLAYED, AudioPlayer.getState());
	}
}
