/*
 * Tracks the phone's call state. Ringing or off-hook sets the call flag in the shared CallStatus
 * object and holds a full wake lock, while idle clears the flag and releases the lock. The wake
 * lock is made once in the constructor; if that fails, wl stays null and each state branch catches
 * and logs the resulting exception. LockScreenReciever reads the same flag to skip starting
 * MainActivity during a call.
 */
package com.zenderia.screenlock.simplelock;

import android.content.Context;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallStateListner extends PhoneStateListener{

	private Context mContext = null;
	private String TAG =CallStateListner.class.getSimpleName();
	/**
	 * getInstance returns one static object, so this is the same flag the receiver reads.
	 */
	CallStatus callstatus =CallStatus.getInstance();
	private PowerManager.WakeLock wl;
	private PowerManager pm;
	
	
	public CallStateListner(Context c) {
		super();
		mContext = c;		
		//Get the PowerManager Instance
		try{
		pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		//Get a full wake lock
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"My Tag");
		// ringing then off hook acquires twice; one release at idle must free it
		wl.setReferenceCounted(false);
		}catch (Exception e) {
			Log.d(TAG, "**Inside Call State  Listner");
		e.printStackTrace();
		}
	}
	
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);		
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			Log.d(TAG, "Call State Idle");
			try{
					// The flag is cleared before the release, so a failing release still leaves
					// the status idle.
					callstatus.setupdateCallStatus(false);
					if(wl.isHeld()){
						wl.release();
						Log.d(TAG," Power Lock Released");
					}
				}catch (Exception e) {
					Log.d(TAG, "Exception - Power Lock Release "+e.toString());
				}
				
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			Log.d(TAG, "Call State Ringing");
			try{
				callstatus.setupdateCallStatus(true);
				wl.acquire();
			}catch (Exception e) {
				Log.d(TAG, "Exception Occurred - WakeLock");
			}
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			Log.d(TAG, "Call State OFF HOOK");
			try{
					callstatus.setupdateCallStatus(true);
					wl.acquire();
				}catch (Exception e) {
					Log.d(TAG, "Exception Occurred - WakeLock");
				}
			break;
		default:
			break;
		}	
	}
	

}
