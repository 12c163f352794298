/*
 * Shared by the activity tests: launches UnityMainActivity with the package's launch intent. It
 * then reads back, from ShadowLog, the lines that the UnityPlayer and ChannelInterface stubs log.
 */
package com.alvitia.qyj3d.activity;

import android.content.Intent;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import prj.chameleon.channelapi.ChannelInterface;

/** Launches UnityMainActivity as the launcher does and reads what reached Unity and the channel. */
abstract class GameTestBase {

	/**
	 * Matches SdkUnityFunction.UNITY_OBJECT as logged by the UnityPlayer stub, so only game
	 * callbacks are kept.
	 */
	private static final String TO_UNITY = "UnitySendMessage SdkManager ";

	@Before
	public void resetChannel() {
		// The stub keeps its answers in static fields, which would otherwise carry over from an
		// earlier test.
		ChannelInterface.reset();
	}

	UnityMainActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alvitia.qyj3d");
		return Robolectric.buildActivity(UnityMainActivity.class, launch).setup().get();
	}

	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/** The callbacks sent to the game, as "Method message". */
	static List<String> toUnity() {
		List<String> sent = new ArrayList<>();
		for (String msg : logs("UnityPlayer"))
			if (msg.startsWith(TO_UNITY))
				sent.add(msg.substring(TO_UNITY.length()));
		return sent;
	}

	static String lastToUnity() {
		List<String> sent = toUnity();
		return sent.isEmpty() ? null : sent.get(sent.size() - 1);
	}

	/** The last channel log line that starts with the call's name, less that name. */
	static String lastChannel(String call) {
		String last = null;
		for (String msg : logs("ChannelInterface"))
			if (msg.startsWith(call + " "))
				last = msg.substring(call.length() + 1);
		return last;
	}
}
