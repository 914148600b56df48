package app.display.handlers;

import com.privinix.tools.display.activity.ui.tool.TextScalerFragment;

/**
 * Only holds a TextScalerFragment reference; this class has no behaviour of its own.
 */
public final class TextScalerHolder {

    public final TextScalerFragment fragment;

    public TextScalerHolder(TextScalerFragment fragment) {
        this.fragment = fragment;
    }
}
