/*
 * Screen for finding a connected headset: a button starts or stops an alert on it, and an icon
 * opens a media remote-control dialog. Once the service is bound, onServiceConnected builds the
 * LED and main GAIA managers; their outgoing packets go through sendGAIAPacket and
 * sendLEDGAIAPacket, and incoming packets reach both through handleMessageFromService. When the
 * service reports GAIA ready, the LED state is queried and kept in ledState, so stopping the alert
 * can put the LED back. The button flips isFinding through updateUI, and the remote-control
 * buttons only post RemoteControlEvent codes on the default EventBus.
 */
package com.nordatec.ixchange.activities;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.api.ProductFeatures;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.gaia.LEDGaiaManager;
import com.nordatec.ixchange.gaia.MainGaiaManager;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

public class SearchingHeadset extends ServiceActivity implements MainGaiaManager.MainGaiaManagerListener, LEDGaiaManager.LEDGaiaManagerListener {
    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.prograssbaar_scanning)
    ProgressBar progressBarScanning;
    @BindView(R.id.btn_stop_scan)
    Button btnStartStopScan;
    @BindView(R.id.tvScanningStatus)
    TextView tvScanningStatus;
    @BindView(R.id.iv_scan_device)
    ImageView devicePicture;

    private static final String TAG = "FindMeActivity";
    /**
     * True while the alert started from the button runs; only updateUI changes it, once per tap.
     */
    private boolean isFinding;
    private Timer timer = new Timer();

    private LEDGaiaManager mLEDGaiaManager;
    private MainGaiaManager mMainGaiaManager;
    /**
     * LED state reported by the headset before the alert and written back by stopAlert; it stays
     * false until onGetLedControl delivers a reply.
     */
    boolean ledState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching_headset);
        ButterKnife.bind(this);

        toolbarTitle.setText(getString(R.string.find_headset));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchingHeadset.this.finish();
                // Runs after finish so the closing transition uses these two animations;
                // onBackPressed does the same.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });

        // Replaces the title set above with the stored device name, or with a fixed default when
        // none is stored.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
        timer = new Timer();
        ledState = false;
        // The product picture is loaded only when features are known and give a URL; otherwise the
        // layout's image stays.
        ProductFeatures features = iXchangeApplication.features;
        if (features != null)
            refreshProductIcon(features.getPic());
    }

    @Override
    protected void onStop() {
        // Each time the screen stops, the alert is ended so the headset is not left alerting while
        // the screen is hidden.
        super.onStop();
        if (timer != null)
            timer.cancel();

        stopAlert();
    }

    private void stopAlert() {
        // Before the service is bound no alert runs and the managers do not exist yet.
        if (mService != null) {
            // Alert level 0 ends the alert that level 2 started; the LED alert is then turned off
            // and the LED returned to the state read before.
            mService.sendImmediateAlertLevel(0);

            mLEDGaiaManager.setLEDAlertCommand(false);
            mMainGaiaManager.setLedState(ledState);
        }

    }

    @OnClick(R.id.btn_stop_scan)
    void setBtnStartStopScan() {
        // Does nothing until the service is bound. A tap then starts the alert (LED on, event
        // alert on, alert level 2) or stops it as onStop does, and updates the screen.
        if (mService != null) {
            if (isFinding) {
                stopAlert();
            } else {
                // The LED is switched on before the event alert and the immediate alert level 2
                // are sent.
                mMainGaiaManager.setLedState(true);
                mLEDGaiaManager.setEventAlertCommand(true);
                mService.sendImmediateAlertLevel(2);
            }
            // Runs after either branch, so isFinding flips and the next tap takes the other
            // branch.
            updateUI();
        }
    }


    /**
     * Posts the LED query to this thread's looper and checks at run time that the managers exist,
     * the link is connected and GAIA is ready; if any check fails nothing is sent. It is called on
     * service connection and again on the GAIA-ready message, so whichever call finds every check
     * passing sends the query. The reply arrives in onGetLedControl.
     */
    private void getInformation() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (mMainGaiaManager != null) {
                    if (mService != null) {
                        if (mService.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                            if (mService.isGaiaReady()) {
                                mMainGaiaManager.getInformation(MainGaiaManager.Information.LED);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void handleMessageFromService(Message msg) {

        // msg.what selects the event: 0 carries a connection state and 1 a bond state as an
        // Integer in obj, 3 carries a GAIA packet as a byte array, and 4 signals GAIA ready; 2, 5,
        // 6, 7 and unknown codes are only logged.
        switch (msg.what) {

            case 0: {
                // A null or non-Integer obj makes this line throw.
                int state = (int) msg.obj;
                String toastMessage;
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    toastMessage = getString(R.string.device_state_connected);
                } else if (state == BluetoothProfile.STATE_CONNECTING) {
                    toastMessage = getString(R.string.device_state_connecting);
                } else if (state == BluetoothProfile.STATE_DISCONNECTING) {
                    toastMessage = getString(R.string.device_state_disconnecting);
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    toastMessage = getString(R.string.device_state_disconnected);
                } else {
                    // States outside the four listed fall back to an unknown-state text.
                    toastMessage = getString(R.string.device_state_connection_unknown);
                }
                displayLongToast(toastMessage);
                Log.d(TAG, "Handle a message from BLE service: CONNECTION_STATE_HAS_CHANGED: " + toastMessage);
                break;
            }

            case 1: {
                int bondState = (int) msg.obj;
                String toastMessage;
                if (bondState == BluetoothDevice.BOND_BONDED) {
                    toastMessage = getString(R.string.device_state_bonded);
                } else if (bondState == BluetoothDevice.BOND_BONDING) {
                    toastMessage = getString(R.string.device_state_bonding);
                } else {
                    // Any bond state other than bonded or bonding is reported as not bonded.
                    toastMessage = getString(R.string.device_state_not_bonded);
                }
                displayLongToast(getString(R.string.toast_device_information) + toastMessage);
                Log.d(TAG, "Handle a message from BLE service: DEVICE_BOND_STATE_HAS_CHANGED: " + toastMessage);
                break;
            }

            case 2: {
                Log.d(TAG, "Handle a message from BLE service: GATT_SUPPORT");
                break;
            }
            case 4: {
                Log.d(TAG, "Handle a message from BLE service: GAIA_READY");
                // The LED query skipped at service connection while GAIA was not ready can now go
                // out.
                getInformation();
                break;
            }

            case 3: {
                Log.d(TAG, "Handle a message from BLE service: GAIA_PACKET");
                byte[] packet = (byte[]) msg.obj;
                // The same packet is handed to both managers, the LED manager first.
                mLEDGaiaManager.onReceiveGAIAPacket(packet);
                mMainGaiaManager.onReceiveGAIAPacket(packet);
                break;
            }

            case 7: {
                Log.d(TAG, "Handle a message from BLE service: UPGRADE_MESSAGE");
                break;
            }
            case 6: {
                Log.d(TAG, "Handle a message from BLE service: GATT_MESSAGE");
                break;
            }
            case 5: {
                Log.d(TAG, "Handle a message from BLE service: GATT_READY");
                break;
            }
            default: {
                Log.d(TAG, "Handle a message from BLE service: UNKNOWN MESSAGE: " + msg.what);
                break;
            }
        }
    }

    @Override
    protected void onServiceConnected() {
        if (mService != null) {
            // managers take 1 for transport 1, otherwise 0
            int transport = getTransport() == 1 ? 1 : 0;
            // This activity is the listener of both managers, so their outgoing packets come back
            // through the send methods below; the managers are rebuilt on each service connection.
            mLEDGaiaManager = new LEDGaiaManager(this, transport);
            mMainGaiaManager = new MainGaiaManager(this, transport);
            getInformation();
        }
    }

    @Override
    protected void onServiceDisconnected() {

    }

    @Override
    public boolean sendGAIAPacket(byte[] packet) {
        // False when no service is bound; otherwise the service's own result.
        return mService != null && mService.sendGAIAPacket(packet);
    }

    @Override
    public void operationFeedback(boolean isSuccess) {
        Log.i("LEDGaiaManager", "LED GAIA operationFeedback: \nViberation is " + isSuccess);

    }

    @Override
    public void onGetLedControl(boolean isActivated) {
        // Only stored here; stopAlert uses it to restore the LED after an alert.
        ledState = isActivated;
    }

    /**
     * Flips isFinding: when starting, shows the status text and progress bar and labels the button
     * to stop; when stopping, hides both and labels it to start.
     */
    private void updateUI() {
        if (isFinding) {
            isFinding = false;
            tvScanningStatus.setVisibility(View.GONE);
            progressBarScanning.setVisibility(View.GONE);
            btnStartStopScan.setText(getResources().getString(R.string.tap_to_start));

        } else {
            isFinding = true;
            tvScanningStatus.setVisibility(View.VISIBLE);
            progressBarScanning.setVisibility(View.VISIBLE);
            btnStartStopScan.setText(getResources().getString(R.string.tap_to_stop));
        }
    }

    private void refreshProductIcon(String picUrl) {
        if (picUrl == null)
            return;
        // Both listener callbacks return false, so Glide still sets the image on success and
        // applies its usual failure handling.
        Glide.with(this)
                .load(picUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(devicePicture);
    }

    @Override
    public boolean sendLEDGAIAPacket(byte[] packet) {
        return mService != null && mService.sendGAIAPacket(packet);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same transition as the toolbar's back arrow.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Mute state shown on the dialog's mute button; it only flips on taps and is not read from the
     * device.
     */
    boolean isMute = false;

    @OnClick(R.id.iv_remote_control)
    void setVolume() {
        dialogAdjustVolume();
    }

    /**
     * Builds a new dialog on every call. Each button posts a RemoteControlEvent with its own code
     * on the default EventBus, and most also highlight their part of the menu image for 300 ms.
     */
    private void dialogAdjustVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Playback state sampled when the dialog opens, kept in a one-element array so the click
        // listener can change it; it is not read from the audio manager again after that.
        final boolean[] play = {audioManager.isMusicActive()};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.remote_control, null);

        final View layout_menu = view.findViewById(R.id.layout_remote_control_menu);
        final View volPlus = view.findViewById(R.id.bt_vol_plus);
        final View volMinus = view.findViewById(R.id.bt_vol_minus);
        final View prev = view.findViewById(R.id.bt_prev);
        final View next = view.findViewById(R.id.bt_next);
        final View playPause = view.findViewById(R.id.bt_pause_play);
        final View bt_mute = view.findViewById(R.id.bt_mute);
        // A new dialog shows the mute state kept from the last one.
        if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
        final View stop = view.findViewById(R.id.bt_stop);

        // Puts the plain menu image back after a button's highlight.
        final Runnable pressed2Normal = new Runnable() {
            @Override
            public void run() {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
            }
        };

        volPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
                // Each press posts its own reset on a new handler of this thread; for example, a
                // press at 0 ms and another at 200 ms see the second highlight cleared at 300 ms,
                // only 100 ms after it appeared.
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(65));
            }
        });

        volMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumedown);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(66));
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_pre);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(76));
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_next);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(75));
            }
        });

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stop posts its code without a highlight and leaves play[0] unchanged, so the
                // next play/pause tap still follows the earlier state.
                EventBus.getDefault().post(new RemoteControlEvent(69));

            }
        });

        bt_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted on every tap; the icon then shows the new state, and isMute
                // is flipped last.
                EventBus.getDefault().post(new RemoteControlEvent(67));
                if (isMute) {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_unmute_selector);
                } else {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
                }
                isMute = !isMute;
            }
        });

        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
                new Handler().postDelayed(pressed2Normal, 300);
                // Chooses the code by the tracked state and then flips it; with music playing when
                // the dialog opened, the first tap posts 70 and the next posts 68.
                if (play[0]) {
                    EventBus.getDefault().post(new RemoteControlEvent(70));
                } else {
                    EventBus.getDefault().post(new RemoteControlEvent(68));
                }

                play[0] = !play[0];



            }
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // A transparent window background lets only the inflated layout show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * The remaining listener callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onGetRSSILevel(int level) {

    }

    @Override
    public void onGetViberatorControl(boolean isActivated) {

    }

    @Override
    public void onGetBatteryLevel(int level) {

    }

    @Override
    public void onChargerConnected(boolean isConnected) {

    }

    @Override
    public void onGetAPIVersion(int major, int minor, int patch) {

    }

    @Override
    public void onFeaturesDiscovered() {

    }

    @Override
    public void onFeatureSupported(int feature) {

    }

    @Override
    public void onInformationNotSupported(int information) {

    }
}
