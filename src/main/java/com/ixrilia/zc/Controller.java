package com.ixrilia.zc;

import com.ixrilia.zc.event.ButtonEvent;
import com.ixrilia.zc.event.ButtonListener;
import com.ixrilia.zc.event.ConnectionListener;
import com.ixrilia.zc.event.ControllerEvent;
import com.ixrilia.zc.event.JoystickEvent;
import com.ixrilia.zc.event.JoystickListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A game controller as the caller sees it. It is connected to a device by URI:
 * "hid://gamepad/&lt;input device id&gt;" or "hid://keyboard/&lt;input device id&gt;" for a
 * device the host reports as an input device (its input then reaches the caller's listeners
 * through an activity extending {@link IxriliaActivity} or {@link IxriliaListActivity}), or
 * "btspp://&lt;address&gt;" for a Bluetooth RFCOMM link.
 */
public class Controller {

	private static final String LIBRARY_VERSION = "1.0.0";

	private final int id_;

	private final int type_;

	private volatile Configuration configuration_;

	private volatile IStreamConnector connector_;

	private final List<ButtonListener> buttonListeners_ = new CopyOnWriteArrayList<ButtonListener>();

	private final List<JoystickListener> joystickListeners_ = new CopyOnWriteArrayList<JoystickListener>();

	private final List<ConnectionListener> connectionListeners_ = new CopyOnWriteArrayList<ConnectionListener>();

	/**
	 * @param id
	 *            the caller's id for this controller, given back by {@link #getId()}
	 * @param type
	 *            0 for a simple controller, which passes on only joystick 0 and buttons 0 to 3;
	 *            any other value passes on every joystick and button
	 */
	public Controller(int id, int type) {
		this.id_ = id;
		this.type_ = type;
	}

	/**
	 * @return the library version as "major.minor.revision".
	 */
	public static String getLibraryVersion() {
		return LIBRARY_VERSION;
	}

	public int getId() {
		return id_;
	}

	public int getType() {
		return type_;
	}

	/**
	 * @return what the connected device offers, <code>null</code> before the first connect.
	 */
	public Configuration getConfiguration() {
		return configuration_;
	}

	void setConfiguration(Configuration conf) {
		configuration_ = conf;
	}

	/**
	 * @return <code>true</code> while the controller is connected and takes input.
	 */
	public boolean isEnabled() {
		IStreamConnector connector = connector_;
		return connector != null && connector.isConnected();
	}

	/**
	 * Connects to the device the URI names. A keyboard first asks on the current activity whether
	 * it is an arcade stick and waits for the answer, so connect it from a thread other than the
	 * main one.
	 * 
	 * @throws IOException
	 *             if the URI names no kind of device known here, or the device can not be reached
	 */
	public void connect(String uri) throws IOException {
		String label = "Controller " + id_;
		IStreamConnector connector = AndroidHidEventAdapter.createInstance(uri, label);
		if (connector == null) {
			connector = AndroidStreamConnector.createInstance(uri, label);
		}
		if (connector == null) {
			throw new IOException("unsupported uri: " + uri);
		}
		if (connector instanceof EventAdapter) {
			((EventAdapter) connector).setController(this);
		}
		// Set before connecting, so the events fired while connecting find the controller enabled.
		connector_ = connector;
		try {
			connector.connect();
		} catch (IOException | RuntimeException e) {
			connector_ = null;
			throw e;
		}
	}

	/**
	 * Disconnects from the device; listeners hear of it as when the device goes away.
	 */
	public void disconnect() throws IOException {
		IStreamConnector connector = connector_;
		if (connector != null) {
			connector.disconnect();
			connector_ = null;
		}
	}

	public void addButtonListener(ButtonListener listener) {
		buttonListeners_.add(listener);
	}

	public void removeButtonListener(ButtonListener listener) {
		buttonListeners_.remove(listener);
	}

	public void addJoystickListener(JoystickListener listener) {
		joystickListeners_.add(listener);
	}

	public void removeJoystickListener(JoystickListener listener) {
		joystickListeners_.remove(listener);
	}

	public void addConnectionListener(ConnectionListener listener) {
		connectionListeners_.add(listener);
	}

	public void removeConnectionListener(ConnectionListener listener) {
		connectionListeners_.remove(listener);
	}

	/**
	 * @param conf
	 *            the configuration just set for the device
	 */
	void fire_connectionEvent(Configuration conf) {
		ControllerEvent event = new ControllerEvent(this);
		for (ConnectionListener listener : connectionListeners_) {
			listener.connected(event);
		}
	}

	void fire_disconnectionEvent() {
		connector_ = null;
		ControllerEvent event = new ControllerEvent(this);
		for (ConnectionListener listener : connectionListeners_) {
			listener.disconnected(event);
		}
	}

	/**
	 * @param buttonID
	 *            the button's index in the configuration
	 * @return <code>true</code> if the controller took the input.
	 */
	boolean fire_buttonPressed(int buttonID) {
		if (!isEnabled()) {
			return false;
		}
		ButtonEvent event = new ButtonEvent(this, buttonID);
		for (ButtonListener listener : buttonListeners_) {
			listener.buttonPressed(event);
		}
		return true;
	}

	boolean fire_buttonReleased(int buttonID) {
		if (!isEnabled()) {
			return false;
		}
		ButtonEvent event = new ButtonEvent(this, buttonID);
		for (ButtonListener listener : buttonListeners_) {
			listener.buttonReleased(event);
		}
		return true;
	}

	boolean fire_joystickMoved(int joystickID, int x, int y, int xmin, int xmax,
			int ymin, int ymax) {
		if (!isEnabled()) {
			return false;
		}
		JoystickEvent event = new JoystickEvent(this, joystickID, x, y, xmin, xmax,
				ymin, ymax);
		for (JoystickListener listener : joystickListeners_) {
			listener.joystickMoved(event);
		}
		return true;
	}
}
