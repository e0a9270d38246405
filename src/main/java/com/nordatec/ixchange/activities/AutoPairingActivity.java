/*
 * Finds a Bluetooth device whose address contains the MAC fragment and hands it over to the rest
 * of the app, either by reconnecting a bonded one or by discovering and bonding a new one.
 * init_ble makes the choice. It checks the adapter, asks to enable Bluetooth when needed, and then
 * either connects a bonded device that is already connected or shows lists of bonded devices or
 * product models, each of which ends in connect or startScan. startScan may first load the chosen
 * model's picture, then starts discovery. discoveryReceiver filters what is found, bonding new
 * devices or connecting bonded ones, and bondReceiver connects once a bond completes. connect
 * saves the device in shared preferences, starts MyTestService and opens TestMainActivity; if
 * discovery ends with no match, ManualPairingActivity opens two seconds later.
 */
package com.nordatec.ixchange.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.api.ProductFeatures;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.services.MyTestService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Also acts as the swipe-to-refresh listener, so pulling down the screen restarts discovery
 * through onRefresh.
 */
public class AutoPairingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Matched with contains, not as a prefix, both for discovered devices and for bonded ones, so
     * any address holding this text anywhere qualifies.
     */
    private final String MAC = "E4:4C:C7:7";
    /**
     * Request codes used to match results to their requests; onRequestPermissionsResult checks
     * only REQUEST_LOC_PERM and onActivityResult only REQUEST_BLUETOOTH.
     */
    private final int REQUEST_NOTIF_PERM = 35636;
    private final int REQUEST_BLUETOOTH = 34534;
    private final int REQUEST_LOC_PERM = 33757;
    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.tv_pairing_status)
    TextView status;
    @BindView(R.id.gif_searching)
    View gif_searching;
    @BindView(R.id.gif_pairing_device)
    ImageView gif_pairing_device;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by startScanning and cleared by stopScan or the discovery-finished branch; clearing it
     * before cancelDiscovery makes the DISCOVERY_FINISHED broadcast caused by that cancel a no-op.
     */
    private boolean isScanning = false;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Snapshot of bonded devices whose address holds MAC, taken in init_ble; existInPairedList
     * reads it, so it must be set before a discovered device reaches that check.
     */
    private Set<BluetoothDevice> pairedDevices;
    /**
     * Every device that passed the discovery filter, kept for the activity's life so each address
     * is acted on at most once; it is not cleared on refresh, so devices seen earlier are not
     * reconsidered.
     */
    private List<BluetoothDevice> devices;
    /**
     * Created on the main thread in onCreate; it runs the delayed startManualPairing, which
     * onRefresh and onDestroy remove.
     */
    private Handler handler;
    /**
     * Product model picked in a dialog; empty accepts any device name, otherwise a found name must
     * contain it.
     */
    private String stringModel = "";
    /**
     * Taken from the "from" extra, so it is null when the extra is absent; null selects the path
     * that looks at bonded devices first, any other value goes straight to the model list.
     */
    private String stringFrom = "";
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // String concatenation prints a null name as "null", so this log line does not
                // throw before the name check below.
                Log.e("reali", "discover " + device.getName() + " " + device.getAddress());

                // Only new addresses containing the MAC fragment are considered, and names
                // containing "-ble" are skipped. A device whose name is not known yet is skipped
                // without being remembered, so a later report with its name is considered. A
                // device is added to devices before the model test, so a non-matching model is
                // also remembered and ignored when discovery reports it again.
                if (!isAlreadyInList(device.getAddress()) && device.getAddress().contains(MAC) && device.getName() != null && !device.getName().contains("-ble")) {
                    devices.add(device);

                    // Example: with stringModel "X10", a device named "iXchange X10 Pro" passes
                    // and "iXchange Y2" is skipped; with stringModel empty, any name passes.
                    boolean isConditionOk = (stringModel.isEmpty() || device.getName().contains(stringModel));

                    if (isConditionOk) {
                        // A device missing from the bonded snapshot is bonded. A bonded one is
                        // connected only while some headset-profile connection exists; otherwise
                        // nothing happens and discovery goes on.
                        if (!existInPairedList(device)) {
                            status.setText(getString(R.string.pairing));
                            status.setVisibility(View.VISIBLE);
                            gif_searching.setVisibility(View.GONE);
                            // Discovery is stopped before bonding, and since stopScan clears
                            // isScanning first, the resulting finished broadcast does not open
                            // manual pairing.
                            stopScan();
                            // The bonding result arrives through bondReceiver as
                            // ACTION_BOND_STATE_CHANGED, which connects on BOND_BONDED.
                            device.createBond();
                        } else {
                            // Checks for any headset connection on the adapter, not for a
                            // connection to this particular device.
                            if (isBluetoothHeadsetConnected()) {
                                status.setText(getString(R.string.connecting));
                                status.setVisibility(View.VISIBLE);
                                gif_searching.setVisibility(View.GONE);
                                connect(device);
                            }
                        }
                    }
                }
                // When discovery is finished, fall back to manual pairing
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Only a discovery still marked as running leads to manual pairing; finishes
                // caused by stopScan arrive with the flag already cleared.
                if (isScanning) {
                    isScanning = false;
                    status.setVisibility(View.VISIBLE);
                    gif_searching.setVisibility(View.GONE);
                    // Posted on handler rather than run at once, so a refresh or onDestroy can
                    // remove it during the two-second wait.
                    handler.postDelayed(startManualPairing, 2000);
                }
            }
        }
    };
    /**
     * Kept in a field so the same instance that is posted can later be removed with
     * removeCallbacks.
     */
    Runnable startManualPairing = new Runnable() {
        @Override
        public void run() {
            startManualPairing();
        }
    };
    /**
     * Registered for bond changes of any device, not only ones this activity bonded; the
     * BOND_BONDING state falls through both branches and is ignored.
     */
    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    status.setText(getString(R.string.connecting));
                    status.setVisibility(View.VISIBLE);
                    gif_searching.setVisibility(View.GONE);
                    connect(device);
                } else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    status.setText(getString(R.string.pairing_failed));
                    status.setVisibility(View.VISIBLE);
                    gif_searching.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Loads the product picture into gif_pairing_device and starts scanning only when the load
     * ends, whether it succeeds or fails, so discovery begins after the image is handled; a null
     * URL returns without starting a scan.
     */
    private void refreshProductIcon(String imageURL) {
        if (imageURL == null)
            return;

        RequestListener<Drawable> listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                startScanning();
                // Returning false lets Glide carry on with its normal handling, so the target
                // still gets the error or the image.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                startScanning();
                return false;
            }
        };
        Glide.with(AutoPairingActivity.this)
                .load(imageURL)
                .listener(listener)
                .into(gif_pairing_device);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pairing);
        ButterKnife.bind(this);

        // getStringExtra returns null when the intent lacks "from", replacing the empty-string
        // initial value.
        stringFrom = getIntent().getStringExtra("from");
        setSupportActionBar(findViewById(R.id.toolbar));
        // Created before the receivers are registered, because discoveryReceiver adds to and
        // searches this list.
        devices = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(this);

        tvToolbarTitle.setText(R.string.autopair_title);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Both receivers are registered before init_ble, since init_ble can start discovery
        // straight away and its results must not be missed.
        registerReceiver(discoveryReceiver, filter);

        IntentFilter bondFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bondReceiver, bondFilter);

        // Created before init_ble because the discovery-finished branch posts to it.
        handler = new Handler();
        init_ble();
        askForNotfc();

    }

    /**
     * With a model chosen and a picture known for it, scanning waits for refreshProductIcon; with
     * no model, an unknown model or no picture, it starts at once.
     */
    private void startScan() {
        Log.d("AutoPairing", "startScan()");
        if (!stringModel.isEmpty()) {
            ProductFeatures findProduct = iXchangeApplication.findProduct(stringModel);
            if (findProduct != null && findProduct.getPic2() != null) {
                refreshProductIcon(findProduct.getPic2());
            } else {
                startScanning();
            }
        } else {
            startScanning();
        }
    }

    /**
     * Without coarse location it requests the permissions and returns; onRequestPermissionsResult
     * then re-runs init_ble, which leads back here once granted.
     */
    private void startScanning() {
        Log.d("AutoPairing", "startScanning()");
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SYSTEM_ALERT_WINDOW},
                    REQUEST_LOC_PERM);
            return;
        }

        // An ongoing discovery is cancelled so the following startDiscovery begins a fresh pass.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        isScanning = true;
        mBluetoothAdapter.startDiscovery();
        // The status text is hidden and the searching animation shown until a device is acted on
        // or discovery ends.
        status.setText("");
        status.setVisibility(View.GONE);
        gif_searching.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels only a discovery this activity marked as running, and clears the flag first so the
     * finished broadcast that follows is ignored.
     */
    private void stopScan() {
        Log.d("AutoPairing", "stopScan()");
        if (isScanning) {
            isScanning = false;
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Saves the device as the current one, starts MyTestService and replaces this screen with
     * TestMainActivity; any running scan is stopped first.
     */
    private void connect(BluetoothDevice device) {
        Log.d("AutoPairing", "connect()");
        stopScan();
        SharedPreferences prefs = getSharedPreferences("GaiaControlPreferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String deviceName = device.getName();
        // Strips a "-ble" suffix in any letter case; example: "Headset-BLE" is 11 characters, and
        // removing the last 4 leaves "Headset".
        if (deviceName.toLowerCase().endsWith("-ble")) {
            deviceName = device.getName().substring(0, device.getName().length() - 4);
        }
        editor.putInt("Transport type", 1);
        editor.putString("CurrentDeviceName", deviceName);
        editor.putString("Device Bluetooth address", device.getAddress());
        // apply writes to disk in the background, but the new values are visible at once to
        // readers of the same preferences in this process.
        editor.apply();

        Intent service = new Intent(this, MyTestService.class);
        // From Android O on, a service started this way must be started in the foreground, so
        // startForegroundService is used there.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            startService(service);
        } else {
            startForegroundService(service);
        }

        startActivity(new Intent(AutoPairingActivity.this, TestMainActivity.class));
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        // Finishing removes this activity from the back stack, so Back from TestMainActivity does
        // not return to pairing.
        finish();

    }

    /**
     * Filters the adapter's bonded devices by the MAC fragment; returns an empty set when none
     * match, and needs mBluetoothAdapter to be non-null.
     */
    private Set<BluetoothDevice> getiXchangeBondedDevice() {
        Log.d("AutoPairing", "connect()");
        List<BluetoothDevice> pairedDevices = new ArrayList<>();
        for (BluetoothDevice device : mBluetoothAdapter.getBondedDevices()) {
            if (device.getAddress().contains(MAC)) {
                pairedDevices.add(device);
            }
        }
        return new HashSet<>(pairedDevices);
    }

    /**
     * Only on Android 13 and later, and only when notifications are off, is the notification
     * permission requested; its result is not acted on.
     */
    private void askForNotfc() {
        Log.d("AutoPairing", "askForNotfc()");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(AutoPairingActivity.this).areNotificationsEnabled()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIF_PERM);
            }
        }
    }

    /**
     * Entry point of the pairing flow, called from onCreate, after Bluetooth has been enabled and
     * after location has been granted, so each call re-runs the whole decision, dialogs included.
     */
    private void init_ble() {
        Log.d("AutoPairing", "init_ble()");
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // Device does not support Bluetooth
            new AlertDialog.Builder(this).setTitle(R.string.autopair_bt_title).setMessage(R.string.autopair_bt_content).
                    setPositiveButton(getString(R.string.autopair_bt_exit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ends the whole process, since nothing on this screen works without
                            // an adapter.
                            System.exit(0);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The answer arrives in onActivityResult, which calls init_ble again when Bluetooth
            // was turned on.
            startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH);
        } else {

            // Null "from" looks at bonded devices first; otherwise the bonded snapshot is
            // refreshed and the model list is shown directly.
            if (stringFrom == null) {
                pairedDevices = getiXchangeBondedDevice();

                if (pairedDevices.size() > 0) {
                    BluetoothDevice[] devicesArray = new BluetoothDevice[pairedDevices.size()];
                    pairedDevices.toArray(devicesArray);
                    // Last saved device address and name, with "" and "iXchange" as defaults when
                    // nothing has been stored.
                    String crDeviceMac = iXchangeApplication.sharedPref.readValue("Device Bluetooth address", "");
                    String crDeviceName = iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange");
                    // Stays null unless a connected bonded device is found
                    BluetoothDevice currentConnectedBluetoothDevice = null;
                    for (BluetoothDevice bluetoothDevice : devicesArray) {
                        boolean isConnected = false;
                        Method m = null;
                        try {
                            // isConnected is looked up by reflection; any failure is only logged
                            // and leaves isConnected false, so that device counts as not
                            // connected.
                            m = BluetoothDevice.class.getDeclaredMethod("isConnected");
                            m.setAccessible(true);
                            isConnected = (Boolean) m.invoke(bluetoothDevice);
                            if (isConnected) {
                                Log.i("BLUETOOTH", "connected:" + bluetoothDevice.getName());
                            }
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Stops at the first connected device that passes either test; matches
                        // treats the stored name and address as regular expressions, not plain
                        // text.
                        if ((bluetoothDevice.getName().matches(crDeviceName) && bluetoothDevice.getAddress().matches(crDeviceMac) && isConnected)
                                || (bluetoothDevice.getAddress().contains(MAC) && isConnected)) {
                            currentConnectedBluetoothDevice = bluetoothDevice;
                            break;
                        }
                    }

                    // A direct connect needs both a connected bonded device and an active
                    // headset-profile connection; otherwise the user is asked.
                    if (isBluetoothHeadsetConnected() && currentConnectedBluetoothDevice != null) {
                        connect(currentConnectedBluetoothDevice);
                    } else {

                        // One-element array so the anonymous listeners can update the choice;
                        // starting at 0 preselects the first bonded device, so OK always has a
                        // valid index.
                        final int[] selected = {0};
                        int deviceSizes = pairedDevices.size();
                        CharSequence[] devicesChar = new CharSequence[deviceSizes];
                        for (int z = 0; z < pairedDevices.size(); z++) {
                            // The list is rebuilt from toArray on each pass; an unchanged HashSet
                            // iterates in the same order, so index z here matches the index used
                            // by the OK button.
                            devicesChar[z] = ((BluetoothDevice) pairedDevices.toArray()[z]).getName();
                        }

                        Log.d("AutoPairing", "p1()");
                        // A model chosen earlier, such as before a location-permission round trip
                        // re-ran init_ble, skips the dialog and scans right away.
                        if (!stringModel.isEmpty()) {
                            startScan();
                        } else {
                            new AlertDialog.Builder(this).setTitle(R.string.autopair_headset_on_title_select).setCancelable(false).
                                    setSingleChoiceItems(devicesChar, selected[0], new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            selected[0] = i;
                                        }
                                    }).setNegativeButton(R.string.autopair_headset_newdevice, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) { // new headset
                                    // With no known products the new-device path scans for any
                                    // name; otherwise the user first picks a model.
                                    if (iXchangeApplication.products.size() == 0) {
                                        startScan();
                                    } else {
                                        // Starting at -1 preselects nothing, so OK with no choice
                                        // keeps the current stringModel and scans for any matching
                                        // device.
                                        final int[] selected = {-1};
                                        int size = iXchangeApplication.products.size();
                                        CharSequence[] devicesChar = new CharSequence[size];
                                        for (int z = 0; z < size; z++) {
                                            devicesChar[z] = ((ProductFeatures) iXchangeApplication.products.toArray()[z]).getProduct_model();
                                        }

                                        Log.d("AutoPairing", "p2()");
                                        new AlertDialog.Builder(AutoPairingActivity.this).setTitle(R.string.autopair_headset_on_title_select).setCancelable(false).
                                                setSingleChoiceItems(devicesChar, selected[0], new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        selected[0] = i;
                                                    }
                                                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (selected[0] >= 0) {
                                                    stringModel = ((ProductFeatures) iXchangeApplication.products.toArray()[selected[0]]).getProduct_model();
                                                }
                                                startScan();
                                            }
                                        }).create().show();

                                    }
                                }
                            }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Connects the chosen bonded device directly, without
                                    // discovery or a check that it is in range.
                                    connect((BluetoothDevice) pairedDevices.toArray()[selected[0]]);
                                }
                            }).create().show();
                        }
                    }
                } else {

                    // No bonded device matched the MAC fragment: the user picks a model if
                    // products are known, otherwise scanning starts with any name accepted.
                    if (iXchangeApplication.products != null && iXchangeApplication.products.size() != 0) {
                        final int[] selected = {-1};
                        int size = iXchangeApplication.products.size();
                        CharSequence[] devicesChar = new CharSequence[size];
                        for (int z = 0; z < size; z++) {
                            devicesChar[z] = ((ProductFeatures) iXchangeApplication.products.toArray()[z]).getProduct_model();
                        }

                        Log.d("AutoPairing", "p3()");

                        if (!stringModel.isEmpty()) {
                            startScan();
                        } else {
                            new AlertDialog.Builder(AutoPairingActivity.this).setTitle(R.string.autopair_headset_on_title_select).setCancelable(false).
                                    setSingleChoiceItems(devicesChar, selected[0], new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            selected[0] = i;
                                        }
                                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (selected[0] >= 0) {
                                        stringModel = ((ProductFeatures) iXchangeApplication.products.toArray()[selected[0]]).getProduct_model();
                                    }
                                    startScan();
                                }
                            }).create().show();
                        }

                    } else {
                        startScan();
                    }
                }

            } else {

                // The snapshot is taken here too, because discovered devices are later checked
                // against it; this path shows the model dialog even if a model was chosen before.
                pairedDevices = getiXchangeBondedDevice();
                if (iXchangeApplication.products.size() == 0) {
                    startScan();
                } else {
                    final int[] selected = {-1};
                    int size = iXchangeApplication.products.size();
                    CharSequence[] devicesChar = new CharSequence[size];
                    for (int z = 0; z < size; z++) {
                        devicesChar[z] = ((ProductFeatures) iXchangeApplication.products.toArray()[z]).getProduct_model();
                    }

                    Log.d("AutoPairing", "p4()");

                    new AlertDialog.Builder(AutoPairingActivity.this).setTitle(R.string.autopair_headset_on_title_select).setCancelable(false).
                            setSingleChoiceItems(devicesChar, selected[0], new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    selected[0] = i;
                                }
                            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (selected[0] >= 0) {
                                stringModel = ((ProductFeatures) iXchangeApplication.products.toArray()[selected[0]]).getProduct_model();
                            }

                            startScan();
                        }
                    }).create().show();

                }
            }
        }
    }

    /**
     * Reads the default adapter on its own, so it works without an instance; true only when an
     * adapter exists, is enabled and reports the HEADSET profile as connected.
     */
    public static boolean isBluetoothHeadsetConnected() {
        Log.d("AutoPairing", "isBluetoothHeadsetConnected()");
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()
                && mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * Compares by address against the snapshot from init_ble; an empty snapshot returns false, so
     * every found device is treated as new.
     */
    public boolean existInPairedList(BluetoothDevice d) {
        Log.d("AutoPairing", "existInPairedList()");
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice dv : pairedDevices) {
                if (dv.getAddress().equals(d.getAddress())) return true;
            }
        }
        return false;
    }

    /**
     * A missing setting is logged and counts as location off; any mode other than
     * LOCATION_MODE_OFF counts as on.
     */
    public static boolean isLocationEnabled(Context context) {
        Log.d("AutoPairing", "isLocationEnabled()");
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Linear search by address over the devices seen during discovery.
     */
    private boolean isAlreadyInList(String address) {
        for (BluetoothDevice dv : devices) {
            if (dv.getAddress().equals(address)) return true;
        }
        return false;
    }

    /**
     * Drops a pending switch to manual pairing and unregisters the two receivers registered in
     * onCreate. Each may be unregistered only once.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(startManualPairing);
        unregisterReceiver(discoveryReceiver);
        unregisterReceiver(bondReceiver);
    }

    /**
     * Only the location request is handled. grantResults[0] is coarse location, the first
     * permission requested. The notification request made while it was pending was dropped, so it
     * is made again now.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("AutoPairing", "onRequestPermissionsResult()");
        if (requestCode == REQUEST_LOC_PERM) {
            askForNotfc();
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-running init_ble keeps stringModel, so on the bonded and no-bonded paths a
                // model already picked skips its dialog and scanning resumes.
                init_ble();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // When a rationale should be shown, a dialog explains and its button requests
                    // again through startScanning; otherwise the user is sent towards the app
                    // settings screen.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        askLocationPermission();
                    } else {
                        showPermissionRequiredDialog();
                    }
                } else {
                    askLocationPermission();
                }
            }
        }
    }


    /**
     * Non-cancellable single-button dialog; its button calls startScanning, which checks the
     * permission again and asks for it if still missing.
     */
    private void askLocationPermission() {
        Log.d("AutoPairing", "askLocationPermission()");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.location_on_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.allow), (dialog, id) -> {
                    startScanning();
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showPermissionRequiredDialog() {

        AlertDialog.Builder build = new AlertDialog.Builder(this);
        // A null parent is passed because the layout becomes the dialog's content view through
        // setView.
        View dailog_layout = getLayoutInflater().inflate(R.layout.dailog_layout_single_button, null);
        TextView tv_dailog_title = dailog_layout.findViewById(R.id.tv_title_dailog);
        tv_dailog_title.setText(getString(R.string.alert_permissions_title));
        TextView tv_dailog_body = dailog_layout.findViewById(R.id.tv_body_dailog);
        tv_dailog_body.setText(getString(R.string.grant_permissions_location));
        Button btn_ok = dailog_layout.findViewById(R.id.btn_ok_dailog);
        btn_ok.setText(getString(R.string.grant_permission));
        build.setView(dailog_layout);
        AlertDialog dailog = build.create();
        // A transparent window background lets the custom layout's own background and shape show.
        dailog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dailog.show();
        // The button opens this app's details page in system settings; the dialog is not
        // dismissed, and the permission is checked again only on a later scan attempt.
        btn_ok.setOnClickListener(view -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });

    }

    /**
     * Finishing hands the flow to ManualPairingActivity and keeps this screen off the back stack.
     */
    private void startManualPairing() {
        Log.d("AutoPairing", "startManualPairing()");
        startActivity(new Intent(AutoPairingActivity.this, ManualPairingActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("AutoPairing", "onActivityResult()");
        // Only the Bluetooth enable request is handled: OK re-runs init_ble, which now finds the
        // adapter enabled, and any other result shows a message whose OK closes this screen.
        if (requestCode == REQUEST_BLUETOOTH) {
            if (resultCode == RESULT_OK) {
                init_ble();
            } else {
                showAlertOkAndFinish(getString(R.string.ble_on_message), AutoPairingActivity.this);

            }
        }
    }

    /**
     * The message is used as the title and the button only dismisses the dialog.
     */
    public void showAlertOk(String message, Context context) {
        Log.d("AutoPairing", "showAlertOk()");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message)
                .setCancelable(false)
                .setPositiveButton("Ok", null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same dialog as showAlertOk, but its OK button also finishes the activity.
     */
    public void showAlertOkAndFinish(String message, Context context) {
        Log.d("AutoPairing", "showAlertOkAndFinish()");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onRefresh() {
        Log.d("AutoPairing", "onRefresh()");
        // A refresh restarts discovery, also after it has finished, and cancels any pending switch
        // to manual pairing.
        stopScan();
        startScan();
        // The spinner is cleared at once because discovery progress is shown by gif_searching, not
        // by the refresh indicator.
        swipeRefreshLayout.setRefreshing(false);
        try {
            handler.removeCallbacks(startManualPairing);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
