package com.ixrilia.zc.event;

/**
 * Receives the joystick moves of a {@link com.ixrilia.zc.Controller Controller}.
 */
public interface JoystickListener {

	void joystickMoved(JoystickEvent event);
}
