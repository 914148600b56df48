/*
 * Draws a scaled outline of a device screen. The outline is a rounded rectangle in the
 * ratioWidth:ratioHeight proportion, with a faint diagonal from bottom-left to top-right that
 * breaks around a centered label. It can also show a dashed selection guide and the display
 * cutout, either as cutoutPath or as a dashed rounded box. Cutout bounds, selection fields and
 * cutoutPath are in screen units, and each onDraw recomputes scale to map them into the view, so
 * values set on those public fields show at the next draw. A tap flips between path and box when a
 * cutout exists, stores the choice in default shared preferences under the key the constructor
 * reads, and logs an analytics event.
 */
package com.privinix.tools.display.view;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import util.DensityUtil;

import styles.Styleables;

public class ScreenView extends View implements View.OnClickListener {

    public static final int NONE = 0;

    /**
     * Every drawing step reuses this paint and sets the style, color, alpha and effect it relies
     * on, so reordering steps can carry settings from one step into the next.
     */
    public final Paint paint = new Paint();
    public final DashPathEffect longDashEffect = new DashPathEffect(new float[]{30, 30}, 0);
    public final DashPathEffect shortDashEffect = new DashPathEffect(new float[]{10, 15}, 0);
    public final FirebaseAnalytics analytics;
    public final Path scratchPath;
    public final Matrix transformMatrix;
    public final Integer accentColor;
    public final Integer textColor;
    public final Integer gridColor;
    public final Integer backgroundColor;
    /**
     * Logical screen size; cutout bounds, selection coordinates and cutoutPath share these units,
     * and onDraw maps them to pixels with scale.
     */
    public int ratioHeight = 1, ratioWidth = 1;
    public float scale = 1f;
    public int radius = 0;
    public float textSize = 80;
    public String label = "";
    public int minY = 0, minX = 0, maxX = 0, maxY = 0;
    public Path cutoutPath = null;
    public boolean showCutoutPath = true;
    public int selectStartY = 0, selectStartX = 0, selectEndX = 0, selectEndY = 0;

