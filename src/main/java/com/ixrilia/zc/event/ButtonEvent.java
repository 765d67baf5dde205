package com.ixrilia.zc.event;

import com.ixrilia.zc.Controller;

/**
 * <p>
 * Events from {@link Controller}'s
 * {@link com.ixrilia.zc.event.ButtonListener ButtonListener}s describe much
 * about the button that was pressed. In MIDlet context, the most useful method
 * is {@link #getButtonGameAction()}, which supplies a value taken from among
 * those used by {@link javax.microedition.lcdui.Canvas}'s <code>getKeyAction</code>
 * method. In other contexts, the most useful method is {@link #getButtonID()},
 * which provides more precise physical identification.
 * </p>
 * 
 * <p>
 * The buttons returned by <code>getButtonID()</code> are numbered as shown in
 * the following table, with button 1 at the top of the table.
 * </p>
 * 
 * <table border="1" width="100%">
 * <tr>
 * <th>Button name</th>
 * <th>Physical Joystick Number</th>
 * <th>{@link #getButtonID()} return value</th>
 * <th>{@link #getButtonGameAction()} return value</th>
 * </tr>
 * <tr>
 * <td>Joystick Up</td>
 * <td>1</td>
 * <td>{@link #BUTTON_UP}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#UP}</td>
 * </tr>
 * <tr>
 * <td>Joystick Down</td>
 * <td>2</td>
 * <td>{@link #BUTTON_DOWN}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#DOWN}</td>
 * </tr>
 * <tr>
 * <td>Joystick Left</td>
 * <td>3</td>
 * <td>{@link #BUTTON_LEFT}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#LEFT}</td>
 * </tr>
 * <tr>
 * <td>Joystick Right</td>
 * <td>4</td>
 * <td>{@link #BUTTON_RIGHT}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#RIGHT}</td>
 * </tr>
 * <tr>
 * <td>Joystick Center</td>
 * <td>5</td>
 * <td>{@link #BUTTON_CENTER}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#FIRE}</td>
 * </tr>
 * <tr>
 * <td>A</td>
 * <td>6</td>
 * <td>{@link #BUTTON_A}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_A}</td>
 * </tr>
 * <tr>
 * <td>B</td>
 * <td>7</td>
 * <td>{@link #BUTTON_B}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_B}</td>
 * </tr>
 * <tr>
 * <td>C</td>
 * <td>8</td>
 * <td>{@link #BUTTON_C}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_C}</td>
 * </tr>
 * <tr>
 * <td>D</td>
 * <td>9</td>
 * <td>{@link #BUTTON_D}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_D}</td>
 * </tr>
 * <tr>
 * <td>E</td>
 * <td>10</td>
 * <td>{@link #BUTTON_E}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_A}</td>
 * </tr>
 * <tr>
 * <td>F</td>
 * <td>11</td>
 * <td>{@link #BUTTON_F}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_B}</td>
 * </tr>
 * <tr>
 * <td>G</td>
 * <td>12</td>
 * <td>{@link #BUTTON_G}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_C}</td>
 * </tr>
 * <tr>
 * <td>H</td>
 * <td>13</td>
 * <td>{@link #BUTTON_H}</td>
 * <td>{@linkplain javax.microedition.lcdui.Canvas#GAME_D}</td>
 * </tr>
 * </table>
 * 
 * <p>
 * When the value of <code>getButtonID()</code> is not one of the predefined
 * values, it is instead {@link #ID_NO_EVENT}, which means that no button was
 * pressed to trigger this event.
 */
public final class ButtonEvent extends ControllerEvent {

	/**
	 * The left joystick button. The left joystick button is the left-direction
	 * physical button.
	 */
	public static final int BUTTON_LEFT = 3;

	/**
	 * The right joystick button. The right joystick button is the
	 * right-direction physical button.
	 */
	public static final int BUTTON_RIGHT = 4;

	/**
	 * The up joystick button. The up joystick button is the up-direction
	 * physical button.
	 */
	public static final int BUTTON_UP = 1;

