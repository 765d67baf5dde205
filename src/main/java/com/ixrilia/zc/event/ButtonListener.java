package com.ixrilia.zc.event;

/**
 * Receives the button presses and releases of a {@link com.ixrilia.zc.Controller Controller}.
 */
public interface ButtonListener {

	void buttonPressed(ButtonEvent event);

	void buttonReleased(ButtonEvent event);
}
