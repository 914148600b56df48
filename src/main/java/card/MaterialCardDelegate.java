/*
 * Builds and keeps in step the drawables behind a Material card view: a shaped background, a
 * shaped foreground and, when the card or the ancestor it mirrors is clickable, a layer stack of
 * ripple, foreground shape and checked icon. setShapeAppearance pushes one shape model into every
 * shaped drawable that already exists, so drawables made later read shapeAppearance themselves, as
 * createLayers does. The inset and padding helpers derive room for compat-padding shadows and
 * corner overlap from the maximum elevation and the largest corner inset. animateChecked fades the
 * checked icon and shares animationProgress with the update listener, so an interrupted fade
 * resumes from its current alpha.
 */
package card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.RoundRectDrawable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.internal.ads.Fh;
import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.material.card.MaterialCardView;

import com.google.android.material.shape.CornerTreatment;

import java.util.WeakHashMap;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.ripple.RippleUtils;

import shape.CutCorner;
import shape.RoundCorner;
import shape.ShapeModel;
import shape.ShapedDrawable;

public final class MaterialCardDelegate {

    /**
     * For a round corner of radius r, (1 - cos45) * r, about 0.293 * r, is how far the arc's
     * midpoint lies inward from the corner point along each axis.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0d));

    /**
     * Used as the checked icon when none is given; it is a ColorDrawable only up to API 28 and
     * null from API 29.
     */
    public static final ColorDrawable transparentDrawable;

    public final ShapedDrawable cardBackground;

    public boolean checkable;

    /**
     * Checked icon, held at index 2 of layerDrawable; animateChecked drives its alpha.
     */
    public Drawable contentDrawable;

    /**
     * Built lazily by createLayers and stays null until a clickable foreground is needed.
     */
    public LayerDrawable layerDrawable;

    public ShapeModel shapeAppearance;

    public Drawable foregroundDrawable;
    public final ShapedDrawable foregroundShape;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ColorStateList backgroundColor;

    /**
     * Theme-resolved durations in ms for a full fade in (show) and a full fade out (hide); a
     * partial fade uses a proportional share.
     */
    public final int showDuration;

    /**
     * The running check fade, which is cancelled before a new one starts.
     */
    public ValueAnimator checkAnimator;
    public final int hideDuration;
    public final MaterialCardView cardView;

    public RippleDrawable rippleDrawable;

    /**
     * Ripple mask shape; it is null until createLayers runs, which is why setShapeAppearance
     * checks it.
     */
    public ShapedDrawable rippleShape;

    /**
     * Gravity bits that updateLayerInsets uses to place the checked icon.
     */
    public int gravity;

    public int layerInsetLeft;

    public int layerInsetRight;

    public int layerInsetTop;
    public final TimeInterpolator checkInterpolator;
    public final Rect contentPadding = new Rect();
    /**
     * When this flag is true, updateBackground leaves the card's background as it is.
     */
    public boolean backgroundSet = false;
    /**
     * Current icon visibility from 0 to 1, written by the mode 0 update listener and by
     * non-animated animateChecked.
     */
    public float animationProgress = 0.0f;

    static {
        transparentDrawable = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    }

    public MaterialCardDelegate(MaterialCardView cardView, AttributeSet attributeSet) {
        this.cardView = cardView;
        ShapedDrawable shapedDrawable = new ShapedDrawable(cardView.getContext(), attributeSet, 2130969378, 2132083746);
        this.cardBackground = shapedDrawable;
        shapedDrawable.initialize(cardView.getContext());
        shapedDrawable.refresh();
        Fh toBuilder = shapedDrawable.state.model.toBuilder();
        // The builder receives the dimension at attribute index 3 only when the attributes set it;
        // otherwise the drawable's model is kept as is.
        TypedArray obtainStyledAttributes = cardView.getContext().obtainStyledAttributes(attributeSet, styles.Styleables.cardView, 2130969378, 2132082975);
        if (obtainStyledAttributes.hasValue(3)) {
            toBuilder.c(obtainStyledAttributes.getDimension(3, 0.0f));
        }
        // The foreground shape must exist before setShapeAppearance so that it receives the same
        // model; rippleShape is still null at this point.
        this.foregroundShape = new ShapedDrawable();
        setShapeAppearance(toBuilder.a());
        // The interpolator and both durations fall back to linear and 300 ms when the theme does
        // not set them.
        this.checkInterpolator = MotionUtils.resolveThemeInterpolator(cardView.getContext(), 2130969449, AnimationUtils.LINEAR_INTERPOLATOR);
        this.showDuration = MotionUtils.resolveThemeDuration(cardView.getContext(), 2130969439, 300);
        this.hideDuration = MotionUtils.resolveThemeDuration(cardView.getContext(), 2130969438, 300);
        obtainStyledAttributes.recycle();
    }

