// Stand-in for androidx.appcompat.app.ActionBar: a wrapper of the platform action bar that the Toolbar provides.
package actionbar;

import android.app.ActionBar;

public class DensityUtil {
    final ActionBar bar;

    public DensityUtil(ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setHomeEnabled(boolean enabled) {
        bar.setHomeButtonEnabled(enabled);
    }
}
