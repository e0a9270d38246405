package com.qualcomm.qti.libraries.gaia.packets;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;

import java.util.Arrays;

/**
 * Small replacement for the vendor GAIA library: a packet over BR/EDR (RFCOMM), a byte stream, so
 * each frame carries a start marker, a version, flags and the payload length: SOF, version, flags,
 * length, vendor (2 bytes), command (2 bytes), payload, and a checksum when the flags say so.
 */
public class GaiaPacketBREDR extends GaiaPacket {
    private final boolean mWithChecksum;

    public GaiaPacketBREDR(int vendor, int command, boolean withChecksum) {
        this(vendor, command, null, withChecksum);
    }

    public GaiaPacketBREDR(int vendor, int command, byte[] payload, boolean withChecksum) {
        super(vendor, command, payload);
        mWithChecksum = withChecksum;
    }

    public GaiaPacketBREDR(byte[] source) throws GaiaException {
        this(check(source), source);
    }

    private GaiaPacketBREDR(int length, byte[] source) {
        super(((source[4] & 0xFF) << 8) | (source[5] & 0xFF), ((source[6] & 0xFF) << 8) | (source[7] & 0xFF),
                Arrays.copyOfRange(source, GAIA.BREDR_HEADER_LENGTH, GAIA.BREDR_HEADER_LENGTH + length));
        mWithChecksum = (source[2] & GAIA.FLAG_CHECKSUM) != 0;
    }

    /** Checks the frame and returns its payload length. */
    private static int check(byte[] source) throws GaiaException {
        int frame = getFrameLength(source, 0, source == null ? 0 : source.length);
        if (frame < 0 || frame != source.length) {
            throw new GaiaException("Not one whole BR/EDR frame");
        }
        if ((source[2] & GAIA.FLAG_CHECKSUM) != 0 && checksum(source, frame - 1) != source[frame - 1]) {
            throw new GaiaException("Wrong checksum");
        }
        return source[3] & 0xFF;
    }

    /**
     * The length of the frame that starts at offset, once its header is there; -1 while fewer
     * bytes than a header are available. Throws where no frame starts at offset.
     */
    public static int getFrameLength(byte[] data, int offset, int available) throws GaiaException {
        if (available < GAIA.BREDR_HEADER_LENGTH) {
            return -1;
        }
        if (data[offset] != GAIA.SOF || data[offset + 1] != GAIA.VERSION) {
            throw new GaiaException("No BR/EDR frame start");
        }
        boolean checksum = (data[offset + 2] & GAIA.FLAG_CHECKSUM) != 0;
        return GAIA.BREDR_HEADER_LENGTH + (data[offset + 3] & 0xFF) + (checksum ? 1 : 0);
    }

    private static byte checksum(byte[] bytes, int length) {
        byte sum = 0;
        for (int i = 0; i < length; i++) {
            sum ^= bytes[i];
        }
        return sum;
    }

    @Override
    public byte[] getBytes() {
        int length = GAIA.BREDR_HEADER_LENGTH + mPayload.length;
        byte[] bytes = new byte[length + (mWithChecksum ? 1 : 0)];
        bytes[0] = GAIA.SOF;
        bytes[1] = GAIA.VERSION;
        bytes[2] = (byte) (mWithChecksum ? GAIA.FLAG_CHECKSUM : 0);
        bytes[3] = (byte) mPayload.length;
        bytes[4] = (byte) (mVendor >> 8);
        bytes[5] = (byte) mVendor;
        bytes[6] = (byte) (mCommandId >> 8);
        bytes[7] = (byte) mCommandId;
        System.arraycopy(mPayload, 0, bytes, GAIA.BREDR_HEADER_LENGTH, mPayload.length);
        if (mWithChecksum) {
            bytes[length] = checksum(bytes, length);
        }
        return bytes;
    }

    @Override
    public GaiaPacket buildAcknowledgement(int status, byte[] value) {
        return new GaiaPacketBREDR(mVendor, getCommand() | GAIA.ACKNOWLEDGMENT_MASK, concat(status, value), mWithChecksum);
    }
}
