package com.nordatec.ixchange.gaia;

import android.os.Handler;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.qualcomm.qti.libraries.gaia.GAIA;
import com.qualcomm.qti.libraries.gaia.GaiaException;
import com.qualcomm.qti.libraries.gaia.GaiaUtils;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacket;
import com.qualcomm.qti.libraries.gaia.packets.GaiaPacketBLE;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChargeGaiaManager extends AGaiaManager {
    private  final String TAG="ChargeGaiaManager";
    ChargeGaiaManagerListener mListener;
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



    public ChargeGaiaManager(ChargeGaiaManagerListener in_listener, int transport)
    {
        super(transport);
        mListener = in_listener;
    }

    // ---------------------------------- IMPLEMENTATION
    // ----------------------------------------

    @Override
    protected void receiveSuccessfulAcknowledgement(GaiaPacket packet) {
        // 770: get current battery level command
        if (packet.getCommand() == 770) {
            // Only answers to command 770 are handled; successful acknowledgements of any other
            // command are ignored.
            this.receivePacketGetCurrentBatteryLevelACK(packet);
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
        
    }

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
        // Only BATTERY is acted on; RSSI, API_VERSION and LED are ignored.
        if (in_information == Information.BATTERY) {
            getBatteryNotifications(in_enable);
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
                // 9: charger connection event
                registerGAIANotification(9);
                // The flag is set to true before the request is sent, so the answer to this first
                // request starts the polling cycle.
                mPendingCustomNotifications.put(Information.BATTERY, true);
                getInformation(Information.BATTERY);
            } else {
                // Removing the key is what stops polling. A later answer or an already posted
                // runnable finds no key and does nothing.
                mPendingCustomNotifications.remove(Information.BATTERY);
                mHandler.removeCallbacks(mRunnableBattery);
                cancelGAIANotification(9);
            }
        }
    }

    private void cancelGAIANotification(int in_event) {
        try {
            // 16386: cancel notification command
            GaiaPacket packet = GaiaPacketBLE.buildGaiaNotificationPacket(
                    GAIA.VENDOR_QUALCOMM,
                    16386,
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
    private void registerGAIANotification(final int notificationId) {
        try {
            // 16385: register notification command
            final GaiaPacket packet = GaiaPacketBLE.buildGaiaNotificationPacket(GAIA.VENDOR_QUALCOMM,
                    16385,
                    notificationId, null,
                    getTransportType());
            createRequest(packet);
        } catch (GaiaException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Sends command 770 without a payload. Other Information values send nothing.
     */
    public void getInformation(@Information int in_information) {
        if (in_information == Information.BATTERY) {
            createRequest(createPacket(770));
        }
    }

    @Override
    protected boolean manageReceivedPacket(GaiaPacket packet)
    {
        boolean returnValue = false;
    	

        // Only command 16387 is handled; every other command returns false.
        switch (packet.getCommand())
		{
		
		// 16387: event notification command
		case 16387:
			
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

		
		// The event byte is required. An empty payload is answered with status 5 and still counts
		// as handled. Events other than 9 return false without an acknowledgement.
		if (packet.getPayload().length >= 1)
		{
              switch(packet.getEvent())
              {
              case 9:
            	  returnValue = receiveEventChargerConnection(packet);
            	  return returnValue;
              }
                  
          
        }
		else{
			
            // 5: insufficient resources status
            this.createAcknowledgmentRequest(packet, 5, null);
            returnValue = true;
			
		}
	
		return returnValue;
	}
	

	private boolean receiveEventChargerConnection(GaiaPacket packet) {
		boolean returnValue = false;
		// The payload needs the event byte plus a state byte. Success is acknowledged with status
		// 0 before the listener runs; a short payload gets status 5 but still returns true.
		if (packet.getPayload().length >= 2)
        {

            this.createAcknowledgmentRequest(packet, 0, null);

            // Only a state byte equal to 1 means connected; any other value is reported as
            // disconnected.
            boolean ret = packet.getPayload()[1] == 1;
            mListener.onChargerConnected(ret);

        
            returnValue = true;
        }
        else{
                

       	 this.createAcknowledgmentRequest(packet, 5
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
            int desiredVolume = GaiaUtils.extractIntFromByteArray(packet.getPayload(),
                    1, 2,
                    false);

            mListener.onGetBatteryLevel(desiredVolume);

            synchronized (mPendingCustomNotifications) {
                // The next poll is scheduled only while a request is awaiting its answer. Setting
                // the flag to false makes a duplicate answer post nothing, for example one answer
                // at 0 s gives exactly one request at 5 s.
                if (mPendingCustomNotifications.containsKey(Information.BATTERY) &&
                        mPendingCustomNotifications.get(Information.BATTERY)) {
                    mPendingCustomNotifications.put(Information.BATTERY, false);
                    mHandler.postDelayed(mRunnableBattery, DELAY_CUSTOM_NOTIFICATION);
                }
            }
        }
    }

    /**
     * The runnable implemented to get battery level regularly using the
     * application.
     */
    private final Runnable mRunnableBattery = new Runnable() {
        @Override
        public void run() {
            synchronized (mPendingCustomNotifications) {
                // If polling was disabled while this runnable was queued, the key is gone and no
                // request is sent.
                if (mPendingCustomNotifications.containsKey(Information.BATTERY)) {
                    mPendingCustomNotifications.put(Information.BATTERY, true);
                    getInformation(Information.BATTERY);
                }
            }
        }
    };

    @Override
    protected void hasNotReceivedAcknowledgementPacket(GaiaPacket packet) {

    }

    @Override
    protected void onSendingFailed(GaiaPacket packet) {

    }

    @Override
    protected void receiveUnsuccessfulAcknowledgement(GaiaPacket packet) {

    }

    @Override
    protected boolean sendGAIAPacket(byte[] packet) {
        return false;
    }

    public interface ChargeGaiaManagerListener {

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
