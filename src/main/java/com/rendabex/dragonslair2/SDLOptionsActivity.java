package com.rendabex.dragonslair2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rendabex.dragonslair2.GameSettings.ControlsType;
import com.rendabex.dragonslair2.GameSettings.LivesCount;

import java.lang.reflect.Method;

/*******************************************************************************************
 * Allows the configuration of game options. 
 *******************************************************************************************/
public class SDLOptionsActivity extends DLActivity implements SDLConstants
{
	// data	
	private final static String TAG = "SDLOptionsActivity";
	int halfwidth, height, width;
	Class<?> myTarget;
	Class<?>[] paramTypes = new Class<?>[]{int.class, int.class};
	// set to Activity.overridePendingTransition through reflection
	Method overrideTransition = null;
	// activity on which the reflected transition method is invoked
	Activity instance = null;
	// curtains
	Curtain leftCurtain = null;
	Curtain rightCurtain = null;
	// the most important handler to receive curtain animation end event
	final EventHandler callbackHandler = new EventHandler();
	// UI controls
	View btnInvis = null;
	View backButton = null;
	View btnLeftArrowLives = null;
	View btnRightArrowLives = null;
	View btnLeftArrowControls = null;
	View btnRightArrowControls = null;
	View btnToggleLeft = null;
	View btnToggleBeep = null;
	View btnToggleGuide = null;
	View btnToggleFullScreen = null;
	View toggleLeftCover = null; // specific element in base layout
	View toggleBeepCover = null; // ditto
	View toggleGuideCover = null; // ditto	
	View toggleFullScreenCover = null; // ditto
	OptionsCurtain toggleLeftCurtain = null;
	OptionsCurtain toggleBeepCurtain = null;
	OptionsCurtain toggleGuideCurtain = null;
	OptionsCurtain toggleFullScreenCurtain = null;
	boolean leftHandedOn = false;
	boolean moveBeepsOn = false;
	boolean moveGuideOn = false;
	boolean compatibilityOn = false;
	// interface with which other activities and views get and set game settings
	GameSettings gameSettings = null; 
	// context used to build the toggle curtains
	Context ctx = null;
	// whether animation should play upon this page being created/shown
	private boolean playOpenAnimation = true;
	// scratch array for screen locations
	int[] coords2 = new int[2];
	// Blocks user from clicking any buttons. Done during curtain animation (either
	// from opening or closing actions) - after page load or selection of a different
	// page (such as to return to the Dragon's Lair menu)
	boolean blockInput = true;
	// set while the opening curtain animation is running
	boolean openingCurtains = false;
		
	// set on touch-down so that the click following it is not processed a second time
	boolean touchOccured = false;
	
	// basic click handler for the activity
	View.OnClickListener clickListener = new View.OnClickListener()
	{		
		@Override
		public void onClick(View v)
		{
			// the touch-down already handled this view
			if(!touchOccured)
				processClick(v);
			// Reset after every click so the next touch-down starts the cycle again.
			touchOccured = false;
		}
	};
	
