/*
 * Only kind 2 acts on a pull: target is cast to InfoFragment to refresh its view model, and
 * binding is cast to AbstractStatsPageBinding to stop its refresh layout.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.AbstractStatsPageBinding;
import com.privinix.tools.display.activity.ui.info.InfoFragment;

/**
 * Pull-to-refresh of the info page (kind 2): reads the display facts again, then stops the spinner.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Held as Object and cast only in onRefresh, so a wrong type shows up as a ClassCastException
     * on the first pull.
     */
    public final Object target;
    public final int kind;
    public final Object binding;

    public RefreshListener(Object target, int kind, Object binding) {
        this.target = target;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onRefresh() {
        // Any other kind returns here without calling setRefreshing(false).
        if (kind != 2) {
            return;
        }
        ((InfoFragment) target).infoViewModel.refresh();
        ((AbstractStatsPageBinding) binding).refreshLayout.setRefreshing(false);
    }
}
