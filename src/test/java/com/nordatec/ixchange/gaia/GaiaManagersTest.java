/*
 * Tests the GAIA managers' requests and their handling of the headset's answers without any radio
 * link. Listener serves as both transport and user interface: every packet a manager sends is
 * parsed back into a GaiaPacketBREDR in sent, and each callback of interest is logged as a string
 * in calls. Answers are built by ack and fed to onReceiveGAIAPacket, while idle advances the main
 * looper to run polling and timeouts. Assertions check the command and payload of the last packet
 * sent and the exact order of callbacks.
 */
package com.nordatec.ixchange.gaia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordatec.ixchange.application.iXchangeApplication;
import com.nordatec.ixchange.models.equalizer.parameters.Filter;
import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBREDR;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GaiaManagersTest {

    /** Records what a manager sends and every callback it makes. */
    static class Listener implements MainGaiaManager.MainGaiaManagerListener, RemoteGaiaManager.GaiaManagerListener,
            LEDGaiaManager.LEDGaiaManagerListener, EqualizerGaiaManager.GaiaManagerListener,
            CustomEqualizerGaiaManager.GaiaManagerListener {
        /**
         * Packets in the order the managers sent them; last() reads the newest.
         */
        final List<GaiaPacket> sent = new ArrayList<>();
        /**
         * Callbacks as short strings; those with empty bodies leave no trace, so the expected
         * lists name only the recorded kinds.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Parsing each sent frame back lets tests read its command and payload; a frame that fails
         * to parse ends the test with an AssertionError, and true tells the manager the send went
         * out.
         */
        @Override public boolean sendGAIAPacket(byte[] packet) {
            try {
                sent.add(new GaiaPacketBREDR(packet));
            } catch (GaiaException e) {
                throw new AssertionError(e);
            }
            return true;
        }
        /**
         * LED packets join the same list, so LEDGaiaManager is checked the same way.
         */
        @Override public boolean sendLEDGAIAPacket(byte[] packet) { return sendGAIAPacket(packet); }
        @Override public void operationFeedback(boolean isSuccess) { calls.add("feedback " + isSuccess); }
        @Override public void onFeatureSupported(int feature) { }
        @Override public void onFeaturesDiscovered() { }
        @Override public void onInformationNotSupported(int information) { calls.add("not supported " + information); }
        @Override public void onGetAPIVersion(int major, int minor, int patch) { calls.add("api " + major + "." + minor + "." + patch); }
        @Override public void onGetLedControl(boolean isOn) { calls.add("led " + isOn); }
        @Override public void onGetViberatorControl(boolean isOn) { }
        @Override public void onGetRSSILevel(int rssi) { calls.add("rssi " + rssi); }
        @Override public void onChargerConnected(boolean enable) { calls.add("charger " + enable); }
        @Override public void onGetBatteryLevel(int level) { calls.add("battery " + level); }
        @Override public void onRemoteControlNotSupported() { calls.add("remote not supported"); }
        @Override public void onGetControlActivationState(int controlId, boolean active) { calls.add("control " + controlId + " " + active); }
        @Override public void onControlNotSupported(int controlId) { calls.add("control not supported " + controlId); }
        @Override public void onGetPreset(int presetIndex) { calls.add("preset " + presetIndex); }
        @Override public void onControlNotSupported() { calls.add("custom not supported"); }
        @Override public void onIncorrectState() { calls.add("incorrect state"); }
        @Override public void onGetFilter(int index, Filter filter) { }
        @Override public void onGetMasterGain(int masterGain) { }
        @Override public void onGetGain(int filterIndex, int gain) { calls.add("gain " + filterIndex + " " + gain); }
        @Override public void onGetFrequency(int filterIndex, int frequency) { }
        @Override public void onGetQuality(int filterIndex, int quality) { }

        GaiaPacket last() {
            // Throws IndexOutOfBoundsException when nothing has been sent yet.
            return sent.get(sent.size() - 1);
        }
    }

    /** The headset's acknowledgement of a command: payload [status, value...]. */
    static byte[] ack(int command, int... payload) {
        // Each int is cut to one byte, so negative values such as -60 travel as a single
        // two's-complement byte.
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        // OR-ing ACKNOWLEDGMENT_MASK into the command marks the packet as the answer to that
        // command; getBytes gives the raw frame the managers parse.
        return new GaiaPacketBREDR(GAIA.VENDOR_QUALCOMM, command | GAIA.ACKNOWLEDGMENT_MASK, bytes, false).getBytes();
    }

    static void idle(int seconds) {
        // Runs every main-looper task due within the given seconds, which is where the managers'
        // delayed polls and timeouts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void batteryPollingAndChargerEvents() {
        Listener listener = new Listener();
        MainGaiaManager manager = new MainGaiaManager(listener, 1);

        manager.getNotifications(1, true);
        // Turning notifications on registers first, with payload 9, the same first byte the
        // charger event below carries.
        assertEquals(GAIA.COMMAND_REGISTER_NOTIFICATION, listener.sent.get(0).getCommand());
        assertArrayEquals(new byte[]{9}, listener.sent.get(0).getPayload());
        // The manager then sends command 0x0302 right away, without waiting for the registration
        // to be acknowledged.
        assertEquals(0x0302, listener.last().getCommand());

        manager.onReceiveGAIAPacket(ack(GAIA.COMMAND_REGISTER_NOTIFICATION, 0));
        // The value bytes 0x3C and 0x0F, read low byte first, make 0x0F3C = 3900.
        manager.onReceiveGAIAPacket(ack(0x0302, 0, 0x3C, 0x0F));
        assertEquals("battery 3900", listener.calls.get(0));
        int sent = listener.sent.size();
        idle(5);
        // After an answer, five seconds of looper time bring exactly one more 0x0302 request, the
        // next battery poll.
        assertEquals(sent + 1, listener.sent.size());
        assertEquals(0x0302, listener.last().getCommand());

        manager.onReceiveGAIAPacket(new GaiaPacketBREDR(GAIA.VENDOR_QUALCOMM, GAIA.COMMAND_EVENT_NOTIFICATION,
                new byte[]{9, 1}, false).getBytes());
        // An event with id 9 and state 1 reports the charger as connected, and the manager
        // acknowledges the event with SUCCESS.
        assertEquals("charger true", listener.calls.get(1));
        assertTrue(listener.last().isAcknowledgement());
        assertEquals(GAIA.SUCCESS, listener.last().getStatus());

        // An event without its state byte is refused with "insufficient resources".
        manager.onReceiveGAIAPacket(new GaiaPacketBREDR(GAIA.VENDOR_QUALCOMM, GAIA.COMMAND_EVENT_NOTIFICATION,
                new byte[]{9}, false).getBytes());
        assertEquals(GAIA.INSUFFICIENT_RESOURCES, listener.last().getStatus());

        manager.getNotifications(1, false);
        // Turning notifications off sends CANCEL_NOTIFICATION.
        assertEquals(GAIA.COMMAND_CANCEL_NOTIFICATION, listener.last().getCommand());
        // A poll answer arriving after the cancel must not schedule another poll: ten seconds
        // bring no new packet.
        manager.onReceiveGAIAPacket(ack(0x0302, 0, 0x3C, 0x0F));
        sent = listener.sent.size();
        idle(10);
        assertEquals(sent, listener.sent.size());
    }

    @Test
    public void informationAnswersAndRefusals() {
        Listener listener = new Listener();
        MainGaiaManager manager = new MainGaiaManager(listener, 1);
        // All four requests go out before any answer, so the manager keeps several pending at once
        // and pairs each answer with its request by command.
        for (int info = 2; info <= 5; info++) {
            manager.getInformation(info);
        }
        // -60 travels as one byte; the expected "rssi -60" shows the manager reads it as signed.
        manager.onReceiveGAIAPacket(ack(GAIA.COMMAND_GET_CURRENT_RSSI, 0, -60));
        manager.onReceiveGAIAPacket(ack(GAIA.COMMAND_GET_API_VERSION, 0, 1, 2, 3));
        // A NOT_SUPPORTED status is reported with the information number 4 that was asked for, not
        // with the command.
        manager.onReceiveGAIAPacket(ack(GAIA.COMMAND_GET_LED_CONTROL, GAIA.NOT_SUPPORTED));
        // The firmware answer gives no callback; it only sets iXchangeApplication.firmwareVersion,
        // checked below.
        manager.onReceiveGAIAPacket(ack(GAIA.COMMAND_GET_FIRMWARE_VERSION, 0, 7, 0));

        assertEquals(List.of("rssi -60", "api 1.2.3", "not supported 4"), listener.calls);
        assertEquals(7, iXchangeApplication.firmwareVersion);
    }

    @Test
    public void onlyTheManagerThatAskedTakesTheAnswer() {
        Listener asking = new Listener();
        Listener other = new Listener();
        MainGaiaManager askingManager = new MainGaiaManager(asking, 1);
        MainGaiaManager otherManager = new MainGaiaManager(other, 1);

        // Information 4 is requested with GET_LED_CONTROL, the command of the answer below.
        askingManager.getInformation(4);
        byte[] answer = ack(GAIA.COMMAND_GET_LED_CONTROL, 0, 1);
        // This manager never asked, so it drops the answer.
        otherManager.onReceiveGAIAPacket(answer);
        askingManager.onReceiveGAIAPacket(answer);
        // A repeated answer finds no request left.
        askingManager.onReceiveGAIAPacket(answer);

        // Payload 0, 1 becomes "led true", and the repeated answer added nothing.
        assertEquals(List.of("led true"), asking.calls);
        assertTrue(other.calls.isEmpty());
    }

    @Test
    public void alertCommandsTellWhetherTheHeadsetTookThem() {
        Listener listener = new Listener();
        LEDGaiaManager manager = new LEDGaiaManager(listener, 1);

        manager.setEventAlertCommand(true);
        // Status 0 is reported as feedback true.
        manager.onReceiveGAIAPacket(ack(GAIA.COMMAND_SET_EVENT_ALERT, 0));
        manager.setLEDAlertCommand(false);
        // setLEDAlertCommand uses the same command as setEventAlertCommand, with false sent as
        // payload 0.
        assertEquals(GAIA.COMMAND_SET_EVENT_ALERT, listener.last().getCommand());
        assertArrayEquals(new byte[]{0}, listener.last().getPayload());
        // That request gets no answer, so within six seconds it times out and reports feedback
        // false.
        idle(6);

        assertEquals(List.of("feedback true", "feedback false"), listener.calls);
    }

    @Test
    public void remoteControlAndItsRefusal() {
        Listener listener = new Listener();
        RemoteGaiaManager manager = new RemoteGaiaManager(listener, 1);
        manager.sendControlCommand(65);
        assertEquals(GAIA.COMMAND_AV_REMOTE_CONTROL, listener.last().getCommand());
        // The control code goes out unchanged as the single payload byte.
        assertArrayEquals(new byte[]{65}, listener.last().getPayload());

        manager.onReceiveGAIAPacket(ack(GAIA.COMMAND_AV_REMOTE_CONTROL, GAIA.NOT_SUPPORTED));
        assertEquals(List.of("remote not supported"), listener.calls);
    }

    @Test
    public void soundControlsPresetAndBandGains() {
        Listener listener = new Listener();
        EqualizerGaiaManager equalizer = new EqualizerGaiaManager(listener, 1);
        CustomEqualizerGaiaManager custom = new CustomEqualizerGaiaManager(listener, 1);
        for (int control = 1; control <= 3; control++) {
            equalizer.getActivationState(control);
        }
        // The answers reuse the commands actually sent, so the test needn't know which command
        // each control's request uses.
        equalizer.onReceiveGAIAPacket(ack(listener.sent.get(0).getCommand(), 0, 1));
        equalizer.onReceiveGAIAPacket(ack(listener.sent.get(1).getCommand(), 0, 0));
        // NOT_SUPPORTED here turns into onControlNotSupported with control id 3.
        equalizer.onReceiveGAIAPacket(ack(listener.sent.get(2).getCommand(), GAIA.NOT_SUPPORTED));
        equalizer.setActivationState(2, true);
        // A successful set adds no callback, as the expected list shows.
        equalizer.onReceiveGAIAPacket(ack(listener.last().getCommand(), 0));
        equalizer.getPreset();
        equalizer.onReceiveGAIAPacket(ack(GAIA.COMMAND_GET_EQ_PRESET, 0, 4));

        // The custom manager shares the listener, so its callbacks follow the equalizer's in one
        // list.
        custom.getGain(2);
        assertArrayEquals(new byte[]{2}, listener.last().getPayload());
        // Payload is status, band 2, then gain -3, which the manager reads as signed.
        custom.onReceiveGAIAPacket(ack(GAIA.COMMAND_GET_EQ_BAND_GAIN, 0, 2, -3));
        custom.setGain(2, 5);
        // INCORRECT_STATE in place of success turns into onIncorrectState.
        custom.onReceiveGAIAPacket(ack(GAIA.COMMAND_SET_EQ_BAND_GAIN, GAIA.INCORRECT_STATE));

        assertEquals(List.of("control 1 true", "control 2 false", "control not supported 3", "preset 4",
                "gain 2 -3", "incorrect state"), listener.calls);
    }
}
