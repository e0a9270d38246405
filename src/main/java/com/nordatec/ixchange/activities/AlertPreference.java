/*
 * Shows a switch for the connected device's LED state and opens a remote control dialog. Once the
 * Bluetooth service connects, a GAIA manager is built with this activity as its listener, and an
 * LED query goes out after a delay. Service messages feed GAIA packets to that manager. The switch
 * stays disabled until onGetLedControl reports the device state; after that, toggling it sends and
 * saves the new state. The remote control dialog only posts codes on the event bus and never calls
 * the service itself.
 */
package com.nordatec.ixchange.activities;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.gaia.MainGaiaManager;
import com.nordatec.ixchange.utils.Consts;

import org.greenrobot.eventbus.EventBus;

public class AlertPreference extends ServiceActivity implements MainGaiaManager.MainGaiaManagerListener {

	private static String TAG = "AlertPreference";

	/**
	 * Created in onServiceConnected and null until then, so the delayed LED query checks it before
	 * use.
	 */
	private MainGaiaManager mGaiaManager;

	@BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;

	@BindView(R.id.switch_alert_preference)
    SwitchCompat switchAlertPreference;

    /**
     * Flipped by each mute press in the dialog; it starts false, so the first press shows the mute
     * icon.
     */
    boolean isMute = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert_preference);

		// Must run before any bound field is touched; until then the toolbar, title and switch are
		// null.
		ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Called right after finish so this slide animation replaces the default exit
                // transition.
                overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

            }
        });

		// The title is the last saved device name, or iXchange when none was stored.
		toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
		// The switch stays off and disabled until the device reports its LED state, so no state
		// can be sent before the real one is known.
		switchAlertPreference.setEnabled(false);
		switchAlertPreference.setChecked(false);
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

	@Override
	protected void handleMessageFromService(Message msg) {
		String value;

		switch (msg.what) {
			case 0: // connection state has changed
				// msg.obj must hold an Integer here; the cast and unboxing fail on anything else,
				// including null.
				int state = (int) msg.obj;

				// Any other value shows as unknown.
				if (state == BluetoothProfile.STATE_CONNECTED) {
					value = getString(R.string.device_state_connected);
				} else if (state == BluetoothProfile.STATE_CONNECTING) {
					value = getString(R.string.device_state_connecting);
				} else if (state == BluetoothProfile.STATE_DISCONNECTING) {
					value = getString(R.string.device_state_disconnecting);
				} else if (state == BluetoothProfile.STATE_DISCONNECTED) {
					value = getString(R.string.device_state_disconnected);
				} else {
					value = getString(R.string.device_state_connection_unknown);
				}

				displayLongToast(value);

				Log.d(TAG, "Handle a message from BLE service: CONNECTION_STATE_HAS_CHANGED: " + value);
				break;

			case 1: // device bond state has changed
				// Only bonded and bonding get their own text; every other value reads as not
				// bonded.
				int bond = (int) msg.obj;

				if (bond == BluetoothDevice.BOND_BONDED) {
					value = getString(R.string.device_state_bonded);
				} else if (bond == BluetoothDevice.BOND_BONDING) {
					value = getString(R.string.device_state_bonding);
				} else {
					value = getString(R.string.device_state_not_bonded);
				}

				displayLongToast(getString(R.string.toast_device_information) + value);

				Log.d(TAG, "Handle a message from BLE service: DEVICE_BOND_STATE_HAS_CHANGED: " + value);
				break;

			case 4: // GAIA ready
				Log.d(TAG, "Handle a message from BLE service: GAIA_READY");
				// GAIA becoming ready is a second trigger for the delayed LED query, for when the
				// service connected before GAIA was up.
				getInformation();
				break;

			case 3: // received GAIA packet
				byte[] notification = (byte[]) msg.obj;
				// The raw notification bytes go to the GAIA manager, which was created with this
				// activity as its listener.
				mGaiaManager.onReceiveGAIAPacket(notification);
				break;

			case 2: // GATT support
				// GATT support and readiness are only logged; nothing on this screen waits on
				// them.
				Log.d(TAG, "Handle a message from BLE service: GATT_SUPPORT");
				break;

			case 5: // GATT ready
				Log.d(TAG, "Handle a message from BLE service: GATT_READY");
				break;

			default:
				Log.d(TAG, "Handle a message from BLE service: UNKNOWN MESSAGE: " + msg.what);
				break;
		}

	}

	/**
	 * The request waits Consts.DelaySyncData and re-checks the service when it fires, because the
	 * link may have dropped meanwhile. The LED information is requested only while connected
	 * and GAIA is ready. Both GAIA_READY and onServiceConnected call this, so two requests can
	 * go out.
	 */
	private void getInformation() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mGaiaManager != null && mService != null) {

					if (mService.getConnectionState() == BluetoothProfile.STATE_CONNECTED && mService.isGaiaReady()) {
						mGaiaManager.getInformation(MainGaiaManager.Information.LED);
					}
				}
			}
		}, Consts.DelaySyncData);
	}

	@Override
	protected void onServiceConnected() {
		// Transport is 1 only when the service reports 1; any other value, for example 2, becomes
		// 0.
		int transport = 0;

		if (mService.getTransport() == 1) {
			transport = 1;
		}

		// The manager must exist before getInformation runs, since the delayed request does
		// nothing while mGaiaManager is null.
		mGaiaManager = new MainGaiaManager(this, transport);
		getInformation();
	}

	@Override
	protected void onServiceDisconnected() {
	}

	@Override
	public boolean sendGAIAPacket(byte[] packet) {
		// Returns false without sending when there is no service or GAIA is not ready, so the
		// manager sees the send fail.
		if (mService != null && mService.isGaiaReady()) {
			return mService.sendGAIAPacket(packet);
		}

		return false;
	}




	/**
	 * Charger, RSSI, vibrator, battery, version and feature results are ignored here; only the LED
	 * state drives this screen.
	 */
	@Override
	public void onChargerConnected(boolean isConnected) {

	}

	@Override
	public void onGetRSSILevel(int rssi) {

	}

	@Override
	public void onGetViberatorControl(boolean activated) {

	}

	@Override
	public void onGetLedControl(boolean enabled) {
		// The switch is enabled only now, once a real state is known.
		switchAlertPreference.setEnabled(true);
		// The listener is detached before setChecked, so showing the device's state does not fire
		// onCheckedChanged and send the same state straight back.
		switchAlertPreference.setOnCheckedChangeListener(null);
		switchAlertPreference.setChecked(enabled);
		switchAlertPreference.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each user toggle sends the new state to the device and also saves it under
				// ledonoff.
				mGaiaManager.setLedState(isChecked);
				iXchangeApplication.sharedPref.writeValue("ledonoff", isChecked);
			}
		});

	}

	@Override
	public void onGetBatteryLevel(int level) {

	}

	@Override
	public void onGetAPIVersion(int major, int minor, int patch) {

	}

	@Override
	public void onFeatureSupported(int featureId) {

	}

	@Override
	public void onInformationNotSupported(int informationId) {

	}

	@Override
	public void onFeaturesDiscovered() {

	}

	@OnClick(R.id.iv_remote_control)
    void setVolume(){

	    dialogAdjustVolume();
    }


    private void dialogAdjustVolume(){
        // A one-element array lets the click listener below flip it; it starts from whether music
        // is playing when the dialog opens.
        boolean[] play = {((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive()};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.remote_control, null);
        final View layout_menu = dialogView.findViewById(R.id.layout_remote_control_menu);
        final View volumeup = dialogView.findViewById(R.id.bt_vol_plus);
        final View volumedown = dialogView.findViewById(R.id.bt_vol_minus);
        final View prev = dialogView.findViewById(R.id.bt_prev);
        final View next = dialogView.findViewById(R.id.bt_next);
        final View play_pause = dialogView.findViewById(R.id.bt_pause_play);
        final View bt_mute = dialogView.findViewById(R.id.bt_mute);
        // A new dialog shows the mute state kept from the last one.
        if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
        final View bt_stop = dialogView.findViewById(R.id.bt_stop);
        // Restores the plain menu background; each press posts it 300 ms later, so the pressed
        // image shows only briefly.
        final Runnable pressed2Normal = new Runnable() {
            @Override
            public void run() {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
            }
        };
        volumeup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
                new Handler().postDelayed(pressed2Normal, 300);
                // Each button posts its own fixed code as a RemoteControlEvent; this dialog never
                // talks to the service directly.
                EventBus.getDefault().post(new RemoteControlEvent(65));
            }
        });
        volumedown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumedown);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(66));
            }
        });
        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_pre);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(76));
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_next);
                new Handler().postDelayed(pressed2Normal, 300);
                EventBus.getDefault().post(new RemoteControlEvent(75));
            }
        });
        bt_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stop has no pressed background, so only the event is posted.
                EventBus.getDefault().post(new RemoteControlEvent(69));
            }
        });
        
        bt_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is chosen from the state before the flip: with isMute false, the press
                // shows the mute icon and then sets isMute to true.
                EventBus.getDefault().post(new RemoteControlEvent(67));
                if(isMute) {
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_unmute_selector);
                }else{
                    ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
                }
                isMute = !isMute;
            }
        });
        
        play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
                new Handler().postDelayed(pressed2Normal, 300);
                // The code comes from the tracked play state. If music was active when the dialog
                // opened, the first press posts 70 and the next posts 68. Unlike isMute, this
                // state lasts only for this dialog.
                if (play[0]) {
                    EventBus.getDefault().post(new RemoteControlEvent(70));
                }else{
                    EventBus.getDefault().post(new RemoteControlEvent(68));
                }
                play[0] = !play[0];
            }
        });
        dialogBuilder.setView(dialogView);

        AlertDialog alertDialog = dialogBuilder.create();
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog panel.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
    }
}
