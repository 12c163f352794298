/*
 * Drives the account side of UnityMainActivity against the ChannelInterface stub and checks what
 * reaches Unity through GameTestBase's log readers. The stub's answers are reset before each test,
 * so a setter must run before the activity call it is meant to affect. A callback with no payload
 * shows as the method name plus a trailing space, such as "LoginSdkCallBack ".
 */
package com.alvitia.qyj3d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import prj.chameleon.channelapi.ChannelInterface;

/** Jobs 2 to 6 and 12: sign-in, login verification, account, exit, channel facts, real-name info. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends GameTestBase {

	/**
	 * The stub's default login answers 0 with uid "stub_player" and a random UUID as session_id,
	 * so the session is only checked as non-empty. The channel ids are the stub's fixed values,
	 * and game_id is SdkInfo's "1".
	 */
	@Test
	public void loginSendsTheChannelAccount() throws Exception {
		launch().loginSdk("custom");
		String sent = lastToUnity();
		assertTrue(sent.startsWith("LoginSdkCallBack "));
		JSONObject account = new JSONObject(sent.substring("LoginSdkCallBack ".length()));
		assertEquals("stub_player", account.getString("uid"));
		assertEquals("stub_player", account.getString("user_name"));
		assertFalse(account.getString("session_id").isEmpty());
		assertEquals("stub", account.getString("channel_id"));
		assertEquals("stub_game", account.getString("game_channel_id"));
		assertEquals("1", account.getString("game_id"));
		assertEquals("{}", account.getString("others"));
	}

	/**
	 * An account holding only uid is still sent as an empty message, as is the empty account
	 * returned for code 5. The channel-side logout reaches Unity only because the earlier login
	 * gave the stub its listener.
	 */
	@Test
	public void failedOrIncompleteLoginSendsEmptyAndChannelLogoutIsReported() throws Exception {
		ChannelInterface.setLoginAccount(new JSONObject("{\"uid\":\"u1\"}"));
		UnityMainActivity activity = launch();
		activity.loginSdk("custom");
		assertEquals("LoginSdkCallBack ", lastToUnity());
		ChannelInterface.logoutFromChannel();
		assertEquals("LogoutSdkCallBack ", lastToUnity());
		ChannelInterface.setLoginCode(5);
		activity.loginSdk("custom");
		assertEquals("LoginSdkCallBack ", lastToUnity());
	}

	/**
	 * The verified uid and token must reach onLoginRsp under loginInfo with code 0.
	 */
	@Test
	public void loginVerifiedHandsUidAndTokenToTheChannel() throws Exception {
		UnityMainActivity activity = launch();
		activity.onLoginVerifyed("{\"uid\":\"u1\",\"token\":\"t1\"}");
		JSONObject rsp = new JSONObject(lastChannel("onLoginRsp"));
		assertEquals(0, rsp.getInt("code"));
		assertEquals("u1", rsp.getJSONObject("loginInfo").getString("uid"));
		assertEquals("t1", rsp.getJSONObject("loginInfo").getString("token"));
	}

	/**
	 * lastChannel finds any onLoginRsp call, so one assertion covers both refused inputs.
	 */
	@Test
	public void loginVerifiedWithBadJsonOrAMissingKeyHandsNothing() {
		UnityMainActivity activity = launch();
		activity.onLoginVerifyed("not json");
		activity.onLoginVerifyed("{\"uid\":\"u1\"}");
		assertNull(lastChannel("onLoginRsp"));
	}

	/**
	 * The default answer 22 must send LogoutSdkCallBack; with 23, the count of Unity messages must
	 * not grow. switchAccount only has to not throw.
	 */
	@Test
	public void logoutIsReportedOnlyWhenTheChannelAnswers22() {
		UnityMainActivity activity = launch();
		assertTrue(activity.hasLogout());
		assertFalse(activity.hasSwitchAccount());
		activity.switchAccount();
		activity.logout();
		assertEquals("LogoutSdkCallBack ", lastToUnity());

		ChannelInterface.setLogoutCode(23);
		int before = toUnity().size();
		activity.logout();
		assertEquals(before, toUnity().size());
	}

	/**
	 * The default exit code 26 means no channel exit screen, so the game is asked for its own
	 * dialog; hasExitDialog then turns false.
	 */
	@Test
	public void exitWithoutChannelScreenAsksForTheGameDialog() {
		UnityMainActivity activity = launch();
		assertTrue(activity.hasExitDialog());
		activity.showExitDialog();
		assertEquals("ShowGameExitCallBack ", lastToUnity());
		assertFalse(activity.hasExitDialog());
	}

	/**
	 * With code 25, content 33 must send nothing, while content 1 must report the exit and leave
	 * hasExitDialog true.
	 */
	@Test
	public void exitThroughTheChannelScreenFollowsItsContent() {
		UnityMainActivity activity = launch();
		ChannelInterface.setExitAnswer(25, 33);
		int before = toUnity().size();
		activity.showExitDialog();
		assertEquals(before, toUnity().size());

		ChannelInterface.setExitAnswer(25, 1);
		activity.showExitDialog();
		assertEquals("SdkEitSuccessCallBack ", lastToUnity());
		assertTrue(activity.hasExitDialog());
	}

	/**
	 * ShadowProcess records Process.killProcess, so the test can check that the app ended its own
	 * process.
	 */
	@Test
	public void exitGameReportsSuccessAndQuitEndsTheProcess() {
		UnityMainActivity activity = launch();
		activity.exitGame();
		assertEquals("SdkEitSuccessCallBack ", lastToUnity());
		activity.quitkApp();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void channelFacts() {
		UnityMainActivity activity = launch();
		assertEquals("stub_game", activity.getGameChannelId());
		assertNull(activity.getChannelParameter1());
		assertNull(activity.getChannelParameter2());
		assertFalse(activity.hasChannelCenter());
		activity.openChannelCenter();
	}

	/**
	 * The stub's getPlayerInfo answer of 0 and its data must reach Unity as retCode and data.
	 */
	@Test
	public void realNameInfoSendsCodeAndData() throws Exception {
		launch().getRealNameInfo();
		String sent = lastToUnity();
		assertTrue(sent.startsWith("GetRealNameInfoCallBack "));
		JSONObject info = new JSONObject(sent.substring("GetRealNameInfoCallBack ".length()));
		assertEquals(0, info.getInt("retCode"));
		assertEquals("stub_player", info.getJSONObject("data").getString("uid"));
	}
}
