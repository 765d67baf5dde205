package com.ixrilia.zc;

import com.ixrilia.zc.hid.android.HidEventAdapterManager;
import com.ixrilia.zc.hid.android.IHidEventAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the connected HID adapters in one live list. The list is copy-on-write, so an adapter can
 * remove itself while the list is being walked (the detach path disconnects adapters from inside
 * such a walk).
 */
public class AndroidHidEventAdapterManagerImpl extends HidEventAdapterManager {

	private final List<IHidEventAdapter> adapters_ = new CopyOnWriteArrayList<IHidEventAdapter>();

	@Override
	protected List<IHidEventAdapter> getAdapters() {
		return adapters_;
	}

	void addHidEventAdapter(IHidEventAdapter adapter) {
		// Changes lock the list like the dispatching walks do.
		synchronized (adapters_) {
			adapters_.add(adapter);
		}
	}

	void removeHidEventAdapter(IHidEventAdapter adapter) {
		synchronized (adapters_) {
			adapters_.remove(adapter);
		}
	}
}
