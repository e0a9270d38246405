/*
 * Settings screen with one stored switch and a remote-control dialog. onCreate binds the views,
 * loads the "findPhone" preference into the switch and titles the toolbar with the stored device
 * name; toggling the switch writes the preference back. Tapping the remote-control image opens a
 * dialog whose buttons each post a RemoteControlEvent with a fixed code on the default EventBus.
 * Most of them also briefly swap the dialog's background to show which button was pressed. The
 * mute state lives on the activity and carries over between dialogs, while the play state is read
 * from AudioManager each time a dialog opens.
 */
package com.nordatec.ixchange.activities;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.event.RemoteControlEvent;

import org.greenrobot.eventbus.EventBus;

public class FindPhone extends AppCompatActivity {

	/**
	 * Flipped by the mute button and read when a dialog is built, so a new dialog's icon matches
	 * the last toggle.
	 */
	boolean isMute = false;

	@BindView(R.id.Toolbar_Top)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.switch_alert_preference)
	SwitchCompat switch_alert_preference;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_phone);
		// Must follow setContentView because the views are looked up in the layout just set;
		// getExtras then needs the bound switch.
		ButterKnife.bind(this);

		getExtras();

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			}
		});
		// Falls back to "iXchange" when no device name is stored.
		toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));
	}

	private void getExtras() {
		// Defaults to true when nothing is stored. If the stored value differs from the switch's
		// initial state, setChecked fires the bound listener, which writes the same value back.
		boolean readValue = iXchangeApplication.sharedPref.readValue("findPhone", true);
		switch_alert_preference.setChecked(readValue);
	}

	@OnCheckedChanged(R.id.switch_alert_preference)
	void switchAlertPrefStateChange(boolean checked) {
		iXchangeApplication.sharedPref.writeValue("findPhone", checked);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same transition as the toolbar's back arrow, so both ways out animate alike.
		overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
	}


	@OnClick(R.id.iv_remote_control)
	void setVolume() {
		dialogAdjustVolume();
	}

	private void dialogAdjustVolume() {
		// Held in a one-element array so the play listener can change it. It is seeded from
		// whether any music is playing when the dialog opens, so the first tap sends 70 if music
		// is playing and 68 if not.
		boolean[] play = {((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive()};
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(FindPhone.this);
		View mView = getLayoutInflater().inflate(R.layout.remote_control, null);
		final View layout_menu = mView.findViewById(R.id.layout_remote_control_menu);
		View btnVolPlus = mView.findViewById(R.id.bt_vol_plus);
		View btnVolMinus = mView.findViewById(R.id.bt_vol_minus);
		View btnPrev = mView.findViewById(R.id.bt_prev);
		View btnNext = mView.findViewById(R.id.bt_next);
		View btnPlay = mView.findViewById(R.id.bt_pause_play);
		View bt_mute = mView.findViewById(R.id.bt_mute);
		// A new dialog shows the mute state kept from the last one.
		if (isMute) ((ImageView) bt_mute).setImageResource(R.drawable.remote_mute_selector);
		View btnStop = mView.findViewById(R.id.bt_stop);
		// Restores the plain menu background; each highlighted press posts it for 300 ms later.
		final Runnable pressed2Normal = new Runnable() {
			@Override
			public void run() {
				layout_menu.setBackgroundResource(R.drawable.remote_control_menu);
			}
		};

		btnVolPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumeup);
				// new Handler() uses the calling thread's looper, here the main thread, so the
				// background reset runs on the UI thread.
				new Handler().postDelayed(pressed2Normal, 300);
				EventBus.getDefault().post(new RemoteControlEvent(65));
			}
		});
		btnVolMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_menu.setBackgroundResource(R.drawable.remote_control_menu_volumedown);
				new Handler().postDelayed(pressed2Normal, 300);
				EventBus.getDefault().post(new RemoteControlEvent(66));
			}
		});
		btnPrev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_menu.setBackgroundResource(R.drawable.remote_control_menu_pre);
				new Handler().postDelayed(pressed2Normal, 300);
				EventBus.getDefault().post(new RemoteControlEvent(76));
			}
		});
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_menu.setBackgroundResource(R.drawable.remote_control_menu_next);
				new Handler().postDelayed(pressed2Normal, 300);
				EventBus.getDefault().post(new RemoteControlEvent(75));
			}
		});
		btnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stop posts its code without a highlight, so it needs no reset.
				EventBus.getDefault().post(new RemoteControlEvent(69));
			}
		});
		bt_mute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(new RemoteControlEvent(67));
				// The icon is picked from the state before the toggle: while unmuted, the mute
				// drawable is shown, and then the flag flips.
				if (isMute == false) ((ImageView)bt_mute).setImageResource(R.drawable.remote_mute_selector);
				else((ImageView)bt_mute).setImageResource(R.drawable.remote_unmute_selector);
				isMute = !isMute;
			}
		});
		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_menu.setBackgroundResource(R.drawable.remote_control_menu_playpause_pressed);
				new Handler().postDelayed(pressed2Normal, 300);
				// Alternates between 70 and 68 on each tap, starting from the play state read when
				// this dialog opened.
				if (play[0] == true) EventBus.getDefault().post(new RemoteControlEvent(70));
				else
					EventBus.getDefault().post(new RemoteControlEvent(68));
				play[0] = !play[0];
			}
		});
		mBuilder.setView(mView);
		final AlertDialog dialog = mBuilder.create();
		// Transparent window background, so only the inflated layout's own drawables show.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		dialog.show();
	}
}
