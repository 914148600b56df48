/*
 * Handles taps from several dialogs through one listener class. The constructor pairs a `kind`
 * with a `value`, and each case casts `value` to the type it needs. Kind 0 copies a string
 * resource to the clipboard for an EmailMissingDialog, 1 applies the app language picked from a
 * tag array, 2 stores the tapped index in an AtomicInteger, and 3 runs a PendingAction. Any other
 * kind opens a help page using a HelpPrompt's context. If the pair does not match, the cast throws
 * ClassCastException when the user taps.
 */
package app.settings.dialog;

import ads.HelpPrompt;
import ads.PendingAction;
import ads.UserPresenceTracker;

import adsruntime.AdsServices;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import compat.LocaleListApi;
import appcompat.LocaleManagerHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.core.os.LocaleListCompat;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. Values outside 0 to 3 fall through to the help-page default.
     */
    public final int kind;
    /**
     * Its runtime type must match `kind`. For example, kind 1 needs a String[] and kind 2 needs an
     * AtomicInteger.
     */
    public final Object value;

    public ActionClickListener(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            /* Copy the address to the clipboard */
            case 0:
                final EmailMissingDialog emailDialog = (EmailMissingDialog) value;
                // requireActivity throws if the fragment is no longer attached, so the copy only
                // works while the dialog is showing.
                final ClipboardManager clipboardManager = (ClipboardManager) emailDialog.requireActivity()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is "email". The copied text comes from a string resource, not
                // from user input.
                final ClipData clip =
                        ClipData.newPlainText("email", emailDialog.getString(2132017246));
                clipboardManager.setPrimaryClip(clip);
                // The toast is shown only after the clip has been set.
                Toast.makeText(emailDialog.requireActivity(), 2132017249,
                        Toast.LENGTH_SHORT).show();
                break;

            /* Apply the picked application language */
            case 1:
                // which is the tapped row, so the tag array must match the displayed labels index
                // for index. An empty tag maps to LocaleListCompat.EMPTY instead of being parsed.
                final String language = ((String[]) value)[which];
                // A tag such as "fr" becomes a one-entry list, and an empty tag becomes an empty
                // list.
                LocaleListCompat localeList;
                if (language.isEmpty()) {
                    localeList = LocaleListCompat.EMPTY;
                } else {
                    localeList = LocaleListCompat.forLanguageTags(language);
                }
                Objects.requireNonNull(localeList);
                // From API 33 the locales go to the platform locale manager. Below that,
                // AppCompatDelegate's own stored list is updated.
                if (Build.VERSION.SDK_INT >= 33) {
                    final Object localeManager = AppCompatDelegate.getLocaleManager();
                    // A null locale manager means nothing is applied on this path.
                    if (localeManager != null) {
                        // The compat list is turned into a tag string and parsed again into the
                        // platform list type.
                        LocaleManagerHelper.setApplicationLocales(localeManager,
                                LocaleListApi.forLanguageTags(localeList.impl.toLanguageTags()));
                    }
                } else if (!localeList.equals(AppCompatDelegate.requestedAppLocales)) {
                    // Below API 33 the assignment and applyLocales run together under
                    // AppCompatDelegate.lock. A pick equal to the current locales skips both.
                    synchronized (AppCompatDelegate.lock) {
                        AppCompatDelegate.requestedAppLocales = localeList;
                        AppCompatDelegate.applyLocales();
                    }
                }
                break;
            /* Store the selected index */
            case 2:
                ((AtomicInteger) value).set(which);
                break;
            /* Run the pending action */
            case 3:
                ((PendingAction) value).run();
                break;
            /* Open the help page */
            default:
                final UserPresenceTracker presenceTracker = AdsServices.instance.presenceTracker;
                // openUri is called statically. The help page opens from the prompt's context, not
                // from the dialog.
                UserPresenceTracker.openUri(((HelpPrompt) value).context,
                        Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                break;
        }
    }
}
