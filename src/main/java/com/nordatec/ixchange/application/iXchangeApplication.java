/*
 * Holds process-wide setup and state shared by the app. onCreate starts crash and log reporting,
 * resets the public static fields, registers with EventBus and gets the notification service. A
 * FindPhone NotificationEvent posts a notification with lights and sound, then one second later
 * vibrates and lights the screen on the main thread. findProduct looks up a model name in the
 * static products list, which starts empty here, so lookups return null until entries are added.
 */
package com.nordatec.ixchange.application;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bugfender.sdk.Bugfender;
import com.nordatec.ixchange.R;
import com.nordatec.ixchange.api.ProductFeatures;
import com.nordatec.ixchange.event.NotificationEvent;
import com.nordatec.ixchange.utils.LanguageUtil;
import com.nordatec.ixchange.utils.SharedPref;
import com.nordatec.ixchange.utils.VibrateUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.zenderel.library.ble.controller.SyncController;
import net.zenderel.library.ble.controller.SyncControllerImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class iXchangeApplication extends Application {
    private NotificationManager notificationManager;
    private SyncController syncController;


    /**
     * Public static state shared across the process; initObj overwrites most of these at startup,
     * including the defaults for lastEqulizerValue, curLanguage and curCountry.
     */
    public static boolean bGetPermissions=true;
    public static boolean isConnected;
    public static boolean SearchNewDevice;
    public static ProductFeatures features;
    public static List<ProductFeatures> products;
    public static int connectionStatus;
    public static SharedPref sharedPref;
    public static int lastEqulizerValue =7;
    public static String curLanguage="en";
    public static long connectedStartTime;
    public static long connectedEndTime;
    public static int firmwareVersion = 1;
    public static int lastBatteryLevel;
    public static int chargerStatus=-1;
    public static String curCountry="us";
    public static boolean ledControlState = true;
    public static boolean isCharging;

    /**
     * Reusing one id means a later find-phone alert replaces the earlier one, and
     * cancelNotification can remove it by this id.
     */
    private int notifIdFindPhone = 291;

    @Override
    public void onCreate() {
        super.onCreate();
        Bugfender.init(this, "YOUR_BUGFENDER_APP_KEY", false);
        Bugfender.enableCrashReporting();
        Bugfender.enableUIEventLogging(this);
        Bugfender.enableLogcatLogging();

        initObj();
        // Registers onEvent; the application lives as long as the process, and it is never
        // unregistered.
        EventBus.getDefault().register(this);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        syncController = new SyncControllerImpl(this);


    }

    private void initObj() {
        isConnected=false;
        SearchNewDevice =false;
        connectionStatus= 0;
        products=new ArrayList<>();
        features=null;

        sharedPref=new SharedPref(this);
        // Falls back to 6 when nothing is stored, replacing the initial 7.
        lastEqulizerValue=sharedPref.readValue("LAST_EQ_INDX",6);

        Locale locale=this.getResources().getConfiguration().locale;
        curLanguage = locale.getLanguage();
        curCountry = locale.getCountry();

        try
        {
            String str_gb2312chinese = "\u03B1\u03B2\u03B3";
            String str_UTF8chinese = "\u03B1\u03B2\u03B3";
            String str_BIG5chinese = "\u8607\u5de5139\u96fb\u8a71";

            byte[] getBytestgb2312chinese = str_gb2312chinese.getBytes("gbk");
            byte[] getBytesUTF8 = str_UTF8chinese.getBytes("UTF-8");
            byte[] getBytesBIG5 = str_BIG5chinese.getBytes("gbk");
            byte[] getBytesUnknown=str_gb2312chinese.getBytes();

            Log.d("test","getBytes()");

        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }




    }

    /**
     * Matching ignores case and a trailing -ble: for "Ix-BLE" the lowercase copy ends with -ble,
     * so four characters are cut from the original, giving "Ix", which matches a product model
     * "ix". Returns the first match in list order, or null if none matches.
     */
    public static ProductFeatures findProduct(String deviceModel) {
        String model=deviceModel.toLowerCase();
        if(model.endsWith("-ble"))
            model =deviceModel.substring(0,deviceModel.length()- 4);

        for(ProductFeatures product:products){
            if(product.getProduct_model().toLowerCase().equals(model.toLowerCase())){
                return product;
            }
        }
        return null;
    }

    @Subscribe
    public void onEvent(NotificationEvent notificationEvent) {
        String title;
        String message;

        // Only FindPhone events act. @Subscribe defaults to delivery on the poster's thread, which
        // may have no Looper, so the delay runs on the main one.
        if (notificationEvent.getId() == NotificationEvent.NotificationID.FindPhone) {

            title = getString(R.string.find_the_phone_notification_title);
            message = getString(R.string.find_the_phone_notification_message);

            // Lights and sound are on and vibration is off; the delayed runnable provides the
            // vibration.
            notificationDialog(title,message,notifIdFindPhone,true,false,true);

            //Hightlight Phone Screen with vibration when user find the phone
            new Handler(Looper.getMainLooper()).postDelayed(startFindPhoneNotification, 1000);
        }
    }
    /**
     * Call vibrate phone
     *
     *
     */
    Runnable startFindPhoneNotification = new Runnable() {
        @Override
        public void run() {
            // Runs one second after the notification, on the main thread.
            new VibrateUtil(iXchangeApplication.this).HightlightAndVibrateCellPhone();
        }
    };

    public void cancelNotification(int iNotifId) {
        notificationManager.cancel(iNotifId);
    }

    public void notificationDialog(String title,String message,int notificationId,boolean flashLash,boolean vibrate,boolean sound) {
        // Channels exist only from Android O; on older versions, the defaults flags set on the
        // builder control lights, vibration and sound.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "tutorialspoint_01";// The id of the channel.
            CharSequence name = "My Notifications";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // If a channel with this id already exists, creating it again only updates its name
            // and description, so lights and vibration keep the settings from the first call.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,name, importance);
            notificationChannel.setDescription("Sample Channel description");

            if(flashLash) {
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
            }
            if(vibrate) {
                // Times in milliseconds, alternating off and on: wait 0, vibrate 100, pause 50,
                // vibrate 50.
                notificationChannel.setVibrationPattern(new long[]{0, 100, 50, 50});
                notificationChannel.enableVibration(true);
            }

            notificationManager.createNotificationChannel(notificationChannel);

        }

        // The flags are distinct bits, so adding them works like OR: lights plus sound give
        // DEFAULT_LIGHTS 4 plus DEFAULT_SOUND 1, which is 5.
        int defaults=0;
        if(flashLash)
            defaults+=Notification.DEFAULT_LIGHTS;
        if(vibrate)
            defaults+=Notification.DEFAULT_VIBRATE;
        if(sound)
            defaults+=Notification.DEFAULT_SOUND;

        // build notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "tutorialspoint_01");
        Notification notification = notificationBuilder
                .setAutoCancel(true)
                .setDefaults(defaults)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .build();

        // Plays the bundled alarm_beep directly, in addition to any default sound the notification
        // makes.
        if(sound) {
            Uri notificationSound = Uri.parse("android.resource://" + getPackageName() + "/raw/alarm_beep");
            Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notificationSound);
            ringtone.play();
        }

        // Posting with an id already on screen replaces that notification instead of adding
        // another.
        notificationManager.notify(notificationId, notification);

    }
    /**
     * Sets the resource locale from the country code: HK or TW gives Traditional Chinese, ZH gives
     * Simplified Chinese, and any other code gives English.
     */
    private void initI18() {
        Resources resources=getResources();
        DisplayMetrics dm=resources.getDisplayMetrics();

        Configuration config=resources.getConfiguration();

        if(LanguageUtil.getCountry(this.getApplicationContext()).equals("HK") ||LanguageUtil.getCountry(this.getApplicationContext()).equals("TW")){
            config.locale= Locale.TRADITIONAL_CHINESE;
        }
        else if(LanguageUtil.getCountry(this.getApplicationContext()).equals("ZH")){
            config.locale= Locale.SIMPLIFIED_CHINESE;
        }else{
            config.locale= Locale.ENGLISH;
        }

        resources.updateConfiguration(config,dm);
    }
}
