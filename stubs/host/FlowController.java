// Stand-in for a library activity controller that ClickDispatcher kind 7 closes (compile-only: nothing builds that kind).
package host;

import android.app.Activity;

public class FlowController {
    public int state;
    public Activity activity;
}
