package net.zenderel.android.android.notificationsdk.listener.code;

/**
 * The codes describe the different Notification visibilities.
 */
public final class NotificationVisibilityCodes {

    /**
     * Ordered from most to least exposed; 255 means undefined.
     */
    public static final int PUBLIC = 1;
    public static final int PRIVATE = 2;
    public static final int SECRET = 3;
    public static final int UNDEFINED = 255;
}