	/**
	 * The down joystick button. The down joystick button is the down-direction
	 * physical button.
	 */
	public static final int BUTTON_DOWN = 2;

	/**
	 * The center joystick button.
	 */
	public static final int BUTTON_CENTER = 31;

	/**
	 * The button labeled <i>A</i>. The <i>A</i> button is the center-top button
	 * with the lightning symbol.
	 */
	public static final int BUTTON_A = 0x05;

	/**
	 * The button labeled <i>B</i>. The <i>B</i> button is the
	 * center-left/right-top button with the book symbol.
	 */
	public static final int BUTTON_B = 0x06;

	/**
	 * The button labeled <i>C</i>. The <i>C</i> button is the center-bottom
	 * button with the gears symbol.
	 */
	public static final int BUTTON_C = 0x07;

	/**
	 * The button labeled <i>D</i>. The <i>D</i> button is the
	 * center-left/right-bottom button with a number sign (<code>#</code>)
	 * symbol.
	 */
	public static final int BUTTON_D = 0x08;

	/**
	 * The button labeled <i>E</i>. The <i>E</i> button is the top-left button
	 * with the lightning symbol.
	 */
	public static final int BUTTON_E = 0x09;

	/**
	 * The button labeled <i>F</i>. The <i>F</i> button is the top-right button
	 * with the book symbol.
	 */
	public static final int BUTTON_F = 0x0A;

	/**
	 * The button labeled <i>G</i>. The <i>G</i> button is the bottom-left
	 * button with the gears symbol.
	 */
	public static final int BUTTON_G = 0x0B;

	/**
	 * The button labeled <i>H</i>. The <i>H</i> button is the bottom-right
	 * button with the number sign (<code>#</code>) symbol.
	 */
	public static final int BUTTON_H = 0x0C;

	/**
	 * The left shoulder buttons.
	 */
	public static final int BUTTON_L1 = 102;
	/**
	 * Shoulder, thumb, start/select/mode/power and numbered button codes sit in separate ranges
	 * (102 to 111 and 188 to 203), away from the joystick and A to H codes.
	 */
	public static final int BUTTON_L2 = 104;

	/**
	 * The right shoulder buttons.
	 */
	public static final int BUTTON_R1 = 103;
	public static final int BUTTON_R2 = 105;

	/**
	 * The left and right thumb (stick press) buttons.
	 */
	public static final int BUTTON_THUMBL = 106;
	public static final int BUTTON_THUMBR = 107;

	/**
	 * The start, select, mode and power buttons.
	 */
	public static final int BUTTON_START = 108;
	public static final int BUTTON_SELECT = 109;
	public static final int BUTTON_MODE = 110;
	public static final int BUTTON_POWER = 111;

	/**
	 * The generic numbered gamepad buttons 1 to 16.
	 */
	public static final int BUTTON_1 = 188;
	/**
	 * Numbered buttons are consecutive, so BUTTON_n equals BUTTON_1 + n - 1; for example BUTTON_10
	 * is 188 + 9 = 197.
	 */
	public static final int BUTTON_2 = 189;
	public static final int BUTTON_3 = 190;
	public static final int BUTTON_4 = 191;
	public static final int BUTTON_5 = 192;
	public static final int BUTTON_6 = 193;
	public static final int BUTTON_7 = 194;
	public static final int BUTTON_8 = 195;
	public static final int BUTTON_9 = 196;
	public static final int BUTTON_10 = 197;
	public static final int BUTTON_11 = 198;
	public static final int BUTTON_12 = 199;
	public static final int BUTTON_13 = 200;
	public static final int BUTTON_14 = 201;
	public static final int BUTTON_15 = 202;
	public static final int BUTTON_16 = 203;

	/**
	 * The value of {@link #getButtonID()} if no button event has occurred.
	 * Provides a constant value for comparison.
	 */
	public static final int ID_NO_EVENT = 0xFE;

	/**
	 * A reserved value to often though not always indicate no button event.
	 * Provides a constant value for comparison.
	 */
	public static final int ID_RESERVED = 0xFF;

