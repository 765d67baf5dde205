/*
 * Instruction menu in which the gameplay, controls and credits buttons swap the text in one
 * TextView, and the back button closes two curtains before finishing. The curtains open once, in
 * onCreate, unless a saved game must first be announced; in that case a dialog appears and input
 * is unblocked at once. While the curtains move, blockInput makes processClick ignore every
 * button. The left curtain's callbackHandler routes the finish message to animationFinished, which
 * enables the buttons after the opening slide and, after a closing slide started by back, finishes
 * with no transition.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.view.WindowManager;
import android.widget.TextView;

import java.lang.reflect.Method;

public class SDLInstuctMenuActivity extends DLActivity implements SDLConstants {
    private static final String TAG = "SDLInstuctMenuActivity";

	Class<?> myTarget;
	Class<?>[] paramTypes = { Integer.TYPE, Integer.TYPE };
	Method overrideTransition = null;
	Activity instance = null;
	View btnInvis = null;
	View backButton = null;
	View btnGameplay = null;
	View btnControls = null;
	View btnCredits = null;
	View instText = null;
	Curtain leftCurtain = null;
	Curtain rightCurtain = null;
	int width;
	int height;
	int halfwidth;
    final EventHandler callbackHandler = new EventHandler();
    SurfaceView surface = null;
    SurfaceHolder holder = null;
    /**
     * An instance field starting true, so each new activity gets the opening slide from onCreate.
     */
    private boolean playOpenAnimation = true;
    boolean blockInput = true;
    /**
     * Starts false and is set true only when onCreate starts the opening slide, so only that
     * slide's finish unblocks input and enables the buttons.
     */
    boolean openingCurtains = false;

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            processClick(v);
        }
    };

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent e) {
            // Unlike the browser screen, non-DOWN events are not consumed, so a tap also fires
            // clickListener on UP and processClick runs twice; while the curtains are closing, the
            // second run for back finds blockInput set by closeAnimation and does nothing.
            if (e.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            return processClick(v);
        }
    };

	private void animateCurtains() {
		blockInput = true;

		// Only the left curtain reports, giving one animationFinished call per slide pair.
		leftCurtain.setCallbackHandler(callbackHandler);
		leftCurtain.startSlide();
		rightCurtain.startSlide();
	}
	
	private void closeAnimation() {
		// Each curtain is paired with the centre as its second value, which makes this the closing
		// slide.
		leftCurtain.setTranslation(0, halfwidth);
		rightCurtain.setTranslation(width, halfwidth);
		animateCurtains();
	}

	private View lastClickedView = null;

	private boolean processClick(View v) {
	    if (blockInput) {
	        return false;
        }
            
        // Recorded before dispatch so animationFinished can tell a back-started close from the
        // opening slide.
        lastClickedView = v;
		if (v == backButton) {
			closeAnimation();
		} else if (v == btnGameplay) { 
			((TextView) instText).setText(R.string.instruct_gameplay);
		} else if (v == btnControls) {
			((TextView) instText).setText(R.string.instruct_controls);
		} else if (v == btnCredits) {
			((TextView) instText).setText(R.string.instruct_credits);
		}

		return false;
	
	}
    
    private void showGameSavedDialog() {
        // Cleared before the dialog is built, so a later onCreate skips the dialog while the flag
        // stays false and plays the curtains instead.
        GameSettings.needShowSavedDialog = false;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.game_in_progress_text)
               .setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int id) {
                       // OK only cancels the dialog; input was already unblocked when the dialog
                       // appeared.
                       dialog.cancel();
                   }
               });
        AlertDialog dialog = builder.create();
        dialog.setTitle(R.string.game_in_progress_title);
        dialog.show();
    }
	
	public void animationFinished() {
		if (openingCurtains) {
			openingCurtains = false;
			blockInput = false;
            
			// The buttons were made unclickable in onCreate and become clickable here only after
			// the opening slide.
			backButton.setClickable(true);
            btnGameplay.setClickable(true);
            btnControls.setClickable(true);
            btnCredits.setClickable(true);
            Log.d(TAG, "curtains opened, allowing clicks, lastClickedView:" + lastClickedView);
		}
		if (lastClickedView == backButton) {
            AudioPlayer.disablePause();
			finish();
            
            try {
                // Zero ids make overridePendingTransition drop the exit transition that finish()
                // would play; failures are only logged.
                overrideTransition.invoke(instance, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
		} 
	}
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
		height = getIntent().getIntExtra("availableHeight", -1);
        width = getIntent().getIntExtra("availableWidth", -1);
        // Integer half of the intent width, e.g. 1280 gives 640; a missing extra gives -1 and
        // halfwidth 0.
        halfwidth = width/2;
                
		setContentView(R.layout.l_instructions);

		backButton = findViewById(R.id.btnBack);
		backButton.setOnClickListener(clickListener);
		backButton.setOnTouchListener(touchListener);
		backButton.setClickable(false);
		
		btnGameplay = findViewById(R.id.btnGameplay);
		btnGameplay.setOnClickListener(clickListener);
		btnGameplay.setOnTouchListener(touchListener);
        btnGameplay.setClickable(false);
        
		btnControls = findViewById(R.id.btnControls);
		btnControls.setOnClickListener(clickListener);
		btnControls.setOnTouchListener(touchListener);
        btnControls.setClickable(false);
        
		btnCredits = findViewById(R.id.btnCredits);
		btnCredits.setOnClickListener(clickListener);
		btnCredits.setOnTouchListener(touchListener);
        btnCredits.setClickable(false);
		
		instText = findViewById(R.id.instructionTextView);		
		
		// Keeps the soft keyboard hidden on this screen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		if (instance == null) {
			instance = this;
		} 
		
		try {
            myTarget = Class.forName("android.app.Activity");
            // Found by reflection on Activity and invoked at once to suppress the entrance
            // transition; if the lookup fails the field stays null and the later invoke throws
            // inside its own catch.
            overrideTransition = myTarget.getDeclaredMethod("overridePendingTransition", paramTypes);
        	overrideTransition.invoke(instance, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }	
        
    	leftCurtain = new Curtain(this, null, halfwidth, 0, R.drawable.leftscroll, Curtain.LEFT_CURTAIN, width, height);
		rightCurtain= new Curtain(this, null, halfwidth, width, R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, width, height);

        final GameSettings gameSettings = new GameSettings(this);
        if (gameSettings.getCompatibilityOn()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // A saved game with the static flag set takes the dialog path, with no curtain slide and
        // input unblocked immediately.
        if (gameSettings.isGameSaved() && GameSettings.needShowSavedDialog) {
            blockInput = false;
            showGameSavedDialog();
        } else {
            if (playOpenAnimation) {
                // The slide is started, then marked as the opening one, and playOpenAnimation is
                // spent so this instance does not repeat it.
                animateCurtains();
                playOpenAnimation = false;
                openingCurtains = true;
            } else {
                blockInput = false;
            }
        }
    }
    
	@Override
	public void onBackPressed() {
	    // Back while blocked is swallowed; otherwise it starts the closing slide, and finish waits
	    // for animationFinished instead of happening at once.
	    if (!blockInput) {
	        processClick(backButton);
	        View uiLayout = findViewById( R.id.RelativeMainLayout );
	        uiLayout.invalidate(); // force a full redraw
	    }
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held key counts, so repeats cannot start further close
        // attempts; the key is sent to onBackPressed and consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT < 10000 && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return false;
    }
    
	@Override
	public boolean onSearchRequested() {
		// Returning false keeps the search key from opening search.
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
        public void sleep(long delayMillis) {
          // Keeps at most one pending what-0 message; it carries no data, so handleMessage ignores
          // it.
          this.removeMessages(0);
          sendMessageDelayed(obtainMessage(0), delayMillis);
        }  
    }
}
