package com.zenderia.screenlock.simplelock;

import android.util.Log;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class Utility {
	
	public static String getCurrentDate(){
		Calendar now = Calendar.getInstance();
		String s1 = getMonthsStrings(now);
		// getCalendarMonth zero-pads both day and year, so day 7 gives "07".
		s1 += " " + getCalendarMonth(now.get(Calendar.DATE)) + ", " + getCalendarMonth(now.get(Calendar.YEAR));
		return s1;
	}

	public static String getCurrentTime(){
		Calendar now = Calendar.getInstance(getCurrentTimeZone());
		Log.d("Utility", "11");
		// Produces 24-hour "HH:mm" in the default time zone, e.g. 9:05 gives "09:05".
		return getProperValue(now.get(Calendar.HOUR_OF_DAY)) + ":" + getCalendarMinutes(now.get(Calendar.MINUTE));
	}
	
	public static String getTimeZone(){
		String timezoneID;
		Calendar mCalendar = Calendar.getInstance();
		TimeZone mTimeZone = mCalendar.getTimeZone();
		timezoneID = mTimeZone.getID();
		return timezoneID;
	}
	
	public static TimeZone getCurrentTimeZone(){
		TimeZone timezone;
		timezone = TimeZone. getDefault();
		return timezone;
	}
	
	//Right now it is returning null
	public static String getDeviceLocation()
	{
		return null;
	}
	
	// Formats the given hour of day as two digits; midnight is shown as "00"
	private static String getProperValue(int hourOfD) { 
		String hourOfDay = getCalendarMonth(hourOfD);  
		Log.d("Utility", "Hours Of D Day: " + hourOfDay); 
		return hourOfDay;
	}
	
	// Formats the given minute as two digits
	private static String getCalendarMinutes(int minutes){
		return getCalendarMonth(minutes);
	}
	
	private static String getCalendarMonth(int month){
		// 7 gives "07" and 12 stays "12".
		String s2 = month>9?""+month : "0" + month;		 
		return s2;
	}
	
	private static String getMonthsStrings(Calendar now){
		 // Locale.US keeps English month names whatever the device locale is.
		 return String.format(Locale.US, "%tB", now);
	}
}
