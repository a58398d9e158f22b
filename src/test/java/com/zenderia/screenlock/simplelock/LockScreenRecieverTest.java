/*
 * Checks the lock screen's broadcast and call handling under Robolectric: screen-off and boot
 * broadcasts should start MainActivity, an ongoing call should suppress that, and call-state
 * changes seen by a live MainActivity should set CallStatus and hold its wake lock. CallStatus is
 * a shared singleton, so its flag is reset after every test to keep the tests independent.
 */
package com.zenderia.screenlock.simplelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class LockScreenRecieverTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void noCall() {
		// CallStatus outlives each test; a test that ended mid-call would otherwise silence
		// screen-off in the next one.
		CallStatus.getInstance().setupdateCallStatus(false);
	}

	/** Sends a broadcast and returns the class of the activity it started, or null. */
	private String startedBy(String action) {
		app.sendBroadcast(new Intent(action));
		// Broadcasts are delivered on the main looper, so it must run before any started activity
		// can be read.
		shadowMainLooper().idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		// getNextStartedActivity also removes the intent it returns, so each call sees only
		// activities started since the previous read.
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void screenOffBringsLockScreenBackUnlessCallGoingOn() {
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		assertEquals(MainActivity.class.getName(), startedBy(Intent.ACTION_SCREEN_OFF));

		CallStatus.getInstance().setupdateCallStatus(true);
		assertNull(startedBy(Intent.ACTION_SCREEN_OFF));

		CallStatus.getInstance().setupdateCallStatus(false);
		service.destroy();
		// Once destroyed, the service has unregistered its receiver, so screen-off starts nothing.
		assertNull(startedBy(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void bootStartsLockScreen() {
		// No service is created here, so the boot broadcast has to reach a receiver without
		// LockScreenService running.
		assertEquals(MainActivity.class.getName(), startedBy(Intent.ACTION_BOOT_COMPLETED));
	}

	@Test
	public void callMarksCallGoingOnAndHoldsWakeLockUntilIdle() {
		ActivityController<MainActivity> lockScreen = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
		// Read after setup, so this is the most recent wake lock, the one MainActivity created.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();

		telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(CallStatus.getInstance().getupdatedCallStatus());
		assertTrue(wakeLock.isHeld());
		telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(CallStatus.getInstance().getupdatedCallStatus());

		telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(CallStatus.getInstance().getupdatedCallStatus());
		assertFalse(wakeLock.isHeld());

		// a destroyed lock screen stops listening
		lockScreen.pause().stop().destroy();
		telephony.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(CallStatus.getInstance().getupdatedCallStatus());
	}
}
