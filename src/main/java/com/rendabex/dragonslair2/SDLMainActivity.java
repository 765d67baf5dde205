/*
 * Runs the game's startup sequence. It first checks a device hash file on external storage, then
 * steps through the splash screens and shows the main logo with its start button. The splash
 * screens are intro text, two logos and an intro video played by another activity, and each step
 * is driven by splash_state and a delayed-message handler. Pressing start either asks to download
 * missing video files or closes the curtains and opens the menu. The current splash step is saved
 * in GameSettings, so a relaunch resumes where it left off. isPaused and doSplashRotate decide
 * whether a pending handler message advances the sequence.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Arrays;

import unnamed.banner_2;

public class SDLMainActivity extends Activity implements SDLConstants {
	private static final String TAG = "SDLMainActivity";

	/**
	 * Delay in milliseconds before each text or logo screen advances to the next step.
	 */
	private static final long SPLASH_SLEEP_TIME = 1500;
	/**
	 * Values of splash_state; rotateSplash increments first and then shows the matching screen, so
	 * a state of -1 leads to the intro text.
	 */
	public static final int SHOW_INTRO_TEXT = 0;
	public static final int SHOW_DL_LOGO_SPLASH = 1;
	public static final int SHOW_DLLLC_LOGO_SPLASH = 2;
	public static final int SHOW_BLUNT_LOGO = 3;
	public static final int SHOW_MAIN_LOGO = 4;
	public static final int CLOSE_ANIMATION = 5;
	/**
	 * Request code for the video activity, matched in onActivityResult.
	 */
	public static final int IS_VIDEO_STOPPED = 1;

	/**
	 * Each message calls rotateSplash; sleep drops any earlier pending message, so at most one
	 * step is queued.
	 */
	private SplashRotateHandler srHandler = new SplashRotateHandler();
	// fixed salt used when generating the device hash
	final String IMEIExtra = "dragonslair2";
	/**
	 * Given only to the left curtain and only when closing, so that curtain's finish message is
	 * the one that opens the menu.
	 */
	final EventHandler callbackHandler = new EventHandler();
	Class<?>[] paramTypes = { Integer.TYPE, Integer.TYPE };
	Method overrideTransition = null;
	Activity instance = null;

	private Intent downloadIntent;
	private Intent menuIntent;
	private GameSettings gameSettings;

	Curtain leftCurtain = null;
	Curtain rightCurtain = null;

	SurfaceView surface = null;
	SurfaceHolder holder = null;
	private BroadcastReceiver mReceiver = null;

	/**
	 * Measured by getHeight and rounded up to even; a value of 2 for both means the two reference
	 * views sat at one point, which is treated as "not measured".
	 */
	int height;
	int width;
	int halfwidth;
	private boolean isPaused = false;
	/**
	 * Starts at -1 before any screen is shown; onCreate and onResume reload it from GameSettings.
	 */
	private int splash_state = -1;
	/**
	 * When false, rotateSplash re-polls every 500 ms without advancing.
	 */
	private boolean doSplashRotate = true;

	Class<?> myTarget;

	/**
	 * Needs the main logo layout to be set, because getHeight looks up its views to size both
	 * curtains.
	 */
	private void InitCurtain() {
		getHeight();
		leftCurtain = new Curtain(this, null, 0, 0, R.drawable.leftscroll,
				Curtain.LEFT_CURTAIN, width, height);
		rightCurtain = new Curtain(this, null, width, halfwidth,
				R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, width, height);
	}

	private void animateCurtains() {
		leftCurtain.startSlide();
		rightCurtain.startSlide();
	}

	/**
	 * Acts only on messages whose data bundle has animationFinished set; the empty messages sent
	 * by its own sleep do nothing.
	 */
	class EventHandler extends Handler {
		public EventHandler() {
			super();
		}

		@Override
		public void handleMessage(Message msg) {
			Bundle b = msg.getData();
			if (b.getBoolean(MSG_ANIMATION_FINISHED)) {
				animationFinished();
			}
		}

		public void sleep(long delay) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delay);
		}
	}

	/**
	 * Any message, whatever its content, runs one rotateSplash step on the thread that created
	 * this handler.
	 */
	class SplashRotateHandler extends Handler {
		public SplashRotateHandler() {
			super();
		}

		@Override
		public void handleMessage(Message msg) {
			rotateSplash();
		}

		public void sleep(long delay) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delay);
		}
	}

	/**
	 * Returns 0 if the stored hash matches or a new one was written, -1 on a mismatch, when the
	 * directory can't be made or when writing fails, and -2 when storage is not mounted, after
	 * showing the exit dialog.
	 */
	private int checkHacked() {
		int result = 0;
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			String path = Environment.getExternalStorageDirectory()
					+ getString(R.string.storage_directory);

			File dir = new File(path);

			// If the path exists but is a plain file, mkdirs fails and the result is -1.
			if ((!dir.exists() || !dir.isDirectory()) && !dir.mkdirs()) {
				result = -1;
			} else {
				String model = android.os.Build.MODEL;
				String manufacturer = android.os.Build.MANUFACTURER;

				if (manufacturer == null || manufacturer == "") {
					manufacturer = "--";
				}

				if (model == null || model == "") {
					model = "--";
				}

				// The hash file name is the storage directory path with ".hash" appended.
				File file = new File(path + ".hash");

				if (file.exists() && file.isFile()) {
					boolean gotHash;
					InputStream ins = null;
					byte[] hash = new byte[(int) file.length()];
					TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
					try {
						ins = new FileInputStream(file);
						ins.read(hash);
						ins.close();

						// The MD5 covers the salt, manufacturer and model, plus the device id in
						// the first branch, and the stored bytes must equal it exactly.
						MessageDigest digest = MessageDigest.getInstance("MD5");
						digest.reset();

						String id = telephonyManager.getDeviceId();

						if (id == telephonyManager.getDeviceId()) {
							digest.update((IMEIExtra + id + manufacturer + model)
									.getBytes());
						} else {
							digest.update((IMEIExtra + manufacturer + model)
									.getBytes());
						}

						if (Arrays.equals(digest.digest(), hash)) {
							result = 0;
						} else {
							result = -1;
						}

						gotHash = true;
					} catch (Exception e) {
						gotHash = false;
					}

					// A readable hash file settles the result directly, whether it matches or not;
					// only a missing or unreadable file falls through to writing a new one.
					if (gotHash) {
						return result;
					} else {
						result = -1;
					}
				} else {
					result = -1;
				}

				// Overwrites the hash file; result becomes 0 only if the whole write completes,
				// and any exception leaves it at -1.
				OutputStream outs = null;
				try {
					outs = new FileOutputStream(file);
					TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

					MessageDigest digest = MessageDigest.getInstance("MD5");
					digest.reset();

					String id = telephonyManager.getDeviceId();

					if (id == telephonyManager.getDeviceId()) {
						digest.update((IMEIExtra + id + manufacturer + model)
								.getBytes());
					} else {
						digest.update((IMEIExtra + manufacturer + model)
								.getBytes());
					}
					outs.write(digest.digest());
					outs.close();
					result = 0;
				} catch (Exception e) {
				}
			}
		} else {
			// onCreate skips all setup for -2, and the dialog's OK button finishes the activity.
			result = -2;
			showDialogExit(getString(R.string.download_error_nosd_text));
		}

		return result;
	}

	/**
	 * Uses the opposite translations to the opening in rotateSplash; the callback on the left
	 * curtain triggers animationFinished when it ends.
	 */
	private void closeAnimation() {
		leftCurtain.setCallbackHandler(callbackHandler);
		leftCurtain.setTranslation(0, halfwidth);
		rightCurtain.setTranslation(width, halfwidth);
		animateCurtains();
	}

	/**
	 * Size is the screen distance between logoBg and bottomRight plus one, rounded up to even: 479
	 * becomes 480, while 480 stays 480 since the added one is masked off.
	 */
	private void getHeight() {
		int[] topxy = new int[2];
		findViewById(R.id.logoBg).getLocationOnScreen(topxy);
		int _toph = topxy[1];
		int[] bottomxy = new int[2];
		findViewById(R.id.bottomRight).getLocationOnScreen(bottomxy);
		int _bottomh = bottomxy[1];
		height = _bottomh - _toph + 1;
		width = bottomxy[0] - topxy[0] + 1;
		height += 1;
		height &= 0xFFFE;
		width += 1;
		width &= 0xFFFE;
		halfwidth = width / 2;
	}

	/**
	 * A result of 1 resumes rotation after 50 ms, moving from the main logo to CLOSE_ANIMATION. A
	 * result of -1 means some videos are missing, and -2 means none are present or the folder is
	 * unusable, so each shows its own download prompt once the main logo shows.
	 */
	private void processClick() {
		Log.i("SDLMainActivity", "processClick()");
		int resReady = checkIfResExist();
		if (resReady == 1) {
			isPaused = false;
			doSplashRotate = true;
			srHandler.sleep(50);
			Log.i("SDLMainActivity", "srHandler.sleep(50);");

		} else if (splash_state != SHOW_MAIN_LOGO) {
			// The download prompt is sized from the main logo screen, so it waits for it.
		} else if (resReady == -1) {
			showDownloadDialog(getString(R.string.download_continue_dialog_text));
		} else if (resReady == -2) {
			showDownloadDialog(getString(R.string.download_dialog_text));
		}
	}

	/**
	 * Saves the state before incrementing, and only below 4. For example, moving from 1 to 2
	 * stores 1, so a relaunch increments back to 2 and shows the same screen again.
	 */
	private void rotateSplash() {
		if (isPaused)
			return;

		if (!doSplashRotate) {
			srHandler.sleep(500);
			return;
		}

		if (splash_state < SHOW_MAIN_LOGO) {
			gameSettings.setSplashState(splash_state);
		}

		splash_state++;

		// On that model the video step is skipped, going from 2 straight to the main logo.
		if ("SPH-D600".equalsIgnoreCase(android.os.Build.MODEL)
				&& splash_state == SHOW_BLUNT_LOGO) {
			splash_state++;
		}

		if (splash_state == SHOW_INTRO_TEXT) {
			setContentView(R.layout.l_introtext); // shows introductionary text
			srHandler.sleep(SPLASH_SLEEP_TIME);
		} else if (splash_state == SHOW_DL_LOGO_SPLASH) {
			setContentView(R.layout.l_dl_logo);
			srHandler.sleep(SPLASH_SLEEP_TIME);
		} else if (splash_state == SHOW_DLLLC_LOGO_SPLASH) { // rotates just
																// DL/LLC logos
			setContentView(R.layout.l_dl_llc_logo);
			srHandler.sleep(SPLASH_SLEEP_TIME);
		} else if (splash_state == SHOW_BLUNT_LOGO) { // shows the
														// introductionary movie
			doSplashRotate = false;
			Intent videoPlayer = new Intent(this, DLMediaPlayer.class);
			videoPlayer.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			videoPlayer.setData(Uri.parse("android.resource://com.rendabex.dragonslair2/2131034116"));
			startActivityForResult(videoPlayer, IS_VIDEO_STOPPED);
		} else if (splash_state == SHOW_MAIN_LOGO) { // shows the logo with
														// START button
			if (AudioPlayer.getState() != AudioPlayer.PLAYED)
				AudioPlayer.initAudio(this);

			setContentView(R.layout.l_main_logo); // shows
			// start
			// button
			ImageButton btnStart = (ImageButton) findViewById(R.id.btnStart);

			// Create new intent object
			downloadIntent = new Intent(this, SDLDownloadResActivity.class);
			downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			AudioPlayer.play();
			if (btnStart != null) {
				btnStart.setOnClickListener(startClickListener);
				btnStart.setOnKeyListener(dlKeyListener);
				btnStart.requestFocus();
			}

			// With a saved game, a notice dialog replaces the opening curtain animation.
			GameSettings _settings = new GameSettings(this);

			if (_settings.isGameSaved()) {
				showGameSavedDialog();
			} else {
				// The curtains are sized from the laid-out logo views, so they are built once the
				// layout pass that follows setContentView is done.
				findViewById(R.id.logoBg).post(new Runnable() {
					public void run() {
						InitCurtain();
						leftCurtain.setCallbackHandler(null);
						leftCurtain.setTranslation(halfwidth, 0);
						rightCurtain.setTranslation(halfwidth, width);
						animateCurtains();
					}
				});
			}
		} else if (splash_state == CLOSE_ANIMATION) {
			InitCurtain();
			closeAnimation();
			doSplashRotate = false;
		}
	}

	/**
	 * Consumes only the key-down of DPAD center or U, so the matching key-up passes on.
	 */
	View.OnKeyListener dlKeyListener = new View.OnKeyListener() {
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			boolean res = false;

			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_U:
				int action = event.getAction();

				if (action == KeyEvent.ACTION_DOWN) {
					processClick();
					res = true;
				}
				break;
			default:
				break;
			}
			return res;
		}
	};

	View.OnClickListener startClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			Log.i("SDLMainActivity", "OnClickListener()");
			processClick();
			// Focus goes to the layout and then back to the button, so the button holds focus
			// afterwards.
			View viewR = findViewById(R.id.RelativeMainLayout);
			if (viewR != null) {
				viewR.requestFocus();
			}
			ImageButton button = (ImageButton) findViewById(R.id.btnStart);
			if (button != null) {
				button.requestFocus();
			}
		}
	};

	/**
	 * The single OK button closes the activity.
	 */
	private void showDialogExit(String exStr) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(exStr).setNeutralButton(R.string.button_ok,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						finish();
						try {
							overrideTransition.invoke(instance, 0, 0);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

		AlertDialog alert = builder.create();
		alert.setTitle(R.string.download_error_dialog_title);
		alert.show();
	}

	/**
	 * Resets the stored splash state so the next launch starts from the intro text.
	 */
	private void showErrorDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setNeutralButton(R.string.button_no,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						gameSettings.setSplashState(-1);
						dialog.cancel();
						finish();
					}
				});
		AlertDialog alert1 = builder.create();
		alert1.setTitle(R.string.download_error_dialog_title);
		alert1.show();
	}

	/**
	 * Yes checks the files again: if they are now present, the splash continues. Otherwise the
	 * measured size is passed to the download activity, audio is released and this activity
	 * closes. No resets the stored state and exits.
	 */
	private void showDownloadDialog(String exStr) {
		getHeight();
		GameSettings.needShowSavedDialog = false;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(exStr);

		builder.setPositiveButton(R.string.button_yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						gameSettings.setSplashState(-1);
						int resReady = checkIfResExist();
						if (resReady == 1) {
							rotateSplash();
						} else {
							// Falls back to the window's visible frame when the layout size was
							// not measured; below API 9 the top is forced to 0, so height runs to
							// the frame bottom.
							if (height == 2 && width == 2) {
								Rect rectgle = new Rect();
								Window window = getWindow();
								window.getDecorView().getWindowVisibleDisplayFrame(
										rectgle);
								if (Build.VERSION.SDK_INT < 9) {
									rectgle.top = 0;
								}
								height = rectgle.bottom - rectgle.top;
								width = rectgle.right - rectgle.left;

							}
							downloadIntent.putExtra("availableHeight", height);
							downloadIntent.putExtra("availableWidth", width);
							startActivity(downloadIntent);
							try {
								overrideTransition.invoke(instance, 0, 0);
							} catch (Exception e) {
								e.printStackTrace();
							}
							AudioPlayer.stop();
							AudioPlayer.release();
							finish();
						}
					}
				});

		builder.setNegativeButton(R.string.button_no,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						gameSettings.setSplashState(-1);
						AudioPlayer.stop();
						AudioPlayer.release();
						dialog.cancel();
						finish();
					}

				});
		AlertDialog alert = builder.create();
		alert.setTitle(R.string.download_dialog_title);
		alert.show();
	}

	/**
	 * Kept so the saved-game notice appears at most once per activity instance; it is never
	 * cleared.
	 */
	AlertDialog _alert = null;

	private void showGameSavedDialog() {
		if (_alert != null)
			return;
		GameSettings.needShowSavedDialog = false;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.game_in_progress_text)
				.setNeutralButton(R.string.button_ok,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});

		_alert = builder.create();
		_alert.setTitle(R.string.game_in_progress_title);

		_alert.show();
	}

	/**
	 * Runs when the closing curtain reports completion. It resets the stored state so the next
	 * launch replays the splash, then passes the size, falling back to the window frame, to the
	 * menu.
	 */
	public void animationFinished() {
		gameSettings.setSplashState(-1);

		AudioPlayer.disablePause();

		if (height == 2 && width == 2) {
			Rect rectgle = new Rect();
			Window window = getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
			if (Build.VERSION.SDK_INT < 9) {
				rectgle.top = 0;
			}
			height = rectgle.bottom - rectgle.top;
			width = rectgle.right - rectgle.left;
		}
		menuIntent = new Intent(this, SDLMenuActivity.class);
		menuIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		menuIntent.putExtra("availableHeight", height);
		menuIntent.putExtra("availableWidth", width);
		startActivity(menuIntent);
		finish();
		try {
			overrideTransition.invoke(instance, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns -2 if the folder is missing or has fewer than two entries, -1 if any name in
	 * videoFileNames lacks a matching ".m4v" file, and 1 otherwise. A missing card only shows a
	 * dialog; the folder check still runs.
	 */
	public int checkIfResExist() {
		int result = -2;

		String state = Environment.getExternalStorageState();
		if (!Environment.MEDIA_MOUNTED.equals(state)) {
			showErrorDialog(getString(R.string.no_sdcard));
		}

		String path = Environment.getExternalStorageDirectory()
				+ getString(R.string.storage_directory);

		File dir = new File(path);
		if (dir.exists() && dir.isDirectory()) {
			String[] children = dir.list();
			if (children != null && children.length >= 2) {
				Arrays.sort(children);
				for (String check : videoFileNames) {
					// The earlier sort is needed because binarySearch needs sorted input; a
					// negative result means the name was not found.
					if (0 > Arrays.binarySearch(children, check + ".m4v"))
						return -1;
				}

				result = 1;
			}
		}

		return result;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case IS_VIDEO_STOPPED:
			if (resultCode == RESULT_OK) {
				doSplashRotate = true;
				rotateSplash();
			} else if (resultCode == RESULT_CANCELED) {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		banner_2.showBanner(this);

		super.onCreate(savedInstanceState);

		instance = this;
		try {
			myTarget = Class.forName("android.app.Activity");
			overrideTransition = myTarget.getDeclaredMethod("overridePendingTransition", paramTypes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.getWindow().setWindowAnimations(
				android.R.style.Animation_Activity);
		int hacked = checkHacked();
		if (hacked == -1) {
			showDialogExit(getString(R.string.hack_msg));
		} else if (hacked != -2) {
			gameSettings = new GameSettings(this);

			if (gameSettings.getCompatibilityOn()) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			} else {
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}

			splash_state = gameSettings.getSplashState();
			rotateSplash();

			CurtainBitmaps.getInstance(this);

			// Listens for screen-off and user-present broadcasts through ScreenReceiver.
			IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
			filter.addAction("android.intent.action.USER_PRESENT");

			mReceiver = new ScreenReceiver();
			registerReceiver(mReceiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(TAG, "onKeyDown::keyCode = " + keyCode);
		boolean ret = false;
		if (Build.VERSION.SDK_INT < 10000) {
			if (event.getRepeatCount() == 0) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					// gameSettings is not made when the start checks fail.
					if (gameSettings != null)
						gameSettings.setSplashState(-1);
					finish();
					System.exit(0);
					ret = true;
				}
				if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
						|| keyCode == KeyEvent.KEYCODE_U) {
					processClick();
					ret = true;
				}
			}
		}

		return ret;
	}

	@Override
	protected void onPause() {
		if (splash_state != SHOW_BLUNT_LOGO) {
			Log.d(TAG, "onPause():" + splash_state);
			srHandler.sleep(100);
			isPaused = true;
			doSplashRotate = false;
		}
		super.onPause();
		AudioPlayer.destroyPlayer();
	}

	@Override
	protected void onResume() {
		AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		if (mAudioManager.isMusicActive()) {
			Log.d("music", "music is active");
			if (Build.VERSION.SDK_INT >= 8) {
				try {
					mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
							AudioManager.AUDIOFOCUS_GAIN);
				} catch (Exception e) {
					Log.e("music", "couldn't stop music");

				}
			}
		}
		// After a failed start check there is no gameSettings, and the splash stays stopped.
		if (isPaused && splash_state != SHOW_MAIN_LOGO && gameSettings != null) {
			Log.d(TAG, "onResume():" + splash_state);
			isPaused = false;
			doSplashRotate = true;

			splash_state = gameSettings.getSplashState();
			rotateSplash();
		}
		if (splash_state == SHOW_MAIN_LOGO) {
			View view = findViewById(R.id.RelativeMainLayout);
			if (view != null) {
				view.requestFocus();
				Log.i("SDLMainActivity", "onResume() setting main focus");
			}
			ImageButton button = (ImageButton) findViewById(R.id.btnStart);
			if (button != null) {
				button.requestFocus();
				Log.i("SDLMainActivity", "onResume() setting button focus");
			}
		}
		super.onResume();

		if (splash_state >= SHOW_MAIN_LOGO
				&& AudioPlayer.getState() == -1) {
			AudioPlayer.initAudio(this);
			AudioPlayer.play();
		}

	}

	/**
	 * Returning false keeps the search key from opening search.
	 */
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d(TAG, "onTouchEvent::event = " + event.getAction());
		boolean ret = false;
		if (splash_state == SHOW_MAIN_LOGO && event.getAction() == MotionEvent.ACTION_DOWN) {
			Log.d(TAG, "View was touched!");
			ret = true;
		}
		return ret;
	}
}
