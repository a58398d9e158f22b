/*
 * Starts MainActivity as a new task when the screen turns off, unless CallStatus reports a call in
 * progress. It also starts it after boot completes, with no call check. Each screen event records
 * its state in the static wasScreenOn flag.
 */
package com.zenderia.screenlock.simplelock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class LockScreenReciever extends BroadcastReceiver {
	private final static String TAG = "LockScreenReciever";
	public static boolean wasScreenOn = true;
	CallStatus callstatus = CallStatus.getInstance();

	@Override
	public void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			Log.d(TAG, "Action Screen off");
			wasScreenOn = false;
			if (!callstatus.getupdatedCallStatus()) {
				// FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
				// Activity.
				Intent mainIntent = new Intent(context, MainActivity.class);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(mainIntent);
			}
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			Log.d(TAG, "Action Screen On");
			wasScreenOn = true;
			if (!callstatus.getupdatedCallStatus()) {
				Intent mainIntent = new Intent(context, MainActivity.class);
				mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Log.d(TAG, "Action Screen  Boot Completed");
			// At boot no call check is made; the flag starts false in any case.
			Intent mainIntent = new Intent(context, MainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(mainIntent);
		    
		}
	}
}
