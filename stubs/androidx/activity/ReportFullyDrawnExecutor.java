// Stand-in for androidx.activity's ReportFullyDrawnExecutor (draw listener of the activity; reports nothing here).
package androidx.activity;

import android.app.Activity;
import android.view.ViewTreeObserver;

public class ReportFullyDrawnExecutor implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;

    public ReportFullyDrawnExecutor(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

    @Override
    public void onDraw() {
    }
}
