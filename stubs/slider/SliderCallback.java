// Stand-in for com.google.android.material.slider.BaseOnChangeListener (Slider.OnChangeListener).
package slider;

public interface SliderCallback {
    void onSliderChange(SliderBase slider, float value, boolean fromUser);
}
