/*
 * Keeps the main activity's chrome in step with its fragment back stack: each change re-evaluates
 * app bar expansion and bottom navigation visibility, then invalidates the options menu so it is
 * rebuilt.
 */
package app.startup;

import com.privinix.tools.display.activity.NewMainActivity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

public final class ActivityMenuListener implements FragmentManager.OnBackStackChangedListener {
   public final NewMainActivity activity;

   public ActivityMenuListener(NewMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBackStackChanged() {
      activity.updateAppBarExpanded();
      activity.updateBottomNavigationVisibility();
      activity.invalidateOptionsMenu();
   }

   /**
    * The transition start and commit callbacks do nothing here.
    */
   @Override
   public final void onChangeStarted(Fragment fragment, boolean pop) {
   }

   @Override
   public final void onChangeCommitted(Fragment fragment, boolean pop) {
   }
}
