package com.ixrilia.zc.hid.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.zc.AndroidHidEventAdapterManagerImpl;

import java.util.List;

/**
 * Keeps track of {@link IHidEventAdapter} classes and allows to dispatch <code>KeyEvent</code> objects to them.
 */
public abstract class HidEventAdapterManager {
	
	/**
	 * Created once at class load, so every caller of getInstance shares one manager and one
	 * adapter list.
	 */
	private static final HidEventAdapterManager singleton_;
	
	static {
		singleton_ = new AndroidHidEventAdapterManagerImpl();
	}
	
	public static HidEventAdapterManager getInstance() {
		return singleton_;
	}
	
	/**
	 * @return
	 * A List with adapters to process the key events.
	 */
	protected abstract List<IHidEventAdapter> getAdapters();
	
	/**
	 * Dispatch a generic motion event to all the adapters. 
	 * @param event
	 * @return
	 * <code>true</code> if the event was handled, <code>false</code> otherwise.
	 */
	public boolean dispatchGenericMotionEvent(final MotionEvent event) {
		boolean processed = false;
		
		List<IHidEventAdapter> adapters = getAdapters();
		
		// The adapter list is locked during iteration, so code that changes the list must lock the
		// same list object.
		synchronized (adapters) {
			int adptSize = adapters.size();
			
			for (int i = 0; i < adptSize; i++) {
				IHidEventAdapter adapter = adapters.get(i);
				// The adapter call comes before the OR so that it is never skipped; every adapter
				// sees the event even after an earlier one handled it.
				processed = adapter.onGenericMotionEvent(event) || processed;
			}
		}
		
		return processed;
	}
	
	/**
	 * Dispatches the given key event to adapters.
	 * @param event
	 * event.
	 * @return
	 * <code>true</code> if an adapter has handled the event, <code>false</code> otherwise.
	 */
	public boolean dispatchKeyEvent(final KeyEvent event) {
		boolean processed = false;

		// Only key events flagged as coming from the system reach adapters; other events return
		// false and go to normal dispatch.
		if ((event.getFlags() & KeyEvent.FLAG_FROM_SYSTEM) != 0) {
			// Actions other than down and up, such as multiple, are not passed to adapters and
			// return false.
			switch (event.getAction()) {
			case KeyEvent.ACTION_DOWN: {
				List<IHidEventAdapter> adapters = getAdapters();
				
				synchronized (adapters) {
					int adptSize = adapters.size();
					
					for (int i = 0; i < adptSize; i++) {
						IHidEventAdapter adapter = adapters.get(i);
						// Every adapter gets the key event; the result is true if any of them
						// handled it.
						processed = adapter.onKeyDown(event.getKeyCode(), event) || processed;
					}
				}
			} break;
			case KeyEvent.ACTION_UP: {
				List<IHidEventAdapter> adapters = getAdapters();
				
				synchronized (adapters) {				
					int adptSize = adapters.size();
					
					for (int i = 0; i < adptSize; i++) {
						IHidEventAdapter adapter = adapters.get(i);
						processed = adapter.onKeyUp(event.getKeyCode(), event) || processed;
					}
				}
			} break;
			}
		}

		return processed;
	}
}
