package com.qualcomm.qti.libraries.gaia;

/**
 * Small replacement for the vendor GAIA library (not served by any registry): the one place for
 * the protocol's vendor id, frame markers, acknowledgement marker, statuses and command ids, shared
 * by the app's managers, the Bluetooth service and the headset stand-in.
 */
public final class GAIA {
    private GAIA() {
    }

    public static final int VENDOR_QUALCOMM = 0x000A;

    /** A BR/EDR frame: start, version, flags, payload length, vendor, command, payload, [checksum]. */
    public static final byte SOF = (byte) 0xFF;
    public static final byte VERSION = 0x01;
    public static final int FLAG_CHECKSUM = 0x01;
    public static final int BREDR_HEADER_LENGTH = 8;
    public static final int MAX_PAYLOAD_LENGTH = 255;

    /** Set in the command id of an acknowledgement, whose payload starts with a status. */
    public static final int ACKNOWLEDGMENT_MASK = 0x8000;
    /** A GET command is its SET command with this bit. */
    public static final int GET_MASK = 0x0080;

    public static final int SUCCESS = 0;
    public static final int NOT_SUPPORTED = 1;
    public static final int INSUFFICIENT_RESOURCES = 5;
    public static final int INCORRECT_STATE = 6;

    public static final int COMMAND_SET_VOICE_PROMPT_CONTROL = 0x020A;
    public static final int COMMAND_SET_VOICE_PROMPT_LANGUAGE = 0x0212;
    public static final int COMMAND_GET_VOICE_PROMPT_CONTROL = COMMAND_SET_VOICE_PROMPT_CONTROL | GET_MASK;
    public static final int COMMAND_GET_VOICE_PROMPT_LANGUAGE = COMMAND_SET_VOICE_PROMPT_LANGUAGE | GET_MASK;

    public static final int COMMAND_GET_CURRENT_BATTERY_LEVEL = 0x0302;
    public static final int COMMAND_GET_API_VERSION = 0x0310;
    public static final int COMMAND_GET_CURRENT_RSSI = 0x0311;
    public static final int COMMAND_GET_FIRMWARE_VERSION = 0x0312;

    public static final int COMMAND_SET_LED_CONTROL = 0x0601;
    public static final int COMMAND_GET_LED_CONTROL = COMMAND_SET_LED_CONTROL | GET_MASK;
    public static final int COMMAND_SET_EVENT_ALERT = 0x0602;
    public static final int COMMAND_RESET_DEVICE = 0x0603;
    public static final int COMMAND_AV_REMOTE_CONTROL = 0x0604;
    public static final int COMMAND_DATA_NOTIFICATION = 0x0605;

    /** Controls 1 (3D enhancement), 2 (bass boost) and 3 (EQ presets) each have their own id. */
    public static final int COMMAND_SET_CONTROL_BASE = 0x0620;
    public static final int COMMAND_SET_EQ_PRESET = 0x0624;
    public static final int COMMAND_GET_EQ_PRESET = COMMAND_SET_EQ_PRESET | GET_MASK;
    /** Payload [band, gain]; the GET takes [band] and answers [band, gain]. */
    public static final int COMMAND_SET_EQ_BAND_GAIN = 0x0625;
    public static final int COMMAND_GET_EQ_BAND_GAIN = COMMAND_SET_EQ_BAND_GAIN | GET_MASK;

    /** Firmware upgrade: start [total size, 4 bytes], data [offset, 4 bytes][bytes], confirm [type, 0|1], abort. */
    public static final int COMMAND_UPGRADE_START = 0x0640;
    public static final int COMMAND_UPGRADE_DATA = 0x0641;
    public static final int COMMAND_UPGRADE_CONFIRM = 0x0642;
    public static final int COMMAND_UPGRADE_ABORT = 0x0643;

    public static final int COMMAND_REGISTER_NOTIFICATION = 0x4001;
    public static final int COMMAND_CANCEL_NOTIFICATION = 0x4002;
    public static final int COMMAND_EVENT_NOTIFICATION = 0x4003;
    public static final int COMMAND_GET_NOTIFICATION = 0x4081;

    public static final int EVENT_CHARGER_CONNECTION = 9;
    /** Headset to app during an upgrade: [event, confirmation type], [event, step], [event]. */
    public static final int EVENT_UPGRADE_CONFIRMATION = 0x20;
    public static final int EVENT_UPGRADE_STEP = 0x21;
    public static final int EVENT_UPGRADE_COMPLETE = 0x22;
}
