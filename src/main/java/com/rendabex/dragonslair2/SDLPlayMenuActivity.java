/*
 * Shows the play menu and either launches GameActivity in a chosen mode or returns to the previous
 * screen. onCreate reads the available size from the launching intent and wires each active button
 * to a click listener and a touch listener. Both listeners route into processClick, which passes a
 * mode number to playGameMode. Each launch and exit path calls overridePendingTransition(0, 0)
 * through reflection, so the screen changes without the default animation.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class SDLPlayMenuActivity extends DLActivity implements
		SDLConstants
{
	int width;
	int height;
	int halfwidth;
	Class<?>[] paramTypes = new Class[]{int.class,int.class};  

	/**
	 * Stays null if the reflective lookup in onCreate fails. Each later invoke then throws, and
	 * the surrounding catch only prints the stack trace, so the screen change still goes ahead
	 * without the transition override.
	 */
	Method overrideTransition = null;
	Class<?> myTarget;
	Activity instance = null;

	//UI objects
	View backButton = null;
	View btnPlayOriginalGame;
	View btnPlayDirectorsCutGame;
	/**
	 * Only looked up when the game has been finished; otherwise it stays null, which is why
	 * processClick checks it before comparing.
	 */
	View btnWatchGame = null; 
	View btnContinue;
	View btnPlayTutorial;
	View btnInvis;
		
	View txtContinue;
	
	Intent playGameIntent;

	AlertDialog.Builder dialogBuilder = null;
	AlertDialog alert = null;

	/**
	 * Set when the new-game confirmation dialog is shown and cleared by either of its buttons.
	 * While it is set, playGameMode ignores further mode requests, so repeated taps cannot stack
	 * dialogs.
	 */
	private boolean dialogOpened = false;
	GameSettings gameSettings = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
   	{
		super.onCreate(savedInstanceState);
		
		height = getIntent().getIntExtra("availableHeight", -1);
		width = getIntent().getIntExtra("availableWidth", -1);
		halfwidth = width/2;		
		
		setContentView(R.layout.l_playmenu);
		
		if(null == instance)
		{
			instance = this;
		}

	     backButton = findViewById(R.id.btnBack);
	     backButton.setOnClickListener(clickListener);
	     backButton.setOnTouchListener(touchListener);
	     
	     btnPlayOriginalGame = findViewById(R.id.btnOriginal);
	     btnPlayOriginalGame.setOnClickListener(clickListener);
	     btnPlayOriginalGame.setOnTouchListener(touchListener);
	     
	     btnPlayDirectorsCutGame = findViewById(R.id.btnDirectorsCut);
	     btnPlayDirectorsCutGame.setOnClickListener(clickListener);
	     btnPlayDirectorsCutGame.setOnTouchListener(touchListener);
	     
	     btnPlayTutorial = findViewById(R.id.btnTutorial);
	     btnPlayTutorial.setOnClickListener(clickListener);
	     btnPlayTutorial.setOnTouchListener(touchListener);
	     
	     gameSettings = new GameSettings(this);
	     
	     if(gameSettings.getCompatibilityOn())
	     {
 			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);	    		 
	     }
	     else
	     {
 			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
  	    	                                 WindowManager.LayoutParams.FLAG_FULLSCREEN);		    		 
	     }
	     
	     btnContinue = findViewById(R.id.btnContinue);
	     
	     // Without a saved game, the continue button gets no listeners and its background and its
	     // label's background are removed, so the continue branch in processClick cannot be
	     // reached.
	     if(gameSettings.isGameSaved())
	     {
		     btnContinue.setOnClickListener(clickListener);
		     btnContinue.setOnTouchListener(touchListener);	    	 
	     }
	     else
	     {
	    	 txtContinue = findViewById(R.id.txtContinue);
	    	 btnContinue.setBackgroundDrawable(null);
	    	 txtContinue.setBackgroundDrawable(null);
	     }

    	 if(gameSettings.isFinishedGame())
    	 {
		     btnWatchGame = findViewById(R.id.btnWatchGame);
		     btnWatchGame.setOnClickListener(clickListener);
		     btnWatchGame.setOnTouchListener(touchListener);	    		 
    	 }
    	 else
    	 {
 			 findViewById(R.id.watchGameLayout).setVisibility(View.INVISIBLE);
 			 findViewById(R.id.watchGameLayout).setEnabled(false);
    	 }
    	 
	     // Built once and reused: each launch path only overwrites the GAME_MODE extra before
	     // starting it, so the size extras and the no-animation flag carry over.
	     playGameIntent = new Intent(this,  GameActivity.class);
	     playGameIntent.putExtra("availableHeight", height);
	     playGameIntent.putExtra("availableWidth", width);
		 playGameIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);	
			
		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 	
		 
			if(null == instance)
			{
				instance = this;
			}
	        try
	        {
	        	// getDeclaredMethod finds the method because overridePendingTransition is declared
	        	// on Activity itself. The immediate call with (0, 0) suppresses this screen's
	        	// entering animation.
	        	myTarget = Class.forName("android.app.Activity");
	 			overrideTransition = myTarget.getDeclaredMethod("overridePendingTransition", paramTypes); 	        	
	 			overrideTransition.invoke(instance, 0, 0);
	        }
	        catch ( Exception e )
	        {
	            e.printStackTrace();
	        }    	
	}

	@Override
	public boolean onSearchRequested()
	{
	    return false;
	}

	View.OnClickListener clickListener = new View.OnClickListener()
	{
	    @Override
	    public void onClick(View v)
	    {
	        processClick(v);
	    }
	};

	
	/**
	 * Acts on finger release and returns processClick's result. Returning true for a handled
	 * button consumes that ACTION_UP, so the view does not also fire clickListener for the same
	 * tap.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
		    if(event.getAction() == MotionEvent.ACTION_UP)
		    {
		    	return processClick(v);
		    }

		    return false;
		}
	};
	
	/**
	 * Compares the view by identity against the button fields and returns true only on a match.
	 * Original, director's cut, watch and tutorial map to modes 1, 2, 3 and 4 through
	 * playGameMode, while continue starts GameActivity directly with mode -1 and never asks for
	 * confirmation.
	 */
	private boolean processClick(View v)
	{
		if(v == backButton)
		{
			AudioPlayer.disablePause();
			finish();
		     try
		     {
		     	//we do this to override the standard fade in and out for the transitions between screens
		     	overrideTransition.invoke(instance, 0, 0);
		     }
		     catch ( Exception e )
		     {
		         e.printStackTrace();
		     }		
		}
		else if(v == btnPlayOriginalGame)
		{
			Log.d("Menu", "start_PlayOriginalGame");

			playGameMode(1);
		}
		else if(v == btnPlayDirectorsCutGame)
		{
			Log.d("Menu", "start_PlayDirectorsCutGame");

			playGameMode(2);
		}
		else if(v == btnPlayTutorial)
		{
			Log.d("Menu", "start_PlayTutorial");
		
			playGameMode(4);
		}
		else if((btnWatchGame != null) && (v == btnWatchGame))
		{
			Log.d("Menu", "start_WatchGame");
		
			playGameMode(3);
		}
		else if(v == btnContinue)
		{
			Log.d("Menu", "start_Continue");
			
		    playGameIntent.putExtra(GameActivity.GAME_MODE, -1);
		    startActivity(playGameIntent);
		    
		     try
		     {
		     	//we do this to override the standard fade in and out for the transitions between screens
		     	overrideTransition.invoke(instance, 0, 0);
		     }
		     catch ( Exception e )
		     {
		         e.printStackTrace();
		     }	    
		    
		    finish();
		}    
		else
		{
			return false;
		}
		
		return true;	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
	    if(keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	// Only the first key-down of a press is acted on. Auto-repeat events from a held key
	    	// return false and are left unhandled.
	    	if(event.getRepeatCount() == 0)
	    	{
				AudioPlayer.disablePause();
				finish();
			     try
			     {
			     	//we do this to override the standard fade in and out for the transitions between screens
			     	overrideTransition.invoke(instance, 0, 0);
			     }
			     catch ( Exception e )
			     {
			         e.printStackTrace();
			     }		
		     	return true;
	    	}
	    	else
	    	{
	    		return false;
	    	}
	     }
	     else  // key code not handled.   
	     {
	      return false;
	     }
	}

	/**
	 * With a saved game, the launch waits for the dialog's yes button. For example, tapping
	 * director's cut shows the dialog, and only yes starts GameActivity with mode 2. Without a
	 * saved game, the mode starts at once.
	 */
	private void playGameMode(final int gameMode)
	{
		if(!dialogOpened)
		{
		
			if(gameSettings.isGameSaved())
			{
				dialogOpened = true;
				dialogBuilder = new AlertDialog.Builder(this);
				// setCancelable(false) means the dialog closes only through its two buttons, and
				// both of them reset dialogOpened.
				dialogBuilder.setMessage(R.string.confirm_new_game_text).setCancelable(false);
				
				dialogBuilder.setNegativeButton(R.string.button_no,
	    				new DialogInterface.OnClickListener()
	    				{
	    		           	public void onClick(DialogInterface dialog, int which) 
	    		           	{
	    		        	   dialogOpened = false;
	    		        	   dialog.cancel();
	    		            }
	    				});
	    		
	    		dialogBuilder.setPositiveButton(R.string.button_yes,
	    				new DialogInterface.OnClickListener()
	    				{
	    					public void onClick(DialogInterface dialog, int which)
	    					{    	
	    					   dialogOpened = false;
	    					   gameSettings.removeGameSequence();
				    		   playGameIntent.putExtra(GameActivity.GAME_MODE, gameMode);
				    		   startActivity(playGameIntent);
				    		    
				    		    try
				    		    {
				    		     	//we do this to override the standard fade in and out for the transitions between screens
				    		     	overrideTransition.invoke(instance, 0, 0);
				    		    }
				    		    catch ( Exception e )
				    		    {
				    		        e.printStackTrace();
				    		    }    
					
					   finish();
	    					}
	    				});
	    		
	    		alert = dialogBuilder.create();
	    		alert.setTitle(R.string.confirm_new_game_title);
	    		alert.show();		}
			else
			{
				   playGameIntent.putExtra(GameActivity.GAME_MODE, gameMode);
				   startActivity(playGameIntent);
				    
				    try
				    {
				     	//we do this to override the standard fade in and out for the transitions between screens
				     	overrideTransition.invoke(instance, 0, 0);
				    }
				    catch ( Exception e )
				    {
				        e.printStackTrace();
				    }   				
				
				   finish();
			}
		}
	}	
}
