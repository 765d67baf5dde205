/*
 * Robolectric tests for the screens the main menu opens. The instruction screen swaps the texts in
 * one view, the about screen fills in the version, and the browser loads the URL extra. For the
 * three curtained screens, Back closes the curtains before finishing, with the music kept or gone
 * per screen. The trailer plays its clip until it ends or a tap, and it quits when storage is
 * missing. trailerWithSurface fires the surface callbacks by hand because the trailer waits for
 * its surface, and Robolectric's fake surface never creates one itself.
 */
package com.rendabex.dragonslair2;

import static com.rendabex.dragonslair2.SDLMenuActivityTest.click;
import static com.rendabex.dragonslair2.Device.idle;
import static com.rendabex.dragonslair2.SDLMenuActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The instructions, about, browser and trailer screens that the main menu opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void setUp() {
		SDLMenuActivityTest.setUpDevice();
	}

	@Test
	public void instructionButtonsShowTheirTextInTheOneView() {
		Activity a = open(SDLInstuctMenuActivity.class, new Intent()).get();
		TextView text = a.findViewById(R.id.instructionTextView);
		int[] buttons = { R.id.btnControls, R.id.btnCredits, R.id.btnGameplay };
		int[] texts = { R.string.instruct_controls, R.string.instruct_credits, R.string.instruct_gameplay };
		for (int i = 0; i < buttons.length; i++) {
			click(a, buttons[i]);
			// All three buttons write into the same TextView, each replacing the last text.
			assertEquals(a.getString(texts[i]), text.getText().toString());
		}
	}

	@Test
	public void aboutShowsTheVersionName() throws Exception {
		Activity a = open(SDLAboutActivity.class, new Intent()).get();
		String version = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
		// The expected text is the resource with its ##version## placeholder replaced by the
		// package's versionName.
		assertEquals(a.getString(R.string.about_static_text).replace("##version##", version),
				((TextView) a.findViewById(R.id.aboutStaticTextView)).getText().toString());
	}

	@Test
	public void browserLoadsTheUrlTheMenuPasses() {
		SDLBrowserActivity a = open(SDLBrowserActivity.class, new Intent().putExtra("URL", "http://games.example/x")).get();
		assertEquals("http://games.example/x", shadowOf(a.browser).getLastLoadedUrl());
	}

	@Test
	public void backClosesTheCurtainsThenTheScreenAndTheMenuMusicCarriesOn() {
		Class<?>[] screens = { SDLBrowserActivity.class, SDLInstuctMenuActivity.class, SDLAboutActivity.class };
		for (Class<?> screen : screens) {
			// Every screen gets a URL extra, so the browser has one to load.
			ActivityController<? extends Activity> c = open(screen.asSubclass(Activity.class), new Intent().putExtra("URL", ""));
			Activity a = c.get();
			c.pause().resume(); // the curtains open again, and then input is taken again
			// The pause and resume reopen the curtains, and this wait lets them finish before Back
			// is pressed.
			idle(1000);
			assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertFalse(screen.getName(), a.isFinishing());
			idle(1000);
			// Finishing comes only after the closing curtains, hence false before the wait and
			// true after it.
			assertTrue(screen.getName(), a.isFinishing());
			c.pause();
			assertEquals(a instanceof DLActivity ? AudioPlayer.PLAYED : -1, AudioPlayer.getState()); // the browser has none
		}
	}

	Activity trailerWithSurface() {
		Activity a = open(SDLTrailerActivity.class, new Intent()).get();
		SurfaceView surface = a.findViewById(R.id.TrailerSurface);
		// The fake holder never calls surfaceCreated itself, so each registered callback is called
		// here with the view's holder.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(surface.getHolder());
		return a;
	}

	@Test
	public void trailerPlaysTheDemoClipUntilItEnds() {
		List<DataSource> played = new ArrayList<>();
		// Records every data source handed to a MediaPlayer and reports a duration of
		// Device.CLIP_MS, so the clip completes after that much idle time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(Device.CLIP_MS, 0);
		});
		Activity a = trailerWithSurface();
		assertEquals(DataSource.toDataSource(new File(Device.clipFolder(), "DL2Demo.m4v").getPath()), played.get(0));
		assertFalse(a.isFinishing());
		idle(Device.CLIP_MS);
		assertTrue(a.isFinishing());
	}

	@Test
	public void aTapClosesTheTrailer() {
		Activity a = trailerWithSurface();
		// A single ACTION_UP on the trailer layout is enough to finish it at once.
		a.findViewById(R.id.TrailerLayout).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void trailerWithoutStorageClosesAndLeavesTheNoticeForTheMenu() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Activity a = trailerWithSurface();
		assertTrue(a.isFinishing());
		// The trailer leaves this static flag for the menu to show; it is reset because static
		// state carries into later tests.
		assertTrue(GameSettings.needShowNoSDDialog);
		GameSettings.needShowNoSDDialog = false;
	}
}
