/*
 * Connects to the headset over an RFCOMM socket. connectToDevice starts a reader thread that opens
 * the socket, reports connected and GAIA ready, then reads the stream and cuts it into whole GAIA
 * frames for onPacketReceived. Writes go through a single-thread executor, so packets leave in the
 * order they were queued without blocking the caller. mSocket is shared between threads and marks
 * the live link: disconnectDevice clears it, and the reader compares against it to know when to
 * stop and whether to close the socket itself.
 */
package com.nordatec.ixchange.services;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.qualcomm.qti.libraries.gaia.GaiaException;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBREDR;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The link to the headset over BR/EDR: an RFCOMM socket whose byte stream is cut into whole GAIA
 * packets on a worker thread.
 */
public class GAIABREDRService extends BluetoothService {
    private static final String TAG = "GAIABREDRService";
    /** The RFCOMM service record of the headset's GAIA channel. */
    static final UUID GAIA_UUID = UUID.fromString("6b3a1e52-90c4-4d7e-8f0b-2a9d5c31e7f4");

    private final IBinder mBinder = new LocalBinder();
    /**
     * A daemon thread, so a pending write does not keep the process alive.
     */
    private final ExecutorService mWriter = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GAIA writer");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Set by the reader thread after connecting and cleared on disconnect; volatile so that every
     * thread reads the current socket.
     */
    private volatile BluetoothSocket mSocket;
    private Thread mReader;

    /** Bond changes of the headset (msg 1) and the state of its audio link (msg 8). */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Broadcasts about other devices, or broadcasts that come before any device is chosen,
            // are dropped.
            if (mDevice == null || device == null || !mDevice.getAddress().equals(device.getAddress())) {
                return;
            }
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                sendMessage(1, 0, intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE));
            } else {
                sendMessage(8, 0, intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
            }
        }
    };

    public class LocalBinder extends Binder {
        public GAIABREDRService getService() {
            return GAIABREDRService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // NOT_EXPORTED keeps other apps from sending to this receiver; system broadcasts such as
        // these still arrive.
        ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        disconnectDevice();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int getTransport() {
        return 1;
    }

    @Override
    public boolean connectToDevice(String address) {
        BluetoothAdapter adapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        // A link that is connecting or connected is kept and counts as success, even when the
        // address differs.
        if (getConnectionState() != BluetoothProfile.STATE_DISCONNECTED) {
            return true;
        }
        mDevice = adapter.getRemoteDevice(address);
        setConnectionState(BluetoothProfile.STATE_CONNECTING);
        // Connecting blocks, so it runs on the reader thread, which then goes on to read the same
        // socket.
        mReader = new Thread(() -> connect(mDevice), "GAIA reader");
        mReader.setDaemon(true);
        mReader.start();
        return true;
    }

    private void connect(BluetoothDevice device) {
        BluetoothSocket socket;
        try {
            // A failed socket creation, a failed connect or a missing permission each report
            // disconnected and end the thread.
            socket = device.createRfcommSocketToServiceRecord(GAIA_UUID);
            socket.connect();
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "Cannot connect to " + device.getAddress() + ": " + e.getMessage());
            setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        mSocket = socket;
        setConnectionState(BluetoothProfile.STATE_CONNECTED);
        // Over this link GAIA is usable as soon as the socket is open, so ready follows connected
        // at once.
        onGaiaReady();
        read(socket);
    }

    /** Reads the stream until the link drops or is closed, and hands on each whole packet. */
    private void read(BluetoothSocket socket) {
        byte[] buffer = new byte[1024];
        int length = 0;
        try {
            InputStream input = socket.getInputStream();
            // The loop ends when disconnectDevice swaps out mSocket, when the stream ends with -1,
            // or on an IOException from a closed or dropped link.
            while (mSocket == socket) {
                // New bytes are appended after any bytes still waiting from a partial frame.
                int count = input.read(buffer, length, buffer.length - length);
                if (count < 0) {
                    break;
                }
                length += count;
                while (length > 0) {
                    int frame;
                    try {
                        frame = GaiaPacketBREDR.getFrameLength(buffer, 0, length);
                    } catch (GaiaException e) {
                        // No frame starts here: skip a byte to find the next start.
                        System.arraycopy(buffer, 1, buffer, 0, --length);
                        continue;
                    }
                    // A length beyond the buffered bytes means the frame is still incomplete, so
                    // the inner loop waits for the next read.
                    if (frame < 0 || frame > length) {
                        break;
                    }
                    // Example: with 30 bytes buffered and a 12-byte frame, bytes 0 to 11 go out as
                    // a packet, and the remaining 18 move to the start.
                    onPacketReceived(Arrays.copyOf(buffer, frame));
                    length -= frame;
                    System.arraycopy(buffer, frame, buffer, 0, length);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "Link closed: " + e.getMessage());
        }
        // Only a reader whose socket is still current cleans up; after disconnectDevice has
        // cleared mSocket, the reader leaves the state alone.
        if (mSocket == socket) {
            mSocket = null;
            close(socket);
            setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    @Override
    boolean write(final byte[] packet) {
        // The socket is captured now, so a queued write goes to the link it was sent for even if
        // mSocket changes before it runs.
        final BluetoothSocket socket = mSocket;
        if (socket == null) {
            return false;
        }
        mWriter.execute(() -> {
            try {
                socket.getOutputStream().write(packet);
            } catch (IOException e) {
                Log.w(TAG, "Cannot send a packet: " + e.getMessage());
            }
        });
        // True means queued only; a later write error is only logged.
        return true;
    }

    @Override
    public void disconnectDevice() {
        BluetoothSocket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            setConnectionState(BluetoothProfile.STATE_DISCONNECTING);
            // Closing the socket makes the reader's blocked read throw, which ends its loop.
            close(socket);
            mReader.interrupt();
        }
        // Disconnected is reported even when no socket was open.
        setConnectionState(BluetoothProfile.STATE_DISCONNECTED);
    }

    private static void close(BluetoothSocket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            Log.w(TAG, "Cannot close the link: " + e.getMessage());
        }
    }
}
