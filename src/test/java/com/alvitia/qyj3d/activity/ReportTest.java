/*
 * Checks the reports sent to ChannelInterface.uploadUserData, read back from the stub's log of the
 * map as JSON. Role reports carry action 2 for creation, 1 for entering a scene and 3 for a
 * level-up, in both the argument-list and the JSON form. The purchase report carries 4.
 */
package com.alvitia.qyj3d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7 to 9: role reports, in both forms, and the purchase report. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends GameTestBase {

	private static final String ROLE_JSON = "{\"playerId\":\"r1\",\"playerName\":\"Hero\",\"roleType\":\"mage\","
			+ "\"playerLevel\":\"12\",\"vipLevel\":\"3\",\"roleSex\":\"f\",\"roleCTime\":\"1600000000\","
			+ "\"roleUTime\":\"1700000000\",\"partyName\":\"Guild\",\"serverId\":\"s1\",\"serverName\":\"Server 1\","
			+ "\"diamond\":\"500\",\"moneyType\":\"gold\",\"custom\":\"\"}";

	/**
	 * role_update_time is compared with its type. The logged text parses back to an Integer when
	 * the value was a number and to a String when it was quoted, hence 1700000000 against
	 * "1700000000".
	 */
	private static void assertRole(int action, Object updateTime) throws Exception {
		JSONObject data = new JSONObject(lastChannel("uploadUserData"));
		assertEquals(action, data.getInt("action"));
		assertEquals("s1", data.getString("serverID"));
		assertEquals("Server 1", data.getString("serverName"));
		assertEquals("r1", data.getString("roleID"));
		assertEquals("Hero", data.getString("roleName"));
		assertEquals("12", data.getString("roleLevel"));
		assertEquals("3", data.getString("vipLevel"));
		assertEquals("500", data.getString("balance"));
		assertEquals("Guild", data.getString("partyName"));
		assertEquals("1600000000", data.getString("role_create_time"));
		assertEquals(updateTime, data.get("role_update_time"));
	}

	@Test
	public void roleReportsUploadTheirActions() throws Exception {
		UnityMainActivity activity = launch();
		// The argument form takes role_update_time from roleUTime in the last argument, which is
		// JSON; the other arguments match ROLE_JSON's values.
		String custom = "{\"roleUTime\":1700000000}";
		activity.createRoleLog("r1", "Hero", "mage", "12", "3", "f", "1600000000", "Guild", "s1", "Server 1", "500", "20", custom);
		assertRole(2, 1700000000);
		activity.enterSceneLog("r1", "Hero", "mage", "12", "3", "f", "1600000000", "Guild", "s1", "Server 1", "500", "20", custom);
		assertRole(1, 1700000000);
		activity.roleLvUpgradeLog("r1", "Hero", "mage", "12", "3", "f", "1600000000", "Guild", "s1", "Server 1", "500", "20", custom);
		assertRole(3, 1700000000);
	}

	@Test
	public void roleReportWithoutRoleUTimeTakesTheCurrentTime() throws Exception {
		// The time is in whole seconds and is taken between the two readings, so it must lie
		// within them.
		long before = System.currentTimeMillis() / 1000;
		launch().createRoleLog("r1", "Hero", "mage", "12", "3", "f", "1600000000", "Guild", "s1", "Server 1", "500", "20", "not json");
		long updated = new JSONObject(lastChannel("uploadUserData")).getLong("role_update_time");
		assertTrue(updated >= before && updated <= System.currentTimeMillis() / 1000);
	}

	@Test
	public void roleReportsFromJsonUploadTheirActions() throws Exception {
		UnityMainActivity activity = launch();
		activity.createRoleLogNew(ROLE_JSON);
		assertRole(2, "1700000000");
		activity.enterSceneLogNew(ROLE_JSON);
		assertRole(1, "1700000000");
		activity.roleLvUpgradeLogNew(ROLE_JSON);
		assertRole(3, "1700000000");
	}

	@Test
	public void roleReportFromJsonWithAKeyMissingUploadsNothing() {
		UnityMainActivity activity = launch();
		// This shows that a missing roleSex alone is enough to stop all three JSON reports.
		String withoutSex = ROLE_JSON.replace("\"roleSex\":\"f\",", "");
		activity.createRoleLogNew(withoutSex);
		activity.enterSceneLogNew(withoutSex);
		activity.roleLvUpgradeLogNew(withoutSex);
		assertNull(lastChannel("uploadUserData"));
	}

	@Test
	public void purchaseReportUploadsAction4() throws Exception {
		// Purchase fields must reach upper-case keys: diamond as CONSUME_COIN, bindDiamond as
		// CONSUME_BIND_COIN, the remain fields as REMAIN_COIN and REMAIN_BIND_COIN, and amount,
		// itemName and itemDesc as ITEM_COUNT, ITEM_NAME and ITEM_DESC.
		launch().buyItemLog("{\"diamond\":30,\"bindDiamond\":5,\"remainDiamond\":70,\"remainBindDiamond\":15,"
				+ "\"amount\":2,\"itemName\":\"Potion\",\"itemDesc\":\"Heals\"}");
		JSONObject data = new JSONObject(lastChannel("uploadUserData"));
		assertEquals(4, data.getInt("action"));
		assertEquals(30, data.getInt("CONSUME_COIN"));
		assertEquals(5, data.getInt("CONSUME_BIND_COIN"));
		assertEquals(70, data.getInt("REMAIN_COIN"));
		assertEquals(15, data.getInt("REMAIN_BIND_COIN"));
		assertEquals(2, data.getInt("ITEM_COUNT"));
		assertEquals("Potion", data.getString("ITEM_NAME"));
		assertEquals("Heals", data.getString("ITEM_DESC"));
	}
}
