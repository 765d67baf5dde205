package com.rendabex.dragonslair2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The download screen against the stand-in resource server (stubs/server), which these tests start
 * on the port the request_* strings name, serving a placeholder under each clip name, and stop after.
 * The screen is instrumented so it reads the main looper's clock, which stands still while it works,
 * as on a machine where each small entry unpacks in under a millisecond.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.rendabex.dragonslair2.SDLDownloadResActivity")
public class SDLDownloadResActivityTest {
	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		Path content = Files.createDirectories(Paths.get("target/clips"));
		for (String name : SDLConstants.videoFileNames) {
			Files.write(content.resolve(name + ".m4v"), name.getBytes());
		}
		// random bytes that bring the zip, one part, to 299.5 KiB: 300 reads of 1024, a multiple of the 100 per time sample
		byte[] pad = new byte[277032];
		new Random(1).nextBytes(pad);
		Files.write(content.resolve("pad"), pad);
		server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/server/ResourceServer.java", content.toString(), "8377")
				.redirectError(ProcessBuilder.Redirect.INHERIT).start();
		assertNotNull("the stand-in did not start", new BufferedReader(new InputStreamReader(server.getInputStream())).readLine());
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/** Runs the main looper while the screen's worker thread works, until count dialogs were shown. */
	private static List<Dialog> dialogs(int count) throws InterruptedException {
		for (int i = 0; i < 400 && ShadowDialog.getShownDialogs().size() < count; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowDialog.getShownDialogs();
	}

	private static void click(Dialog dialog, int button) {
		((AlertDialog) dialog).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String message(Dialog dialog) {
		return shadowOf((AlertDialog) dialog).getMessage().toString();
	}

	/** Launches the app with its splash at the step before the main logo and presses Start. */
	private static SDLMainActivity pressStart() {
		new GameSettings(RuntimeEnvironment.getApplication()).setSplashState(SDLMainActivity.SHOW_BLUNT_LOGO);
		SDLMainActivity main = Robolectric.buildActivity(SDLMainActivity.class).setup().get();
		main.findViewById(R.id.btnStart).performClick();
		return main;
	}

	@Test
	public void startYesDownloadsAndUnpacksEveryClipThenOkOpensTheMenu() throws Exception {
		Device.setUp();
		SDLMainActivity main = pressStart();
		click(dialogs(1).get(0), DialogInterface.BUTTON_POSITIVE);
		SDLDownloadResActivity download = Robolectric.buildActivity(SDLDownloadResActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();

		Dialog complete = dialogs(3).get(2); // after the question and the progress dialog
		assertEquals(download.getString(R.string.download_complete_dialog_text), message(complete));
		assertEquals(30 * 1024 * 1024, download.pbarDialog.getMax()); // one part listed
		assertTrue(download.pbarDialog.getProgress() > 0);
		assertNotEquals("", new GameSettings(download).getUserId()); // the id authorize issued
		for (String name : SDLConstants.videoFileNames) {
			assertArrayEquals(name.getBytes(), Files.readAllBytes(new File(Device.clipFolder(), name + ".m4v").toPath()));
		}
		// the clips, the pad, .hash and .nomedia: the parts were deleted
		assertEquals(SDLConstants.VIDEO_FILES_COUNT + 3, Device.clipFolder().list().length);

		click(complete, DialogInterface.BUTTON_NEUTRAL);
		Intent menu = shadowOf(download).getNextStartedActivity();
		assertEquals(SDLMenuActivity.class.getName(), menu.getComponent().getClassName());
		assertTrue(menu.getBooleanExtra(SDLMenuActivity.WITHOUT_CURTAINS, false));

		main = pressStart();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(SDLMenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aStoredUserIdSkipsAuthorizeAndTheServersErroTextIsShownThenOkCloses() throws Exception {
		Device.setUp();
		new GameSettings(RuntimeEnvironment.getApplication()).setUserId("nobody"); // never issued by the server
		SDLDownloadResActivity download = Robolectric.buildActivity(SDLDownloadResActivity.class).setup().get();

		Dialog error = dialogs(3).get(1); // the worker shows the generic error after it
		assertEquals("Unknown user id nobody", message(error));
		assertEquals("", new GameSettings(download).getUserId()); // so the next try authorizes
		click(error, DialogInterface.BUTTON_NEUTRAL);
		assertTrue(download.isFinishing());
	}

	@Test
	public void aPartThatCannotBeTakenFailsTheDownload() throws Exception {
		Device.setUp();
		new File(Device.clipFolder(), "resources.z00").mkdirs(); // a folder where the part goes
		SDLDownloadResActivity download = Robolectric.buildActivity(SDLDownloadResActivity.class).setup().get();

		assertNotEquals(download.getString(R.string.download_complete_dialog_text), message(dialogs(2).get(1)));
	}

	@Test
	public void storageNotMountedOrTooLittleFreeSpaceShowsItsMessage() throws Exception {
		Device.setUp();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		Robolectric.buildActivity(SDLDownloadResActivity.class).setup();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.download_error_nosd_text),
				message(dialogs(3).get(1)));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 64 MiB free, twice maxFileLength (33 MiB) is needed
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 14, 1 << 14);
		Robolectric.buildActivity(SDLDownloadResActivity.class).setup();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.not_enough_sdcard_free_space),
				message(dialogs(6).get(4)));
	}
}
