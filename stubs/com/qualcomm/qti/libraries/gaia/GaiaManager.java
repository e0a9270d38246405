package com.qualcomm.qti.libraries.gaia;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBLE;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBREDR;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Small replacement for the vendor GAIA library: the base of a manager that sends requests and
 * handles what the headset sends back. Every manager is given every received packet, so an
 * acknowledgement goes only to the manager that waits for it: the one with a pending request of
 * that command, oldest first.
 */
public abstract class GaiaManager {
    private static final String TAG = "GaiaManager";
    /** How long a request waits for its acknowledgement. */
    private static final int ACKNOWLEDGEMENT_TIMEOUT_MS = 5000;

    private final int mTransport;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Deque<Runnable>> mPendingRequests = new HashMap<>();
    private boolean mShowDebugLogs;

    public GaiaManager(int transport) {
        mTransport = transport;
    }

    /** 0 for BLE, any other value for BR/EDR. */
    public int getTransportType() {
        return mTransport;
    }

    protected void showDebugLogs(boolean show) {
        mShowDebugLogs = show;
    }

    public void onReceiveGAIAPacket(byte[] data) {
        GaiaPacket packet;
        try {
            packet = mTransport == 0 ? new GaiaPacketBLE(data) : new GaiaPacketBREDR(data);
        } catch (GaiaException e) {
            Log.w(TAG, "Packet not parsed: " + e.getMessage());
            return;
        }
        if (mShowDebugLogs) {
            Log.d(TAG, "Received: " + GaiaUtils.getHexadecimalStringFromBytes(data));
        }
        if (!packet.isAcknowledgement()) {
            if (!manageReceivedPacket(packet)) {
                Log.i(TAG, "Packet not handled: command " + packet.getCommand());
            }
            return;
        }
        Deque<Runnable> pending = mPendingRequests.get(packet.getCommand());
        if (pending == null || pending.isEmpty()) {
            return;
        }
        mHandler.removeCallbacks(pending.poll());
        if (packet.getStatus() == GAIA.SUCCESS) {
            receiveSuccessfulAcknowledgement(packet);
        } else {
            receiveUnsuccessfulAcknowledgement(packet);
        }
    }

    /** Sends the packet and waits for its acknowledgement. */
    protected void createRequest(final GaiaPacket packet) {
        final Deque<Runnable> pending = mPendingRequests.computeIfAbsent(packet.getCommand(), k -> new ArrayDeque<>());
        Runnable timeout = new Runnable() {
            @Override
            public void run() {
                pending.remove(this);
                hasNotReceivedAcknowledgementPacket(packet);
            }
        };
        // Waits before sending, so an answer that comes back at once finds its request.
        pending.add(timeout);
        if (mShowDebugLogs) {
            Log.d(TAG, "Sending: " + GaiaUtils.getHexadecimalStringFromBytes(packet.getBytes()));
        }
        if (sendGAIAPacket(packet.getBytes())) {
            mHandler.postDelayed(timeout, ACKNOWLEDGEMENT_TIMEOUT_MS);
        } else {
            pending.remove(timeout);
            onSendingFailed(packet);
        }
    }

    /** Acknowledges a packet of the headset at once: payload [status, value...]. */
    protected void createAcknowledgmentRequest(GaiaPacket packet, int status, byte[] value) {
        if (!sendGAIAPacket(packet.buildAcknowledgement(status, value).getBytes())) {
            Log.w(TAG, "Acknowledgement not sent: command " + packet.getCommand());
        }
    }

    protected abstract void receiveSuccessfulAcknowledgement(GaiaPacket packet);

    protected abstract void receiveUnsuccessfulAcknowledgement(GaiaPacket packet);

    protected abstract boolean manageReceivedPacket(GaiaPacket packet);

    protected abstract void hasNotReceivedAcknowledgementPacket(GaiaPacket packet);

    protected abstract void onSendingFailed(GaiaPacket packet);

    protected abstract boolean sendGAIAPacket(byte[] data);
}
