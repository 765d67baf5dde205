/*
 * Shows the about screen with the app version filled into a static text resource, and uses curtain
 * animations to open and close it. blockInput stays true while a curtain animation runs.
 * animationFinished, reached through a message to callbackHandler, either unblocks input after the
 * opening run or finishes the activity after the closing run. The back button and the back key
 * both go through processClick, so leaving always waits for the close animation.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Method;

public class SDLAboutActivity extends DLActivity implements SDLConstants {

	View btnInvis = null;
	View backButton = null;

	GameSettings gameSettings = null;

	int width;
	int height;
	int halfwidth;

	Class<?> myTarget;
	Class<?>[] paramTypes = {int.class, int.class};
	Method overrideTransition = null;
	Activity instance = null;

	Curtain leftCurtain = null;
	Curtain rightCurtain = null;

	final EventHandler callbackHandler = new EventHandler();

	boolean isOptedOut = false;
	private boolean playOpenAnimation = true;
	boolean blockInput = true;
	boolean openingCurtains = false;
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			processClick(v);
		}
	};
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// processClick returns false, so this listener does not consume ACTION_UP and the
			// click listener still fires afterwards.
			if(event.getAction() == MotionEvent.ACTION_UP) {
				return processClick(v);
			}
			return false;
		}
	};

	class EventHandler extends Handler {
		public void handleMessage (Message msg) {
			Bundle bundle = msg.getData();
			if(bundle.getBoolean(MSG_ANIMATION_FINISHED)) {
				animationFinished();
			}
		}

		/**
		 * Removing pending what-0 messages first makes repeated calls restart the delay instead of
		 * queueing several; the posted message has no animationFinished flag, so handleMessage
		 * ignores it.
		 */
		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		} 
	};

	private View lastClickedView = null;
	/**
	 * When input is open, a back-button press records the view and starts the close animation.
	 * animateCurtains sets blockInput at once, so the second call that follows the touch-up, from
	 * the click listener, is dropped.
	 */
	private boolean processClick(View v) {
		if(!blockInput) {
			lastClickedView = v;
			if(v == backButton) {
				closeAnimation();
			}
		}
		return false;
	}
	private void closeAnimation() {
		leftCurtain.setTranslation(0, halfwidth);
		rightCurtain.setTranslation(width, halfwidth);
		animateCurtains();
	}
	private void showGameSavedDialog() {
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

	public void animateCurtains() {
		blockInput = true;

		// Only the left curtain is given the handler, so animationFinished is driven by its
		// messages alone.
		leftCurtain.setCallbackHandler(callbackHandler);
		leftCurtain.startSlide();
		rightCurtain.startSlide();
	}

	/**
	 * Runs after both animations. lastClickedView equals backButton only once a close has started;
	 * in that case the activity finishes and its exit transition is suppressed through the
	 * reflected method.
	 */
	public void animationFinished() {
		if(openingCurtains) {
			openingCurtains = false;
			blockInput = false;
			backButton.setClickable(true);
		}

		if(lastClickedView == backButton) {
			AudioPlayer.disablePause();
			finish();

			try {
				overrideTransition.invoke(instance, 0, 0);
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// The superclass is not called, so back never closes the screen directly; it is ignored
		// while an animation runs.
		if(!blockInput) {
			processClick(backButton);
			View mainlayout = findViewById(R.id.RelativeMainLayout);
			mainlayout.invalidate();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		height = getIntent().getIntExtra("availableHeight", -1);
		width = getIntent().getIntExtra("availableWidth", -1);
		// If the extras are missing, both values stay -1 and integer division gives halfwidth 0;
		// width 1280 gives 640.
		halfwidth = width / 2;

		setContentView(R.layout.l_about);
		backButton = findViewById(R.id.btnAboutBack);
		backButton.setOnClickListener(clickListener);
		backButton.setOnTouchListener(touchListener);
		backButton.setClickable(false);

		PackageInfo pi = null;
		try {
			pi = getApplicationContext().getPackageManager().getPackageInfo("com.rendabex.dragonslair2", 0);
		} catch (Exception e) {}
		String templateText = getString(R.string.about_static_text);
		String staticText = "";
		if(pi != null) {
			staticText = templateText.replace("##version##", pi.versionName);
		} else {
			staticText = templateText.replace("##version##", "1.0.0");
		}
		TextView tv = (TextView)findViewById(R.id.aboutStaticTextView);
		tv.append(staticText);
		tv.setMovementMethod(LinkMovementMethod.getInstance());

		gameSettings = new GameSettings(this);
		if(gameSettings.getCompatibilityOn()) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		if(instance == null) {
			instance = this;
		}
		// overridePendingTransition is looked up by reflection and called with 0, 0 to suppress
		// the entry animation. The Method is kept for the same call on exit, and any failure is
		// only logged.
		try {
			myTarget = Class.forName("android.app.Activity");
			overrideTransition = myTarget.getDeclaredMethod("overridePendingTransition", paramTypes);
			overrideTransition.invoke(instance, 0, 0);
		} catch(Exception ex) {
			ex.printStackTrace();
		}

		leftCurtain = new Curtain(this, null, halfwidth, 0, R.drawable.leftscroll, Curtain.LEFT_CURTAIN, width, height);
		rightCurtain = new Curtain(this, null, halfwidth, width, R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, width, height);

		// showGameSavedDialog clears the static flag, so later creations skip the dialog unless
		// the flag is set again; this path skips the opening animation and unblocks input at once.
		if(gameSettings.isGameSaved() && GameSettings.needShowSavedDialog) {
			showGameSavedDialog();
			blockInput = false;
		} else {
			if(playOpenAnimation) {
				animateCurtains();
				playOpenAnimation = false;
				openingCurtains = true;
			} else {
				blockInput = false;
			}
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retval = false;

		if (android.os.Build.VERSION.SDK_INT < 10000) {
			// Only the first back press (repeat count 0) is handled and consumed; held-key repeats
			// and all other keys return false.
			if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

				onBackPressed();
				retval = true;
			}
		}
		return retval;
	}

	@Override
	public boolean onSearchRequested() {
		// Returning false keeps the search UI from opening on this screen.
		return false;
	}
}
