// Stand-in for com.google.android.material.slider.Slider.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

import slider.SliderBase;

public class Slider extends SliderBase {
    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called when a drag starts and when it ends (finger lifted). */
    public interface OnSliderTouchListener {
        void onStartTrackingTouch(Slider slider);

        void onStopTrackingTouch(Slider slider);
    }
}
