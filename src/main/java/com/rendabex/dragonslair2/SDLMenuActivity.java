/*
 * Runs the game's main menu screen: it wires the menu buttons, measures the usable screen area,
 * and starts the other screens with a curtain animation between them. Play and Trailer start their
 * activities at once from processClick. Instructions, Options, About, Other Games and Store first
 * run the closing curtain animation, and animationFinished then launches the target chosen by
 * lastClickedView. blockInput and the listener swap in blockClicks and allowClicks keep a second
 * tap from firing while a transition runs. onResume re-enables clicks and either shows a pending
 * startup dialog or opens the curtains.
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
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

@SuppressWarnings("rawtypes")
public class SDLMenuActivity extends DLActivity implements
		SDLConstants {

	/**
	 * Receives the message a curtain posts when its animation ends and routes it to
	 * animationFinished on the main thread.
	 */
	final EventHandler callbackHandler = new EventHandler();
	SurfaceView surface = null;
	SurfaceHolder holder = null;
	
	/**
	 * Intent extra key; when the launching intent sets it to true, the first onResume skips the
	 * opening curtain animation.
	 */
	public static String WITHOUT_CURTAINS = "DL_WITHOUT_CURTAINS";

	/**
	 * Parameter signature of Activity.overridePendingTransition(int, int), used for the reflective
	 * lookup in onCreate.
	 */
	Class paramTypes[] = { int.class, int.class };
	/**
	 * Stays null if the lookup in onCreate fails; every invoke is wrapped in catch (Exception), so
	 * a failed lookup only logs a stack trace at each use.
	 */
	Method overrideTransition = null;

	private final static String TAG = "TestMenuActivity";
	Activity instance = null;

	View btnTrailer;
	View btnPlayGame;
	View btnInstructions;
	View btnOptions;
	View btnAbout;
	View btnOtherGames;
	View btnVisitStore;
	View btnInvis;
	
	Curtain leftCurtain = null;
	Curtain rightCurtain = null;

	GameSettings gameSettings = null;

	RelativeLayout mLayout = null;

	Intent playMenuIntent;
	Intent openInstructions;
	Intent openOptions;
	Intent openAbout;
	Intent openTrailer;
	Intent openOtherGames;
	Intent openVisitStore;

	/**
	 * Usable window size, taken from the launching intent or measured by getHeight; halfwidth is
	 * always width / 2.
	 */
	int width;
	int halfwidth;
	int height;
	/**
	 * Set only when the launching intent carried no availableHeight, so getHeight measures the
	 * window again on every call.
	 */
	boolean needHeight = false;
	/**
	 * While true, processClick ignores every click; it is set when a transition starts and cleared
	 * once the curtains have opened or a dialog is shown.
	 */
	boolean blockInput = true;
	/**
	 * Separates the end of an opening animation from the end of a closing one in
	 * animationFinished.
	 */
	boolean openingCurtains = false;
	
	private BroadcastReceiver mReceiver = null;

	private boolean playOpenAnimation = true;
	/**
	 * Set only by the trailer button; it makes the next onResume build 2x2 curtains and the next
	 * opening finish rebuild them at full size.
	 */
	private boolean playOpenAnimationToRefreshScreen = false;

	Class myTarget;

	/**
	 * Acts on ACTION_DOWN and returns processClick's false so the view still sees the press; every
	 * later action returns true, consuming it, so the view's own onTouchEvent never gets ACTION_UP
	 * and touches never reach clickListener.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				return processClick(v);
			}
			return true;

		}
	};
	/**
	 * Handles clicks that do not come from this touch listener, such as those made with keys.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
	    @Override
		public void onClick(View v) {
	    	processClick(v);
	    }
	};
	
	/**
	 * Reattaches the listeners removed by blockClicks; onResume calls it each time the menu comes
	 * back to the front.
	 */
	private void allowClicks() {
		Log.d(TAG, "allowClicks");
		btnTrailer.setOnClickListener(clickListener);
		btnTrailer.setOnTouchListener(touchListener);
		btnPlayGame.setOnClickListener(clickListener);
		btnPlayGame.setOnTouchListener(touchListener);
		btnInstructions.setOnClickListener(clickListener);
		btnInstructions.setOnTouchListener(touchListener);
		btnOptions.setOnClickListener(clickListener);
		btnOptions.setOnTouchListener(touchListener);
		btnAbout.setOnClickListener(clickListener);
		btnAbout.setOnTouchListener(touchListener);
		btnOtherGames.setOnClickListener(clickListener);
		btnOtherGames.setOnTouchListener(touchListener);
		btnVisitStore.setOnClickListener(clickListener);
		btnVisitStore.setOnTouchListener(touchListener);
	}

	private void blockClicks() {
		Log.d(TAG, "blockClicks");
		btnTrailer.setOnClickListener(null);
		btnTrailer.setOnTouchListener(null);
		btnPlayGame.setOnClickListener(null);
		btnPlayGame.setOnTouchListener(null);
		btnInstructions.setOnClickListener(null);
		btnInstructions.setOnTouchListener(null);
		btnOptions.setOnClickListener(null);
		btnOptions.setOnTouchListener(null);
		btnAbout.setOnClickListener(null);
		btnAbout.setOnTouchListener(null);
		btnOtherGames.setOnClickListener(null);
		btnOtherGames.setOnTouchListener(null);
		btnVisitStore.setOnClickListener(null);
		btnVisitStore.setOnTouchListener(null);
	}
	
	private View lastClickedView = null;
	/**
	 * Return value is always false. Play and Trailer launch their activity immediately; every
	 * other button only starts closeAnimation, and the launch happens later in animationFinished,
	 * which reads lastClickedView.
	 */
	private boolean processClick(View v) {
		if (blockInput) {
			Log.d(TAG, "processClick blocked");
			return false;
		}
		Log.d(TAG, "click");
		lastClickedView = v;
		if (v == btnPlayGame) {
			AudioPlayer.disablePause();
			// getHeight refreshes width and height only when needHeight is set; otherwise the
			// values from the launching intent are passed on unchanged.
			getHeight();
			playMenuIntent.putExtra("availableHeight", height);
			playMenuIntent.putExtra("availableWidth", width);
			blockInput = true;
			blockClicks();
			startActivity(playMenuIntent);
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return false;
		} else if (v == btnInstructions) {
			blockInput = true;
			closeAnimation();
			return false;
		} else if (v == btnOptions) {
			blockInput = true;
			Log.d(TAG, "options: closing");
			closeAnimation();
			return false;
		} else if (v == btnAbout) {
			blockInput = true;
			closeAnimation();
			return false;
		} else if (v == btnTrailer) {
			getHeight();
			openTrailer.putExtra("availableHeight", height);
			openTrailer.putExtra("availableWidth", width);
			blockInput = true;
			blockClicks();
			// Both flags make the return from the trailer play the opening animation with the 2x2
			// curtains built in onResume.
			playOpenAnimation = true;
			playOpenAnimationToRefreshScreen = true;
			startActivity(openTrailer);
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return false;
		} else if (v == btnOtherGames) {
			blockInput = true;
			closeAnimation();
			return false;
		} else if (v == btnVisitStore) {
			blockInput = true;
			closeAnimation();
			return false;
		}
		return false;
	}
			
	/**
	 * Builds the curtain pair once and reuses it; with width 480 the right curtain gets 480 and
	 * 240 as its start arguments.
	 */
	private void InitCurtain() {
		if (leftCurtain == null) {
			getHeight();

			leftCurtain = new Curtain(this, null, 0, 0, R.drawable.leftscroll,
					Curtain.LEFT_CURTAIN, width, height);
			rightCurtain = new Curtain(this, null, width, halfwidth,
					R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, width, height);
		}
	}

	/**
	 * Example: a visible frame of (0, 24, 480, 800) gives height 776, width 480, halfwidth 240.
	 * Before Gingerbread, top is forced to 0, so the same frame gives height 800.
	 */
	private void getHeight() {

		if (needHeight) {
			Rect rect = new Rect();
			Window win = getWindow();
			win.getDecorView().getWindowVisibleDisplayFrame(rect);

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				rect.top = 0;
			}

			height = rect.bottom - rect.top;
			width = rect.right - rect.left;
			halfwidth = width / 2;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
	    filter.addAction(Intent.ACTION_USER_PRESENT);
	    mReceiver = new ScreenReceiver();
	    registerReceiver(mReceiver, filter);
	    
		getWindow().setWindowAnimations(android.R.style.Animation_Activity);
		setContentView(R.layout.rel_mainmenu);

		// -1 marks a missing extra. halfwidth is computed here from the passed width and
		// recomputed by getHeight when the height has to be measured.
		height = getIntent().getIntExtra("availableHeight", -1);
		width = getIntent().getIntExtra("availableWidth", -1);
		halfwidth = width / 2;

		if (height == -1) {
			needHeight = true;
			getHeight();
		}

		gameSettings = new GameSettings(this);
		// Compatibility mode keeps the status bar visible; otherwise the window is fullscreen, and
		// getHeight measures whichever frame results.
		if (gameSettings.getCompatibilityOn()) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		btnTrailer = findViewById(R.id.btnTrailer);
		btnTrailer.setOnClickListener(clickListener);
		btnTrailer.setOnTouchListener(touchListener);

		// Each target intent is built once here and reused; the size extras are put on it right
		// before each launch.
		openTrailer = new Intent(this, SDLTrailerActivity.class);
		openTrailer.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		btnPlayGame = findViewById(R.id.btnPlayGame);
		btnPlayGame.setOnClickListener(clickListener);
		btnPlayGame.setOnTouchListener(touchListener);
		
		playMenuIntent = new Intent(this, SDLPlayMenuActivity.class);
		playMenuIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		btnInstructions = findViewById(R.id.btnInstruct);
		btnInstructions.setOnClickListener(clickListener);
		btnInstructions.setOnTouchListener(touchListener);
		
		openInstructions = new Intent(this, SDLInstuctMenuActivity.class);
		openInstructions.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		btnOptions = findViewById(R.id.btnOptions);
		btnOptions.setOnClickListener(clickListener);
		btnOptions.setOnTouchListener(touchListener);

		openOptions = new Intent(this, SDLOptionsActivity.class);
		openOptions.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		btnAbout = findViewById(R.id.AboutContainer).findViewById(R.id.btnAbout);
		btnAbout.setOnClickListener(clickListener);
		btnAbout.setOnTouchListener(touchListener);
		
		openAbout = new Intent(this, SDLAboutActivity.class);
		openAbout.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

		btnOtherGames = findViewById(R.id.MoreGamesContainer).findViewById(R.id.btnOtherGames);
		btnOtherGames.setOnClickListener(clickListener);
		btnOtherGames.setOnTouchListener(touchListener);
		
		openOtherGames = new Intent(this, SDLBrowserActivity.class);
		openOtherGames.putExtra("URL", "http://games.example/android/games");
		openOtherGames.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		btnVisitStore = findViewById(R.id.StoreContainer).findViewById(R.id.btnStore);
		btnVisitStore.setOnClickListener(clickListener);
		btnVisitStore.setOnTouchListener(touchListener);
		
		openVisitStore = new Intent(this, SDLBrowserActivity.class);
		openVisitStore.putExtra("URL", "http://games.example/android/merchandise");
		openVisitStore.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		// The curtain flag is honoured only when it is true; it is then removed from the intent so
		// it takes effect only once, even when the activity is made again.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getBoolean(WITHOUT_CURTAINS)) {
				playOpenAnimation = false;
				getIntent().removeExtra(WITHOUT_CURTAINS);
			}
 		}
		Log.d(TAG, "activity created at " + System.currentTimeMillis());
		
		// instance is the receiver of every reflective overridePendingTransition call.
		if (instance == null) {
			instance = this;
		}
		// overridePendingTransition is looked up and called through reflection
		try {
			myTarget = Class.forName("android.app.Activity");
			overrideTransition =
			    myTarget.getDeclaredMethod("overridePendingTransition", paramTypes);
			// Passing 0, 0 asks for no transition animation on this activity's entry.
			overrideTransition.invoke(instance, 0, 0);
		} catch (Exception e1) {
			e1.printStackTrace();
		} 
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);		
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        
        // Nulling the receiver keeps it from being unregistered twice.
        if (mReceiver != null) {
	        unregisterReceiver(mReceiver);
	        mReceiver = null;
        }
        
        AudioPlayer.destroyPlayer();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d(TAG, "onKeyDown(Menu)::keyCode = " + keyCode);
		// Back asks for confirmation. Yes finishes the activity and then ends the process with
		// System.exit(0); No just dismisses the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.exit_text).setCancelable(false)
					.setPositiveButton(R.string.button_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								try {
									overrideTransition.invoke(instance, 0, 0);
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								finish();
								System.exit(0);
							}
						})
					.setNegativeButton(R.string.button_no, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
					});
			AlertDialog alert = builder.create();
			alert.setTitle(R.string.exit_title);
			alert.show();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			finish();
			System.exit(0);
			return true;
		}
		return false;
	}

	class EventHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			if (bundle.getBoolean(MSG_ANIMATION_FINISHED)) {
				animationFinished();
			}
		}

		/**
		 * Replaces any pending message with code 0 by a delayed one. That message carries no
		 * animationFinished flag, so handleMessage does nothing with it.
		 */
		public void sleep(long delayMills) {
			removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMills);
		}
	}

	/**
	 * When the curtains have just opened, this re-enables input. When they have just closed, it
	 * launches the screen for lastClickedView with the current size extras and keeps input blocked
	 * until the next onResume.
	 */
	public void animationFinished() {
		if (openingCurtains) {
			// The 2x2 curtains used after the trailer are replaced here with full-size ones, so
			// the next closeAnimation uses correct sizes.
			if (playOpenAnimationToRefreshScreen) {
				playOpenAnimationToRefreshScreen = false;
				leftCurtain = new Curtain(this, null, 0, 0, R.drawable.leftscroll,
						Curtain.LEFT_CURTAIN, width, height);
				rightCurtain = new Curtain(this, null, width, halfwidth,
						R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, width, height);
			}
			openingCurtains = false;
			blockInput = false;
			Log.d(TAG, "curtains opened, allowing clicks, lastClickedView:" + lastClickedView);
		} else if (lastClickedView == btnInstructions) {
			AudioPlayer.disablePause();
			getHeight();
			openInstructions.putExtra("availableHeight", height);
			openInstructions.putExtra("availableWidth", width);
			blockInput = true;
			blockClicks();
			startActivity(openInstructions);
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if (lastClickedView == btnOptions) {
			AudioPlayer.disablePause();
			getHeight();
			openOptions.putExtra("availableHeight", height);
			openOptions.putExtra("availableWidth", width);
			Log.d(TAG, "starting options");
			blockInput = true;
			blockClicks();
			startActivity(openOptions);
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if (lastClickedView == btnAbout) {
			AudioPlayer.disablePause();
			getHeight();
			openAbout.putExtra("availableHeight", height);
			openAbout.putExtra("availableWidth", width);
			blockInput = true;
			blockClicks();
			startActivity(openAbout);
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if (lastClickedView == btnOtherGames) {
			getHeight();
			openOtherGames.putExtra("availableHeight", height);
			openOtherGames.putExtra("availableWidth", width);
			blockInput = true;
			blockClicks();
			startActivity(openOtherGames);
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if (lastClickedView == btnVisitStore) {
			getHeight();
			openVisitStore.putExtra("availableHeight", height);
			openVisitStore.putExtra("availableWidth", width);
			blockInput = true;
			blockClicks();
			startActivity(openVisitStore);
			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
    

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// If other music is playing, it requests permanent focus on the music stream with no
		// listener; audio focus exists only from Froyo on, hence the version check.
		AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		if (audio.isMusicActive()) {
			Log.d("music", "music is active");
		
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
				try {
					audio.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
				} catch (Exception e) {
					Log.e("music", "couldn't stop music");
				}
			}
		}
		
		allowClicks();
		Log.d(TAG, "onResume():playOpenAnimation" + playOpenAnimation);
		
		// The opening animation uses the reverse of the ranges closeAnimation uses: left from
		// halfwidth to 0, right from halfwidth to width.
		if (playOpenAnimation) {
			if (playOpenAnimationToRefreshScreen) {
				leftCurtain = new Curtain(this, null, 0, 0, R.drawable.leftscroll,
				Curtain.LEFT_CURTAIN, 2, 2);
				rightCurtain = new Curtain(this, null, width, halfwidth,
					R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, 2, 2);
			} else {
				InitCurtain();
			}
			leftCurtain.setTranslation(halfwidth, 0);
			rightCurtain.setTranslation(halfwidth, width);
		}

		// A pending no-SD dialog comes first, then the saved-game dialog, then the curtains. When
		// a dialog is shown, playOpenAnimation stays true, so the curtains open on a later resume
		// instead.
		if (GameSettings.needShowNoSDDialog) {
			blockInput = false;
			showNoSDDialog();
		} else if (gameSettings.isGameSaved() && GameSettings.needShowSavedDialog) {
			blockInput = false;
			showGameSavedDialog();
		} else if (playOpenAnimation) {
			animateCurtains();
			playOpenAnimation = false;
			openingCurtains = true;
		} else {
			blockInput = false;
		}
		
	}

	/**
	 * Setting playOpenAnimation means the curtains open again when this activity resumes after the
	 * launched screen returns.
	 */
	private void closeAnimation() {
		playOpenAnimation = true;
		InitCurtain();
		leftCurtain.setTranslation(0, halfwidth);
		rightCurtain.setTranslation(width, halfwidth);
		animateCurtains();
	}
	
	/**
	 * Only the left curtain gets the callback handler, so one completion message drives
	 * animationFinished for the pair.
	 */
	private void animateCurtains() {
		
		leftCurtain.setCallbackHandler(callbackHandler);

		leftCurtain.startSlide();
		rightCurtain.startSlide();

	}

	private void showGameSavedDialog() {
		// The static flag is cleared before showing, so the dialog appears once per flag set, not
		// once per resume.
		GameSettings.needShowSavedDialog = false;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.game_in_progress_text)
				.setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.setTitle(R.string.game_in_progress_title);
		alert.show();
	}

	private void showNoSDDialog() {
		GameSettings.needShowNoSDDialog = false;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.no_sdcard)
				.setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Chains to the saved-game dialog after OK when that notice is still
						// pending, because onResume shows only one dialog per pass.
						if (gameSettings.isGameSaved() && GameSettings.needShowSavedDialog) {
							GameSettings.needShowNoSDDialog = false;
							showGameSavedDialog();
						}
					}
				});
		AlertDialog alert = builder.create();
		alert.setTitle(R.string.no_sdcard_title);
		alert.show();
	}
}
