package com.ixrilia.zc.hid.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * An adapter that {@link HidEventAdapterManager} hands the activity's input events to. Each method
 * returns <code>true</code> if the adapter handled the event.
 */
public interface IHidEventAdapter {

	boolean onGenericMotionEvent(MotionEvent event);

	boolean onKeyDown(int keyCode, KeyEvent event);

	boolean onKeyUp(int keyCode, KeyEvent event);
}
