/*
 * Dialog fragment listing the app languages the user can choose. The visible labels come from one
 * array resource and the matching language tags from another. Tapping a row reaches
 * ActionClickListener kind 1, which reads the tag at that row and applies it as the app locale.
 * The analytics instance is fetched in onCreate and reused in onStart.
 */
package app.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;

import builder.AlertBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;

import compat.DialogParams;

import fragment.BaseDialogFragment;

import util.BundleHelper;

public class LanguageSettingsDialog extends BaseDialogFragment {

    /**
     * Set in onCreate. onStart relies on this, since onCreate always runs before onStart in the
     * fragment lifecycle.
     */
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(requireActivity());
    }

    @Override
    public final void onStart() {
        /* Flags the lifecycle callback as completed */
        called = true;
        final Bundle params = BundleHelper.bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME, "LanguageSettingsDialog",
                FirebaseAnalytics.Param.SCREEN_CLASS, "LanguageSettingsDialog");
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertBuilder languageDialog = new AlertBuilder(requireContext(), 2132083396);
        // These tags are indexed by the tapped row. The array must have the same length and order
        // as the labels loaded below, or a tap applies the wrong language or goes out of bounds.
        final String[] localeTags = getResources().getStringArray(2130903041);
        final DialogParams params = languageDialog.params;
        params.iconId = 2131231005;

        languageDialog.setTitle(2132017191);
        // Kind 1 makes ActionClickListener treat the String[] as tags and use `which` as the
        // index.
        final ActionClickListener itemListener = new ActionClickListener(localeTags, 1);
        // Setting items and an item listener on the params makes a list dialog. The tapped row's
        // index arrives as `which`.
        params.items = params.context.getResources().getTextArray(2130903042);
        params.itemClickListener = itemListener;

        return languageDialog.create();
    }
}
