/*
 * Sends the alert command with a one-byte on or off payload and reports the outcome to the
 * listener. A successful acknowledgement gives true, while a refusal, a missing acknowledgement or
 * a failed send gives false; packets reach the headset through the listener's sendLEDGAIAPacket.
 */
package com.nordatec.ixchange.gaia;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;

/**
 * Starts and stops the headset's alert, and tells whether the headset took each command.
 */
public class LEDGaiaManager extends AGaiaManager {
    private final LEDGaiaManagerListener mListener;

    public LEDGaiaManager(LEDGaiaManagerListener listener, int transport) {
        super(transport);
        mListener = listener;
    }

    public void setEventAlertCommand(boolean on) {
        createRequest(createPacket(GAIA.COMMAND_SET_EVENT_ALERT, new byte[]{(byte) (on ? 1 : 0)}));
    }

    /**
     * The same headset alert command as setEventAlertCommand.
     */
    public void setLEDAlertCommand(boolean on) {
        setEventAlertCommand(on);
    }

    @Override
    protected void receiveSuccessfulAcknowledgement(GaiaPacket packet) {
        // The packet is not inspected, so any acknowledged command counts as success.
        mListener.operationFeedback(true);
    }

    @Override
    protected void receiveUnsuccessfulAcknowledgement(GaiaPacket packet) {
        mListener.operationFeedback(false);
    }

    @Override
    protected void hasNotReceivedAcknowledgementPacket(GaiaPacket packet) {
        // Timeouts and failed sends report false just as a refusal does, so the listener cannot
        // tell these cases apart.
        mListener.operationFeedback(false);
    }

    @Override
    protected void onSendingFailed(GaiaPacket packet) {
        mListener.operationFeedback(false);
    }

    @Override
    protected boolean sendGAIAPacket(byte[] packet) {
        return mListener.sendLEDGAIAPacket(packet);
    }

    public interface LEDGaiaManagerListener {
        boolean sendLEDGAIAPacket(byte[] packet);

        void operationFeedback(boolean isSuccess);
    }
}
