package com.qualcomm.qti.libraries.vmupgrade.codes;

/**
 * Small replacement for the vendor upgrade library: the return codes with which the headset
 * refuses an upgrade, and their text.
 */
public final class ReturnCodes {
    public static final int WRONG_OFFSET = 0x24;

    private ReturnCodes() {
    }

    public static String getReturnCodesMessage(int returnCode) {
        return returnCode == WRONG_OFFSET ? "The headset expected another part of the image."
                : "The headset refused the upgrade.";
    }
}
