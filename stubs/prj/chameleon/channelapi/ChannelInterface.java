/*
 * Stand-in for the channel's sign-in and payment SDK, which can't be had here. It answers each
 * call at once, as the channel would: init 0, login 0 with the stand-in's own account, logout 22,
 * exit 26 (no channel exit screen), getPlayerInfo 0 with the player's data. buy answers unpaid;
 * only a test's own call to setPaid(true) makes it pay. Tests may also set the other answers and
 * start a logout from the channel's side. Every call is logged under the tag "ChannelInterface".
 */
package prj.chameleon.channelapi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

import prj.chameleon.channelapi.cbinding.AccountActionListener;

public class ChannelInterface {

	private static final String TAG = "ChannelInterface";
	private static final String CHANNEL_ID = "stub";
	private static final String GAME_CHANNEL_ID = "stub_game";
	private static final String UID = "stub_player";
	private static final int UNPAID = 1;

	private static int initCode;
	private static int loginCode;
	private static int logoutCode;
	private static int exitCode;
	private static int exitContent;
	private static boolean paid;
	private static JSONObject loginAccount;
	private static AccountActionListener accountListener;

	static {
		reset();
	}

	// Test hooks: the answers above, and a logout started by the channel.
	public static void reset() {
		initCode = 0;
		loginCode = 0;
		logoutCode = 22;
		exitCode = 26;
		exitContent = 33;
		paid = false;
		loginAccount = null;
		accountListener = null;
	}

	public static void setInitCode(int code) {
		initCode = code;
	}

	public static void setLoginCode(int code) {
		loginCode = code;
	}

	// The account that a login answering 0 hands back in place of the stand-in's own.
	public static void setLoginAccount(JSONObject account) {
		loginAccount = account;
	}

	public static void setLogoutCode(int code) {
		logoutCode = code;
	}

	public static void setExitAnswer(int code, int content) {
		exitCode = code;
		exitContent = content;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void logoutFromChannel() {
		Log.i(TAG, "logoutFromChannel");
		if (accountListener != null)
			accountListener.onAccountLogout();
	}

	public static void init(Activity activity, boolean isDebug, IDispatcherCb cb) {
		Log.i(TAG, "init " + isDebug);
		cb.onFinished(initCode, new JSONObject());
	}

	public static void login(Activity activity, IDispatcherCb cb, AccountActionListener listener) {
		Log.i(TAG, "login");
		accountListener = listener;
		JSONObject account = new JSONObject();
		if (loginCode == 0 && loginAccount != null) {
			account = loginAccount;
		} else if (loginCode == 0) {
			put(account, "uid", UID);
			put(account, "user_name", UID);
			put(account, "session_id", UUID.randomUUID().toString());
			put(account, "others", "{}");
		}
		cb.onFinished(loginCode, account);
	}

	public static void onLoginRsp(String rsp) {
		Log.i(TAG, "onLoginRsp " + rsp);
	}

	public static void logout(Activity activity, IDispatcherCb cb) {
		Log.i(TAG, "logout");
		cb.onFinished(logoutCode, new JSONObject());
	}

	public static void exit(Activity activity, IDispatcherCb cb) {
		Log.i(TAG, "exit");
		JSONObject data = new JSONObject();
		if (exitCode == 25)
			put(data, "content", exitContent);
		cb.onFinished(exitCode, data);
	}

	public static void buy(Activity activity, String orderId, String roleId, String roleName, String serverId,
			String productName, String productId, String productDesc, int count, int realPayMoney,
			String callbackUrl, IDispatcherCb cb) {
		JSONObject order = new JSONObject();
		put(order, "orderId", orderId);
		put(order, "roleId", roleId);
		put(order, "roleName", roleName);
		put(order, "serverId", serverId);
		put(order, "productName", productName);
		put(order, "productId", productId);
		put(order, "productDesc", productDesc);
		put(order, "count", count);
		put(order, "realPayMoney", realPayMoney);
		put(order, "callbackUrl", callbackUrl);
		Log.i(TAG, "buy " + order);
		cb.onFinished(paid ? 0 : UNPAID, order);
	}

	public static void uploadUserData(Activity activity, Map<String, Object> data) {
		Log.i(TAG, "uploadUserData " + new JSONObject(data));
	}

	public static void getPlayerInfo(Activity activity, IDispatcherCb cb) {
		Log.i(TAG, "getPlayerInfo");
		JSONObject data = new JSONObject();
		put(data, "uid", UID);
		put(data, "realName", false);
		cb.onFinished(0, data);
	}

	public static String getChannelID() {
		return CHANNEL_ID;
	}

	public static String getGameChannelId() {
		return GAME_CHANNEL_ID;
	}

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
		Log.i(TAG, "onWindowFocusChanged " + hasFocus);
	}

	private static void put(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
