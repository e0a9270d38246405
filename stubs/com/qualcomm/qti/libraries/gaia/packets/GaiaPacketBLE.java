package com.qualcomm.qti.libraries.gaia.packets;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;

import java.util.Arrays;

/**
 * Small replacement for the vendor GAIA library: a packet over BLE, where a GATT value holds one
 * whole packet: vendor (2 bytes), command (2 bytes), payload.
 */
public class GaiaPacketBLE extends GaiaPacket {
    private static final int HEADER_LENGTH = 4;

    public GaiaPacketBLE(int vendor, int command) {
        this(vendor, command, null);
    }

    public GaiaPacketBLE(int vendor, int command, byte[] payload) {
        super(vendor, command, payload);
    }

    public GaiaPacketBLE(byte[] source) throws GaiaException {
        this(check(source), source);
    }

    private GaiaPacketBLE(int length, byte[] source) {
        super(((source[0] & 0xFF) << 8) | (source[1] & 0xFF), ((source[2] & 0xFF) << 8) | (source[3] & 0xFF),
                Arrays.copyOfRange(source, HEADER_LENGTH, length));
    }

    private static int check(byte[] source) throws GaiaException {
        if (source == null || source.length < HEADER_LENGTH) {
            throw new GaiaException("BLE packet shorter than its header");
        }
        return source.length;
    }

    @Override
    public byte[] getBytes() {
        byte[] bytes = new byte[HEADER_LENGTH + mPayload.length];
        bytes[0] = (byte) (mVendor >> 8);
        bytes[1] = (byte) mVendor;
        bytes[2] = (byte) (mCommandId >> 8);
        bytes[3] = (byte) mCommandId;
        System.arraycopy(mPayload, 0, bytes, HEADER_LENGTH, mPayload.length);
        return bytes;
    }

    @Override
    public GaiaPacket buildAcknowledgement(int status, byte[] value) {
        return new GaiaPacketBLE(mVendor, getCommand() | GAIA.ACKNOWLEDGMENT_MASK,
                concat(status, value));
    }
}
