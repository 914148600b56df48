package app.startup;

import com.privinix.tools.display.activity.NewMainActivity;

import fragment.BackStackListener;
import fragment.FragmentHost;

/**
 * Keeps the app bar, bottom navigation and options menu in step with the fragment back stack.
 */
public final class ActivityMenuListener implements BackStackListener {
   public final NewMainActivity activity;

   public ActivityMenuListener(NewMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBackStackChanged() {
      int initialValue = NewMainActivity.initialValue;
      NewMainActivity activity = this.activity;
      activity.updateAppBarExpanded();
      activity.updateBottomNavVisibility();
      activity.invalidateOptionsMenu();
   }

   /**
    * Only the settled stack state matters, so the start and commit callbacks do nothing.
    */
   @Override
   public final void onChangeStarted(FragmentHost fragment, boolean pop) {
   }

   @Override
   public final void onChangeCommitted(FragmentHost fragment, boolean pop) {
   }
}
