package com.zenderia.screenlock.simplelock;

import android.util.Log;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Utility {
	
	public static String getCurrentDate(){
		Calendar now = Calendar.getInstance();
		String s1 = getMonthsStrings(now);
		// getZeroPaddedValue pads both day and year, so day 7 gives "07".
		s1 += " " + getZeroPaddedValue(now.get(Calendar.DATE)) + ", " + getZeroPaddedValue(now.get(Calendar.YEAR));
		return s1;
	}

	public static String getCurrentTime(){
		Calendar now = Calendar.getInstance(getCurrentTimeZone());
		Log.d("Utility", "11");
		// Produces 24-hour "HH:mm" in the default time zone, e.g. 9:05 gives "09:05".
		return getCalendarHours(now.get(Calendar.HOUR_OF_DAY)) + ":" + getCalendarMinutes(now.get(Calendar.MINUTE));
	}
	
	public static String getTimeZone(){
		return Calendar.getInstance().getTimeZone().getID();
	}
	
	public static TimeZone getCurrentTimeZone(){
		return TimeZone.getDefault();
	}
	
	//Right now it is returning null
	public static String getDeviceLocation()
	{
		return null;
	}
	
	// Formats the given hour of day as two digits; midnight is shown as "00"
	private static String getCalendarHours(int hour) { 
		String hourOfDay = getZeroPaddedValue(hour);  
		Log.d("Utility", "Hours Of D Day: " + hourOfDay); 
		return hourOfDay;
	}
	
	// Formats the given minute as two digits
	private static String getCalendarMinutes(int minutes){
		return getZeroPaddedValue(minutes);
	}
	
	private static String getZeroPaddedValue(int value){
		// 7 gives "07" and 12 stays "12".
		return value>9?""+value : "0" + value;
	}
	
	private static String getMonthsStrings(Calendar now){
		 // Locale.US keeps English month names whatever the device locale is.
		 return String.format(Locale.US, "%tB", now);
	}
}
