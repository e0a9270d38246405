package com.qualcomm.qti.libraries.gaia;

/**
 * Small replacement for the vendor GAIA library: a packet that cannot be built or parsed.
 */
public class GaiaException extends Exception {
    public GaiaException(String message) {
        super(message);
    }
}
