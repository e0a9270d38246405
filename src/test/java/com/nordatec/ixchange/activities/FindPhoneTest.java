/*
 * Checks the find-phone switch without a headset: it must show the saved setting when the screen
 * opens and save the new state when tapped.
 */
package com.nordatec.ixchange.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.nordatec.ixchange.R;
import com.nordatec.ixchange.application.iXchangeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FindPhoneTest {

    @Test
    public void switchShowsTheSettingAndATapWritesItBack() {
        // Written before the screen starts, so the switch's first state comes from this value.
        iXchangeApplication.sharedPref.writeValue("findPhone", false);
        try (ActivityController<FindPhone> controller = Robolectric.buildActivity(FindPhone.class).setup()) {
            SwitchCompat findPhone = controller.get().findViewById(R.id.switch_alert_preference);
            assertFalse(findPhone.isChecked());

            findPhone.performClick();

            assertTrue(findPhone.isChecked());
            // The default false makes this fail unless the tap wrote true.
            assertTrue(iXchangeApplication.sharedPref.readValue("findPhone", false));
        }
    }
}
