/*
 * Lets the user check a server for a newer app build or newer device firmware, download the chosen
 * file into the app's cache directory, and then either hand the APK to the system installer or
 * send the firmware to the connected device through mService. The two switches and the two text
 * links start Retrofit version queries. A newer version opens a confirm dialog, and confirming
 * starts an OkHttp download whose progress appears in txtMessage. When the download ends, an
 * EventBus event makes this screen finish and start a fresh copy of itself with a "restart" extra,
 * and onCreate reads that extra to choose the install path or the upgrade path. During a device
 * upgrade, service messages drive VMUpgradeDialog, a reconnection dialog and confirmation prompts;
 * finishing or aborting the upgrade restarts the whole app after one second.
 */
package com.nordatec.ixchange.activities;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.qualcomm.qti.libraries.vmupgrade.UpgradeError;
import com.qualcomm.qti.libraries.vmupgrade.codes.ReturnCodes;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.api.FirmwareVersion;
import com.nordatec.ixchange.api.SoftwareVersion;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.services.NetworkService;
import com.nordatec.ixchange.ui.VMUpgradeDialog;
import com.nordatec.ixchange.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements VMUpgradeDialog.UpgradeDialogListener so the upgrade dialog can call abortUpgrade and
 * read getStartTime. mService is not declared here, so it comes from ServiceActivity.
 */
