package com.ixrilia.zc;

import static android.view.KeyEvent.ACTION_DOWN;
import static android.view.KeyEvent.ACTION_UP;
import static android.view.MotionEvent.AXIS_X;
import static android.view.MotionEvent.AXIS_Y;
import static android.view.MotionEvent.AXIS_Z;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.hid.android.HidButton;
import com.ixrilia.zc.hid.android.HidEventConfigure;
import com.ixrilia.zc.hid.android.HidEventConfigureManager;
import com.ixrilia.zc.hid.android.HidJoystick;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Each test plugs in its own device id: connected adapters stay in the process-wide manager.
@RunWith(RobolectricTestRunner.class)
public class AndroidHidEventAdapterTest {
	/**
	 * setup() takes the activity to resumed before any test dispatches events to it.
	 */
	private final IxriliaActivity activity = Robolectric.buildActivity(IxriliaActivity.class).setup().get();
	private final Hid hid = new Hid();

	/**
	 * The activity must report every key handled, even one the controller then drops.
	 */
	private void press(int action, int code, int deviceId) {
		assertTrue(activity.dispatchKeyEvent(Hid.key(action, code, deviceId)));
	}

	@Test
	public void gamepadKeysAndSticksBecomeEvents() throws IOException {
		// Four axes make two joysticks, X/Y and Z/RZ.
		Hid.plugIn(11, "Pad", InputDevice.SOURCE_GAMEPAD, AXIS_X, AXIS_Y, AXIS_Z, MotionEvent.AXIS_RZ);
		Controller c = hid.controller(1);
		c.connect("hid://gamepad/11");
		assertEquals(39, c.getConfiguration().getButtonCount());
		assertEquals(2, c.getConfiguration().getJoystickCount());
		assertEquals("Pad", c.getConfiguration().getModelName());

		press(ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 11);
		press(ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 11); // held: no second press
		press(ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, 11);
		press(ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 11);
		// 0.55 past the 0.1 flat zone is expected to read 63, and -1, the bottom of the range, to
		// read -128.
		assertTrue(activity.dispatchGenericMotionEvent(Hid.move(11, AXIS_X, 0.55f, AXIS_Y, -1f)));
		// Adding Z moves only joystick 1, and the absent RZ reads 0; joystick 0 is unchanged and
		// must not be reported again.
		assertTrue(activity.dispatchGenericMotionEvent(Hid.move(11, AXIS_X, 0.55f, AXIS_Y, -1f, AXIS_Z, 1f)));
		// The same positions again must add nothing to the log.
		assertTrue(activity.dispatchGenericMotionEvent(Hid.move(11, AXIS_X, 0.55f, AXIS_Y, -1f, AXIS_Z, 1f)));
		// BUTTON_A reports as game action 5 and DPAD_LEFT as 3.
		assertEquals(Arrays.asList("connected", "press 5", "release 5", "press 3", "joy0 63,-128", "joy1 127,0"), hid.log);
	}

	@Test
	public void keyboardAsksIfArcadeThenDecodesLetterPairs() throws Exception {
		Hid.plugIn(21, "Keys", InputDevice.SOURCE_KEYBOARD);
		Controller c = hid.controller(1);
		// connect blocks until the arcade question is answered, and asking from the main thread
		// gives false at once, so connect runs on its own thread.
		Thread connecting = new Thread(() -> {
			try {
				c.connect("hid://keyboard/21");
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		});
		connecting.start();
		AlertDialog question;
		// Polls for up to about five seconds, 500 rounds of 10 ms, idling the main looper each
		// round so the posted showDialog can run.
		for (int i = 0; (question = ShadowAlertDialog.getLatestAlertDialog()) == null; i++) {
			if (i > 500) fail("no question");
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Yes answers arcade, which gives the 12-slot layout checked below.
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		connecting.join(5000);
		assertTrue(c.isEnabled());
		assertEquals(12, c.getConfiguration().getButtonCount());

		press(ACTION_DOWN, KeyEvent.KEYCODE_W, 21);
		press(ACTION_UP, KeyEvent.KEYCODE_W, 21);
		// E alone is expected to report nothing; E followed by H yields one press 5.
		press(ACTION_DOWN, KeyEvent.KEYCODE_E, 21);
		press(ACTION_DOWN, KeyEvent.KEYCODE_H, 21);
		assertEquals(Arrays.asList("connected", "press 1", "release 1", "press 5"), hid.log);
	}

	@Test
	public void simpleControllerPassesOnlyJoystickZeroAndButtonsZeroToThree() throws IOException {
		Hid.plugIn(12, "Pad", InputDevice.SOURCE_GAMEPAD, AXIS_X, AXIS_Y, AXIS_Z, MotionEvent.AXIS_RZ);
		// Type 0 passes only joystick 0 and buttons 0 to 3, so of the three keys below only one is
		// expected through, as game action 8.
		hid.controller(0).connect("hid://gamepad/12");
		press(ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X, 12);
		press(ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y, 12);
		press(ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, 12);
		// Z alone moves only joystick 1, which type 0 drops.
		assertTrue(activity.dispatchGenericMotionEvent(Hid.move(12, AXIS_Z, 1f)));
		assertTrue(activity.dispatchGenericMotionEvent(Hid.move(12, AXIS_X, 1f, AXIS_Z, 1f)));
		assertEquals(Arrays.asList("connected", "press 8", "joy0 127,0"), hid.log);
	}

	@Test
	public void callerConfigureMapsButtonsAndLeavesSticksToTheDevice() throws IOException {
		// This mapping stays in the process-wide manager after the test; no other test plugs in a
		// device named Custom Pad.
		HidEventConfigureManager.addHidEventConfigure(new HidEventConfigure() {
			public List<HidButton> getButtonList() {
				return Arrays.asList(new HidButton(ButtonEvent.BUTTON_A, "Fire", KeyEvent.KEYCODE_BUTTON_R1));
			}

			public Set<String> getInputDeviceNameSet() {
				return Collections.singleton("Custom Pad");
			}

			public List<HidJoystick> getJoystickList() {
				// Without a joystick list, the device's X and Y axes still give one joystick.
				return null;
			}
		});
		Hid.plugIn(13, "Custom Pad", InputDevice.SOURCE_GAMEPAD, AXIS_X, AXIS_Y);
		Controller c = hid.controller(1);
		c.connect("hid://gamepad/13");
		assertEquals(1, c.getConfiguration().getButtonCount());
		assertEquals("Fire", c.getConfiguration().getButtonLabel(0));
		assertEquals(1, c.getConfiguration().getJoystickCount());
		press(ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R1, 13);
		// R1 reports as BUTTON_A, game action 5, while BUTTON_A itself is outside the mapping and
		// logs nothing.
		press(ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 13);
		assertEquals(Arrays.asList("connected", "press 5"), hid.log);
	}

	@Test
	public void connectFailsForUnknownUrisAndDevicesAndForADeviceInUse() throws IOException {
		Hid.plugIn(14, "Pad", InputDevice.SOURCE_GAMEPAD);
		Controller first = hid.controller(1);
		first.connect("hid://gamepad/14");
		// An unknown scheme, an id that is not plugged in and the id the first controller holds
		// must each fail and leave the new controller disabled.
		for (String uri : new String[] { "usb://14", "hid://gamepad/15", "hid://gamepad/14" }) {
			Controller c = new Controller(2, 1);
			try {
				c.connect(uri);
				fail(uri);
			} catch (IOException expected) {
				assertFalse(c.isEnabled());
			}
		}
		assertTrue(first.isEnabled());
	}
}
