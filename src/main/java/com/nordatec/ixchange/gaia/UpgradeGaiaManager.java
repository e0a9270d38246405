/*
 * Drives a firmware upgrade over GAIA. start announces the image length, and each acknowledgement
 * of a data packet reports how many bytes the headset holds; the next chunk starts at that offset,
 * so the headset's answers set the pace. Confirmation, step and completion notifications from the
 * headset are acknowledged and forwarded to the listener as upgrade messages. mUpgrading gates all
 * of this: start sets it, and abort, a failure or completion clear it, after which
 * acknowledgements and notifications are ignored.
 */
package com.nordatec.ixchange.gaia;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.vmupgrade.UpgradeError;

import java.util.Arrays;

/**
 * Sends a firmware image to the headset in chunks, each acknowledged with the number of bytes
 * received so far, and passes on the headset's confirmation requests, steps and completion.
 * Reports as the upgrade messages: 0 finished, 1 confirmation request, 2 step, 3 error, 4 progress.
 */
public class UpgradeGaiaManager extends AGaiaManager {
    /**
     * Bytes of image per data packet; with the 4-byte offset in front, a full payload is 244
     * bytes.
     */
    private static final int CHUNK_LENGTH = 240;

    private final UpgradeGaiaManagerListener mListener;
    private byte[] mImage;
    private int mAcknowledged;
    private int mStep;
    private boolean mUpgrading;

    public UpgradeGaiaManager(UpgradeGaiaManagerListener listener, int transport) {
        super(transport);
        mListener = listener;
    }

    /**
     * The image must not be null, since its length goes into the start request. Step 0 is reported
     * to the listener before that request goes out.
     */
    public void start(byte[] image) {
        mImage = image;
        mAcknowledged = 0;
        mUpgrading = true;
        setStep(0);
        createRequest(createPacket(GAIA.COMMAND_UPGRADE_START, int32(image.length)));
    }

    public boolean isUpgrading() {
        return mUpgrading;
    }

    public int getStep() {
        return mStep;
    }

    public void sendConfirmation(int type, boolean accept) {
        if (accept) {
            createRequest(createPacket(GAIA.COMMAND_UPGRADE_CONFIRM, new byte[]{(byte) type, 1}));
        } else {
            abort();
        }
    }

    /**
     * Only the first call during an upgrade sends the abort request. Later calls do nothing, and
     * no error message goes to the listener.
     */
    public void abort() {
        if (mUpgrading) {
            mUpgrading = false;
            createRequest(createPacket(GAIA.COMMAND_UPGRADE_ABORT));
        }
    }

    private void setStep(int step) {
        mStep = step;
        mListener.onUpgradeMessage(2, step);
    }

    private void sendNextChunk() {
        // Example: a 1000-byte image with 960 acknowledged gives min(240, 40) = 40, so the last
        // payload is 44 bytes.
        int length = Math.min(CHUNK_LENGTH, mImage.length - mAcknowledged);
        byte[] payload = Arrays.copyOf(int32(mAcknowledged), 4 + length);
        System.arraycopy(mImage, mAcknowledged, payload, 4, length);
        createRequest(createPacket(GAIA.COMMAND_UPGRADE_DATA, payload));
    }

    /** Four bytes, little endian. */
    private static byte[] int32(int value) {
        // Example: 1000 (0x3E8) gives the bytes E8 03 00 00.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * Reports at most one error per upgrade, since it clears mUpgrading first.
     */
    private void fail(UpgradeError error) {
        if (mUpgrading) {
            mUpgrading = false;
            mListener.onUpgradeMessage(3, error);
        }
    }

    @Override
    protected void receiveSuccessfulAcknowledgement(GaiaPacket packet) {
        if (!mUpgrading) {
            return;
        }
        byte[] payload = packet.getPayload();
        // The start acknowledgement carries no offset, and mAcknowledged is still 0, so the first
        // chunk starts at the image's beginning.
        if (packet.getCommand() == GAIA.COMMAND_UPGRADE_START) {
            sendNextChunk();
        } else if (packet.getCommand() == GAIA.COMMAND_UPGRADE_DATA && payload.length >= 5) {
            // The answer is [status, bytes received so far (4 bytes, little endian)].
            mAcknowledged = (payload[1] & 0xFF) | (payload[2] & 0xFF) << 8 | (payload[3] & 0xFF) << 16 | (payload[4] & 0xFF) << 24;
            // Progress is a Double percent; for example, 480 of 1000 bytes gives 48.0.
            mListener.onUpgradeMessage(4, mAcknowledged * 100.0 / mImage.length);
            if (mAcknowledged < mImage.length) {
                sendNextChunk();
            }
        }
    }

    @Override
    protected void receiveUnsuccessfulAcknowledgement(GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        // The second payload byte, when present, becomes the board error code; otherwise the code
        // is 0.
        fail(new UpgradeError(UpgradeError.ERROR_BOARD, payload.length >= 2 ? payload[1] & 0xFF : 0));
    }

    @Override
    protected boolean manageReceivedPacket(GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        // Returns false for anything it does not handle: packets outside an upgrade, commands
        // other than event notifications, empty payloads and unknown events.
        if (!mUpgrading || packet.getCommand() != GAIA.COMMAND_EVENT_NOTIFICATION || payload.length < 1) {
            return false;
        }
        switch (packet.getEvent()) {
            case GAIA.EVENT_UPGRADE_CONFIRMATION:
                // Each handled event is acknowledged with SUCCESS before the listener is told.
                createAcknowledgmentRequest(packet, GAIA.SUCCESS, null);
                mListener.onUpgradeMessage(1, payload.length >= 2 ? (int) payload[1] : 0);
                return true;
            case GAIA.EVENT_UPGRADE_STEP:
                createAcknowledgmentRequest(packet, GAIA.SUCCESS, null);
                // Without a step byte, the current step is reported again.
                setStep(payload.length >= 2 ? payload[1] : mStep);
                return true;
            case GAIA.EVENT_UPGRADE_COMPLETE:
                createAcknowledgmentRequest(packet, GAIA.SUCCESS, null);
                mUpgrading = false;
                mListener.onUpgradeMessage(0, null);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void hasNotReceivedAcknowledgementPacket(GaiaPacket packet) {
        fail(new UpgradeError(UpgradeError.PROTOCOL_EXCEPTION));
    }

    @Override
    protected void onSendingFailed(GaiaPacket packet) {
        fail(new UpgradeError(UpgradeError.BOARD_NOT_READY));
    }

    @Override
    protected boolean sendGAIAPacket(byte[] packet) {
        return mListener.sendGAIAPacket(packet);
    }

    public interface UpgradeGaiaManagerListener {
        boolean sendGAIAPacket(byte[] packet);

        /** what: 0 finished, 1 confirmation request (Integer type), 2 step (Integer), 3 error (UpgradeError), 4 progress (Double percent). */
        void onUpgradeMessage(int what, Object content);
    }
}
