/*
 * Holds one process-wide thread-running flag behind a lazily created single instance; callers get
 * it through getInstance and read or set the flag, which starts true.
 */
package com.zenderia.screenlock.simplelock;

public class SetThreadRunning {

	private boolean threadRunning = true;
	private static SetThreadRunning setthreadrunning=null;
	private boolean handlerRunningStatus=true;
	
	private SetThreadRunning()
	{
	
	}
	
	public static SetThreadRunning getInstance()
	{
		// The first call creates the instance, and every later call returns that same object.
		if(setthreadrunning==null)
			{	   		
		   		setthreadrunning=new SetThreadRunning();			
			}	
		return setthreadrunning;
	}     
	
	
	//************To set the thread running status
		public void setthreadrunningStatus(boolean t)
			{
				threadRunning = t;
			}
			
	//**********To get the thread running status
		public boolean getsetthreadrunningStatus()
			{
			return threadRunning;
			}

}
