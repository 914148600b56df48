// Stand-in for MaterialCardViewHelper's InsetDrawable subclass (compile-only).
package card;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Reports InsetDrawable padding, unlike MaterialCardViewHelper's.
 */
public class CardInsetDrawable extends InsetDrawable {
    public CardInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }
}
