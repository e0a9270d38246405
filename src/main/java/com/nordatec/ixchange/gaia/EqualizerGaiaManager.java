/*
 * Sends GAIA requests that read or switch the sound controls and read or choose the EQ preset,
 * with sending delegated to the listener. getControl turns a control command back into its control
 * number, so a successful GET answer reports either the preset or a control's state, and a
 * NOT_SUPPORTED answer names the refused control.
 */
package com.nordatec.ixchange.gaia;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;

/**
 * The headset's sound controls, 1 3D enhancement, 2 bass boost and 3 EQ presets, each on or off,
 * and the EQ preset in use.
 */
public class EqualizerGaiaManager extends AGaiaManager {
    private final GaiaManagerListener mListener;

    public EqualizerGaiaManager(GaiaManagerListener listener, int transport) {
        super(transport);
        mListener = listener;
    }

    public void getActivationState(int control) {
        // A control's GET command is its SET command with GET_MASK added: control 2 gives
        // (COMMAND_SET_CONTROL_BASE + 2) | GET_MASK, and getControl undoes both steps.
        createRequest(createPacket((GAIA.COMMAND_SET_CONTROL_BASE + control) | GAIA.GET_MASK));
    }

    public void setActivationState(int control, boolean active) {
        createRequest(createPacket(GAIA.COMMAND_SET_CONTROL_BASE + control, new byte[]{(byte) (active ? 1 : 0)}));
    }

    public void getPreset() {
        createRequest(createPacket(GAIA.COMMAND_GET_EQ_PRESET));
    }

    public void setPreset(int preset) {
        createRequest(createPacket(GAIA.COMMAND_SET_EQ_PRESET, new byte[]{(byte) preset}));
    }

    /** The control, 1 to 3, whose SET or GET command the packet carries; 0 for any other command. */
    private static int getControl(GaiaPacket packet) {
        int control = (packet.getCommand() & ~GAIA.GET_MASK) - GAIA.COMMAND_SET_CONTROL_BASE;
        // Any value outside 1 to 3, such as the preset commands, yields 0, which the callers treat
        // as no control.
        return control >= 1 && control <= 3 ? control : 0;
    }

    @Override
    protected void receiveSuccessfulAcknowledgement(GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        // Only the answers to GET commands carry a value.
        if (payload.length < 2 || (packet.getCommand() & GAIA.GET_MASK) == 0) {
            return;
        }
        if (packet.getCommand() == GAIA.COMMAND_GET_EQ_PRESET) {
            mListener.onGetPreset(payload[1]);
        } else if (getControl(packet) != 0) {
            // Only a value byte of 1 counts as active; any other value is reported as inactive.
            mListener.onGetControlActivationState(getControl(packet), payload[1] == 1);
        }
    }

    @Override
    protected void receiveUnsuccessfulAcknowledgement(GaiaPacket packet) {
        // A refused preset command, or a failure other than NOT_SUPPORTED, reaches no callback.
        if (packet.getStatus() == GAIA.NOT_SUPPORTED && getControl(packet) != 0) {
            mListener.onControlNotSupported(getControl(packet));
        }
    }

    @Override
    protected boolean sendGAIAPacket(byte[] packet) {
        return mListener.sendGAIAPacket(packet);
    }

    public interface GaiaManagerListener {
        boolean sendGAIAPacket(byte[] packet);

        void onGetControlActivationState(int controlId, boolean active);

        void onControlNotSupported(int controlId);

        void onGetPreset(int presetIndex);
    }
}
