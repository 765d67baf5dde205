package com.rendabex.dragonslair2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * Full-screen player for a trailer file on external storage; any tap, the end of playback or
 * leaving the activity closes it.
 */
public class SDLTrailerActivity extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, SDLConstants 
{
    public static final int IS_VIDEO_STOPPED = 1;

	Class<?>[] paramTypes = new Class[]{int.class,int.class};  

	Method overrideTransition = null;
	Class<?> myTarget;
	Context instance = null;

	View btnScreen = null;

    GameSettings gameSettings = null;

    private MediaPlayer mMediaPlayer;
    private SurfaceView mPreview;
    private SurfaceHolder holder;
    
    private void exitTrailer()
    {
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
    
    /**
     * Left empty on purpose; this activity starts nothing that returns a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
    }
    
    @Override
    protected void onCreate(Bundle bundle)
    {
    	super.onCreate(bundle);

   		setContentView(R.layout.l_trailer);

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
 	     
    	// Keeps the screen from dimming while the trailer plays without input.
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	    	
        mPreview = (SurfaceView) findViewById(R.id.TrailerSurface);

        holder = mPreview.getHolder();
        holder.addCallback(this);
        // Push buffers type is required by older platform versions before MediaPlayer can draw on
        // the surface.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
    	btnScreen = findViewById(R.id.TrailerLayout);
    	btnScreen.setOnClickListener(clickListener);
    	btnScreen.setOnTouchListener(touchListener);
        
        // Activity is a Context, so the reflected Activity method can still be invoked on it.
        if(null == instance)
		{
			instance = this;
		}
        try
        {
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
    	    	exitTrailer();
	    }
	};

	
	View.OnTouchListener touchListener = new View.OnTouchListener()
	{
		@Override
		public boolean onTouch(View v, MotionEvent event) 
		{
		    if(event.getAction() == MotionEvent.ACTION_UP)
		    {
		    	exitTrailer();
		    }
	
		    // Always consumes the touch, so clickListener normally does not fire; exitTrailer runs
		    // on ACTION_UP.
		    return true;
		}
	};
	
    /**
     * This method is used to prepare the MediaPlayer and display the video in the SurfaceView object.
     */
    private void playVideo()
    {
        // Playback begins from onPrepared, which prepare() triggers when it succeeds. Any failure,
        // such as a missing file, is dropped silently and leaves a black screen until the user
        // taps.
        doCleanUp();
        try
        {
            // Create a new media player and set the listeners
            mMediaPlayer = new MediaPlayer();
            // Path is the external storage root, then the storage_directory string, then the file
            // name; the string resource must carry the separators.
            mMediaPlayer.setDataSource(this, Uri.parse(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getPath())).append(getString(R.string.storage_directory)).append("DL2Demo.m4v").toString()));
            mMediaPlayer.setDisplay(holder);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.prepare();

        }
        catch (Exception e)
        {
        }
    }

    /**
     * This method will release the MediaPlayer object and set it to null.
     */
    private void releaseMediaPlayer()
    {
        if (mMediaPlayer != null)
        {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void doCleanUp()
    {
    }

    /**
     * This method starts the video playback.
     */
    private void startVideoPlayback()
    {
    	 mMediaPlayer.start();
    }

    /**
     * This MediaPlayer.OnBufferingUpdateListener event will notify you of any buffer updates that
     * occur during the media playback. The percent parameter will indicate the precentage of video
     * downloaded into the device.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaplayer, int percent)
    {
    }

    /**
     * This MediaPlayer.OnCompletionListener listener is called when the end of a media source
     * has been reached during playback.
     */
    @Override
    public void onCompletion(MediaPlayer mediaplayer)
    {
        // The member is released and cleared before mediaplayer is released as well; both refer
        // to the same player.
        doCleanUp();
        releaseMediaPlayer();
    	if(mediaplayer!= null)
    	{
    		mediaplayer.release();
    	}
    	
    	
    	// When hosted inside a parent activity, the result has to be set on the parent for it to
    	// reach the caller.
    	if(getParent() == null)
    	{
    	    setResult(Activity.RESULT_OK);
    	}
    	else
    	{
    		getParent().setResult(Activity.RESULT_OK);
    	}
        exitTrailer();
    }

    /**
     * This MediaPlayer.OnPreparedListener listener is called when the media file is ready for playback.
     */
    @Override
    public void onPrepared(MediaPlayer mediaplayer)
    {
        startVideoPlayback();
    }

    /**
     * This MediaPlayer.OnVideoSizeChangedListener is called when the size of the video being played
     * is determined or when it changes during playback
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer mediaplayer, int width, int height) {
    }

	@Override
	protected void onDestroy()
	{
	    super.onDestroy();
	    
	    releaseMediaPlayer();
	    doCleanUp();
    	setResult(Activity.RESULT_OK);
	}
	
	/**
	 * Leaving the screen ends the trailer for good: the player is released and the activity
	 * finishes, so it never resumes part way.
	 */
	@Override
	protected void onPause()
	{
	    super.onPause();
	    
	    doCleanUp();

	    try
	    {
	     	//we do this to override the standard fade in and out for the transitions between screens
	     	overrideTransition.invoke(instance, 0, 0);
	    }
	    catch ( Exception e )
	    {
	        e.printStackTrace();
	    }    
	    
	    releaseMediaPlayer();
	    finish();
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
	{
	}

     public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
    }

    /**
     * This method overrides the SurfaceHolder.Callback.surfaceCreated() method which allows the
     * application to know when the surface is ready to use. Here the call to the playVideo() which
     * will display the video content using a MediaPlayer.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceholder)
    {
        // Check if the SDCARD is mounted or not and display a message
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
        	GameSettings.needShowNoSDDialog = true;
        	finish();
        }
        else
        {
        	playVideo();
        }
    }
}
