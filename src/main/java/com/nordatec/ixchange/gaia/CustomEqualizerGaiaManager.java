/*
 * Builds GAIA requests that read or write the gain of one custom equalizer band and hands them to
 * the base class's createRequest. Packets go out through the listener's sendGAIAPacket, and the
 * answers come back through the acknowledgement hooks, which report a read gain or a refusal to
 * the same listener.
 */
package com.nordatec.ixchange.gaia;

import com.nordatec.ixchange.models.equalizer.parameters.Filter;
import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;

/**
 * The gains of the bands of the headset's custom equalizer bank.
 */
public class CustomEqualizerGaiaManager extends AGaiaManager {
    private final GaiaManagerListener mListener;

    public CustomEqualizerGaiaManager(GaiaManagerListener listener, int transport) {
        super(transport);
        mListener = listener;
    }

    public void getGain(int band) {
        createRequest(createPacket(GAIA.COMMAND_GET_EQ_BAND_GAIN, new byte[]{(byte) band}));
    }

    public void setGain(int band, int gain) {
        // Both values are cut to their low 8 bits, so gains of -6 and of 250 both send 0xFA; a
        // gain has to fit a signed byte to be read back unchanged.
        createRequest(createPacket(GAIA.COMMAND_SET_EQ_BAND_GAIN, new byte[]{(byte) band, (byte) gain}));
    }

    @Override
    protected void receiveSuccessfulAcknowledgement(GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        // The answer is [status, band, gain], the gain a signed byte.
        if (packet.getCommand() == GAIA.COMMAND_GET_EQ_BAND_GAIN && payload.length >= 3) {
            // Answers to set commands and shorter answers call nothing; a band above 127 arrives
            // as a negative number.
            mListener.onGetGain(payload[1], payload[2]);
        }
    }

    @Override
    protected void receiveUnsuccessfulAcknowledgement(GaiaPacket packet) {
        if (packet.getStatus() == GAIA.NOT_SUPPORTED) {
            mListener.onControlNotSupported();
        } else if (packet.getStatus() == GAIA.INCORRECT_STATE) {
            mListener.onIncorrectState();
        }
    }

    @Override
    protected boolean sendGAIAPacket(byte[] packet) {
        return mListener.sendGAIAPacket(packet);
    }

    public interface GaiaManagerListener {
        boolean sendGAIAPacket(byte[] packet);

        void onControlNotSupported();

        void onIncorrectState();

        void onGetFilter(int index, Filter filter);

        void onGetMasterGain(int masterGain);

        void onGetGain(int filterIndex, int gain);

        void onGetFrequency(int filterIndex, int frequency);

        void onGetQuality(int filterIndex, int quality);
    }
}
