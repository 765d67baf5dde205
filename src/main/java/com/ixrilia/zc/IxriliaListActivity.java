package com.ixrilia.zc;

import android.app.Dialog;
import android.app.ListActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.zc.hid.android.HidEventAdapterManager;
import com.ixrilia.zc.ui.android.HidDeviceCheckDialog;

/**
 * ListActivity variant of the same routing: adapters see key and motion events first, and the
 * activity is registered only between resume and pause.
 */
public class IxriliaListActivity extends ListActivity {
	/**
	 * Logging identifier.
	 */
	private static final String TAG = IxriliaListActivity.class.getSimpleName();

	private static final HidEventAdapterManager manager_;

	static {
		manager_ = HidEventAdapterManager.getInstance();
	}

	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent event) {
		// Returning true here stops the event from reaching the list's own dispatch, so
		// adapter-handled input never scrolls or selects items.
		if (dispatchGenericMotionEventToAdapter(event))
			return true;

		return super.dispatchGenericMotionEvent(event);
	}

	/**
	 * Dispatches a generic motion event to the proper adapter.
	 * 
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
		// Same dialog id as the plain activity; ids other than this one go to the superclass.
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
		// Dismiss and unregister first so nothing refers to this activity after it pauses.
		HidDeviceCheckDialog.requestDismiss();
		IxriliaActivityManager.setActivity(null);
		super.onPause();
	}

	@Override
	protected void onResume() {
		IxriliaActivityManager.setActivity(this);
		super.onResume();
	}
}
