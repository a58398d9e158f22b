package com.zenderia.screenlock.simplelock;

/**
 * Process-wide singleton shared by the call listener and the screen receiver. Lazy creation is not
 * synchronized.
 */
public class CallStatus {
	private static CallStatus callstatus =null;
	/**
	 * This boolean  will  indicate  call is going on 
	 * It  is  updated by {@link CallStateListner}.
	 */
	private boolean isCallGoingOn =false;
	private CallStatus(){
		
	}
	public static CallStatus getInstance(){
		if(callstatus ==null){
			return callstatus = new CallStatus();
		}else{
			return callstatus;
		}
	}
	
	public void setupdateCallStatus(boolean b){
		isCallGoingOn=b;
	}
	
	public boolean getupdatedCallStatus(){
		return isCallGoingOn;
	}
}
