/*
 * Reads device facts for the game's scripts from Android system services, Build and /proc/cpuinfo.
 * Each method stands alone and keeps no state. A missing service answer, a refused permission or
 * an unreadable file ends as "" (or an entry of "") instead of an exception.
 */
package com.alvitia.qyj3d;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device facts for the game's scripts.
 */
public class DeviceInfo {

	// The Wi-Fi MAC address, "" when there is no connection info.
	public static String GetMAC(Context context) {
		// The manager comes from the application context. A null manager and null connection info
		// both lead to "".
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		if (info == null || info.getMacAddress() == null)
			return "";
		return info.getMacAddress();
	}

	// True when Build's fields mark an emulator.
	public static boolean CheckEmulator(Context context) {
		// One match is enough, except the BRAND and DEVICE test, which needs both. A fingerprint
		// such as "generic/sdk_gphone64/..." trips the first check.
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.contains("emulator")
				|| Build.MODEL.contains("google_sdk")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for")
				|| Build.MANUFACTURER.contains("Genymotion")
				|| Build.HARDWARE.equals("goldfish")
				|| Build.HARDWARE.equals("ranchu")
				|| (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
				|| "google_sdk".equals(Build.PRODUCT)
				|| Build.PRODUCT.startsWith("sdk");
	}

	// The MEID, "" when it is absent or not allowed.
	public static String GetMEID(Context context) {
		try {
			// getMeid throws SecurityException without phone-state access; that case and a null
			// answer both give "".
			String meid = telephony(context).getMeid();
			return meid == null ? "" : meid;
		} catch (SecurityException e) {
			return "";
		}
	}

	// One IMEI a phone slot, "" for a slot whose IMEI is absent or not allowed.
	public static String[] GetIMEI(Context context) {
		TelephonyManager tm = telephony(context);
		// There is one entry per slot from getPhoneCount, so two slots always give two entries and
		// zero slots give an empty array. Each slot catches its own refusal, so one failure does
		// not blank the others.
		String[] imeis = new String[tm.getPhoneCount()];
		for (int slot = 0; slot < imeis.length; slot++) {
			try {
				String imei = tm.getImei(slot);
				imeis[slot] = imei == null ? "" : imei;
			} catch (SecurityException e) {
				imeis[slot] = "";
			}
		}
		return imeis;
	}

	public static String GetPackageName(Context context) {
		return context.getPackageName();
	}

	// The Hardware entry of /proc/cpuinfo, "" when there is none.
	public static String getCpuName() {
		try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The first Hardware line wins: "Hardware : soc1" gives "soc1". A line without a
				// colon gives "", and no such line falls through to the "" below.
				if (line.startsWith("Hardware")) {
					int colon = line.indexOf(':');
					return colon < 0 ? "" : line.substring(colon + 1).trim();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
