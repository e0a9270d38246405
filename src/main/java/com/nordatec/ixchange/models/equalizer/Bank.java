package com.nordatec.ixchange.models.equalizer;

import com.nordatec.ixchange.models.equalizer.parameters.Filter;

/**
 * The bands of an equalizer bank.
 */
public class Bank {
    private final Filter[] bands;

    public Bank(int bands) {
        this.bands = new Filter[bands];
        for (int i = 0; i < bands; i++) {
            this.bands[i] = new Filter();
        }
    }

    public Filter getBand(int index) {
        return bands[index];
    }

    /**
     * Marks every band as to be read again from the headset.
     */
    public void hasToBeUpdated() {
        for (Filter band : bands) {
            band.hasToBeUpdated();
        }
    }
}
