/*
 * Formats bytes as uppercase hex pairs separated by dashes, such as 1F-0A-FF.
 */
package com.nordatec.ixchange.utils;

public class StringUtil {
	public static String hexArray2String(byte []data) {
		final char[] hexArray = "0123456789ABCDEF".toCharArray();
		if (data == null || data.length == 0)
			return "";
		// Two digits per byte plus one dash between neighbours, so 3 bytes need 8 chars.
		char[] chars = new char[data.length * 3 - 1];
		int v;
		for ( int j = 0; j < data.length; j++ ) {
			v = data[j] & 0xFF;
			chars[j*3] = hexArray[v >>> 4];
			chars[j*3 + 1] = hexArray[v & 0x0F];
			if (j != data.length - 1)
				chars[j*3 + 2] = '-';
		}
		return new String(chars);
	}

}
