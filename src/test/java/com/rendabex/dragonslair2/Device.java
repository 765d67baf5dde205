package com.rendabex.dragonslair2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the phone's part in the tests: storage mounted with free space, the manifest's permissions
 * granted, and every clip and sound one second long to the media player.
 */
final class Device {
	static final int CLIP_MS = 1000;

	static void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET,
				Manifest.permission.WRITE_SETTINGS);
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
	}

	/** Lets time pass on the main looper. */
	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The clip folder on storage, as storage_directory names it. */
	static File clipFolder() {
		return new File(Environment.getExternalStorageDirectory(),
				RuntimeEnvironment.getApplication().getString(R.string.storage_directory));
	}

	/** Puts a placeholder clip on storage under each name that SDLConstants.videoFileNames lists. */
	static void putClips() throws IOException {
		clipFolder().mkdirs();
		for (String name : SDLConstants.videoFileNames) {
			try (FileOutputStream out = new FileOutputStream(new File(clipFolder(), name + ".m4v"))) {
				out.write(name.getBytes());
			}
		}
	}
}
