/*
 * Checks how UnityMainActivity turns the game's payment input into a ChannelInterface.buy order,
 * read back from the stub's "buy" log line, and which SDKPayResultCallBack follows. The stub
 * answers 1 unless setPaid(true) ran first, so results show as "err|1" or "suc|0".
 */
package com.alvitia.qyj3d.activity;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prj.chameleon.channelapi.ChannelInterface;

/** Jobs 10 and 11: payment from the argument list and from JSON. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends GameTestBase {

	private static JSONObject lastOrder() throws Exception {
		return new JSONObject(lastChannel("buy"));
	}

	@Test
	public void payBuysFromTheCommaListAndAnUnpaidOrderFails() throws Exception {
		launch().pay("u1", "Hero", "12", "s1", "Server 1", "6", "10", "p60", "60 Gems", "extend", "a,b,c,d,e,f,http://cb");
		JSONObject order = lastOrder();
		assertEquals("a,e", order.getString("orderId"));
		assertEquals("u1", order.getString("roleId"));
		assertEquals("Hero", order.getString("roleName"));
		assertEquals("s1", order.getString("serverId"));
		assertEquals(" Gems", order.getString("productName"));
		assertEquals("p60", order.getString("productId"));
		assertEquals("extend", order.getString("productDesc"));
		assertEquals(60, order.getInt("count"));
		assertEquals(600, order.getInt("realPayMoney"));
		assertEquals("http://cb", order.getString("callbackUrl"));
		assertEquals("SDKPayResultCallBack err|1", lastToUnity());
	}

	@Test
	public void payWithAShortListLeavesOrderSuffixAndUrlEmpty() throws Exception {
		ChannelInterface.setPaid(true);
		launch().pay("u1", "Hero", "12", "s1", "Server 1", "6", "10", "p60", "60 Gems", "extend", "a");
		// With only "a" in the list, the missing fifth and seventh items become empty, giving "a,"
		// and an empty URL.
		assertEquals("a,", lastOrder().getString("orderId"));
		assertEquals("", lastOrder().getString("callbackUrl"));
		assertEquals("SDKPayResultCallBack suc|0", lastToUnity());
	}

	@Test
	public void payFromJsonBuysWithAgentAndOrderId() throws Exception {
		ChannelInterface.setPaid(true);
		UnityMainActivity activity = launch();
		String json = "{\"playerId\":\"u1\",\"playerName\":\"Hero\",\"playerLevel\":\"12\",\"serverId\":\"s1\","
				+ "\"serverName\":\"Server 1\",\"postAmount\":\"3\",\"exchange\":\"10\",\"productId\":\"p30\","
				+ "\"productName\":\"30 Gems\",\"productDesc\":\"Gems\",\"custom\":\"x\",\"agent\":\"7\","
				+ "\"orderId\":\"abc\",\"payCallbackUrl\":\"http://cb\"}";
		activity.payNew(json);
		JSONObject order = lastOrder();
		// Agent "7" and orderId "abc" join as "7,abc"; "3" with "10" gives count 30 and
		// realPayMoney 300.
		assertEquals("7,abc", order.getString("orderId"));
		assertEquals(" Gems", order.getString("productName"));
		assertEquals(30, order.getInt("count"));
		assertEquals(300, order.getInt("realPayMoney"));
		assertEquals("http://cb", order.getString("callbackUrl"));
		assertEquals("SDKPayResultCallBack suc|0", lastToUnity());

		int calls = logs("ChannelInterface").size();
		// Without agent, the JSON is refused before any channel call, so the log count stays put
		// and the game gets "err|-1".
		activity.payNew(json.replace("\"agent\":\"7\",", ""));
		assertEquals(calls, logs("ChannelInterface").size());
		assertEquals("SDKPayResultCallBack err|-1", lastToUnity());
	}
}