    /**
     * Returns how far card content must move inward to clear a corner: (1 - cos45) * size for
     * round corners, size / 2 for cut corners, and 0 for other treatments. For example, size 16
     * gives about 4.69 when round and 8 when cut.
     */
    public static float getCornerInset(CornerTreatment cornerTreatment, float size) {
        if (cornerTreatment instanceof RoundCorner) {
            return (float) ((1.0d - cos45) * size);
        }
        if (cornerTreatment instanceof CutCorner) {
            return size / 2.0f;
        }
        return 0.0f;
    }

    public final float getMaxCornerInset() {
        CornerTreatment topLeft = this.shapeAppearance.topLeftCorner;
        ShapedDrawable shapedDrawable = this.cardBackground;
        // The top-left corner uses the drawable's own size getter, and the other three resolve
        // their sizes against the current bounds; the largest of the four insets is returned.
        return Math.max(Math.max(getCornerInset(topLeft, shapedDrawable.getTopLeftSize()), getCornerInset(this.shapeAppearance.topRightCorner, shapedDrawable.state.model.topRightSize.resolve(shapedDrawable.getBoundsRect()))), Math.max(getCornerInset(this.shapeAppearance.bottomRightCorner, shapedDrawable.state.model.bottomRightSize.resolve(shapedDrawable.getBoundsRect())), getCornerInset(this.shapeAppearance.bottomLeftCorner, shapedDrawable.state.model.bottomLeftSize.resolve(shapedDrawable.getBoundsRect()))));
    }

    public final LayerDrawable createLayers() {
        // The ripple and the layer stack are each built once and reused. The ripple has no content
        // and masks with a shape made from the current shapeAppearance.
        if (this.rippleDrawable == null) {
            int[] rippleStates = RippleUtils.stateSet;
            this.rippleShape = new ShapedDrawable(this.shapeAppearance);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleShape);
        }
        if (this.layerDrawable == null) {
            Drawable[] layers = new Drawable[]{this.rippleDrawable, this.foregroundShape, this.contentDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            this.layerDrawable = layerDrawable;
            // Index 2, the checked icon, gets an id so that setCheckedIcon can later swap it
            // without rebuilding the stack.
            layerDrawable.setId(2, 2131362272);
        }
        return this.layerDrawable;
    }

