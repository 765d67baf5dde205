/*
 * An activity that keeps the shared background music in step with its own lifecycle through
 * AudioPlayer. onCreate sets the player up if it was never set up or was released. onPause tears
 * it down through destroyPlayer. onResume sets it up again and plays, or just plays when the music
 * is paused or stopped. If disablePause was called before leaving, destroyPlayer skips the
 * teardown, the state stays PLAYED and onResume leaves the music alone.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class DLActivity extends Activity
{

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        if (AudioPlayer.getState() == AudioPlayer.RELEASED || AudioPlayer.getState() == -1)
        {
            // Only sets up, leaving the state STOPPED; onResume, which follows, starts the music.
            AudioPlayer.initAudio(DLActivity.this);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        
        AudioPlayer.destroyPlayer();
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        Log.i("DLActivity", "In Method: onResume()");
        // RELEASED and -1 get the same treatment: a fresh player, then play.
        if (AudioPlayer.getState() == AudioPlayer.RELEASED)
        {
            AudioPlayer.initAudio(DLActivity.this);
            AudioPlayer.play();
        }
        else if (AudioPlayer.getState() == AudioPlayer.PAUSED || AudioPlayer.getState() == AudioPlayer.STOPPED)
        {
            AudioPlayer.play();
        }
        else if (AudioPlayer.getState() == -1)
        {
            AudioPlayer.initAudio(DLActivity.this);
            AudioPlayer.play();
        }
        
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
        
    }
    
}
