/*
 * Handles check changes in the screen-mode radio group by comparing the checked id against five
 * fixed view ids. Each matching branch only calls getClass on the fragment, which throws if it is
 * null and has no other effect. Any other id does nothing.
 */
package app.display.handlers;

import android.widget.RadioGroup;

import com.privinix.tools.display.activity.ui.tool.ScreenModeFragment;

public final class ScreenModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final ScreenModeFragment fragment;

    public ScreenModeCheckListener(ScreenModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        
        ScreenModeFragment f = fragment;
        if (id == 2131362251) {
            f.getClass();
        } else if (id == 2131362252) {
            f.getClass();
        } else if (id == 2131362253) {
            f.getClass();
        } else if (id == 2131362254) {
            f.getClass();
        } else if (id == 2131362255) {
            f.getClass();
        }
        
    }
}
