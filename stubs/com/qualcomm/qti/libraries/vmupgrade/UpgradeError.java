package com.qualcomm.qti.libraries.vmupgrade;

/**
 * Small replacement for the vendor upgrade library: why an upgrade stopped. Kinds: 1 board not
 * ready, 2 protocol exception, 3 error reported by the board (with its return code), 4 exception,
 * 5 show the upgrade again, 6 file error.
 */
public class UpgradeError {
    public static final int BOARD_NOT_READY = 1;
    public static final int PROTOCOL_EXCEPTION = 2;
    public static final int ERROR_BOARD = 3;
    public static final int FILE_ERROR = 6;

    private final int mError;
    private final int mReturnCode;

    public UpgradeError(int error) {
        this(error, 0);
    }

    public UpgradeError(int error, int returnCode) {
        mError = error;
        mReturnCode = returnCode;
    }

    public int getError() {
        return mError;
    }

    public int getReturnCode() {
        return mReturnCode;
    }
}
