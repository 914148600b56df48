/*
 * Drives the About page of the main activity through its rows under Robolectric and checks what
 * each tap produces: started intents, dialogs shown as child fragments, clipboard content, toasts,
 * stored preferences, application locales and recorded analytics events. Every test goes through
 * openAbout, which stores consent, clears recorded events, starts the activity and switches the
 * bottom navigation to About. The helpers then click rows by id, idle the main looper and read
 * back the result. Tests that change the default locale rely on the @After hook to restore it, and
 * resolvable registers a handler activity so that implicit intents can resolve.
 */
package com.privinix.tools.display.activity.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.LocaleManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.NewMainActivity;
import com.privinix.tools.display.activity.PrivacyPolicyActivity;
import com.privinix.tools.display.view.WavyLineView;

import fragment.BaseDialogFragment;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import widget.SettingSwitch;

/** The About page and its privacy-policy row, driven through its rows. */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    /**
     * Package name the app runs as; it appears in the battery-exemption data URI and in both store
     * links checked below.
     */
    static final String PKG = "com.privinix.tools.display";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the instance is made, before any test changes it, so resetLocale can put back
     * the JVM-wide default.
     */
    final Locale defaultLocale = Locale.getDefault();
    ActivityController<NewMainActivity> controller;
    NewMainActivity activity;

    @After
    public void resetLocale() {
        // Locale.setDefault is global to the JVM, so without this a simplified-Chinese test would
        // change the locale seen by later tests in the same run.
        Locale.setDefault(defaultLocale);
    }

    AboutFragment openAbout() {
        // commit writes synchronously, so the flag is already stored when the activity is built on
        // the next lines.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("PRIVACY_POLICY_AGREED_KEY", true).commit();
        // Clearing here means logged only sees events raised since this opening.
        FirebaseAnalytics.getInstance(app).events.clear();
        // setup drives the new activity through create, start, postCreate and resume, so the
        // bottom navigation exists when the next line selects About.
        controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        activity = controller.get();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_about);
        // The cast throws ClassCastException if navigation did not land on the About fragment.
        return (AboutFragment) page();
    }

    Object page() {
        // Idling first runs the pending navigation transaction; without it the lookup could return
        // the page shown before the selection.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.navHostFragment.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
    }

    void click(AboutFragment about, int rowId) {
        // Throws NullPointerException if the id is not in the page's view; idling afterwards runs
        // whatever the click posted, such as dialog fragment transactions.
        about.getView().findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(AboutFragment about, int id) {
        return ((TextView) about.getView().findViewById(id)).getText().toString();
    }

    AlertDialog dialog(AboutFragment about, String tag) {
        // Fails with the tag as the message when no child fragment has that tag, and fails again
        // if its dialog is not showing.
        BaseDialogFragment fragment = (BaseDialogFragment) about.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        assertTrue(fragment.dialog.isShowing());
        return (AlertDialog) fragment.dialog;
    }

    /**
     * A null screen matches any event with that name; otherwise the event's screen_name entry must
     * be equal, e.g. logged("screen_view", "AboutFragment") needs a screen_view event whose bundle
     * holds screen_name AboutFragment.
     */
    boolean logged(String event, String screen) {
        for (Pair<String, Bundle> e : FirebaseAnalytics.getInstance(app).events) {
            if (e.first.equals(event) && (screen == null || screen.equals(e.second.getString("screen_name")))) return true;
        }
        return false;
    }

    Intent nextStarted() {
        // Pops the oldest started-activity intent not yet read, or returns null when none was
        // started; each call consumes one entry.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets some other app handle intents like this one. */
    public static void resolvable(Intent intent) {
        // The filter copies the intent's action and adds the DEFAULT category that implicit
        // activity starts need. When the intent has data it also adds the data scheme, so any
        // intent with the same action and scheme matches, e.g. every https URI for the ACTION_VIEW
        // intents used here.
        IntentFilter filter = new IntentFilter(intent.getAction());
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (intent.getData() != null) filter.addDataScheme(intent.getData().getScheme());
        ComponentName handler = new ComponentName("org.example.handler", "org.example.handler.Main");
        // The same handler component is reused on every call; each call adds one more filter to
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void showsVersionLanguageAndBatteryStatus() {
        // Expects the default-language label and the not-optimized battery status with its row
        // enabled. The locale-only row is hidden under the default locale, and one screen_view is
        // logged for the page.
        AboutFragment about = openAbout();
        // versionName (versionCode) of the manifest
        assertEquals("1.0 (1)", text(about, R.id.version_text));
        assertEquals(app.getString(R.string.language_default), text(about, R.id.language_text));
        assertEquals(app.getString(R.string.battery_opt_status_not_optimized), text(about, R.id.battery_status_text));
        assertTrue(about.batteryOptimizationRow.isEnabled());
        assertEquals(View.GONE, about.chineseOnlyRow.getVisibility());
        assertTrue(logged("screen_view", "AboutFragment"));
    }

    @Test
    public void batteryRowRequestsExemptionAndResultRefreshesStatus() {
        AboutFragment about = openAbout();
        click(about, R.id.battery_optimization_row);
        // The exemption request is started for a result, so it is read from the activity's queue
        // rather than from the application's started-activity queue.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", request.intent.getAction());
        assertEquals("package:" + PKG, request.intent.getDataString());

        // The power manager reports the package as exempt before the result arrives, so the status
        // refresh triggered by the result reads the new state.
        shadowOf((PowerManager) app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(PKG, true);
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        assertEquals(app.getString(R.string.battery_opt_status_optimized), text(about, R.id.battery_status_text));
        assertFalse(about.batteryOptimizationRow.isEnabled());
        // Once exempt, the row is disabled and drawn at 0.7 alpha.
        assertEquals(0.7f, about.batteryOptimizationRow.getAlpha(), 0.001f);
    }

    @Test
    public void licencesRowListsTenLicences() {
        // The row with id feedback_row opens the licences page in the nav host.
        click(openAbout(), R.id.feedback_row);
        OpenSourceLicenseFragment licences = (OpenSourceLicenseFragment) page();
        RecyclerView list = licences.getView().findViewById(R.id.licenses_list);
        // The adapter holds ten entries; getChildAt(0) is the first laid-out row, whose name must
        // read Android SDK.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Android SDK", ((TextView) list.rows.getChildAt(0).findViewById(R.id.license_name)).getText().toString());
        assertTrue(logged("screen_view", "OpenSourceLicenseFragment"));
    }

    @Test
    public void feedbackWithoutMailAppOffersToCopyAddress() {
        AboutFragment about = openAbout();
        click(about, R.id.privacy_row);
        // No mail handler is registered here, so no activity starts and the page shows the
        // missing-mail dialog instead.
        assertNull(nextStarted());
        // The dialog's positive button copies the feedback address to the clipboard and shows the
        // copied toast.
        dialog(about, "EmailMissingDialog").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(app.getString(R.string.feedback_email), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.email_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithMailAppOpensChooser() {
        AboutFragment about = openAbout();
        // Registering a handler for ACTION_SEND lets the send intent resolve, so the page starts a
        // chooser instead of the dialog.
        resolvable(new Intent(Intent.ACTION_SEND));
        click(about, R.id.privacy_row);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent carries a mailto: selector. Its subject puts the app name and v1.0 in
        // brackets, and its body contains a memory line and ends with the footer string.
        assertEquals("mailto:", send.getSelector().getDataString());
        assertEquals(app.getString(R.string.feedback_email), send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("[" + app.getString(R.string.app_name) + "][v1.0] Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("\nTotal Memory: "));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.feedback_email_footer)));
    }

    @Test
    public void policyRowOpensBrowserOutsideSimplifiedChinese() {
        // Registered before the first opening so the browser intent resolves; the handler stays
        // registered through the second opening below.
        resolvable(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com")));
        click(openAbout(), R.id.share_row);
        assertEquals(app.getString(R.string.privacy_policy_url), nextStarted().getDataString());
        assertTrue(logged("screen_view", "PolicyWeb"));

        // Under simplified Chinese the same row starts PrivacyPolicyActivity explicitly instead of
        // a browser; openAbout is called again so a new activity and page are built after the
        // change.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        click(openAbout(), R.id.share_row);
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storeRowOpensStorePageOrToastsWithoutStore() {
        AboutFragment about = openAbout();
        click(about, R.id.terms_row);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // checkActivities is still off at this point, so Robolectric records the store intent even
        // though no activity resolves it.
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, intent.getDataString());
        assertTrue(logged("screen_view", "GooglePlay"));

        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the intent, so the second tap ends in the failure toast.
        shadowOf(app).checkActivities(true);
        click(about, R.id.terms_row);
        assertEquals("Failed to open Google Play Store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void coolapkRowShowsForSimplifiedChineseOnly() {
        // Set before openAbout so the row is visible from the page's first layout.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        AboutFragment about = openAbout();
        assertEquals(View.VISIBLE, about.chineseOnlyRow.getVisibility());
        click(about, R.id.chinese_only_row);
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The first tap starts a custom-scheme intent that carries the package name.
        assertEquals("coolmarket://www.coolapk.com/apk/" + PKG, intent.getDataString());
        assertTrue(logged("screen_view", "Coolapk"));

        // Without the Coolapk app the web page opens.
        shadowOf(app).checkActivities(true);
        // Only https intents resolve now, so the custom-scheme start throws and the row opens the
        // web profile address instead.
        resolvable(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.com")));
        click(about, R.id.chinese_only_row);
        assertEquals("https://www.coolapk.com/u/1000001", nextStarted().getDataString());
    }

    @Test
    public void languageDialogSetsApplicationLocales() {
        AboutFragment about = openAbout();
        click(about, R.id.rate_row);
        AlertDialog dialog = dialog(about, "LanguageSettingsDialog");
        // Item 2 picks the third entry of language_codes, and the application locales must then
        // hold exactly that tag.
        shadowOf(dialog).clickOnItem(2);
        String[] tags = app.getResources().getStringArray(R.array.language_codes);
        LocaleManager localeManager = app.getSystemService(LocaleManager.class);
        assertEquals(tags[2], localeManager.getApplicationLocales().toLanguageTags());

        // A new app language re-creates the activity; it stays on About.
        activity = controller.recreate().get();
        about = (AboutFragment) page();
        assertEquals(app.getResources().getStringArray(R.array.language_names)[2], text(about, R.id.language_text));
        assertTrue(activity.bottomNavigation.getMenu().findItem(R.id.navigation_about).isChecked());

        // The empty first tag follows the system again.
        click(about, R.id.rate_row);
        // The dialog is opened and looked up again on the new page, because the earlier one went
        // away with the old activity.
        shadowOf(dialog(about, "LanguageSettingsDialog")).clickOnItem(0);
        assertTrue(localeManager.getApplicationLocales().isEmpty());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void wavyLineIsTwoDpThick() {
        WavyLineView line = openAbout().getView().findViewById(R.id.about_wavy_line);
        // xhdpi is 2x density, so the 2 dp stroke comes out as 4 px.
        assertEquals(4f, line.paint.getStrokeWidth(), 0f);
    }

    @Test
    public void personalAdsDialogWritesChoice() {
        AboutFragment about = openAbout();
        // This row opens the personalized-ads dialog, whose switch starts unchecked while no
        // choice is stored.
        click(about, R.id.licenses_row);
        AlertDialog dialog = dialog(about, "PersonalizedAdSettingsDialog");
        SettingSwitch toggle = dialog.findViewById(R.id.personalized_ads_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Confirming stores PERSONAL_ADS_KEY, logs the confirm event and sets the
        // allow_personalized_ads user property to the string true.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("PERSONAL_ADS_KEY", false));
        assertTrue(logged("personal_ads_settings_dialog_confirm", null));
        assertEquals("true", FirebaseAnalytics.getInstance(app).measurement.userProperties.get("allow_personalized_ads"));

        // Re-created (as on rotation) with the switch untouched, the dialog still shows the stored choice.
        click(about, R.id.licenses_row);
        dialog(about, "PersonalizedAdSettingsDialog");
        BaseDialogFragment fragment = (BaseDialogFragment) about.getChildFragmentManager().findFragmentByTag("PersonalizedAdSettingsDialog");
        Bundle state = new Bundle();
        // Saving the state and then building a dialog from the same fragment mimics a
        // configuration change; create() builds the dialog's views without showing it, so the
        // switch can be read.
        fragment.onSaveInstanceState(state);
        AlertDialog recreated = (AlertDialog) fragment.onCreateDialog(state);
        recreated.create();
        assertTrue(((SettingSwitch) recreated.findViewById(R.id.personalized_ads_switch)).isChecked());
    }
}