public class FirmwareUpgrade extends ServiceActivity implements VMUpgradeDialog.UpgradeDialogListener {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.layout_check_app_update)
    LinearLayout layoutCheckAppUpdate;

    /**
     * Checking this switch starts the app version query. This switch and switchFirmwareUpdate are
     * disabled for the length of a download.
     */
    @BindView(R.id.switch_app_update_check)
    SwitchCompat switchAppInstallUpdate;

    @BindView(R.id.switch_firmware_update_check)
    SwitchCompat switchFirmwareUpdate;

    /**
     * Shows download progress and the result. Its parent linearLayoutMessage stays hidden until
     * the first download starts.
     */
    @BindView(R.id.txt_update_message)
    TextView txtMessage;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;

    @BindView(R.id.txt_firmware_update)
    TextView txtFirmwareUpdate;

    @BindView(R.id.txt_software_update)
    TextView txtSoftwareUpdate;

    @BindView(R.id.layout_message)
    LinearLayout linearLayoutMessage;

    /**
     * Set to getCacheDir() in onCreate. downloadFile writes into it, and displayUpgrade and
     * install read from it, so the fresh instance started after a download finds the file by the
     * same name.
     */
    private File downloadPath;

    final static String TAG = "FirmwareUpgrade";
    /**
     * Created once in initDialog and reused. showUpgradeDialog checks isAdded so the dialog is
     * never shown twice.
     */
    private VMUpgradeDialog mUpgradeDialog;
    /**
     * Non-cancelable progress dialog. It replaces the upgrade dialog while an upgrade runs and the
     * device is not connected.
     */
    private AlertDialog mDialogReconnection;
    /**
     * Holds the last downloaded file. It is set after a successful download and set to the cached
     * firmware.bin when the user confirms an upgrade.
     */
    private File mFile = null;
    private static final String START_TIME_KEY = "START_TIME";

    /**
     * Holds the elapsedRealtime of the first upgrade step 0, which the dialog reads through
     * getStartTime. A value of 0 means no timing is running; finish, error and each new start put
     * it back to 0.
     */
    private long mStartTime = 0;

    /**
     * Fixed cache file names. downloadFile tests their ".apk" or ".bin" to tell an app download
     * from a firmware one, and displayConfirmUpgrade tests the same to pick its dialog.
     */
    private static final String apkName = "ixchangeup.apk";
    private static final String binName = "firmware.bin";

    /**
     * Order matters here: the layout is set before ButterKnife binds, and initDialog and
     * downloadPath are ready before the restart branches use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);

        // The display stays on while this window is visible, through a download or a device
        // upgrade.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Binding needs the content view already set, and must come before any bound view is
        // touched.
        ButterKnife.bind(this);

        // Setup the action bar buttons
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // retrieve saved app user data
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));

        // Builds the dialogs that the upgrade callbacks below show and dismiss.
        initDialog();

        // Stays hidden until downloadFile shows it.
        linearLayoutMessage.setVisibility(View.GONE);

        downloadPath = getCacheDir();

        // Subscribe to notification event
        EventBus.getDefault().register(this);

        // Null on a normal launch. It is "firmware" or "software" when onEvent restarted this
        // screen after a download; for example, a finished firmware.bin leads straight to the
        // prompt in displayUpgrade.
        String restart = getIntent().getStringExtra("restart");

        if(restart!=null && restart.equals("firmware"))
            displayUpgrade(this);

        if(restart !=null && restart.equals("software"))
            checkInstall(this);

    }

    @Override
    protected void onDestroy() {

        // Un-Subscribe to notification event
        EventBus.getDefault().unregister(this);

        // mService may still be null if the service never connected. The flag that
        // onServiceConnected and onResumeFragments turn on is turned off here.
        if (mService != null) {
            mService.enableUpgrade(false);
        }
        super.onDestroy();

    }

    /**
     * Receives events while this screen is registered, from onCreate until onDestroy. AppRestart
     * only closes the screen. A finished download closes it and opens a new copy carrying the
     * "restart" extra, so that onCreate can offer the next step.
     */
    @Subscribe
    public void onEvent(NotificationEvent event) {

        if(event.getId() == NotificationEvent.NotificationID.AppRestart){
            finish();
        }
        else if(event.getId() == NotificationEvent.NotificationID.FirmwareDownloadDone
                || event.getId() == NotificationEvent.NotificationID.SoftwareDownloadDone){
            // finish() only marks this instance to close. The new instance is started right after,
            // with the intent built below.
            finish();

            Intent i = new Intent(FirmwareUpgrade.this, FirmwareUpgrade.class);
            if(event.getId() == NotificationEvent.NotificationID.FirmwareDownloadDone)
                i.putExtra("restart", "firmware");

            if(event.getId() == NotificationEvent.NotificationID.SoftwareDownloadDone)
                i.putExtra("restart", "software");

            startActivity(i);
        }

    }

    /**
     * Turning one switch on turns the other off, so only one query runs at a time. Unchecking the
     * other switch calls its handler with false, which starts nothing. Turning a switch off starts
     * nothing either.
     */
    @OnCheckedChanged(R.id.switch_firmware_update_check)
    void setSwitchFirmwareUpdate(boolean isChecked) {

        if (isChecked) {
            switchAppInstallUpdate.setChecked(false);
            // check firmware version
            getFirmareVersion(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
        }

    }

    @OnCheckedChanged(R.id.switch_app_update_check)
    void setSwitchAppInstallUpdate(boolean isChecked) {

        if (isChecked) {
            switchFirmwareUpdate.setChecked(false);
            // check app version
            getSoftwareVersion();
        }
    }

    /**
     * The text links run the same queries as the switches but leave the switch states unchanged.
     */
    @OnClick(R.id.txt_firmware_update)
    void checkFirmwareVersion(){
        //  check for firmware version
        getFirmareVersion(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
    }

    @OnClick(R.id.txt_software_update)
    void checkSoftwareVersion(){
        //  check for software version
        getSoftwareVersion();
    }

    /**
     * Picks the dialog by the extension in filename: ".bin" for firmware and ".apk" for the app;
     * any other name shows nothing. Continue starts downloadFile with the same name, and Abort
     * unchecks the switch that started the query. runOnUiThread runs the block at once on the main
     * thread and posts it from any other thread.
     */
    private void displayConfirmUpgrade(final String version, final String url, final String filename){

        if(filename.contains(".bin")) {

            final String versionTitle = getString(R.string.upgrade_title);
            // For version "12" the message is the upgrade_version_message text, then " v12, ",
            // then the upgrade_message text.
            final String versionMessage = getString(R.string.upgrade_version_message) + " v" + version + ", " + getString(R.string.upgrade_message);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(FirmwareUpgrade.this);
                    dialog.setMessage(versionMessage).setTitle(versionTitle).setCancelable(false)
                            .setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // download firmware
                                    downloadFile(url, filename);
                                }
                            })
                            .setNegativeButton(R.string.button_abort, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // With the switch off again, the user can check it to repeat
                                    // the query.
                                    switchFirmwareUpdate.setChecked(false);

                                }
                            });
                    dialog.show();
                }
            });

        }
        else if(filename.contains(".apk")) {

            // Same layout as the firmware branch, built from the app title and message strings.
            final String versionTitle = getString(R.string.upgrade_app_title);
            final String versionMessage = getString(R.string.upgrade_version_message) + " v" + version + ", " + getString(R.string.upgrade_app_message);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(FirmwareUpgrade.this);
                    dialog.setMessage(versionMessage).setTitle(versionTitle).setCancelable(false)
                            .setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // download app
                                    downloadFile(url, filename);

                                }
                            })
                            .setNegativeButton(R.string.button_abort, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    switchAppInstallUpdate.setChecked(false);

                                }
                            });
                    dialog.show();
                }
            });

        }

    }

    /**
     * Asks the server for the latest firmware of the named device, which is the stored
     * CurrentDeviceName or "iXchange" by default. Only a version strictly greater than
     * iXchangeApplication.firmwareVersion opens the confirm dialog.
     */
    private void getFirmareVersion(String currentDevice){

        NetworkService.getInstance()
                .getJSONApi()
                .getFirmwareVersion(currentDevice)
                .enqueue(new retrofit2.Callback<FirmwareVersion>() {
                    @Override
                    public void onResponse(Call<FirmwareVersion> call, Response<FirmwareVersion> response) {

                        // Retrofit gives a null body for a non-2xx status, so such a reply falls
                        // to the else branch and shows the same toast as an up-to-date device.
                        FirmwareVersion fv = response.body();

                        if(fv!=null && fv.getVersion()>iXchangeApplication.firmwareVersion) // current firmware version in app
                        {
                            // version+"" turns the number into text for the message, and binName
                            // makes the dialog take the firmware branch.
                            displayConfirmUpgrade(fv.getVersion()+"",fv.getUrl(), binName);
                        }
                        else
                        {
                            Toast.makeText(FirmwareUpgrade.this, R.string.firmware_update_message, Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<FirmwareVersion> call, Throwable t) {

                        Log.e("reali","getFirmwareVersion onFailure");

                        // onFailure covers network errors and responses that could not be
                        // processed; error statuses arrive in onResponse instead.
                        Toast.makeText(FirmwareUpgrade.this, R.string.firmware_check_error_message, Toast.LENGTH_SHORT).show();

                        t.printStackTrace();
                    }
                });

    }

    /**
     * Compares the server's app version with this package's versionName read as a float. With
     * "1.5" installed, a server version of 1.6 opens the confirm dialog for ixchangeup.apk, while
     * a server version of 1.5 shows the no-update toast.
     */
    private void getSoftwareVersion(){

        NetworkService.getInstance()
                .getJSONApi()
                .getSoftwareVersion()
                .enqueue(new retrofit2.Callback<SoftwareVersion>() {
                    @Override
                    public void onResponse(Call<SoftwareVersion> call, Response<SoftwareVersion> response) {

                        SoftwareVersion sv = response.body();

                        PackageManager pm = getPackageManager();
                        PackageInfo pi = null;
                        try {
                            pi = pm.getPackageInfo(getPackageName(), 0);
                            // Float.parseFloat reads versionName as a decimal number, so "2.0"
                            // becomes 2.0 and is compared numerically with the server value.
                            float currentVersion = Float.parseFloat(pi.versionName);

                            // The null check on the body happens after the installed version is
                            // read, so an error status also ends in the no-update toast.
                            if(sv!=null && sv.getVersion()>currentVersion){ // current app version
                                displayConfirmUpgrade(sv.getVersion()+"",sv.getUrl(), apkName);
                            }
                            else
                            {
                                Toast.makeText(FirmwareUpgrade.this, R.string.software_update_message, Toast.LENGTH_SHORT).show();
                            }

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<SoftwareVersion> call, Throwable t) {

                        Log.e("reali","getSoftwareVersion onFailure");

                        Toast.makeText(FirmwareUpgrade.this, R.string.software_check_error_message, Toast.LENGTH_SHORT).show();
                        t.printStackTrace();
                    }
                });

    }

    /**
     * Downloads url into downloadPath/saveFileName on OkHttp's threads. The switches stay disabled
     * until either callback ends, so no second download can be started from them in the meantime.
     * On success, the file name's extension picks the event that restarts this screen for the next
     * step.
     */
    private void downloadFile(String url, final String saveFileName){

        // The message area appears with the first download and stays visible afterwards.
        linearLayoutMessage.setVisibility(View.VISIBLE);

        final long startTime = System.currentTimeMillis();
        Log.i("DOWNLOAD","startTime="+startTime);

        txtMessage.setText(R.string.start_downloading_message);

        switchAppInstallUpdate.setEnabled(false);
        switchFirmwareUpdate.setEnabled(false);

        Request request = new Request.Builder()
                .url(url)
                .build();

        // Each download uses a new client. The call runs asynchronously and both callbacks run off
        // the main thread, so every view change below goes through runOnUiThread.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            // Reached when no response arrives, for example on a lost connection or a timeout.
            // Nothing is written, and the switches are enabled again.
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

                e.printStackTrace();
                Log.i("DOWNLOAD", "download failed");

                // OkHttp calls back on its own thread: the views change on the main one.
                runOnUiThread(() -> {
                    // Each check matches only one of the two fixed names, so only one error text
                    // is set.
                    if(saveFileName.contains(".apk")) txtMessage.setText(R.string.software_download_error_message);
                    if(saveFileName.contains(".bin")) txtMessage.setText(R.string.firmware_download_error_message);

                    switchAppInstallUpdate.setEnabled(true);
                    switchFirmwareUpdate.setEnabled(true);
                });

            }

            // Runs for any response that arrives. Every failure inside, including the status
            // check, goes to the catch, and finally closes the response and re-enables the
            // switches on both paths.
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response)
                    throws IOException {

                try {
                    // An error status such as 404 is a failed download, not a file to keep.
                    if (!response.isSuccessful())
                        throw new IOException("HTTP " + response.code());

                    // mkdirs covers a cache directory that does not exist yet. Its result is not
                    // checked, so a failure only shows when the output stream opens.
                    if (!downloadPath.exists())
                        downloadPath.mkdirs();

                    File file = new File(downloadPath, saveFileName);

                    /* Check whether file exists, delete it and recreate it*/
                    if (file.exists()) {
                        // FileOutputStream also truncates the file when it opens below, so no
                        // bytes from an earlier download remain.
                        file.delete();
                        file.createNewFile();
                    }

                    // Both streams are closed also when reading or writing fails, and the response
                    // in finally.
                    try (InputStream inputStream = response.body().byteStream();
                         FileOutputStream fileOutputStream = new FileOutputStream(file)) {

                        // read may return fewer than 1024 bytes, and len is the count actually
                        // written.
                        byte[] buff = new byte[1024];
                        int len;

                        int fileSizeUpdate = 0;

                        // One UI update is posted per chunk, showing the running total. After two
                        // full reads and one read of 500 bytes, the text ends in 2548.
                        while ((len = inputStream.read(buff)) != -1) {
                            fileOutputStream.write(buff, 0, len);
                            fileSizeUpdate += len;
                            // A final copy is needed because the lambda may only capture an
                            // effectively final value, and fileSizeUpdate keeps changing.
                            final int received = fileSizeUpdate;
                            runOnUiThread(() -> txtMessage.setText(getString(R.string.start_downloading_message) + " " + received));
                        }

                        // Pushes any buffered bytes to the file before the try closes both
                        // streams.
                        fileOutputStream.flush();
                    }

                    // Reached only when the body was read to the end and both streams closed
                    // without error.
                    runOnUiThread(() -> txtMessage.setText(R.string.download_done_message));

                    Log.i("DOWNLOAD", "download success");
                    Log.i("DOWNLOAD","totalTime="+(System.currentTimeMillis() - startTime));

                    // The instance that handles the next step sets its own mFile in
                    // displayUpgrade.
                    mFile = new File(downloadPath, saveFileName);

                    // With no thread mode set, EventBus calls onEvent on this OkHttp thread.
                    if(saveFileName.contains(".bin"))
                    {
                        // Firmware download done
                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.FirmwareDownloadDone));
                    }

                    if(saveFileName.contains(".apk"))
                    {
                        // Software download done
                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.SoftwareDownloadDone));
                    }

                } catch (Exception e) {

                    // Any exception from the status check, the file or the stream lands here. A
                    // partly written file stays in the cache until a later download of the same
                    // name replaces it.
                    runOnUiThread(() -> {
                        if(saveFileName.contains(".apk")) txtMessage.setText(R.string.software_download_error_message);
                        if(saveFileName.contains(".bin")) txtMessage.setText(R.string.firmware_download_error_message);
                    });

                    e.printStackTrace();
                    Log.i("DOWNLOAD", "download failed");
                }
                finally {
                    // Closing the response releases its connection.
                    response.close();
                    runOnUiThread(() -> {
                        switchAppInstallUpdate.setEnabled(true);
                        switchFirmwareUpdate.setEnabled(true);
                    });
                }
            }
        });
    }

    /**
     * Sorts service messages by msg.what. Connection and bond changes become long toasts, 2 to 6
     * are only logged, 7 goes to onReceiveUpgradeMessage, and any other value is logged as
     * unknown.
     */
    @Override
    protected void handleMessageFromService(Message msg) {

        String information;
        switch (msg.what) {
            case 0: // CONNECTION_STATE_HAS_CHANGED
                // msg.obj must hold an Integer. The cast unboxes it, and any other type throws
                // ClassCastException.
                int state = (int) msg.obj;

                if (state == BluetoothProfile.STATE_CONNECTED) {
                    information = getString(R.string.device_state_connected);
                } else if (state == BluetoothProfile.STATE_CONNECTING) {
                    information = getString(R.string.device_state_connecting);
                } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
                    information = getString(R.string.device_state_disconnecting);
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    information = getString(R.string.device_state_disconnected);
                } else {
                    // Any state outside the four BluetoothProfile constants gets the unknown text.
                    information = getString(R.string.device_state_connection_unknown);
                }

                displayLongToast(information);
                Log.d(TAG, "Handle a message from BLE service: CONNECTION_STATE_HAS_CHANGED: " + information);
                break;

            case 1: // DEVICE_BOND_STATE_HAS_CHANGED
                int bond = (int) msg.obj;
                switch (bond) {
                    case BluetoothDevice.BOND_BONDED:
                        information = getString(R.string.device_state_bonded);
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        information = getString(R.string.device_state_bonding);
                        break;
                    default:
                        // BOND_NONE and any other value read as not bonded.
                        information = getString(R.string.device_state_not_bonded);
                }

                displayLongToast(getString(R.string.toast_device_information) + information);
                Log.d(TAG, "Handle a message from BLE service: DEVICE_BOND_STATE_HAS_CHANGED: " + information);
                break;

            case 3: // GAIA_PACKET
                Log.d(TAG, "Handle a message from BLE service: GAIA_PACKET");
                break;

            case 4: // GAIA_READY
                Log.d(TAG, "Handle a message from BLE service: GAIA_READY");
                break;

            case 5: // GATT_READY
                Log.d(TAG, "Handle a message from BLE service: GATT_READY");
                break;

            case 6: // GATT_MESSAGE
                Log.d(TAG, "Handle a message from BLE service: GATT_MESSAGE");
                break;

            case 2: // GATT_SUPPORT
                Log.d(TAG, "Handle a message from BLE service: GATT_SUPPORT");
                break;

            case 7: // UPGRADE_MESSAGE
                // arg1 carries the upgrade message kind, and obj carries a payload whose type
                // depends on that kind.
                onReceiveUpgradeMessage(msg.arg1, msg.obj);
                break;

            default:
                Log.d(TAG, "Handle a message from BLE service: UNKNOWN MESSAGE: " + msg.what);
        }
    }

    /**
     * Once the service is connected, upgrade handling and debug logs are turned on. If an upgrade
     * is already running, its dialogs are shown again.
     */
    @Override
    protected void onServiceConnected() {
        mService.enableUpgrade(true);
        mService.enableDebugLogs(true);

        restoreUpgradeDialog();
    }

    @Override
    protected void onServiceDisconnected() {
        // Only upgrade handling is turned off; debug logs stay on.
        mService.enableUpgrade(false);
        mService.enableDebugLogs(true);
    }

    /**
     * Handles kinds 0 to 4 from arg1. Errors and completion reset mStartTime, confirmation
     * requests go to askForConfirmation, and step changes and progress update mUpgradeDialog. Any
     * other kind is only logged.
     */
    private void onReceiveUpgradeMessage(int upgradeMessage, Object obj) {
        StringBuilder information = new StringBuilder("Handle a message from BLE service: UPGRADE_MESSAGE, ");
        switch (upgradeMessage) {
            case 3: // UPGRADE_ERROR
                // Each cast must match the payload type the service sends for that kind. A wrong
                // type throws ClassCastException, and a null step or progress fails when unboxed.
                UpgradeError error = (UpgradeError) obj;
                mStartTime = 0L;
                manageError(error);
                information.append("UPGRADE_ERROR");
                break;
            case 0: // UPGRADE_FINISHED
                displayUpgradeComplete();
                mStartTime = 0L;
                information.append("UPGRADE_FINISHED");
                break;
            case 1: // UPGRADE_REQUEST_CONFIRMATION
                Integer confirmationType = (Integer) obj;
                askForConfirmation(confirmationType);
                information.append("UPGRADE_REQUEST_CONFIRMATION");
                break;
            case 2: // UPGRADE_STEP_HAS_CHANGED
                Integer step = (Integer) obj;
                // Only the first step 0 sets the clock. A repeated step 0 while mStartTime is
                // non-zero keeps the first time.
                if (step == 0 && mStartTime == 0L) {
                    mStartTime = SystemClock.elapsedRealtime();
                }
                mUpgradeDialog.updateStep(step);
                information.append("UPGRADE_STEP_HAS_CHANGED");
                break;
            case 4: // UPGRADE_UPLOAD_PROGRESS
                double progress = (double) obj;
                mUpgradeDialog.displayTransferProgress(progress);
                information.append("UPGRADE_UPLOAD_PROGRESS");
                break;
        }

        // Log the message if we are not in the VM upgrade progression (useless otherwise)
        if (upgradeMessage != 4) {
            Log.d(TAG, information.toString());
        }
    }

    /**
     * Fragments have resumed at this point, so the dialog fragment can be shown. Returning to the
     * screen re-enables upgrade handling and brings back the dialogs of a running upgrade.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mService != null) {
            mService.enableUpgrade(true);
            restoreUpgradeDialog();
        }
    }

    /**
     * Kinds 1 to 3 are confirmed at once without asking the user. Kinds 4 and 5 ask the user
     * through displayConfirmationDialog. Any other kind gets no reply.
     */
    private void askForConfirmation(int confirmationType) {
        switch (confirmationType) {
            case 1:
                mService.sendConfirmation(1, true);
                break;

            case 2:
                mService.sendConfirmation(2, true);
                break;

            case 3:
                mService.sendConfirmation(3, true);
                break;

            case 4: // sync id different
                displayConfirmationDialog(4, R.string.alert_upgrade_sync_id_different_title,
                        R.string.alert_upgrade_sync_id_different_message);
                break;

            case 5: // low battery
                displayConfirmationDialog(5, R.string.alert_upgrade_low_battery_title,
                        R.string.alert_upgrade_low_battery_message);
                break;
            default:
        }
    }

    /**
     * Most codes show a message in the upgrade dialog. FILE_ERROR closes the dialog and shows an
     * alert, code 5 only shows the upgrade dialog, and unmatched codes show nothing.
     */
    private void manageError(UpgradeError error) {
        switch (error.getError()) {
            case UpgradeError.BOARD_NOT_READY:
                mUpgradeDialog.displayError(getString(R.string.dialog_upgrade_error_board_not_ready));
                break;
            case UpgradeError.FILE_ERROR:
                displayFileError();
                break;
            case UpgradeError.ERROR_BOARD:    // use the description associated to the error code
                // The board's return code is shown both as its text from ReturnCodes and in
                // hexadecimal through Utils.
                mUpgradeDialog.displayError(ReturnCodes.getReturnCodesMessage(error.getReturnCode()), Utils.getIntToHexadecimal(error.getReturnCode()));
                break;
            case 5:
                showUpgradeDialog(true);
                break;
            case UpgradeError.PROTOCOL_EXCEPTION:
                mUpgradeDialog.displayError(getString(R.string.dialog_upgrade_error_protocol_exception));
                break;
            case 4:
                mUpgradeDialog.displayError(getString(R.string.dialog_upgrade_error_exception));
                break;
        }
    }

    private void initDialog() {
        // Built once and reused for the life of the screen.
        mUpgradeDialog = VMUpgradeDialog.newInstance(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_reconnection_title));
        // Inflated with a null root because the dialog supplies the parent.
        View view = getLayoutInflater().inflate(R.layout.dialog_progress_bar, null, false);
        builder.setView(view);
        builder.setCancelable(false);
        // Not cancelable, so only showReconnectionDialog(false) closes it.
        mDialogReconnection = builder.create();
    }

    private void showUpgradeDialog(boolean show) {
        // isAdded guards both directions: showing a dialog that is already added is skipped, and
        // so is dismissing one that is not added.
        if (show && !mUpgradeDialog.isAdded()) {
            mUpgradeDialog.show(getSupportFragmentManager(), getResources().getString(R.string.dialog_upgrade_title));
        } else if (!show && mUpgradeDialog.isAdded()) {
            mUpgradeDialog.dismiss();
        }
    }

    private void displayFileError() {
        showUpgradeDialog(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.alert_file_error_message).setTitle(R.string.alert_file_error_title)
                .setPositiveButton(R.string.button_ok, null);
        builder.show();
    }

    private void showUpgradingDialogs(int deviceState) {
        // Does nothing unless the service reports an upgrade in progress. A connected device then
        // gets the upgrade dialog, and any other state gets the reconnection dialog; each case
        // hides the other dialog first.
        if (mService != null && mService.isUpgrading()) {
            if (deviceState == BluetoothProfile.STATE_CONNECTED) {
                showReconnectionDialog(false);
                showUpgradeDialog(true);
            } else {
                showUpgradeDialog(false);
                showReconnectionDialog(true);
            }
        }
    }

    private void showReconnectionDialog(boolean show) {
        if (show) {
            if (!mDialogReconnection.isShowing()) {
                mDialogReconnection.show();
            }
        } else {
            if (mDialogReconnection.isShowing()) {
                mDialogReconnection.dismiss();
            }
        }
    }

    private void restoreUpgradeDialog() {
        if (mService != null && mService.isUpgrading()) {
            showUpgradingDialogs(mService.getConnectionState());

            // A connected device also moves the upgrade dialog to the service's resume point, so
            // it shows the step the upgrade has reached.
            if (mService.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                mUpgradeDialog.updateStep(mService.getResumePoint());
            }
        }
    }

    // Ask the user whether to install the downloaded firmware on the device
    private void displayUpgrade(Context context) {
        // Offered on the instance started after a firmware download. Continue targets
        // downloadPath/firmware.bin and needs mService to be connected by then. Abort leaves the
        // file in the cache.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setMessage(R.string.upgrade_message).setTitle(R.string.upgrade_title).setCancelable(false)
                        .setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Start update on user request
                                mFile = new File(downloadPath, binName);

                                // Upgrade handling is switched on again before the transfer
                                // starts.
                                mService.enableUpgrade(true);
                                startUpgrade(mFile);
                            }
                        })
                        .setNegativeButton(R.string.button_abort, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Do nothing
                            }
                        });
                dialog.show();
            }
        });
    }

    private void displayUpgradeComplete() {
        showUpgradeDialog(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.alert_upgrade_complete_message)
                .setTitle(R.string.alert_upgrade_complete_title)
                .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The restart is scheduled one second ahead, so the firmware version
                        // request on the next line is made before it runs.
                        restartApp(1000);
                        mService.getFirmwareVersion();
                    }
                }).setCancelable(false);
        builder.show();
    }

    /**
     * confirmationType is passed back unchanged with the user's answer.
     */
    private void displayConfirmationDialog(final int confirmationType, int dialogTitle, int dialogMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(dialogMessage).setTitle(dialogTitle)
                .setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mService.sendConfirmation(confirmationType, true);
                    }
                })
                .setNegativeButton(R.string.button_abort, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Declining also closes the upgrade dialog and restarts the app after one
                        // second.
                        mService.sendConfirmation(confirmationType, false);
                        showUpgradeDialog(false);
                        restartApp(1000);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void abortUpgrade() {
        // Called from VMUpgradeDialog through the listener. The abort goes to the service first,
        // and the app restarts one second later.
        mService.abortUpgrade();
        restartApp(1000);
    }

    @Override
    public long getStartTime() {
        // A value of 0 tells the dialog that step 0 has not arrived yet.
        return mStartTime;
    }

    private void startUpgrade(File file) {
        if(file != null) {
            // Cleared before the service starts, so the next step 0 records a fresh start time. A
            // null file shows the file error alert instead.
            mStartTime = 0;
            mService.startUpgrade(file);
            showUpgradeDialog(true);

        }
        else displayFileError();
    }

    private void checkInstall(Context context) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // From Android 8.0 (API 26), installing packages needs the user's permission. On
                // older versions install runs at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        new android.app.AlertDialog.Builder(context).setTitle(R.string.app_upgrade_permission_title).setMessage(R.string.app_upgrade_permission_message).setCancelable(false)
                                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancelling closes this screen, and the downloaded APK
                                        // stays in the cache.
                                        finish();
                                    }
                                }).setPositiveButton(R.string.app_upgrade_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Opens the settings screen; its result comes back through
                                // onActivityResult.
                                toInStallPermissionSettingActivity();

                            }
                        }).create().show();
                    } else {
                        install();
                    }
                } else {
                    install();
                }

            }

        });

    }

    private void toInStallPermissionSettingActivity() {
        // The package: URI opens the unknown-sources setting for this app only. Request code 100
        // is matched in onActivityResult.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 100 checks the permission again; any other result leaves the
        // screen as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                checkInstall(this);
            }
        }
    }

    private void install() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            File file  = new File(downloadPath, apkName);

            Uri apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);

        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Older versions accept a plain file URI built from the cache path and apkName.
            intent.setDataAndType(Uri.parse("file://" + downloadPath.getPath() + "/" + apkName), "application/vnd.android.package-archive");
            startActivity(intent);

        }

    }

    /**
     * After the delay the screens close, on AppRestart, and the app starts again.
     */
    private void restartApp(long delay) {
        // Runs on the main looper after delay milliseconds, whichever thread calls it. Posting
        // AppRestart makes this screen's onEvent finish it, and the launch intent then opens the
        // app's start screen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.AppRestart));
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }, delay);
    }

}
