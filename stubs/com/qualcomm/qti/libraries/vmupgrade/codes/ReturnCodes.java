package com.qualcomm.qti.libraries.vmupgrade.codes;

/**
 * Small replacement for the vendor upgrade library: the return codes with which the headset
 * refuses an upgrade, and their text.
 */
public final class ReturnCodes {
    public static final int INVALID_IMAGE = 0x21;
    public static final int NO_SPACE = 0x22;
    public static final int BATTERY_LOW = 0x23;
    public static final int WRONG_OFFSET = 0x24;

    private ReturnCodes() {
    }

    public static String getReturnCodesMessage(int returnCode) {
        switch (returnCode) {
            case INVALID_IMAGE:
                return "The upgrade image is not valid.";
            case NO_SPACE:
                return "The headset has no room for the upgrade image.";
            case BATTERY_LOW:
                return "The headset battery is too low to upgrade.";
            case WRONG_OFFSET:
                return "The headset expected another part of the image.";
            default:
                return "The headset refused the upgrade.";
        }
    }
}
