/*
 * Lists the presets and five band sliders, and talks to the headset through two GAIA managers that
 * are built once the service is connected. Choosing a preset stores it in iXchangeApplication and
 * preferences and sends it; releasing a slider stores the gain in mBank and sends it. Packets from
 * the service go to both managers, whose callbacks check the list entry and move and enable
 * sliders, and one message kind triggers a fresh read of preset and gains.
 */
package com.nordatec.ixchange.activities;

import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.databinding.LayoutEqSliderBinding;
import com.nordatec.ixchange.event.RemoteControlEvent;
import com.nordatec.ixchange.gaia.CustomEqualizerGaiaManager;
import com.nordatec.ixchange.gaia.EqualizerGaiaManager;
import com.nordatec.ixchange.models.equalizer.Bank;
import com.nordatec.ixchange.models.equalizer.parameters.Filter;
import com.nordatec.ixchange.utils.EQListAdapter;
import com.nordatec.ixchange.utils.SliderLayout;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * The equalizer: its presets, of which the one chosen is sent to the headset and kept as
 * LAST_EQ_INDX, and the gains of the five bands of the custom bank, read from the headset and sent
 * back when moved. Gains run from -12 to 12 dB.
 */
public class Equalizer extends ServiceActivity implements EqualizerGaiaManager.GaiaManagerListener, CustomEqualizerGaiaManager.GaiaManagerListener {
    /**
     * Slider progress runs from 0 to 2 * MAX_GAIN and gain is progress minus MAX_GAIN; e.g.
     * progress 15 is +3 dB and progress 0 is -12 dB.
     */
    private static final int MAX_GAIN = 12;

    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.seekbar_1)
    SliderLayout seekBar1;
    @BindView(R.id.seekbar_2)
    SliderLayout seekBar2;
    @BindView(R.id.seekbar_3)
    SliderLayout seekBar3;
    @BindView(R.id.seekbar_4)
    SliderLayout seekBar4;
    @BindView(R.id.seekbar_5)
    SliderLayout seekBar5;
    @BindView(R.id.layout_equalizer_1)
    LinearLayout layout1;
    @BindView(R.id.text_seek1)
    TextView text_seek1;
    @BindView(R.id.text_seek2)
    TextView text_seek2;
    @BindView(R.id.text_seek3)
    TextView text_seek3;
    @BindView(R.id.text_seek4)
    TextView text_seek4;
    @BindView(R.id.text_seek5)
    TextView text_seek5;
    @BindView(R.id.btn_equalizer_save)
    Button btnSave;
    @BindView(R.id.iv_equalizer_vc)
    ImageView imgEQ;
    @BindView(R.id.bandsList)
    ListView listView;

    /**
     * Local copy of the five band gains, filled by headset replies and slider releases and read by
     * Save.
     */
    private final Bank mBank = new Bank(5);
    /**
     * Slider bindings indexed by band 0 to 4, in the order seekBar1 to seekBar5; its length bounds
     * every band loop.
     */
    private LayoutEqSliderBinding[] mSliders;
    /**
     * Created in onServiceConnected; null before that, which selectPreset checks.
     */
    private EqualizerGaiaManager mGaiaManager;
    private CustomEqualizerGaiaManager mCustomGaiaManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        ButterKnife.bind(this);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The title is the stored device name, or "iXchange" if none was saved.
        toolbarTitle.setText(iXchangeApplication.sharedPref.readValue("CurrentDeviceName", "iXchange"));

        listView.setAdapter(new EQListAdapter(this, R.layout.item_simple_text_1,
                Arrays.asList(getResources().getStringArray(R.array.eq_presets))));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Marks the preset last chosen, as held in memory, before the headset's reply arrives.
        listView.setItemChecked(iXchangeApplication.lastEqulizerValue, true);
        listView.setOnItemClickListener((parent, view, position, id) -> selectPreset(position));

        String[] bandNames = getResources().getStringArray(R.array.eq_bands);
        SliderLayout[] bands = {seekBar1, seekBar2, seekBar3, seekBar4, seekBar5};
        TextView[] labels = {text_seek1, text_seek2, text_seek3, text_seek4, text_seek5};
        mSliders = new LayoutEqSliderBinding[bands.length];
        // Each band gets its label, a binding over its slider layout, a 0 to 24 range and a
        // listener; band is a final copy so each listener keeps its own index.
        for (int i = 0; i < bands.length; i++) {
            final int band = i;
            labels[i].setText(bandNames[i]);
            mSliders[i] = LayoutEqSliderBinding.bind(bands[i]);
            mSliders[i].sbSlider.setMax(2 * MAX_GAIN);
            // A band can be moved once the headset has told its gain.
            mSliders[i].sbSlider.setEnabled(false);
            mSliders[i].sbSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for programmatic setProgress as well as drags; e.g. progress 9 shows
                    // "-3 dB".
                    mSliders[band].tvValue.setText((progress - MAX_GAIN) + " dB");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Sent only when the finger lifts, so one drag sends one gain; the bank is
                    // updated even while the manager does not yet exist.
                    mBank.getBand(band).setGain(seekBar.getProgress() - MAX_GAIN);
                    if (mCustomGaiaManager != null) {
                        mCustomGaiaManager.setGain(band, seekBar.getProgress() - MAX_GAIN);
                    }
                }
            });
        }
    }

    /**
     * Kept both in memory and in preferences under LAST_EQ_INDX and checked in the list; sent to
     * the headset only once the manager exists.
     */
    private void selectPreset(int preset) {
        iXchangeApplication.lastEqulizerValue = preset;
        iXchangeApplication.sharedPref.writeValue("LAST_EQ_INDX", preset);
        listView.setItemChecked(preset, true);
        if (mGaiaManager != null) {
            mGaiaManager.setPreset(preset);
        }
    }

    /** Reads the preset and the bands of the custom bank from the headset. */
    private void getInformation() {
        // Asks only while the service is bound and its GAIA link is ready; otherwise nothing is
        // requested.
        if (mService != null && mService.isGaiaReady()) {
            mGaiaManager.getPreset();
            mBank.hasToBeUpdated();
            // One gain request per band, 0 to 4; replies come back through onGetGain.
            for (int band = 0; band < mSliders.length; band++) {
                mCustomGaiaManager.getGain(band);
            }
        }
    }

    @OnClick(R.id.btn_equalizer_save)
    void setSave() {
        // Resends the remembered preset, then each band that mBank reports as up to date, before
        // closing the screen.
        selectPreset(iXchangeApplication.lastEqulizerValue);
        // The null check sits in the loop condition, so with no manager no band is sent.
        for (int band = 0; band < mSliders.length && mCustomGaiaManager != null; band++) {
            if (mBank.getBand(band).isUpToDate()) {
                mCustomGaiaManager.setGain(band, mBank.getBand(band).getGain());
            }
        }
        finish();
    }

    /** The remote control: each button posts its code, which MyTestService sends to the headset. */
    @OnClick(R.id.iv_equalizer_vc)
    void setVolume() {
        // Starts from whether music plays as the dialog opens, then flips on each press.
        boolean[] play = {((AudioManager) getSystemService(AUDIO_SERVICE)).isMusicActive()};
        // Inflated with no parent, since the dialog supplies the container.
        View view = getLayoutInflater().inflate(R.layout.remote_control, null);
        int[] buttons = {R.id.bt_vol_plus, R.id.bt_vol_minus, R.id.bt_mute, R.id.bt_stop, R.id.bt_next, R.id.bt_prev};
        // Codes pair with buttons by index: the first button posts 65, the last posts 76.
        int[] codes = {65, 66, 67, 69, 75, 76};
        for (int i = 0; i < buttons.length; i++) {
            final int code = codes[i];
            // Each listener captures its own code through the final local.
            view.findViewById(buttons[i]).setOnClickListener(v -> EventBus.getDefault().post(new RemoteControlEvent(code)));
        }
        view.findViewById(R.id.bt_pause_play).setOnClickListener(v -> {
            // The one-element array lets the lambda flip the state between presses: with music
            // playing at open, presses post 70, then 68, then 70.
            EventBus.getDefault().post(new RemoteControlEvent(play[0] ? 70 : 68));
            play[0] = !play[0];
        });
        new AlertDialog.Builder(this).setView(view).show();
    }

    @Override
    protected void handleMessageFromService(Message msg) {
        // Packet payloads go to both managers in turn; the other handled kind re-runs
        // getInformation.
        if (msg.what == 3) {
            mGaiaManager.onReceiveGAIAPacket((byte[]) msg.obj);
            mCustomGaiaManager.onReceiveGAIAPacket((byte[]) msg.obj);
        } else if (msg.what == 4) {
            getInformation();
        }
    }

    @Override
    protected void onServiceConnected() {
        // Any transport other than 1 is passed to both managers as 0.
        int transport = getTransport() == 1 ? 1 : 0;
        mGaiaManager = new EqualizerGaiaManager(this, transport);
        mCustomGaiaManager = new CustomEqualizerGaiaManager(this, transport);
        // First read as soon as the managers exist; it asks nothing until the GAIA link is ready.
        getInformation();
    }

    @Override
    protected void onServiceDisconnected() {
    }

    @Override
    public boolean sendGAIAPacket(byte[] packet) {
        // The managers send through here; false when the service is gone, the link is not ready or
        // the send fails.
        return mService != null && mService.isGaiaReady() && mService.sendGAIAPacket(packet);
    }

    @Override
    public void onGetPreset(int presetIndex) {
        // Checks the headset's preset in the list without storing it as LAST_EQ_INDX.
        listView.setItemChecked(presetIndex, true);
    }

    @Override
    public void onGetGain(int filterIndex, int gain) {
        // Band indexes outside 0 to 4 are ignored. Example: gain -5 sets progress 7 and enables
        // that slider, which could not be moved before.
        if (filterIndex >= 0 && filterIndex < mSliders.length) {
            mBank.getBand(filterIndex).setGain(gain);
            mSliders[filterIndex].sbSlider.setProgress(gain + MAX_GAIN);
            mSliders[filterIndex].sbSlider.setEnabled(true);
        }
    }

    @Override
    public void onGetControlActivationState(int controlId, boolean active) {
    }

    @Override
    public void onControlNotSupported(int controlId) {
    }

    @Override
    public void onControlNotSupported() {
    }

    @Override
    public void onIncorrectState() {
    }

    @Override
    public void onGetFilter(int index, Filter filter) {
    }

    @Override
    public void onGetMasterGain(int masterGain) {
    }

    @Override
    public void onGetFrequency(int filterIndex, int frequency) {
    }

    @Override
    public void onGetQuality(int filterIndex, int quality) {
    }
}