	/**
	 * An undefined button. It does not represent any existing physical button.
	 * This button can be used as a placeholder to define button groups.
	 */
	public static final int BUTTON_UNDEFINED = 0x00;

	/**
	 * A value that describes the button that has been pressed.
	 */
	private final int buttonID;

	/**
	 * The value that an application can compare to values used by
	 * {@link javax.microedition.lcdui.Canvas#getKeyAction(int)}. If the button
	 * happens to be a joystick button, the value is one of {@link Canvas#UP},
	 * {@link Canvas#DOWN}, {@link Canvas#LEFT}, {@link Canvas#RIGHT}, or
	 * {@link Canvas#FIRE}. Otherwise, it holds a value equal to one of
	 * {@link Canvas#GAME_A}, {@link Canvas#GAME_B}, {@link Canvas#GAME_C}, or
	 * {@link Canvas#GAME_D} as explained above.
	 */
	private final int gameAction;

	/**
	 * Creates a new button event originating from the specified controller and
	 * triggered by the specified button id. This constructor fills the
	 * <code>gameAction</code> field using the {@link Configuration} provided by
	 * the given {@link Controller}.
	 * 
	 * @param source
	 *            the controller that created the event
	 * @param buttonID
	 *            the button that triggered the event
	 * @throws NullPointerException
	 *             if <code>source</code> is <code>null</code>
	 */
	public ButtonEvent(final Controller source, final int buttonID) {
		// The superclass stores source first; if source is null, the following getConfiguration
		// call throws NullPointerException.
		super(source);

		this.buttonID = buttonID;
		// The game action is looked up once at construction, so later configuration changes do not
		// alter events that already exist.
		this.gameAction = source.getConfiguration().getButtonGameAction(
				buttonID);
	}

	/**
	 * Creates a new button event originating from the specified controller. The
	 * user can specify the button ID and the game action.
	 * 
	 * @param source
	 *            the controller that created the event
	 * @param buttonID
	 *            the button that triggered the event
	 * @param gameAction
	 *            the game action to use for this button (see
	 *            {@link #getButtonGameAction()})
	 */
	public ButtonEvent(final Controller source, final int buttonID,
			final int gameAction) {
		super(source);

		this.buttonID = buttonID;
		// The caller's game action is stored unchecked and the controller configuration is never
		// consulted, so source may be null here.
		this.gameAction = gameAction;
	}

	/**
	 * Retrieves the game action for the button that was pressed to cause this
	 * event. This provides a value that can be directly compared to values used
	 * by {@link javax.microedition.lcdui.Canvas#getKeyAction(int)}.
	 * 
	 * @return one of {@link javax.microedition.lcdui.Canvas#GAME_A GAME_A},
	 *         {@link javax.microedition.lcdui.Canvas#GAME_B GAME_B},
	 *         {@link javax.microedition.lcdui.Canvas#GAME_C GAME_C},
	 *         {@link javax.microedition.lcdui.Canvas#GAME_D GAME_D},
	 *         {@link javax.microedition.lcdui.Canvas#UP UP},
	 *         {@link javax.microedition.lcdui.Canvas#DOWN DOWN},
	 *         {@link javax.microedition.lcdui.Canvas#LEFT LEFT},
	 *         {@link javax.microedition.lcdui.Canvas#RIGHT RIGHT}, or
	 *         {@link javax.microedition.lcdui.Canvas#FIRE FIRE}
	 */
	public int getButtonGameAction() {
		return gameAction;
	}

	/**
	 * Retrieves the ID of the button that was pressed to cause this event.
	 * 
	 * @return the button ID, usually one of the <code>BUTTON_</code>
	 *         constants defined in this class
	 */
	public int getButtonID() {
		return buttonID;
	}

	/**
	 * @see ControllerEvent#toString()
	 */
	@Override
	public String toString() {
		// toString dereferences the source, so it throws for an event whose source is null.
		return super.toString() + " buttonId=" + buttonID + " gameAction="
				+ gameAction;
	}
}