    public final CardInsetDrawable wrapWithInset(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        CardView materialCardView = this.cardView;
        if (materialCardView.getUseCompatPadding()) {
            // Compat padding reserves shadow room: 1.5 times the max elevation vertically and 1
            // times horizontally, plus the corner inset when shouldAddCornerPadding holds, rounded
            // up. For example, elevation 4 with no corner term gives 6 and 4. Without compat
            // padding the inset is 0.
            verticalInset = (int) Math.ceil(materialCardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
            horizontalInset = (int) Math.ceil(materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new CardInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    public final void updateLayerInsets(int width, int height) {
        if (this.layerDrawable != null) {
            MaterialCardView materialCardView = this.cardView;
            int verticalInset;
            int horizontalInset;
            if (materialCardView.getUseCompatPadding()) {
                // Same terms as in wrapWithInset, doubled, because they are subtracted from the
                // full width or height.
                verticalInset = (int) Math.ceil((materialCardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
                horizontalInset = (int) Math.ceil((materialCardView.getMaxCardElevation() + (shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
            } else {
                verticalInset = 0;
                horizontalInset = 0;
            }
            int gravity = this.gravity;
            // 0x800005 is Gravity.END, 0x50 is Gravity.BOTTOM
            int start;
            // With end gravity, a large start inset pushes the icon toward the end. For example,
            // width 300, layerInsetLeft 8, layerInsetRight 24 and no compat inset give start 268
            // and end 8. Otherwise the start inset is layerInsetLeft.
            if ((gravity & 0x800005) == 8388613) {
                start = width - this.layerInsetLeft - this.layerInsetRight - horizontalInset;
            } else {
                start = this.layerInsetLeft;
            }
            // With bottom gravity, bottom takes layerInsetLeft and top takes the rest of the
            // height less layerInsetRight and the vertical inset; without it, the roles are
            // reversed.
            int bottom = (gravity & 0x50) == 80 ? this.layerInsetLeft : height - this.layerInsetLeft - this.layerInsetRight - verticalInset;
            int end;
            if ((gravity & 0x800005) == 8388613) {
                end = this.layerInsetLeft;
            } else {
                end = width - this.layerInsetLeft - this.layerInsetRight - horizontalInset;
            }
            int top = (gravity & 0x50) == 80 ? height - this.layerInsetLeft - this.layerInsetRight - verticalInset : this.layerInsetLeft;
            WeakHashMap views = viewcompat.ViewCompat.views;
            int left;
            int right;
            // Start and end are computed in layout-direction terms, so a right-to-left layout maps
            // them to right and left.
            if (materialCardView.getLayoutDirection() == 1) {
                left = end;
                right = start;
            } else {
                left = start;
                right = end;
            }
            this.layerDrawable.setLayerInset(2, left, top, right, bottom);
        }
    }

    public final void animateChecked(boolean checked, boolean animate) {
        Drawable drawable = this.contentDrawable;
        if (drawable != null) {
            float targetAlpha = 1.0f;
            if (animate) {
                if (!checked) {
                    targetAlpha = 0.0f;
                }
                // The duration scales with the distance still to travel. For example, checking
                // from progress 0.4 with a 300 ms show duration leaves 0.6 and takes 180 ms.
                float remaining = checked ? 1.0f - this.animationProgress : this.animationProgress;
                // The running fade is cancelled so that two animators never write
                // animationProgress together; the new fade starts wherever the old one stopped.
                ValueAnimator runningAnimator = this.checkAnimator;
                if (runningAnimator != null) {
                    runningAnimator.cancel();
                    this.checkAnimator = null;
                }
                float startProgress = this.animationProgress;
                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(startProgress, targetAlpha);
                this.checkAnimator = valueAnimatorOfFloat;
                valueAnimatorOfFloat.addUpdateListener(new AnimatorDispatcher(this, 0));
                this.checkAnimator.setInterpolator(this.checkInterpolator);
                this.checkAnimator.setDuration((long) ((checked ? this.showDuration : this.hideDuration) * remaining));
                this.checkAnimator.start();
            } else {
                if (!checked) {
                    targetAlpha = 0.0f;
                }
                // Without animation, the alpha and the progress jump straight to the end state.
                drawable.setAlpha(checked ? 255 : 0);
                this.animationProgress = targetAlpha;
            }
        }
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate keeps the tint from reaching other users that share this drawable's state.
            // The new icon's alpha is then set at once through animateChecked with animate false.
            Drawable drawableMutate = drawable.mutate();
            this.contentDrawable = drawableMutate;
            DrawableCompat.setTintList(drawableMutate, this.strokeColor);
            animateChecked(this.cardView.D, false);
        } else {
            // With no icon, contentDrawable becomes transparentDrawable and is neither tinted nor
            // re-synced.
            this.contentDrawable = transparentDrawable;
        }
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null) {
            // Only an existing stack is updated; createLayers picks up the current icon when it
            // builds one.
            layerDrawable.setDrawableByLayerId(2131362272, this.contentDrawable);
        }
    }

    public final void setShapeAppearance(ShapeModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        ShapedDrawable shapedDrawable = this.cardBackground;
        shapedDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        shapedDrawable.compatOutline = !shapedDrawable.isRoundRect();
        ShapedDrawable shapedDrawable2 = this.foregroundShape;
        if (shapedDrawable2 != null) {
            shapedDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        ShapedDrawable shapedDrawable3 = this.rippleShape;
        if (shapedDrawable3 != null) {
            shapedDrawable3.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final boolean shouldAddCornerPadding() {
        CardView materialCardView = this.cardView;
        // Corner padding is added only when overlap is prevented, the background is a round rect
        // and compat padding is on; if any of these is false, callers skip the corner term.
        return materialCardView.getPreventCornerOverlap() && this.cardBackground.isRoundRect() && materialCardView.getUseCompatPadding();
    }

    public final boolean hasClickableAncestor() {
        MaterialCardView materialCardView = this.cardView;
        if (materialCardView.isClickable()) {
            return true;
        }
        View view = materialCardView;
        // A view that duplicates its parent's state is pressed through that parent, so the walk
        // climbs while duplication is on, and the last view reached decides.
        while (view.isDuplicateParentStateEnabled() && (view.getParent() instanceof View)) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    public final void updateForeground() {
        Drawable drawable;
        Drawable drawable2 = this.foregroundDrawable;
        // Clickable cards get the ripple layer stack; other cards get only the plain foreground
        // shape.
        if (hasClickableAncestor()) {
            drawable = createLayers();
        } else {
            drawable = this.foregroundShape;
        }
        this.foregroundDrawable = drawable;
        // Nothing changes when the chosen drawable is already in place. Otherwise the current
        // inset wrapper is reused by swapping its inner drawable, which keeps its insets, and a
        // new wrapper is made only when the foreground is not an InsetDrawable.
        if (drawable2 != drawable) {
            MaterialCardView materialCardView = this.cardView;
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) materialCardView.getForeground()).setDrawable(drawable);
            } else {
                materialCardView.setForeground(wrapWithInset(drawable));
            }
        }
    }

    public final void updateInsets() {
        MaterialCardView materialCardView = this.cardView;
        // The corner inset applies when overlap is prevented on a non-round shape or when corner
        // padding is added. The share covered by the radius under compat padding, (1 - cos45) *
        // radius, is subtracted. For example, cut corners of 16 with no compat padding give 8 - 0
        // = 8 px added to each side of contentPadding.
        float maxCornerInset = (materialCardView.getPreventCornerOverlap() && !this.cardBackground.isRoundRect() ? 1 : 0) != 0 || shouldAddCornerPadding() ? getMaxCornerInset() : 0.0f;
        float maxCornerInset2 = materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding() ? (float) ((1.0d - cos45) * materialCardView.getCardViewRadius()) : 0.0f;
        int inset = (int) (maxCornerInset - maxCornerInset2);
        Rect rect = this.contentPadding;
        materialCardView.w.set(rect.left + inset, rect.top + inset, rect.right + inset, rect.bottom + inset);
        R1_2 cardDelegate = materialCardView.y;
        // Without compat padding, zeros are passed on. With it, horizontal and vertical padding
        // come from the round-rect background's padding and radius, are rounded up and are applied
        // symmetrically.
        if (!((CardView) cardDelegate.w).getUseCompatPadding()) {
            cardDelegate.x(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable background = (RoundRectDrawable) ((Drawable) cardDelegate.v_3);
        float padding = background.padding;
        float radius = background.radius;
        CardView hostView = (CardView) cardDelegate.w;
        int horizontalPadding = (int) Math.ceil(roundrect.ShadowPadding.horizontal(padding, radius, hostView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(roundrect.ShadowPadding.vertical(padding, radius, hostView.getPreventCornerOverlap()));
        cardDelegate.x(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public final void updateBackground() {
        boolean backgroundSet = this.backgroundSet;
        MaterialCardView materialCardView = this.cardView;
        // The background is rewrapped only while backgroundSet is false, but the foreground is
        // always rewrapped so that its insets match the current elevation and corners.
        if (!backgroundSet) {
            materialCardView.setBackgroundInternal(wrapWithInset(this.cardBackground));
        }
        materialCardView.setForeground(wrapWithInset(this.foregroundDrawable));
    }
}
