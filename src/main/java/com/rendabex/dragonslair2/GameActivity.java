/*
 * Runs one play session as a chain of video clips and judges the player's input against timed move
 * windows in each scene. Once the surface exists, playGame or playSavedGame builds the
 * GameSequence and queues the first clip name in startVideo. A background thread calls timerTick
 * about every 33 ms: it loads a queued clip into a new MediaPlayer, or compares the latest input
 * against the current MoveWindow. Input handlers and the timer thread share control, score, lives,
 * startVideo and currentPlayer. Clip endings go through movieFinished, which picks death clips,
 * the next scene or game over, and view updates reach the main thread as handler messages.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class GameActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener,
	MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
	MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
	SurfaceHolder.Callback, SDLConstants, Runnable {

	private static final String TAG = "GameActivity";
	public static final String GAME_MODE = "DL_GAME_MODE";
	private final int GAME_TICK_RATE = 30;
	

	/**
	 * True from a pause until unpauseGame; while set, timerTick does nothing, so no clip is loaded
	 * and no input is judged.
	 */
	private boolean gPaused;
	/**
	 * Set only when the launching intent passes -1 as the mode; with a saved game present it makes
	 * surfaceCreated resume instead of starting fresh.
	 */
	private boolean playContinue;	
	/**
	 * Added to the playback position in getFrameNumber so the scene's move windows, given in
	 * ticks, line up with the clip; read from the current scene when playback starts.
	 */
	private int tickOffset;
	private boolean playing;
	/**
	 * When false, timerTick judges nothing and hides the controls; the tutorial runs this way.
	 */
	private boolean interactive;
	private boolean showMoveHints;
	private int restartPoint;
	private boolean showScore = true;
	private boolean showLives = true;
	private boolean playBeeps;

	
	/**
	 * Latest input, written by touch and key handlers and read then reset to 1 (no input) by each
	 * timer tick, so a press is judged at most once: 2 sword, 3 up, 4 down, 5 left, 6 right.
	 */
	private int control = GameScene.CONTROL_STATE_NOTHING;
	private int lives;
	private int score;
	GameSettings.LivesCount livesCount;
	
	MoveWindow lastMoveWindow;
	/**
	 * The move the current window expects, or 0 after clearHighlightedMove; processClick compares
	 * against it to choose the right or wrong button image.
	 */
	protected int currentCorrectMove;

	

	AudioFX audioFX;
	GameSettings gameSettings;

	boolean _isHigh;

	/**
	 * Built together with the activity on the main thread, so handleMessage runs there; the timer
	 * thread posts all view changes through it.
	 */
	final EventHandler handler = new EventHandler();
	GameSequence gameSequence;
	
	private int currentLocale;
	GameSequence.LastSceneType lastScene;

	MediaPlayer currentPlayer;

	/**
	 * Clips to play, in order, after a failed move; movieFinished plays and removes the head one
	 * at a time before the game resumes.
	 */
	ArrayList<String> deathMovies;
	
	
	GameSettings.DragonsLairGameMode gameMode;
	private GameSettings.ControlsType controlsType;

	int width, height, halfwidth;

	View btnUp, btnDown, btnLeft, btnRight, btnSword, btnMenu, btnScreen;
	View lives0, lives1, lives2, lives3, lives4;
	
	@SuppressWarnings("rawtypes")
	Class[] paramTypes = { Integer.TYPE, Integer.TYPE };
	/**
	 * Found by reflection in onCreate and invoked with (0, 0) before each finish so the activity
	 * closes without a transition animation; any failure is only logged.
	 */
	Method overrideTransition = null;
	
	Class<?> myTarget;
	Activity instance = null;
	
	

	private SurfaceView mPreview;
	private SurfaceHolder holder;

	/**
	 * System screen-off timeout read in onCreate and written back in onDestroy; -1 means nothing
	 * was read, and then nothing is written back.
	 */
	private int screenTimeoutMillis = -1;
	int mycount = 0;
	
	/**
	 * Turns true on the first hardware key press and is never reset; after that, button images
	 * only change for hints when showMoveHints is on.
	 */
	private boolean acceptedDpadInput = false;
	
	/**
	 * Lets the center or U key count as a sword press while a button view holds focus; only
	 * ACTION_DOWN counts, so one press gives one input.
	 */
	View.OnKeyListener dlKeyListener = new View.OnKeyListener() {
		
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			
			boolean consumed = false;
			
			switch(keyCode) {
				case KeyEvent.KEYCODE_DPAD_CENTER:
				case KeyEvent.KEYCODE_U:
					
					if(event.getAction() == KeyEvent.ACTION_DOWN) {						
						dpadInput();						
						processClick(btnSword);						
						consumed = true;						
					}					
					break;				
			}
			
			return consumed;			
		}
	};
	
	/**
	 * The first key press also reveals the controls once.
	 */
	private void dpadInput() {
		if(!acceptedDpadInput) {
			acceptedDpadInput = true;
			showControls();
		}
	}
	
	
	/**
	 * Last score and lives pushed to storage and screen; -1 makes the first tick push both.
	 */
	private int oldScore = -1, oldLives = -1;

	/**
	 * Runs on the main thread from the handler. All five icons are cleared, then the switch enters
	 * at the life count and falls through to the end: lives = 3 lights lives2, lives3 and lives4.
	 * A count outside 1..5, such as 99, lights none.
	 */
	private void drawLives()
	{
		if (showLives)
		{
			lives0.setBackgroundDrawable(null);
			lives1.setBackgroundDrawable(null);
			lives2.setBackgroundDrawable(null);
			lives3.setBackgroundDrawable(null);
			lives4.setBackgroundDrawable(null);

			// cases fall through so that every remaining life is drawn
			switch (lives)
			{
			    case 5:
			    	lives0.setBackgroundResource(R.drawable.lives);
			    case 4:
			    	lives1.setBackgroundResource(R.drawable.lives);
			    case 3:
			    	lives2.setBackgroundResource(R.drawable.lives);
			    case 2:
			    	lives3.setBackgroundResource(R.drawable.lives);
			    case 1:
			    	lives4.setBackgroundResource(R.drawable.lives);
			
			}
		}
	}
	
	/**
	 * startVideo holds a name queued by playMovie for the timer thread to load and is cleared once
	 * a player is prepared; currentVideo is the name loaded now.
	 */
	String startVideo = null;
	String currentVideo = null;
	
	boolean threadRunning = false;

	/**
	 * A down touch registers input through processClick; an up touch restores the button's normal
	 * image for the chosen control size.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			boolean result = true;

			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				result = processClick(v);

			} else

			if (event.getAction() == MotionEvent.ACTION_UP)
			{

				if (v == btnUp) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_up);
					} else {
						v.setBackgroundResource(R.drawable.large_up);
					}
				} else if (v == btnDown) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_down);
					} else {
						v.setBackgroundResource(R.drawable.large_down);
					}
				} else if (v == btnLeft) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_left);
					} else {
						v.setBackgroundResource(R.drawable.large_left);
					}
				} else if (v == btnRight) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_right);
					} else {
						v.setBackgroundResource(R.drawable.large_right);
					}
				} else if (v == btnSword) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_sword);
					} else {
						v.setBackgroundResource(R.drawable.large_sword);
					}
				}

			}

			return result;
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate - start");
		super.onCreate(savedInstanceState);

		// Screen size handed over by the launching intent, -1 when absent.
		height = getIntent().getIntExtra("availableHeight", -1);
		width = getIntent().getIntExtra("availableWidth", -1);
		halfwidth = width / 2;

		gameSettings = new GameSettings(this);

		if (gameSettings.getCompatibilityOn()) {

			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} else {

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		String currentLanguage = getResources().getConfiguration().locale
				.toString();

		// The locale code is given to GameSequence.setLocale and picks the tutorial clip in
		// getFilePath: fr 1, de 2, it 3, es 4, anything else 0.
		if (currentLanguage.startsWith("de")) {
			currentLocale = LOCALE_DE;
		} else if (currentLanguage.startsWith("fr")) {
			currentLocale = LOCALE_FR;
		} else if (currentLanguage.startsWith("it")) {
			currentLocale = LOCALE_IT;
		} else if (currentLanguage.startsWith("es")) {
			currentLocale = LOCALE_ES;
		} else {
			currentLocale = LOCALE_EN;
		}

		playBeeps = false;

		// audioFX exists only when beeps are on; every use of it below is guarded by playBeeps.
		if (gameSettings.getMoveBeepsEnabled()) {
			playBeeps = true;
			audioFX = new AudioFX();
			audioFX.initAudioFX(this);
		}

		controlsType = gameSettings.getControlsType();

		// The layout depends on handedness and control size; all six layouts need the view ids
		// looked up below, since each lookup result is used without a null check.
		if (!gameSettings.getLeftHanded()) {
			if (controlsType == GameSettings.ControlsType.Small) {
				setContentView(R.layout.gl_small_left);
			} else if (controlsType == GameSettings.ControlsType.Medium) {
				setContentView(R.layout.gl_medium_left);
			} else if (controlsType == GameSettings.ControlsType.Large) {
				setContentView(R.layout.gl_large_left);
			}
		} else {
			if (controlsType == GameSettings.ControlsType.Small) {
				setContentView(R.layout.gl_small_right);
			} else if (controlsType == GameSettings.ControlsType.Medium) {
				setContentView(R.layout.gl_medium_right);
			} else if (controlsType == GameSettings.ControlsType.Large) {
				setContentView(R.layout.gl_large_right);
			}
		}

		Bundle extras = getIntent().getExtras();

		// -1 continues with the saved mode; 1 to 4 choose a fresh mode, and any other value leaves
		// gameMode null.
		switch (extras.getInt(GAME_MODE)) {
		case -1:
			playContinue = true;
			gameMode = gameSettings.getGameMode();
			break;
		case 1:
			gameMode = GameSettings.DragonsLairGameMode.DragonsLairGameModeOriginal;
			break;
		case 2:
			gameMode = GameSettings.DragonsLairGameMode.DragonsLairGameModeDirectorsCut;
			break;
		case 3:
			gameMode = GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie;
			break;
		case 4:
			gameMode = GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial;
			break;
		}


		mPreview = (SurfaceView) findViewById(R.id.SurfaceViewGame);
		holder = mPreview.getHolder();
		// The game is started from surfaceCreated, since each MediaPlayer needs this holder as its
		// display.
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
		// Movie-only mode hides and disables the play buttons and the score; a touch anywhere on
		// the screen ends the movie.
		if (gameMode != GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie) {
			btnUp = findViewById(R.id.btnMoveUp);
			btnUp.setOnTouchListener(touchListener);
			btnDown = findViewById(R.id.btnMoveDown);
			btnDown.setOnTouchListener(touchListener);
			btnLeft = findViewById(R.id.btnMoveLeft);
			btnLeft.setOnTouchListener(touchListener);
			btnRight = findViewById(R.id.btnMoveRight);
			btnRight.setOnTouchListener(touchListener);
			btnSword = findViewById(R.id.btnSword);
			btnSword.setOnTouchListener(touchListener);
			btnMenu = findViewById(R.id.btnMenu);
			btnMenu.setOnTouchListener(touchListener);
			
		}
		else {
			btnUp = findViewById(R.id.btnMoveUp);
			btnUp.setVisibility(View.INVISIBLE);
			btnUp.setEnabled(false);
			btnDown = findViewById(R.id.btnMoveDown);
			btnDown.setVisibility(View.INVISIBLE);
			btnDown.setEnabled(false);
			btnLeft = findViewById(R.id.btnMoveLeft);
			btnLeft.setVisibility(View.INVISIBLE);
			btnLeft.setEnabled(false);
			btnRight = findViewById(R.id.btnMoveRight);
			btnRight.setVisibility(View.INVISIBLE);
			btnRight.setEnabled(false);
			btnSword = findViewById(R.id.btnSword);
			btnSword.setVisibility(View.INVISIBLE);
			btnSword.setEnabled(false);
			btnMenu = findViewById(R.id.btnMenu);
			btnMenu.setVisibility(View.INVISIBLE);
			btnMenu.setEnabled(false);
			
			View scoreLayout = findViewById(R.id.scoreLayout);
			scoreLayout.setVisibility(View.INVISIBLE);
			scoreLayout.setEnabled(false);
			
			// btnScreen is set only here, which is how processClick knows a screen touch should
			// end the game.
			btnScreen = findViewById(R.id.GameMainLayout);
			btnScreen.setOnTouchListener(touchListener);
		}
		// The sword button takes focus so hardware center and U presses reach dlKeyListener.
		btnSword.setOnKeyListener(dlKeyListener);
		btnSword.requestFocus();
		btnUp.setOnKeyListener(dlKeyListener);
		btnDown.setOnKeyListener(dlKeyListener);
		btnLeft.setOnKeyListener(dlKeyListener);
		btnRight.setOnKeyListener(dlKeyListener);
		btnMenu.setOnKeyListener(dlKeyListener);
		

		lives0 = findViewById(R.id.lives0);
		lives1 = findViewById(R.id.lives1);
		lives2 = findViewById(R.id.lives2);
		lives3 = findViewById(R.id.lives3);
		lives4 = findViewById(R.id.lives4);

		// The current timeout is read before the write below so onDestroy can put it back.
		try {
			screenTimeoutMillis = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Exception e) {
			screenTimeoutMillis = -1;
		}

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Only the high density bucket sets this; it is passed to GameSequence to select its
		// assets.
		_isHigh = metrics.densityDpi == DisplayMetrics.DENSITY_HIGH;

		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, -1);

		if (instance == null){
			instance = this;
		}

		// disable the default activity transition through reflection
		try {
			// Reflection keeps this working even where the method is absent; the lookup then
			// throws and is only logged.
			myTarget = Class.forName("android.app.Activity");
			overrideTransition = myTarget.getDeclaredMethod("overridePendingTransition", paramTypes);

			//set both args to zero for no animation.
			overrideTransition.invoke(instance, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		} 

		
		Log.d(TAG, "onCreate - end");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onDestroy() {
		// Puts back the screen timeout replaced in onCreate before the session ends.
		if (screenTimeoutMillis != -1) {
			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT, screenTimeoutMillis);
		}

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Also runs from surfaceDestroyed; its null checks make a second call harmless.
		terminateActivity();
		super.onDestroy();

	}

	@Override
	public boolean onSearchRequested() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		Log.d(TAG, "onKeyDown::keyCode = "+keyCode);
		
		boolean result = false;
		
		if(Build.VERSION.SDK_INT < 10000) {
			if(event.getRepeatCount() == 0) {
				switch(keyCode){
					case KeyEvent.KEYCODE_DPAD_CENTER:
					case KeyEvent.KEYCODE_U:
						result = true;
						dpadInput();						
						processClick(btnSword);						
						break;
					case KeyEvent.KEYCODE_DPAD_UP:
					case KeyEvent.KEYCODE_W:						
						result = true;
						dpadInput();						
						processClick(btnUp);						
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
					case KeyEvent.KEYCODE_X:						
						result = true;
						dpadInput();						
						processClick(btnDown);						
						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:
					case KeyEvent.KEYCODE_A:						
						result = true;
						dpadInput();						
						processClick(btnLeft);						
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
					case KeyEvent.KEYCODE_D:						
						result = true;
						dpadInput();						
						processClick(btnRight);						
						break;
					case KeyEvent.KEYCODE_BACK:
					case KeyEvent.KEYCODE_MENU:
					case KeyEvent.KEYCODE_BUTTON_START:
						result = true;
						pauseGame();						
						break;
				}
			}
		}
		
		return result;			
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		
		if(Build.VERSION.SDK_INT < 10000) {
			if(event.getRepeatCount() == 0) {
				switch(keyCode){
					case KeyEvent.KEYCODE_DPAD_CENTER:
					case KeyEvent.KEYCODE_U:
						result = true;
						dpadInput();
						if(showMoveHints) {
							if (controlsType == GameSettings.ControlsType.Small) {
								btnSword.setBackgroundResource(R.drawable.small_sword);
							} else {
								btnSword.setBackgroundResource(R.drawable.large_sword);
							}							
						}
						break;
					case KeyEvent.KEYCODE_DPAD_UP:
					case KeyEvent.KEYCODE_W:						
						result = true;
						dpadInput();						
						if(showMoveHints) {
							if (controlsType == GameSettings.ControlsType.Small) {
								btnUp.setBackgroundResource(R.drawable.small_up);
							} else {
								btnUp.setBackgroundResource(R.drawable.large_up);
							}							
						}
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
					case KeyEvent.KEYCODE_X:						
						result = true;
						dpadInput();
						if(showMoveHints) {
							if (controlsType == GameSettings.ControlsType.Small) {
								btnDown.setBackgroundResource(R.drawable.small_down);
							} else {
								btnDown.setBackgroundResource(R.drawable.large_down);
							}							
						}
						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:
					case KeyEvent.KEYCODE_A:						
						result = true;
						dpadInput();						
						if(showMoveHints) {
							if (controlsType == GameSettings.ControlsType.Small) {
								btnLeft.setBackgroundResource(R.drawable.small_left);
							} else {
								btnLeft.setBackgroundResource(R.drawable.large_left);
							}
							
						}
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:
					case KeyEvent.KEYCODE_D:						
						result = true;
						dpadInput();
						if(showMoveHints) {
							if (controlsType == GameSettings.ControlsType.Small) {
								btnRight.setBackgroundResource(R.drawable.small_right);
							} else {
								btnRight.setBackgroundResource(R.drawable.large_right);
							}
						}
						break;
				}
			}
		}
		
		return result;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "doPauseGame() 2");
		doPauseGame();
		finish();
	}

	private void doCleanUp() {

	}

	public void InitVideos(GameScene scene) {
	}

	/**
	 * Queues the clips for a failed move and starts them. With finite lives outside the tutorial,
	 * lives drop by one; while lives remain, the last queued entry is swapped for the current
	 * scene's death clip. Example: nextScenes [a], lives 3 ends with lives 2 and queue [a, death
	 * clip].
	 */
	public void playDeathScenes(ArrayList<String> nextScenes,
			String deathFileName) {
		gameSequence.subIndex = 0;
		control = GameScene.CONTROL_STATE_NOTHING; // reset control
		playing = false;

		interactive = false;

		GameSettings.DragonsLairGameMode mode = gameSequence.mode;
		// Infinite lives and the tutorial never lose lives, and a count already at 0 is not
		// lowered further.
		if ((livesCount != GameSettings.LivesCount.LivesCountInfinite)
				&& (lives > 0)){
			
			if (mode != GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial){
				
				lives--;
				
			}
			
		}

		if ((lives > 0) && (deathFileName != null)) {
			nextScenes.add(deathFileName);
		}

		deathMovies.clear();
		deathMovies.addAll(nextScenes);

		// LastSceneDeath keeps movieFinished from advancing: once the queue empties, the current
		// scene is replayed from its first move.
		lastScene = GameSequence.LastSceneType.LastSceneDeath;

		if ((lives > 0)
				&& (gameSequence.mode != GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial)) {
			// replace the last queued death movie with the current scene's one
			deathMovies.remove(deathMovies.size() - 1);

			String extraFilename = this.gameSequence.GetCurrentScene()
					.GetDeathMovieFileName();
			deathMovies.add(extraFilename);
		}
		Log.d(TAG, "stopMovie() 3");
		// stopMovie ends in movieFinished, which starts the first queued clip.
		stopMovie(currentVideo);
	}

	/**
	 * Clearing the saved-game flag first keeps a later continue from resuming a finished game.
	 */
	private void gameOver() {
		finishGame();

		try {
			overrideTransition.invoke(instance, 0, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		finish();

	}

	private void finishGame() {
		gameSettings.setGameSaved(false);
		GameSettings.needShowSavedDialog = false;
	}

	/**
	 * lastScene is set to paused before stopMovie, so the movieFinished call inside stopMovie
	 * returns without queuing anything.
	 */
	private void doPauseGame() {

		gPaused = true;
		lastScene = GameSequence.LastSceneType.LastScenePaused;

		clearHighlightedMove();
		hideControls();
		Log.d(TAG, "stopMovie() 5");
		stopMovie(currentVideo);
	}

	/**
	 * Any state other than completed makes movieFinished replay the current scene from its first
	 * move.
	 */
	private void unpauseGame() {
		lastScene = GameSequence.LastSceneType.LastSceneJumpToAlternate;
		gPaused = false;
		movieFinished();
	}
	
   /**
    * The pause dialog cannot be dismissed: yes finishes the activity, no resumes play.
    */
   private void pauseGame() {
		Log.d(TAG, "doPauseGame() 1");
		doPauseGame();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.pause_text)
				.setCancelable(false)
				.setPositiveButton(R.string.button_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								try {
									overrideTransition.invoke(instance, 0, 0);
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								GameActivity.this.finish();
							}
						})
				.setNegativeButton(R.string.button_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								unpauseGame();
							}
						});

		AlertDialog alert1 = builder.create();
		alert1.setTitle(R.string.pause_title);
		alert1.show();
	}


		
	/**
	 * Records the input in control for the next tick to judge. Before any key input, or with hints
	 * on, the button shows a right or wrong image by comparing with currentCorrectMove. Menu opens
	 * the pause dialog and btnScreen ends the game. Always returns false.
	 */
	private boolean processClick(View v) {
		
		boolean result = false;
		
		if (v == btnUp) {
			Log.d("Game", "button UP pressed");

			control = GameScene.CONTROL_STATE_UP;

			if(!acceptedDpadInput || showMoveHints) {
				if (currentCorrectMove == GameScene.CONTROL_STATE_UP) {

					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_up_right);
					} else {
						v.setBackgroundResource(R.drawable.large_up_right);
					}
				} else {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_up_wrong);
					} else {
						v.setBackgroundResource(R.drawable.large_up_wrong);
					}
				}
			}
			
		} else

		if (v == btnDown) {
			Log.d("Game", "button DOWN pressed");

			control = GameScene.CONTROL_STATE_DOWN;
			
			if(!acceptedDpadInput || showMoveHints) {
				if (currentCorrectMove == GameScene.CONTROL_STATE_DOWN) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_down_right);
					} else {
						v.setBackgroundResource(R.drawable.large_down_right);
					}
				} else {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_down_wrong);
					} else {
						v.setBackgroundResource(R.drawable.large_down_wrong);
					}
				}
			}

		} else if (v == btnLeft) {
			Log.d("Game", "button LEFT pressed");

			control = GameScene.CONTROL_STATE_LEFT;

			if(!acceptedDpadInput || showMoveHints) {
				if (currentCorrectMove == GameScene.CONTROL_STATE_LEFT) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_left_right);
					} else {
						v.setBackgroundResource(R.drawable.large_left_right);
					}
				} else {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_left_wrong);
					} else {
						v.setBackgroundResource(R.drawable.large_left_wrong);
					}
				}
			}

		} else if (v == btnRight) {
			Log.d("Game", "button RIGHT pressed");

			control = GameScene.CONTROL_STATE_RIGHT;

			if(!acceptedDpadInput || showMoveHints) {
				if (currentCorrectMove == GameScene.CONTROL_STATE_RIGHT) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_right_right);
					} else {
						v.setBackgroundResource(R.drawable.large_right_right);
					}
				} else {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_right_wrong);
					} else {
						v.setBackgroundResource(R.drawable.large_right_wrong);
					}
				}
			}

		} else if (v == btnSword) {
			Log.d("Game", "button SWORD pressed");

			control = GameScene.CONTROL_STATE_BUTTON;
			
			if(!acceptedDpadInput || showMoveHints) {
				if (currentCorrectMove == GameScene.CONTROL_STATE_BUTTON) {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_sword_right);
					} else {
						v.setBackgroundResource(R.drawable.large_sword_right);
					}
				} else {
					if (controlsType == GameSettings.ControlsType.Small) {
						v.setBackgroundResource(R.drawable.small_sword_wrong);
					} else {
						v.setBackgroundResource(R.drawable.large_sword_wrong);
					}
				}
			}

		} else if (v == btnMenu) {
			Log.d("Game", "button MENU pressed");

			pauseGame();
			
		} else if (btnScreen != null && v == btnScreen) {
			
			finishGame();

			try {
				overrideTransition.invoke(instance, 0, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			finish();
			
		}
		return result;
	}

	/**
	 * Stop and release each have their own try block, so a failed stop still releases the player,
	 * and currentPlayer is always nulled.
	 */
	private void releaseMediaPlayer() {
		if (currentPlayer != null) {
			Log.d(TAG, "Release_MediaPlayer called!!!!!!!!!!");
				
				try{
					if (currentPlayer.isPlaying())
					{
						currentPlayer.stop();
					}
				}
				catch(Exception e){
					Log.e(TAG, "Release_MediaPlayer EXCEPTION!!!!!!!  "+e.getMessage());
				}
	
			Log.d(TAG, "Release_MediaPlayer called__0!!!!!!!");
			try{
				currentPlayer.release();
			}
			catch(Exception e){
				Log.e(TAG, "Release_MediaPlayer_release EXCEPTION!!!!!!!  "+e.getMessage());
			}
	
			Log.d(TAG, "Release_MediaPlayer called__1!!!!!!!");
	
			currentPlayer = null;
		}
	}

	/**
	 * Tears down any running player, then queues the name; the timer thread loads it on its next
	 * tick.
	 */
	public void playMovie(String fileName) {
		Log.d(TAG, "stopMovie() 1");
		stopMovie(fileName);

		startVideo = fileName;
		
	}
	
	/**
	 * Starts a fresh game: resets per-run progress in normal modes, sets lives from the settings,
	 * saves the starting state, queues the first scene's clip and starts the timer thread.
	 */
	void playGame() {
		Log.d(TAG, "playGame() - start");

		gameSequence = new GameSequence(this, _isHigh);

		gameSequence.setLocale(currentLocale);
		if (gameMode != GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie
				&& gameMode != GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial)
		{
			for (int i = 1; i <= 8; i++) {
				// Each of the flip slots 1 to 8 gets a random 0 or 1.
				int flip = (int) (Math.random() * 2);
				gameSettings.setFlipped(i, flip);
			}

			for (int i = 1; i <= 11; i++) {
				gameSettings.clearPickup(i);
			}

			gameSettings.setRestart(0);
			gameSettings.setMissedTreasures(false);
        }

		GameSettings.DragonsLairDifficulty diff = GameSettings.DragonsLairDifficulty.DragonsLairDifficultyEasy;

		gameSequence.InitWithDifficulty(diff,
				gameMode, gameSettings);

		playing = true;
		deathMovies = new ArrayList<String>();
		livesCount = gameSettings.getLivesCount();
		showLives = livesCount != GameSettings.LivesCount.LivesCountInfinite;
		showMoveHints = gameSettings.getShowMoveHints();
		restartPoint = gameSettings.getRestart();

		lastScene = GameSequence.LastSceneType.LastSceneCompleted;

		if (playBeeps) {
			audioFX.playDonk();
		}

		interactive = true;

		score = 0;
		// Five lives by default, three for the three-lives setting, and 99 standing for infinite.
		lives = 5;

		if (livesCount == GameSettings.LivesCount.LivesCountThree) {
			lives = 3;
		} else if (livesCount == GameSettings.LivesCount.LivesCountInfinite) {
			lives = 99;
		}

		if (gameMode == GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie) {
			interactive = true;
		} else if (gameMode == GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial) {
			interactive = false;
			showScore = false;
		}

		gameSequence.GetFirstScene();

		// The starting state is saved at once so a continue works even if the session ends during
		// the first scene.
		gameSettings.setSavedLives(lives);
		gameSettings.setSavedScore(score);
		gameSettings.saveGameSequence(gameSequence);

		gameSettings.setGameSaved(true);
		GameSettings.needShowSavedDialog = true;
		
		GameScene gameScene = gameSequence.GetCurrentScene();

		gameScene.alreadyPlayedScene = true;
		gameSettings.setAlreadyPlayedScene(gameScene.getSceneType());
		gameSettings.setPlaySequence(gameScene.getSceneType(),
				gameScene.playSequence);

		playMovie(gameSequence.GetCurrentScene().GetMovieFileName());
		
		Thread gltTimedThread = new Thread(this);
		// The flag is set before start so the loop in run does not exit at once.
		threadRunning = true;
		
		gltTimedThread.start();
		
		Log.d(TAG, "playGame() - end");
	}
	
	/**
	 * Resumes from saved settings; the lives setting is inferred from the saved count, and
	 * setRestartPoint moves the first scene to the saved checkpoint.
	 */
	void playSavedGame() {
		Log.d(TAG, "playSavedGame()");

		gameSequence = gameSettings.loadGameSequence(_isHigh, currentLocale);

		playing = true;
		lives = gameSettings.getSavedLives();
		deathMovies = new ArrayList<String>();
		
		// Example: 99 gives infinite, 4 or 5 gives five, and 3 or fewer gives three.
		if (lives > 5) {
			livesCount = GameSettings.LivesCount.LivesCountInfinite;
		} else if (lives > 3) {
			livesCount = GameSettings.LivesCount.LivesCountFive;
		} else {
			livesCount = GameSettings.LivesCount.LivesCountThree;
		}
		
		showLives = lives > 0;

		showMoveHints = gameSettings.getShowMoveHints();

		lastScene = GameSequence.LastSceneType.LastSceneCompleted;

		if (playBeeps) {
			audioFX.playDonk();
		}

		interactive = true;
		score = gameSettings.getSavedScore();
		GameSettings.needShowSavedDialog = true;

		if (gameSequence.mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeWatchMovie) {
			interactive = true;
		} else if (gameSequence.mode == GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial) {
			interactive = false;
			showScore = false;
		}

		restartPoint = gameSettings.getRestart();

		setRestartPoint();

        GameScene gameScene = gameSequence.GetCurrentScene();

        gameScene.alreadyPlayedScene = true;
        gameSettings.setAlreadyPlayedScene(gameScene.getSceneType());
        
		gameSettings.setGameSaved(true);

		playMovie(gameSequence.GetCurrentScene().GetMovieFileName());
		
		Thread gltTimedThread = new Thread(this);
		threadRunning = true;
		
		gltTimedThread.start();
		
		Log.d(TAG, "playGame() - end");
	}
	
	/**
	 * Only scene 0 has checkpoints. From sub-index 0, restart point 1 jumps to 7 and 2 to 8; from
	 * 7, point 2 jumps to 8. Any other case is left alone.
	 */
	private void setRestartPoint() {
		
		if(gameSequence.sceneIndex == 0) {
			if(gameSequence.subIndex == 0) {
				if(restartPoint == 1) {					
					gameSequence.subIndex = 7;
				}
				else if(restartPoint == 2) {					
					gameSequence.subIndex = 8;
				}					
			}
			else if(gameSequence.subIndex == 7) {
				if(restartPoint == 2) {					
					gameSequence.subIndex = 8;
				}
			}			
		}
		
	}
	
	
	/**
	 * Runs from onPrepared; tickOffset and the controls are set before start so the first ticks
	 * already use them.
	 */
	private void startVideoPlayback() {
		Log.d(TAG, "startVideoPlayback");
		
	    videoPreloaded();
		currentPlayer.start();
	}	
	
	private void videoPreloaded(){
		
		try {
			// A scene without an offset, or no scene at all, falls back to 0.
			tickOffset = gameSequence.GetCurrentScene().offsetTicks;
		}
		catch (Exception e) {
			tickOffset = 0;
		}
		
		if (interactive){
			showControls();
		}
	}	
    
	/**
	 * Turns the playback position into ticks of 33 ms and adds tickOffset. Example: 5000 ms gives
	 * 151, plus an offset of 20 gives 171. Returns 0 with no player or when not playing.
	 */
	public int getFrameNumber()
	{
		int time = 0;
		if ((currentPlayer != null) && (playing == true)) {

			time = currentPlayer.getCurrentPosition() / 33;

			return time + tickOffset;
		}

		return 0;
	}    
    
	class EventHandler extends Handler {
		/**
		 * Replaces any pending what-0 message with one delayed by delayMillis.
		 */
		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}

		@Override
		public void handleMessage(Message msg) {
			
			Bundle bundle = msg.getData();
			// One message can carry several flags; hide wins over show.
			if (bundle.getBoolean("EVENT_HIDE_MOVES")) {
				hideMoveViews();
			} else if (bundle.getBoolean("EVENT_SHOW_MOVES")) {
				showMoveViews();
			}
			if (bundle.getBoolean("EVENT_CLEAR_HIGHLIGHTED_MOVE")) {
				hideHighlightedMove();
			}

			// A missing int reads as 0, which means no move to highlight.
			int correctMove = bundle.getInt("EVENT_HIGHLIGHT_CORRECT_MOVE");
			if (correctMove != 0) {
				showHighlightedMove(correctMove);
			}

			if (bundle.getBoolean("EVENT_LIVES_CHANGED")) {
				drawLives();
			}
		}
	}
		
	@Override
	public void run() {				
		while (threadRunning == true){
			
			long startTime = System.currentTimeMillis();
			
			try {
				timerTick();
			}
			catch (Exception e) {
				Log.e("GameActivity RUN Error", "timerTick()"+e.getMessage());
			}
			
			long stopTime = System.currentTimeMillis();
			long elapsedTime = stopTime - startTime;

			if (elapsedTime < 33) {
				try {
					Thread.sleep(33 - elapsedTime);
				} catch (Exception e) {}
			}			
		}		
	}	
	
	/**
	 * One game step on the timer thread. It quits if external storage is gone, loads a queued clip
	 * if there is one, and otherwise judges the last input against the current move window.
	 */
	private void timerTick() {
		
		if (!gPaused) {
			
			String state = Environment.getExternalStorageState();
			
			// The clips live on external storage, so losing it ends the session and flags a
			// dialog.
			if(!state.equals(Environment.MEDIA_MOUNTED)) {
				
				//leaving prematurely
				GameSettings.needShowNoSDDialog = true;
				finish();				
				
			}
			else if (startVideo != null) {
				
				doCleanUp();

				try {
					Log.d(TAG, "Play_prepare called!!!!!!!");
					
					// The player is prepared here on the timer thread; playback begins from
					// onPrepared.
					currentPlayer = new MediaPlayer();
					
					currentPlayer.setDataSource(this, getFilePath(startVideo));	
					
					currentPlayer.setDisplay(holder);
					currentPlayer.setOnBufferingUpdateListener(this);
					currentPlayer.setOnCompletionListener(this);
					currentPlayer.setOnPreparedListener(this);
					currentPlayer.setOnVideoSizeChangedListener(this);
					currentPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					currentPlayer.prepare();
					currentVideo = startVideo;
					startVideo = null;
				} catch (Exception e) {
					// A clip that can't be prepared counts as played to its end, as a playback
					// error does: its player is released and play goes on.
					startVideo = null;
					onCompletion(currentPlayer);
				}				
				
			}
			else {
				if ((playing) && (interactive)) {

					// The input is taken and cleared at once, so a press that comes in during this
					// tick counts on the next.
					int lastControl = control;
					control = GameScene.CONTROL_STATE_NOTHING;
	
					if (oldScore != score) {
						setScore(score);
					}
	
					if (gameSequence.mode != GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial) {
	
						if (oldLives != lives) {
	
							setLives(lives);
	
						}
	
					}
	
					MoveWindow currentWindow = gameSequence.GetCurrentScene()
							.getCurrentMove();
	
					// A scene without move windows is marked complete; it still plays on until its
					// clip ends.
					if (currentWindow == null) {
						
						gameSequence.CompleteCurrentScene();
	
					}
	
					if (showMoveHints && (currentWindow != null)
							&& (getFrameNumber() >= currentWindow.tickStart)) {
						highlightCorrectMove(currentWindow);
					} else {
						clearHighlightedMove();
					}
	
					// The window is open once the frame reaches tickStart; the branches below
					// check timeout, the alternate move, a wrong move, then a right move.
					if ((currentWindow != null)
							&& (getFrameNumber() >= currentWindow.tickStart)) {
						
						// Past tickEnd with no decision counts as a timeout: the checkpoint is
						// stored, then either the window's none clip starts a death sequence or,
						// at the last window, the scene is completed.
						if (getFrameNumber() > currentWindow.tickEnd) {
	
							clearHighlightedMove();
							
							if (currentWindow.GetRestartPoint() > 0) {
	
								restartPoint = currentWindow.GetRestartPoint();
	
								gameSettings.setRestart(restartPoint);
	
							}
	
							if (currentWindow.noneMovie != null) {
	
								ArrayList<String> deathScenes = new ArrayList<String>();
								deathScenes.add(currentWindow.noneMovie);
	
								playDeathScenes(deathScenes,
										gameSequence.GetCurrentScene()
												.GetDeathMovieFileName());
	
							} else
	
							{
	
								if (gameSequence.GetCurrentScene().getNextMove() == null) {
	
									gameSequence.CompleteCurrentScene();
	
									playing = false;
								}
	
							}
	
						}
						
						else if ((currentWindow.alternateMove != GameScene.CONTROL_STATE_UNUSED)
								&& (currentWindow.alternateMove == lastControl)) {
							
							// The alternate move matched (7 means the window has none). An
							// alternate of 1 means doing nothing, which only counts once tickEnd
							// is reached; otherwise the alternate points are added.
							if ((currentWindow.alternateMove == GameScene.CONTROL_STATE_NOTHING) && (getFrameNumber() < currentWindow.tickEnd)) {
								// wait until the end of the window
							} else {
								score += currentWindow.alternateMovePoints;

								setScore(score);

								if ((lastControl != GameScene.CONTROL_STATE_NOTHING)
										&& playBeeps) {
									audioFX.playDink();
								}

								// -1 keeps play in this scene and skips the given number of
								// windows; any other value jumps to that sub-scene.
								if (currentWindow.alternateMoveSubIndex == -1) {

									gameSequence.GetCurrentScene().moveIndex += currentWindow.alternateMoveSkipNextMoveCount;

									gameSequence.GetCurrentScene()
											.getNextMove();

								} else {
									// Judging stops and lastScene marks a jump, so the
									// movieFinished run from stopMovie plays the sub-scene just
									// set instead of advancing.
									playing = false;
									Log.d(TAG, "Alternate - "
											+ currentWindow.alternateMoveSubIndex);
									gameSequence.subIndex = currentWindow.alternateMoveSubIndex;
	
									clearHighlightedMove();
									lastScene = GameSequence.LastSceneType.LastSceneJumpToAlternate;											
	
									// Collecting an item changes which scenes remain, so the scene
									// list is rebuilt.
									if (currentWindow.pickup > 0) {
										gameSettings
												.setPickup(currentWindow.pickup);
										gameSequence.RebuildSceneList();
									}
	
									Log.d(TAG, "stopMovie() 2");
								
									stopMovie(currentVideo);
									currentVideo = null;
	
								}
							}
						}
						
						else if (((currentWindow.correctMove != lastControl) && ((currentWindow.correctMove2 == GameScene.CONTROL_STATE_UNUSED) || (currentWindow.correctMove2 != lastControl)))) {
	
							// Neither the correct move nor a second correct move (7 meaning none)
							// matched. Each direction may have its own failure clip; an idle tick
							// with 1 finds none and changes nothing.
							String fileName = null;
	
							switch (lastControl) {
							case GameScene.CONTROL_STATE_BUTTON:
								fileName = currentWindow.buttonMovie;
								break;
							case GameScene.CONTROL_STATE_UP:
								fileName = currentWindow.upMovie;
								break;
							case GameScene.CONTROL_STATE_DOWN:
								fileName = currentWindow.downMovie;
								break;
							case GameScene.CONTROL_STATE_LEFT:
								fileName = currentWindow.leftMovie;
								break;
							case GameScene.CONTROL_STATE_RIGHT:
								fileName = currentWindow.rightMovie;
								break;
	
							}
	
							// A wrong press with no clip for it only buzzes; play goes on and the
							// window stays open.
							if (fileName == null) {
								if ((lastControl != GameScene.CONTROL_STATE_NOTHING)
										&& (playBeeps)) {
									audioFX.playBuzz();
								}
	
							} else {
	
								if (playBeeps) {
									audioFX.playDink();
								}
	
								ArrayList<String> deathScenes = new ArrayList<String>();
								deathScenes.add(fileName);
	
								playDeathScenes(deathScenes,
										gameSequence.GetCurrentScene()
												.GetDeathMovieFileName());
							}
	
						}
						
						else if ((lastControl != GameScene.CONTROL_STATE_NOTHING) || (getFrameNumber() >= currentWindow.tickEnd)) {
							
							// Right move, or for a do-nothing window, the end of the window: the
							// checkpoint is stored and the points added.
							if (currentWindow.GetRestartPoint() > 0) {
								restartPoint = currentWindow
										.GetRestartPoint();
								gameSettings.setRestart(restartPoint);
							}
	
							score = (int) (score + currentWindow.points);
	
							setScore(score);
	
							if ((lastControl != GameScene.CONTROL_STATE_NOTHING) && (playBeeps)) {
								audioFX.playDink();
							}
	
							int skipNumber = currentWindow.alternateMoveSkipNextMoveCount;
							
							// The loop runs skip count plus one times: a skip of 0 moves to the
							// next window, and a skip of 2 passes three windows. Running out
							// completes the scene.
							for(int i = -1; i < skipNumber; i++){
								currentWindow = gameSequence.GetCurrentScene().getNextMove();
							}
							
							if (currentWindow == null) {
								
								gameSequence.CompleteCurrentScene();
	
								playing = false;
							}
	
						}
					} else {
						
						// A press before the window opens only buzzes.
						if ((lastControl != GameScene.CONTROL_STATE_NOTHING) && (playBeeps)) {
							audioFX.playBuzz();
						}
	
					}
				} else {
					// Outside judged play, highlights and controls are hidden; both calls skip
					// work when already done.
					clearHighlightedMove();
					hideControls();
	
				}
				
			}
			
		}
	}
	

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		Log.d(TAG, "onCompletion called!!!!!!!");
		doCleanUp();
		releaseMediaPlayer();
		movieFinished();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e(TAG, "MediaPlayer onError:" + what + " :: " + extra);
		return false;
	}
	
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		Log.d(TAG, "onPrepared called" + mp.toString());
		
		startVideoPlayback();
	}	

	/**
	 * Chooses what plays next unless paused: queued death clips first, game over with no lives,
	 * otherwise the next scene after a completed one or the current scene again after a death or
	 * jump. The state is saved and the choice queued with playMovie.
	 */
	void movieFinished() {

		Log.d(TAG, "movieFinished()");

		if (lastScene != GameSequence.LastSceneType.LastScenePaused) {

			Log.d(TAG, "stopMovie() 4");
			// With the player already nulled by the caller this returns at once, which stops
			// stopMovie and movieFinished from calling each other.
			stopMovie(null);
			playing = false;
			
			if (deathMovies.size() > 0) {
				String firstFilename = deathMovies.get(0);
				playMovie(firstFilename);
				deathMovies.remove(0);
			} else if (lives <= 0) {
				gameOver();
			} else {

				GameScene tempScene = gameSequence.GetCurrentScene();

				if (lastScene == GameSequence.LastSceneType.LastSceneCompleted) {

					// Finishing scene 5 sub-index 5 or 6 routes play. With items 1 to 3 held, it
					// goes to the first scene whose items are missing: 4 to scene 1, 5 to 2, 6 or
					// 7 to 3, 8 or 9 to 4, 10 or 11 to 5.
					if ((gameSequence.sceneIndex == 5)
							&& ((gameSequence.subIndex == 5) || (gameSequence.subIndex == 6))) {

						Log.d(TAG, "getPickup(1)=" + gameSettings.getPickup(1)
								+ " getPickup(2)=" + gameSettings.getPickup(2)
								+ " getPickup(3)=" + gameSettings.getPickup(3));

						if (gameSettings.getPickup(1) && gameSettings.getPickup(2)
								&& gameSettings.getPickup(3)) {
							if (!gameSettings.getPickup(4)) {
								
								gameSequence.GoToScene(1, 0);
								
							} else if (!gameSettings.getPickup(5)) {
								
								gameSequence.GoToScene(2, 0);
								
							} else if (!gameSettings.getPickup(6)
									|| !gameSettings.getPickup(7)) {
								
								gameSequence.GoToScene(3, 0);
								
							} else if (!gameSettings.getPickup(8)
									|| !gameSettings.getPickup(9)) {
								
								gameSequence.GoToScene(4, 0);
								
							} else if (!gameSettings.getPickup(10)
									|| !gameSettings.getPickup(11)) {
								
								gameSequence.GoToScene(5, 0);
							}
						} else {
							// Otherwise play goes back to scene 0 with checkpoint 1, or 2 if items
							// 1 and 2 are held.
							restartPoint = 1;
							if (gameSettings.getPickup(1) && gameSettings.getPickup(2))
								restartPoint = 2;
							gameSettings.setRestart(restartPoint);
							gameSequence.GoToScene(0, 0);

						}
						tempScene = gameSequence.GetCurrentScene();
					} else if (tempScene.isItemPickup) {

						// An item pickup scene always continues with its first alternate.
						gameSequence.GoToScene(gameSequence.sceneIndex,
								tempScene.getFirstAlt());

					} else if (gameSequence.GetNextScene() == null) {

						// No next scene ends the game.
						gameOver();
						return;

					} else if ((gameSequence.GetCurrentScene().GetMovieFileName().equalsIgnoreCase("S07")
							|| gameSequence.GetCurrentScene().GetMovieFileName()
									.equalsIgnoreCase("S17")
							|| gameSequence.GetCurrentScene().GetMovieFileName()
									.equalsIgnoreCase("S08") || gameSequence
							.GetCurrentScene().GetMovieFileName().equalsIgnoreCase("S18"))
							&& (!gameSettings.getPickup(1) || !gameSettings.getPickup(2) || !gameSettings.getPickup(3)
									|| !gameSettings.getPickup(4)
									|| !gameSettings.getPickup(5)
									|| !gameSettings.getPickup(6)
									|| !gameSettings.getPickup(7)
									|| !gameSettings.getPickup(8)
									|| !gameSettings.getPickup(9)
									|| !gameSettings.getPickup(10) || !gameSettings.getPickup(11))) {

						// Reaching S07, S17, S08 or S18 with any of items 1 to 11 missing detours
						// to scene 5: sub-index 5 the first time, 6 on every later time.
						if (gameSettings.getMissedTreasures()) {
							gameSequence.GoToScene(5, 6);
						} else {
							gameSettings.setMissedTreasures(true);
							gameSequence.GoToScene(5, 5);
						}

						tempScene = gameSequence.GetCurrentScene();
					}
				}

				// Tutorial progress is never saved.
				if (gameMode != GameSettings.DragonsLairGameMode.DragonsLairGameModeTutorial) {

					gameSettings.setSavedLives(lives);
					gameSettings.setSavedScore(score);
					gameSettings.saveGameSequence(gameSequence);

				}

				setRestartPoint();

				// The next scene is always judged from its first window.
				gameSequence.GetCurrentScene().moveIndex = 0;
				interactive = true;
				playing = true;
				lastScene = GameSequence.LastSceneType.LastSceneCompleted;

				playMovie(gameSequence.GetCurrentScene().GetMovieFileName());
			}
		}
	}
	
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		
	}	


	/**
	 * Hides the controls once until showControls; in compatibility mode they are never hidden.
	 * Clearing lastMoveWindow makes the next window post its highlight again.
	 */
	public void hideControls() {

		if (!isHiddenMoves) {

			if (!gameSettings.getCompatibilityOn()) {

				isHiddenMoves = true;

				lastMoveWindow = null;
				mHighlighted = false;

				Log.d(TAG, "hideControls");
				
				Message m = new Message();
				Bundle b = new Bundle();
				b.putBoolean("EVENT_HIDE_MOVES", true);
				m.setData(b);

				handler.sendMessage(m);

			}

		}

	}

	/**
	 * Runs on the main thread from the handler.
	 */
	public void hideMoveViews() {

		RelativeLayout controlsLayout = (RelativeLayout) findViewById(R.id.gBtnsLayout);
		controlsLayout.setVisibility(View.INVISIBLE);

	}
	
	/**
	 * Always posts, even when the controls are already shown.
	 */
	public void showControls() {
		
		isHiddenMoves = false;
		
		Message m = new Message();
		Bundle b = new Bundle();
		b.putBoolean("EVENT_SHOW_MOVES", true);
		m.setData(b);

		handler.sendMessage(m);		
	}
    

	/**
	 * After key input with hints off, the layout stays visible but the button images are blanked.
	 */
	public void showMoveViews() {
		
		RelativeLayout controlsLayout = (RelativeLayout) findViewById(R.id.gBtnsLayout);

		controlsLayout.setVisibility(View.VISIBLE);

		if (!acceptedDpadInput || showMoveHints || gameSettings.getCompatibilityOn()) {

		} else {
			btnUp.setBackgroundResource(R.drawable.invisible);
			btnDown.setBackgroundResource(R.drawable.invisible);
			btnLeft.setBackgroundResource(R.drawable.invisible);
			btnRight.setBackgroundResource(R.drawable.invisible);
			btnSword.setBackgroundResource(R.drawable.invisible);
		}

	}
    
	private boolean isHiddenMoves = false;

	private boolean mHighlighted = false;

	/**
	 * currentCorrectMove is reset even with hints off; only the image reset waits on
	 * showMoveHints.
	 */
	public void clearHighlightedMove() {

		if (mHighlighted) {
			mHighlighted = false;

			currentCorrectMove = 0;

			if (showMoveHints) {

				Log.d(TAG, "clearHighlightedMove");
				
				Message m = new Message();
				Bundle b = new Bundle();
				b.putBoolean("EVENT_CLEAR_HIGHLIGHTED_MOVE", true);
				m.setData(b);

				handler.sendMessage(m);

			}

		}

	}	
	
	/**
	 * Acts once per window. The clear call runs before the new move is stored because it resets
	 * currentCorrectMove to 0. Without hints, only currentCorrectMove is updated.
	 */
	public void highlightCorrectMove(MoveWindow currentWindow) {
		mHighlighted = true;

		if (!showMoveHints) {

			if (!(currentWindow == lastMoveWindow)) {

				lastMoveWindow = currentWindow;
				clearHighlightedMove();

				// When the correct move is 7 or 1, the alternate move is treated as the expected
				// one.
				if ((currentWindow.correctMove == GameScene.CONTROL_STATE_UNUSED) || (currentWindow.correctMove == GameScene.CONTROL_STATE_NOTHING)) {
					currentCorrectMove = currentWindow.alternateMove;
				} else {
					currentCorrectMove = currentWindow.correctMove;
				}

			}

		} else {

			if (!(currentWindow == lastMoveWindow)) {

				lastMoveWindow = currentWindow;

				Log.d(TAG, "highlightCorrectMove");
				
				clearHighlightedMove();
								
				Message m = new Message();
				Bundle b = new Bundle();

				if ((currentWindow.correctMove == GameScene.CONTROL_STATE_UNUSED) || (currentWindow.correctMove == GameScene.CONTROL_STATE_NOTHING)) {

					// A correct move of 1 means doing nothing, so no button is highlighted for it.
					if (currentWindow.correctMove != GameScene.CONTROL_STATE_NOTHING) {
						b.putInt("EVENT_HIGHLIGHT_CORRECT_MOVE",
								currentWindow.alternateMove);
					}

					currentCorrectMove = currentWindow.alternateMove;

				} else {

					b.putInt("EVENT_HIGHLIGHT_CORRECT_MOVE",
							currentWindow.correctMove);
					currentCorrectMove = currentWindow.correctMove;
				}

				m.setData(b);

				handler.sendMessage(m);				

			}

		}

	}

	/**
	 * Restores every button's normal image, before any key input or with hints on.
	 */
	public void hideHighlightedMove() {
		if (!acceptedDpadInput || showMoveHints) {
			if (controlsType == GameSettings.ControlsType.Small) {
				btnUp.setBackgroundResource(R.drawable.small_up);
				btnDown.setBackgroundResource(R.drawable.small_down);
				btnLeft.setBackgroundResource(R.drawable.small_left);
				btnRight.setBackgroundResource(R.drawable.small_right);
				btnSword.setBackgroundResource(R.drawable.small_sword);
			} else {
				btnUp.setBackgroundResource(R.drawable.large_up);
				btnDown.setBackgroundResource(R.drawable.large_down);
				btnLeft.setBackgroundResource(R.drawable.large_left);
				btnRight.setBackgroundResource(R.drawable.large_right);
				btnSword.setBackgroundResource(R.drawable.large_sword);
			}
		}
	}

	/**
	 * Maps a move code to its button and shows that button's guide image; unknown codes change
	 * nothing.
	 */
	public void showHighlightedMove(int control) {
		
		View moveButton = null;
		
		switch (control) {

		case GameScene.CONTROL_STATE_BUTTON:
			moveButton = btnSword;
			break;
		case GameScene.CONTROL_STATE_UP:
			moveButton = btnUp;
			break;
		case GameScene.CONTROL_STATE_DOWN:
			moveButton = btnDown;
			break;
		case GameScene.CONTROL_STATE_LEFT:
			moveButton = btnLeft;
			break;
		case GameScene.CONTROL_STATE_RIGHT:
			moveButton = btnRight;
			break;

		}
		
		if(!acceptedDpadInput || showMoveHints) {
			if (controlsType == GameSettings.ControlsType.Small) {
				if (moveButton == btnSword) {
					btnSword.setBackgroundResource(R.drawable.small_sword_guide);
				}
				if (moveButton == btnUp) {
					btnUp.setBackgroundResource(R.drawable.small_up_guide);
				}
				if (moveButton == btnDown) {
					btnDown.setBackgroundResource(R.drawable.small_down_guide);
				}
				if (moveButton == btnLeft) {
					btnLeft.setBackgroundResource(R.drawable.small_left_guide);
				}
				if (moveButton == btnRight) {
					btnRight.setBackgroundResource(R.drawable.small_right_guide);
				}
			} else {
				if (moveButton == btnSword) {
					btnSword.setBackgroundResource(R.drawable.large_sword_guide);
				}
				if (moveButton == btnUp) {
					btnUp.setBackgroundResource(R.drawable.large_up_guide);
				}
				if (moveButton == btnDown) {
					btnDown.setBackgroundResource(R.drawable.large_down_guide);
				}
				if (moveButton == btnLeft) {
					btnLeft.setBackgroundResource(R.drawable.large_left_guide);
				}
				if (moveButton == btnRight) {
					btnRight.setBackgroundResource(R.drawable.large_right_guide);
				}
			}
		}

	}		
	
    
	/**
	 * TUTORIAL maps to a bundled resource for fr, it and the default locale, and to a named file
	 * for de and es. Any other name becomes a file under the app folder on external storage: S07
	 * ends as .../Android/data/com.rendabex.dragonslair2/S07.m4v.
	 */
	public Uri getFilePath(String fileName) {
		
		String actualPath;
		
		if ("TUTORIAL".equals(fileName)) {
			switch (currentLocale) {
			case LOCALE_FR:
				return Uri.parse("android.resource://com.rendabex.dragonslair2/" + R.raw.tutorialfr);
			case LOCALE_DE:
				fileName = "Tutorial GR";
				break;
			case LOCALE_IT:
				return Uri.parse("android.resource://com.rendabex.dragonslair2/" + R.raw.tutorialit);
			case LOCALE_ES:
				fileName = "Tutorial SP";
				break;
			default:
				return Uri.parse("android.resource://com.rendabex.dragonslair2/" + R.raw.tutorial);	
			}
		}
		
		actualPath = Environment.getExternalStorageDirectory().getPath()+"/Android/data/com.rendabex.dragonslair2/"+fileName+".m4v";
		
		return Uri.parse(actualPath);
		
	}
    
    
	/**
	 * Always stores the new score and records it, so the next tick sees no change; the message is
	 * only posted when the score is shown.
	 */
	public void setScore(int newScore) {
		gameSettings.setSavedScore(newScore);
		oldScore = newScore;

		if (showScore) {
			
			Log.d(TAG, "setScore " + newScore);
			
			Message m = new Message();
			Bundle b = new Bundle();
			b.putBoolean("EVENT_SCORE_CHANGED", true);
			m.setData(b);

			handler.sendMessage(m);			
		}
	}

	/**
	 * Always stores the new count; the icons are redrawn only when lives are shown.
	 */
	public void setLives(int newLives) {
		gameSettings.setSavedLives(newLives);
		oldLives = newLives;

		if (showLives) {
			
			Log.d(TAG, "setLives " + newLives);
			
			Message m = new Message();
			Bundle b = new Bundle();
			b.putBoolean("EVENT_LIVES_CHANGED", true);
			m.setData(b);

			handler.sendMessage(m);			
		}
	}    

	/**
	 * Releases the player and then runs movieFinished to choose the next clip. With no player
	 * nothing happens, including no movieFinished.
	 */
	public void stopMovie(String fileName) {
		if (currentPlayer != null) {
			Log.d(TAG, "Stop_Movie called!!!!!!!  ");			
			
			try{
				currentPlayer.stop();
			}
			catch(Exception e){Log.e(TAG, "Stop_Movie EXCEPTION!!!!!!!  "+e.getMessage());}
			
			Log.d(TAG, "Stop_Movie called__0!!!!!!!");
			try{
				currentPlayer.release();
			}
			catch(Exception e){Log.e(TAG, "Stop_Movie_release EXCEPTION!!!!!!!  "+e.getMessage());}
			
			Log.d(TAG, "Stop_Movie called__1!!!!!!!");
			
			// Both fields are cleared before movieFinished, so the playMovie call inside it sees
			// no player.
			currentPlayer = null;	
			currentVideo = null;
			
			movieFinished();
			Log.d(TAG, "movieFinished()_END, next movie is "
					+ gameSequence.sceneIndex + " " + gameSequence.subIndex);

			System.gc();
		}
	}    
    
    
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated called");
				
		if (gameSettings.isGameSaved() && playContinue) {
			playSavedGame();
		} else {
			playGame();
		}
		
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		terminateActivity();		
	}
	
	/**
	 * Stops the timer loop after its current tick, releases the player and sound, and drops the
	 * sequence and death queue; every step is guarded so a second call does nothing.
	 */
	public void terminateActivity() {
		
		doCleanUp();
		this.setResult(RESULT_OK);	
		
		threadRunning = false;
		
		if (currentPlayer != null) {
			try{
				currentPlayer.stop();
			}
			catch(Exception e){Log.e(TAG, "terminateActivity EXCEPTION!!!!!!!  "+e.getMessage());}
			
			Log.d(TAG, "terminateActivity called__0!!!!!!!");
			try{
				currentPlayer.release();
			}
			catch(Exception e){Log.e(TAG, "terminateActivity_release EXCEPTION!!!!!!!  "+e.getMessage());}
			
			Log.d(TAG, "terminateActivity called__1!!!!!!!");
			
			currentPlayer = null;
			currentVideo = null;
		}
		
		if (audioFX != null){
			audioFX.releaseAudioFX();
			audioFX = null;
		}
		
		gameSequence = null;
		
		if (deathMovies != null){
			deathMovies.clear();
			deathMovies = null;
		}
	}
}
