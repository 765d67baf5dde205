package com.ixrilia.zc;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.zc.hid.android.HidEventAdapterManager;
import com.ixrilia.zc.ui.android.HidDeviceCheckDialog;

import java.util.logging.Logger;

/**
 * Activity base that routes key and generic motion events to the shared HID adapter manager before
 * normal Android dispatch, and registers itself as the current activity while resumed.
 */
public class IxriliaActivity extends Activity {
	/**
	 * Logging identifier.
	 */
	private static final String TAG = IxriliaActivity.class.getSimpleName();

	private static final Logger log_ = Logger
			.getLogger(IxriliaActivity.TAG);

	private static final HidEventAdapterManager manager_;

	static {
		// Attaching to the global logger with a null level makes this logger inherit the parent's
		// level and handlers.
		log_.setParent(Logger.getLogger("global"));
		log_.setLevel(null);

		manager_ = HidEventAdapterManager.getInstance();
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		// An event consumed by any adapter never reaches the default Activity dispatch.
		if (dispatchGenericMotionEventToAdapter(event))
			return true;
		
		return super.dispatchGenericMotionEvent(event);
	}

	/**
	 * Dispatches a generic motion event to the proper adapter.
	 * @param event
	 * @return <code>true</code> if the event was handled by adapter.
	 */
	protected boolean dispatchGenericMotionEventToAdapter(MotionEvent event) {
		return manager_.dispatchGenericMotionEvent(event);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (dispatchKeyEventToAdapter(event)) {
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * Dispatches the given key event to adapters.
	 * 
	 * @param event
	 * @return <code>true</code> if the event has been handled.
	 */
	protected boolean dispatchKeyEventToAdapter(KeyEvent event) {
		return manager_.dispatchKeyEvent(event);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		// Only this dialog id is built here; every other id falls through to the superclass, so
		// subclasses choosing ids must avoid this value.
		case 61441:
			dialog = HidDeviceCheckDialog.create(this);
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	@Override
	protected void onPause() {
		// The check dialog is dismissed and the activity unregistered before the superclass pause,
		// so no paused activity stays registered.
		HidDeviceCheckDialog.requestDismiss();
		IxriliaActivityManager.setActivity(null);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Registration happens before the superclass resume, so the activity is already current
		// when resume completes.
		IxriliaActivityManager.setActivity(this);
		super.onResume();
	}
}
