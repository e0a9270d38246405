/*
 * Turns a remote-control code into a one-byte AV remote control GAIA request and hands the encoded
 * packet to a listener for sending. An unsuccessful acknowledgement with status NOT_SUPPORTED goes
 * back to that same listener, and successful acknowledgements are ignored.
 */
package com.nordatec.ixchange.gaia;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;

/**
 * Sends the remote-control commands of the headset's player: 65 volume up, 66 volume down, 67
 * mute, 68 play, 69 stop, 70 pause, 75 next, 76 previous.
 */
public class RemoteGaiaManager extends AGaiaManager {
    private final GaiaManagerListener mListener;

    public RemoteGaiaManager(GaiaManagerListener listener, int transport) {
        super(transport);
        mListener = listener;
    }

    /**
     * The code is cast to one byte, so only its low eight bits reach the headset; 65 to 76 all
     * fit.
     */
    public void sendControlCommand(int control) {
        createRequest(createPacket(GAIA.COMMAND_AV_REMOTE_CONTROL, new byte[]{(byte) control}));
    }

    @Override
    protected void receiveSuccessfulAcknowledgement(GaiaPacket packet) {
    }

    @Override
    protected void receiveUnsuccessfulAcknowledgement(GaiaPacket packet) {
        if (packet.getStatus() == GAIA.NOT_SUPPORTED) {
            mListener.onRemoteControlNotSupported();
        }
    }

    @Override
    protected boolean sendGAIAPacket(byte[] packet) {
        return mListener.sendGAIAPacket(packet);
    }

    public interface GaiaManagerListener {
        boolean sendGAIAPacket(byte[] packet);

        void onRemoteControlNotSupported();
    }
}
