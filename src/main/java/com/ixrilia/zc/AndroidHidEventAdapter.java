package com.ixrilia.zc;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.internal.AndroidLibUtil;
import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.hid.android.ArcadeButton;
import com.ixrilia.zc.hid.android.HidButton;
import com.ixrilia.zc.hid.android.HidEventAdapterManager;
import com.ixrilia.zc.hid.android.HidEventConfigure;
import com.ixrilia.zc.hid.android.HidEventConfigureManager;
import com.ixrilia.zc.hid.android.HidJoystick;
import com.ixrilia.zc.hid.android.IHidEventAdapter;
import com.ixrilia.zc.ui.android.HidDeviceCheckDialog;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/* package */class AndroidHidEventAdapter extends EventAdapter implements
		IHidEventAdapter {

	/**
	 * Number of buttons in the default gamepad layout: codes 0 to 38, matching the indices set in
	 * setDefaultButtonConf and the code 38 that setDefaultZKeyCodeTable gives KEYCODE_BUTTON_16.
	 */
	private static final int DEFAULT_BUTTON_CNT = 39;
	private static final Logger log_ =
			Logger.getLogger(AndroidHidEventAdapter.class.getSimpleName());

	private static final String STR_NOT_FOUND = "device not found for id:";

	// BUTTON INFO
	static final String DEFAULT_NAME_GAMEPAD = "HID Game Pad";

	static {
		// A null level makes this logger inherit the level of its parent, here the global logger.
		log_.setParent(Logger.getLogger("global"));
		log_.setLevel(null);
	}

	/**
	 * Must be initialized before disconnector_ below, because the Disconnector constructor reads
	 * the manager's adapter list and static fields initialize in textual order.
	 */
	private static final AndroidHidEventAdapterManagerImpl manager_ =
			(AndroidHidEventAdapterManagerImpl) HidEventAdapterManager
					.getInstance();

	/**
	 * Retries of the disconnect runner are posted here, so they run on the main thread.
	 */
	private static Handler handler_ = new Handler(Looper.getMainLooper());

	private static final Disconnector disconnector_ = new Disconnector();

	/**
	 * URI and device type of the most recent successful connect. They are shared by all instances
	 * and guarded by sync, so reconnecting the same keyboard can skip the user prompt.
	 */
	private static String mLastConnectURI;

	private static int mLastConnectMode;

	private static final Object sync = new Object();

	private static final String TAG = AndroidHidEventAdapter.class
			.getSimpleName();

	/**
	 * Disconnects adapters whose input device is gone. When a sweep finds every id still present,
	 * the runner reschedules itself until at least one adapter is removed or its retries run out.
	 */
	private static class Disconnector implements Runnable {
		private final List<IHidEventAdapter> adapters_;
		private int trycnt_;

		Disconnector() {
			adapters_ = manager_.getAdapters();
		}

		public void kick() {
			// One broadcast therefore yields at most six checks: one now and up to five more, 250
			// ms apart, over about 1.25 seconds.
			trycnt_ = 5;
			this.run();
		}

		@Override
		public void run() {
			boolean anyRemoved = false;
			// Holds the adapter list's monitor, the same lock connect takes while scanning for a
			// duplicate id.
			synchronized (adapters_) {
				// With no adapters the runner stops at once, without scheduling any retries.
				if (adapters_.size() == 0) {
					return;
				}
				for (IHidEventAdapter adapter : adapters_) {
					if (adapter instanceof AndroidHidEventAdapter) {
						// anyRemoved becomes true if any adapter disconnected, which stops the
						// retries.
						anyRemoved |=
								((AndroidHidEventAdapter) adapter)
										.notifyUsbDeviceDetached();
					}
				}
			}
			// Example: after kick, trycnt_ is 5 and nothing was removed, so it drops to 4 and the
			// runner repeats after 250 ms. At 0 the retries stop even if no adapter disconnected.
			if (!anyRemoved && trycnt_ > 0) {
				Log.d(TAG, "tring to disconnect. trycnt=" + trycnt_);
				--trycnt_;
				handler_.postDelayed(this, 250);
			}
		}
	}

	static {
		// The receiver is registered only at API level 12 or later and only when an Application
		// object is available. Otherwise these broadcasts never start a sweep.
		if (Build.VERSION.SDK_INT >= 12) {
			log_.info("<stinit>");
			IntentFilter ifilter = new IntentFilter();
			ifilter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
			ifilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");

			Application app = AndroidLibUtil.getApplication();
			if (app != null) {
				app.registerReceiver(new BroadcastReceiver() {
					@Override
					public void onReceive(Context context, Intent intent) {
						Log.i(getClass().getSimpleName(), "onReceive:" +
								intent.getAction());
						// Both actions trigger the same sweep, which disconnects by device id
						// rather than by the device named in the intent.
						disconnector_.kick();
					}
				}, ifilter);
			}
		}
	}

	// DEVICE TYPE
	private static final int HID_DEVICE_UNKNOWN = -1;
	/**
	 * Set from the URI prefix in the constructor and possibly changed to DEVICE_TYPE_ARCADE in
	 * connect. It selects which lookup table the key handlers use.
	 */
	private int mDeviceType = HID_DEVICE_UNKNOWN;

	private static final boolean DEBUG_REFLECTION = false;
	private static final String TAG_REFLECTION = "DEBUG";

	/**
	 * Read by reflection through KeyEvent_get rather than referenced directly; each of these is 0
	 * below API level 12 or when the field cannot be read.
	 */
	static final int KEYCODE_BUTTON_A = KeyEvent_get("KEYCODE_BUTTON_A");

	static final int KEYCODE_BUTTON_B = KeyEvent_get("KEYCODE_BUTTON_B");
	static final int KEYCODE_BUTTON_C = KeyEvent_get("KEYCODE_BUTTON_C");
	static final int KEYCODE_BUTTON_X = KeyEvent_get("KEYCODE_BUTTON_X");
	static final int KEYCODE_BUTTON_Y = KeyEvent_get("KEYCODE_BUTTON_Y");
	static final int KEYCODE_BUTTON_Z = KeyEvent_get("KEYCODE_BUTTON_Z");
	static final int KEYCODE_BUTTON_L1 = KeyEvent_get("KEYCODE_BUTTON_L1");
	static final int KEYCODE_BUTTON_R1 = KeyEvent_get("KEYCODE_BUTTON_R1");
	static final int KEYCODE_BUTTON_L2 = KeyEvent_get("KEYCODE_BUTTON_L2");
	static final int KEYCODE_BUTTON_R2 = KeyEvent_get("KEYCODE_BUTTON_R2");
	static final int KEYCODE_BUTTON_THUMBL =
			KeyEvent_get("KEYCODE_BUTTON_THUMBL");
	static final int KEYCODE_BUTTON_THUMBR =
			KeyEvent_get("KEYCODE_BUTTON_THUMBR");
	static final int KEYCODE_BUTTON_START =
			KeyEvent_get("KEYCODE_BUTTON_START");
	static final int KEYCODE_BUTTON_SELECT =
			KeyEvent_get("KEYCODE_BUTTON_SELECT");
	static final int KEYCODE_BUTTON_MODE = KeyEvent_get("KEYCODE_BUTTON_MODE");
	static final int KEYCODE_ESCAPE = KeyEvent_get("KEYCODE_ESCAPE");
	static final int KEYCODE_BUTTON_1 = KeyEvent_get("KEYCODE_BUTTON_1");
	static final int KEYCODE_BUTTON_2 = KeyEvent_get("KEYCODE_BUTTON_2");
	static final int KEYCODE_BUTTON_3 = KeyEvent_get("KEYCODE_BUTTON_3");
	static final int KEYCODE_BUTTON_4 = KeyEvent_get("KEYCODE_BUTTON_4");
	static final int KEYCODE_BUTTON_5 = KeyEvent_get("KEYCODE_BUTTON_5");
	static final int KEYCODE_BUTTON_6 = KeyEvent_get("KEYCODE_BUTTON_6");
	static final int KEYCODE_BUTTON_7 = KeyEvent_get("KEYCODE_BUTTON_7");
	static final int KEYCODE_BUTTON_8 = KeyEvent_get("KEYCODE_BUTTON_8");
	static final int KEYCODE_BUTTON_9 = KeyEvent_get("KEYCODE_BUTTON_9");
	static final int KEYCODE_BUTTON_10 = KeyEvent_get("KEYCODE_BUTTON_10");
	static final int KEYCODE_BUTTON_11 = KeyEvent_get("KEYCODE_BUTTON_11");
	static final int KEYCODE_BUTTON_12 = KeyEvent_get("KEYCODE_BUTTON_12");
	static final int KEYCODE_BUTTON_13 = KeyEvent_get("KEYCODE_BUTTON_13");
	static final int KEYCODE_BUTTON_14 = KeyEvent_get("KEYCODE_BUTTON_14");
	static final int KEYCODE_BUTTON_15 = KeyEvent_get("KEYCODE_BUTTON_15");
	static final int KEYCODE_BUTTON_16 = KeyEvent_get("KEYCODE_BUTTON_16");

	// KEYBOARD ACTION
	static final int KEYCODE_DPAD_UP = KeyEvent.KEYCODE_DPAD_UP;
	static final int KEYCODE_DPAD_DOWN = KeyEvent.KEYCODE_DPAD_DOWN;
	static final int KEYCODE_DPAD_LEFT = KeyEvent.KEYCODE_DPAD_LEFT;
	static final int KEYCODE_DPAD_RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;
	static final int KEYCODE_DPAD_CENTER = KeyEvent.KEYCODE_DPAD_CENTER;

	/**
	 * These number-row, letter and modifier keys are read directly from KeyEvent and key the
	 * keyboard table in setDefaultZKeyCodeTable.
	 */
	static final int KEYCODE_1 = KeyEvent.KEYCODE_1;
	static final int KEYCODE_2 = KeyEvent.KEYCODE_2;
	static final int KEYCODE_3 = KeyEvent.KEYCODE_3;
	static final int KEYCODE_4 = KeyEvent.KEYCODE_4;

	static final int KEYCODE_A = KeyEvent.KEYCODE_A;
	static final int KEYCODE_B = KeyEvent.KEYCODE_B;
	static final int KEYCODE_C = KeyEvent.KEYCODE_C;
	static final int KEYCODE_D = KeyEvent.KEYCODE_D;
	static final int KEYCODE_F = KeyEvent.KEYCODE_F;
	static final int KEYCODE_G = KeyEvent.KEYCODE_G;
	static final int KEYCODE_I = KeyEvent.KEYCODE_I;
	static final int KEYCODE_J = KeyEvent.KEYCODE_J;
	static final int KEYCODE_K = KeyEvent.KEYCODE_K;
	static final int KEYCODE_L = KeyEvent.KEYCODE_L;
	static final int KEYCODE_M = KeyEvent.KEYCODE_M;
	static final int KEYCODE_S = KeyEvent.KEYCODE_S;
	static final int KEYCODE_V = KeyEvent.KEYCODE_V;
	static final int KEYCODE_X = KeyEvent.KEYCODE_X;
	static final int KEYCODE_Z = KeyEvent.KEYCODE_Z;

	static final int KEYCODE_ALT_LEFT = KeyEvent.KEYCODE_ALT_LEFT;
	static final int KEYCODE_ALT_RIGHT = KeyEvent.KEYCODE_ALT_RIGHT;
	static final int KEYCODE_ENTER = KeyEvent.KEYCODE_ENTER;
	static final int KEYCODE_SPACE = KeyEvent.KEYCODE_SPACE;
	static final int KEYCODE_TAB = KeyEvent.KEYCODE_TAB;

	/** Reads a KeyEvent constant by name; 0 before API level 12 or if missing. */
	private static int KeyEvent_get(String key) {
		int value = 0;
		if (Build.VERSION.SDK_INT >= 12) {
			Class<?> cls = KeyEvent.class;
			try {
				// getInt(null) works here because the looked-up field is static.
				value = cls.getField(key).getInt(null);
			} catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}
		return value;
	}

	/**
	 * Pairs the joystick id reported to the Controller with a HidJoystick's axis ranges, and turns
	 * raw axis values into -1..1. prevX and prevY hold the last dead-zoned values computed by the
	 * getters, which isMyMotionContainedInMotionEvent compares against to decide whether this
	 * stick moved.
	 */
	private static class JoystickInfo {
		private final int Id;
		private final HidJoystick _HidJoystick;
		float prevX = 0.0f;
		float prevY = 0.0f;

		public JoystickInfo(int id, HidJoystick joystick) {
			this._HidJoystick = joystick;
			this.Id = id;
		}

		HidJoystick getHidJoystick() {
			return this._HidJoystick;
		}

		int getId() {
			return this.Id;
		}

		int getXAxisId() {
			return this._HidJoystick.getXaxisId();
		}

		/**
		 * Removes the flat zone, then scales by the span that remains. Example with min -1, max 1
		 * and flat 0.1: raw 0.55 gives aft 0.45 and r = 0.45 / (1 - 0.1) = 0.5, while raw -0.05
		 * lies inside the flat zone, so aft and r are 0. Results beyond ±1 are clamped.
		 */
		float getXFromMotionEvent(MotionEvent event) {
			float raw = MotionEventZC.getAxisValue(event,
					this._HidJoystick.getXaxisId());
			float aft;
			if (raw < 0) {
				if (raw < -this._HidJoystick.getFlatX()) {
					aft = raw + this._HidJoystick.getFlatX();
				} else {
					aft = 0;
				}
			} else if (raw > this._HidJoystick.getFlatX()) {
				aft = raw - this._HidJoystick.getFlatX();
			} else {
				aft = 0;
			}
			float r = 0;
			// Stores the dead-zoned value, not the scaled one, because
			// isMyMotionContainedInMotionEvent compares dead-zoned values.
			prevX = aft;
			if (aft < 0) {
				// When the axis has no negative range, or the flat zone covers all of it, r stays
				// 0 instead of dividing by zero or by a negative span.
				if (this._HidJoystick.getMinX() < 0 &&
						-this._HidJoystick.getMinX() -
								Math.abs(this._HidJoystick.getFlatX()) > 0) {

					r = 1 / (-this._HidJoystick.getMinX() -
							Math.abs(this._HidJoystick.getFlatX())) * aft;
					if (r < -1) {
						r = -1;
					}
				}
			} else if (aft > 0) {
				// Same guard for the positive side of the axis.
				if (this._HidJoystick.getMaxX() > 0 &&
						this._HidJoystick.getMaxX() -
								Math.abs(this._HidJoystick.getFlatX()) > 0) {
					r = 1 / (this._HidJoystick.getMaxX() -
							Math.abs(this._HidJoystick.getFlatX())) * aft;
					if (r > 1) {
						r = 1;
					}
				}
			} else {
				r = aft;
			}
			return r;
		}

		/**
		 * Only 1 or 0. onGenericMotionEvent multiplies it into the reported bound, so a nonzero
		 * maximum becomes 127 and a zero one becomes 0.
		 */
		float getXmax() {
			return (this._HidJoystick.getMaxX() != 0) ? 1 : 0;
		}

		/**
		 * Only -1 or 0, which scaling by 128 turns into a bound of -128 or 0.
		 */
		float getXmin() {
			return (this._HidJoystick.getMinX() != 0) ? -1 : 0;
		}

		int getYAxisId() {
			return this._HidJoystick.getYaxisId();
		}

		/**
		 * Mirrors getXFromMotionEvent for the Y axis and updates prevY.
		 */
		float getYFromMotionEvent(MotionEvent event) {
			float raw = MotionEventZC.getAxisValue(event,
					this._HidJoystick.getYaxisId());
			float aft;
			if (raw < 0) {
				if (raw < -this._HidJoystick.getFlatY()) {
					aft = raw + this._HidJoystick.getFlatY();
				} else {
					aft = 0;
				}
			} else if (raw > this._HidJoystick.getFlatY()) {
				aft = raw - this._HidJoystick.getFlatY();
			} else {
				aft = 0;
			}
			float r = 0;
			prevY = aft;
			if (aft < 0) {
				if (this._HidJoystick.getMinY() < 0 &&
						-this._HidJoystick.getMinY() -
								Math.abs(this._HidJoystick.getFlatY()) > 0) {

					r = 1 / (-this._HidJoystick.getMinY() -
							Math.abs(this._HidJoystick.getFlatY())) * aft;
					if (r < -1) {
						r = -1;
					}
				}
			} else if (aft > 0) {
				if (this._HidJoystick.getMaxY() > 0 &&
						this._HidJoystick.getMaxY() -
								Math.abs(this._HidJoystick.getFlatY()) > 0) {
					r = 1 / (this._HidJoystick.getMaxY() -
							Math.abs(this._HidJoystick.getFlatY())) * aft;
					if (r > 1) {
						r = 1;
					}
				}
			} else {
				r = aft;
			}
			return r;
		}

		float getYmax() {
			return (this._HidJoystick.getMaxY() != 0) ? 1 : 0;
		}

		float getYmin() {
			return (this._HidJoystick.getMinY() != 0) ? -1 : 0;
		}

		/**
		 * Recomputes the dead-zoned X and Y the same way the getters do, but leaves prevX and
		 * prevY alone. It returns true when either value differs from the stored one. Only the
		 * getters advance the stored values, so a stick resting inside its flat zone returns
		 * false.
		 */
		boolean isMyMotionContainedInMotionEvent(MotionEvent event) {
			boolean contain = true;

			float raw =
					MotionEventZC.getAxisValue(event,
							this._HidJoystick.getXaxisId());
			float aft;
			if (raw < 0) {
				if (raw < -this._HidJoystick.getFlatX()) {
					aft = raw + this._HidJoystick.getFlatX();
				} else {
					aft = 0;
				}
			} else if (raw > this._HidJoystick.getFlatX()) {
				aft = raw - this._HidJoystick.getFlatX();
			} else {
				aft = 0;
			}
			float nowX = aft;

			raw =
					MotionEventZC.getAxisValue(event,
							this._HidJoystick.getYaxisId());
			if (raw < 0) {
				if (raw < -this._HidJoystick.getFlatY()) {
					aft = raw + this._HidJoystick.getFlatY();
				} else {
					aft = 0;
				}
			} else if (raw > this._HidJoystick.getFlatY()) {
				aft = raw - this._HidJoystick.getFlatY();
			} else {
				aft = 0;
			}
			float nowY = aft;

			// Exact float comparison: any change outside the flat zone, however small, counts as
			// movement.
			if (prevX != nowX || prevY != nowY) {
				contain = true;
			} else {
				contain = false;
			}

			return contain;
		}
	}

	/**
	 * Null until connect builds it; while it is null, onGenericMotionEvent falls back to the
	 * event's own X and Y.
	 */
	private Vector<JoystickInfo> _joystickInfoList = null;

	/**
	 * Returns the first entry whose X or Y axis id matches, or null. It attaches the second half
	 * of an axis pair to the entry created for the first half.
	 */
	private JoystickInfo _searchJoystickInfoList(int axisId) {
		JoystickInfo joyinfo = null;

		Iterator<JoystickInfo> it = _joystickInfoList.iterator();
		while (it.hasNext()) {
			JoystickInfo info = it.next();
			if (info.getXAxisId() == axisId || info.getYAxisId() == axisId) {
				joyinfo = info;
				break;
			}
		}

		return joyinfo;
	}

	/**
	 * Collects the X and Y ranges of one stick from mrList into a single JoystickInfo with id
	 * joystickId, whichever axis appears first; a yaxisId of -1 means the stick has only an X
	 * axis. Returns true if either axis was found. Matched ranges are removed from mrList, so
	 * later calls and the leftover single-axis pass do not pick them up again.
	 */
	private boolean _searchMotionRanges(int joystickId,
			List<InputDeviceZC.MotionRangeZC> mrList, int xaxisId, int yaxisId) {
		boolean findJoystick = false;
		JoystickInfo joyinfo;
		InputDeviceZC.MotionRangeZC mr;
		InputDeviceZC.MotionRangeZC delmr_x = null;
		InputDeviceZC.MotionRangeZC delmr_y = null;

		Iterator<InputDeviceZC.MotionRangeZC> it = mrList.iterator();
		while (it.hasNext()) {
			mr = it.next();

			if (mr.getAxis() == xaxisId) {
				// If the Y range came earlier in the list, its entry already exists and receives
				// the X data. Otherwise a new entry is created, and a later Y range joins it
				// through the lookup in the branch below.
				if (yaxisId != -1) {
					joyinfo = _searchJoystickInfoList(yaxisId);
					if (joyinfo != null) {
						joyinfo.getHidJoystick().setXaxisInfo(mr.getAxis(),
								mr.getMax(), mr.getMin(), mr.getFlat());
					} else {
						HidJoystick youjoy = new HidJoystick();
						youjoy.setXaxisInfo(mr.getAxis(), mr.getMax(),
								mr.getMin(), mr.getFlat());
						joyinfo = new JoystickInfo(joystickId, youjoy);
						_joystickInfoList.add(joyinfo);
					}
				} else {
					HidJoystick myjoy = new HidJoystick();
					myjoy.setXaxisInfo(mr.getAxis(), mr.getMax(), mr.getMin(),
							mr.getFlat());
					joyinfo = new JoystickInfo(joystickId, myjoy);
					_joystickInfoList.add(joyinfo);
				}
				findJoystick = true;
				delmr_x = mr;
			} else if (mr.getAxis() == yaxisId) {
				if (xaxisId != -1) {
					joyinfo = _searchJoystickInfoList(xaxisId);
					if (joyinfo != null) {
						joyinfo.getHidJoystick().setYaxisInfo(mr.getAxis(),
								mr.getMax(), mr.getMin(), mr.getFlat());
					} else {
						HidJoystick youjoy = new HidJoystick();
						youjoy.setYaxisInfo(mr.getAxis(), mr.getMax(),
								mr.getMin(), mr.getFlat());
						joyinfo = new JoystickInfo(joystickId, youjoy);
						_joystickInfoList.add(joyinfo);
					}
				} else {
					HidJoystick myjoy = new HidJoystick();
					myjoy.setYaxisInfo(mr.getAxis(), mr.getMax(), mr.getMin(),
							mr.getFlat());
					joyinfo = new JoystickInfo(joystickId, myjoy);
					_joystickInfoList.add(joyinfo);
				}
				findJoystick = true;
				delmr_y = mr;
			}
		}

		// Removal waits until the loop has ended, so mrList is not changed under its live
		// iterator.
		if (delmr_x != null) {
			mrList.remove(delmr_x);
		}
		if (delmr_y != null) {
			mrList.remove(delmr_y);
		}

		return findJoystick;
	}

	/**
	 * Linear scan of the platform's current input device ids. notifyUsbDeviceDetached treats an id
	 * missing from this list as a detached device.
	 */
	private static boolean checkIdExist(int id) {
		boolean result = false;
		int[] deviceIds = InputDeviceZC.getDeviceIds();
		for (int deviceId : deviceIds) {
			if (deviceId == id) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Creates an adapter for a "hid://gamepad/&lt;id&gt;" or
	 * "hid://keyboard/&lt;id&gt;" URI; returns null for any other URI.
	 */
	static IStreamConnector createInstance(String urispec, String lbl) {
		log_.info("createInstance() " + urispec + "," + lbl);
		AndroidHidEventAdapter instance = null;
		if (urispec.startsWith("hid://gamepad/") ||
				urispec.startsWith("hid://keyboard/")) {
			int id;
			if (urispec.startsWith("hid://gamepad/")) {
				id = Integer.valueOf(urispec.substring("hid://gamepad/".length()));
			}
			else {
				id = Integer.valueOf(urispec.substring("hid://keyboard/".length()));
			}
			instance = new AndroidHidEventAdapter(urispec, id, lbl);
		}
		return instance;
	}

	AndroidHidEventAdapter(int id, String lbl, String prefix) {
		this(prefix + id, id, lbl);
		throwIfIdNotExist(id);
	}

	private AndroidHidEventAdapter(String uri, int id, String lbl) {
		this.uri_ = uri;
		this.id_ = id;
		this.name_ = lbl;
		// Any other prefix leaves the type at HID_DEVICE_UNKNOWN, which connect rejects with an
		// IOException.
		if (this.uri_.startsWith("hid://gamepad/")) {
			Log.d(TAG, "HID GAMEPAD :" + this.name_);
			mDeviceType = DEVICE_TYPE_GAMEPAD;
		} else if (this.uri_.startsWith("hid://keyboard/")) {
			Log.d(TAG, "HID KEYBOARD :" + this.name_);
			mDeviceType = DEVICE_TYPE_KEYBOARD;
		}

	}

	/**
	 * Slots 1 to 12 of arcadeKeyCodeTable_. Slot 0 is unused because KEYCODE_UNKNOWN, which is 0,
	 * marks an unmapped letter in keyCodeTableArcade_.
	 */
	private static class ArcadeButtonIndex {
		static final int UP = 1;
		static final int DOWN = 2;
		static final int LEFT = 3;
		static final int RIGHT = 4;
		static final int STRATEGY_PRIMARY = 5;
		static final int STRATEGY_SECONDARY = 6;
		static final int STRATEGY_LEFT = 7;
		static final int TRIGGER_SECONDARY = 8;
		static final int MENU = 9;
		static final int SELECT = 10;
		static final int TRIGGER_ADDITIONAL_1 = 11;
		static final int TRIGGER_ADDITIONAL_2 = 12;
	}

	// arcade index meaning "no button"
	private static final int KEYCODE_UNKNOWN = 0;

	// button code meaning "no button assigned"
	private static final short ZKEYCODE_UNKNOWN = 254;

	/**
	 * Values kept per button code in zKeyState_.
	 */
	private static final byte KEY_STATE_RELEASE = 0;
	private static final byte KEY_STATE_PRESS = 1;

	/**
	 * Button indices of the keyboard layout, in the same order as the codes
	 * setDefaultZKeyCodeTable assigns. NUM is the button count, not a button.
	 */
	private static class KeyboardButtonIndex {
		static final int X = 0;
		static final int C = 1;
		static final int S = 2;
		static final int D = 3;
		static final int F = 4;
		static final int V = 5;
		static final int G = 6;
		static final int B = 7;
		static final int I = 8;
		static final int K = 9;
		static final int J = 10;
		static final int L = 11;
		static final int UP = 12;
		static final int DOWN = 13;
		static final int LEFT = 14;
		static final int RIGHT = 15;
		static final int NUM1 = 16;
		static final int NUM2 = 17;
		static final int NUM3 = 18;
		static final int NUM4 = 19;
		static final int LALT = 20;
		static final int RALT = 21;
		static final int ENTER = 22;
		static final int SPACE = 23;
		static final int TAB = 24;

		static final int NUM = 25;
	}

	// arcade index for each key code from KEYCODE_A to KEYCODE_Z
	private static final short[] keyCodeTableArcade_ = new short[] {
			ArcadeButtonIndex.LEFT,
			KEYCODE_UNKNOWN,
			ArcadeButtonIndex.RIGHT,
			ArcadeButtonIndex.RIGHT,
			ArcadeButtonIndex.UP,
			ArcadeButtonIndex.TRIGGER_SECONDARY,
			ArcadeButtonIndex.TRIGGER_ADDITIONAL_1,
			ArcadeButtonIndex.STRATEGY_PRIMARY,
			ArcadeButtonIndex.MENU,
			ArcadeButtonIndex.STRATEGY_SECONDARY,
			ArcadeButtonIndex.SELECT,
			ArcadeButtonIndex.TRIGGER_ADDITIONAL_2,
			ArcadeButtonIndex.MENU,
			ArcadeButtonIndex.STRATEGY_SECONDARY,
			ArcadeButtonIndex.TRIGGER_ADDITIONAL_1,
			ArcadeButtonIndex.SELECT,
			ArcadeButtonIndex.LEFT,
			ArcadeButtonIndex.STRATEGY_PRIMARY,
			KEYCODE_UNKNOWN,
			ArcadeButtonIndex.STRATEGY_LEFT,
			ArcadeButtonIndex.TRIGGER_SECONDARY,
			ArcadeButtonIndex.TRIGGER_ADDITIONAL_2,
			ArcadeButtonIndex.UP,
			ArcadeButtonIndex.DOWN,
			ArcadeButtonIndex.STRATEGY_LEFT,
			ArcadeButtonIndex.DOWN,
	};

	/**
	 * Maps an Android key code to a gamepad button code, or to ZKEYCODE_UNKNOWN, with one slot for
	 * every key code up to KeyEvent.getMaxKeyCode(). This table and the two below are static, so
	 * each connect rewrites them for every instance.
	 */
	private static final short[] keyCodeTable_ =
			new short[KeyEvent.getMaxKeyCode() + 1];

	private static final int DEVICE_TYPE_GAMEPAD = 0x00;
	private static final int DEVICE_TYPE_KEYBOARD = 0x01;
	private static final int DEVICE_TYPE_ARCADE = 0x02;

	/**
	 * Same mapping for keyboard-type devices.
	 */
	private static final short[] keyCodeTableKeyboard_ =
			new short[KeyEvent.getMaxKeyCode() + 1];
	/**
	 * Maps an ArcadeButtonIndex value (1 to 12) to a button code; slot 0 stays ZKEYCODE_UNKNOWN.
	 */
	private static final short[] arcadeKeyCodeTable_ =
			new short[13];

	/**
	 * Fills every slot with ZKEYCODE_UNKNOWN, so only keys assigned afterwards produce button
	 * codes.
	 */
	private static void initZKeyCodeTable() {
		for (int i = 0, size = keyCodeTable_.length; i < size; i++) {
			keyCodeTable_[i] = ZKEYCODE_UNKNOWN;
			keyCodeTableKeyboard_[i] = ZKEYCODE_UNKNOWN;
		}
		for (int i = 0, size = arcadeKeyCodeTable_.length; i < size; i++) {
			arcadeKeyCodeTable_[i] = ZKEYCODE_UNKNOWN;
		}
	}

	/**
	 * Gives consecutive button codes in the order of the default layouts in setDefaultButtonConf.
	 * For the gamepad, BUTTON_A to BUTTON_Z get 0 to 5, the D-pad gets 8 to 12, L1 to MODE get 13
	 * to 21, and BUTTON_1 to BUTTON_16 get 23 to 38.
	 */
	private static void setDefaultZKeyCodeTable() {
		short code_index = 0;
		initZKeyCodeTable();

		// BUTTON_CODE
		keyCodeTable_[KEYCODE_BUTTON_A] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_B] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_C] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_X] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_Y] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_Z] = code_index++;
		// Skips codes 6 and 7, the G and H buttons of the default layout, which no key reaches, so
		// the D-pad lands on 8, the UP index.
		code_index += 2;
		keyCodeTable_[KeyEvent.KEYCODE_DPAD_UP] = code_index++;
		keyCodeTable_[KeyEvent.KEYCODE_DPAD_DOWN] = code_index++;
		keyCodeTable_[KeyEvent.KEYCODE_DPAD_LEFT] = code_index++;
		keyCodeTable_[KeyEvent.KEYCODE_DPAD_RIGHT] = code_index++;
		keyCodeTable_[KeyEvent.KEYCODE_DPAD_CENTER] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_L1] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_R1] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_L2] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_R2] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_THUMBL] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_THUMBR] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_START] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_SELECT] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_MODE] = code_index++;
		// Skips code 22, the POWER button, so BUTTON_1 gets 23.
		code_index += 1;
		keyCodeTable_[KEYCODE_BUTTON_1] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_2] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_3] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_4] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_5] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_6] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_7] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_8] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_9] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_10] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_11] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_12] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_13] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_14] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_15] = code_index++;
		keyCodeTable_[KEYCODE_BUTTON_16] = code_index++;

		// Keyboard codes restart at 0 and follow KeyboardButtonIndex from X to TAB, ending at 24.
		code_index = 0;

		// KEYBOARD CODE
		keyCodeTableKeyboard_[KEYCODE_X] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_C] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_S] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_D] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_F] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_V] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_G] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_B] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_I] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_K] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_J] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_L] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_DPAD_UP] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_DPAD_DOWN] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_DPAD_LEFT] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_DPAD_RIGHT] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_1] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_2] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_3] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_4] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_ALT_LEFT] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_ALT_RIGHT] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_ENTER] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_SPACE] = code_index++;
		keyCodeTableKeyboard_[KEYCODE_TAB] = code_index++;

		// Arcade codes restart at 0: the strategy, trigger, menu and select buttons take 0 to 7
		// and the directions take 8 to 11. These match the positions in the DEVICE_TYPE_ARCADE
		// layout of setDefaultButtonConf.
		code_index = 0;

		// ARCADE CODE
		arcadeKeyCodeTable_[ArcadeButtonIndex.STRATEGY_PRIMARY] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.STRATEGY_SECONDARY] =
				code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.STRATEGY_LEFT] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.TRIGGER_SECONDARY] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.MENU] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.SELECT] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.TRIGGER_ADDITIONAL_1] =
				code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.TRIGGER_ADDITIONAL_2] =
				code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.UP] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.DOWN] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.LEFT] = code_index++;
		arcadeKeyCodeTable_[ArcadeButtonIndex.RIGHT] = code_index++;
	}

	/**
	 * Sets both the game action and the label of one button index in conf.
	 */
	private static void setButtonCodeAndLabel(Configuration conf, int index, int code, String label)
	{
		conf.setButtonGameAction(index, code);
		conf.setButtonLabel(index, label);
	}
	
	/**
	 * Default layouts used when no configuration supplies buttons; an unknown type falls into the
	 * gamepad layout. Each button's index must equal the code setDefaultZKeyCodeTable gives its
	 * key, because the key handlers fire that code.
	 */
	private void setDefaultButtonConf(Configuration conf)
	{
		switch(mDeviceType)
		{
		case DEVICE_TYPE_GAMEPAD:
		default:
			conf.setButtonCount(DEFAULT_BUTTON_CNT);
			setButtonCodeAndLabel(conf, 0, ButtonEvent.BUTTON_A, "A");
			setButtonCodeAndLabel(conf, 1, ButtonEvent.BUTTON_B, "B");
			setButtonCodeAndLabel(conf, 2, ButtonEvent.BUTTON_C, "C");
			setButtonCodeAndLabel(conf, 3, ButtonEvent.BUTTON_D, "D");
			setButtonCodeAndLabel(conf, 4, ButtonEvent.BUTTON_E, "E");
			setButtonCodeAndLabel(conf, 5, ButtonEvent.BUTTON_F, "F");
			setButtonCodeAndLabel(conf, 6, ButtonEvent.BUTTON_G, "G");
			setButtonCodeAndLabel(conf, 7, ButtonEvent.BUTTON_H, "H");
			setButtonCodeAndLabel(conf, 8, ButtonEvent.BUTTON_UP, "UP");
			setButtonCodeAndLabel(conf, 9, ButtonEvent.BUTTON_DOWN, "DOWN");
			setButtonCodeAndLabel(conf, 10, ButtonEvent.BUTTON_LEFT, "LEFT");
			setButtonCodeAndLabel(conf, 11, ButtonEvent.BUTTON_RIGHT, "RIGHT");

			setButtonCodeAndLabel(conf, 12, ButtonEvent.BUTTON_CENTER, "CENTER");

			setButtonCodeAndLabel(conf, 13, ButtonEvent.BUTTON_L1, "L1");
			setButtonCodeAndLabel(conf, 14, ButtonEvent.BUTTON_R1, "R1");
			setButtonCodeAndLabel(conf, 15, ButtonEvent.BUTTON_L2, "L2");
			setButtonCodeAndLabel(conf, 16, ButtonEvent.BUTTON_R2, "R2");
			setButtonCodeAndLabel(conf, 17, ButtonEvent.BUTTON_THUMBL, "THUMBL");
			setButtonCodeAndLabel(conf, 18, ButtonEvent.BUTTON_THUMBR, "THUMBR");
			setButtonCodeAndLabel(conf, 19, ButtonEvent.BUTTON_START, "START");
			setButtonCodeAndLabel(conf, 20, ButtonEvent.BUTTON_SELECT, "SELECT");
			setButtonCodeAndLabel(conf, 21, ButtonEvent.BUTTON_MODE, "MODE");
			setButtonCodeAndLabel(conf, 22, ButtonEvent.BUTTON_POWER, "POWER");

			setButtonCodeAndLabel(conf, 23, ButtonEvent.BUTTON_1, "1");
			setButtonCodeAndLabel(conf, 24, ButtonEvent.BUTTON_2, "2");
			setButtonCodeAndLabel(conf, 25, ButtonEvent.BUTTON_3, "3");
			setButtonCodeAndLabel(conf, 26, ButtonEvent.BUTTON_4, "4");
			setButtonCodeAndLabel(conf, 27, ButtonEvent.BUTTON_5, "5");
			setButtonCodeAndLabel(conf, 28, ButtonEvent.BUTTON_6, "6");
			setButtonCodeAndLabel(conf, 29, ButtonEvent.BUTTON_7, "7");
			setButtonCodeAndLabel(conf, 30, ButtonEvent.BUTTON_8, "8");
			setButtonCodeAndLabel(conf, 31, ButtonEvent.BUTTON_9, "9");
			setButtonCodeAndLabel(conf, 32, ButtonEvent.BUTTON_10, "10");
			setButtonCodeAndLabel(conf, 33, ButtonEvent.BUTTON_11, "11");
			setButtonCodeAndLabel(conf, 34, ButtonEvent.BUTTON_12, "12");
			setButtonCodeAndLabel(conf, 35, ButtonEvent.BUTTON_13, "13");
			setButtonCodeAndLabel(conf, 36, ButtonEvent.BUTTON_14, "14");
			setButtonCodeAndLabel(conf, 37, ButtonEvent.BUTTON_15, "15");
			setButtonCodeAndLabel(conf, 38, ButtonEvent.BUTTON_16, "16");
			
			break;
		// The letter keys I, K, J and L repeat the actions of the four arrow keys, so both groups
		// produce the same game actions through different button codes.
		case DEVICE_TYPE_KEYBOARD:
			conf.setButtonCount(KeyboardButtonIndex.NUM);
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.X, ButtonEvent.BUTTON_A, "X");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.C, ButtonEvent.BUTTON_B, "C");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.S, ButtonEvent.BUTTON_C, "S");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.D, ButtonEvent.BUTTON_D, "D");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.F, ButtonEvent.BUTTON_E, "F");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.V, ButtonEvent.BUTTON_F, "V");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.G, ButtonEvent.BUTTON_G, "G");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.B, ButtonEvent.BUTTON_H, "B");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.I, ButtonEvent.BUTTON_UP, "I");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.K, ButtonEvent.BUTTON_DOWN, "K");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.J, ButtonEvent.BUTTON_LEFT, "J");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.L, ButtonEvent.BUTTON_RIGHT, "L");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.UP, ButtonEvent.BUTTON_UP, "UP");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.DOWN, ButtonEvent.BUTTON_DOWN, "DOWN");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.LEFT, ButtonEvent.BUTTON_LEFT, "LEFT");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.RIGHT, ButtonEvent.BUTTON_RIGHT, "RIGHT");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.NUM1, ButtonEvent.BUTTON_L1, "1");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.NUM2, ButtonEvent.BUTTON_R1, "2");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.NUM3, ButtonEvent.BUTTON_L2, "3");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.NUM4, ButtonEvent.BUTTON_R2, "4");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.LALT, ButtonEvent.BUTTON_THUMBL, "LALT");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.RALT, ButtonEvent.BUTTON_THUMBR, "RALT");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.ENTER, ButtonEvent.BUTTON_START, "ENTER");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.SPACE, ButtonEvent.BUTTON_SELECT, "SPACE");
			setButtonCodeAndLabel(conf, KeyboardButtonIndex.TAB, ButtonEvent.BUTTON_MODE, "TAB");
			break;
		case DEVICE_TYPE_ARCADE:
			conf.setButtonCount(12);
			setButtonCodeAndLabel(conf, 0, ButtonEvent.BUTTON_A, "A");
			setButtonCodeAndLabel(conf, 1, ButtonEvent.BUTTON_B, "B");
			setButtonCodeAndLabel(conf, 2, ButtonEvent.BUTTON_C, "C");
			setButtonCodeAndLabel(conf, 3, ButtonEvent.BUTTON_D, "D");
			setButtonCodeAndLabel(conf, 4, ButtonEvent.BUTTON_E, "E");
			setButtonCodeAndLabel(conf, 5, ButtonEvent.BUTTON_F, "F");
			setButtonCodeAndLabel(conf, 6, ButtonEvent.BUTTON_G, "G");
			setButtonCodeAndLabel(conf, 7, ButtonEvent.BUTTON_H, "H");
			setButtonCodeAndLabel(conf, 8, ButtonEvent.BUTTON_UP, "UP");
			setButtonCodeAndLabel(conf, 9, ButtonEvent.BUTTON_DOWN, "DOWN");
			setButtonCodeAndLabel(conf, 10, ButtonEvent.BUTTON_LEFT, "LEFT");
			setButtonCodeAndLabel(conf, 11, ButtonEvent.BUTTON_RIGHT, "RIGHT");
			break;
		}
	}
	
	/**
	 * Builds joysticks from the device's motion ranges. It pairs X/Y, Z/RZ and HAT_X/HAT_Y, then
	 * takes each trigger as a single axis, and each group found gets the next id. Example: ranges
	 * X, Y, Z, RZ and one other axis give ids 0 (X/Y), 1 (Z/RZ) and 2 (the other axis), so the
	 * count is 3.
	 */
	private void setDefaultJoystickConf(Configuration conf, InputDeviceZC dev)
	{
		JoystickInfo joyinfo;

		List<InputDeviceZC.MotionRangeZC> mRanges = dev.getMotionRanges();
		// Replaces any earlier list, so joystick ids restart at 0 on each connect.
		_joystickInfoList = new Vector<JoystickInfo>();

		int joystickId = 0;

		if (_searchMotionRanges(joystickId, mRanges, MotionEventZC.AXIS_X,
				MotionEventZC.AXIS_Y)) {
			joystickId++;
		}
		if (_searchMotionRanges(joystickId, mRanges, MotionEventZC.AXIS_Z,
				MotionEventZC.AXIS_RZ)) {
			joystickId++;
		}
		if (_searchMotionRanges(joystickId, mRanges, MotionEventZC.AXIS_HAT_X,
				MotionEventZC.AXIS_HAT_Y)) {
			joystickId++;
		}
		if (_searchMotionRanges(joystickId, mRanges, MotionEventZC.AXIS_LTRIGGER,
				-1)) {
			joystickId++;
		}
		if (_searchMotionRanges(joystickId, mRanges, MotionEventZC.AXIS_RTRIGGER,
				-1)) {
			joystickId++;
		}

		// Every axis left over becomes a single-axis joystick with its own id, and joystickId ends
		// as the total joystick count.
		Iterator<InputDeviceZC.MotionRangeZC> it = mRanges.iterator();
		while (it.hasNext()) {
			InputDeviceZC.MotionRangeZC mr = it.next();
			HidJoystick myjoy = new HidJoystick(mr.getAxis(), mr.getMax(),
					mr.getMin(), mr.getFlat(), -1, 0, 0, 0);
			joyinfo = new JoystickInfo(joystickId, myjoy);
			_joystickInfoList.add(joyinfo);
			joystickId++;
		}
		conf.setJoystickCount(joystickId);
	}

	/**
	 * The Android input device id that incoming events are matched against. It and the URI and
	 * label are fixed at construction.
	 */
	private final int id_;
	private final String name_;
	private final String uri_;

	private Controller zc_;
	/**
	 * True from the end of connect until disconnect; disconnect does nothing while it is false.
	 */
	private boolean isConnected_;

	@Override
	public void connect() throws SecurityException, IOException {
		log_.info("connect() " + uri_ + ", " + id_ + ", " + name_);
		if (zc_ == null) {
			throw new IllegalStateException(
					"must set controller before connecting");
		}
		// Locks the manager's list just as the Disconnector does, so this scan cannot interleave
		// with a sweep.
		synchronized (manager_.getAdapters()) {
			for (IHidEventAdapter adapter : manager_.getAdapters()) {
				if (adapter instanceof AndroidHidEventAdapter) {
					if (((AndroidHidEventAdapter) adapter).id_ == this.id_) {
						throw new IOException("id(" + this.id_ + ") is using");
					}
				}
			}
		}
		InputDeviceZC inputDevice_;
		inputDevice_ = InputDeviceZC.getDevice(id_);
		if (inputDevice_ == null) {
			throw new IOException(STR_NOT_FOUND + id_);
		}

		// The type decision and the last-connect fields are guarded by the static sync object,
		// because all instances share them.
		synchronized (sync) {
			if (mDeviceType == DEVICE_TYPE_KEYBOARD) {
				if (!this.uri_.equals(mLastConnectURI)) {
					if (HidDeviceCheckDialog.waitForUserChoice(id_)) {
						mDeviceType = DEVICE_TYPE_ARCADE;
					}
				} else {
					mDeviceType = mLastConnectMode;
				}
			}

			Log.d(TAG,
					"HID DEVICE TYPE: "
							+ (mDeviceType == DEVICE_TYPE_GAMEPAD ? "GAMEPAD"
									: (mDeviceType == DEVICE_TYPE_KEYBOARD ? "KEYBOARD"
											: (mDeviceType == DEVICE_TYPE_ARCADE ? "ARCADE"
													: "UNKNOWN"))));

			if (mDeviceType == HID_DEVICE_UNKNOWN) {
				throw new IOException("unknown device type");
			}

			mLastConnectURI = this.uri_;
			mLastConnectMode = mDeviceType;
		}

		String name = inputDevice_.getName();
		// A false result is only logged; the lookups below still run.
		boolean loadConfigure = HidEventConfigureManager.loadDefaultConfiguration();
		if( !loadConfigure ) {
			Log.w(TAG, "loadDefaultConfigureation() return false.");
		}
		
		// Chosen by the device's name and type, falling back to the entry named "default". If
		// neither exists, the built-in defaults are used.
		hidEventConfigure_ = HidEventConfigureManager.findForInputDeviceName(name, mDeviceType);
		if (hidEventConfigure_ == null) {
			hidEventConfigure_ = HidEventConfigureManager.findForInputDeviceName("default", mDeviceType);
		}
		
		Configuration conf = new Configuration();
		if (hidEventConfigure_ != null) {
			Log.i(TAG, "Found Setting " + hidEventConfigure_.getInputDeviceNameSet());
			// BUTTON ASSIGN
			if (hidEventConfigure_.getButtonList() != null && hidEventConfigure_.getButtonList().size() > 0) {
				Log.i(TAG, "ButtonList size = " + hidEventConfigure_.getButtonList().size() + " > 0");

				conf.setButtonCount(hidEventConfigure_.getButtonList().size());
				List<HidButton> specHidButtonList = hidEventConfigure_.getButtonList();
				HidButton hidButton = null;

				// BUTTON INFO
				initZKeyCodeTable();
				// The tables were just cleared, so only keys listed in the configuration map to
				// button codes, and each list position r becomes that button's code. Key codes
				// above getMaxKeyCode are skipped to stay inside the tables.
				for (short r = 0; r < specHidButtonList.size(); r++) { // r = button index
					hidButton = specHidButtonList.get(r);
					conf.setButtonGameAction(r, hidButton.getButtonCode()); // action

					conf.setButtonLabel(r, hidButton.getLabel()); // label
					switch (mDeviceType) {
					case DEVICE_TYPE_GAMEPAD:
						if (hidButton.getAndroidKeyCode() <= KeyEvent.getMaxKeyCode()) {
							keyCodeTable_[hidButton.getAndroidKeyCode()] = r;
						}
						break;
					case DEVICE_TYPE_KEYBOARD:
						if (hidButton.getAndroidKeyCode() <= KeyEvent.getMaxKeyCode()) {
							keyCodeTableKeyboard_[hidButton.getAndroidKeyCode()] = r;
						}
						break;
					case DEVICE_TYPE_ARCADE:
						if (hidButton instanceof ArcadeButton) {
							// The arcade key is used directly as a slot of the 13-entry table, so
							// it must lie between 0 and 12.
							arcadeKeyCodeTable_[((ArcadeButton) hidButton).getArcadeKey()] = r;
						} else {
							Log.e(TAG,
									"connect(): HidButton class can not be used when deviceType is DEVICE_TYPE_ARCADE. This button setting will be ignored.");
						}
						break;
					default:
						Log.e(TAG, "connect(): deviceType is invalid.");
						break;
					}
				}

			} else {
				Log.i(TAG, "ButtonList is null or empty");
				// A configuration exists but lists no buttons, so the default tables and layout
				// for the type are used.
				setDefaultZKeyCodeTable();
				setDefaultButtonConf(conf);
			}

			// JOYSTICK ASSIGN
			if (hidEventConfigure_.getJoystickList() != null && hidEventConfigure_.getJoystickList().size() > 0) { // joystick
				Log.i(TAG, "JoystickList size = " + hidEventConfigure_.getJoystickList().size() + " > 0");
				_joystickInfoList = new Vector<JoystickInfo>();
				JoystickInfo joyinfo;

				List<HidJoystick> specHidJoystickList = hidEventConfigure_.getJoystickList();
				HidJoystick hidJoystick = null;
				for (short r = 0; r < specHidJoystickList.size(); r++) {
					hidJoystick = specHidJoystickList.get(r);

					// Configured joysticks get ids equal to their position in the list.
					joyinfo = new JoystickInfo(r, hidJoystick);
					_joystickInfoList.add(joyinfo);
				}

				conf.setJoystickCount(hidEventConfigure_.getJoystickList().size());
			} else {
				Log.i(TAG, "JoystickList is null or empty");
				setDefaultJoystickConf(conf, inputDevice_);
			}
		} else {
			Log.i(TAG, "Not found configuration.");
			// BUTTON INFO
			setDefaultZKeyCodeTable();

			// BUTTON ASSIGN
			setDefaultButtonConf(conf);

			// JOYSTICK ASSIGN
			setDefaultJoystickConf(conf, inputDevice_);
		}

		conf.setModelName(name);
		// Every stick reports 8 bits per sample, matching the -128..127 values produced in
		// onGenericMotionEvent.
		for (int jid = conf.getJoystickCount() - 1; jid >= 0; jid--) {
			conf.setJoystickBitsPerSample(jid, 8);
		}
		conf.setPlatformId(61440);
		switch (mDeviceType) {
			case DEVICE_TYPE_GAMEPAD:
				conf.setModelId(0);
				break;
			case DEVICE_TYPE_KEYBOARD:
				conf.setModelId(1);
				break;
			case DEVICE_TYPE_ARCADE:
				conf.setModelId(2);
				break;
		}

		// firmware version reported as the library version
		String[] ver = Controller.getLibraryVersion().split("\\.");
		// The library version must have at least three dot-separated integer parts; "2.4.1" gives
		// 2, 4 and 1. Fewer parts, or a part that is not numeric, make connect throw.
		conf.setFirmwareVersionMajor(Integer.valueOf(ver[0]));
		conf.setFirmwareVersionMinor(Integer.valueOf(ver[1]));
		conf.setFirmwareVersionRevision(Integer.valueOf(ver[2]));
		conf.setProtocolVersionMajor(1);
		conf.setProtocolVersionMinor(2);
		conf.setProtocolVersionRevision(0x0001);
		conf.setMaximumBatteryLevel(0xffff);
		conf.setWarningBatteryLevel(0x0000);
		conf.setMinimumBatteryLevel(0x0000);
		zc_.setConfiguration(conf);
		isConnected_ = true;
		// Registration comes after configuration, so the duplicate-id check and the Disconnector
		// only see fully configured adapters.
		manager_.addHidEventAdapter(this);
		zc_.fire_connectionEvent(conf);
	}

	@Override
	public void disconnect() throws IOException {
		log_.fine("disconnect() isConnected=" + isConnected_);
		if (!isConnected_) {
			return;
		}
		manager_.removeHidEventAdapter(this);
		isConnected_ = false;
		zc_.fire_disconnectionEvent();
		zc_ = null;
	}

	@Override
	public String getName() {
		return name_;
	}

	@Override
	public String getUri() throws IOException {
		return uri_;
	}

	@Override
	public boolean isConnected() {
		return isConnected_;
	}

	/**
	 * Returns true and disconnects when id_ is no longer among the device ids. An IOException from
	 * disconnect is ignored and still counts as done.
	 */
	boolean notifyUsbDeviceDetached() {
		log_.fine("notifyUsbDeviceDetached() id=" + id_);
		boolean done = false;
		if (!checkIdExist(id_)) {
			try {
				disconnect();
			} catch (IOException ignore) {
			}
			done = true;
		}
		return done;
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		boolean result_ = false;

		if (id_ == event.getDeviceId()) {

			if (_joystickInfoList != null) {
				JoystickInfo joyinfo;
				Iterator<JoystickInfo> it = _joystickInfoList.iterator();
				while (it.hasNext()) {
					joyinfo = it.next();
					if (joyinfo.isMyMotionContainedInMotionEvent(event)) {
						// When the Controller's type is 0, only joystick 0 is reported; other
						// sticks that moved are passed over and the search goes on.
						if (zc_.getType() == 0 &&
								joyinfo.getId() != 0) {
							continue;
						}

						float fx = joyinfo.getXFromMotionEvent(event);
						float fy = joyinfo.getYFromMotionEvent(event);
						// Positive values scale by 127 and negative ones by 128, so 1 maps to 127
						// and -1 to -128. For example, fx 0.5 becomes (int) 63.5 = 63, and fx -0.5
						// becomes -64.
						int x = (int) (fx > 0 ? fx * 127 : fx * 128);
						int y = (int) (fy > 0 ? fy * 127 : fy * 128);
						int xmin = (int) (joyinfo.getXmin() * 128);
						int xmax = (int) (joyinfo.getXmax() * 127);
						int ymin = (int) (joyinfo.getYmin() * 128);
						int ymax = (int) (joyinfo.getYmax() * 127);

						return zc_.fire_joystickMoved(joyinfo.getId(), x, y, xmin, xmax, ymin, ymax);
					}
				}

				return zc_.isEnabled();
			} else {

				// Without joystick data, the event's X and Y are scaled the same way and reported
				// as joystick 0 with fixed bounds of -128 to 127.
				float x = event.getX();
				float y = event.getY();
				int rx = (int) (x > 0 ? x * 127 : x * 128);
				int ry = (int) (y > 0 ? y * 127 : y * 128);
				return zc_.fire_joystickMoved(0, rx, ry, -128, 127, -128, 127);
			}

		} else {
			return result_;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result_ = false;

		if (id_ == event.getDeviceId()) {
			int zcode;
			switch (mDeviceType) {
			case DEVICE_TYPE_GAMEPAD:
				// keyCode indexes the table directly, so it must not exceed
				// KeyEvent.getMaxKeyCode().
				zcode = keyCodeTable_[keyCode];
				break;
			case DEVICE_TYPE_KEYBOARD:
				zcode = keyCodeTableKeyboard_[keyCode];
				break;
			case DEVICE_TYPE_ARCADE:
				// arcade keys toggle between pressed and released
				zcode = toButtonEventDeviceTypeArcade(keyCode);
				// Each key down flips the state: the first down of a key fires a press and the
				// next down fires a release. Unmapped letters fall through to the isEnabled result
				// below.
				if (zcode != ZKEYCODE_UNKNOWN) {
					if (zKeyState_[zcode] == KEY_STATE_RELEASE) {
						zKeyState_[zcode] = KEY_STATE_PRESS;
						result_ = zc_.fire_buttonPressed(zcode);
						return result_;
					} else {
						zKeyState_[zcode] = KEY_STATE_RELEASE;
						result_ = zc_.fire_buttonReleased(zcode);
						return result_;
					}
				}
				break;
			default:
				zcode = ZKEYCODE_UNKNOWN;
				break;
			}

			if (zcode != ZKEYCODE_UNKNOWN && zKeyState_[zcode] == KEY_STATE_RELEASE) {

				// The state is set before the type filter, so a filtered button still records its
				// press, and its key up clears it again without firing.
				zKeyState_[zcode] = KEY_STATE_PRESS;
				// When the Controller's type is 0, only button codes 0 to 3 are fired; other
				// buttons are consumed according to isEnabled().
				if (zc_.getType() == 0) {
					switch (zcode) {

					case 0:
					case 1:
					case 2:
					case 3:
						break;
					default:
						return zc_.isEnabled();
					}
				}

				result_ = zc_.fire_buttonPressed(zcode);
			} else {
				result_ = zc_.isEnabled();
			}
		}
		return result_;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result_ = false;

		if (id_ == event.getDeviceId()) {
			int zcode;
			switch (mDeviceType) {
			case DEVICE_TYPE_GAMEPAD:
				zcode = keyCodeTable_[keyCode];
				break;
			case DEVICE_TYPE_KEYBOARD:
				zcode = keyCodeTableKeyboard_[keyCode];
				break;
			case DEVICE_TYPE_ARCADE:
				// Arcade buttons are released by their next key down, so key ups are ignored.
				zcode = ZKEYCODE_UNKNOWN;
				break;
			default:
				zcode = ZKEYCODE_UNKNOWN;
				break;
			}

			if (zcode != ZKEYCODE_UNKNOWN && zKeyState_[zcode] == KEY_STATE_PRESS) {

				zKeyState_[zcode] = KEY_STATE_RELEASE;
				if (zc_.getType() == 0) {
					switch (zcode) {
					case 0:
					case 1:
					case 2:
					case 3:
						break;
					default:
						return zc_.isEnabled();
					}
				}
				result_ = zc_.fire_buttonReleased(zcode);
			} else {
				result_ = zc_.isEnabled();
			}
		}
		return result_;
	}

	@Override
	public byte[] read(byte[] buffer) throws IOException {
		// This adapter has no byte stream; input arrives only through the key and motion
		// callbacks, and supportsAsyncReading returns false.
		throw new UnsupportedOperationException();
	}

	@Override
	public void setAsyncReadListener(IAsyncReadListener listener)
			throws IOException {
		throw new IOException();
	}

	@Override
	void setController(Controller zc) {
		zc_ = zc;
	}

	@Override
	public boolean supportsAsyncReading() throws IOException {
		log_.info("supportsAsyncReading()");
		return false;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + uri_ + "," + name_ + "]";
	}

	@Override
	public void write(byte[] buffer) throws IOException {
		throw new UnsupportedOperationException();
	}

	// pressed/released state per button code
	private final byte[] zKeyState_ = new byte[253];

	/**
	 * The configuration found by the last connect, or null when the built-in defaults were used.
	 */
	private HidEventConfigure hidEventConfigure_;

	private static void throwIfIdNotExist(int id) {
		if (!checkIdExist(id)) {
			throw new IllegalArgumentException(STR_NOT_FOUND + id);
		}
	}

	/**
	 * Maps a letter key through keyCodeTableArcade_ and then arcadeKeyCodeTable_. With the default
	 * tables, KEYCODE_E is index 4, which maps to ArcadeButtonIndex.UP and code 8. KEYCODE_B is
	 * index 1, which is unmapped, so it gives ZKEYCODE_UNKNOWN, as does every key outside A to Z.
	 */
	private static int toButtonEventDeviceTypeArcade(int keyCode) {
		final int hidbtn_keycode_arcade_base = KeyEvent.KEYCODE_A;
		final int hidbtn_keycode_arcade_upper = KeyEvent.KEYCODE_Z;

		// alpha('A' through 'Z') is continuous.

		int button = ZKEYCODE_UNKNOWN;
		if (hidbtn_keycode_arcade_base <= keyCode &&
				keyCode <= hidbtn_keycode_arcade_upper) {
			// 29<=keyCode<=54
			int index = keyCode - hidbtn_keycode_arcade_base;
			short kcmap = keyCodeTableArcade_[index];
			if (kcmap != KEYCODE_UNKNOWN) {
				button = arcadeKeyCodeTable_[kcmap];
			}
		}

		return button;
	}

}
