/*
 * Serves two buttons of ScreenModeFragment, chosen by action. Action 0 dismisses the fragment. Any
 * other action opens the system display settings and passes the screen_mode key, so the Settings
 * app can focus that entry.
 */
package app.display.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privinix.tools.display.activity.ui.tool.ScreenModeFragment;

public final class ScreenModeClickListener implements View.OnClickListener {

    public final int action;
    public final ScreenModeFragment fragment;

    public ScreenModeClickListener(ScreenModeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
        
            case 0:
                // Both flags are false, so the dismissal follows the fragment's ordinary dismiss
                // path.
                fragment.dismissInternal(false, false);
                break;
                
            default:
                Intent overlayIntent = new Intent("android.settings.DISPLAY_SETTINGS");
                Bundle args = new Bundle();
                // The key is sent twice, as a top-level extra and inside the
                // :settings:show_fragment_args bundle. This covers Settings screens that read it
                // from either place.
                String fragmentKey = ":settings:fragment_args_key";
                String mode = "screen_mode";
                args.putString(fragmentKey, mode);
                overlayIntent.putExtra(fragmentKey, mode);
                overlayIntent.putExtra(":settings:show_fragment_args", args);
                // The activity is started from the fragment, so the fragment must be attached when
                // the click arrives.
                fragment.startActivity(overlayIntent);
                break;
                
        }
        
    }
    
}
