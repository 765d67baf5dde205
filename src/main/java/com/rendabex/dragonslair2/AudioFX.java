/*
 * Plays three short sound effects through one SoundPool. The constructor creates the pool.
 * initAudioFX must then be called with a Context: it loads the three clips and keeps the Context,
 * which each play method later uses to read the music stream volume. Each play method asks
 * readyToPlay first, then records its sample and the time as the last played, scales the volume
 * and fires the clip once. releaseAudioFX frees the pool.
 */
package com.rendabex.dragonslair2;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

public class AudioFX implements SDLConstants
{
	private static final String TAG = "AudioFX";
	
    SoundPool pool = null;
    int buzzID = -1;
    int dinkID = -1;
    int donkID = -1;
    Context ctx = null;
    /**
     * Minimum gap in milliseconds before the same sample may play again; at 0, a repeat is refused
     * only when it comes in the same millisecond as the last play.
     */
    private final long plBreak = 0;
    int lastPlayed = -1;
    /**
     * lastPlTime starting at 0 means the first call to readyToPlay passes on elapsed time alone.
     */
    long lastPlTime = 0;
    
    public AudioFX()
    {
        Log.d(TAG, "initAudioFX_Constructor");
        
        if (pool == null)
        {
            // Up to 16 streams at once, all on the music stream, so the effects follow the same
            // volume control as the background music.
            pool = new SoundPool(16, AudioManager.STREAM_MUSIC, 100);
        }
    }
    
    private void putLastPlayed(int aValue)
    {
        this.lastPlayed = aValue;
        this.lastPlTime = System.currentTimeMillis();
    }
    
    public void initAudioFX(Context aContext)
    {
        Log.d(TAG, "initAudioFX");
        this.ctx = aContext;
        
        try {
            // Together the sleeps block the calling thread about 550 ms, and an interruption is
            // swallowed, so the next step just runs early.
            Thread.sleep(250);
        } catch (Throwable e) {
        }
        
        // load returns a sample ID at once while decoding continues in the background. dink takes
        // beep1, buzz takes beep2 and donk takes beep3.
        this.dinkID = pool.load(ctx, R.raw.beep1, 1);
        try {
            Thread.sleep(100);
        } catch (Throwable e) {
        }
        
        this.buzzID = pool.load(ctx, R.raw.beep2, 1);
        try {
            Thread.sleep(100);
        } catch (Throwable e) {
        }
        
        this.donkID = pool.load(ctx, R.raw.beep3, 1);
        try {
            Thread.sleep(100);
        } catch (Throwable e) {
        }
    }
    
    public void playBuzz()
    {
        Log.d(TAG, "playBuzz - " + System.currentTimeMillis());        
        if (!readyToPlay(this.buzzID)) return;
        putLastPlayed(this.buzzID);
        // Needs initAudioFX to have stored the Context, or ctx is null here.
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stream level is made a fraction and boosted by half, then capped at 1. Example: 5 of
        // 15 gives 0.33 × 1.5 = 0.5; 10 of 15 gives 1.0.
        volume = (volume / maxVolume) * 1.5f;
        if (volume > 1.0f) volume = 1.0f;
        // Priority 1, loop 0 plays the clip once, and rate 1 is normal speed.
        pool.play(buzzID, volume, volume, 1, 0, 1f);
    }
    
    public void playDink()
    {
        Log.d(TAG, "playDink - " + System.currentTimeMillis());
        if (!readyToPlay(this.dinkID)) return;
        putLastPlayed(this.dinkID);
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = (volume / maxVolume) * 1.5f;
        if (volume > 1.0f) volume = 1.0f;
        pool.play(dinkID, volume, volume, 1, 0, 1f);
    }
    
    public void playDonk()
    {
        Log.d(TAG, "playDonk - " + System.currentTimeMillis());
        if (!readyToPlay(this.donkID)) return;
        putLastPlayed(this.donkID);
        AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
        float volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volume = (volume / maxVolume) * 1.5f;
        if (volume > 1.0f) volume = 1.0f;
        pool.play(donkID, volume, volume, 1, 0, 1f);
    }
    
    public boolean readyToPlay(int aSampleID)
    {
        // True when more than plBreak ms have passed since the last sound, or when a different
        // sample played last. Example: buzz at t=1000, then buzz again at t=1000, is refused; buzz
        // at t=1001, or dink at t=1000, plays.
        return ( ((System.currentTimeMillis()-lastPlTime)>plBreak) || (lastPlayed!=aSampleID) );
    }
    
    public void releaseAudioFX()
    {
        Log.d(TAG, "releaseAudioFX");
        pool.release();
    }
}
