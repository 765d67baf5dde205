/*
 * A full-screen activity that plays the video whose URI arrives as the starting Intent's data,
 * then finishes with RESULT_OK. Playback is driven by callbacks. surfaceCreated calls playVideo,
 * which builds and prepares a MediaPlayer on the surface. The video starts once onPrepared and a
 * nonzero onVideoSizeChanged have both set their flags, from whichever comes last. onCompletion,
 * also called when setup fails, releases the player, sets the result and finishes with no
 * transition animation, through overridePendingTransition looked up by reflection in onCreate.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DLMediaPlayer extends Activity implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback
{
    
    private static final String TAG = "DLMediaPlayer";
    private int mVideoWidth;
    private int mVideoHeight;
    private MediaPlayer mMediaPlayer;
    private SurfaceView mPreview;
    private SurfaceHolder holder;
    private Uri video_data;
    /**
     * Both flags must be true before startVideoPlayback runs; getFrameNumber also reads them.
     */
    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;
    Class<?> myTarget;
    /**
     * Matches the (int, int) signature of overridePendingTransition for the reflective lookup.
     */
    Class<?>[] paramTypes = { int.class, int.class };
    Method overrideTransition = null;
    
    private void doCleanUp()
    {
        // Resets the size and both flags, so a new player must report both again before it starts.
        mVideoWidth = 0;
        mVideoHeight = 0;
        mIsVideoReadyToBePlayed = false;
        mIsVideoSizeKnown = false;
    }
    
    private void playVideo()
    {
        doCleanUp();
        try
        {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setDataSource(this, video_data);
            mMediaPlayer.setDisplay(holder);
            // prepare() is synchronous, but onPrepared is posted to this thread's looper, so the
            // listener set below still gets it; playback then starts only if both flags are set.
            mMediaPlayer.prepare();
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            
        } catch (Exception e)
        {
            Log.e(TAG, "error: " + e.getMessage(), e);
            // A clip that can't be played counts as played to its end, so the caller goes on.
            onCompletion(null);
        }
    }
    
    private void releaseMediaPlayer()
    {
        if (mMediaPlayer != null)
        {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
    
    private void startVideoPlayback()
    {
        Log.d(TAG, "startVideoPlayback");
        // Sizes the surface buffer to the video's pixel dimensions reported in onVideoSizeChanged.
        holder.setFixedSize(mVideoWidth, mVideoHeight);
        mMediaPlayer.start();
    }

    public int getFrameNumber()
    {
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown)
        {
            // Position in ms divided by 33, about 30 frames per second: 1000 ms gives frame 30. It
            // stays 0 until both flags are set.
            return mMediaPlayer.getCurrentPosition() / 33;
        }
        return 0;
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        
    }
    
    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent)
    {
        
    }
    
    @Override
    public void onCompletion(MediaPlayer player)
    {
        Log.d(TAG, "onCompletion called");

        doCleanUp();
        releaseMediaPlayer();
        if(player != null)
            player.release();
        // When this activity runs inside a parent, the result goes to the parent.
        if (getParent() == null)
            setResult(RESULT_OK);
        else
            getParent().setResult(RESULT_OK);
        finish();
        
        try
        {
        	// Passing 0, 0 asks for no enter or exit animation. If the lookup in onCreate failed,
        	// calling the null method throws here, and the exception is only printed.
        	overrideTransition.invoke(DLMediaPlayer.this, 0,0);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainvideo);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //Full screen mode
        
        mPreview = (SurfaceView) findViewById(R.id.surface);
        holder = mPreview.getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        
        video_data = getIntent().getData();
        
        try
        {
			 myTarget = Class.forName("android.app.Activity");
			 // On failure overrideTransition stays null; onCompletion handles that through its
			 // catch.
			 overrideTransition = myTarget.getDeclaredMethod("overridePendingTransition", paramTypes);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        releaseMediaPlayer();
        doCleanUp();
        setResult(RESULT_OK);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        Log.d(TAG,"onKeyDown(DLMediaPlayer)::keyCode = " + keyCode);
        // The version test holds for any SDK_INT below 10000. Only the first Back press acts: it
        // finishes without setting a result here, while held-key repeats fall through and return
        // false.
        if ((Build.VERSION.SDK_INT < 10000) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
        {
            finish();
            return true;
        }

        return false;
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Leaving the activity drops the player; when a surface is created again, surfaceCreated
        // builds a fresh one.
        releaseMediaPlayer();
        doCleanUp();
    }
    
    @Override
    public void onPrepared(MediaPlayer player)
    {
        Log.d(TAG, "onPrepared called");
        mIsVideoReadyToBePlayed = true;
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown)
        {
            startVideoPlayback();
        }
    }
    
    @Override
    public boolean onSearchRequested()
    {
        // Returning false keeps the search key from opening search over the video.
        return false;
    }
    
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
    {
        Log.d(TAG, "onVideoSizeChanged called");
        
        // A zero dimension leaves mIsVideoSizeKnown false, so playback keeps waiting for a valid
        // size report.
        if (width == 0 || height == 0)
        {
            Log.e(TAG, "invalid video width(" + width + ") or height(" + height + ")");
            return;
        }
        mIsVideoSizeKnown = true;
        mVideoWidth = width;
        mVideoHeight = height;
        if (mIsVideoReadyToBePlayed && mIsVideoSizeKnown)
        {
            startVideoPlayback();
        }
    }
    
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width, int height)
    {
    }
    
    public void surfaceCreated(SurfaceHolder holder)
    {
        Log.d(TAG, "surfaceCreated called");
        // The player needs a surface to draw on, so it is built only once one exists.
        playVideo();
    }
    
    public void surfaceDestroyed(SurfaceHolder surfaceholder)
    {
    }
}
