/*
 * attach starts a daemon reader thread that collects the app's bytes in a 1024-byte buffer. That
 * thread cuts each whole BR/EDR frame off the front of the buffer, as getFrameLength measures it,
 * and passes it to answer, which reads or changes the public fields and sends an acknowledgement.
 * Upgrade commands go to upgrade, which accepts data only at an offset equal to the bytes it
 * already holds and answers WRONG_OFFSET otherwise. send is synchronized because the reader thread
 * and callers of emitEvent write to the same stream. A failed read or write ends quietly, as a
 * closed link.
 */
package com.nordatec.ixchange.standin;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;
import com.qualcomm.qti.libraries.gaia.GaiaUtils;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBREDR;
import com.qualcomm.qti.libraries.vmupgrade.codes.ReturnCodes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the headset, a device these machines lack: it keeps the headset's state and answers
 * each GAIA command that the app sends over the BR/EDR link from that state. It takes a firmware
 * image, whose first two bytes (little endian) are its version, asks to confirm the transfer and
 * the commit, and then runs the new version. It can also emit the headset's own events.
 */
public class Headset {
    public final String name;
    public final String address;

    public volatile int batteryMv = 3900;
    /** 0 trickle, 1 fast, 2 error, 3 full, 4 no charger. */
    public volatile int chargerStatus = 4;
    public volatile boolean ledOn = true;
    public volatile boolean alertOn;
    public volatile boolean voicePromptOn = true;
    public volatile int voicePromptLanguage;
    /** Controls 1 3D enhancement, 2 bass boost, 3 EQ presets. */
    public final boolean[] controls = new boolean[4];
    public volatile int preset;
    public final int[] bandGains = new int[5];
    public volatile int rssi = -55;
    public final int[] apiVersion = {1, 0, 0};
    public volatile int firmwareVersion = 1;
    public volatile int lastRemoteControl;
    public volatile int resets;
    public final Set<Integer> registeredEvents = new HashSet<>();
    public final ByteArrayOutputStream image = new ByteArrayOutputStream();
    private int imageSize;

    private OutputStream toApp;

    public Headset(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /** Serves the link: reads the app's packets from fromApp and writes the answers to toApp. */
    public void attach(final InputStream fromApp, OutputStream toApp) {
        this.toApp = toApp;
        Thread reader = new Thread(() -> serve(fromApp), name + " headset");
        reader.setDaemon(true);
        reader.start();
    }

    private void serve(InputStream fromApp) {
        byte[] buffer = new byte[1024];
        int length = 0;
        try {
            int count;
            while ((count = fromApp.read(buffer, length, buffer.length - length)) >= 0) {
                length += count;
                int frame;
                while ((frame = GaiaPacketBREDR.getFrameLength(buffer, 0, length)) > 0 && frame <= length) {
                    byte[] bytes = new byte[frame];
                    System.arraycopy(buffer, 0, bytes, 0, frame);
                    length -= frame;
                    System.arraycopy(buffer, frame, buffer, 0, length);
                    answer(new GaiaPacketBREDR(bytes));
                }
            }
        } catch (IOException | GaiaException e) {
            // The link is closed.
        }
    }

    private synchronized void send(GaiaPacket packet) {
        try {
            toApp.write(packet.getBytes());
            toApp.flush();
        } catch (IOException e) {
            // The link is closed.
        }
    }

    private void acknowledge(GaiaPacket request, int status, int... value) {
        byte[] bytes = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            bytes[i] = (byte) value[i];
        }
        send(request.buildAcknowledgement(status, bytes));
    }

