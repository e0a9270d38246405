/*
 * Checks that Robolectric runs the app with iXchangeApplication, that the equalizer value starts
 * at 6, that sharedPref reads the GaiaControlPreferences file, and how findProduct matches device
 * names against product models.
 */
package com.nordatec.ixchange.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.nordatec.ixchange.api.ProductFeatures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class iXchangeApplicationTest {

    @Test
    public void startsWithSettingsOfThePairingFileAndFindsProductsByModel() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof iXchangeApplication);
        assertEquals(6, iXchangeApplication.lastEqulizerValue);

        // Written through the platform preferences and read back through sharedPref, which shows
        // both name the same file.
        app.getSharedPreferences("GaiaControlPreferences", Context.MODE_PRIVATE).edit()
                .putString("CurrentDeviceName", "X1-BLE").putInt("Transport type", 1).commit();
        assertEquals("X1-BLE", iXchangeApplication.sharedPref.readValue("CurrentDeviceName", ""));
        assertEquals(1, iXchangeApplication.sharedPref.readValue("Transport type", -1));

        // Gson fills ProductFeatures from the JSON keys product_model and alert_led.
        ProductFeatures x1 = new Gson().fromJson("{\"product_model\":\"x1\",\"alert_led\":1}", ProductFeatures.class);
        iXchangeApplication.products.add(x1);
        // Matching ignores case, and a name such as X1-BLE with text after the model still finds
        // x1; X2 finds nothing.
        assertSame(x1, iXchangeApplication.findProduct("X1-BLE"));
        assertSame(x1, iXchangeApplication.findProduct("x1"));
        assertNull(iXchangeApplication.findProduct("X2"));
    }
}
