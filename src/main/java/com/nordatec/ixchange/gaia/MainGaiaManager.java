package com.nordatec.ixchange.gaia;

import android.os.Handler;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.nordatec.ixchange.application.iXchangeApplication;
import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;
import com.qualcomm.qti.libraries.gaia.GaiaUtils;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBLE;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.zenderel.library.notificationsdk.listener.adapter.NotificationAdapter;

/**
 * The headset's information, notifications and settings: battery, RSSI, API and firmware
 * versions, LED, alert, voice prompts and reset.
 */
public class MainGaiaManager extends AGaiaManager {
    private  final String TAG="MainGaiaManager";
    MainGaiaManagerListener mListener;
    /**
     * Wait in milliseconds between a battery-level answer and the next request while polling is
     * on: 5000 ms is one request every 5 s.
     */
    private static final int DELAY_CUSTOM_NOTIFICATION = 5000;

    /**
     * Static, so all instances share these flags; every access synchronizes on the map itself. A
     * present key means polling is on. true means a request is awaiting its answer, false means
     * the next request is already scheduled.
     */
    private static final ArrayMap<Integer, Boolean> mPendingCustomNotifications = new ArrayMap<>();

    /**
     * Handler() binds to the Looper of the constructing thread, so this class must be constructed
     * on a thread that has one.
     */
    private final Handler mHandler = new Handler();



    public MainGaiaManager(MainGaiaManagerListener in_listener, int transport)
    {
        super(transport);
        mListener = in_listener;
    }

    // ---------------------------------- IMPLEMENTATION
    // ----------------------------------------

    @Override
    protected void receiveSuccessfulAcknowledgement(GaiaPacket packet) {
        byte[] payload = packet.getPayload();
        switch (packet.getCommand()) {
            case GAIA.COMMAND_GET_CURRENT_BATTERY_LEVEL:
                this.receivePacketGetCurrentBatteryLevelACK(packet);
                break;
            case GAIA.COMMAND_GET_CURRENT_RSSI:
                // The RSSI is one signed byte, in dBm.
                if (payload.length >= 2) {
                    mListener.onGetRSSILevel(payload[1]);
                    scheduleNextPoll(Information.RSSI, mRunnableRssi);
                }
                break;
            case GAIA.COMMAND_GET_API_VERSION:
                if (payload.length >= 4) {
                    mListener.onGetAPIVersion(payload[1], payload[2], payload[3]);
                }
                break;
            case GAIA.COMMAND_GET_LED_CONTROL:
                if (payload.length >= 2) {
                    mListener.onGetLedControl(payload[1] == 1);
                }
                break;
            case GAIA.COMMAND_GET_FIRMWARE_VERSION:
                // 2 bytes at offset 1, little endian, as the battery level.
                if (payload.length >= 3) {
                    iXchangeApplication.firmwareVersion = GaiaUtils.extractIntFromByteArray(payload, 1, 2, false);
                }
                break;
            default:
                break;
        }

    }

    /**
     * List of available Information.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Information {
        /**
         * Information about the battery level.
         */
        int BATTERY = 1;
        /**
         * Information about the RSSI level.
         */
        
        int RSSI = 2;
        /**
         * information about the version of the API used in the application.
         */
        
        int API_VERSION = 3;
        
        int LED = 4;

