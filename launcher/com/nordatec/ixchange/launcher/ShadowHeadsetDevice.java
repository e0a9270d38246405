package com.nordatec.ixchange.launcher;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.nordatec.ixchange.standin.Headset;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * The radio under Robolectric: an RFCOMM socket to the address of a headset stand-in reaches that
 * stand-in; one to any other address fails to connect.
 */
@Implements(BluetoothDevice.class)
public class ShadowHeadsetDevice extends ShadowBluetoothDevice {
    private static final Map<String, Headset> HEADSETS = new ConcurrentHashMap<>();

    @RealObject
    private BluetoothDevice device;

    public static void add(Headset headset) {
        HEADSETS.put(headset.address, headset);
    }

    @Implementation
    protected String getName() {
        Headset headset = HEADSETS.get(device.getAddress());
        return headset != null ? headset.name : super.getName();
    }

    /** A new socket for each call, as on a device (Robolectric's own shares one). */
    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket link = Shadow.extract(socket);
        Headset headset = HEADSETS.get(device.getAddress());
        if (headset == null) {
            // The shadow throws the exception from connect() only for a closed socket.
            link.setConnectException(new IOException("No device at " + device.getAddress()));
            socket.close();
        } else {
            headset.attach(link.getOutputStreamSink(), link.getInputStreamFeeder());
        }
        return socket;
    }
}
