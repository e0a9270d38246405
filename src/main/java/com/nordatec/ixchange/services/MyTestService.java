/*
 * Keeps a Bluetooth link to a saved headset alive in the background and turns what the headset
 * reports into app events, notifications and a distance alert. onCreate reads settings and binds
 * to one of two GAIA services, chosen by the stored transport type. onServiceConnected then
 * registers ActivityHandler with that service, asks it to connect and builds the main and remote
 * GAIA managers that encode and decode packets. Service messages flow through
 * handleMessageFromService, which forwards raw packets to both managers and reads notification
 * packets itself. Manager callbacks post NotificationEvent objects on EventBus, write a log file
 * and drive battery and path-loss alerts, while UI requests come back through the two onEvent
 * subscribers, most of which wait for the managers to exist.
 */
package com.nordatec.ixchange.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;
import com.qualcomm.qti.libraries.gaia.GaiaUtils;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBLE;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBREDR;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.api.BatteryInfomation;
import com.nordatec.ixchange.api.Status;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.gaia.MainGaiaManager;
import com.nordatec.ixchange.gaia.RemoteGaiaManager;
import com.nordatec.ixchange.log.LogDumper;
import com.nordatec.ixchange.utils.Consts;
import com.nordatec.ixchange.utils.PlayToneUtil;
import com.nordatec.ixchange.utils.SharedPref;
import com.nordatec.ixchange.utils.Utils;
import com.nordatec.ixchange.utils.VibrateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import net.zenderel.library.notificationsdk.listener.adapter.NotificationAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the listener for both GAIA managers, which send their packets through sendGAIAPacket,
 * and as its own ServiceConnection for the bound GAIA service.
 */
public class MyTestService extends Service implements MainGaiaManager.MainGaiaManagerListener, RemoteGaiaManager.GaiaManagerListener, ServiceConnection {
    /**
     * DEBUG is true, so every log line guarded by it is printed.
     */
    static final boolean DEBUG = true;
    private final String TAG = MyTestService.class.getSimpleName();
    private final IBinder binder = new LocalBinder();
    public String deviceAddress;
    public String blueDeviceName;
    private ActivityHandler mHandler;
    private BluetoothService mService;
    /**
     * 0 for BLE and 1 for BR/EDR; stays -1 until startService reads a valid transport setting.
     */
    private int mTransport = -1;
    private boolean[] mGAIAFeatures = new boolean[5];
    private MainGaiaManager mGaiaManager;
    private RemoteGaiaManager mRemoteGaiaManager;
    public static boolean enableNeverForget;
    /**
     * Last state delivered by a connection-state message; public and static, so it can be read
     * without a reference to this service.
     */
    public static int connState;

    private AudioManager audioManager;
    private SharedPref sharedPref;
    private Handler handler;
    private Handler batteryHandler;
    private boolean vibro;
    /**
     * Output power minus RSSI, set by updatePathLoss and compared by sendAlert against
     * AlertDistance plus BASELEVEL.
     */
    private int mPathLoss = 0;
    /**
     * Fixed offset added to the AlertDistance preference: with the default distance of 20, the
     * alert trips once path loss exceeds 60.
     */
    private static final int BASELEVEL = 40;
    /**
     * Set when message 8 triggers a reconnect, so that the following GAIA_READY calls
     * checkMediaPlayer once and clears the flag.
     */
    private boolean autoReconnect = false;
    /**
     * True while the device-side alert (LED on, alert event, immediate alert level 2) is active;
     * it keeps sendAlert from repeating those commands on every RSSI reading.
     */
    private boolean isAlertSended;
    /**
     * Once a bindService call succeeds this stays true, and onDestroy unbinds only when it is set.
     */
    private boolean bound;
    public static int lastBatteryLevel;
    private LogDumper logDumper = null;


