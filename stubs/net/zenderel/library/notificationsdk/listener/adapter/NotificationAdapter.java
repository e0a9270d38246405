package net.zenderel.library.notificationsdk.listener.adapter;

/**
 * Small replacement for the vendor notification SDK (not served by any registry): a phone
 * notification that the service forwards to the headset. Nothing in the app creates one yet.
 */
public class NotificationAdapter {
}
