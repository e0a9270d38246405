/*
 * Runs the main screen for a connected Bluetooth device. It shows the bound service's connection
 * state in the status text, draws the battery icon and text from values kept on
 * iXchangeApplication, and shows or hides the feature tiles from the ProductFeatures record
 * matched to the device name. Service messages arrive through handleMessageFromService, and
 * EventBus notification events arrive through onEvent. Most of those paths end in
 * refreshConnectionState or refreshBatteryLevel. When no features are cached on connect,
 * getFeatures downloads the product list with Retrofit and calls showFeatures from the callback.
 * The GAIA managers are created only in onServiceConnected, so code that uses mGaiaManager expects
 * the service to have bound first.
 */
package com.nordatec.ixchange.activities;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bugfender.sdk.Bugfender;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qualcomm.qti.libraries.gaia.GaiaUtils;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.api.ProductFeatures;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.gaia.MainGaiaManager;
import com.nordatec.ixchange.gaia.RemoteGaiaManager;
import com.nordatec.ixchange.provider.GattServerProvider;
import com.nordatec.ixchange.services.NetworkService;
import com.nordatec.ixchange.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * ServiceActivity supplies mService, the toast helpers and the service callbacks used here. The
 * GAIA listener callbacks overridden below have empty bodies, so this screen changes only through
 * service messages and EventBus events.
 */
public class TestMainActivity extends ServiceActivity implements MainGaiaManager.MainGaiaManagerListener, RemoteGaiaManager.GaiaManagerListener {

    private String TAG = "TestMainActivity";

    /**
     * Created in onServiceConnected. handleMessageFromService and getRSSINotifications dereference
     * it without a null check.
     */
    private MainGaiaManager mGaiaManager;
    /**
     * Built next to mGaiaManager in onServiceConnected, with the same transport flag.
     */
    public RemoteGaiaManager mRemoteGaiaManager;

    /**
     * Each feature has two bound views. The plain one, such as layoutBatteryLevel, is shown or
     * hidden by showFeatures. The one whose name ends in 1 carries the click listener that opens
     * that feature's screen.
     */
    @BindView(R.id.layout_battery_capacity1)
    LinearLayout layoutBatteryLevel1;

    @BindView(R.id.layout_battery_capacity)
    LinearLayout layoutBatteryLevel;
    @BindView(R.id.iv_remote_control)
    ImageView iv_remote_control;
    @BindView(R.id.iv_settings)
    ImageView iv_settings;
    /**
     * Tapping it switches between percentage and millivolt text through showPercent.
     */
    @BindView(R.id.tv_battery_percent)
    TextView tvBatteryPercent;
    @BindView(R.id.img_product)
    ImageView ivProduct;

    /**
     * Tapping it requests the charger status. The answer appears as a toast through the
     * manualcheckChargerstatus flag in onEvent.
     */
    @BindView(R.id.iv_battery_level)
    ImageView ivBatteryLevel;

    @BindView(R.id.toolbar_landing_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_connection_status)
    TextView tv_connection_status;


    @BindView(R.id.layout_find_headset)
    LinearLayout layoutFindHeadset;
    @BindView(R.id.layout_find_headset1)
    LinearLayout layoutFindHeadset1;

    @BindView(R.id.layout_bass_booster)
    LinearLayout layoutBassBooster;
    @BindView(R.id.layout_bass_booster1)
    LinearLayout layoutBassBooster1;

    @BindView(R.id.layout_never_forget_alert1)
    LinearLayout layoutNeverForgetAlert1;
    @BindView(R.id.layout_never_forget_alert)
    LinearLayout layoutNeverForgetAlert;



    @BindView(R.id.layout_voice_prompt)
    LinearLayout layoutVoicePromt;
    @BindView(R.id.layout_voice_prompt1)
    LinearLayout layoutVoicePromt1;

    @BindView(R.id.layout_voice_command)
    LinearLayout layoutVoiceCommand;
    @BindView(R.id.layout_voice_command1)
    LinearLayout layoutVoiceCommand1;

    @BindView(R.id.layout_find_phone)
    LinearLayout layoutFindPhone;
    @BindView(R.id.layout_find_phone1)
    LinearLayout layoutFindPhone1;

    @BindView(R.id.layout_alert_pref)
    LinearLayout layoutAlertPref;
    @BindView(R.id.layout_alert_pref1)
    LinearLayout layoutAlertPref1;

