/*
 * Computes the start of the current day in the default time zone, as epoch milliseconds.
 */
package com.Velnenor.plugins.utils;

import java.util.Calendar;

public class UtilDate {
	/** Today's midnight, in ms. */
	public static long getTimesmorning(){
		// Starts from now, then clears every field below the day.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTimeInMillis();
	}
}
