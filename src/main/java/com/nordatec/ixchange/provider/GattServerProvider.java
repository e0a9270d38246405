/*
 * Runs a Bluetooth LE GATT server that publishes a fixed profile's services and reacts to writes
 * from connected devices. openGattServer queues the profile's services, opens the server and adds
 * the first one. Each onServiceAdded callback then adds the next, until the queue is empty. A
 * write of the single byte 0x02 to any characteristic posts a FindPhone event on the default
 * EventBus, gated by the "findPhone" preference and a shared timestamp. closeGattServer releases
 * the server so that openGattServer can start over.
 */
package com.nordatec.ixchange.provider;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.utils.PlayToneUtil;
import com.nordatec.ixchange.utils.StringUtil;
import com.nordatec.ixchange.utils.VibrateUtil;

import java.util.LinkedList;
import java.util.Queue;

import org.greenrobot.eventbus.EventBus;

public class GattServerProvider {

    private static final String TAG = "GattServerProvider";

    private static GattServerProvider instance;

    private final MEDServerProfile profile;

    private Context context;
    /**
     * Services not yet added; refilled by each openGattServer call and drained one per
     * addNextService call.
     */
    private Queue<MEDServerGattService> gattServiceQueue;
    /**
     * Null until a server is opened, and null again after closeGattServer.
     */
    private BluetoothGattServer bluetoothGattServer;
    /**
     * Time in ms of the last FindPhone post; because it starts at 0, the first qualifying write
     * posts at once.
     */
    private static long ringtoneStart;
    /**
     * Minimum gap in ms between two FindPhone posts; writes inside the gap are still answered as
     * any other.
     */
    private static final int RINGTONETIMEOUT = 3000;
    private VibrateUtil vibrateUtil;
    private PlayToneUtil playToneUtil;



    /**
     * The first call's context is kept for the life of the instance, so contexts passed to later
     * calls are ignored.
     */
    public static GattServerProvider getInstance(Context context) {
        if (instance == null) {
            instance = new GattServerProvider(context);
        }
        return instance;
    }

    private GattServerProvider(Context context) {
        profile = new PMServerProfile();
        this.context = context;
        vibrateUtil = new VibrateUtil(context);
        playToneUtil = new PlayToneUtil(context);
    }

    public boolean openGattServer() {
        initServiceQueue();
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Without BLUETOOTH_CONNECT no server is opened, and the field keeps its previous value.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            bluetoothGattServer = bluetoothManager.openGattServer(context, new GattServerCallback());
        }
        if (bluetoothGattServer != null) {
            addNextService();
        } else {
            Log.e(TAG, "@openGattServer() ,got failed");
        }
        // True means a server is held and registration has begun, not that every service was
        // added.
        return bluetoothGattServer != null;
    }

    public void closeGattServer() {
        if (bluetoothGattServer != null) {
            bluetoothGattServer.close();
            bluetoothGattServer = null;
        }
    }

    private void initServiceQueue() {
        gattServiceQueue = new LinkedList<MEDServerGattService>();
        for (MEDServerGattService service : profile.getServices()) {
            gattServiceQueue.add(service);
        }
    }

    // Services are registered one at a time; the next one is added from onServiceAdded
    private void addNextService() {
        MEDServerGattService nextService = null;
        if (gattServiceQueue != null) {
            nextService = gattServiceQueue.poll();
        }
        // An empty queue ends the chain, so the last onServiceAdded adds nothing.
        if (nextService != null) {
            BluetoothGattService gattService = new BluetoothGattService(nextService.getUUID().getUuid(), nextService.getServiceType());
            for (MEDServerGattCharacteristic characteristic : nextService.getCharacteristics()) {
                BluetoothGattCharacteristic bgc = new BluetoothGattCharacteristic(characteristic.getUUID().getUuid(),
                        characteristic.getProperty(), characteristic.getPermission());
                // A null value, as the immediate alert characteristic gives, leaves the
                // characteristic without an initial value.
                if (characteristic.getValue() != null) {
                    bgc.setValue(characteristic.getValue());
                }
                gattService.addCharacteristic(bgc);
            }
            bluetoothGattServer.addService(gattService);
        }
    }

    private class GattServerCallback extends BluetoothGattServerCallback {
        @Override
        public void onServiceAdded(int status, BluetoothGattService service) {
            Log.d(TAG, "@GattServerCallback.onServiceAdded status: " + status
                    + ",service: " + service.getUuid());
            // The next service is added whatever the status, so one failed registration does not
            // stop the rest.
            addNextService();
        }



        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId,
                                                 BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite, boolean responseNeeded,
                                                 int offset, byte[] value) {
            Log.d(TAG, "@GattServerCallback.onCharacteristicWriteRequest, characteristic: "
                    + characteristic.getUuid() + ",value: " + StringUtil.hexArray2String(value));
            characteristic.setValue(value);
            // Only the exact one-byte value 0x02 triggers; {0x01} or {0x02, 0x00} are stored on
            // the characteristic but post nothing.
            if (value != null && value.length == 1 && value[0] == 0x02) {
                // The preference defaults to true when unset, and the gap must exceed 3000 ms:
                // after a post at t=10000, a write at 13000 is skipped and one at 13001 posts.
                if (iXchangeApplication.sharedPref.readValue("findPhone", true) && System.currentTimeMillis() - ringtoneStart > RINGTONETIMEOUT) {
                    ringtoneStart = System.currentTimeMillis();
                    EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.FindPhone));
                }
            }
            // Every write that asks for a response is answered with success, echoing the offset
            // and no value.
            if (responseNeeded) {
                bluetoothGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS,
                        offset, null);
            }
        }

    }
}
