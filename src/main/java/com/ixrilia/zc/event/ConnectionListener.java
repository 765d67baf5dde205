package com.ixrilia.zc.event;

/**
 * Told when a {@link com.ixrilia.zc.Controller Controller}'s device connects, and when it goes away
 * or is disconnected.
 */
public interface ConnectionListener {

	void connected(ControllerEvent event);

	void disconnected(ControllerEvent event);
}
