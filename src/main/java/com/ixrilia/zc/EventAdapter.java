package com.ixrilia.zc;

/**
 * A connector that turns the host's input events into the events of the {@link Controller} it is
 * set to, instead of reading frames.
 */
abstract class EventAdapter implements IStreamConnector {

	/**
	 * Sets the controller that receives the events; called before connect.
	 */
	abstract void setController(Controller zc);
}
