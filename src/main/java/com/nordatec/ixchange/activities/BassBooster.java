/*
 * Screen that shows and switches three headset audio controls (3D enhancement, bass boost and
 * equalizer presets) by exchanging GAIA packets through the bound service. onCreate starts every
 * control disabled and off. onServiceConnected creates the EqualizerGaiaManager and, if music is
 * playing over Bluetooth A2DP, calls getInformation; a GAIA-ready message from the service calls
 * it too. That method waits, then asks for each control's activation state. Each reply arrives in
 * onGetControlActivationState, which enables the matching switch, sets it without echo and then
 * attaches a listener that sends the user's later changes back. A separate remote-control dialog
 * only posts RemoteControlEvent codes on the default EventBus.
 */
package com.nordatec.ixchange.activities;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.gaia.CustomEqualizerGaiaManager;
import com.nordatec.ixchange.gaia.EqualizerGaiaManager;
import com.nordatec.ixchange.models.equalizer.Bank;
import com.nordatec.ixchange.models.equalizer.parameters.Filter;
import com.nordatec.ixchange.utils.Consts;

import org.greenrobot.eventbus.EventBus;

public class BassBooster extends ServiceActivity implements EqualizerGaiaManager.GaiaManagerListener, CustomEqualizerGaiaManager.GaiaManagerListener {
    private final String TAG = "iXchangeTag";
    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.switch_bass_booster)
    SwitchCompat switchBassBooster;
    @BindView(R.id.switch_3d)
    SwitchCompat switch3D;
    @BindView(R.id.switch_equalizer)
    SwitchCompat switchEqualizer;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.txtInfo)
    TextView txtMessage;
    private final Bank mBank = new Bank(5);
    /**
     * Set when the user physically touches the equalizer switch, so its change listener can tell a
     * user toggle, which also opens the Equalizer screen, from one made by code; the listener
     * clears it after using it.
     */
    boolean isTouched = false;
    /**
     * Mute state of the remote-control dialog, kept on the activity so a later dialog starts with
     * the same icon; flipped on each mute press.
     */
    boolean isMute = false;
    /**
     * Created in onServiceConnected; the switch listeners, getInformation and the packet branch of
     * handleMessageFromService all call it, so they rely on the service having connected first.
     */
    private EqualizerGaiaManager mGaiaManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bass_booster);
        ButterKnife.bind(this);

        // The toolbar's back arrow closes the screen with the same slide transition as the system
        // back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });

        // Falls back to "iXchange" when no device name has been stored under CurrentDeviceName.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));

        switchEqualizer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouched = true;
                // Returning false lets the switch still handle the touch and toggle normally; the
                // listener only records that the next change came from a finger.
                return false;
            }
        });

        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BassBooster.this, Equalizer.class);
                startActivity(intent);
            }
        });

        // Controls stay disabled and off until the device reports each one's state; the edit
        // button is enabled together with the equalizer switch in refreshPresetsDisplay.
        btn_edit.setEnabled(false);
        switchBassBooster.setEnabled(false);
        switchBassBooster.setChecked(false);
        switch3D.setEnabled(false);
        switch3D.setChecked(false);
        switchEqualizer.setEnabled(false);
        switchEqualizer.setChecked(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void handleMessageFromService(Message message) {
        // Only code 4 (GAIA ready) and code 3 (incoming packet) change behaviour; codes 0 and 1
        // turn a connection or bond state into a toast, and 2, 5 and any other code are only
        // logged.
        switch (message.what) {
            case 2:
                Log.d(TAG, "Handle a message from BLE service: GATT_SUPPORT");
                break;
            case 5:
                Log.d(TAG, "Handle a message from BLE service: GATT_READY");
                break;
            case 4:
                // GAIA ready is when activation-state requests can be sent, so the query is
                // started here as well as from onServiceConnected.
                getInformation();
                Log.d(TAG, "Handle a message from BLE service: GAIA_READY");
                break;
            case 3:
                byte[] packet = (byte[]) message.obj;
                // Raw packet bytes go to the manager, which parses them and calls back the
                // listener methods below.
                mGaiaManager.onReceiveGAIAPacket(packet);
                break;
            case 0: {
                String connectionState;
                // message.obj carries a BluetoothProfile connection state as a boxed int; any
                // value outside the four known states gets the generic unknown label.
                switch ((int) message.obj) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        connectionState = getString(R.string.device_state_disconnected);
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        connectionState = getString(R.string.device_state_connecting);
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        connectionState = getString(R.string.device_state_connected);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        connectionState = getString(R.string.device_state_disconnecting);
                        break;
                    default:
                        connectionState = getString(R.string.device_state_connection_unknown);
                        break;
                }
                displayLongToast(connectionState);
                Log.d(TAG, "Handle a message from BLE service: CONNECTION_STATE_HAS_CHANGED: " + connectionState);
                break;
            }
            case 1: {
                String bondState;
                // Bonding and bonded get their own labels; every other value, BOND_NONE included,
                // is shown as not bonded.
                switch ((int) message.obj) {
                    case BluetoothDevice.BOND_BONDING:
                        bondState = getString(R.string.device_state_bonding);
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        bondState = getString(R.string.device_state_bonded);
                        break;
                    default:
                        bondState = getString(R.string.device_state_not_bonded);
                        break;
                }
                displayLongToast(getString(R.string.toast_device_information) + bondState);
                Log.d(TAG, "Handle a message from BLE service: DEVICE_BOND_STATE_HAS_CHANGED: " + bondState);
                break;
            }
            default:
                Log.d(TAG, "Handle a message from BLE service: UNKNOWN MESSAGE: " + message.what);
        }
    }

    @Override
    protected void onServiceConnected() {
        // Any transport value other than 1 is passed to the manager as 0.
        int transport = this.getTransport() == 1 ? 1 : 0;
        mGaiaManager = new EqualizerGaiaManager(this, transport);

        mBank.hasToBeUpdated();

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // States are requested here only while music plays over A2DP; otherwise a hint is shown in
        // the text view and as a toast, and the switches stay disabled unless a later GAIA-ready
        // message starts the query.
        if (audioManager.isMusicActive() && audioManager.isBluetoothA2dpOn()) {
            getInformation();
        } else {
            txtMessage.setText(R.string.no_player_linkheadset);
            Toast.makeText(BassBooster.this, getString(R.string.no_player_linkheadset), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    protected void onServiceDisconnected() {

    }

    @Override
    public boolean sendGAIAPacket(byte[] packet) {
        // Called by the manager to send its packets; returns false without sending while the
        // service is unbound or GAIA is not ready.
        return mService != null && mService.isGaiaReady() && mService.sendGAIAPacket(packet);
    }

    // GaiaManager to display GAIA notifications

    @Override
    public void onGetControlActivationState(int controlId, boolean active) {
        // Control ids map as 1 to 3D enhancement, 2 to bass boost and 3 to equalizer presets; each
        // refresh method sends changes back with the same id.
        switch (controlId) {
            case 1:
                refresh3DEnhancementDisplay(active);
                break;
            case 2:
                refreshBassBoostDisplay(active);
                break;
            case 3:
                refreshPresetsDisplay(active);
                break;
            default:
                break;

        }
    }

    @Override
    public void onControlNotSupported(int controlId) {
        // Only id 3 is handled: the equalizer switch is disabled. Unsupported 3D or bass boost
        // leave their switches as they are, which is disabled unless a state was reported earlier.
        switch (controlId) {
            case 3:
                switchEqualizer.setEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onControlNotSupported() {

    }

    @Override
    public void onIncorrectState() {

    }

    private void refreshBassBoostDisplay(boolean active) {
        switchBassBooster.setEnabled(true);
        // The listener is removed before setChecked so that showing the device's state is not sent
        // back as a set command; the new listener then forwards only later changes.
        switchBassBooster.setOnCheckedChangeListener(null);
        switchBassBooster.setChecked(active);
        switchBassBooster.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mGaiaManager.setActivationState(2, isChecked);
            }
        });
    }

    private void refresh3DEnhancementDisplay(boolean active) {
        switch3D.setEnabled(true);
        // Same detach, set, reattach order as bass boost, for control id 1.
        switch3D.setOnCheckedChangeListener(null);
        switch3D.setChecked(active);
        switch3D.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mGaiaManager.setActivationState(1, isChecked);
            }
        });
    }

    private void refreshPresetsDisplay(boolean active) {
        btn_edit.setEnabled(true);
        switchEqualizer.setEnabled(true);
        // Detached for the same reason as the other switches, so showing the reported state does
        // not call setActivationState(3) or open the Equalizer screen.
        switchEqualizer.setOnCheckedChangeListener(null);
        switchEqualizer.setChecked(active);
        switchEqualizer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mGaiaManager.setActivationState(3, isChecked);
                // Turning the equalizer on shows the edit button and asks the device for its
                // current preset; turning it off hides the button but keeps its space.
                if (isChecked) {
                    btn_edit.setVisibility(View.VISIBLE);
                    mGaiaManager.getPreset();
                } else {
                    btn_edit.setVisibility(View.INVISIBLE);
                }
                // Only a change that began with a touch opens the Equalizer screen, and only when
                // switching on; the flag is cleared on that change so later changes made by code
                // do not open it.
                if (isTouched) {
                    isTouched = false;
                    if (isChecked) {
                        Intent intent = new Intent(BassBooster.this, Equalizer.class);
                        startActivity(intent);
                    }
                }
            }
        });
        // The first display repeats the listener's visibility and preset branch, so the screen
        // matches the reported state without sending any set command.
        if (active) {
            btn_edit.setVisibility(View.VISIBLE);
            mGaiaManager.getPreset();
        } else {
            btn_edit.setVisibility(View.INVISIBLE);
        }
    }

    private void getInformation() {
        // The query waits Consts.DelaySyncData milliseconds and checks GAIA readiness only when it
        // runs, so a call made before the link is ready sends nothing and is not retried here.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mService != null && mService.isGaiaReady()) {
                    // Three separate requests, one per control id; each answer comes back on its
                    // own through onGetControlActivationState.
                    mGaiaManager.getActivationState(1);
                    mGaiaManager.getActivationState(2);
                    mGaiaManager.getActivationState(3);
                }
            }
        }, Consts.DelaySyncData);
    }

    @Override
    public void onGetPreset(int presetIndex) {

    }

    @Override
    public void onGetFilter(int index, Filter filter) {

    }

    @Override
    public void onGetMasterGain(int masterGain) {

    }

    @Override
    public void onGetGain(int filterIndex, int gain) {

    }

    @Override
    public void onGetFrequency(int filterIndex, int frequency) {

    }

    @Override
    public void onGetQuality(int filterIndex, int quality) {

    }

    /**
     * Bound to the remote-control icon through the generated view binding's click listener.
     */
    @OnClick(R.id.iv_remote_control)
    void setVolume() {
        dialogAdjustVolume();
    }

    @SuppressLint("WrongConstant")
    private void dialogAdjustVolume() {
        // A one-element array lets the play button's listener flip the state; it starts from
        // whether music is playing when the dialog opens.
        final boolean[] play = {((AudioManager) getSystemService(Context.AUDIO_SERVICE)).isMusicActive()};
        AlertDialog.Builder builder = new AlertDialog.Builder(BassBooster.this);
        View theView = getLayoutInflater().inflate(R.layout.remote_control, null);
        final View layout_menu = theView.findViewById(R.id.layout_remote_control_menu);
        final View vol_plus = theView.findViewById(R.id.bt_vol_plus);
        final View vol_minus = theView.findViewById(R.id.bt_vol_minus);
        final View bt_pre = theView.findViewById(R.id.bt_prev);
        final View bt_next = theView.findViewById(R.id.bt_next);
        final View bt_play = theView.findViewById(R.id.bt_pause_play);
        final View bt_mute = theView.findViewById(R.id.bt_mute);
        // A new dialog shows the mute state kept from the last one.
        if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
        final View bt_stop = theView.findViewById(R.id.bt_stop);
        // Puts back the plain menu background after a button's pressed highlight; each highlighted
        // button schedules it 300 ms later.
        final Runnable pressed2Normal = new Runnable() {
            @Override
            public void run() {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
            }
        }; // normal menu state
        vol_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
                new Handler().postDelayed(pressed2Normal, 300); // change to normal state after 300 ms
                // Each button only posts its own event code on the default EventBus; nothing in
                // this dialog sends packets itself.
                EventBus.getDefault().post(new RemoteControlEvent(65));
            }
        });
        vol_minus.setOnClickListener(new View.OnClickListener() {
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
                // Stop posts its code without changing the menu background.
                EventBus.getDefault().post(new RemoteControlEvent(69));
            }
        });
        bt_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is posted first, then the icon is chosen from the state before the
                // flip: a press while muted shows the unmute icon and clears isMute.
                EventBus.getDefault().post(new RemoteControlEvent(67));
                if (isMute) {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_unmute_selector);
                } else {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
                }
                isMute = !isMute;
            }
        });
        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
                new Handler().postDelayed(pressed2Normal, 300);
                // Posts 70 when play[0] is true and 68 when it is false, then alternates on each
                // press; playback is not read again after the dialog opened.
                if (play[0])
                    EventBus.getDefault().post(new RemoteControlEvent(70));
                else
                    EventBus.getDefault().post(new RemoteControlEvent(68));
                play[0] = !play[0];
            }
        });
        builder.setView(theView);
        final AlertDialog dialog = builder.create();
        // The window background is made transparent so only the inflated remote-control layout is
        // visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