    /**
     * showFeatures tints each of these icons themeYellow when its feature flag is 1.
     */
    @BindView(R.id.IconSoundPref)
    ImageView IconSoundPref;
    @BindView(R.id.IconNeverForgot)
    ImageView IconNeverForgot;
    @BindView(R.id.IconFindHeadset)
    ImageView IconFindHeadset;
    @BindView(R.id.Iconbattery)
    ImageView IconBattery;
    @BindView(R.id.IconAlertPref)
    ImageView IconAlertPref;
    @BindView(R.id.IconFindPhone)
    ImageView IconFindPhone;
    @BindView(R.id.IconVoicePrompt)
    ImageView IconVoicePrompt;
    @BindView(R.id.IconVoiceCommand)
    ImageView IconVoiceCommand;

    /**
     * These two views take turns: the discovering animation is shown while features are unknown,
     * and the features layout once they are known.
     */
    @BindView(R.id.features_layout)
    View features_layout;
    @BindView(R.id.gif_discovering)
    View gif_discovering;
    private Handler handler;

    boolean play = false;

    /**
     * Opens the full remote-control dialog, not only volume controls.
     */
    @OnClick(R.id.iv_remote_control)
    void setVolume() {
        dialogAdjustVolume();
    }

    private AudioManager manager;

