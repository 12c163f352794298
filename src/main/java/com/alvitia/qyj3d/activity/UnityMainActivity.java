/*
 * Hosts the Unity player as the only content view and connects it to a channel SDK, crash
 * reporting, voice, device queries and the clipboard. Most public methods forward to the
 * ISdkManager in manager, adding this activity and mContext, which onCreate sets, so they rely on
 * onCreate having run. Each lifecycle and window callback goes to the manager and, where
 * UnityPlayer has a matching method, to the player as well. Input events go straight to the
 * player. Brightness is read on the UI thread, and its value returns through
 * SdkUnityFunction.CBUnity rather than as a return value.
 */
package com.alvitia.qyj3d.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.gcloud.voice.GCloudVoiceEngine;
import com.unity3d.player.UnityPlayer;
import com.alvitia.qyj3d.DeviceInfo;
import com.alvitia.qyj3d.ISdkManager;
import com.alvitia.qyj3d.MD5Util;
import com.alvitia.qyj3d.SdkUnityFunction;
import com.alvitia.qyj3d.sdk.SdkProxyManager;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class UnityMainActivity extends Activity {

	public static final String TAG = "UnityMainActivityTag";
	
	/**
	 * Static, so one Showlog call switches logging for every instance; it starts false, so log
	 * prints nothing until Showlog(true).
	 */
	private static boolean showLog = false;
	/**
	 * Written through log at the end of onCreate.
	 */
	private static final String version = "1.6.0";

	/**
	 * Created in onCreate; the lifecycle and input methods below dereference it, so none of them
	 * may run before onCreate.
	 */
	protected UnityPlayer mUnityPlayer;
	Context mContext = null;

	/**
	 * Obtained when the activity object is constructed, so it is ready before the first
	 * manager.onCreate call.
	 */
	ISdkManager manager = SdkProxyManager.GetInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before any content view is set, so this stays above
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The manager sees onCreate before the Unity player exists and before initSdk.
		manager.onCreate(this);

		// Crash reporting starts before the player and the SDK are set up.
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
		CrashReport.enableBugly(true);

		// Selects a 32-bit opaque surface format for the window the player draws into.
		getWindow().setFormat(PixelFormat.RGBX_8888);

		// 建立unity布局
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// Focus goes to the player so key events reach it.
		mUnityPlayer.requestFocus();

		// Must be set before initSdk, which hands it to the manager; before this line the wrappers
		// below would pass null.
		mContext = this;

		GCloudVoiceEngine.getInstance().init(this.getApplicationContext(), this);
		initSdk();
		UnityMainActivity.log("version:" + version);
	}

	public void initSdk() {
		manager.initSdk(this,mContext);
	}

	public void loginSdk(String customInfo) {
		// Posted to the UI thread, so loginSdk returns at once and the login starts later; the
		// other wrappers run on the caller's thread.
		runOnUiThread(new Runnable() {
			public void run() {
				manager.login(UnityMainActivity.this, mContext,customInfo);
			}
		});
	}

	public void onLoginVerifyed(String customInfo) {
		manager.onLoginVerifyed(this, customInfo);
	}

	// 是否打印日志
	public void Showlog(boolean log) {
		// Writes the shared static flag that log reads.
		showLog = log;
	}

	// 退出
	public void quitkApp() {
		// On the UI thread, finish closes the activity and the process is killed straight away,
		// without waiting for the remaining lifecycle callbacks.
		runOnUiThread(new Runnable() {
			public void run() {
				log("QuitkApp");
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}


	public void switchAccount(){
		manager.switchAccount(this, mContext);
	}

	public boolean hasSwitchAccount(){
		return manager.hasSwitchAccount();
	}

	public boolean hasLogout(){
		return manager.hasLogout();
	};
	public void logout(){
		manager.logout(this, mContext);
	}


	public boolean hasExitDialog(){
		return manager.hasExitDialog(mContext);
	}

	public String getGameChannelId(){
		return manager.getGameChannelId();
	}

	public String getChannelParameter1(){
		return manager.getChannelParameter1();
	}

	public String getChannelParameter2(){
		return manager.getChannelParameter2();
	}

	public void showExitDialog(){
		manager.showExitDialog(this, mContext);
	}
	public boolean hasChannelCenter(){
		return manager.hasChannelCenter(mContext);
	}
	public void openChannelCenter(){
		manager.openChannelCenter(mContext);
	}

	/**
	 * Takes the same thirteen values, in the same order, as roleLvUpgradeLog below and passes them
	 * through unchanged.
	 */
	public void createRoleLog(String roleId, String roleName, String roleType,
								   String roleLv, String roleVipLv, String roleSex,
								   String roleCTime, String partyName, String serverId, String serverName, String balance, String diamond,
								   String custom){
		manager.createRoleLog(this,mContext,roleId, roleName, roleType, roleLv, roleVipLv, roleSex, roleCTime, partyName,serverId, serverName,balance, diamond, custom);
	};

	/**
	 * 角色升级
	 * @param roleId 角色ID
	 * @param roleName 角色名
	 * @param roleType 角色类型（可空）
	 * @param roleLv 角色等级
	 * @param roleVipLv VIP等级
	 * @param roleSex 性別（可空）
	 * @param roleCTime 角色創建時間（可空）
	 * @param partyName 幫派（可空）
	 * @param serverId 區服編號
	 * @param serverName 區服名称（可空）
	 * @param balance 角色可用的遊戲幣
	 * @param diamond 角色可用的的钻石
	 * @param custom 其他數據
	 **/
	public  void roleLvUpgradeLog(String roleId, String roleName, String roleType,
									 String roleLv, String roleVipLv, String roleSex,
									 String roleCTime, String partyName, String serverId, String serverName, String balance, String diamond,
									 String custom){
		manager.roleLvUpgradeLog(this,mContext,roleId, roleName, roleType, roleLv, roleVipLv, roleSex, roleCTime, partyName,serverId, serverName,balance, diamond, custom);
	};

	/**
	 * 进入/退出场景
	 * @param roleId 角色ID
	 * @param roleName 角色名
	 * @param roleType 角色类型（可空）
	 * @param roleLv 角色等级
	 * @param roleVipLv VIP等级
	 * @param roleSex 性別（可空）
	 * @param roleCTime 角色創建時間（可空）
	 * @param partyName 幫派（可空）
	 * @param serverId 區服編號
	 * @param serverName 區服名称（可空）
	 * @param balance 角色可用的遊戲幣
	 * @param diamond 角色可用的的钻石
	 * @param custom 其他數據
	 **/
	public  void enterSceneLog(String roleId, String roleName, String roleType,
									  String roleLv, String roleVipLv, String roleSex,
									  String roleCTime, String partyName, String serverId, String serverName, String balance, String diamond,
									  String custom){
		manager.enterSceneLog(this,mContext,roleId, roleName, roleType, roleLv, roleVipLv, roleSex, roleCTime, partyName,serverId, serverName,balance, diamond, custom);
	};

	/**
	 * 购买道具/游戏币
	 * @param data
	 * */
	public void buyItemLog(String data){
		manager.buyItemLog(this,mContext,data);
	};


	/**
	 * Arguments pass to ISdkManager.pay by position: uid becomes sdkUserId, price becomes rmb,
	 * exchangeGoldNum becomes exchange, itemID becomes productId, itemName becomes productName,
	 * proxyExtend becomes productDesc and notifyUrl becomes custom.
	 */
	public void pay(String uid, String roleName, String roleLevel, String serverId, String serverName, String price, String exchangeGoldNum, String itemID, String itemName, String proxyExtend, String notifyUrl){

		manager.pay(this, mContext,  uid,  roleName,  roleLevel,  serverId,  serverName,  price,  exchangeGoldNum,  itemID,  itemName,  proxyExtend,  notifyUrl);
	}


	/**
	 * 统计相关新版---
	 *
	 *
	 **/
	//角色相关
	public void createRoleLogNew(String dataJsonStr) {
		manager.createRoleLogNew(this,mContext,dataJsonStr);
	}
	//角色升级
	public void roleLvUpgradeLogNew(String dataJsonStr) {
		manager.roleLvUpgradeLogNew(this,mContext,dataJsonStr);
	}
	//进入游戏
	public void enterSceneLogNew(String dataJsonStr) {
		manager.enterSceneLogNew(this,mContext,dataJsonStr);
	}
	//充值通知
	public void payNew(String dataJsonStr) {
		manager.payNew(this,mContext,dataJsonStr);
	}
	public void exitGame(){
		manager.exitGame(this);
	}

	// 取设备操作系统版本
	public String GetDeviceVersion() {
		// Returns the user-visible release string, for example "13", not the numeric API level.
		return android.os.Build.VERSION.RELEASE;
	}

	// 检查是否有外部可用内存
	public boolean CheckExternalStorage() {
		// True only when external storage is mounted for reading and writing; read-only or absent
		// storage gives false.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);

	}

	// 取网卡硬件地址
	public String GetMAC() {
		// The device queries delegate to DeviceInfo with the stored context, so they need onCreate
		// to have run.
		return DeviceInfo.GetMAC(mContext);
	}

	// 根据返回值，判断运行环境是否为模拟器
	public boolean CheckEmulator() {
		return DeviceInfo.CheckEmulator(mContext);
	}

	// 获取MEID
	public String GetMEID() {
		return DeviceInfo.GetMEID(mContext);
	}

	// 获取IMEI
	public String[] GetIMEI() {
		return DeviceInfo.GetIMEI(mContext);
	}

	public String GetPackageName() {
		return DeviceInfo.GetPackageName(mContext);
	}

	public String getCpuName() {
		return DeviceInfo.getCpuName();
	}

	// 监听sdk 生命周期start
	@Override
	public void onStart() {
		super.onStart();
		// The player starts after both the activity and the manager have seen onStart.
		manager.onStart(this);
		mUnityPlayer.start();
	}

	@Override
	public void onStop() {
		super.onStop();
		manager.onStop(this);
	}

	@Override
	public void onDestroy() {
		// The player quits before the activity and the manager tear down.
		mUnityPlayer.quit();
		super.onDestroy();
		manager.onDestroy(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The manager resumes before the player; onPause below likewise tells the manager before
		// the player pauses.
		manager.onResume(this);

		mUnityPlayer.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		manager.onPause(this);
		mUnityPlayer.pause();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		manager.onRestart(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		manager.onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Activity results are handed to the manager alone.
		manager.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		manager.onConfigurationChanged(this, newConfig);
		// The player is told last, after the manager.
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		manager.onSaveInstanceState(this, outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		manager.onRestoreInstanceState(this, savedInstanceState);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		manager.onWindowFocusChanged(this, hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events, which carry a repeated key or a character string, go straight to
		// the player; all other key events take the normal path, which reaches onKeyDown and
		// onKeyUp below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Key presses and releases skip Activity's default handling, so Back does nothing by
		// itself and the player alone decides the outcome.
		return mUnityPlayer.injectEvent(event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touch and generic motion events go only to the player, which reports whether it consumed
		// them.
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	@Override
	public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
		manager.onWindowAttributesChanged(this, params);
	}

	// 监听sdk 生命周期 end


	private static final int GetBrightness = 0;
	/**
	 * Message codes for screenBrightnessHandler: GetBrightness is 0 and SetBrightness is 1.
	 */
	private static final int SetBrightness = 1;

	public static void log(String str) {
		// Null prints as "null", and the prefix is added after each newline, so "a\nb" logs as two
		// lines, "fnsdk: [log]: a" and "fnsdk: [log]: b"; this string work runs even when showLog
		// is false.
		if (str == null) {
			str = "null";
		} else {
			str = str.replace("\n", "\nfnsdk: [log]: ");
		}
		if (showLog)
			Log.i(TAG, "fnsdk: [log]: " + str);
	}

	@SuppressLint("NewApi")
	public void doRestartApp(int delay) {
		log("========doRestartApp " + delay);
		Intent intent = this.getPackageManager().getLaunchIntentForPackage(
				this.getPackageName());
		// Request code 0 with an immutable flag; recent Android versions reject a pending intent
		// that has no mutability flag.
		PendingIntent restartIntent = PendingIntent.getActivity(
				this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager mgr = (AlarmManager) this
				.getSystemService(Context.ALARM_SERVICE);
		// The delay is in milliseconds of wall-clock time, so a delay of 2000 fires two seconds
		// from now; RTC does not wake a sleeping device, so the launch may wait until it wakes.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + delay,
				restartIntent);
		// The process ends right after scheduling, so only the alarm brings the app back.
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@SuppressLint({ "NewApi", "HandlerLeak" })
	private Handler screenBrightnessHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			int what = msg.what;

			UnityMainActivity.log("handleMessage light what:" + what
					+ " screenBrightness:"
					+ String.valueOf(attributes.screenBrightness) + " obj:"
					+ String.valueOf(msg.obj));
			switch (what) {
				case GetBrightness:
					// screenBrightness is -1.0 when the window has no override, otherwise a value
					// from 0.0 to 1.0; it is sent as a string.
					SdkUnityFunction.CBUnity("GetScreenBrightnessCallBack",
							String.valueOf(attributes.screenBrightness));
					break;
				case SetBrightness:
					// obj holds the boxed float from SetSreenBrightness: 0.5 sets half brightness,
					// and a negative value hands control back to the system setting. The change
					// only takes effect once setAttributes applies it.
					attributes.screenBrightness = (Float) msg.obj;
					getWindow().setAttributes(attributes);
					break;

				default:
					break;
			}
		};
	};

	/**
	 * Returns nothing; the value arrives later through the GetScreenBrightnessCallBack call in the
	 * handler.
	 */
	public void GetSreenBrightness() {
		Message msg = new Message();
		msg.what = GetBrightness;
		screenBrightnessHandler.sendMessage(msg);
	}

	public void SetSreenBrightness(float percent) {
		Message msg = new Message();
		msg.what = SetBrightness;
		// Autoboxed to Float, which the handler casts back.
		msg.obj = percent;
		screenBrightnessHandler.sendMessage(msg);
	}

	/**
	 * The notch height is taken to be the status bar height, and is 0 when the vendor feature
	 * below is absent.
	 */
	public int GetFringeHeight() {
		int height = 0;
		if (hasNotchInScreenAtOPPO()) {
			height = getStatusBarHeight();
		}
		return height;
	}

	// 判断一个OPPO 手机设备是否是刘海屏
	public boolean hasNotchInScreenAtOPPO() {
		// Tests a vendor-specific system feature flag through PackageManager.
		return this.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}
	//获取状态栏高度
	public int getStatusBarHeight() {
		int statusBarHeight = 0;
		// getIdentifier returns 0 when the resource does not exist, which leaves the height at 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}

	public void getRealNameInfo(){
		manager.getRealNameInfo(this);
	}

	//取证书的md5
	public String getSignMD5(){
		// Only the first signature is used: it is parsed as an X.509 certificate, and the
		// certificate's encoded bytes are hashed by MD5Util. No signatures, or any exception,
		// gives "".
		String pkgName = this.getPackageName();
		String md5Str = "";
		try {
			PackageInfo packInfo = this.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
			android.content.pm.Signature[] signs = packInfo.signatures;
			if(signs.length > 0){
				android.content.pm.Signature sign = signs[0];
				CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
				X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(sign.toByteArray()));
				byte[] buff = cert.getEncoded();
				md5Str = MD5Util.getBytesMD5String(buff);
			}
		} catch (Exception e) {
		}
		return md5Str;
	}

	public void copyTextToClipboard(String text){
		try
		{
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// The text is stored as a plain-text clip labelled "data"; any failure only prints a
			// stack trace.
			ClipData textCd = ClipData.newPlainText("data", text);
			clipboard.setPrimaryClip(textCd);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public String getTextFromClipboard() {
		try
		{
			ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			// Returns "" when there is no clipboard service, no clip, or a clip that is not plain
			// text. Only the first item is read, and an item without text throws on toString,
			// which the catch also turns into "".
			if (clipboard == null || !clipboard.hasPrimaryClip() || !clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
				return "";
			ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
			return item.getText().toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
}
