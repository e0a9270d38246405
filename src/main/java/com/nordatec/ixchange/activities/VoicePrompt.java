/*
 * Shows and changes the voice prompt settings of the connected device over GAIA: an on/off switch
 * and a four-entry language list, plus a remote-control dialog. Once the service connects, a
 * MainGaiaManager is built and getInformation asks the device, after a delay, for prompt state and
 * language. Replies arrive in handleMessageFromService as raw packets, are parsed and republished
 * as NotificationEvents on the default EventBus, and onEvent updates the switch and list. User
 * changes take the reverse path: list taps and switch toggles post VoicePromptLanguageEvents that
 * this same activity receives and turns into GAIA set commands.
 */
package com.nordatec.ixchange.activities;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBLE;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBREDR;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.adapter.SingleChoiceAdapter;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.event.VoicePromptLanguageEvent;
import com.nordatec.ixchange.gaia.MainGaiaManager;
import com.nordatec.ixchange.utils.Consts;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementing the manager's listener lets MainGaiaManager send its packets through
 * sendGAIAPacket; of the other callbacks, none do anything on this screen.
 */
public class VoicePrompt extends ServiceActivity implements MainGaiaManager.MainGaiaManagerListener {
    static final String TAG = "VoicePrompt";

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.switch_audio_prompt)
    SwitchCompat switchAudioPrompt;

    /**
     * Set up in init by findViewById rather than by ButterKnife, so the view binding never clears
     * these two.
     */
    ListView listView;
    SingleChoiceAdapter adapter;

    /**
     * Null until onServiceConnected runs; getInformation checks for that before using it.
     */
    private MainGaiaManager mGaiaManager;

    @Override
    protected void onServiceConnected() {
        // the GAIA manager uses transport 1 when the service transport is 1, otherwise 0
        int transportType = 0;
        if (mService.getTransport() == 1) {
            transportType = 1;
        }
        // The manager calls back into this activity, through sendGAIAPacket, to send its packets.
        mGaiaManager = new MainGaiaManager(this, transportType);
        getInformation();
    }

    @Override
    protected void onServiceDisconnected() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_prompt);
        // Must follow setContentView so the bound views exist; the toolbar is used on the next
        // lines.
        ButterKnife.bind(this);
        
        // Registered before any list tap can post an event, because this activity both posts and
        // receives VoicePromptLanguageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            }
        });
        // Falls back to "iXchange" when no device name has been saved.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));

        init();
    }

    /**
     * Kept on the activity, not the dialog, so the mute icon survives closing and reopening the
     * remote-control dialog; it starts false and is never read from the device.
     */
    boolean isMute = false;

    /**
     * The switch stays disabled and unchecked until the device reports its state through a
     * VoicePromptsEnable notification. Both lists are filled in step, so entry i of each belongs
     * together, and the list position is also what indexToLanguage maps and what is saved as the
     * current selection.
     */
    void init() {
        switchAudioPrompt.setEnabled(false);
        switchAudioPrompt.setChecked(false);

        final List<String> data = new ArrayList<>();
        listView = findViewById(R.id.listView);
        final List<Integer> iconList = new ArrayList<>();
        iconList.add(R.drawable.ic_english);
        data.add(getString(R.string.english_default));
        iconList.add(R.drawable.ic_chiness);
        data.add(getString(R.string.chinese_simple));
        iconList.add(R.drawable.ic_philiphine);
        data.add(getString(R.string.chinese_traditional));
        iconList.add(R.drawable.ic_swidish);
        data.add(getString(R.string.greek_language));
        adapter = new SingleChoiceAdapter(this, data, iconList);
        listView.setAdapter(adapter);

        // A tap marks the row, saves its position under "VoicePromptCurrentSelected" and posts a
        // language event that onEvent(VoicePromptLanguageEvent) turns into a set command; tapping
        // position 3, for example, saves 3 and posts Greek.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                adapter.check(position);
                iXchangeApplication.sharedPref.writeValue("VoicePromptCurrentSelected", position);
                EventBus.getDefault().post(new VoicePromptLanguageEvent(indexToLanguage(position)));
                Toast.makeText(getApplicationContext(), getString(R.string.voice_prompts) + ": " + data.get(position),Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    protected void handleMessageFromService(Message msg) {
        String infoOfState = null;
        switch (msg.what) {
            case 1: // device bond state has changed
                // msg.obj is unboxed as an Integer here, so any other object type throws
                // ClassCastException.
                int bondState = (int) msg.obj;
                switch (bondState) {
                    case BluetoothDevice.BOND_BONDED:
                        infoOfState = getString(R.string.device_state_bonded);
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        infoOfState = getString(R.string.device_state_bonding);
                        break;
                    default:
                        infoOfState = getString(R.string.device_state_not_bonded);
                        break;
                }
                // Only the bond message is prefixed with the device-information text; the
                // connection toast shows the state string alone.
                this.displayLongToast(getString(R.string.toast_device_information) + infoOfState);
                Log.d(TAG, "Handle a message from BLE service: DEVICE_BOND_STATE_HAS_CHANGED: " + infoOfState);
                break;

            case 0: // connection state has changed
                int connectionState = (int) msg.obj;
                switch (connectionState) {
                    case BluetoothProfile.STATE_CONNECTING:
                        infoOfState = getString(R.string.device_state_connecting);
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        infoOfState = getString(R.string.device_state_connected);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        infoOfState = getString(R.string.device_state_disconnecting);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        infoOfState = getString(R.string.device_state_disconnected);
                        break;
                    default:
                        infoOfState = getString(R.string.device_state_connection_unknown);
                }
                this.displayLongToast(infoOfState);
                Log.d(TAG, "Handle a message from BLE service: CONNECTION_STATE_HAS_CHANGED: " + infoOfState);
                break;
            case 2:
                Log.d(TAG, "Handle a message from BLE service: GATT_SUPPORT");
                break;
            case 5:
                Log.d(TAG, "Handle a message from BLE service: GATT_READY");
                break;
            case 4:
                Log.d(TAG, "Handle a message from BLE service: GAIA_READY");
                // Reading again when GAIA becomes ready refreshes the switch and list after a
                // reconnect.
                getInformation();
                break;
            case 3: // GAIA packet received
                byte[] data = (byte[]) msg.obj;
                // The manager gets the raw bytes first; the same bytes are then parsed again here
                // to pick out the voice prompt answers.
                mGaiaManager.onReceiveGAIAPacket(data);
                GaiaPacket receivedPacket;
                try {
                    // parse the raw bytes as a packet of the current transport
                    if (mGaiaManager.getTransportType() == 0) {
                        receivedPacket = new GaiaPacketBLE(data);
                    } else {
                        receivedPacket = new GaiaPacketBREDR(data);
                    }

                    // For the two GET answers only payload byte 1 is forwarded. The length check prevents
                    // an out-of-bounds read on a short payload.
                    if (receivedPacket.getCommand() == GAIA.COMMAND_GET_VOICE_PROMPT_CONTROL) {
                        // check if the payload contains enough data
                        if (receivedPacket.getPayload().length >= 2) {
                            // Only payload byte 1 is forwarded. A payload ending in 1 posts 1,
                            // which onEvent shows as checked since 1 > 0.
                            EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.VoicePromptsEnable, receivedPacket.getPayload()[1]));
                        }

                    } else if (receivedPacket.getCommand() == GAIA.COMMAND_SET_VOICE_PROMPT_CONTROL) {
                        Log.d(TAG, "Handle a message from BLE service:  COMMAND_SET_VOICE_PROMPT_CONTROL");

                    } else if (receivedPacket.getCommand() == GAIA.COMMAND_GET_VOICE_PROMPT_LANGUAGE) {
                        // check if the payload contains enough data
                        if (receivedPacket.getPayload().length >= 2) {
                            EventBus.getDefault().post(new NotificationEvent(NotificationEvent.NotificationID.VoicePromptsLanguage, receivedPacket.getPayload()[1]));
                        }

                        Log.d(TAG, "Handle a message from BLE service:  COMMAND_GET_AUDIO_PROMPT_LANGUAGE");

                    } else if (receivedPacket.getCommand() == GAIA.COMMAND_SET_VOICE_PROMPT_LANGUAGE) {
                        Log.d(TAG, "Handle a message from BLE service:  COMMAND_SET_AUDIO_PROMPT_LANGUAGE");
                    }
                } catch (GaiaException e) {
                    e.printStackTrace();
                }
                break;

            default:
                Log.d(TAG, "Handle a message from BLE service: UNKNOWN MESSAGE: " + msg.what);
        }
    }

    /**
     * Posts to a Handler on the calling thread's looper after Consts.DelaySyncData. The checks run
     * when the task fires, not when it is posted, because the service or manager may be gone by
     * then. If the device is not connected and GAIA-ready at that moment, nothing is requested
     * until the next GAIA_READY message calls this again.
     */
    private void getInformation() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mGaiaManager == null || mService == null) {
                    return;
                }

                if (mService.getConnectionState() == BluetoothProfile.STATE_CONNECTED
                        && mService.isGaiaReady()) {
                    mGaiaManager.getVoicePromptState();
                    mGaiaManager.getVoicePromptLanguage();
                }
            }
        }, Consts.DelaySyncData);

    }

    /**
     * Maps a list position to a language. Positions outside 0..3 fall back to English: 2 gives
     * Guangdong, 7 gives English.
     */
    VoicePromptLanguageEvent.LANGUAGE indexToLanguage(int index) {
        switch (index) {
            case 0:
                return VoicePromptLanguageEvent.LANGUAGE.English;

            case 1:
                return VoicePromptLanguageEvent.LANGUAGE.Chinese;

            case 2:
                return VoicePromptLanguageEvent.LANGUAGE.Guangdong;

            case 3:
                return VoicePromptLanguageEvent.LANGUAGE.Greek;

        }
        return VoicePromptLanguageEvent.LANGUAGE.English;
    }

    /**
     * Without a thread mode, EventBus delivers on the poster's thread; these notifications are
     * posted from handleMessageFromService.
     */
    @Subscribe
    public void onEvent(NotificationEvent event) {
        if (event.getId() == NotificationEvent.NotificationID.VoicePromptsEnable) {
            switchAudioPrompt.setEnabled(true);
            // Removing the listener before setChecked keeps this programmatic update from firing
            // onCheckedChanged and sending a set command back to the device; the listener is
            // attached again right after.
            switchAudioPrompt.setOnCheckedChangeListener(null);
            // The value is compared as a signed number, so 0 or any negative byte, such as 0xFF
            // (-1), shows as off.
            switchAudioPrompt.setChecked(event.getValue() > 0);
            switchAudioPrompt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // LANGUAGE.None marks the event as an on/off request carrying the new switch
                    // state, not a language change.
                    EventBus.getDefault().post(new VoicePromptLanguageEvent(VoicePromptLanguageEvent.LANGUAGE.None, b));
                }
            });

        } else if (event.getId() == NotificationEvent.NotificationID.VoicePromptsLanguage) {
            // The device's language byte is used directly as the list position to check.
            adapter.setDefaultCheckedItemPosition(event.getValue());
            adapter.notifyDataSetInvalidated();
        }
    }

    @Subscribe
    public void onEvent(VoicePromptLanguageEvent event) {
        if (event.getCurrentVoicePrompt() == VoicePromptLanguageEvent.LANGUAGE.None) {
            mGaiaManager.setVoicePromptState(event.getStatus());
        } else {
            mGaiaManager.setVoicePromptLanguage((byte)event.getCurrentVoicePrompt().ordinal());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onChargerConnected(boolean isConnected) {

    }

    @Override
    public void onGetViberatorControl(boolean status) {

    }

    @Override
    public void onGetLedControl(boolean status) {

    }

    @Override
    public void onGetRSSILevel(int level) {

    }

    @Override
    public void onGetAPIVersion(int major, int minor, int variant) {

    }

    @Override
    public void onInformationNotSupported(int infoID) {

    }

    @Override
    public void onGetBatteryLevel(int level) {

    }

    @Override
    public void onFeatureSupported(int featureID) {

    }

    @Override
    public void onFeaturesDiscovered() {

    }

    @Override
    public boolean sendGAIAPacket(byte[] packet) {

        // Returns false without sending when there is no service or GAIA is not ready; the
        // short-circuit keeps sendGAIAPacket from being called in those cases.
        return mService != null && mService.isGaiaReady() && mService.sendGAIAPacket(packet);
    }

    @OnClick(R.id.iv_remote_control)
    void setVolume() {
        dialogAdjustVolume();
    }
    private void dialogAdjustVolume() {
        // Wrapped in a one-element array so the click listener can change it, since captured
        // locals must be effectively final; it starts from whether music was playing when the
        // dialog opened.
        final boolean[] play = {((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive()};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.remote_control, null);
        View layout_menu = dialogView.findViewById(R.id.layout_remote_control_menu);
        View btVolPlus = dialogView.findViewById(R.id.bt_vol_plus);
        View btVolMinus = dialogView.findViewById(R.id.bt_vol_minus);
        View btPrev = dialogView.findViewById(R.id.bt_prev);
        View btNext = dialogView.findViewById(R.id.bt_next);
        View btPausePlay = dialogView.findViewById(R.id.bt_pause_play);
        View bt_mute = dialogView.findViewById(R.id.bt_mute);
        // A new dialog shows the mute state kept from the last one.
        if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
        View btStop = dialogView.findViewById(R.id.bt_stop);

        // Restores the plain menu background; each pressed-state image is undone by this task 300
        // ms later.
        Runnable pressed2Normal = new Runnable() {
            @Override
            public void run() {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
            }
        };

        btVolPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
                // Each press makes its own Handler, so quick repeated presses each schedule their
                // own restore.
                Handler mHandler = new Handler();
                mHandler.postDelayed(pressed2Normal, 300);
                // volume up
                EventBus.getDefault().post(new RemoteControlEvent(65));
            }
        });

        btVolMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumedown);
                Handler mHandler = new Handler();
                mHandler.postDelayed(pressed2Normal, 300);
                // volume down
                EventBus.getDefault().post(new RemoteControlEvent(66));
            }
        });

        btPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_pre);
                Handler mHandler = new Handler();
                mHandler.postDelayed(pressed2Normal, 300);
                // previous track
                EventBus.getDefault().post(new RemoteControlEvent(76));
            }
        });

        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_next);
                Handler mHandler = new Handler();
                mHandler.postDelayed(pressed2Normal, 300);
                // next track
                EventBus.getDefault().post(new RemoteControlEvent(75));
            }
        });

        // Stop posts its event without any pressed-state background change.
        btStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stop
                EventBus.getDefault().post(new RemoteControlEvent(69));
            }
        });

        bt_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mute
                EventBus.getDefault().post(new RemoteControlEvent(67));
                // The icon is switched to match the state being toggled into, and then the flag
                // flips. Starting unmuted, the first press shows the mute icon and sets isMute to
                // true.
                if (isMute)
                    ((ImageView)bt_mute).setImageResource(R.drawable.remote_unmute_selector);
                else
                    ((ImageView)bt_mute).setImageResource(R.drawable.remote_mute_selector);

                isMute = !isMute;
            }
        });

        btPausePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
                Handler mHandler = new Handler();
                mHandler.postDelayed(pressed2Normal, 300);
                // pause while playing, play otherwise
                if (play[0])
                    EventBus.getDefault().post(new RemoteControlEvent(70));
                else
                    EventBus.getDefault().post(new RemoteControlEvent(68));

                // The play state is never re-read from the audio system after the dialog opens. If
                // music was playing then, the first press posts 70 and the second posts 68.
                play[0] = !play[0];
            }
        });

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // A transparent window background leaves only the inflated layout's own drawables visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
