// Stand-in for androidx.activity's ReportFullyDrawnExecutor (draw listener of the activity; reports nothing here).
package app.belverix;

import android.app.Activity;
import android.view.ViewTreeObserver;

public class OnDrawListener implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;

    public OnDrawListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

    @Override
    public void onDraw() {
    }
}