    /**
     * Builds a new dialog from R.layout.remote_control on every tap. Each button posts a
     * RemoteControlEvent with a numeric code to EventBus. The five ring buttons also swap the menu
     * background to a pressed image, and a runnable delayed by 300 ms puts the idle image back.
     */
    private void dialogAdjustVolume() {
        // Play/pause starts from whether music is playing right now and is then tracked in a
        // one-element array, because a lambda can capture only effectively final locals. It is not
        // read again from AudioManager while the dialog is open.
        final boolean[] play = {((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive()};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View menu = this.getLayoutInflater().inflate(R.layout.remote_control, null);
        final View layout_menu = menu.findViewById(R.id.layout_remote_control_menu);
        View volumnup = menu.findViewById(R.id.bt_vol_plus);
        View volumndown = menu.findViewById(R.id.bt_vol_minus);
        View prevous = menu.findViewById(R.id.bt_prev);
        View next = menu.findViewById(R.id.bt_next);
        View pause = menu.findViewById(R.id.bt_pause_play);
        View bt_mute = menu.findViewById(R.id.bt_mute);
        // A new dialog shows the mute state kept from the last one.
        if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
        View bt_stop = menu.findViewById(R.id.bt_stop);
        // Shared by the ring buttons to restore the idle menu image after their pressed image.
        Runnable runnable = () -> layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
        volumnup.setOnClickListener(v -> {
            layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
            // The click runs on the UI thread, so new Handler() binds to the main looper and the
            // restore runs there.
            new Handler().postDelayed(runnable, 300);
            // The code is posted unchanged, and whichever subscriber handles RemoteControlEvent
            // decides what it means.
            EventBus.getDefault().post(new RemoteControlEvent(65));
        });
        volumndown.setOnClickListener(v -> {
            layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumedown);
            new Handler().postDelayed(runnable, 300);
            EventBus.getDefault().post(new RemoteControlEvent(66));
        });
        prevous.setOnClickListener(v -> {
            layout_menu.setBackgroundResource(R.drawable.remote_control_menu_pre);
            new Handler().postDelayed(runnable, 300);
            EventBus.getDefault().post(new RemoteControlEvent(76));
        });
        next.setOnClickListener(v -> {
            layout_menu.setBackgroundResource(R.drawable.remote_control_menu_next);
            new Handler().postDelayed(runnable, 300);
            EventBus.getDefault().post(new RemoteControlEvent(75));
        });
        // Stop gives no pressed image and changes no local state.
        bt_stop.setOnClickListener(v -> EventBus.getDefault().post(new RemoteControlEvent(69)));
        bt_mute.setOnClickListener(v -> {
            // The same code is posted for mute and unmute. isMute flips after the icon is set, so
            // the icon matches the new state: going from false to true sets the mute image.
            EventBus.getDefault().post(new RemoteControlEvent(67));
            if (isMute) {
                ((ImageView) bt_mute).setImageResource(R.drawable.remote_unmute_selector);
            } else {
                ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
            }
            isMute = !isMute;
        });
        pause.setOnClickListener(v -> {
            layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
            new Handler().postDelayed(runnable, 300);
            // Code 70 is posted when play[0] is true, otherwise 68. The flag then flips, so
            // successive presses alternate between the two codes.
            if (play[0]) {
                EventBus.getDefault().post(new RemoteControlEvent(70));
            } else {
                EventBus.getDefault().post(new RemoteControlEvent(68));
            }
            play[0] = !play[0];
        });

        builder.setView(menu);
        AlertDialog dialog = builder.create();
        // The transparent window background leaves only the inflated layout's own images visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Kept on the activity, so it lasts across dialogs but goes back to false when the activity is
     * recreated.
     */
    boolean isMute = false;

    private static final int BASELEVEL = 40;


    private int mTXPowerLevel = Default.TX_POWER_LEVEL;
    private int mRssi = Default.RSSI;
    private int mPathLoss = Default.PATH_LOSS;

    private boolean isAlertSended = false;
    boolean isNotificationSent = false;
    private int notifIdNeverForget = 274;
    private int notifIdBattery = 190;

    /**
     * Binds the views, fills the title and battery display, wires the tile listeners, opens the
     * GATT server and registers for events. The connection state is applied later, in onResume or
     * onServiceConnected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_screen);
        // Must come right after setContentView. Every @BindView field is null before this call,
        // and the @OnClick methods are wired here too.
        ButterKnife.bind(this);

        handler = new Handler();

        // Uses the stored device name, or "iXchange" when none is saved.
        tvToolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));

        // show the current battery level
        refreshBatteryLevel();

        // Switches between the percentage and the raw millivolt reading and redraws at once.
        tvBatteryPercent.setOnClickListener(v -> {
            showPercent = !showPercent;
            refreshBatteryLevel();
        });


        tvToolbarTitle.setOnClickListener(view -> {
        });

        ivBatteryLevel.setOnClickListener(view -> {
            // Marks the request as started by the user, so onEvent shows a toast for the next
            // BatteryChargeStatus event and then clears the flag.
            manualcheckChargerstatus=true;
            // Posted on EventBus and handled by whatever subscriber takes RequestChargerStatus.
            // onEvent treats the next BatteryChargeStatus event as the answer.
            EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.RequestChargerStatus));
        });


        // Each tile below opens its feature screen with the same enter and exit animations.
        // overridePendingTransition must follow startActivity to apply to that transition.
        layoutAlertPref1.setOnClickListener(view -> {
            Intent i = new Intent(TestMainActivity.this, AlertPreference.class);
            startActivity(i);
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });


        layoutBassBooster1.setOnClickListener(view -> {
            Intent i = new Intent(TestMainActivity.this, BassBooster.class);
            startActivity(i);
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });

        layoutNeverForgetAlert1.setOnClickListener(view -> {
            Intent i = new Intent(TestMainActivity.this, NeverForgetSettings.class);
            startActivity(i);
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });

        layoutFindHeadset1.setOnClickListener(view -> {
            Intent i = new Intent(TestMainActivity.this, SearchingHeadset.class);
            startActivity(i);
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });

        layoutBatteryLevel1.setOnClickListener(view -> {
            Intent i = new Intent(TestMainActivity.this, BatteryCapacity.class);
            startActivity(i);
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });

        layoutVoiceCommand1.setOnClickListener(view -> {
            startActivity(new Intent(TestMainActivity.this, VoiceCommand.class));
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });

        // Tapping this icon opens Settings; the remote-control icon opens the volume dialog.
        iv_settings.setOnClickListener(v -> {
            startActivity(new Intent(this, Settings.class));
        });

        layoutFindPhone1.setOnClickListener(view -> {
            startActivity(new Intent(TestMainActivity.this, FindPhone.class));
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });
        layoutVoicePromt1.setOnClickListener(view -> {
            startActivity(new Intent(TestMainActivity.this, VoicePrompt.class));
            overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
        });
        // When bGetPermissions is true, the discovering animation replaces the features. Otherwise
        // the features layout shows at once, before any product data is known.
        if (iXchangeApplication.bGetPermissions) {
            features_layout.setVisibility(View.GONE);
            gif_discovering.setVisibility(View.VISIBLE);
        } else {

            features_layout.setVisibility(View.VISIBLE);
            gif_discovering.setVisibility(View.GONE);
        }


        // Open Gatt server
        GattServerProvider.getInstance(getApplicationContext()).openGattServer();

        // EventBus needs at least one @Subscribe method, here onEvent, and throws if the same
        // object registers twice. This is undone in onDestroy.
        EventBus.getDefault().register(this);
        // A long press on the product image shows how long the device has been connected, as a
        // toast.
        ivProduct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long endTime;
                long startTime;
                // If the last connection has ended, meaning the end time is after the start, that
                // closed span is used. Otherwise the connection is treated as ongoing and measured
                // up to now.
                if (iXchangeApplication.connectedEndTime > iXchangeApplication.connectedStartTime) {
                    endTime = iXchangeApplication.connectedEndTime;
                    startTime = iXchangeApplication.connectedStartTime;
                } else {
                    endTime = System.currentTimeMillis();
                    startTime = iXchangeApplication.connectedStartTime;
                }

                // Seconds are split into hours, minutes and seconds without zero padding. For
                // example, 3725 s gives duration:1:2:5.
                long time = (endTime - startTime) / 1000;
                String hours = time / 3600 + "";
                String minuts = (time % 3600) / 60 + "";
                String seconds = time % 60 + "";
                String duration = "duration:" + hours + ":" + minuts + ":" + seconds;
                Toast.makeText(TestMainActivity.this, duration, Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press marked as not consumed.
                return false;
            }
        });

    }

    /**
     * Brings the status and views back in line with the service each time the screen returns.
     * mService is null until the service binds, and onServiceConnected then does the same work.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (mService != null) {
            refreshConnectionState(mService.getConnectionState());
        }
        getInformationFromDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so a destroyed screen takes no more events.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Maps the service connection state to the status text, then updates
     * the views for the connected and disconnected states.
     */
    private void refreshConnectionState(int connectionState) {
        String connectionStateString;
        switch (connectionState) {
            case BluetoothProfile.STATE_CONNECTING:
                connectionStateString = getString(R.string.device_state_connecting);
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                connectionStateString = getString(R.string.device_state_disconnecting);
                break;
            case BluetoothProfile.STATE_CONNECTED:
                connectionStateString = getString(R.string.device_state_connected);
                break;
            case BluetoothProfile.STATE_DISCONNECTED:
                connectionStateString = getString(R.string.device_state_disconnected);
                break;
            default:
                connectionStateString = getString(R.string.device_state_connection_unknown);
                break;
        }
        tv_connection_status.setText(connectionStateString);
        // The second switch changes the views. Connecting and disconnecting change only the text
        // set above and keep the previous colour and visibility.
        switch (connectionState) {
            case BluetoothProfile.STATE_CONNECTING:
                break;
            case BluetoothProfile.STATE_DISCONNECTING:
                break;
            case BluetoothProfile.STATE_CONNECTED:


                tv_connection_status.setTextColor(getResources().getColor(R.color.themeYellow));

                // Refresh battery level for the chosen device.

                refreshBatteryLevel();
                iv_remote_control.setVisibility(View.VISIBLE);
                // The name is matched only when a product list is cached. Otherwise
                // iXchangeApplication.features keeps whatever value it already had.
                if (iXchangeApplication.products != null && iXchangeApplication.products.size() > 0) {
                    // Matches on the connected Bluetooth device's name, while getFeatures matches
                    // on the saved CurrentDeviceName.
                    iXchangeApplication.features = iXchangeApplication.findProduct(mService.getDevice().getName());
                }

        // This block still belongs to STATE_CONNECTED and runs only on connect. Without features it fetches
        // the product list asynchronously, and the toast appears at once, whatever that fetch
        // returns.
        if (iXchangeApplication.features != null) {
            features_layout.setVisibility(View.VISIBLE);
            iv_settings.setVisibility(View.VISIBLE);
            showFeatures();
        } else {
            features_layout.setVisibility(View.VISIBLE);
            iv_settings.setVisibility(View.VISIBLE);
            gif_discovering.setVisibility(View.GONE);
            getFeatures();
                    Toast.makeText(TestMainActivity.this, R.string.device_unknown, Toast.LENGTH_SHORT).show();
        }

                break;
            case BluetoothProfile.STATE_DISCONNECTED:

                // Redraws the battery display from the last stored values, since nothing in this
                // branch clears them.
                refreshBatteryLevel();

                tv_connection_status.setTextColor(getResources().getColor(R.color.disable));
                // INVISIBLE hides the views but keeps their space in the layout, unlike GONE.
                features_layout.setVisibility(View.INVISIBLE);
                iv_remote_control.setVisibility(View.INVISIBLE);
                iv_settings.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

        // Asks the framework to rebuild the options menu for the new state.
        invalidateOptionsMenu();
    }


    /**
     * Fetches the full product list and matches it against the stored device name. The name is
     * read before the call, so the callback uses the name that was current when the request was
     * made.
     */
    private void getFeatures() {
        String deviceName = iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange");

        // enqueue runs the request asynchronously, so this method returns before any features are
        // known.
        NetworkService.getInstance().getJSONApi().getAllProductsFeatures().enqueue(new retrofit2.Callback<List<ProductFeatures>>() {
            @Override
            public void onResponse(Call<List<ProductFeatures>> call, Response<List<ProductFeatures>> response) {
                // Retrofit delivers this on the main thread. An unsuccessful response has a null
                // body, which leaves any cached list in place.
                if (response.body() != null) iXchangeApplication.products = response.body();
                // findProduct may return null, and then showFeatures returns without touching any
                // view.
                if(iXchangeApplication.products!=null&&iXchangeApplication.products.size()>0)
                {
                    iXchangeApplication.features = iXchangeApplication.findProduct(deviceName);
                    showFeatures();
                }

            }


            @Override
            public void onFailure(Call<List<ProductFeatures>> call, Throwable t) {
                // Failures are only logged. The tiles stay as refreshConnectionState left them,
                // and the device-unknown toast has already been shown.
                Log.e("reali", "getFeatures onFailure");
                t.printStackTrace();
            }
        });
    }



    /**
     * A feature flag equal to 1 makes its tile visible, clickable and tinted themeYellow, and any
     * other value hides the tile with GONE. Voice command is always hidden. When volume is not 1,
     * the remote-control icon is also made unclickable. Last, the product picture loads and the
     * features layout replaces the discovering animation.
     */
    private void showFeatures() {

        ProductFeatures features = iXchangeApplication.features;
        if (features == null)
            return;
        if (features.getAlert_led() == 1) {
            layoutAlertPref.setClickable(true);
            layoutAlertPref.setVisibility(View.VISIBLE);
            IconAlertPref.setColorFilter(getResources().getColor(R.color.themeYellow));
        } else {
            layoutAlertPref.setVisibility(View.GONE);
        }

        if (features.getSound_preference() == 1) {
            layoutBassBooster.setClickable(true);
            layoutBassBooster.setVisibility(View.VISIBLE);
            IconSoundPref.setColorFilter(getResources().getColor(R.color.themeYellow));
        } else {
            layoutBassBooster.setVisibility(View.GONE);
        }

        if (features.getNever_forget_alert() == 1) {
            layoutNeverForgetAlert.setClickable(true);
            layoutNeverForgetAlert.setVisibility(View.VISIBLE);
            IconNeverForgot.setColorFilter(getResources().getColor(R.color.themeYellow));
        } else {
            layoutNeverForgetAlert.setVisibility(View.GONE);
        }

        if (features.getVolume() == 1) {
            iv_remote_control.setClickable(true);
            iv_remote_control.setVisibility(View.VISIBLE);
        } else {
            iv_remote_control.setClickable(false);
            iv_remote_control.setVisibility(View.GONE);
        }

        layoutVoiceCommand.setVisibility(View.GONE);

        if (features.getVoice_prompt() == 1) {
            layoutVoicePromt.setClickable(true);
            layoutVoicePromt.setVisibility(View.VISIBLE);
            IconVoicePrompt.setColorFilter(getResources().getColor(R.color.themeYellow));
        } else {
            layoutVoicePromt.setVisibility(View.GONE);
        }

        if (features.getFind_the_headset() == 1) {
            layoutFindHeadset.setClickable(true);
            layoutFindHeadset.setVisibility(View.VISIBLE);
            IconFindHeadset.setColorFilter(getResources().getColor(R.color.themeYellow));
        } else {
            layoutFindHeadset.setVisibility(View.GONE);
        }


        if (features.getFind_the_phone() == 1) {
            layoutFindPhone.setClickable(true);
            layoutFindPhone.setVisibility(View.VISIBLE);
            IconFindPhone.setColorFilter(getResources().getColor(R.color.themeYellow));
        } else {
            layoutFindPhone.setVisibility(View.GONE);
        }

        if (features.getBattery_capacity() == 1) {
            layoutBatteryLevel.setClickable(true);
            layoutBatteryLevel.setVisibility(View.VISIBLE);
            IconBattery.setColorFilter(getResources().getColor(R.color.themeYellow));
        } else {
            layoutBatteryLevel.setVisibility(View.GONE);
        }

        // The picture URL comes from the feature record, and a null URL keeps the current image.
        refreshProductIcon(features.getPic());

        features_layout.setVisibility(View.VISIBLE);
        gif_discovering.setVisibility(View.GONE);

    }


    /**
     * Glide loads the image asynchronously and ties the request to this activity's lifecycle. Both
     * listener methods return false, so Glide still places the image or handles the failure
     * itself.
     */
    private void refreshProductIcon(String url) {
        if (url == null)
            return;
        Glide.with(this).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(ivProduct);
    }

    /**
     * Static, so the charging animation frame carries over between instances of this screen. A
     * ChargerInOut event resets it to 0.
     */
    private static int indexChangerBattery = 0;
    private static boolean flag = false;
    private static byte toneID = 0;

    /**
     * Starts true for each new activity, unlike the static frame counter.
     */
    private boolean showPercent = true;

    /**
     * Draws the display from iXchangeApplication.lastBatteryLevel and isCharging, not from any
     * event data. While charging, each call moves the animation on by one frame. Otherwise the
     * icon is picked from the percentage in bands of 20.
     */
    private void refreshBatteryLevel() {

         // For one saved device name, compared in upper case, both battery views are hidden. The
         // text and image below are still set.
         if(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange").toUpperCase().equals("CK-08")) {

             tvBatteryPercent.setVisibility(View.GONE);
             ivBatteryLevel.setVisibility(View.GONE);
         }

        // The stored reading is in millivolts, the unit shown when showPercent is false, and
        // Utils.getBatteryPercent converts it to a percentage.
        int percent = Utils.getBatteryPercent(iXchangeApplication.lastBatteryLevel);
        if (showPercent) {
            tvBatteryPercent.setText(percent + "%");
        } else {
            tvBatteryPercent.setText(iXchangeApplication.lastBatteryLevel + "mV");
        }

        if (iXchangeApplication.isCharging) {
            // The counter goes up before it is used, so the first call after a reset shows frame
            // 1. Frames then cycle 1, 2, 3, 4, 0.
            indexChangerBattery++;
            // Charging battery icon showing
            if (indexChangerBattery % 5 == 0) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_charging_0_32dp);
            }
            if (indexChangerBattery % 5 == 1) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_charging_1_32dp);
            }
            if (indexChangerBattery % 5 == 2) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_charging_2_32dp);
            }
            if (indexChangerBattery % 5 == 3) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_charging_3_32dp);
            }
            if (indexChangerBattery % 5 == 4) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_charging_4_32dp);
            }
        }
        // Discharging battery icon showing
        else {

            // The limits are strict. Exactly 80 shows three cells, exactly 20 shows none, and 65
            // shows level 3.
            if (percent > 80) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_level_4_32dp);
                Bugfender.d(TAG, "refreshBatteryLevel: change battry icon 4 Cell" + percent);
            } else if (percent > 60) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_level_3_32dp);
                Bugfender.d(TAG, "refreshBatteryLevel: change battry icon 3 Cell" + percent);
            } else if (percent > 40) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_level_2_32dp);
               Bugfender.d(TAG, "refreshBatteryLevel: change battry icon 2 Cell" + percent);
            } else if (percent > 20) {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_level_1_32dp);
                Bugfender.d(TAG, "refreshBatteryLevel: change battry icon 1 Cell also showing dialogue low battery" + percent);
            } else {
                ivBatteryLevel.setImageResource(R.drawable.ic_battery_level_0_32dp);
                Bugfender.d(TAG, "refreshBatteryLevel: change battry icon 0 Cell also showing dialogue low battery" + percent);
            }
        }


    }


    /**
     * Returns false without sending when no service is bound. Otherwise it returns the service's
     * result.
     */
    @Override
    public boolean sendGAIAPacket(byte[] packet) {
        return (mService != null) && mService.sendGAIAPacket(packet);
    }

    /**
     * Handles service messages by their numeric what code. message.obj is cast to byte[] or
     * unboxed to int depending on the code, so a payload of the wrong type throws.
     */
    @Override
    protected void handleMessageFromService(Message message) {

        switch (message.what) {
            case 3: // GAIA packet received
                byte[] packet = (byte[]) message.obj;

                    // Depends on onServiceConnected having created mGaiaManager.
                    mGaiaManager.onReceiveGAIAPacket(packet);
                    final String hex = GaiaUtils.getHexadecimalStringFromBytes(packet);
                    Log.e(TAG, hex + " GAIA_PACKET");
                break;

            case 1: // device bond state has changed
                int bondState = (int) message.obj;
                String deviceBondStateString;
                switch (bondState) {
                    case BluetoothDevice.BOND_BONDING:
                        deviceBondStateString = getString(R.string.device_state_bonding);
                        break;

                    case BluetoothDevice.BOND_BONDED:
                        deviceBondStateString = getString(R.string.device_state_bonded);
                        break;

                    default:
                        deviceBondStateString = getString(R.string.device_state_not_bonded);
                        break;
                }
                String bondMessage = getString(R.string.toast_device_information) + deviceBondStateString;
                displayLongToast(bondMessage);
                Log.d(TAG, "Handle a message from Bluetooth service: DEVICE_BOND_STATE_HAS_CHANGED: " + deviceBondStateString);
                break;

            case 0: // connection state has changed

                // The text is built here only for the toast and the log. refreshConnectionState
                // builds the same string again for the status view.
                int connectionState = (int) message.obj;
                String connectionStateString;

                if (connectionState == BluetoothProfile.STATE_CONNECTED) {
                    connectionStateString = getString(R.string.device_state_connected);
                } else if (connectionState == BluetoothProfile.STATE_CONNECTING) {
                    connectionStateString = getString(R.string.device_state_connecting);
                } else if (connectionState == BluetoothProfile.STATE_DISCONNECTING) {
                    connectionStateString = getString(R.string.device_state_disconnecting);
                } else if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                    connectionStateString = getString(R.string.device_state_disconnected);
                } else {
                    connectionStateString = getString(R.string.device_state_connection_unknown);
                }
                displayLongToast(connectionStateString);
                refreshConnectionState(connectionState);
                Log.d(TAG, "Handle a message from Bluetooth service: CONNECTION_STATE_HAS_CHANGED: " + connectionStateString);

                break;

            case 5: // GATT ready
                Log.d(TAG, "Handle a message from Bluetooth service: GATT_READY");
                break;

            case 2: // GATT support
                Log.d(TAG, "Handle a message from Bluetooth service: GATT_SUPPORT");
                break;

            case 4: // GAIA ready
                getInformationFromDevice();
                Log.d(TAG, "Handle a message from Bluetooth service: GAIA_READY");
                break;

            default:
                Log.d(TAG, "Handle a message from Bluetooth service: UNKNOWN MESSAGE: " + message.what);
                break;
        }

    }


    /**
     * Path loss is transmit power minus received signal strength. For example, txPowerLevel 0 and
     * rssi -70 give 70. The alert distance read from preferences is only logged.
     */
    private void updatePathLoss(int rssi, int txPowerLevel) {
        int distance = iXchangeApplication.sharedPref.readValue("AlertDistance", 20);
        Log.e(TAG, "rssi:" + rssi + ",txPowerLevel:" + txPowerLevel + ",distance: " + distance + " in dBm");
        mPathLoss = txPowerLevel - rssi;
    }


    /**
     * Methods from Main Gaia Manager Listener.
     */
    @Override
    public void onFeaturesDiscovered() {

    }

    @Override
    public void onRemoteControlNotSupported() {

    }

    @Override
    public void onChargerConnected(boolean isConnected) {
    }

    @Override
    public void onGetAPIVersion(int major, int minor, int patch) {
    }

    @Override
    public void onGetBatteryLevel(int level) {

    }

    @Override
    public void onGetRSSILevel(int rssi) {

    }

    @Override
    public void onInformationNotSupported(int informationId) {
    }


    /**
     * Starting values for the signal fields declared above.
     */
    private static class Default {
        private static final int THRESHOLD_HIGH = 90;
        private static final int THRESHOLD_MILD = 60;
        private static final int TX_POWER_LEVEL = 0;
        private static final int PATH_LOSS = 0;
        private static final int RSSI = 0;
        private static final int ALERT_LEVEL = 0;
    }


    /**
     * Set by a tap on the battery icon and cleared by the first BatteryChargeStatus event after
     * it, so only that answer produces a toast.
     */
    boolean manualcheckChargerstatus = false;
    /**
     * No threadMode is given, so EventBus delivers each event on the thread that posted it. Most
     * branches redraw the battery display.
     */
    @Subscribe
    public void onEvent(NotificationEvent e) {

        if (e.getId() == NotificationEvent.NotificationID.Rssi) {
            refreshBatteryLevel();
        } else if (e.getId() == NotificationEvent.NotificationID.ChargerInOut) {
            // restart the charging animation
            indexChangerBattery = 0;
            refreshBatteryLevel();
        } else if (e.getId() == NotificationEvent.NotificationID.BatteryChargeDone) {
            refreshBatteryLevel();
        } else if (e.getId() == NotificationEvent.NotificationID.BatteryLevel) {
            refreshBatteryLevel();
        } else if (e.getId() == NotificationEvent.NotificationID.BatteryChargeStatus) {
            // The raw status is stored on iXchangeApplication before any toast is shown.
            iXchangeApplication.chargerStatus = e.getValue();
            if (manualcheckChargerstatus) {
                manualcheckChargerstatus = false;
                displayShortToast(getChargerStatus(e.getValue()));
            }
            // 0 and 1 are trickle and fast charge
            if (iXchangeApplication.chargerStatus != 0 && iXchangeApplication.chargerStatus != 1) {
                // Any status other than 0 or 1 clears isCharging, and 0 or 1 leave it unchanged.
                // This branch does not redraw, so the icon changes on the next refresh.
                iXchangeApplication.isCharging = false;
            }

        /*
         * Finish this application.
         * */
        } else if (e.getId() == NotificationEvent.NotificationID.AppRestart) {
            // finish ends this activity only, and onDestroy then unregisters it from EventBus.
            finish();
        }
    }


    /**
     * Maps codes 0 to 4 to localized text. Any other value, such as 7, returns a fixed
     * untranslated string.
     */
    private String getChargerStatus(int value) {
        if (value == 0) {
            return getString(R.string.charger_status_trickle_charge);
        } else if (value == 1) {
            return getString(R.string.charger_status_fast_charge);

        } else if (value == 2) {
            return getString(R.string.charger_status_error);
        } else if (value == 3) {

            return getString(R.string.charger_status_full_charge);
        } else if (value == 4) {

            return getString(R.string.charger_status_no_charger);
        }
        return "unKown status";
    }

    /**
     * Runs once the service binds. Transport 1 is passed to both GAIA managers as 1 and any other
     * value as 0. The screen then matches the current state and may request the charger status.
     */
    @Override
    protected void onServiceConnected() {
        int transport = mService.getTransport();
        mGaiaManager = new MainGaiaManager(TestMainActivity.this, transport == 1 ? 1 : 0);
        mRemoteGaiaManager = new RemoteGaiaManager(TestMainActivity.this, transport == 1 ? 1 : 0);
        refreshConnectionState(mService.getConnectionState());
        getInformationFromDevice();
    }

    @Override
    protected void onServiceDisconnected() {

    }

    private void getInformationFromDevice() {
        // Sends the charger status request only when connected and GAIA is ready. It is
        // called from onResume, onServiceConnected and GAIA ready, so whichever of these happens
        // last sends it.
        if (mService != null && mService.getConnectionState() == BluetoothProfile.STATE_CONNECTED && mService.isGaiaReady()) {
            EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.RequestChargerStatus));
        }
    }

    @Override
    public void onFeatureSupported(int feature) {

    }

    @Override
    public void onGetViberatorControl(boolean isON) {

    }

    @Override
    public void onGetLedControl(boolean isON) {
    }


    /**
     * Enable the Rssi notifications (or disable the Rssi notifications).
     * <p/>
     * The Rssi notifications are first requested from the Bluetooth low energy link.
     * If these notifications are not available on this link, the command is sent through the GAIA protocol.
     *
     * @param isEnabled True to enable the notifications, False to disable them.
     */
    private void getRSSINotifications(boolean isEnabled) {
        // Because && short-circuits, startRssiUpdates(true) is called only when enabling. GAIA is
        // used only if that call returned false. mService must be non-null here.
        final boolean canGetRssi = isEnabled && !mService.startRssiUpdates(true);

        // When enabling succeeds over BLE, neither branch runs and the GAIA RSSI notifications
        // stay as they were.
        if (canGetRssi) {
            mGaiaManager.getNotifications(MainGaiaManager.Information.RSSI, true);

            /*
             * Disable Rssi notifications on the Bluetooth low energy transport link.
             * */
        } else if (!isEnabled) {

            // Disabling stops both sources, the BLE updates and the GAIA notifications.
            mService.startRssiUpdates(false);
            mGaiaManager.getNotifications(MainGaiaManager.Information.RSSI, false);
        }
    }

    @OnClick(R.id.tv_connection_status)
    void onClick() {
        // Taps are ignored until the service has bound.
        if (mService == null) {
            return;
        }

        // Disconnected reconnects, while connected or connecting disconnects. A press while
        // disconnecting is ignored.
        if (mService.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
            mService.reconnectToDevice();
        } else if ((mService.getConnectionState() == BluetoothProfile.STATE_CONNECTED)
                || (mService.getConnectionState() == BluetoothProfile.STATE_CONNECTING)) {
            mService.disconnectDevice();
        }
    }
}