    @Override
    public void onCreate() {
        super.onCreate();
        // A service started with startForegroundService on Android O or later must call
        // startForeground soon afterwards. The channel must exist before the notification built on
        // it can be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "i_xchange_01";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Bluetooth iXchange service",
                    NotificationManager.IMPORTANCE_DEFAULT);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                startForeground(1, notification);
            } else {
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            }
        }

        // Both handlers are attached to the thread that runs onCreate, which is the main thread
        // for a service; notificationDialog posts its work through handler.
        handler = new Handler();
        batteryHandler = new Handler();
        // init has to run first because it creates sharedPref and mHandler, which startService and
        // the later connection callbacks rely on.
        init();
        if (mService == null) {
            startService();
        }
        // Assigned here for cancelNotification, which uses this field rather than looking the
        // manager up again.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Registers the two @Subscribe onEvent methods; onDestroy unregisters them.
        EventBus.getDefault().register(this);

    }

    /**
     * Runs on every start request. If binding has not yet produced a service, it retries the bind;
     * otherwise it re-registers the handler and reconnects when the bound service has no device.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (mService == null)
            startService();
        else
            initService();

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        stopForeground(true);
        stopSelf();
        super.onDestroy();
        // Removing mHandler stops the GAIA service from delivering more messages to this instance.
        // Unbinding only when bound avoids the IllegalArgumentException that unbindService throws
        // for a connection that was never bound.
        if (mService != null) {
            mService.removeHandler(mHandler);
            mService = null;
        }
        if (bound) {
            this.unbindService(this);
        }
    }

    /**
     * Keeps the default return value of Service, which asks the system to restart the service
     * (START_STICKY) if its process is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Registers mHandler so the bound service's messages reach handleMessageFromService. A
     * connection is requested only when the service has no device yet, and a failed connect just
     * logs a warning and waits for a later onStart.
     */
    private void initService() {
        mService.addHandler(mHandler);
        if (mService.getDevice() == null) {
            deviceAddress = sharedPref.readValue("Device Bluetooth address", "");
            blueDeviceName = iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange");
            if (!mService.connectToDevice(deviceAddress)) {
                if (DEBUG) Log.w(TAG, "connection failed");
            }
        }
    }

    /**
     * Returns false without binding if the stored address is empty or malformed or the transport
     * setting is neither 0 nor 1. mService then stays null and the next onStart tries again.
     */
    private boolean startService() {
        deviceAddress = sharedPref.readValue("Device Bluetooth address", "");
        blueDeviceName = iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange");
        if (deviceAddress.length() == 0 || !BluetoothAdapter.checkBluetoothAddress(deviceAddress))
            return false;
        int transportSetting = sharedPref.readValue("Transport type", -1);
        // 0: BLE, 1: BR/EDR
        mTransport = transportSetting == 0 ? 0 :
                transportSetting == 1 ? 1 : -1;
        if (mTransport == -1)
            return false;

        // Example: a stored 0 binds GAIAGATTBLEService and a stored 1 binds GAIABREDRService; the
        // default -1, or any other number, has already returned false above.
        Class serviceClass = mTransport == 0 ?
                GAIAGATTBLEService.class :
                GAIABREDRService.class;
        // The address also goes to the bound service as an extra under the same key the preference
        // uses.
        Intent intent = new Intent(this, serviceClass);
        intent.putExtra("Device Bluetooth address", deviceAddress);
        boolean result = bindService(intent, this, Context.BIND_AUTO_CREATE);
        bound |= result;
        return result;
    }


    private void init() {
        sharedPref = new SharedPref(this);
        mHandler = new ActivityHandler();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The name is lowercased so the substring checks below match however it was stored.
        String deviceName = iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange").toLowerCase();
        boolean uac700 = false;
        boolean ck08 = false;
        if (deviceName.contains("ua-42qt-v") ||
                deviceName.contains("ua-37qt"))
            uac700 = true;
        else if (deviceName.contains("ck-08"))
            ck08 = true;
        // Names containing both "ua" and "51" get a fixed millivolt range of 3100 to 4150. A
        // successful server reply from getBatteryInfomation, started next, overwrites both values
        // when it arrives.
        if (deviceName.contains("ua") && (deviceName.contains("51"))) {
            Consts.BATTERY_LEVEL_MAX = 4150;
            Consts.BATTERY_LEVEL_MIN = 3100;
        }
        getBatteryInfomation(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
    }

    /**
     * Returns the LocalBinder, so bound clients in this process call getService to reach this
     * instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Called by the GAIA managers to transmit encoded packets. Returns false while no GAIA service
     * is bound; otherwise it returns whatever the bound service reports.
     */
    @Override
    public boolean sendGAIAPacket(byte[] packet) {
        if (mService == null)
            return false;
        return mService.sendGAIAPacket(packet);
    }

    @Override
    public void onFeatureSupported(final int feature) {
    }

    @Override
    public void onFeaturesDiscovered() {
    }

    @Override
    public void onInformationNotSupported(int info) {
    }

    @Override
    public void onRemoteControlNotSupported() {
        Log.e("reali", "remont controll not supported");
    }

    @Override
    public void onGetAPIVersion(final int major, final int minor, final int patch) {
    }

    @Override
    public void onGetLedControl(boolean isLedOn) {
        // Records what the device reports. When the ledonoff preference is on (default true) and
        // the LED is off, it switches the LED on and records true so the stored state matches the
        // command.
        iXchangeApplication.ledControlState = isLedOn;
        if (iXchangeApplication.sharedPref.readValue("ledonoff", true)) {
            if (!isLedOn) {
                iXchangeApplication.ledControlState = true;
                mGaiaManager.setLedState(true);
            }
        }
    }

    @Override
    public void onGetViberatorControl(boolean isVibratorOn) {
    }

    @Override
    public void onChargerConnected(boolean isChargerConnected) {
        // Stores the charger state and posts 1 for connected or 0 for disconnected, then logs
        // condition 4 (charger in) or 3 (charger out).
        iXchangeApplication.isCharging = isChargerConnected;
        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.ChargerInOut, isChargerConnected ? 1 : 0));
        dumpLog(isChargerConnected ? 4 : 3, 0, 0);
    }

    /**
     * Appends one timestamped line to a file named after the device, through a LogDumper created
     * on first use. condition selects the text: 1 disconnected, 2 connected, 3 charger out, 4
     * charger in, 5 charge done. 0 or any other value writes the reading, e.g. dumpLog(0, 3900,
     * 72) gives "<name> <address>: 3900mV,72%". It needs mService and its device to be set.
     */
    private void dumpLog(int condition, int vol, int percent) {
        // The pattern ends in a space, which separates the timestamp from the message.
        final String startTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss ").format(Calendar.getInstance().getTime());
        if (logDumper == null)
            logDumper = new LogDumper(this, blueDeviceName + ".txt");

        String logStr = mService.getDevice().getName() + " " + mService.getDevice().getAddress() + ": " + vol + "mV," + percent + "%";
        if (condition == 1) {
            logStr = mService.getDevice().getName() + " " + mService.getDevice().getAddress() + ":  got disconnected = = = = = = = =";

        } else if (condition == 2) {
            logStr = mService.getDevice().getName() + " " + mService.getDevice().getAddress() + ":  got connected = = = = = = = = =";

        } else if (condition == 3) {
            logStr = mService.getDevice().getName() + " " + mService.getDevice().getAddress() + ":  charger out = = = = = = = = =";

        } else if (condition == 4) {
            logStr = mService.getDevice().getName() + " " + mService.getDevice().getAddress() + ":  charger in = = = = = = = = =";
        } else if (condition == 5) {
            logStr = mService.getDevice().getName() + " " + mService.getDevice().getAddress() + ":  charge done = = = = = = = = =";
        }
        logDumper.startLogs(startTime + logStr);
    }

    @Override
    public void onGetBatteryLevel(int batteryValue) {
        // batteryValue is in millivolts. The raw value is stored and posted, then Utils converts
        // it to a percent that checkIfNeededNotify compares with the alert thresholds.
        iXchangeApplication.lastBatteryLevel = batteryValue;
        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.BatteryLevel, batteryValue));
        int batteryPercent = Utils.getBatteryPercent(iXchangeApplication.lastBatteryLevel);
        checkIfNeededNotify(batteryPercent);
        Log.d("ixchangeup", mService.getDevice().getName() + " " + mService.getDevice().getAddress() + ": " + batteryValue + "mV," + batteryPercent + "%");
        dumpLog(0, batteryValue, batteryPercent);

    }

    @Override
    public void onGetRSSILevel(int rssi) {
        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.Rssi, rssi));
        // An output power of 0 makes path loss equal to minus the RSSI, and the distance alert is
        // re-evaluated on every reading.
        updatePathLoss(rssi, 0);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The two GAIA services are told apart by component class name because each returns its
        // own LocalBinder type; an unknown component leaves mService unchanged.
        if (name.getClassName().equals(GAIAGATTBLEService.class.getName())) {
            mService = ((GAIAGATTBLEService.LocalBinder) service).getService();
        } else if (name.getClassName().equals(GAIABREDRService.class.getName())) {
            mService = ((GAIABREDRService.LocalBinder) service).getService();
        }
        if (mService != null) {
            // initService registers the handler and starts connecting; the managers are then
            // created with the transport the service reports.
            initService();
            initManagerAndOther();
        }

    }

    private void initManagerAndOther() {
        // Update the transport of GAIA communications.
        final int transport = mService.getTransport();
        // Transport 1 maps to 1 and any other value to 0, so both managers share one transport,
        // and handleMessageFromService later parses packets with the same framing.
        mGaiaManager = new MainGaiaManager(this, transport == 1 ? 1 : 0);
        mRemoteGaiaManager = new RemoteGaiaManager(this, transport == 1 ? 1 : 0);

    }

    /**
     * Asks the server, through Retrofit, for the battery range of this device name without
     * blocking. A reply with a body replaces Consts.BATTERY_LEVEL_MAX and MIN, an empty body
     * leaves them as they are, and a network failure shows a toast.
     */
    private void getBatteryInfomation(final String deviceName) {
        Call<BatteryInfomation> call = NetworkService.getInstance().getJSONApi().getProductBattery(deviceName);
        call.enqueue(new retrofit2.Callback<BatteryInfomation>() {
            @Override
            public void onResponse(Call<BatteryInfomation> call, Response<BatteryInfomation> response) {
                BatteryInfomation batteryInfomation = response.body();
                if (batteryInfomation == null)
                    return;
                Consts.BATTERY_LEVEL_MAX = batteryInfomation.getBattery_full();
                Consts.BATTERY_LEVEL_MIN = batteryInfomation.getBattery_low();

            }

            @Override
            public void onFailure(Call<BatteryInfomation> call, Throwable t) {
                Toast.makeText(MyTestService.this, R.string.get_battery_infomation_error,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rechecks that the service is still connected and GAIA-ready, then requests firmware, API
     * version, RSSI, battery and LED state. It turns on battery and RSSI notifications and
     * registers GAIA notifications 11 and 8, which handleMessageFromService reads as user actions
     * and charge completion. getGAIANotification(8) asks for the current charge status, which
     * arrives as a GET_NOTIFICATION packet. All replies come back asynchronously through the
     * manager callbacks.
     */
    private void getInformationFromDevice() {
        // Posting defers the requests until the message that triggered them has been fully
        // handled.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mService != null && mService.getConnectionState() == BluetoothProfile.STATE_CONNECTED && mService.isGaiaReady()) {
                    mGaiaManager.getInformation(MainGaiaManager.Information.FIRMWARE_VERSION);
                    mGaiaManager.getInformation(MainGaiaManager.Information.API_VERSION);
                    mGaiaManager.getInformation(MainGaiaManager.Information.RSSI);
                    mGaiaManager.getInformation(MainGaiaManager.Information.BATTERY);
                    mGaiaManager.getInformation(MainGaiaManager.Information.LED);
                    mGaiaManager.getNotifications(MainGaiaManager.Information.BATTERY, true);
                    getRSSINotifications(true);
                    mGaiaManager.registerGAIANotification(11);
                    mGaiaManager.registerGAIANotification(8);
                    mGaiaManager.getGAIANotification(8);

                }
            }
        });

    }


    private void getRSSINotifications(boolean active) {
        if (active) {
            // Falls back to GAIA RSSI notifications only when the service cannot start
            // its own RSSI updates.
            if (!mService.startRssiUpdates(true))
                mGaiaManager.getNotifications(MainGaiaManager.Information.RSSI, true);
        } else {
            // Turning RSSI off stops both sources, since either one may have been started.
            mService.startRssiUpdates(false);
            mGaiaManager.getNotifications(MainGaiaManager.Information.RSSI, false);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing mService makes sendGAIAPacket return false until a new connection arrives.
        if (name.getClassName().equals(GAIAGATTBLEService.class.getName())
                || name.getClassName().equals(GAIABREDRService.class.getName())) {
            mService = null;
            Log.e("reali", "onServiceDisconnected");
        }
    }

    /**
     * Handed out by onBind, so clients in the same process get this service instance directly.
     */
    public class LocalBinder extends Binder {
        public MyTestService getService() {
            return MyTestService.this;
        }
    }

    /**
     * Dispatches on the GAIA service's message codes, using the labels from the log lines: 0
     * connection state, 1 bond state, 2 GATT support, 3 received packet, 4 GAIA ready, 5 GATT
     * ready, 6 GATT message, 8 reconnect check. msg.obj carries the int state or the byte array,
     * and msg.arg1 carries the message id for 6.
     */
    void handleMessageFromService(final Message msg) {
        switch (msg.what) {

            case 0:
                final int state = (int) msg.obj;
                connState = state;
                if (DEBUG) Log.d(TAG, "Handle a message from Bluetooth service: " +
                        "CONNECTION_STATE_HAS_CHANGED: " + (state == BluetoothProfile.STATE_CONNECTED ? "CONNECTED"
                        : state == BluetoothProfile.STATE_CONNECTING ? "CONNECTING"
                        : state == BluetoothProfile.STATE_DISCONNECTING ? "DISCONNECTING"
                        : state == BluetoothProfile.STATE_DISCONNECTED ? "DISCONNECTED" : "UNKNOWN"));
                // On connect it sends system info once, logs, sets the start time and clears the
                // end time. On disconnect only the end time is set, so together the two times span
                // the last session.
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    sendOnceSystemInfo();
                    dumpLog(2, 0, 0);
                    // now device is connected
                    iXchangeApplication.connectedStartTime = System.currentTimeMillis();
                    iXchangeApplication.connectedEndTime = 0;
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    dumpLog(1, 0, 0);
                    iXchangeApplication.connectedEndTime = System.currentTimeMillis();
                }
                break;

            case 1:
                final int bondState = (int) msg.obj;
                if (DEBUG) Log.d(TAG, "Handle a message from Bluetooth service: " +
                        "DEVICE_BOND_STATE_HAS_CHANGED: " + (bondState == BluetoothDevice.BOND_BONDED ? "BONDED"
                        : bondState == BluetoothDevice.BOND_BONDING ? "BONDING" : "BOND NONE"));
                break;

            case 4:
                if (DEBUG) Log.d(TAG, "Handle a message from Bluetooth service: GAIA_READY");
                // Device queries start here, and getInformationFromDevice checks isGaiaReady again
                // before sending anything.
                getInformationFromDevice();
                if (autoReconnect) {
                    autoReconnect = false;
                    checkMediaPlayer();
                }
                break;

            case 5:
                if (DEBUG) Log.d(TAG, "Handle a message from Bluetooth service: GATT_READY");
                break;

            case 3: {
                // Every packet goes to both managers first. The local parse below only handles
                // notifications, and a packet that cannot be parsed is logged and otherwise
                // ignored.
                final byte[] packetArray = (byte[]) msg.obj;
                // Transmit for the main and remote GAIA manager the received packet.
                mGaiaManager.onReceiveGAIAPacket(packetArray);
                mRemoteGaiaManager.onReceiveGAIAPacket(packetArray);

                try {
                    // Framing follows the main manager's transport: 0 means BLE packets and
                    // anything else means BR/EDR.
                    final GaiaPacket packet = mGaiaManager.getTransportType() == 0 ?
                            new GaiaPacketBLE(packetArray) : new GaiaPacketBREDR(packetArray);
                    if (packet.getCommand() == GAIA.COMMAND_EVENT_NOTIFICATION) {
                        byte[] payload = packet.getPayload();
                        if (payload.length >= 1) {
                            switch (packet.getEvent()) {
                                case GAIA.EVENT_CHARGER_CONNECTION:
                                    if (DEBUG)
                                        Log.e(TAG, " CHARGER_CONNECTION Notification Events : " + GaiaUtils.getHexadecimalStringFromBytes(payload));
                                    break;
                                case 11:
                                    if (DEBUG)
                                        Log.e(TAG, " USER_ACTION Notification Events : " + GaiaUtils.getHexadecimalStringFromBytes(payload));
                                    // Only three-byte payloads with one of four exact byte pairs
                                    // at indices 1 and 2 post an event (find phone, AG connected,
                                    // AG disconnect, link loss). Any other user action is only
                                    // logged.
                                    if (payload.length == 3 && payload[1] == 0x40 && payload[2] == (byte) 0xD8) {
                                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.FindPhone));
                                    } else if (payload.length == 3 && payload[1] == 0x47 && payload[2] == (byte) 0xBB) {
                                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.AGConnected));
                                    } else if (payload.length == 3 && payload[1] == 0x47 && payload[2] == (byte) 0xBC) {
                                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.AGDisconnect));
                                    } else if (payload.length == 3 && payload[1] == 0x47 && payload[2] == 0x17) {
                                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.LinkLoss));
                                    }
                                    break;
                                case 8:
                                    if (DEBUG)
                                        Log.e(TAG, " BATTERY_CHARGED Notification Events : " + GaiaUtils.getHexadecimalStringFromBytes(payload));
                                    // Charge done marks the battery as not charging and sets the
                                    // stored level to BATTERY_LEVEL_MAX millivolts.
                                    iXchangeApplication.isCharging = false;
                                    iXchangeApplication.lastBatteryLevel = Consts.BATTERY_LEVEL_MAX;
                                    EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.BatteryChargeDone));
                                    dumpLog(5, 0, 0);
                                    break;

                            }
                        }
                    }

                    if (packet.getCommand() == GAIA.COMMAND_GET_NOTIFICATION) {
                        byte[] payload = packet.getPayload();
                        // This is the reply to getGAIANotification(8). Only a four-byte payload
                        // whose second byte is 8 qualifies, and its fourth byte is posted as the
                        // charge status; e.g. {_, 0x08, _, 1} posts 1.
                        if (payload.length >= 2 && payload[1] == 0x08 && payload.length == 4)
                            EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.BatteryChargeStatus, payload[3]));
                    }
                } catch (GaiaException e) {
                    if (DEBUG)
                        Log.w(TAG, "Impossible to retrieve packet from device: " + GaiaUtils.getHexadecimalStringFromBytes(packetArray));
                }
                break;
            }
            case 6: {
                final int messageId = msg.arg1;
                if (DEBUG) Log.d(TAG, "Handle a message from Bluetooth service: GATT_MESSAGE > " + messageId);
            }
            break;

            case 2:
                if (DEBUG) Log.d(TAG, "Handle a message from Bluetooth service: GATT_SUPPORT");
                break;

            case 8:
                final int status = (int) msg.obj;
                // Reconnects only when the headset's audio link is connected, a device is known
                // and the link is down.
                // autoReconnect makes the next GAIA_READY call checkMediaPlayer once.
                if (status == BluetoothProfile.STATE_CONNECTED) {
                    if (mService != null && mService.getDevice() != null && mService.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                        autoReconnect = true;
                        mService.reconnectToDevice();
                    }
                }
                break;

            default:
                if (DEBUG)
                    Log.d(TAG, "Handle a message from Bluetooth service: UNKNOWN MESSAGE: " + msg.what);
                break;
        }
    }

    /**
     * Fixed ids, so a repeated notification replaces the earlier one of the same kind and
     * cancelNotification can remove it.
     */
    private int notifIdNeverForget = 274;
    private int notifIdFindPhone = 291;
    private int notifIdBattery = 190;
    private int notifIdConnection = 923;

    /**
     * While charging, it notifies full battery when switch_high is on and percent reaches
     * high_value (default 100). Otherwise it notifies low battery when switch_low is on and
     * percent is below low_value (default 20): 15% alerts, 20% does not. Both share
     * notifIdBattery, and the check repeats on every qualifying reading.
     */
    private void checkIfNeededNotify(int percent) {
        if (iXchangeApplication.isCharging) {
            if (iXchangeApplication.sharedPref.readValue("switch_high", false)
                    && percent >= iXchangeApplication.sharedPref.readValue("high_value", 100))
                notificationDialog(getString(R.string.battery_alert), getString(R.string.full_battery), notifIdBattery, true, true, false);

        } else if (iXchangeApplication.sharedPref.readValue("switch_low", false)
                && percent < iXchangeApplication.sharedPref.readValue("low_value", 20))
            notificationDialog(getString(R.string.battery_alert), getString(R.string.low_battery_message), notifIdBattery, true, true, false);

    }

    private boolean ringingFindPhone = false;


    private void updatePathLoss(int rssi, int outputPwr) {
        // Example: rssi -75 with output power 0 gives a path loss of 75.
        mPathLoss = outputPwr - rssi;

        sendAlert();
    }

    private boolean isRssiSupported = true;
    private boolean firstTime = true;

    private void notificationDialog(String title, String content, int notifId, boolean withLight,
                                    boolean withVibrate, boolean withSound) {
        // Posted to handler so the channel and notify calls run on the main thread. On Android O
        // and later, light and vibration come from the channel; creating a channel whose id
        // already exists keeps its first settings, so the first call's flags win.
        handler.post(new Runnable() {

            @Override
            public void run() {
                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                String CHANNEL_ID = "tutorialspoint_01";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                            "My Notifications",
                            NotificationManager.IMPORTANCE_HIGH);

                    channel.setDescription("Sample Channel description");
                    if (withLight) {
                        channel.enableLights(true);
                        channel.setLightColor(Color.RED);
                    }
                    if (withVibrate) {
                        channel.setVibrationPattern(new long[]{0, 100, 50, 50});
                        channel.enableVibration(true);
                    }

                    notificationManager.createNotificationChannel(channel);
                }
                // Sums the NotificationCompat default flags; light plus vibrate gives 4 + 2 = 6.
                // Each flag is a distinct bit, so adding them equals OR-ing them.
                int notificationType = 0;
                if (withLight) notificationType = notificationType + NotificationCompat.DEFAULT_LIGHTS;
                if (withVibrate) notificationType = notificationType + NotificationCompat.DEFAULT_VIBRATE;
                if (withSound) notificationType = notificationType + NotificationCompat.DEFAULT_SOUND;
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(MyTestService.this, CHANNEL_ID);
                mBuilder.setAutoCancel(true)
                        .setDefaults(notificationType)
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(content);
                if (withSound) {
                    // The alarm_beep raw resource is also played directly as a ringtone,
                    // separately from any notification sound.
                    Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/raw/" + "alarm_beep");
                    Ringtone mRingtone = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
                    mRingtone.play();
                }

                // Calling notify with an id that is already shown replaces that notification.
                notificationManager.notify(notifId, mBuilder.build());

            }

        });
    }

    /**
     * Has three branches. When enabled and path loss is above AlertDistance + BASELEVEL, it raises
     * the alert; when enabled and at or below, it clears it; when disabled, it clears it. With the
     * default distance of 20 the threshold is 60, so 75 alerts and 55 clears. The two flags make
     * each device command and notification happen once per transition.
     */
    private void sendAlert() {
        boolean enabled = iXchangeApplication.sharedPref.readValue("NeverMissAlert", false);
        int alertDistance = iXchangeApplication.sharedPref.readValue("AlertDistance", 20);

        if (enabled && alertDistance + BASELEVEL < mPathLoss) {
            if (isAlertSended == false) {
                isAlertSended = true;
                // Raising the alert lights the LED, sends the alert event and immediate alert
                // level 2, then shows the notification with light, vibration and sound.
                mGaiaManager.setLedState(true);
                mGaiaManager.setEventAlertCommand(true);
                mService.sendImmediateAlertLevel(2);

            }
            if (isNotificationSent == false) {
                notificationDialog(getString(R.string.never_forget_alert_title),
                        getString(R.string.never_forget_alert_message), notifIdNeverForget, true, true, true);
                isNotificationSent = true;
            }

        } else if (enabled && alertDistance + BASELEVEL >= mPathLoss) {
            if (isNotificationSent == true) {
                cancelNotification(notifIdNeverForget);
                isNotificationSent = false;
            }
            if (isAlertSended == true) {
                isAlertSended = false;
                // Clearing restores the LED to the state the user last chose rather than turning
                // it off.
                mGaiaManager.setLedState(iXchangeApplication.ledControlState);
                mGaiaManager.setEventAlertCommand(false);
                mService.sendImmediateAlertLevel(0);
            }

        } else {
            // With the alert disabled, anything left active is torn down, so switching it off
            // mid-alert also stops the device alarm.
            if (isAlertSended == true) {
                isAlertSended = false;
                mGaiaManager.setLedState(iXchangeApplication.ledControlState);
                mGaiaManager.setEventAlertCommand(false);
                mService.sendImmediateAlertLevel(0);
            }
            if (isNotificationSent == true) {
                cancelNotification(notifIdNeverForget);
                isNotificationSent = false;
            }
        }
    }

    NotificationManager notificationManager;

    private void cancelNotification(int notifId) {
        notificationManager.cancel(notifId);
    }

    /**
     * Plays the bell tone and vibrates the phone, creating new helpers on each run.
     */
    Runnable startFindPhoneNotification = new Runnable() {

        @Override
        public void run() {
            PlayToneUtil playTone = new PlayToneUtil(MyTestService.this);
            playTone.playTone(R.raw.bell);
            VibrateUtil vibrate = new VibrateUtil(MyTestService.this);
            vibrate.HightlightAndVibrateCellPhone();
        }

    };

    /**
     * Removes the find-phone notification and resets ringingFindPhone.
     */
    Runnable startCancelNotification = new Runnable() {

        @Override
        public void run() {
            cancelNotification(notifIdFindPhone);
            ringingFindPhone = false;

        }

    };
    boolean isNotificationSent = false;


    private void checkMediaPlayer() {
    }

    @Subscribe
    public void onEvent(NotificationEvent event) {
        // Handles requests from other parts of the app. Most branches check mGaiaManager because
        // it exists only after the GAIA service is bound. The charger status answer comes back
        // through handleMessageFromService as BatteryChargeStatus.
        if (event.getId() == NotificationEvent.NotificationID.RequestChargerStatus) {
            if (mGaiaManager != null)
                mGaiaManager.getGAIANotification(8);
        } else if (event.getId() == NotificationEvent.NotificationID.WarmReset) {
            if (mGaiaManager != null) mGaiaManager.resetDevice();
        } else if (event.getId() == NotificationEvent.NotificationID.NeverforgetChanged) {
            // A value of 0 means the alert was switched off. It is cleared as in the disabled
            // branch of sendAlert, without waiting for the next RSSI reading.
            if (event.getValue() == 0) {
                if (isAlertSended == true) {
                    isAlertSended = false;
                    mGaiaManager.setLedState(iXchangeApplication.ledControlState);
                    mGaiaManager.setEventAlertCommand(false);
                    mService.sendImmediateAlertLevel(0);
                }
                if (isNotificationSent == true) {
                    cancelNotification(notifIdNeverForget);
                    isNotificationSent = false;
                }
            }
        } else if (event.getId() == NotificationEvent.NotificationID.NotificationData) {
            if (mGaiaManager != null) {
                // The event object must be a NotificationAdapter; the cast throws otherwise.
                NotificationAdapter info = (NotificationAdapter) event.getObject();
                mGaiaManager.sendDataNotification(info);

            }
        } else if (event.getId() == NotificationEvent.NotificationID.GetFirmwareVersion) {
            if (mGaiaManager != null) mGaiaManager.getInformation(MainGaiaManager.Information.FIRMWARE_VERSION);
        }
    }

    @Subscribe
    public void onEvent(RemoteControlEvent event) {
        // Events that arrive before the remote manager exists are dropped.
        if (mRemoteGaiaManager != null)
            mRemoteGaiaManager.sendControlCommand(event.getControl());
    }

    /**
     * Sends the phone model, the Android release, the device address without colons and the device
     * name once. The flag is read first and written only in onResponse, so a network failure
     * leaves it false and the next connection retries. Example: 00:11:22:33:44:55 is sent as
     * 001122334455.
     */
    private void sendOnceSystemInfo() {
        boolean isSent = sharedPref.readValue("SystemInfomationSent", false);
        if (isSent) return;
        final String phoneModelName = android.os.Build.MODEL;
        final String phoneSystemVersion = "Android " + android.os.Build.VERSION.RELEASE;

        NetworkService.getInstance()
                .getJSONApi()
                .sendSystemInfo(deviceAddress.replaceAll(":", ""), blueDeviceName, phoneModelName, phoneSystemVersion)
                .enqueue(new retrofit2.Callback<Status>() {
                    @Override
                    public void onResponse(Call<Status> call, Response<Status> response) {
                        sharedPref.writeValue("SystemInfomationSent", true);
                    }

                    @Override
                    public void onFailure(Call<Status> call, Throwable t) {
                        Log.e("reali", "sendOnceSystemInfo Failure");
                        t.printStackTrace();
                    }
                });

    }

    /**
     * Receives the bound service's messages on the looper of the thread that created it in init,
     * and passes each one to handleMessageFromService.
     */
    private class ActivityHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            handleMessageFromService(msg);
        }
    }
}
