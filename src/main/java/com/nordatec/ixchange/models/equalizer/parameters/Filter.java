package com.nordatec.ixchange.models.equalizer.parameters;

/**
 * One band of an equalizer bank: its gain, and whether it must be read again from the headset.
 */
public class Filter {
    private int gain;
    private boolean upToDate;

    public int getGain() {
        return gain;
    }

    public void setGain(int gain) {
        this.gain = gain;
        upToDate = true;
    }

    public boolean isUpToDate() {
        return upToDate;
    }

    public void hasToBeUpdated() {
        upToDate = false;
    }
}
