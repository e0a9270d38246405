package com.qualcomm.qti.libraries.gaia;

/**
 * Small replacement for the vendor GAIA library: byte helpers.
 */
public final class GaiaUtils {
    private GaiaUtils() {
    }

    /**
     * Reads length bytes from offset as an unsigned number: big endian when bigEndian is true,
     * little endian when false.
     */
    public static int extractIntFromByteArray(byte[] source, int offset, int length, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = source[offset + (bigEndian ? i : length - 1 - i)] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }

    public static String getHexadecimalStringFromBytes(byte[] value) {
        if (value == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder();
        for (byte b : value) {
            text.append(String.format("%02X ", b & 0xFF));
        }
        return text.toString().trim();
    }
}
