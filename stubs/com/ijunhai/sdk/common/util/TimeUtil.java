/*
 * Stand-in for the channel SDK's time helper: the current Unix time.
 */
package com.ijunhai.sdk.common.util;

public class TimeUtil {

	// The current Unix time in seconds.
	public static long unixTime() {
		return System.currentTimeMillis() / 1000;
	}
}
