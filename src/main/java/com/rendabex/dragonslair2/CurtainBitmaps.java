/*
 * Loads the left and right scroll drawables once and hands them out from static fields.
 * getInstance loads them on its first call, using the Context given then. Later calls only replace
 * the stored Context, so the drawables stay the ones first loaded. getLeftScroll and
 * getRightScroll return null until getInstance has run.
 */
package com.rendabex.dragonslair2;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class CurtainBitmaps
{
    
    private static Drawable leftscroll = null;
    private static Drawable rightscroll = null;
    
    private static CurtainBitmaps instance = null;
    private static Context ctx = null;
    
    protected CurtainBitmaps()
    {
        
    }
    
    public static CurtainBitmaps getInstance(Context aContext)
    {
        ctx = aContext;
        // Loading happens only here, so both drawables are shared by every Curtain made
        // afterwards.
        if (instance == null)
        {
            instance = new CurtainBitmaps();
            leftscroll = ctx.getResources().getDrawable(R.drawable.leftscroll);
            rightscroll = ctx.getResources().getDrawable(R.drawable.rightscroll);
        }
        return instance;
    }
    
    public static Drawable getLeftScroll()
    {
        return leftscroll;
    }
    
    public static Drawable getRightScroll()
    {
        return rightscroll;
    }
}
