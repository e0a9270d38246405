/*
 * Settings screen that shows and stores the alert options kept in iXchangeApplication.sharedPref:
 * an on/off switch, five checkboxes for phone and headset alert modes, and a distance seek bar
 * whose label slides along the track. onCreate binds the views, registers on the EventBus, and
 * fills in the toolbar and product image. Then init measures the display, and initSetThreshHold
 * loads the stored values before attaching listeners, so loading writes nothing back. Each change
 * is written to shared preferences at once, and the switch also posts a NotificationEvent.
 * Incoming Rssi events update a signal label, and a dialog opened from a remote-control icon posts
 * RemoteControlEvent codes.
 */
package com.nordatec.ixchange.activities;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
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
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.event.RemoteControlEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NeverForgetSettings extends AppCompatActivity {

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.layout_seekbar_design)
    LinearLayout layoutSeekbarDesign;
    @BindView(R.id.switch_never_forget_alert)
    SwitchCompat switchNeverForgetAlert;
    @BindView(R.id.seekbar_distance)
    SeekBar seekBarDistance;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.chk_alert_vibrate_phone)
    CheckBox chk_alert_vibrate_phone;
    @BindView(R.id.chk_notification_phone)
    CheckBox chk_notification_phone;
    @BindView(R.id.chk_ringtone_phone)
    CheckBox chk_ringtone_phone;
    @BindView(R.id.chk_vibration_headset)
    CheckBox chk_vibration_headset;
    @BindView(R.id.chk_led_flash_headset)
    CheckBox chk_led_flash_headset;
    @BindView(R.id.layout_phone)
    LinearLayout linearLayoutPhone;
    @BindView(R.id.im_headset)
    ImageView ivProduct;

    @BindView(R.id.tv_rssi)
    TextView rssiTextView;

    /**
     * Single layout params object reused for the sliding label; init creates it, and
     * setProgressOfTask changes its leftMargin and reapplies it on every move.
     */
    private LinearLayout.LayoutParams params;
    /**
     * Display size in pixels, filled in init; point.x bounds where the label may go.
     */
    private Point point;
    /**
     * Current seek bar value, the one written to "AlertDistance" when the user lets go of the bar.
     */
    private int distance;
    private String TAG = "NeverForgetAlert";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disconnection_alert);
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy; onEvent receives Rssi updates only between the two
        // calls.
        EventBus.getDefault().register(this);
        toolbarTitle.setText(getString(R.string.never_forget_alert));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Same exit animation pair as onBackPressed, so both ways out of the screen look
                // alike.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });

        // Replaces the title set above with the stored device name, or "iXchange" when none is
        // stored.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
        // When features is null the image from the layout stays as it is.
        if (iXchangeApplication.features != null) {
            refreshProductIcon(iXchangeApplication.features.getPic());
        }

        // Must follow ButterKnife.bind, since init works on the bound label and seek bar.
        init();
    }

    private void enableNeverForget(boolean enable){
        switchNeverForgetAlert.setEnabled(enable);
    }

    private void init(){
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin = 0;
        layoutSeekbarDesign.setLayoutParams(params);
        // point has to be filled before initSetThreshHold, because its first setProgressOfTask
        // call reads point.x.
        point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        initSetThreshHold();
    }

    private void initSetThreshHold(){
        // Disabled checkboxes still show the stored choices, but the user cannot toggle them; the
        // switch stays enabled.
        chk_vibration_headset.setEnabled(false);
        chk_led_flash_headset.setEnabled(false);
        chk_alert_vibrate_phone.setEnabled(false);
        chk_notification_phone.setEnabled(false);
        chk_ringtone_phone.setEnabled(false);



        // Values are loaded before any listener is attached, so these setChecked calls write
        // nothing back and post no event. The checkboxes default to true, the switch to false.
        switchNeverForgetAlert.setChecked(iXchangeApplication.sharedPref.readValue("NeverMissAlert", false));

        chk_vibration_headset.setChecked(iXchangeApplication.sharedPref.readValue("AlertHeadsetVibrate", true));
        chk_led_flash_headset.setChecked(iXchangeApplication.sharedPref.readValue("AlertHeadsetLedFlash", true));
        chk_alert_vibrate_phone.setChecked(iXchangeApplication.sharedPref.readValue("AlertPhoneVibrate", true));
        chk_notification_phone.setChecked(iXchangeApplication.sharedPref.readValue("AlertPhoneNotification", true));
        chk_ringtone_phone.setChecked(iXchangeApplication.sharedPref.readValue("AlertPhoneRingtone", true));

        switchNeverForgetAlert
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        iXchangeApplication.sharedPref.writeValue("NeverMissAlert", isChecked);
                        // Other components learn of the change through this event, with value 1
                        // for on and 0 for off.
                        EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.NeverforgetChanged, isChecked ? 1 : 0));
                    }
                });
        chk_alert_vibrate_phone
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        iXchangeApplication.sharedPref.writeValue("AlertPhoneVibrate", isChecked);
                    }
                });
        chk_notification_phone
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        iXchangeApplication.sharedPref.writeValue("AlertPhoneNotification", isChecked);
                    }
                });
        chk_ringtone_phone
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        iXchangeApplication.sharedPref.writeValue("AlertPhoneRingtone", isChecked);
                    }
                });
        chk_led_flash_headset
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        iXchangeApplication.sharedPref.writeValue("AlertHeadsetLedFlash", isChecked);
                    }
                });
        chk_vibration_headset
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        iXchangeApplication.sharedPref.writeValue("AlertHeadsetVibrate", isChecked);
                    }
                });
        // Defaults to 20 when nothing is stored. setProgress runs before the listener is set, so
        // the initial value is not written back.
        distance = iXchangeApplication.sharedPref.readValue("AlertDistance", 20);
        setProgressOfTask(distance);
        seekBarDistance.setProgress(distance);
        seekBarDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the drag; storage waits for onStopTrackingTouch, so each
                // drag causes one write.
                distance = progress;
                setProgressOfTask(distance);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                iXchangeApplication.sharedPref.writeValue("AlertDistance", distance);
            }
        });
    }

    /**
     * The Near/Far text depends on the distance field (Far only above 30, so 30 reads Near), while
     * the position uses progress; both callers pass distance, so the two agree. Example on a 1080
     * px wide display: progress 20 gives 20*1080/180 - 60 = 60 px, and progress 100 gives 600 -
     * 300 = 300 px.
     */
    public void setProgressOfTask(int progress){
        if (distance> 30){
            tvDistance.setText("Far");
        }else {
            tvDistance.setText("Near");
        }
        // Move the label along with the seek bar, keeping it inside the screen width
        int leftMargin = (int) ((float) progress*point.x/180.f - progress*3.0);
        // getWidth returns 0 until the layout has been measured, so on the first call from
        // initSetThreshHold the clamp below triggers only if leftMargin exceeds the screen width.
        int labelWidth = layoutSeekbarDesign.getWidth();
        // Keeps the label's right edge on screen. With a width of 300 and leftMargin 900 on a
        // 1080 px display, 180 < 300, so the margin becomes 780.
        if (point.x-leftMargin< labelWidth){
            params.leftMargin = point.x - labelWidth;
        }else {
            params.leftMargin = leftMargin;
        }

        // Reapplying the same params object requests a new layout with the changed margin.
        layoutSeekbarDesign.setLayoutParams(params);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * A null URL returns at once and leaves the layout's image in place.
     */
    private void refreshProductIcon(String picUrl) {
        if (picUrl == null)
            return;
        Glide.with(this).load(picUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false from both callbacks leaves Glide to update ivProduct in its
                // usual way; the listener adds no behaviour of its own.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(ivProduct);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping this finished activity and from calling onEvent
        // on its views.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(NotificationEvent event) {
        // Only Rssi events are handled; the value is shown with a " dBm" suffix, and all other IDs
        // are ignored.
        if (event.getId() == NotificationEvent.NotificationID.Rssi) {
            rssiTextView.setText(event.getValue()+" dBm");
        }
    }

    /**
     * Bound to the remote-control icon by NeverForgetSettings_ViewBinding, which wraps the call in
     * a debouncing click listener.
     */
    @OnClick(R.id.iv_remote_control)
    void setVolume(){
        dialogAdjustVolume();
    }

    /**
     * Kept on the activity rather than the dialog, so the mute icon state carries over to later
     * dialogs; it flips only when the mute button is tapped.
     */
    boolean isMute = false;
    /**
     * Builds a fresh remote-control dialog on each call. Each button posts a RemoteControlEvent
     * with a fixed code. Five of the seven also swap the menu background to a pressed image and
     * restore it 300 ms later; mute and stop do not.
     */
    private void dialogAdjustVolume(){
        // One-element array so the anonymous click listener can flip it; it starts from whether
        // music is playing when the dialog opens.
        final boolean[] play = {((AudioManager)getSystemService(Context.AUDIO_SERVICE)).isMusicActive()};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewRoot = getLayoutInflater().inflate(R.layout.remote_control, null);
        final View layout_menu = viewRoot.findViewById(R.id.layout_remote_control_menu);
        final View bt_vol_plus = viewRoot.findViewById(R.id.bt_vol_plus);
        final View bt_vol_minus = viewRoot.findViewById(R.id.bt_vol_minus);
        final View bt_pre = viewRoot.findViewById(R.id.bt_prev);
        final View bt_next = viewRoot.findViewById(R.id.bt_next);
        final View bt_play_pause = viewRoot.findViewById(R.id.bt_pause_play);
        final View bt_mute = viewRoot.findViewById(R.id.bt_mute);
        // A new dialog shows the mute state kept from the last one.
        if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
        final View bt_stop = viewRoot.findViewById(R.id.bt_stop);
        // Shared by the highlighted buttons to put back the normal menu background.
        final Runnable pressed2Normal = new Runnable() {
            @Override
            public void run() {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
            }
        };

        bt_vol_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
                // Handler() uses the current thread's looper, the main one during a click, so the
                // reset runs on the UI thread. A quick second tap queues a second reset.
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

        bt_pre.setOnClickListener(new View.OnClickListener() {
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

                // The icon changes before isMute flips, so it shows the state after this tap: the
                // first tap on an unmuted dialog shows the mute icon.
                if (!isMute){
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
                }else {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_unmute_selector);
                }
                isMute = !isMute;
            }
        });

        bt_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
                new Handler().postDelayed(pressed2Normal, 300);
                // Sends 70 while play[0] says playing and 68 otherwise, then flips play[0] so the
                // next tap sends the other code.
                if (play[0]){
                    EventBus.getDefault().post(new RemoteControlEvent(70));
                }else {
                    EventBus.getDefault().post(new RemoteControlEvent(68));
                }
                play[0] = !play[0];
            }
        });
        builder.setView(viewRoot);
        AlertDialog dialog = builder.create();
        // Transparent window background, so only the inflated layout's own drawables show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }
}