        int FIRMWARE_VERSION = 5;
    }

    /** The GET command of each Information, in the order of their ids. */
    private static final int[] INFORMATION_COMMANDS = {GAIA.COMMAND_GET_CURRENT_BATTERY_LEVEL, GAIA.COMMAND_GET_CURRENT_RSSI,
            GAIA.COMMAND_GET_API_VERSION, GAIA.COMMAND_GET_LED_CONTROL, GAIA.COMMAND_GET_FIRMWARE_VERSION};

    /**
     * Start/Stop to get a notification related to an information.
     *
     * @param in_information
     *            Identifier of the information.
     *            {@link Information#BATTERY} to use the battery
     *            notification
     * @param in_enable
     *            <code>true</code> to start notification, <code>false</code>
     *            to stop it.
     */
    public void getNotifications(@Information int in_information, boolean in_enable) {
        // BATTERY and RSSI are polled; API_VERSION and LED are ignored.
        if (in_information == Information.BATTERY) {
            getBatteryNotifications(in_enable);
        } else if (in_information == Information.RSSI) {
            synchronized (mPendingCustomNotifications) {
                if (in_enable) {
                    mPendingCustomNotifications.put(Information.RSSI, true);
                    getInformation(Information.RSSI);
                } else {
                    mPendingCustomNotifications.remove(Information.RSSI);
                    mHandler.removeCallbacks(mRunnableRssi);
                }
            }
        }
    }

    /**
     * Start/Stop to get battery notification.
     *
     * @param in_enable
     *            <code>true</code> to start notification, <code>false</code>
     *            to stop it.
     */
    
    private void getBatteryNotifications(boolean in_enable) {
        // Same lock as the answer handler and the runnable, so enabling or disabling cannot
        // interleave with a reschedule.
        synchronized (mPendingCustomNotifications) {
            if (in_enable) {
                registerGAIANotification(GAIA.EVENT_CHARGER_CONNECTION);
                // The flag is set to true before the request is sent, so the answer to this first
                // request starts the polling cycle.
                mPendingCustomNotifications.put(Information.BATTERY, true);
                getInformation(Information.BATTERY);
            } else {
                // Removing the key is what stops polling. A later answer or an already posted
                // runnable finds no key and does nothing.
                mPendingCustomNotifications.remove(Information.BATTERY);
                mHandler.removeCallbacks(mRunnableBattery);
                cancelGAIANotification(GAIA.EVENT_CHARGER_CONNECTION);
            }
        }
    }

    private void cancelGAIANotification(int in_event) {
        try {
            GaiaPacket packet = GaiaPacketBLE.buildGaiaNotificationPacket(
                    GAIA.VENDOR_QUALCOMM,
                    GAIA.COMMAND_CANCEL_NOTIFICATION,
                    in_event, null,
                    getTransportType());
            createRequest(packet);
        } catch (GaiaException e) {
            // A build failure is only logged; no request is queued and the caller is not told.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Sends a request to register to a specific notification.
     *
     * @param notificationId
     *            Identifier of the notification to start.
     */
    public void registerGAIANotification(final int notificationId) {
        try {
            final GaiaPacket packet = GaiaPacketBLE.buildGaiaNotificationPacket(GAIA.VENDOR_QUALCOMM,
                    GAIA.COMMAND_REGISTER_NOTIFICATION,
                    notificationId, null,
                    getTransportType());
            createRequest(packet);
        } catch (GaiaException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Asks for the current value of the notification event, e.g. 8 for the charger status.
     */
    public void getGAIANotification(final int event) {
        try {
            createRequest(GaiaPacketBLE.buildGaiaNotificationPacket(GAIA.VENDOR_QUALCOMM,
                    GAIA.COMMAND_GET_NOTIFICATION, event, null, getTransportType()));
        } catch (GaiaException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Sends the GET command of the Information without a payload.
     */
    public void getInformation(@Information int in_information) {
        if (in_information >= Information.BATTERY && in_information <= Information.FIRMWARE_VERSION) {
            createRequest(createPacket(INFORMATION_COMMANDS[in_information - 1]));
        }
    }

    public void setLedState(boolean on) {
        createRequest(createPacket(GAIA.COMMAND_SET_LED_CONTROL, new byte[]{(byte) (on ? 1 : 0)}));
    }

    /**
     * Starts or stops the headset's alert.
     */
    public void setEventAlertCommand(boolean on) {
        createRequest(createPacket(GAIA.COMMAND_SET_EVENT_ALERT, new byte[]{(byte) (on ? 1 : 0)}));
    }

    public void resetDevice() {
        createRequest(createPacket(GAIA.COMMAND_RESET_DEVICE));
    }

    public void sendDataNotification(NotificationAdapter notification) {
        createRequest(createPacket(GAIA.COMMAND_DATA_NOTIFICATION));
    }

    public void getVoicePromptState() {
        createRequest(createPacket(GAIA.COMMAND_GET_VOICE_PROMPT_CONTROL));
    }

    public void getVoicePromptLanguage() {
        createRequest(createPacket(GAIA.COMMAND_GET_VOICE_PROMPT_LANGUAGE));
    }

    public void setVoicePromptState(boolean on) {
        createRequest(createPacket(GAIA.COMMAND_SET_VOICE_PROMPT_CONTROL, new byte[]{(byte) (on ? 1 : 0)}));
    }

    public void setVoicePromptLanguage(byte language) {
        createRequest(createPacket(GAIA.COMMAND_SET_VOICE_PROMPT_LANGUAGE, new byte[]{language}));
    }

    @Override
    protected boolean manageReceivedPacket(GaiaPacket packet)
    {
        boolean returnValue = false;
    	

        // Only the event notification command is handled; every other command returns false.
        switch (packet.getCommand())
		{
		
		case GAIA.COMMAND_EVENT_NOTIFICATION:
			
			returnValue = receiveEventNotification(packet);
			break;

        default:
            Log.i(TAG, "manageReceivedPacket: ");
			break;
                    
        }

        return returnValue ;
    }

    private boolean receiveEventNotification(GaiaPacket packet) {

		
		boolean returnValue = false;

		
		// The event byte is required. An empty payload is answered with INSUFFICIENT_RESOURCES and
		// still counts as handled. Other events return false without an acknowledgement.
		if (packet.getPayload().length >= 1)
		{
              switch(packet.getEvent())
              {
              case GAIA.EVENT_CHARGER_CONNECTION:
            	  returnValue = receiveEventChargerConnection(packet);
            	  return returnValue;
              }
                  
          
        }
		else{
			
            this.createAcknowledgmentRequest(packet, GAIA.INSUFFICIENT_RESOURCES, null);
            returnValue = true;
			
		}
	
		return returnValue;
	}
	

	private boolean receiveEventChargerConnection(GaiaPacket packet) {
		boolean returnValue = false;
		// The payload needs the event byte plus a state byte. Success is acknowledged before the
		// listener runs; a short payload gets INSUFFICIENT_RESOURCES but still returns true.
		if (packet.getPayload().length >= 2)
        {

            this.createAcknowledgmentRequest(packet, GAIA.SUCCESS, null);

            // Only a state byte equal to 1 means connected; any other value is reported as
            // disconnected.
            boolean isConnected = packet.getPayload()[1] == 1;
            mListener.onChargerConnected(isConnected);

        
            returnValue = true;
        }
        else{
                

       	 this.createAcknowledgmentRequest(packet, GAIA.INSUFFICIENT_RESOURCES
       	            , null);
       
   		
       	returnValue = true;
            }
		return returnValue;
	}

    private void receivePacketGetCurrentBatteryLevelACK(GaiaPacket packet) {

        // An answer shorter than 3 bytes gives no callback and no reschedule. The flag stays true,
        // so polling stops until battery notifications are enabled again.
        if (packet.getPayload().length >= 3) {
            // Battery level: 2 bytes at offset 1, little endian
            int batteryLevel = GaiaUtils.extractIntFromByteArray(packet.getPayload(),
                    1, 2,
                    false);

            mListener.onGetBatteryLevel(batteryLevel);

            scheduleNextPoll(Information.BATTERY, mRunnableBattery);
        }
    }

    private void scheduleNextPoll(int information, Runnable poll) {
        synchronized (mPendingCustomNotifications) {
            // The next poll is scheduled only while a request is awaiting its answer. Setting
            // the flag to false makes a duplicate answer post nothing, for example one answer
            // at 0 s gives exactly one request at 5 s.
            if (mPendingCustomNotifications.containsKey(information) &&
                    mPendingCustomNotifications.get(information)) {
                mPendingCustomNotifications.put(information, false);
                mHandler.postDelayed(poll, DELAY_CUSTOM_NOTIFICATION);
            }
        }
    }

    /**
     * The runnable implemented to get battery level regularly using the
     * application.
     */
    private final Runnable mRunnableBattery = new PollRunnable(Information.BATTERY);

    private final Runnable mRunnableRssi = new PollRunnable(Information.RSSI);

    private class PollRunnable implements Runnable {
        private final int information;

        PollRunnable(int information) {
            this.information = information;
        }

        @Override
        public void run() {
            synchronized (mPendingCustomNotifications) {
                // If polling was disabled while this runnable was queued, the key is gone and no
                // request is sent.
                if (mPendingCustomNotifications.containsKey(information)) {
                    mPendingCustomNotifications.put(information, true);
                    getInformation(information);
                }
            }
        }
    }

    @Override
    protected void hasNotReceivedAcknowledgementPacket(GaiaPacket packet) {

    }

    @Override
    protected void onSendingFailed(GaiaPacket packet) {

    }

    @Override
    protected void receiveUnsuccessfulAcknowledgement(GaiaPacket packet) {
        for (int i = 0; i < INFORMATION_COMMANDS.length; i++) {
            if (INFORMATION_COMMANDS[i] == packet.getCommand()) {
                mListener.onInformationNotSupported(i + 1);
            }
        }
    }

    @Override
    protected boolean sendGAIAPacket(byte[] packet) {
        return mListener.sendGAIAPacket(packet);
    }

    public interface MainGaiaManagerListener {

        boolean sendGAIAPacket(byte[] packet);

        void onFeatureSupported(int feature);

        void onInformationNotSupported(int information);

        void onGetAPIVersion(int major, int minor, int patch);

        void onGetLedControl(boolean isOn);

        void onGetViberatorControl(boolean isOn);

        /**
         * The RSSI of the link, in dBm.
         */
        void onGetRSSILevel(int rssi);

        /**
         * GAIA callback, called when the Headset indicates a change of its charger connection.
         */
        void onChargerConnected(boolean enable);
        
        /**
         * GAIA callback, called when the Headset answer to GAIA request telling to get its Battery
         * level.
         *
         * @param in_value
         *            Battery level.
         */
        void onGetBatteryLevel(int in_value);
        
        void onFeaturesDiscovered();

    }
}
