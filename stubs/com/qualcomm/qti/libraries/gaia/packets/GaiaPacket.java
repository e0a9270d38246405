package com.qualcomm.qti.libraries.gaia.packets;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;

/**
 * Small replacement for the vendor GAIA library: a packet, a vendor id, a command id and a payload,
 * which each transport frames in its own way.
 */
public abstract class GaiaPacket {
    final int mVendor;
    /** The command id as sent, with the acknowledgement marker where there is one. */
    final int mCommandId;
    final byte[] mPayload;

    GaiaPacket(int vendor, int commandId, byte[] payload) {
        if (payload != null && payload.length > GAIA.MAX_PAYLOAD_LENGTH) {
            throw new IllegalArgumentException("Payload too long: " + payload.length);
        }
        mVendor = vendor;
        mCommandId = commandId;
        mPayload = payload == null ? new byte[0] : payload;
    }

    /** The command id without the acknowledgement marker. */
    public int getCommand() {
        return mCommandId & ~GAIA.ACKNOWLEDGMENT_MASK;
    }

    public boolean isAcknowledgement() {
        return (mCommandId & GAIA.ACKNOWLEDGMENT_MASK) != 0;
    }

    /** The status of an acknowledgement, -1 for any other packet. */
    public int getStatus() {
        return isAcknowledgement() && mPayload.length > 0 ? mPayload[0] & 0xFF : -1;
    }

    public byte[] getPayload() {
        return mPayload;
    }

    /** The event of a notification: the first payload byte. */
    public int getEvent() {
        return mPayload.length > 0 ? mPayload[0] & 0xFF : -1;
    }

    public abstract byte[] getBytes();

    /** The acknowledgement of this packet, on the same transport: payload [status, value...]. */
    public abstract GaiaPacket buildAcknowledgement(int status, byte[] value);

    static byte[] concat(int first, byte[] rest) {
        byte[] bytes = new byte[1 + (rest == null ? 0 : rest.length)];
        bytes[0] = (byte) first;
        if (rest != null) {
            System.arraycopy(rest, 0, bytes, 1, rest.length);
        }
        return bytes;
    }

    /** A notification packet, payload [event, data...], for transport 0 (BLE) or BR/EDR. */
    public static GaiaPacket buildGaiaNotificationPacket(int vendor, int command, int event, byte[] data,
            int transport) throws GaiaException {
        byte[] payload = concat(event, data);
        if (payload.length > GAIA.MAX_PAYLOAD_LENGTH) {
            throw new GaiaException("Notification data too long: " + payload.length);
        }
        return transport == 0 ? new GaiaPacketBLE(vendor, command, payload)
                : new GaiaPacketBREDR(vendor, command, payload, false);
    }
}
