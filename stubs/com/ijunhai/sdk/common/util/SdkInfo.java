/*
 * Stand-in for the channel SDK's game settings (see ChannelInterface): the stand-in's game id.
 */
package com.ijunhai.sdk.common.util;

public class SdkInfo {

	private static final SdkInfo instance = new SdkInfo();

	public static SdkInfo getInstance() {
		return instance;
	}

	public String getGameId() {
		return "1";
	}
}
