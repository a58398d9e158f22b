/*
 * Registers one LockScreenReciever for screen on and off when the service is created and
 * unregisters that same instance on destroy, so the receiver lives exactly as long as the service.
 */
package com.zenderia.screenlock.simplelock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps LockScreenReciever registered for screen on and off while it runs. These broadcasts can't
 * be declared in the manifest, so a running component has to register for them.
 */
public class LockScreenService extends Service {
	BroadcastReceiver mReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound; null refuses binding.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mReceiver = new LockScreenReciever();
		registerReceiver(mReceiver, filter);
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
}
