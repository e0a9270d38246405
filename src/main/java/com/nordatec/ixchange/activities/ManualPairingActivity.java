/*
 * Lets the user choose a Bluetooth device whose address contains the MAC fragment, either from a
 * live discovery scan or from the already bonded set, then bonds it if needed and hands it to the
 * next screen. onCreate registers two receivers and calls init_ble, which checks for an adapter
 * and starts startScan; discoveryReceiver fills devices, and the two tab handlers rebuild the
 * single ListView from devices or pairedDevices. isSearchSelected is shared by the tabs, the row
 * click handler and the receiver, and it decides which list a tapped position indexes into. The
 * add button runs decideForPairing: an unbonded device goes through createBond and reaches connect
 * via bondReceiver, while a bonded one goes to connect directly, which stores the device in
 * preferences, starts MyTestService and opens TestMainActivity.
 */
package com.nordatec.ixchange.activities;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.services.MyTestService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ManualPairingActivity
        extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.viewflipper_pair_device)
    ViewFlipper viewFlipper;
    @BindView(R.id.tv_pair_device_alert)
    TextView tvAlert;
    @BindView(R.id.tv_pair_paired)
    TextView tvPair;
    @BindView(R.id.tv_pair_search)
    TextView tvSearch;
    @BindView(R.id.btn_add_new_device)
    Button btnAddModel;

    @BindView(R.id.list_paired_devices)
    ListView listView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Devices found by discovery while this activity lives; entries are unique by address and come
     * only through discoveryReceiver's filters, and the list is never cleared, so rescans only add
     * to it.
     */
    private List<BluetoothDevice> devices;
    /**
     * Rebuilt from the bonded set on each getPairedDevices call and null before the first one; the
     * row click reads it only while the paired tab is shown, which setPaired fills first.
     */
    private List<BluetoothDevice> pairedDevices;
    /**
     * Row labels in the form name, newline, address, built in the same order as the list they came
     * from, so a clicked position maps straight back to a device.
     */
    private List<String> deviceMac;

    private ArrayAdapter searchArrayAdapter;
    private ArrayAdapter pairedArrayAdapter;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Matched with String.contains against the whole address, so it can match anywhere in the
     * address, not only at its start.
     */
    private final String MAC = "E4:4C:C7:7";

    private BluetoothDevice selectedDevice;

    /**
     * Request codes that tell results apart; REQUEST_LOC_PERM is handled in
     * onRequestPermissionsResult and REQUEST_BLUETOOTH in onActivityResult.
     */
    private final int REQUEST_NOTIF_PERM = 35636;
    private final int REQUEST_BLUETOOTH = 34534;
    private final int REQUEST_LOC_PERM = 33757;

    /**
     * True while the discovery tab is shown; it selects the source list for a tapped row and
     * whether discoveryReceiver redraws the list.
     */
    private boolean isSearchSelected;

    /**
     * Shows the discovery tab. The add button is hidden until a row of the new list is tapped,
     * although selectedDevice keeps its earlier value.
     */
    @OnClick(R.id.tv_pair_search)
    void setSearch(TextView view) {
        isSearchSelected = true;
        tvSearch.setTextColor(getResources().getColor(R.color.themeYellow));
        tvPair.setTextColor(getResources().getColor(R.color.white));
        btnAddModel.setVisibility(Button.GONE);
        updateDataInSearchAdapter();
    }

    /**
     * Shows the paired tab, rereading the bonded set each time, and stops any refresh spinner left
     * from a pull.
     */
    @OnClick(R.id.tv_pair_paired)
    void setPaired(){
        isSearchSelected = false;
        tvSearch.setTextColor(getResources().getColor(R.color.white));
        tvPair.setTextColor(getResources().getColor(R.color.themeYellow));
        btnAddModel.setVisibility(Button.GONE);
        updateDataInPairAdapter();
        swipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Acts on the device chosen by the row click; decideForPairing does nothing while nothing is
     * selected.
     */
    @OnClick(R.id.btn_add_new_device)
    void setBtnAddModel() {
        swipeRefreshLayout.setRefreshing(false);
        decideForPairing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pair_device);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Created before the receivers are registered and before the first scan, because
        // discoveryReceiver adds to it as soon as results arrive.
        devices = new ArrayList<>();
        btnAddModel.setVisibility(Button.GONE);

        isSearchSelected = true;

        swipeRefreshLayout.setOnRefreshListener(this);
        // The position indexes the list behind the tab shown now, so the order of deviceMac must
        // match devices or pairedDevices.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {


                view.setBackgroundColor(getResources().getColor(R.color.themeYellow));

                if (isSearchSelected) {
                    selectedDevice = devices.get(position);
                } else {
                    selectedDevice = pairedDevices.get(position);
                }
                btnAddModel.setVisibility(Button.VISIBLE);
            }
        });

        // Registered before init_ble starts the first scan so that its results are caught;
        // onDestroy unregisters both receivers.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        IntentFilter bondFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        this.registerReceiver(bondReceiver, bondFilter);

        init_ble();
        askForNotfc();
    }


    /**
     * Replaces the adapter on each call, including once for every new device found while this tab
     * is shown. Flipper child 0 holds the list and child 1 the alert text shown when nothing has
     * been found.
     */
    private void updateDataInSearchAdapter() {
        Log.d("Pairing", "updateDataInSearchAdapter()");

        if (!devices.isEmpty()) {
            deviceMac = new ArrayList<>();

            for (BluetoothDevice device : devices) deviceMac.add(device.getName() + "\n" + device.getAddress());
            searchArrayAdapter = new ArrayAdapter(this, R.layout.device_list_item, deviceMac);
            listView.setAdapter(searchArrayAdapter);
            viewFlipper.setDisplayedChild(0);

        } else {
            viewFlipper.setDisplayedChild(1);
            tvAlert.setText(R.string.no_device_discovered);
        }
    }

    /**
     * Same pattern as the search list, but it first refreshes pairedDevices from the adapter's
     * bonded set.
     */
    private void updateDataInPairAdapter() {
        Log.d("Pairing", "updateDataInPairAdapter()");
        getPairedDevices();

        if (!pairedDevices.isEmpty()) {
            deviceMac = new ArrayList<>();

            for (BluetoothDevice device : pairedDevices) deviceMac.add(device.getName() + "\n" + device.getAddress());
            pairedArrayAdapter = new ArrayAdapter(this, R.layout.device_list_item, deviceMac);
            listView.setAdapter(pairedArrayAdapter);
            viewFlipper.setDisplayedChild(0);

        } else {
            viewFlipper.setDisplayedChild(1);
            tvAlert.setText(R.string.no_paired_device);
        }
    }

    /**
     * Keeps only bonded devices whose address contains MAC; an empty bonded set leaves an empty
     * list.
     */
    private void getPairedDevices() {
        Log.d("Pairing", "getPairedDevices()");
        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();

        pairedDevices = new ArrayList<>();

        if (bondedDevices.size() > 0) {
            for (BluetoothDevice device : bondedDevices) {
                Log.e("reali","paired device "+device.getName()+" "+device.getAddress());
                if (device.getAddress().contains(MAC)) {
                    pairedDevices.add(device);
                }
            }
        }
    }
    /**
     * If Bluetooth is off, the enable request returns through onActivityResult, which runs
     * init_ble again. Without coarse location permission it asks for permissions and starts no
     * discovery, so a scan then needs a later startScan call, such as a pull to refresh.
     */
    private void startScan() {
        Log.d("Pairing", "startScan()");

        Log.e("reali","scan");

        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SYSTEM_ALERT_WINDOW},
                    REQUEST_LOC_PERM);
        } else {
            // A running discovery is cancelled first so that startDiscovery begins a new pass.
            if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
        }
    }

    /**
     * POST_NOTIFICATIONS is requested only on API 33 and above, and only when notifications are
     * currently disabled.
     */
    private void askForNotfc() {
        Log.d("Pairing", "askForNotfc()");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        REQUEST_NOTIF_PERM);
            }
        }
    }

    /**
     * With no adapter on the device, the dialog's button ends the whole process; otherwise
     * scanning starts at once.
     */
    private void init_ble() {
        Log.d("Pairing", "init_ble()");
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.autopair_bt_title)
                    .setMessage(R.string.autopair_bt_content)
                    .setPositiveButton(getString(R.string.autopair_bt_exit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            System.exit(0);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            startScan();
        }
    }

    /**
     * Reads the secure LOCATION_MODE setting; any mode other than off counts as enabled.
     */
    public static boolean isLocationEnabled(Context context) {
        Log.d("Pairing", "isLocationEnabled()");
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            // A missing setting is also treated as off.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Linear search by exact address string, used to keep devices free of duplicates.
     */
    private boolean isAlreadyInList(String address) {
        Log.d("Pairing", "isAlreadyInList()");
        boolean res = false;
        for (BluetoothDevice d : devices) {
            if (d.getAddress().equals(address)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * Unregisters the two receivers registered in onCreate, so later broadcasts no longer reach
     * this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(discoveryReceiver);
        this.unregisterReceiver(bondReceiver);
    }

    /**
     * Only the first result, coarse location in startScan's request, decides whether the scan
     * permission alert is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.d("Pairing", "onRequestPermissionsResult()");
        switch (requestCode) {
            case REQUEST_LOC_PERM: {
                // The notification request made while this one was pending was dropped, so it is
                // made again now.
                askForNotfc();
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    showAlertOk(getString(R.string.ble_scan_permission), this);
                }
                return;
            }
        }
    }

    /**
     * When the user agrees to turn Bluetooth on, init_ble runs again and so calls startScan; a
     * refusal only shows an alert and no scan starts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Pairing", "onActivityResult()");
        if (requestCode == REQUEST_BLUETOOTH) {
            if (resultCode == RESULT_OK) {
                init_ble();
            } else {
                showAlertOk(getString(R.string.ble_on_message), this);
            }
            Log.e("reali", "res " + resultCode);
        }
    }

    /**
     * Shows a dialog with only a title, whose Ok button just dismisses it.
     */
    public void showAlertOk(String title, final Context c) {
        Log.d("Pairing", "showAlertOk()");
        // Create dialog builder
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle(title).setPositiveButton("Ok", null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Adds a found device only if its address is new and contains MAC, and its name is null or
     * does not contain "-ble"; the list is redrawn only while the search tab is shown. Discovery
     * finishing changes nothing.
     */
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {

        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                Log.e("reali", "discover " + device.getName() + " " + device.getAddress());
                if (!isAlreadyInList(device.getAddress())) {
                    if (device.getAddress().contains(MAC)) {
                        if (device.getName() == null || !device.getName().contains("-ble")) {
                            devices.add(device);
                            if (isSearchSelected) { updateDataInSearchAdapter(); }
                        }
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {

            }
        }
    };

    private final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the selected device finishing its bonding opens the next screen. Falling
                // back to BOND_NONE does nothing.
                if (device.getBondState() == BluetoothDevice.BOND_BONDED && selectedDevice != null
                        && device.getAddress().equals(selectedDevice.getAddress())) {
                    connect(device);
                } else if (device.getBondState() == BluetoothDevice.BOND_NONE) {

                } else {
                }
            }

        }
    };

    @Override
    public void onRefresh() {
        Log.d("Pairing", "onRefresh()");
        startScan();
        // The spinner is cleared at once; discovery keeps running and results arrive through
        // discoveryReceiver.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Stops discovery, saves the device for later screens, starts MyTestService, opens
     * TestMainActivity and finishes so this screen leaves the back stack.
     */
    private void connect(BluetoothDevice device) {
        Log.d("Pairing", "connect()");
        mBluetoothAdapter.cancelDiscovery();

        SharedPreferences sharedPrefs = getSharedPreferences("GaiaControlPreferences", MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedPrefs.edit();

        String deviceName = device.getName();

        // The check ignores case but removes exactly four characters, so a name such as "Unit-BLE"
        // is stored as "Unit".
        if (deviceName != null && deviceName.toLowerCase().endsWith("-ble")) {
            deviceName = device.getName().substring(0, device.getName().length() - 4);
        }

        // Written with apply, which stores asynchronously; the transport value 1 is stored as it
        // stands.
        prefEditor.putInt("Transport type", 1);
        prefEditor.putString("CurrentDeviceName", deviceName);
        prefEditor.putString("Device Bluetooth address", device.getAddress());
        prefEditor.apply();

        Intent service = new Intent(this, MyTestService.class);
        // From API 26 (O) onward a service started in the background must be started with
        // startForegroundService.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            startService(service);
        } else {
            startForegroundService(service);
        }

        Intent intent = new Intent(this, TestMainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);

        finish();
    }

    /**
     * A device in the BOND_BONDING state, or no selection at all, leads to no action.
     */
    private void decideForPairing() {
        Log.d("Pairing", "decideForPairing()");
        if (selectedDevice != null) {
            if (selectedDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                initDevicePairing();
            } else if (selectedDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                connect(selectedDevice);
            }
        }
    }

    private void initDevicePairing() {
        Log.d("Pairing", "initDevicePairing()");
        if (selectedDevice != null) {
            // Bonding is asynchronous; success reaches bondReceiver, which calls connect.
            selectedDevice.createBond();
            Toast.makeText(this, "Connecting ...", Toast.LENGTH_SHORT).show();
        }
    }
}
