/*
 * Drives one looping background music track through a MediaPlayer held in static fields, so every
 * caller shares one player and one state. playerState follows the constants below, with -1 meaning
 * never set up or torn down by destroyPlayer. initAudio sets it to STOPPED, play to PLAYED, pause
 * to PAUSED, stop to STOPPED and release to RELEASED. play, pause, restart, stop and release use
 * bgMedia without a null check, so initAudio must run first.
 */
package com.rendabex.dragonslair2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public class AudioPlayer
{
    
    public static final int RELEASED = 0;
    public static final int STOPPED = 1;
    public static final int PLAYED = 2;
    public static final int PAUSED = 3;
    
    /**
     * -1 is kept apart from RELEASED so callers can tell "never set up" from "released".
     */
    private static int playerState = -1;
    /**
     * Survives player changes, so a player built by initAudio gets this level on its next play or
     * restart.
     */
    private static float volume = 1.0F;
    private static MediaPlayer bgMedia = null;
    /**
     * One-shot flag set by disablePause: the next pause or destroyPlayer leaves the music running,
     * then clears it.
     */
    private static boolean noPause = false;
    
    public static void destroyPlayer()
    {
        // Either branch clears noPause, so only one call is skipped.
        if (!noPause && playerState != -1)
        {
            if (bgMedia != null)
            {
                stop();
                release();
                bgMedia = null;
            }
            noPause = false;
            playerState = -1;
        }
        else
            noPause = false;
    }
    
    public static void disablePause()
    {
        noPause = true;
    }
    
    public static int getState()
    {
        return playerState;
    }
    
    public static void initAudio(Context aContext)
    {
        // Any previous player is released first, so only one exists at a time.
        if (bgMedia != null)
            release();
        
        bgMedia = MediaPlayer.create(aContext, R.raw.bgmusic);
        bgMedia.setLooping(true);
        
        try
        {
            bgMedia.prepare();
        } catch (Exception e)
        {
        }
        
        // STOPPED is set even if prepare threw.
        playerState = STOPPED;
    }
    
    public static void pause()
    {
        if (playerState == PLAYED && !noPause)
        {
            bgMedia.pause();
            playerState = PAUSED;
        }
        noPause = false;
    }
    
    public static void play()
    {
        Log.i("AudioPlayer", "play ");
        if (playerState != PLAYED)
        {
            bgMedia.start();
            bgMedia.setVolume(volume, volume);
            playerState = PLAYED;
        }
    }
    
    public static void release()
    {
        bgMedia.release();
        bgMedia = null;
        playerState = RELEASED;
    }
    
    public static void restart()
    {
        // stop, prepare and start play the track again from its beginning.
        bgMedia.stop();
        try
        {
            bgMedia.prepare();
        } catch (Exception e)
        {
        }
        bgMedia.start();
        bgMedia.setVolume(volume, volume);
        playerState = PLAYED;
    }
    
    // volume = float 0.000 to 1.000
    public static void setVolume(float aVolume)
    {
        Log.i("AudioPlayer", "setVolume " + aVolume);
        volume = aVolume;
        if (bgMedia != null)
            bgMedia.setVolume(volume, volume);
    }
    
    public static void stop()
    {
        bgMedia.stop();
        playerState = STOPPED;
    }
}
