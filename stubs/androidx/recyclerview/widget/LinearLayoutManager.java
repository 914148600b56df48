// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical list layout.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
