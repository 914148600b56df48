/*
 * Acts on a tap through a listener whose target and argument are plain Objects, cast only on a
 * click of kind 0. The target must then be the OverViewFragment and arg the Display it shows, or
 * the cast throws ClassCastException. Every other kind returns at once.
 */
package actions;

import android.view.Display;
import android.view.View;

import com.privinix.tools.display.activity.ui.overview.OverViewFragment;

import java.text.MessageFormat;

import util.AppInfoHelper;

/**
 * Tap on the overview's display caption (kind 0): switches between the short and the detailed
 * device name and writes the caption again, in the form OverViewFragment first gives it.
 */
public final class DisplayClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object arg;

    public DisplayClickListener(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        if (kind != 0) {
            return;
        }
        OverViewFragment fragment = (OverViewFragment) target;
        Display display = (Display) arg;
        // The flag flips before the name is fetched, so the first tap shows the form opposite to
        // the one set at start.
        fragment.showDisplayInfo = !fragment.showDisplayInfo;
        String displayName = AppInfoHelper.getDeviceInfo(fragment.requireActivity(), fragment.showDisplayInfo);
        fragment.binding.displayNameText.setText(MessageFormat.format("{0}: {1}({2})", displayName,
                display.getName(), display.getDisplayId()));
    }
}
