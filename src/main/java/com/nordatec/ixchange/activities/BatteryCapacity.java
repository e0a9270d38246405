/*
 * Shows the current device's battery percentage with estimated remaining music and talk times, and
 * raises full- and low-battery alerts against thresholds the user sets. onCreate binds the views,
 * then init restores switch states and threshold labels from shared preferences and starts a
 * Retrofit request for a per-product mapping table. The response, a failed request, and every
 * BatteryLevel NotificationEvent on EventBus each end in updateBatteryLevels, which redraws the
 * arc, bars and labels and checks the alerts. The two lookup methods prefer the server table held
 * in batteryInfomation and otherwise use built-in 5 % bands. A separate remote-control dialog
 * posts RemoteControlEvent codes on EventBus.
 */
package com.nordatec.ixchange.activities;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bugfender.sdk.Bugfender;
import com.triggertrap.seekarc.SeekArc;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.api.BatteryInfomation;
import com.nordatec.ixchange.api.BatteryItem;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.services.NetworkService;
import com.nordatec.ixchange.utils.Utils;

import java.util.Locale;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that call;
 * they are package-private so the binding class can assign them.
 */
public class BatteryCapacity extends AppCompatActivity {
    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_battery_capacity)
    TextView tvBatteryCapacity;
    @BindView(R.id.txtBatteryFullLevel)
    TextView tvBatteryFullAlert;
    @BindView(R.id.txtBatteryLowLevel)
    TextView tvBatteryLowAlert;
    @BindView(R.id.seekArc)
    SeekArc seekArc;
    @BindView(R.id.talk_time_progress)
    ProgressBar progressBarTalkTime;
    @BindView(R.id.music_time_progress)
    ProgressBar progressBarMusicTime;
    @BindView(R.id.call_remains)
    TextView txtCallRemains;
    @BindView(R.id.music_remains)
    TextView txtMusicRemains;
    @BindView(R.id.switch_full_battery_alert)
    SwitchCompat switch_full_battery_alert;
    @BindView(R.id.switch_low_battery_alert)
    SwitchCompat switch_low_battery_alert;

    /**
     * Built-in bar maxima; each equals the value its built-in table gives in the top band (above
     * 90), so a full battery fills the bar.
     */
    final int music_time = 353;
    final int talk_time = 318;

    /**
     * Set while a full- or low-battery alert is showing; the threshold slider dialogs and the
     * remote control leave it alone.
     */
    boolean isDialogueOpen = false;
    private static final String TAG = "BatteryActivity";
    /**
     * Read by both lookup methods on every redraw.
     */
    private BatteryInfomation batteryInfomation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_capacity);
        ButterKnife.bind(this);
        // init runs before the switch listeners below are attached, so restoring the saved checked
        // states neither rewrites the preferences nor opens the threshold dialogs.
        init();

        toolbarTitle.setText(getString(R.string.battery_capacity));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });
        // Replaces the title set above with the stored device name, or iXchange when none is
        // stored.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));

        switch_low_battery_alert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saved on every toggle, including when an alert's OK button unchecks the switch,
                // so acknowledging an alert also turns it off for later visits.
                iXchangeApplication.sharedPref.writeValue("switch_low", isChecked);
                // Turning an alert on opens the slider for its threshold; turning it off only
                // saves the choice.
                if (isChecked) {
                    lowDialog();
                }
            }
        });
        switch_full_battery_alert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                iXchangeApplication.sharedPref.writeValue("switch_high", isChecked);
                if (isChecked) {
                    maxDialog();
                }
            }
        });

        // Tapping a threshold label opens the same slider whether or not its switch is on.
        tvBatteryFullAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxDialog();

            }
        });

        tvBatteryLowAlert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lowDialog();

            }
        });
        // Registered after the views and listeners are ready; the first redraw does not wait for
        // it, since the network callback triggers one either way.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, battery events no longer reach the views of this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server for the mapping of the given product name. Retrofit delivers both callbacks
     * on the main thread on Android, and both redraw, so the screen is filled once even when the
     * request fails.
     */
    private void getBatteryInfomation(String productname) {
        
        Call<BatteryInfomation> call = NetworkService.getInstance()
                .getJSONApi()
                .getProductBattery(productname);
        call.enqueue(new Callback<BatteryInfomation>() {
            @Override
            public void onResponse(Call<BatteryInfomation> call, Response<BatteryInfomation> response) {
                 // batteryInfomation stays null until this assignment, so the lookups use the
                 // built-in tables until the server answers, and after an error status, whose body
                 // is null.
                 batteryInfomation = response.body();
                // The first mapping entry is taken as the bar maximum, so the server table is
                // expected to start with its longest time. An empty table keeps the built-in one.
                if (batteryInfomation != null && batteryInfomation.getMapping_table_music().length > 0)
                    progressBarMusicTime.setMax(batteryInfomation.getMapping_table_music()[0].getTime());
                if (batteryInfomation != null && batteryInfomation.getMapping_table_call().length > 0)
                    progressBarTalkTime.setMax(batteryInfomation.getMapping_table_call()[0].getTime());
                updateBatteryLevels();
            }

            @Override
            public void onFailure(Call<BatteryInfomation> call, Throwable t) {
                // The redraw runs with the built-in tables before the error toast appears.
                updateBatteryLevels();
                Toast.makeText(BatteryCapacity.this, R.string.get_battery_infomation_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sets the built-in bar maxima first, so the bars are sized before or without a server reply;
     * the response may replace them.
     */
    private void init() {
        progressBarMusicTime.setMax(music_time);
        progressBarTalkTime.setMax(talk_time);

        switch_low_battery_alert.setChecked(iXchangeApplication.sharedPref.readValue("switch_low", false));
        switch_full_battery_alert.setChecked(iXchangeApplication.sharedPref.readValue("switch_high", false));
        // Thresholds default to 100 and 20 when never set; updateBatteryLevels and the slider
        // dialogs use the same defaults.
        int high = iXchangeApplication.sharedPref.readValue("high_value", 100);
        int low = iXchangeApplication.sharedPref.readValue("low_value", 20);
        tvBatteryFullAlert.setText(String.format(getString(R.string.capacity_alert), high));
        tvBatteryLowAlert.setText(String.format(getString(R.string.low_battery_alert), low));
        getBatteryInfomation(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
    }

    /**
     * Recomputes everything shown from iXchangeApplication.lastBatteryLevel, then compares the
     * percentage against the stored thresholds to decide whether an alert dialog opens.
     */
    private void updateBatteryLevels() {
        // capacity is whatever Utils.getBatteryPercent returns for lastBatteryLevel; the arc,
        // text, thresholds and built-in tables all work from it.
        int capacity = Utils.getBatteryPercent(iXchangeApplication.lastBatteryLevel);

        // Both lookups take the percentage, but when a server table is present they compare
        // against the raw lastBatteryLevel instead.
        int music_remains = getMusic_Time_Value(capacity);
        int call_remains = getTalk_Time_Value(capacity);


        // ProgressBar caps progress at its max, so a time above the bar's max shows as a full bar.
        progressBarMusicTime.setProgress(music_remains);
        progressBarTalkTime.setProgress(call_remains);

        // Each time is split by 60 into the two numbers for capacity_remains; for example 353
        // gives 5 and 53, and 318 gives 5 and 18.
        txtMusicRemains.setText(String.format(getString(R.string.capacity_remains), music_remains / 60, music_remains % 60));
        txtCallRemains.setText(String.format(getString(R.string.capacity_remains), call_remains / 60, call_remains % 60));

        seekArc.setProgress(capacity);
        Bugfender.d(TAG, "updateBatteryLevels: battry is  " + capacity);

        // %% prints a literal percent sign, so 42 shows as "42 %".
        tvBatteryCapacity.setText(String.format(Locale.getDefault(), "%d %%", capacity));

        // Read again on each update, so a threshold moved in a slider dialog applies from the next
        // battery event.
        int high = iXchangeApplication.sharedPref.readValue("high_value", 100);
        int low = iXchangeApplication.sharedPref.readValue("low_value", 20);

        // Comparisons are strict and the full check comes first: with the defaults the full alert
        // needs more than 100, and at 20 no low alert shows while 19 does.
        if (capacity > high) {
            // isDialogueOpen keeps repeated battery events from stacking dialogs; closing the
            // dialog clears it.
            if (switch_full_battery_alert.isChecked() && !isDialogueOpen) {
                dialogFullBattery();
            }
        } else {
            if (capacity < low) {
                if (switch_low_battery_alert.isChecked() && !isDialogueOpen) {
                    dialogLowBattery();
                }
            }
        }
    }

     /**
      * Returns the remaining talk time for a percentage. With a server table and a non-zero
      * lastBatteryLevel it returns the time of the first entry whose voltage is below
      * lastBatteryLevel, or 0 if none is; entries at 4100, 3900 and 3700 with a level of 4000
      * yield the 3900 entry. Entries must therefore run by falling voltage for the first match to
      * be the nearest. Otherwise the built-in bands below apply.
      */
     int getTalk_Time_Value(int battery_value) {
        // % 101 leaves 0 to 100 unchanged and wraps anything above, so 105 becomes 4 and yields 0.
        int capacity = battery_value % 101;
        int value = 0;
        // Mapping table from the server takes precedence over the built-in values
        if(batteryInfomation!=null&& iXchangeApplication.lastBatteryLevel!=0){
            for(BatteryItem batteryItem : batteryInfomation.getMapping_table_call()){
                if(batteryItem.getVoltage()<iXchangeApplication.lastBatteryLevel){
                    return batteryItem.getTime();
                }
            }
            return value;
        }
        // At 5 or below the time stays 0; each band covers the five points up to its bound, so 42
        // lands in 41 to 45 and gives 176, and 91 to 100 give talk_time.
        if (capacity > 5) {
            if (capacity <= 10) {
                value = 2;
            } else if (capacity <= 15) {
                value = 5;
            } else if (capacity <= 20) {
                value = 11;
            } else if (capacity <= 25) {
                value = 16;
            } else if (capacity <= 30) {
                value = 26;
            } else if (capacity <= 35) {
                value = 58;
            } else if (capacity <= 40) {
                value = 121;
            } else if (capacity <= 45) {
                value = 176;
            } else if (capacity <= 50) {
                value = 191;
            } else if (capacity <= 55) {
                value = 202;
            } else if (capacity <= 60) {
                value = 221;
            } else if (capacity <= 65) {
                value = 247;
            } else if (capacity <= 70) {
                value = 270;
            } else if (capacity <= 75) {
                value = 282;
            } else if (capacity <= 80) {
                value = 291;
            } else if (capacity <= 85) {
                value = 294;
            } else if (capacity <= 90) {
                value = 301;
            } else {
                value = talk_time;
            }
        }
        return value;
    }

    /**
     * Same scheme as getTalk_Time_Value, with the music mapping table and the built-in music
     * values.
     */
    int getMusic_Time_Value(int battery_capacity) {
        int capacity = battery_capacity % 101;
        int value = 0;
        // Mapping table from the server takes precedence over the built-in values
        if(batteryInfomation!=null&& iXchangeApplication.lastBatteryLevel!=0){
            for(BatteryItem batteryItem :batteryInfomation.getMapping_table_music()){
                if(batteryItem.getVoltage()<iXchangeApplication.lastBatteryLevel){
                    return batteryItem.getTime();
                }
            }
            return value;
        }
        // Unlike the talk lookup, this test uses the unwrapped argument, so 103 wraps to 2 yet
        // passes and returns 3.
        if(battery_capacity>5) {
            if (capacity <= 10) {
                // For comparison, 42 gives 116 here against 176 for talk.
                value = 3;
            } else if (capacity <= 15) {
                value = 7;
            } else if (capacity <= 20) {
                value = 8;
            } else if (capacity <= 25) {
                value = 12;
            } else if (capacity <= 30) {
                value = 21;
            } else if (capacity <= 35) {
                value = 43;
            } else if (capacity <= 40) {
                value = 95;
            } else if (capacity <= 45) {
                value = 116;
            } else if (capacity <= 50) {
                value = 162;
            } else if (capacity <= 55) {
                value = 206;
            } else if (capacity <= 60) {
                value = 230;
            } else if (capacity <= 65) {
                value = 251;
            } else if (capacity <= 70) {
                value = 278;
            } else if (capacity <= 75) {
                value = 300;
            } else if (capacity <= 80) {
                value = 311;
            } else if (capacity <= 85) {
                value = 328;
            } else if (capacity <= 90) {
                value = 337;
            } else {
                // The full music time, so the bar reaches its built-in maximum.
                value = music_time;
            }

        }
        return value;
    }

    /**
     * Shows the low-battery message in a single-button dialog built on the UI thread, setting
     * isDialogueOpen before the dialog shows.
     */
    private void dialogLowBattery() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isDialogueOpen = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(BatteryCapacity.this);
                View view = getLayoutInflater().inflate(R.layout.dailog_layout_single_button, null);
                TextView tv_title_dailog = view.findViewById(R.id.tv_title_dailog);
                TextView tv_body_dailog = view.findViewById(R.id.tv_body_dailog);
                tv_title_dailog.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
                tv_body_dailog.setText(R.string.low_battery_message);
                Button btn_ok_dailog = view.findViewById(R.id.btn_ok_dailog);
                builder.setView(view);

                AlertDialog dialog = builder.create();
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Closed by Back or a touch outside as well, so a later alert can show.
                dialog.setOnDismissListener(d -> isDialogueOpen = false);
                dialog.show();

                btn_ok_dailog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isDialogueOpen = false;
                        // Unchecking fires the switch listener, which stores switch_low as false,
                        // so no low alert repeats until the user turns it back on.
                        switch_low_battery_alert.setChecked(false);
                    }
                });
            }
        });
    }

    /**
     * Counterpart of dialogLowBattery for the full-battery message; its OK button clears
     * switch_full_battery_alert in the same way.
     */
    private void dialogFullBattery() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                isDialogueOpen = true;
                AlertDialog.Builder builder = new AlertDialog.Builder(BatteryCapacity.this);
                View view = getLayoutInflater().inflate(R.layout.dailog_layout_single_button, null);
                TextView tv_title_dailog = view.findViewById(R.id.tv_title_dailog);
                TextView tv_body_dailog = view.findViewById(R.id.tv_body_dailog);
                tv_title_dailog.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
                tv_body_dailog.setText(R.string.full_battery);
                Button btn_ok_dailog = view.findViewById(R.id.btn_ok_dailog);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Closed by Back or a touch outside as well, so a later alert can show.
                dialog.setOnDismissListener(d -> isDialogueOpen = false);
                dialog.show();
                btn_ok_dailog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        isDialogueOpen = false;
                        switch_full_battery_alert.setChecked(false);
                    }
                });
            }
        });

    }

    /**
     * Opens the low-threshold slider. The saved value is applied before the listener is attached,
     * so opening does not rewrite it; each later move is stored at once with no confirm step, so
     * closing the dialog by any means keeps the last position.
     */
    private void lowDialog() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(BatteryCapacity.this);
                View dialogue_view = getLayoutInflater().inflate(R.layout.dailog_min_volume_notif, null); //Passing null because there is no parent view in dialog

                final CircularSeekBar seekBar = dialogue_view.findViewById(R.id.seekbar_volume);
                final TextView tvVolume = dialogue_view.findViewById(R.id.tv_ssekbar_progres);
                Button reset = dialogue_view.findViewById(R.id.reset_to_default);
                builder.setView(dialogue_view);
                final AlertDialog dailog = builder.create();
                dailog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dailog.show();
                int value = iXchangeApplication.sharedPref.readValue("low_value", 20);
                tvVolume.setText(value + "%");
                seekBar.setProgress(value);
                seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {

                        // The float progress is rounded by LandingScreen.roundOf before it goes to
                        // the dialog text, the screen label and low_value.
                        int value = LandingScreen.roundOf(progress);
                        tvVolume.setText(value + "%");
                        tvBatteryLowAlert.setText(String.format(getString(R.string.low_battery_alert), value));
                        iXchangeApplication.sharedPref.writeValue("low_value", value);
                    }

                    @Override
                    public void onStartTrackingTouch(CircularSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(CircularSeekBar seekBar) {
                    }
                });

                reset.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Moves the slider back to 20, the same default used when low_value is
                        // unset.
                        seekBar.setProgress(20);
                    }
                });
            }
        });
    }

    /**
     * Same as lowDialog for high_value, without a reset button.
     */
    private void maxDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(BatteryCapacity.this);
                View dialogue_view = getLayoutInflater().inflate(R.layout.dailog_max_volume_notif, null); //Passing null because there is no parent view in dialog

                final CircularSeekBar seekBar = dialogue_view.findViewById(R.id.seekbar_volume);
                final TextView tv_progress = dialogue_view.findViewById(R.id.tv_ssekbar_progres);
                builder.setView(dialogue_view);
                final AlertDialog dailog = builder.create();
                dailog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dailog.show();
                int value = iXchangeApplication.sharedPref.readValue("high_value", 100);
                tv_progress.setText(value + "%");
                seekBar.setProgress(value);
                seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(CircularSeekBar seekBar, float progress, boolean fromUser) {
                        int value = LandingScreen.roundOf(progress);
                        tv_progress.setText(value + "%");
                        tvBatteryFullAlert.setText(String.format(getString(R.string.capacity_alert), value));
                        iXchangeApplication.sharedPref.writeValue("high_value", value);
                    }

                    @Override
                    public void onStartTrackingTouch(CircularSeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(CircularSeekBar seekBar) {
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Only BatteryLevel notifications redraw; other ids are ignored. With no threadMode given,
     * EventBus calls this on the posting thread, and the alert dialogs still reach the UI thread
     * through runOnUiThread.
     */
    @Subscribe
    public void onEvent(NotificationEvent event) {
        if (event.getId() == NotificationEvent.NotificationID.BatteryLevel) {
             updateBatteryLevels();

        }
    }


    /**
     * Reached by a click on the remote-control icon, wired up in the binding class.
     */
    @OnClick(R.id.iv_remote_control)
    void setVolume() {
        dialogAdjustVolume();
    }

    /**
     * Mute state for the remote's mute icon; it lives only as long as this activity and is flipped
     * locally on each press, whatever the device does.
     */
    boolean isMute = false;

    private void dialogAdjustVolume() {
        // A one-element array so the click listener below can flip it; it starts from whether
        // AudioManager reports music playing when the dialog opens.
        final boolean[] play_pause = {((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive()};

        AlertDialog.Builder builder = new AlertDialog.Builder(BatteryCapacity.this);
        View dialogue_view = getLayoutInflater().inflate(R.layout.remote_control, null); //Passing null because there is no parent view in dialog
        final View layout_menu = dialogue_view.findViewById(R.id.layout_remote_control_menu);
        View bt_vol_plus = dialogue_view.findViewById(R.id.bt_vol_plus);
        View bt_vol_minus = dialogue_view.findViewById(R.id.bt_vol_minus);
        View bt_prev = dialogue_view.findViewById(R.id.bt_prev);
        View bt_next = dialogue_view.findViewById(R.id.bt_next);
        View bt_pause_play = dialogue_view.findViewById(R.id.bt_pause_play);
        final View bt_mute = dialogue_view.findViewById(R.id.bt_mute);
        // A new dialog shows the mute state kept from the last one.
        if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
        final View bt_stop = dialogue_view.findViewById(R.id.bt_stop);


        // Restores the menu's normal background; posted 300 ms after each button that shows a
        // pressed image.
        final Runnable pressed2Normal = new Runnable() {
            @Override
            public void run() {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
            }
        };

        // Each direction button swaps the menu background to its pressed image, schedules
        // pressed2Normal and posts one RemoteControlEvent with its numeric code.
        bt_vol_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
                // new Handler() binds to the looper of the thread running the click, the main
                // thread, so the background reset runs there.
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(65));
            }
        });
        bt_vol_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumedown);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(66));

            }
        });

        bt_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_pre);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(76));
            }
        });

        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_next);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(75));
            }
        });
        // Stop and mute post their event without the pressed-background flash.
        bt_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RemoteControlEvent(69));
            }
        });


        bt_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RemoteControlEvent(67));

                // The icon follows the old value before the flip, so a press while unmuted shows
                // the mute image.
                if (isMute) {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_unmute_selector);
                } else {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
                }
                isMute = !isMute;

            }
        });

        bt_pause_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
                new Handler().postDelayed(pressed2Normal, 300);
                // Picks the code from the tracked state and then flips it, so presses alternate 70
                // and 68, starting with 70 if music was playing when the dialog opened.
                if (play_pause[0]) {
                    EventBus.getDefault().post(new RemoteControlEvent(70));
                } else {
                    EventBus.getDefault().post(new RemoteControlEvent(68));
                }
                play_pause[0] = !play_pause[0];
            }
        });

        builder.setView(dialogue_view);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Each tap on the remote icon builds a fresh dialog: play_pause is read again from
        // AudioManager each time, while isMute carries over.
        dialog.show();

    }
}
