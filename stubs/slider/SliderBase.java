// Stand-in for com.google.android.material.slider.BaseSlider: value range, drawing, touch, change listeners G and touch listeners H.
package slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SliderBase extends View {
    public final List<SliderCallback> G = new ArrayList<>();
    public final List<Slider.OnSliderTouchListener> H = new ArrayList<>();
    public float valueFrom, valueTo = 1f, stepSize, value;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float density;

    public SliderBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        int[] ids = {android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.stepSize, android.R.attr.value};
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray attributes = context.obtainStyledAttributes(attrs, sorted);
        valueFrom = attributes.getFloat(Arrays.binarySearch(sorted, ids[0]), 0f);
        valueTo = attributes.getFloat(Arrays.binarySearch(sorted, ids[1]), 1f);
        stepSize = attributes.getFloat(Arrays.binarySearch(sorted, ids[2]), 0f);
        value = attributes.getFloat(Arrays.binarySearch(sorted, ids[3]), valueFrom);
        attributes.recycle();
        // Focusable, but no key handling follows, unlike the library's slider, which moves the
        // value with the arrow keys.
        setFocusable(true);
        setClickable(true);
    }

    public float getValue() {
        return value;
    }

    /**
     * Takes any value, unlike the library's slider, which checks range and step before drawing and
     * throws IllegalStateException on a bad value.
     */
    public void setValue(float newValue) {
        update(newValue, false);
    }

    /** Only the bound changes; the value stays as it is until it is next set (a drag keeps it within the bounds). */
    public void setValueTo(float to) {
        valueTo = to;
        invalidate();
    }

    void update(float newValue, boolean fromUser) {
        if (newValue != value) {
            value = newValue;
            invalidate();
            for (SliderCallback listener : new ArrayList<>(G)) {
                listener.onSliderChange(this, value, fromUser);
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (48 * density) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + 12 * density, right = getWidth() - getPaddingRight() - 12 * density;
        float y = getHeight() / 2f;
        float x = left + (right - left) * (valueTo > valueFrom ? (value - valueFrom) / (valueTo - valueFrom) : 0f);
        // Fixed colors here, unlike the library's slider, which takes its track and thumb colors
        // from the theme and attributes.
        paint.setColor(isEnabled() ? 0xFF3F51B5 : 0xFF9E9E9E);
        paint.setStrokeWidth(4 * density);
        canvas.drawLine(left, y, x, y, paint);
        paint.setAlpha(80);
        canvas.drawLine(x, y, right, y, paint);
        paint.setAlpha(255);
        canvas.drawCircle(x, y, 10 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                for (Slider.OnSliderTouchListener listener : H) {
                    listener.onStartTrackingTouch((Slider) this);
                }
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                update(valueAt(event.getX()), true);
                for (Slider.OnSliderTouchListener listener : H) {
                    listener.onStopTrackingTouch((Slider) this);
                }
                return true;
            default:
                return true;
        }
    }

    /** Maps x along the track to a value, snapped to stepSize and kept within range. */
    float valueAt(float x) {
        float left = getPaddingLeft() + 12 * density, right = getWidth() - getPaddingRight() - 12 * density;
        float fraction = right > left ? Math.max(0f, Math.min(1f, (x - left) / (right - left))) : 0f;
        float snapped = valueFrom + fraction * (valueTo - valueFrom);
        if (stepSize > 0f) {
            snapped = valueFrom + Math.round((snapped - valueFrom) / stepSize) * stepSize;
        }
        return Math.min(valueTo, Math.max(valueFrom, snapped));
    }
}
