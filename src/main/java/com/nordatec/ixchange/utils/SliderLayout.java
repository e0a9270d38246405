package com.nordatec.ixchange.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One band slider of the equalizer: its title, seek bar and value.
 */
public class SliderLayout extends LinearLayout {
    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
