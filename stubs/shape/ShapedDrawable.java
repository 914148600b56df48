// Stand-in for com.google.android.material.shape.MaterialShapeDrawable (compile-only): a rounded rectangle of the model's corner size.
package shape;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

public class ShapedDrawable extends GradientDrawable {
    public final State state = new State();
    public boolean compatOutline;

    public ShapedDrawable() {
    }

    public ShapedDrawable(ShapeModel model) {
        setShapeAppearanceModel(model);
    }

    /**
     * Ignores all its arguments and keeps a zero-size model, unlike the library, which builds the
     * shape appearance from these attributes.
     */
    public ShapedDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void initialize(Context context) {
    }

    public void refresh() {
        invalidateSelf();
    }

    public void setShapeAppearanceModel(ShapeModel model) {
        state.model = model;
        setCornerRadius(model.topLeftSize.size);
    }

    public float getTopLeftSize() {
        return state.model.topLeftSize.resolve(getBoundsRect());
    }

    public RectF getBoundsRect() {
        return new RectF(getBounds());
    }

    public boolean isRoundRect() {
        return true;
    }

    public static final class State {
        public ShapeModel model = new ShapeModel(0f);
    }
}
