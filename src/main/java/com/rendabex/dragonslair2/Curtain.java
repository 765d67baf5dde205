/*
 * An ImageView that shows a left or right scroll image, slides it sideways and tells a Handler
 * when the slide ends. The constructor scales the image to the given height, places it one scaled
 * width past the left edge and adds itself to the activity's main RelativeLayout. startSlide
 * builds a linear TranslateAnimation from from+xOffset to to+xOffset that holds its end position.
 * onAnimationEnd clears the started flag and posts a message with MSG_ANIMATION_FINISHED set.
 * setDuration and setTranslation take effect only at the next startSlide, because the animation is
 * built there.
 */
package com.rendabex.dragonslair2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class Curtain extends ImageView implements SDLConstants, Animation.AnimationListener
{
    
    /**
     * Values for the constructor's scroll argument; any value other than LEFT_CURTAIN picks the
     * right scroll.
     */
    public static int LEFT_CURTAIN = 1;
    public static int RIGHT_CURTAIN = 2;
    
    private int from = -1;
    private int to = -1;
    private int duration = 500;
    Animation anim = null;
    private boolean isAnimationStarted = false;
    RelativeLayout.LayoutParams params = null;
    /**
     * Extra horizontal shift added to both ends of the slide: 0 for the left scroll, one scaled
     * width for the right.
     */
    private int xOffset = -1500;
    
    Handler callbackHandler = null;
    RelativeLayout curtains = null;
    Context ctx = null;
    
    public Curtain(Context aContext, Handler aHandler, int x1, int x2, int aDrawableId, int scroll, int aWidth, int aHeight)
    {
        super(aContext);
        
        from = x1;
        to = x2;
        
        this.ctx = aContext;
        this.callbackHandler = aHandler;
        
        Drawable img;
        if (scroll == LEFT_CURTAIN)
            img = CurtainBitmaps.getInstance(ctx).getLeftScroll();
        else
            img = CurtainBitmaps.getInstance(ctx).getRightScroll();
        int imgHeight = img.getIntrinsicHeight();
        int imgWidth = img.getIntrinsicWidth();
        // scale the scroll image to the requested height
        float screenFactor = aHeight / (float) imgHeight;
        // Example: a 200×800 image with aHeight 400 gives a factor of 0.5, so the view is 100×400.
        int correctedWidth = (int) (screenFactor * imgWidth);
        int correctedHeight = (int) (screenFactor * imgHeight);
        params = new RelativeLayout.LayoutParams(correctedWidth, correctedHeight);
        if (scroll == LEFT_CURTAIN)
        {
            xOffset = 0;
            // Both sides start one image width off the left edge; xOffset then shifts the right
            // scroll by a further width when animating.
            params.leftMargin = -correctedWidth;
        }
        else
        {
            // Example: with width 100 and setTranslation(0, 300), the right scroll slides from 100
            // to 400 past its layout spot, and the left one from 0 to 300.
            xOffset = +correctedWidth;
            params.leftMargin = -correctedWidth;
        }
        setBackgroundDrawable(img);
        params.topMargin = 0;
        setLayoutParams(params);
        // Requires the context to be an Activity whose layout contains RelativeMainLayout;
        // otherwise the view is never attached and startSlide does nothing.
        curtains = (RelativeLayout) ((Activity) this.ctx).findViewById(R.id.RelativeMainLayout);
        if (curtains != null)
            curtains.addView(this);
    }
    
    public void startSlide()
    {
        // A slide in progress is not restarted, so extra calls before it ends are ignored.
        if (this.isAnimationStarted || curtains == null)
            return;
        anim = new TranslateAnimation(this.from + xOffset, this.to + xOffset, 0, 0);
        anim.setDuration(duration);
        anim.setRepeatCount(0);
        // fillAfter keeps the view at its end offset, since the layout margins themselves never
        // change.
        anim.setFillAfter(true);
        anim.setAnimationListener(this);
        anim.setInterpolator(new LinearInterpolator());
        
        // Set before the animation starts, so a second call during the slide is refused.
        this.isAnimationStarted = true;
        startAnimation(anim);
    }
    
    public boolean isAnimationStarted()
    {
        return this.isAnimationStarted;
    }

    public void onAnimationEnd(Animation animation)
    {
        // Cleared so startSlide can run again, for example to slide back after setTranslation.
        this.isAnimationStarted = false;
        
        if (callbackHandler != null)
        {
            // The message carries no what code; the receiver must look for the boolean in its data
            // bundle.
            Message aMessage = new Message();
            Bundle data = new Bundle();
            data.putBoolean(MSG_ANIMATION_FINISHED, true);
            aMessage.setData(data);
            callbackHandler.sendMessage(aMessage);
        }
    }
    
    public void onAnimationRepeat(Animation animation)
    {
        
    }
    
    public void onAnimationStart(Animation animation)
    {
        
    }
    
    public void reverse()
    {
        // Has no visible effect unless startSlide has run first, since anim is null before that;
        // with a repeat count of 0, nothing is replayed.
        anim.setRepeatMode(Animation.REVERSE);
    }
    
    public void setCallbackHandler(Handler aHandler)
    {
        this.callbackHandler = aHandler;
    }
    
    public void setDuration(int aValue)
    {
        this.duration = aValue;
    }
    
    public void setTranslation(int x1, int x2)
    {
        this.from = x1;
        this.to = x2;
    }
}
