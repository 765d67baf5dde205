package com.ixrilia.zc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.ButtonListener;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IxriliaActivityTest {

	// The README's example, as it stands there.
	public static class ExampleActivity extends IxriliaActivity implements ButtonListener {
		private final Controller controller = new Controller(1, 1); // id 1; type 1: every button and stick

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			controller.addButtonListener(this);
			// Only the first gamepad is connected; break stops the scan there. A failed connect is
			// logged rather than thrown, so onCreate still completes without a controller.
			for (int id : InputDevice.getDeviceIds()) {
				if (InputDevice.getDevice(id).supportsSource(InputDevice.SOURCE_GAMEPAD)) {
					try { controller.connect("hid://gamepad/" + id); } catch (IOException e) { Log.w("Example", e); }
					break;
				}
			}
		}

		@Override
		protected void onDestroy() {
			// Disconnecting before super.onDestroy lets the controller let go of the device while
			// the activity is still whole.
			try { controller.disconnect(); } catch (IOException e) { Log.w("Example", e); }
			super.onDestroy();
		}

		public void buttonPressed(ButtonEvent e) { setTitle("Pressed " + label(e)); }
		public void buttonReleased(ButtonEvent e) { setTitle("Released " + label(e)); }

		/**
		 * The title text comes from the controller's configuration, so BUTTON_A shows as "A" in
		 * the assertions below.
		 */
		private String label(ButtonEvent e) { return controller.getConfiguration().getButtonLabel(e.getButtonID()); }
	}

	@Test
	public void readmeExample_adaptersSeeInputFirstAndTheRestPassesOn() {
		// Device 5 is the only gamepad registered, so the example's scan in onCreate connects to
		// it.
		Hid.plugIn(5, "Pad", InputDevice.SOURCE_GAMEPAD, MotionEvent.AXIS_X, MotionEvent.AXIS_Y);
		ActivityController<ExampleActivity> ac = Robolectric.buildActivity(ExampleActivity.class).setup();
		ExampleActivity a = ac.get();
		assertSame(a, IxriliaActivityManager.getActivity());

		// True means the adapter took the key; the title proves the listener ran.
		assertTrue(a.dispatchKeyEvent(Hid.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 5)));
		assertEquals("Pressed A", a.getTitle().toString());
		assertTrue(a.dispatchKeyEvent(Hid.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, 5)));
		assertEquals("Released A", a.getTitle().toString());
		assertTrue(a.dispatchGenericMotionEvent(Hid.move(5, MotionEvent.AXIS_X, 0.5f)));

		// Not from the system, or from another device: the activity gets it (and Back finishes it).
		assertFalse(a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B, 0, 0, 5, 0)));
		// The title is unchanged, so this B key never reached the listener even though it names
		// device 5.
		assertEquals("Released A", a.getTitle().toString());
		assertFalse(a.dispatchGenericMotionEvent(Hid.move(6, MotionEvent.AXIS_X, 0.5f)));
		// Back from device 6 is not the controller's, so the activity handles it and the key-up
		// finishes the activity.
		assertTrue(a.dispatchKeyEvent(Hid.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 6)));
		a.dispatchKeyEvent(Hid.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 6));
		assertTrue(a.isFinishing());

		assertTrue(a.onCreateDialog(61441) instanceof AlertDialog);
		ac.pause();
		// Pausing removes the activity from the manager.
		assertNull(IxriliaActivityManager.getActivity());
		ac.stop().destroy();
		// After destroy the controller is disconnected, so the same A key from device 5 is no
		// longer consumed.
		assertFalse(a.dispatchKeyEvent(Hid.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 5)));
	}
}
