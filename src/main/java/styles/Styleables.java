/*
 * Exposes the generated styleable index arrays under the names the custom views read them by. Each
 * field holds a reference to the generated array, so both names index the same attributes.
 */
package styles;

import com.privinix.tools.display.R;

/**
 * The app's styleable arrays (res/values/widgets.xml), under the names the views read them by.
 * The views read fixed indices, so each declaration keeps its attributes in index order.
 */
public final class Styleables {
    /** Index 2 background colour, 3 corner radius. */
    public static final int[] cardView = R.styleable.CardView;
    /** WavyLineView: 0 amplitude, 1 period, 2 colour, 3 stroke width. */
    public static final int[] STYLEABLE = R.styleable.WavyLineView;
    public static final int[] ScreenView = R.styleable.ScreenView;
    public static final int[] TouchDrawView = R.styleable.TouchDrawView;
}
