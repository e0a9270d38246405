/*
 * Holds constants only; each of the ten attributes gets a distinct consecutive code from 1 to 10.
 */
package net.zenderel.android.android.notificationsdk.listener.code;

/**
 * The codes describe the different Notification attributes that this library interprets.
 */
public final class NotificationAttributeCodes {

    /**
     * Codes start at 1, so 0 is not assigned to any attribute.
     */
    public static final int CATEGORY = 1;
    public static final int PACKAGE = 2;
    public static final int NUMBER = 3;
    public static final int PRIORITY = 4;
    public static final int VISIBILITY = 5;
    public static final int TITLE = 6;
    public static final int SUBTEXT = 7;
    public static final int TEXT = 8;
    public static final int WHEN = 9;
    public static final int LABEL = 10;
}
