package com.ixrilia.zc.ui.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;

import com.ixrilia.zc.IxriliaActivityManager;

/**
 * The question asked when a keyboard connects: is it an arcade stick? The Ixrilia activities build
 * it as their dialog 61441; the connecting thread waits for the answer.
 */
public final class HidDeviceCheckDialog {

	private static final String TAG = HidDeviceCheckDialog.class.getSimpleName();

	private static final int DIALOG_ID = 61441;

	private static final Object lock_ = new Object();

	/**
	 * The activity showing the question, <code>null</code> when none is asked.
	 */
	private static Activity activity_;

	/**
	 * The answer, <code>null</code> until given.
	 */
	private static Boolean choice_;

	private HidDeviceCheckDialog() {
	}

	/**
	 * Builds the question; "Yes" answers arcade, "No" or cancelling answers keyboard.
	 */
	public static Dialog create(Activity activity) {
		DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				answer(which == DialogInterface.BUTTON_POSITIVE);
			}
		};
		return new AlertDialog.Builder(activity)
				.setTitle("Keyboard connected")
				.setMessage("Is the connected keyboard an arcade stick?")
				.setPositiveButton(android.R.string.yes, onClick)
				.setNegativeButton(android.R.string.no, onClick)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						answer(false);
					}
				}).create();
	}

	/**
	 * Shows the question on the current activity and blocks until the user answers. Without a
	 * resumed activity, or when called on the main thread (which must stay free to show it), no
	 * question can be asked and the answer is <code>false</code>.
	 * 
	 * @param id
	 *            the input device id
	 * @return <code>true</code> if the device is an arcade stick.
	 */
	public static boolean waitForUserChoice(int id) {
		final Activity activity = IxriliaActivityManager.getActivity();
		if (activity == null || Looper.myLooper() == Looper.getMainLooper()) {
			Log.w(TAG, "can not ask about device " + id);
			return false;
		}
		synchronized (lock_) {
			activity_ = activity;
			choice_ = null;
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					synchronized (lock_) {
						if (activity_ == activity && choice_ == null) {
							activity.showDialog(DIALOG_ID);
						}
					}
				}
			});
			while (choice_ == null) {
				try {
					lock_.wait();
				} catch (InterruptedException e) {
					return false;
				}
			}
			return choice_;
		}
	}

	/**
	 * Closes the question if it is shown; the waiting thread gets <code>false</code>.
	 */
	public static void requestDismiss() {
		answer(false);
	}

	private static void answer(boolean arcade) {
		synchronized (lock_) {
			if (activity_ == null) {
				return;
			}
			// removeDialog rather than dismiss, so the next question is built anew.
			activity_.removeDialog(DIALOG_ID);
			activity_ = null;
			choice_ = arcade;
			lock_.notifyAll();
		}
	}
}
