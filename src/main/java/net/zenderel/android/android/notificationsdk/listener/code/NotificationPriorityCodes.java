/*
 * Holds constants only: priorities rank from MIN at 1 to MAX at 5, with UNDEFINED set apart at
 * 255.
 */
package net.zenderel.android.android.notificationsdk.listener.code;

/**
 * The codes describe the different Notification priorities.
 */
public final class NotificationPriorityCodes {

    public static final int MIN = 1;
    public static final int LOW = 2;
    public static final int DEFAULT = 3;
    public static final int HIGH = 4;
    public static final int MAX = 5;
    public static final int UNDEFINED = 255;
}
