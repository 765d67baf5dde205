package com.ixrilia.zc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;

import com.ixrilia.zc.hid.android.HidEventAdapterManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The adapter registers its detach receiver once per process, with the Application of the moment;
// a sandbox of its own (any instrumentedPackages of its own gives one) makes this test that process.
@Config(instrumentedPackages = "com.ixrilia.internal")
@RunWith(RobolectricTestRunner.class)
public class HidDetachTest {
	@Test
	public void detachDisconnectsOnceTheDeviceIsGone() throws Exception {
		Hid.plugIn(31, "Pad", InputDevice.SOURCE_GAMEPAD);
		Hid hid = new Hid();
		Controller c = hid.controller(1);
		c.connect("hid://gamepad/31");

		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.hardware.usb.action.USB_DEVICE_DETACHED"));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(c.isEnabled()); // still listed: tried again 250 ms later
		Hid.inputManager().removeInputDevice(31);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));

		assertFalse(c.isEnabled());
		assertEquals(Arrays.asList("connected", "disconnected"), hid.log);
		assertFalse(HidEventAdapterManager.getInstance().dispatchKeyEvent(Hid.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 31)));
	}
}
