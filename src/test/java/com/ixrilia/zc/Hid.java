/*
 * Stands in for the host and the caller in the controller tests. Its static helpers add fake input
 * devices to the shadow InputManager and build the key and motion events an activity would
 * receive. An instance logs each event a controller fires as one string, and the tests compare
 * that log whole.
 */
package com.ixrilia.zc;

import static org.robolectric.Shadows.shadowOf;

import android.hardware.input.InputManager;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.ButtonListener;
import com.ixrilia.zc.event.ConnectionListener;
import com.ixrilia.zc.event.ControllerEvent;
import com.ixrilia.zc.event.JoystickEvent;
import com.ixrilia.zc.event.JoystickListener;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowInputManager;

/** The host's side for the tests (input devices and their events) and a log of what a controller reports. */
class Hid implements ButtonListener, JoystickListener, ConnectionListener {
	/**
	 * Entries read "connected", "disconnected", "press N" or "release N" with N the game action,
	 * and "joyJ X,Y" with the unscaled position.
	 */
	final List<String> log = new ArrayList<>();

	public void buttonPressed(ButtonEvent e) { log.add("press " + e.getButtonGameAction()); }
	public void buttonReleased(ButtonEvent e) { log.add("release " + e.getButtonGameAction()); }
	public void joystickMoved(JoystickEvent e) { log.add("joy" + e.getJoystickID() + " " + e.getX() + "," + e.getY()); }
	public void connected(ControllerEvent e) { log.add("connected"); }
	public void disconnected(ControllerEvent e) { log.add("disconnected"); }

	Controller controller(int type) {
		// Every controller gets id 1, with this one object as its button, joystick and connection
		// listener.
		Controller c = new Controller(1, type);
		c.addButtonListener(this);
		c.addJoystickListener(this);
		c.addConnectionListener(this);
		return c;
	}

	static ShadowInputManager inputManager() {
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(InputManager.class));
	}

	/** Plugs in a device; each axis ranges over -1..1 with a flat zone of 0.1. */
	static void plugIn(int id, String name, int sources, int... axes) {
		InputDeviceBuilder b = InputDeviceBuilder.newBuilder().setId(id).setName(name).setSources(sources);
		for (int axis : axes) {
			// Each range is tied to SOURCE_JOYSTICK, the source that move gives its events.
			b.addMotionRange(axis, InputDevice.SOURCE_JOYSTICK, -1f, 1f, 0.1f, 0f, 0f);
		}
		inputManager().addInputDevice(b.build());
	}

	static KeyEvent key(int action, int code, int deviceId) {
		// The repeat count is 0 on every event, so a key pressed down twice arrives as two fresh
		// downs.
		return new KeyEvent(0, 0, action, code, 0, 0, deviceId, 0, KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_GAMEPAD);
	}

	/** A joystick move on the device: pairs of axis and value. */
	static MotionEvent move(int deviceId, float... axisValues) {
		MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
		MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
		for (int i = 0; i < axisValues.length; i += 2) {
			// Even indexes carry axis ids cast from float; an odd count of values would index past
			// the end of the array.
			pc.setAxisValue((int) axisValues[i], axisValues[i + 1]);
		}
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, new MotionEvent.PointerProperties[] { pp },
				new MotionEvent.PointerCoords[] { pc }, 0, 0, 1f, 1f, deviceId, 0, InputDevice.SOURCE_JOYSTICK, 0);
	}
}
