/*
 * Checks the device facts, screen values, signature, clipboard and restart that UnityMainActivity
 * offers. Each input is set through a Robolectric shadow of a system service after launch and
 * before the call that reads it.
 */
package com.alvitia.qyj3d.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.Signature;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWifiInfo;

/** Jobs 13 to 17: device facts, screen, signature, clipboard and restart. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest extends GameTestBase {

	// A self-signed test certificate; its MD5 fingerprint is def149c357e39eee9ca38817c5140214.
	private static final String CERTIFICATE = "MIIBQjCB6aADAgECAghnhfEYuV6XojAKBggqhkjOPQQDAjAVMRMwEQYDVQQDEwpxeWozZCB0ZXN0MCAX"
			+ "DTI2MTIxNjA2NTcyMFoYDzIxMjYxMTIyMDY1NzIwWjAVMRMwEQYDVQQDEwpxeWozZCB0ZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcD"
			+ "QgAERPzMxlQU3Hk1CHPFVUtcOh0zfm88MlBmlRBSGI9KbvoPUcAQj6ZCpms5A1bY8BzCKpRH8WmFf3dC9ihWlC+MxqMhMB8wHQYDVR0O"
			+ "BBYEFBlCP9bw214obhz+s49hfMGQ4/m6MAoGCCqGSM49BAMCA0gAMEUCIQDGnWnfG4wzWCRSNnmZ+/FE66QQrhyvtGzdL6KIvEW8GwIg"
			+ "PFYVIlu5v9Hto+/mIIxowL8DcU57Ap5QG3g8G6qF7KU=";

	@Test
	public void deviceFactsWithPhoneStateGranted() {
		UnityMainActivity activity = launch();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setReadPhoneStatePermission(true);
		shadowOf(phone).setPhoneCount(2);
		shadowOf(phone).setImei(0, "111111111111111");
		shadowOf(phone).setImei(1, "222222222222222");
		shadowOf(phone).setMeid("A0000000000001");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("11:22:33:44:55:66");
		// The Wi-Fi shadow is set on the application context's WifiManager, the one
		// DeviceInfo.GetMAC reads.
		shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		assertEquals(Build.VERSION.RELEASE, activity.GetDeviceVersion());
		assertTrue(activity.CheckExternalStorage());
		assertEquals("11:22:33:44:55:66", activity.GetMAC());
		// Robolectric's default Build values are expected to match none of CheckEmulator's
		// markers.
		assertFalse(activity.CheckEmulator());
		assertEquals("A0000000000001", activity.GetMEID());
		assertArrayEquals(new String[] {"111111111111111", "222222222222222"}, activity.GetIMEI());
		assertEquals("com.alvitia.qyj3d", activity.GetPackageName());
		// The Hardware line of /proc/cpuinfo depends on the machine running the test, so only a
		// non-null answer is required.
		assertNotNull(activity.getCpuName());
	}

	@Test
	public void deviceFactsWithoutPhoneStateOrStorage() {
		UnityMainActivity activity = launch();
		TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Without the permission, the shadow throws SecurityException from getImei and getMeid,
		// which must end as "". Both slots give "" even though slot 1 has no IMEI set.
		shadowOf(phone).setReadPhoneStatePermission(false);
		shadowOf(phone).setPhoneCount(2);
		shadowOf(phone).setImei(0, "111111111111111");
		shadowOf(phone).setMeid("A0000000000001");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// A fingerprint starting with "generic" is enough for CheckEmulator to report an emulator.
		ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:15/AE3A/1:userdebug/dev-keys");

		assertFalse(activity.CheckExternalStorage());
		assertTrue(activity.CheckEmulator());
		assertEquals("", activity.GetMEID());
		assertArrayEquals(new String[] {"", ""}, activity.GetIMEI());
	}

	@Test
	public void screenBrightnessIsReadAfterItIsSet() {
		UnityMainActivity activity = launch();
		activity.GetSreenBrightness();
		// The brightness answer arrives only after the main looper runs, hence idle() before
		// reading it. The first answer, -1.0, is the window's default of no brightness override.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("GetScreenBrightnessCallBack -1.0", lastToUnity());
		activity.SetSreenBrightness(0.5f);
		activity.GetSreenBrightness();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("GetScreenBrightnessCallBack 0.5", lastToUnity());
	}

	@Test
	public void fringeHeightIsTheStatusBarOnlyOnAnOppoNotch() {
		UnityMainActivity activity = launch();
		assertEquals(0, activity.GetFringeHeight());
		// Only this heteromorphism system feature makes the fringe height equal to the status bar
		// height. That height is read from Android's own status_bar_height dimen rather than
		// hard-coded.
		shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
		int statusBar = activity.getResources().getDimensionPixelSize(
				activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
		assertTrue(statusBar > 0);
		assertEquals(statusBar, activity.GetFringeHeight());
	}

	@Test
	public void signMd5IsThatOfTheFirstCertificate() {
		UnityMainActivity activity = launch();
		// With no signatures in the package info the answer is ""; once one is set, it is the MD5
		// of the first certificate's bytes as 32 lowercase hex digits.
		assertEquals("", activity.getSignMD5());
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.alvitia.qyj3d").signatures =
				new Signature[] {new Signature(Base64.decode(CERTIFICATE, Base64.DEFAULT))};
		assertEquals("def149c357e39eee9ca38817c5140214", activity.getSignMD5());
	}

	@Test
	public void clipboardIsEmptyThenHoldsTheCopiedText() {
		UnityMainActivity activity = launch();
		// An empty clipboard must give "" rather than null.
		assertEquals("", activity.getTextFromClipboard());
		activity.copyTextToClipboard("invite 42");
		assertEquals("invite 42", activity.getTextFromClipboard());
	}

	@Test
	public void restartSetsAnAlarmForTheLaunchIntent() {
		UnityMainActivity activity = launch();
		long before = System.currentTimeMillis();
		activity.doRestartApp(2000);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The alarm must fire no earlier than 2000 ms after the call and reopen UnityMainActivity
		// through its PendingIntent. The app must then finish and kill its own process.
		assertTrue(alarm.triggerAtTime >= before + 2000);
		assertEquals(UnityMainActivity.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
