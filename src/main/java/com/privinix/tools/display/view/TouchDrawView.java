/*
 * Shows a circle under each finger that is down, and a live or peak finger count on the cards of
 * attached MultitouchFragments. onTouchEvent records positions and active flags in three 30-slot
 * arrays indexed by pointer id, and onDraw reads them. After each event it rewrites every
 * listener's card: while fingers are down it shows the live count in a compact wrap-content card.
 * Once all fingers are up, it shows the highest count reached in a larger square card with the
 * footer visible. The view asks its parent not to intercept touches, so surrounding containers
 * don't take the gesture.
 */
package com.privinix.tools.display.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.privinix.tools.display.activity.ui.tool.MultitouchFragment;

import java.util.ArrayList;
import java.util.Arrays;

import util.DensityUtil;

import styles.Styleables;

public class TouchDrawView extends View {

    public final Paint paint;
    public final Integer color;
    /**
     * These fragments are updated after every touch event, and each must be attached with its
     * views created, because its widgets and requireContext are used directly.
     */
    public final ArrayList<MultitouchFragment> listeners;
    /**
     * pointerCount holds the last event's count and is set to 0 after the final finger lifts;
     * maxPointerCount only grows and is never reset here.
     */
    public int pointerCount = 0, maxPointerCount;
    /**
     * Slots are indexed by pointer id, so ids of 30 or more are ignored.
     */
    public final float[] touchX = new float[30], touchY = new float[30];
    public final boolean[] touchActive = new boolean[30];

    public TouchDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TouchDrawView);

        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(2130968876, value, true);
        int colorPrimary = ContextCompat.getColor(getContext(), value.resourceId);

        color = a.getColor(0, colorPrimary);
        a.getColor(1, colorPrimary);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        maxPointerCount = 0;
        listeners = new ArrayList<>();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // This runs before any handling, so a parent cannot intercept this event or the rest of
        // the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int id = 0; id < touchActive.length; id++) {
            if (touchActive[id]) {
                paint.setColor(color);
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(32);
                // Each finger gets a faint 160 px halo at alpha 32 of 255 under an opaque 80 px
                // dot.
                canvas.drawCircle(touchX[id], touchY[id], 160, paint);
                paint.setAlpha(255);
                canvas.drawCircle(touchX[id], touchY[id], 80, paint);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view takes the full offered size in both directions, whatever the spec mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            invalidate();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int pointIndex = event.getActionIndex();
        int id = event.getPointerId(pointIndex);
        int action = event.getActionMasked();
        this.pointerCount = event.getPointerCount();
        if (this.pointerCount > maxPointerCount)
            maxPointerCount = this.pointerCount;
        // Events are used only when the pointer count, action index and acting id fit the arrays;
        // inside, the position of every pointer in the event is stored, truncated to whole pixels.
        if (this.pointerCount <= 30 && pointIndex <= 29 && id >= 0 && id < touchActive.length) {
            for (int pointerIndex = 0; pointerIndex < this.pointerCount; pointerIndex++) {
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId >= 0 && pointerId < touchX.length && pointerId < touchY.length) {
                    touchX[pointerId] = (int) event.getX(pointerIndex);
                    touchY[pointerId] = (int) event.getY(pointerIndex);
                }
            }
            // UP and CANCEL end the gesture, so every slot is cleared and the live count becomes
            // 0.
            switch (action) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    Arrays.fill(touchActive, false);
                    pointerCount = 0;
                    break;
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    android.support.v4.media.session.a_2.U(this);
                    touchActive[id] = true;
                    break;
                // For MOVE the action index is 0, so this marks the slot of the first pointer.
                case MotionEvent.ACTION_MOVE:
                    touchActive[id] = true;
                    break;
                // Other actions, such as POINTER_UP, clear only the acting pointer; the event's
                // count still includes the lifting finger, so the shown number drops only at the
                // next event.
                default:
                    touchActive[id] = false;
            }
        }
        invalidate();
        // Update the counter card of each attached fragment
        for (MultitouchFragment fragment : listeners) {
            // Live
            int liveCount = pointerCount;
            if (maxPointerCount > fragment.pointCount) {
                fragment.pointCount = maxPointerCount;
            }
            // The live count is 0 only after UP or CANCEL, because getPointerCount is always at
            // least 1.
            if (liveCount <= 0) {
                // No finger down: show the highest count reached
                fragment.footer.setVisibility(View.VISIBLE);
                if (!fragment.isLandscape()) {
                    fragment.controlsView.setVisibility(View.VISIBLE);
                } else {
                    fragment.controlsView.setVisibility(View.GONE);
                }
                fragment.icon.setImageResource(2131231024);
                fragment.countText.setText(String.valueOf(fragment.pointCount));
                fragment.titleText.setText(fragment.getResources().getText(2132017453));
                // A width and height of 0 mean match-constraint, so the card takes 70% of its
                // parent's width, is kept square by "H,1:1" and sits 35% down; its radius is 0.7 ×
                // touchArea width / 4, which is 175 px for a width of 1000.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragment.card.getLayoutParams();
                layoutParams.matchConstraintPercentWidth = 0.7F;
                layoutParams.dimensionRatio = "H,1:1";
                layoutParams.width = 0;
                layoutParams.height = 0;
                layoutParams.verticalBias = 0.35F;
                if (Build.VERSION.SDK_INT >= 28) {
                    fragment.card.setRadius(fragment.touchArea.getWidth() * 0.7F / 4.0F);
                }
                fragment.card.setCardBackgroundColor(MaterialColors.getColor(fragment.requireContext(), 2130968884, 0));
                fragment.card.setStrokeWidth(0);
                fragment.card.setLayoutParams(layoutParams);
            } else {
                fragment.footer.setVisibility(View.GONE);
                if (!fragment.isLandscape()) {
                    fragment.controlsView.setVisibility(View.INVISIBLE);
                } else {
                    fragment.controlsView.setVisibility(View.GONE);
                }
                if (liveCount == 1) {
                    fragment.icon.setImageResource(2131231022);
                } else {
                    fragment.icon.setImageResource(2131231023);
                }
                fragment.countText.setText(String.valueOf(liveCount));
                fragment.titleText.setText(fragment.getResources().getText(2132017451));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fragment.card.getLayoutParams();
                layoutParams.dimensionRatio = "";
                // -2 is WRAP_CONTENT, so the card shrinks to its content at the top of its
                // constraints.
                layoutParams.width = -2;
                layoutParams.height = -2;
                layoutParams.verticalBias = 0.0F;
                if (Build.VERSION.SDK_INT >= 28) {
                    MaterialCardView card = fragment.card;
                    // Half the current height makes the ends round; that height comes from the
                    // last layout, before these params apply.
                    card.setRadius(card.getHeight() / 2.0F);
                }
                fragment.card.setCardBackgroundColor(MaterialColors.getColor(fragment.requireContext(), 2130968881, 0));
                fragment.card.setClipToOutline(true);
                fragment.card.setStrokeWidth(DensityUtil.dpToPx(fragment.requireContext(), 1.0F));
                fragment.card.setLayoutParams(layoutParams);
            }
        }
        // Returning true keeps the later events of each gesture coming to this view.
        return true;
    }
}
