/*
 * Hashes a byte array with MD5 and renders the 16-byte digest as 32 lowercase hex digits.
 */
package com.alvitia.qyj3d;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

	// The MD5 of the bytes as 32 lowercase hex digits.
	public static String getBytesMD5String(byte[] bytes) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// & 0xff drops the sign, so byte -1 prints "ff"; %02x keeps leading zeros, so 10
				// prints "0a".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
