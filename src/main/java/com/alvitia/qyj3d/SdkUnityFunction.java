/*
 * Sends results to Unity: CBUnity delivers a message to a method on the SdkManager game object,
 * and GenerateString builds '|'-joined payloads such as "err|1".
 */
package com.alvitia.qyj3d;

import com.unity3d.player.UnityPlayer;

/**
 * Answers the game: every result reaches the Unity scripts as a named message on one game object.
 */
public class SdkUnityFunction {

	// The game object in the Unity scene whose script receives the callbacks.
	public static final String UNITY_OBJECT = "SdkManager";

	public static void CBUnity(String method, String msg) {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, msg);
	}

	// Joins the parts with '|', so ("suc", "0") gives "suc|0".
	public static String GenerateString(String... parts) {
		return String.join("|", parts);
	}
}
