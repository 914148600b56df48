// Stand-in for androidx.appcompat.widget.Toolbar: the platform Toolbar (title, navigation icon and click, menu; usable as the action bar).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import widget.ExpandedItemPresenter;

public class Toolbar extends android.widget.Toolbar {
    public ExpandedItemPresenter j0;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