    /** Sends the notification event, e.g. 8 battery charged, 11 user action (find phone: 0x40, 0xD8). */
    public void emitEvent(int event, int... data) {
        byte[] bytes = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            bytes[i] = (byte) data[i];
        }
        try {
            send(GaiaPacket.buildGaiaNotificationPacket(GAIA.VENDOR_QUALCOMM, GAIA.COMMAND_EVENT_NOTIFICATION, event, bytes, 1));
        } catch (GaiaException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Plugs the charger in or out, and tells the app when it registered for the event. */
    public void setChargerConnected(boolean connected) {
        chargerStatus = connected ? 1 : 4;
        if (registeredEvents.contains(GAIA.EVENT_CHARGER_CONNECTION)) {
            emitEvent(GAIA.EVENT_CHARGER_CONNECTION, connected ? 1 : 0);
        }
    }

    private void answer(GaiaPacket packet) {
        if (packet.isAcknowledgement()) {
            return;
        }
        byte[] payload = packet.getPayload();
        int first = payload.length > 0 ? payload[0] : 0;
        int command = packet.getCommand();
        int control = command - GAIA.COMMAND_SET_CONTROL_BASE;
        switch (command) {
            case GAIA.COMMAND_GET_CURRENT_BATTERY_LEVEL:
                acknowledge(packet, GAIA.SUCCESS, batteryMv, batteryMv >> 8);
                break;
            case GAIA.COMMAND_GET_CURRENT_RSSI:
                acknowledge(packet, GAIA.SUCCESS, rssi);
                break;
            case GAIA.COMMAND_GET_API_VERSION:
                acknowledge(packet, GAIA.SUCCESS, apiVersion);
                break;
            case GAIA.COMMAND_GET_FIRMWARE_VERSION:
                acknowledge(packet, GAIA.SUCCESS, firmwareVersion, firmwareVersion >> 8);
                break;
            case GAIA.COMMAND_GET_LED_CONTROL:
                acknowledge(packet, GAIA.SUCCESS, ledOn ? 1 : 0);
                break;
            case GAIA.COMMAND_SET_LED_CONTROL:
                ledOn = first == 1;
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_SET_EVENT_ALERT:
                alertOn = first == 1;
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_AV_REMOTE_CONTROL:
                lastRemoteControl = first;
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_GET_VOICE_PROMPT_CONTROL:
                acknowledge(packet, GAIA.SUCCESS, voicePromptOn ? 1 : 0);
                break;
            case GAIA.COMMAND_SET_VOICE_PROMPT_CONTROL:
                voicePromptOn = first == 1;
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_GET_VOICE_PROMPT_LANGUAGE:
                acknowledge(packet, GAIA.SUCCESS, voicePromptLanguage);
                break;
            case GAIA.COMMAND_SET_VOICE_PROMPT_LANGUAGE:
                voicePromptLanguage = first;
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_GET_EQ_PRESET:
                acknowledge(packet, GAIA.SUCCESS, preset);
                break;
            case GAIA.COMMAND_SET_EQ_PRESET:
                preset = first;
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_GET_EQ_BAND_GAIN:
                acknowledge(packet, GAIA.SUCCESS, first, bandGains[first]);
                break;
            case GAIA.COMMAND_SET_EQ_BAND_GAIN:
                bandGains[first] = payload[1];
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_RESET_DEVICE:
                resets++;
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_DATA_NOTIFICATION:
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_REGISTER_NOTIFICATION:
                registeredEvents.add(first);
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_CANCEL_NOTIFICATION:
                registeredEvents.remove(first);
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_GET_NOTIFICATION:
                acknowledge(packet, GAIA.SUCCESS, first, 0, chargerStatus);
                break;
            case GAIA.COMMAND_UPGRADE_START:
            case GAIA.COMMAND_UPGRADE_DATA:
            case GAIA.COMMAND_UPGRADE_CONFIRM:
            case GAIA.COMMAND_UPGRADE_ABORT:
                upgrade(packet);
                break;
            default:
                if (control >= 1 && control <= 3) {
                    controls[control] = first == 1;
                    acknowledge(packet, GAIA.SUCCESS);
                } else if (control - GAIA.GET_MASK >= 1 && control - GAIA.GET_MASK <= 3) {
                    acknowledge(packet, GAIA.SUCCESS, controls[control - GAIA.GET_MASK] ? 1 : 0);
                } else {
                    acknowledge(packet, GAIA.NOT_SUPPORTED);
                }
        }
    }

    private void upgrade(GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        switch (packet.getCommand()) {
            case GAIA.COMMAND_UPGRADE_START:
                image.reset();
                imageSize = GaiaUtils.extractIntFromByteArray(payload, 0, 4, false);
                acknowledge(packet, GAIA.SUCCESS);
                break;
            case GAIA.COMMAND_UPGRADE_DATA:
                if (GaiaUtils.extractIntFromByteArray(payload, 0, 4, false) != image.size()) {
                    acknowledge(packet, GAIA.INCORRECT_STATE, ReturnCodes.WRONG_OFFSET);
                    break;
                }
                image.write(payload, 4, payload.length - 4);
                int received = image.size();
                acknowledge(packet, GAIA.SUCCESS, received, received >> 8, received >> 16, received >> 24);
                if (received >= imageSize) {
                    emitEvent(GAIA.EVENT_UPGRADE_CONFIRMATION, 1);
                }
                break;
            case GAIA.COMMAND_UPGRADE_CONFIRM:
                acknowledge(packet, GAIA.SUCCESS);
                if (payload[0] == 1) {
                    // Transfer confirmed: the image is checked, then the commit is asked for.
                    emitEvent(GAIA.EVENT_UPGRADE_STEP, 1);
                    emitEvent(GAIA.EVENT_UPGRADE_CONFIRMATION, 2);
                } else {
                    firmwareVersion = GaiaUtils.extractIntFromByteArray(image.toByteArray(), 0, 2, false);
                    emitEvent(GAIA.EVENT_UPGRADE_COMPLETE);
                }
                break;
            default:
                image.reset();
                acknowledge(packet, GAIA.SUCCESS);
        }
    }
}
