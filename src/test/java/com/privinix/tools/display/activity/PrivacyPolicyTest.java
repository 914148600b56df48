/*
 * Robolectric tests of the policy link on the consent overlay and of PrivacyPolicyActivity with
 * its optimisation menu item. consentLink builds a fresh NewMainActivity each time and returns the
 * first clickable span in the policy text. Whether clicking that span opens a browser or the
 * in-app policy depends on a resolvable web intent and on the locale. The After step restores the
 * default locale and switches both collection singletons back on, because tests change that shared
 * state.
 */
package com.privinix.tools.display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;
import com.privinix.tools.display.activity.ui.about.AboutPageTest;

import analytics.AnalyticsCollection;
import collection.DataCollection;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The policy link and PrivacyPolicyActivity, and its optimisation menu item. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is made, before any test changes the locale.
     */
    final Locale defaultLocale = Locale.getDefault();

    @After
    public void reset() {
        Locale.setDefault(defaultLocale);
        // Both singletons outlive a single test, so they are switched back on after each one.
        AnalyticsCollection.getInstance().enabled = true;
        DataCollection.getInstance().enabled = true;
    }

    ClickableSpan consentLink() {
        // Relies on no stored agreement, so the overlay with the policy text is shown.
        NewMainActivity activity = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.policy_text);
        Spanned spanned = (Spanned) text.getText();
        // Takes the first span; the overlay test expects exactly one, over the link text.
        return spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0];
    }

    @Test
    public void consentLinkOpensBrowserElseInAppPolicy() {
        // With no web view intent resolvable, the click opens PrivacyPolicyActivity.
        consentLink().onClick(null);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once an https view intent resolves, the same click opens a browser instead.
        AboutPageTest.resolvable(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com")));
        consentLink().onClick(null);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The browser gets the policy_url string, not the URL used to make view intents
        // resolvable.
        assertEquals(app.getString(R.string.privacy_policy_url), web.getDataString());
        // Opening the browser must log a PolicyWeb screen view as the latest analytics event.
        Pair<String, Bundle> last = FirebaseAnalytics.getInstance(app).events.get(FirebaseAnalytics.getInstance(app).events.size() - 1);
        assertEquals("screen_view", last.first);
        assertEquals("PolicyWeb", last.second.getString("screen_name"));

        // Under simplified Chinese, the in-app policy opens even though a browser resolves.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        consentLink().onClick(null);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void policyActivityShowsPolicyAndUpFinishes() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String text = ((TextView) activity.findViewById(R.id.privacy_policy_text)).getText().toString();
        // The policy is shown rendered: it starts with its heading, contains the link text and has
        // no literal <b> tag.
        assertTrue(text.startsWith("Privacy Policy"));
        assertTrue(text.contains(app.getString(R.string.privacy_policy_link)));
        assertFalse(text.contains("<b>"));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicking every ImageButton child presses the toolbar's up button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optimisationItemTogglesPrefAndCollection() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Idles so the toolbar menu is inflated and its checked state is set.
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        MenuItem item = menu.findItem(R.id.action_firebase_optimize);
        // With no stored choice, the item starts checked.
        assertTrue(item.isChecked());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        // True means the item was handled; one toggle turns the preference and both collections
        // off.
        assertTrue(menu.performIdentifierAction(R.id.action_firebase_optimize, 0));
        // The default of true means only a stored false passes.
        assertFalse(prefs.getBoolean("FIREBASE_OPTIMIZATION_KEY", true));
        assertFalse(AnalyticsCollection.getInstance().enabled);
        assertFalse(DataCollection.getInstance().enabled);
        // The next start shows the stored choice.
        PrivacyPolicyActivity again = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Toolbar) again.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_firebase_optimize).isChecked());

        // Toggling the first activity's menu again writes true and switches both collections back
        // on.
        menu.performIdentifierAction(R.id.action_firebase_optimize, 0);
        // The default of false means only a stored true passes.
        assertTrue(prefs.getBoolean("FIREBASE_OPTIMIZATION_KEY", false));
        assertTrue(AnalyticsCollection.getInstance().enabled && DataCollection.getInstance().enabled);
    }
}