    public ScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ScreenView);
        // Each side defaults to 1920 and gets the pixel amount for 4 dp added, the same amount
        // onMeasure adds as padding and onDraw removes as inset.
        ratioHeight = a.getInteger(13, 1920);
        ratioHeight += DensityUtil.dpToPx(context, 4.0f);
        ratioWidth = a.getInteger(14, 1920);
        ratioWidth += DensityUtil.dpToPx(context, 4.0f);
        radius = a.getInteger(2, 12);
        label = a.getString(7);
        textSize = a.getDimensionPixelSize(16, 14);
        // Cutout bounds
        minY = a.getInteger(6, 0);
        minX = a.getInteger(4, 0);
        maxX = a.getInteger(5, 0);
        maxY = a.getInteger(3, 0);
        // Get color from theme
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(2130968876, value, true);
        int colorPrimary = ContextCompat.getColor(getContext(), value.resourceId);
        accentColor = a.getColor(1, colorPrimary);
        backgroundColor = a.getColor(0, colorPrimary);
        gridColor = a.getColor(12, colorPrimary);
        textColor = a.getColor(15, colorPrimary);
        a.recycle();

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Reused by onDraw to scale and move a copy of cutoutPath without allocating on every
        // frame or altering the stored path.
        scratchPath = new Path();
        transformMatrix = new Matrix();

        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setDither(true);

        setOnClickListener(this);
        // Load states
        showCutoutPath = PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("OVERVIEW_SHOW_CUTOUT_PATH", true);
    }

    /**
     * Draws the cutout area as a rounded rectangle, pulled in from the screen corner it lies in.
     *
     * @param canvas  the canvas on which to draw on.
     * @param lft     the left side of the area.
     * @param top     the top side of the area.
     * @param rgt     the right side of the area.
     * @param btm     the bottom side of the area.
     * @param len     the shorter side of the area; half of it is the corner radius.
     * @param quadrnt the corner the area lies in, 1 to 4, or 5 for none.
     */
    public final void drawRoundedCorner(Canvas canvas, float lft, float top, float rgt, float btm, float len, int quadrnt) {
        // Using half the shorter side as the radius rounds that side fully, so len 40 gives 20;
        // len is in pixels, since onDraw passes the scaled m.
        float rx = len / 2f;
        float ry = len / 2f;
        // Quadrants 1 to 4 pull in the two sides at the screen corner by 24 px, so top-left with
        // lft 10 and top 5 becomes 34 and 29; quadrant 5 keeps the bounds with an 8 px radius, and
        // any other value draws the area unchanged.
        switch (quadrnt - 1) {
            case 0: // Top-left
                lft = lft + 24f;
                top = top + 24f;
                break;
            case 1: // Top-right
                rgt = rgt - 24f;
                top = top + 24f;
                break;
            case 2: // Bottom-left
                lft = lft + 24f;
                btm = btm - 24f;
                break;
            case 3: // Bottom-right
                rgt = rgt - 24f;
                btm = btm - 24f;
                break;
            case 4: // No corner
                rx = 8f;
                ry = 8f;
                break;
        }
        canvas.drawRoundRect(lft, top, rgt, btm, rx, ry, paint);
    }

    public float getInnerRatio() {
        return scale;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int wM = MeasureSpec.getMode(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        final int hM = MeasureSpec.getMode(heightMeasureSpec);
        int padding = DensityUtil.dpToPx(getContext(), 4.0f);

        // With both specs AT_MOST the offered sizes are ignored: height is 300 px and width
        // follows the ratio, so 1000 wide by 2000 high gives 150 by 300.
        if (wM == MeasureSpec.AT_MOST && hM == MeasureSpec.AT_MOST) {
            setMeasuredDimension((int) (300f / ratioHeight * ratioWidth), 300);
        } else {
            int w, h;
            // Space taller than the ratio is bound by its width, and otherwise by its height; 1000
            // by 3000 offered for a 1000 by 2000 ratio gives 1000 by 2000, and then the padding is
            // added to each.
            if (height / ((float) width) > ratioHeight / (float) ratioWidth) {
                w = width + padding;
                h = (int) (width / (float) ratioWidth * (float) ratioHeight) + padding;
            } else {
                w = (int) (height / (float) ratioHeight * (float) ratioWidth) + padding;
                h = height + padding;
            }
            setMeasuredDimension(w, h);
        }
    }

    @Override
    public final void onClick(View v) {
        // This is the same test onDraw uses for the cutout, so the toggle changes only while a
        // cutout is drawn.
        boolean hasCutout = Math.min((maxX - minX), (maxY - minY)) * scale > 0;
        if (hasCutout) {
            showCutoutPath = !showCutoutPath;
            PreferenceManager.getDefaultSharedPreferences(v.getContext())
                    .edit()
                    .putBoolean("OVERVIEW_SHOW_CUTOUT_PATH", showCutoutPath)
                    .apply();
            Bundle b = new Bundle();
            b.putInt("is_show_cutout_path", showCutoutPath ? 1 : 0);
            analytics.logEvent("defective_pixel_detection_status", b);
        }
        invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int inset = DensityUtil.dpToPx(getContext(), 4.0f);
        // Padding and the inset are left out here; the inset/2 margin on each side holds the outer
        // half of the outline stroke drawn last.
        int w = getWidth() - paddingLeft - paddingRight - inset;
        int h = getHeight() - paddingTop - paddingBottom - inset;
        // The smaller factor makes the whole ratio fit, so 500 by 1000 px for a 1000 by 2000 ratio
        // gives 0.5.
        scale = Math.min(h / (float) ratioHeight, w / (float) ratioWidth);

        int x = paddingLeft + inset / 2;
        int y = paddingTop + inset / 2;
        int wh = x + w;
        int hh = y + h;
        float r = radius * scale;

        // Where the diagonal meets the rounded corner
        float A = h / (float) w;
        float sina_plus_cosa = A + 1f;
        float a = (float) ((r * sina_plus_cosa - Math.sqrt(r * r * sina_plus_cosa * sina_plus_cosa - r * r * (A * A + 1f))) / (A * A + 1f));
        float b = a * h / w;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(x, y, wh, hh, r, r, paint);

        // Draw cross
        paint.setColor(gridColor);
        // Alpha must be set after setColor, because setColor replaces it with the color's own
        // alpha.
        paint.setAlpha(64);
        paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2f));
        paint.setStrokeCap(Paint.Cap.ROUND);
        float xh = (x + wh) / 2f;
        // hw is half the gap left for the label (0.7 textSize) and wa is the x offset along the
        // diagonal's slope, so both gap ends stay on the line; textSize 80 with w 500 and h 1000
        // gives 56 and 28.
        float hw = 1.4f * textSize / 2f;
        float wa = hw * w / h;
        float ya = (y + hh) / 2f;
        canvas.drawLine(x + a, hh - b, xh - wa, ya + hw, paint);
        canvas.drawLine(xh + wa, ya - hw, wh - a, y + b, paint);

        if (selectEndX > 0) {
            paint.setAlpha(50);
            paint.setPathEffect(longDashEffect);
            paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 4.0f));
            paint.setStyle(Paint.Style.STROKE);
            // The guide runs through the middle of the selection along its longer side, and it is
            // vertical unless the selection is wider than it is tall.
            if (selectEndX - selectStartX <= selectEndY - selectStartY) {
                float mid = (int) ((selectStartX + selectEndX) / 2f);
                float xx = x + mid * scale;
                canvas.drawLine(xx, y + selectStartY * scale, xx, y + selectEndY * scale, paint);
            } else {
                float mid = (int) ((selectStartY + selectEndY) / 2f);
                float yy = y + mid * scale;
                canvas.drawLine(x + selectStartX * scale, yy, x + selectEndX * scale, yy, paint);
            }
        }

        paint.setStrokeCap(Paint.Cap.ROUND);

        // Cutout area
        float m = Math.min((maxX - minX), (maxY - minY)) * scale;
        if (m > 0) {
            float lft = x + minX * scale;
            float top = y + minY * scale;
            float rgt = x + maxX * scale;
            float btm = y + maxY * scale;
            if (showCutoutPath && cutoutPath != null && !cutoutPath.isEmpty()) {
                paint.setPathEffect(null);
                paint.setColor(gridColor);
                paint.setAlpha(255);
                paint.setStyle(Paint.Style.FILL);

                scratchPath.reset();
                scratchPath.addPath(cutoutPath);
                transformMatrix.reset();
                // Scaling before translating leaves the offset unscaled, so path point (100, 20)
                // at scale 0.5 with x and y of 4 lands at (54, 14).
                transformMatrix.postScale(scale, scale, 0, 0);
                transformMatrix.postTranslate(x, y);
                scratchPath.transform(transformMatrix);
                canvas.drawPath(scratchPath, paint);
            } else {
                paint.setPathEffect(shortDashEffect);
                paint.setAlpha(255);
                paint.setStrokeWidth(DensityUtil.dpToPx(getContext(), 2f));

                // Top-left unless one of the tests below matches
                int quadrant = 1;
                if (!(lft <= 24f && top <= 24f)) {
                    if (wh - rgt <= 24f && top <= 24f) {
                        // Top-right
                        quadrant = 2;
                    } else if (lft <= 24f && hh - btm <= 24f) {
                        // Bottom-left
                        quadrant = 3;
                    } else if (wh - rgt <= 24f && hh - btm <= 24f) {
                        // Bottom-right
                        quadrant = 4;
                    } else {
                        // No corner
                        quadrant = 5;
                    }
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(accentColor);
                drawRoundedCorner(canvas, lft, top, rgt, btm, m, quadrant);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(gridColor);
                drawRoundedCorner(canvas, lft, top, rgt, btm, m, quadrant);
            }
        }

        // surround area
        if (m > 0) {
            // Solid, also after the dashed cutout box.
            paint.setPathEffect(null);
            paint.setColor(accentColor);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke is centered 100 px outside the screen edge, so it paints accentColor from
            // about 200 px out to inset/4 from the edge; inset 8 gives width 196 and an inner edge
            // at x − 2, covering cutout drawing that spills past the rounded corners.
            paint.setStrokeWidth(200f - inset / 2f);
            canvas.drawRoundRect(x - 100, y - 100, wh + 100, hh + 100, r + 100 - inset / 2f, r + 100 - inset / 2f, paint);
        }
        // This reset is also needed when the band is skipped, to clear the long dashes the
        // selection guide may have left.
        paint.setPathEffect(null);

        paint.setColor(gridColor);
        paint.setAlpha(255);
        paint.setStrokeWidth(inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        canvas.drawRoundRect(x, y, wh, hh, r, r, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        canvas.drawText(label, xh, ya + textSize * 0.75f / 2f, paint);
        paint.setColor(gridColor);
    }
}
