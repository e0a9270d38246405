/*
 * Returns the country code of the device's primary locale, reading the locale list on API 24 and
 * above and the single legacy locale field below that.
 */
package com.nordatec.ixchange.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

public class LanguageUtil {
    /**
     * get local country
     */
    public static String getCountry(Context context) {
        Resources res = context.getResources();
        String country;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            country = res.getConfiguration().getLocales().get(0).getCountry();
        } else {
            country = res.getConfiguration().locale.getCountry();
        }

        return country;
    }


}
