/*
 * Carries a NotificationID plus an optional int or Object payload. Each constructor fills at most
 * one payload and leaves the other at its default of 0 or null, so a reader must know from the id
 * which getter holds meaningful data.
 */
package com.nordatec.ixchange.event;

public class NotificationEvent {
    public final NotificationID id;
    /**
     * Unlike id, both payload fields are public and can change after construction.
     */
    public Object object;
    public int value;

    public NotificationEvent(NotificationID id){
        this.id = id;
    }

    /**
     * A value of 0 cannot be told apart from an event built without a value.
     */
    public NotificationEvent(NotificationID id, int value){
        this.id = id;
        this.value = value;
    }

    public NotificationEvent(NotificationID id, Object object){
        this.id = id;
        this.object = object;
    }

    public int getValue() {
        return value;
    }

    public Object getObject() {
        return object;
    }

    public NotificationID getId() {
        return id;
    }

    public enum NotificationID{
        FindPhone,
        FindHeadset,
        LinkLoss,
        BLEConnected,
        BLEDisconnected,
        BatteryLevel,
        Rssi,
        PairDevice,
        LEDControlStatus,
        VoicePromptsEnable,
        WarmReset,
        VoicePromptsLanguage,
        ChargerInOut,
        BatteryChargeDone,
        AGConnected,
        AGDisconnect,
        NeverforgetChanged,
        BatteryChargeStatus,
        RequestChargerStatus,
        FirmwareDownloadDone,
        SoftwareDownloadDone,
        FirmwareDownloadError,
        SoftwareDownloadError,
        AppRestart,
        NotificationData,
        GetFirmwareVersion,
    }
}