	View.OnTouchListener touchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			// Clicks are acted on at touch-down for quicker response; returning false lets the
			// view still produce its click, which the click listener then skips through
			// touchOccured.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				touchOccured = true;				
				return processClick(v);
			}
		
			else			
				return false;
		}
	};
	
	// keeps track of which button was clicked, to resolve actions to take after the
	// closing curtains animation 
	private View lastClickedView = null;
	
	// generic curtain animation for full screen curtains
	private void animateCurtains()
	{
		// Set before starting so no tap lands while the curtains move; animationFinished clears it
		// only after the opening run.
		blockInput = true;
		// Only the left curtain reports its end; both use the same timing, so one callback is
		// enough to act on.
		leftCurtain.setCallbackHandler(callbackHandler);
		leftCurtain.startSlide();
		rightCurtain.startSlide();				
	}
	
	private void closeAnimation()
	{
		// Curtains are placed at their open positions before they animate shut, so the closing
		// slide starts from the screen edges.
		leftCurtain.setTranslation(0, halfwidth);
		rightCurtain.setTranslation(width, halfwidth);
		animateCurtains();		
	}
	
	// handles potentially invalid click. Takes action if click valid
	private boolean processClick(View v)
	{
		// All buttons share this path, so blockInput is the single gate that stops taps while the
		// curtains move.
		if(!blockInput)
		{	
			// Remembered so animationFinished can tell the closing animation, started by the back
			// button, from the opening one.
			lastClickedView = v;
			if (v == backButton)
				closeAnimation();
			
			else if (v == btnLeftArrowLives)
			{
				// The left arrow cycles lives as Three, Infinite, Five, Three; the right arrow
				// cycles the other way. The final else also catches any value not named here.
				if (gameSettings.getLivesCount() == GameSettings.LivesCount.LivesCountInfinite)
				{
					gameSettings.setLivesCount(GameSettings.LivesCount.LivesCountFive);					
					findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_five_en);
				}
				
				else if (gameSettings.getLivesCount() == GameSettings.LivesCount.LivesCountThree)
				{
					gameSettings.setLivesCount(GameSettings.LivesCount.LivesCountInfinite);					
					findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_infinite_en);
				}
				
				else
				{
					gameSettings.setLivesCount(GameSettings.LivesCount.LivesCountThree);
					findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_three_en);
				}
				
			}
			
			else if (v == btnRightArrowLives)
			{
				if (gameSettings.getLivesCount() == GameSettings.LivesCount.LivesCountThree)
				{
					gameSettings.setLivesCount(GameSettings.LivesCount.LivesCountFive);					
					findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_five_en);
				}
				
				else if (gameSettings.getLivesCount() == GameSettings.LivesCount.LivesCountFive)
				{
					gameSettings.setLivesCount(GameSettings.LivesCount.LivesCountInfinite);					
					findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_infinite_en);
				}
				
				else
				{
					gameSettings.setLivesCount(GameSettings.LivesCount.LivesCountThree);
					findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_three_en);
				}
				
			}
			
			else if (v == btnLeftArrowControls)
			{
				// The left arrow cycles controls as Large, Medium, Small, Large; the right arrow
				// runs the reverse order.
				if (gameSettings.getControlsType() == GameSettings.ControlsType.Large)
				{
					gameSettings.setControlsType(GameSettings.ControlsType.Medium);
					findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_medium_en);
				}
				
				else if (gameSettings.getControlsType() == GameSettings.ControlsType.Medium)
				{
					gameSettings.setControlsType(GameSettings.ControlsType.Small);
					findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_small_en);
				}
				
				else
				{
					gameSettings.setControlsType(GameSettings.ControlsType.Large);
					findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_large_en);
				}				
			}
			
			else if (v == btnRightArrowControls)
			{
				if (gameSettings.getControlsType() == GameSettings.ControlsType.Small)
				{
					gameSettings.setControlsType(GameSettings.ControlsType.Medium);
					findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_medium_en);
				}
				
				else if (gameSettings.getControlsType() == GameSettings.ControlsType.Large)
				{
					gameSettings.setControlsType(GameSettings.ControlsType.Small);
					findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_small_en);
				}
				
				else
				{
					gameSettings.setControlsType(GameSettings.ControlsType.Large);
					findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_large_en);
				}
			}
			
			else if (v == btnToggleLeft)
			{
				// Built lazily and then reused; its own isOn tracks the toggle from here on, so
				// leftHandedOn is only read at construction.
				if (toggleLeftCurtain == null)
				{					
					int[] coordScreen = new int[2];
					findViewById(R.id.topLeftCorner).getLocationOnScreen(coordScreen);
					
					int[] coverCoords = new int[2];
					toggleLeftCover.getLocationOnScreen(coverCoords);
					// The y position is taken relative to topLeftCorner because the curtain is
					// placed by margins inside coverCurtainLayout, not by raw screen coordinates.
					// The curtain is built on first tap only, when the layout has been measured
					// and getWidth is nonzero.
					toggleLeftCurtain = new OptionsCurtain(ctx, coverCoords[0], coverCoords[1] - coordScreen[1], toggleLeftCover.getWidth(), R.drawable.toggle_cover, leftHandedOn);
					// for the sake of transparency
					toggleLeftCover.setBackgroundDrawable(null);
				}
					
				leftHandedOn = toggleLeftCurtain.toggle();
				gameSettings.setLeftHanded(leftHandedOn);
			}
			
			else if (v == btnToggleBeep)
			{
				if (toggleBeepCurtain == null)
				{					
					int[] coordScreen = new int[2];
					findViewById(R.id.topLeftCorner).getLocationOnScreen(coordScreen);
					
					int[] coverCoords = new int[2];
					toggleBeepCover.getLocationOnScreen(coverCoords);
					toggleBeepCurtain = new OptionsCurtain(ctx, coverCoords[0], coverCoords[1] - coordScreen[1], toggleBeepCover.getWidth(), R.drawable.toggle_cover, moveBeepsOn);
					// for the sake of transparency
					toggleBeepCover.setBackgroundDrawable(null);
				}
					
				moveBeepsOn = toggleBeepCurtain.toggle();
				gameSettings.setMoveBeepsEnabled(moveBeepsOn);
			}
			
			else if (v == btnToggleGuide)
			{
				if (toggleGuideCurtain == null)
				{					
					int[] coordScreen = new int[2];
					findViewById(R.id.topLeftCorner).getLocationOnScreen(coordScreen);
					
					int[] coverCoords = new int[2];
					toggleGuideCover.getLocationOnScreen(coverCoords);
					toggleGuideCurtain = new OptionsCurtain(ctx, coverCoords[0], coverCoords[1] - coordScreen[1], toggleGuideCover.getWidth(), R.drawable.toggle_cover, moveGuideOn);
					// for the sake of transparency
					toggleGuideCover.setBackgroundDrawable(null);
				}
					
				moveGuideOn = toggleGuideCurtain.toggle();
				gameSettings.setShowMoveHints(moveGuideOn);	
			}
			
			else if (v == btnToggleFullScreen)
			{
				if (toggleFullScreenCurtain == null)
				{					
					int[] coordScreen = new int[2];
					findViewById(R.id.topLeftCorner).getLocationOnScreen(coordScreen);
					
					int[] coverCoords = new int[2];
					toggleFullScreenCover.getLocationOnScreen(coverCoords);
					toggleFullScreenCurtain = new OptionsCurtain(ctx, coverCoords[0], coverCoords[1] - coordScreen[1], toggleFullScreenCover.getWidth(), R.drawable.toggle_cover, compatibilityOn);
					// for the sake of transparency
					toggleFullScreenCover.setBackgroundDrawable(null);
				}
					
				compatibilityOn = toggleFullScreenCurtain.toggle();
				gameSettings.setCompatibility(compatibilityOn);
			}
		}
		
		// Always false, so the touch listener never consumes the event and the later click still
		// fires.
		return false;
	}
	
	// dialog box to notify user that a game is in progress, and to continue
	// with it if necessary	
	private void showGameSavedDialog()
	{			
		// Cleared first so the dialog appears once, not again when the activity is recreated.
		GameSettings.needShowSavedDialog = false;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.game_in_progress_text)
				.setNeutralButton(R.string.button_ok, new DialogInterface.OnClickListener()
				{					
					@Override
					public void onClick(DialogInterface dialog, int which)
					{						
						dialog.cancel();						
					}
				});
		
		AlertDialog dialog = builder.create();			
		dialog.setTitle(R.string.game_in_progress_title);
		dialog.show();
	}
	
	public void animationFinished()
	{
		// Buttons were made unclickable in onCreate; they are turned on only once the opening
		// curtains finish.
		if (openingCurtains)
		{
			openingCurtains = false;
			blockInput = false;		
			backButton.setClickable(true);
			btnLeftArrowLives.setClickable(true);			
			btnRightArrowLives.setClickable(true);
			btnLeftArrowControls.setClickable(true);			
			btnRightArrowControls.setClickable(true);
			btnToggleLeft.setClickable(true);			
			btnToggleBeep.setClickable(true);
			btnToggleGuide.setClickable(true);			
			btnToggleFullScreen.setClickable(true);
			
			Log.d(TAG, "curtains opened, allowing clicks, lastClickedView:" + lastClickedView);  
		}	
		
		// Only the back button starts a closing animation, so its end means leaving this page.
		if (lastClickedView == backButton) // closing curtains animation
		{
			// Called before finish so the audio is not paused by this activity going away.
			AudioPlayer.disablePause();		
			finish();
			try
			{
				// Use method reflection to override the pending transition
				overrideTransition.invoke(instance, 0, 0);
			}
			catch (Exception e)
			{				
				e.printStackTrace();
			}
		}				
	}
	
	// handles the event when user clicks on the hardware button on the device
	// to go back
	@Override
	public void onBackPressed()
	{			
		// Ignored while curtains move, so back cannot start a second closing animation.
		if (!blockInput)
		{
			processClick(backButton);
			findViewById(R.id.RelativeMainLayout).invalidate();
		}			
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
		super.onCreate(savedInstanceState);

		// Screen size comes from the launching activity; -1 when absent, which makes the curtain
		// sizes negative.
		height = getIntent().getIntExtra("availableHeight", -1);
		width = getIntent().getIntExtra("availableWidth", -1);		
		halfwidth = width / 2;
		
		setContentView(R.layout.l_options);
		
		if (ctx == null)
			ctx = this;
		
		gameSettings = new GameSettings(this);
		LivesCount livesCount = gameSettings.getLivesCount();
		ControlsType controlsType = gameSettings.getControlsType();		
		leftHandedOn = gameSettings.getLeftHanded();
		moveBeepsOn = gameSettings.getMoveBeepsEnabled();
		moveGuideOn = gameSettings.getShowMoveHints();
		compatibilityOn = gameSettings.getCompatibilityOn();
		
		// The compatibility setting keeps the status bar; otherwise the window is full screen.
		if (compatibilityOn)
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		else
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		if (livesCount == LivesCount.LivesCountThree)
			findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_three_en);
		
		else if (livesCount == LivesCount.LivesCountFive)
			findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_five_en);
		
		else
			findViewById(R.id.livesTypeSelector).setBackgroundResource(R.drawable.lives_infinite_en);
		
		if (controlsType == ControlsType.Small)
			findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_small_en);
		
		else if (controlsType == ControlsType.Medium)
			findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_medium_en);
		
		else
			findViewById(R.id.controlsTypeSelector).setBackgroundResource(R.drawable.controls_large_en);
		
		// Each toggle has a left and a right cover; the one not matching the stored state is
		// hidden, and the kept one is the one the curtain will later replace.
		if (leftHandedOn)
		{
			findViewById(R.id.toggleBaseLeftCoverLeft).setBackgroundDrawable(null);
			toggleLeftCover = findViewById(R.id.toggleBaseLeftCoverRight);
		}
		
		else
		{
			findViewById(R.id.toggleBaseLeftCoverRight).setBackgroundDrawable(null);
			toggleLeftCover = findViewById(R.id.toggleBaseLeftCoverLeft);
		}
		
		if (moveBeepsOn)
		{
			findViewById(R.id.toggleBaseBeepCoverLeft).setBackgroundDrawable(null);
			toggleBeepCover = findViewById(R.id.toggleBaseBeepCoverRight);
		}
		
		else
		{
			findViewById(R.id.toggleBaseBeepCoverRight).setBackgroundDrawable(null);
			toggleBeepCover = findViewById(R.id.toggleBaseBeepCoverLeft);
		}
		
		if (moveGuideOn)
		{
			findViewById(R.id.toggleBaseGuideCoverLeft).setBackgroundDrawable(null);
			toggleGuideCover = findViewById(R.id.toggleBaseGuideCoverRight);
		}
		
		else
		{
			findViewById(R.id.toggleBaseGuideCoverRight).setBackgroundDrawable(null);
			toggleGuideCover = findViewById(R.id.toggleBaseGuideCoverLeft);
		}
		
		if (compatibilityOn)
		{
			findViewById(R.id.toggleBaseFullScreenCoverLeft).setBackgroundDrawable(null);
			toggleFullScreenCover = findViewById(R.id.toggleBaseFullScreenCoverRight);
		}
		
		else
		{
			findViewById(R.id.toggleBaseFullScreenCoverRight).setBackgroundDrawable(null);
			toggleFullScreenCover = findViewById(R.id.toggleBaseFullScreenCoverLeft);
		}

		// setup listeners to detect taps on the buttons
		backButton = findViewById(R.id.btnBack);
		backButton.setOnClickListener(clickListener);
		backButton.setOnTouchListener(touchListener);		
		btnLeftArrowLives = findViewById(R.id.btnLArrowLives);
		btnLeftArrowLives.setOnClickListener(clickListener);
		btnLeftArrowLives.setOnTouchListener(touchListener);		
		btnRightArrowLives = findViewById(R.id.btnRArrowLives);
		btnRightArrowLives.setOnClickListener(clickListener);
		btnRightArrowLives.setOnTouchListener(touchListener);		
		btnLeftArrowControls = findViewById(R.id.btnLArrowControls);
		btnLeftArrowControls.setOnClickListener(clickListener);
		btnLeftArrowControls.setOnTouchListener(touchListener);		
		btnRightArrowControls = findViewById(R.id.btnRArrowControls);
		btnRightArrowControls.setOnClickListener(clickListener);
		btnRightArrowControls.setOnTouchListener(touchListener);		
		btnToggleLeft = findViewById(R.id.toggleBaseLeft);
		btnToggleLeft.setOnClickListener(clickListener);
		btnToggleLeft.setOnTouchListener(touchListener);	
		btnToggleBeep = findViewById(R.id.toggleBaseBeep);
		btnToggleBeep.setOnClickListener(clickListener);
		btnToggleBeep.setOnTouchListener(touchListener);	
		btnToggleGuide = findViewById(R.id.toggleBaseGuide);
		btnToggleGuide.setOnClickListener(clickListener);
		btnToggleGuide.setOnTouchListener(touchListener);	
		btnToggleFullScreen = findViewById(R.id.toggleBaseFullScreen);
		btnToggleFullScreen.setOnClickListener(clickListener);
		btnToggleFullScreen.setOnTouchListener(touchListener);
		
		// Kept unclickable until the opening curtains end, alongside blockInput.
		backButton.setClickable(false);
		btnLeftArrowLives.setClickable(false);
		btnRightArrowLives.setClickable(false);
		btnLeftArrowControls.setClickable(false);
		btnRightArrowControls.setClickable(false);
		btnToggleLeft.setClickable(false);
		btnToggleBeep.setClickable(false);
		btnToggleGuide.setClickable(false);
		btnToggleFullScreen.setClickable(false);
		
		// keep the soft keyboard hidden
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// prepare for reflection, if applicable
		if (instance == null)
			instance =  this;
		
		try
		{
			// Use method reflection to override the pending transition
			myTarget = Class.forName("android.app.Activity");
			// Looked up once here and reused when the activity finishes; if lookup fails the field
			// stays null and the later call throws, which is caught there.
			overrideTransition = myTarget.getDeclaredMethod("overridePendingTransition", paramTypes);
			overrideTransition.invoke(instance, 0, 0);
		}
		
		catch (Exception e)
		{					
			e.printStackTrace();			
		}
		
		leftCurtain = new Curtain(this, null, halfwidth, 0, R.drawable.leftscroll, Curtain.LEFT_CURTAIN, width, height);
		rightCurtain = new Curtain(this, null, halfwidth, width, R.drawable.rightscroll, Curtain.RIGHT_CURTAIN, width, height);

		// a saved game exists: notify the user first
		if (gameSettings.isGameSaved() && GameSettings.needShowSavedDialog)
		{
			blockInput = false;
			showGameSavedDialog();
		}
		
		// animate the curtains to nicely present the page to the user
		else if (playOpenAnimation)
		{
			animateCurtains();
			playOpenAnimation = false;
			// Set after animateCurtains; it matters only when the end callback arrives, which
			// comes later through the handler.
			openingCurtains = true;
		}
		
		// page is already opened; it is safe for the user to perform any available
		// actions
		else
			blockInput = false;
		
	}
	
	// handles the event when the user clicks the "SEARCH" option in their soft key
	// overlay on the screen
	@Override
	public boolean onSearchRequested()
	{			
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{		
		boolean bReturn = false;
	    // Every released SDK level is below this bound, so the check always passes.
	    if (Build.VERSION.SDK_INT < 10000)
	    {
	        switch (keyCode)
	        {
	        case KeyEvent.KEYCODE_BACK:
	            // Only the first key-down of a held back key is handled, so holding it does not
	            // repeat.
	            if (event.getRepeatCount() == 0)
	            {
	            	onBackPressed();	            	
	                bReturn = true;
	            }	            	            

	            break;

	        default:
	            bReturn = false;
	            break;
	        }
	    }

	    return bReturn;
	}
	
	// the most important handler - receives all events that need to be handled in
	// specific ways (such as curtain animation end) for orderly and/or immediate processing
	class EventHandler extends Handler
	{		
		@Override
		public void handleMessage(Message msg) 
		{
			Bundle data = msg.getData();
			// Curtain end events carry this flag in the message bundle; other messages are
			// ignored.
			if (data.getBoolean(MSG_ANIMATION_FINISHED))
				animationFinished();
		}
		
		public void sleep(long delay)
		{
			// Clears any pending delay message so only the latest sleep stays queued.
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delay);
		}
	}
	
	// customized curtains for toggles
	@SuppressWarnings("deprecation")
	private static class OptionsCurtain extends ImageView
			implements Animation.AnimationListener
	{
		private int baseX = -1;
		private int baseY = -1;
		/**
		 * from and to are the screen x positions the curtain slides between; they swap after each
		 * slide so the next toggle goes back the other way.
		 */
		private int from = -1;
		private int to = -1;
		private int duration = 200;
		Animation anim = null;
		private boolean isAnimationStarted = false;
		RelativeLayout.LayoutParams params = null;
		boolean isOn = false;
		RelativeLayout curtains = null;
		Context ctx = null;
		Bitmap pic = null;
		private int slideDistance = 0;
		
		@SuppressWarnings("deprecation")
		public OptionsCurtain(Context ctx, int from, int baseY, int coverWidth, int drawableRes, boolean isOn)
		{
			super(ctx);
			slideDistance = coverWidth;
			
			this.baseY = baseY;
			this.isOn = isOn;
			this.from = from;
			if (this.isOn)
			{
				// When on, the cover sits at the left position one cover width left of from, and
				// the first slide runs from there back to from. Example: from 300, width 80 gives
				// baseX and to of 220.
				to = from - slideDistance;
				baseX = from - slideDistance;
			}
			
			else
			{
				to = from + slideDistance;
				baseX = from;
			}
				
			this.ctx = ctx;
			
			setImageResource(drawableRes);
			pic = BitmapFactory.decodeResource(ctx.getResources(), drawableRes);
			params = new RelativeLayout.LayoutParams(pic.getWidth(), pic.getHeight());
			params.leftMargin = baseX;
			params.topMargin = baseY;
			setLayoutParams(params);			
			
			curtains = (RelativeLayout)((Activity)this.ctx).findViewById(R.id.coverCurtainLayout);
			curtains.addView(this, params);
		}
		
		public void startSlide()
	    {
			// A tap during a running slide is ignored here, and toggle leaves isOn as it is.
			if (!isAnimationStarted) 
			{
				// TranslateAnimation offsets are relative to the layout position baseX, so the
				// curtain always moves between 0 and the cover width, whichever way it goes.
				if (to > from)
					anim = new TranslateAnimation(0, to - from, 0, 0);

				else
					anim = new TranslateAnimation(from - to, 0, 0, 0);

				anim.setFillAfter(true);
				anim.setDuration(duration);
				anim.setRepeatCount(0);
				anim.setAnimationListener(this);
				isAnimationStarted = true;
				startAnimation(anim);	
			}	        	        	        
	    }	    	
		
		public void onAnimationStart(Animation animation) 
		{
		}

		public void onAnimationEnd(Animation animation) 
		{
			// The layout margin stays at baseX while the fill-after translation carries the
			// visible offset; swapping from and to makes the next startSlide run the reverse
			// translation.
			params = new RelativeLayout.LayoutParams(pic.getWidth(), pic.getHeight());			
			int temp = to;
			to = from;
			from = temp;
			params.leftMargin = baseX;
			params.topMargin = baseY;							
			isAnimationStarted = false;
			setLayoutParams(params);
		}
		
		public void onAnimationRepeat(Animation animation) 
		{
		}

		public boolean toggle()
		{			
			// Flips (unless a slide is running) and returns the state, which the caller stores in the game settings.
			if (!isAnimationStarted)
				isOn = !isOn;
			startSlide();
			return isOn;
		}		
	}	
	
}
