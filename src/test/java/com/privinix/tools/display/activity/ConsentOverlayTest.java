/*
 * Robolectric tests of the first-run consent overlay that NewMainActivity shows when no agreement
 * is stored. Each test starts from cleared default preferences and an emptied analytics event
 * list, then launches through the package's launch intent. It checks the overlay texts, the agree
 * path (stored choices, the policy event, overlay removal, main container shown) or the refuse
 * path (activity finishing, nothing stored). The controller is kept in a field so the After step
 * can take the activity down.
 */
package com.privinix.tools.display.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Start from the launcher and first-run consent: agree and refuse. */
@RunWith(RobolectricTestRunner.class)
public class ConsentOverlayTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by start; every test must call start, because stop dereferences it.
     */
    private ActivityController<NewMainActivity> controller;

    @Before
    public void clear() {
        // An empty store means no stored agreement, so every start shows the overlay.
        prefs.edit().clear().commit();
        // Events from earlier tests are dropped so lastPolicyEvent sees only this test's events.
        FirebaseAnalytics.getInstance(app).events.clear();
    }

    @After
    public void stop() {
        // The Overview page under the overlay listens to the static window-info list until stopped.
        controller.pause().stop().destroy();
    }

    private NewMainActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms the manifest's launcher is NewMainActivity before the class is built directly.
        assertEquals(NewMainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(NewMainActivity.class, launch).setup();
        return controller.get();
    }

    /**
     * Scans all events and keeps the bundle of the last policy_dialog_next; null when none was
     * logged.
     */
    private Bundle lastPolicyEvent() {
        Bundle found = null;
        for (Pair<String, Bundle> e : FirebaseAnalytics.getInstance(app).events) {
            if (e.first.equals("policy_dialog_next")) found = e.second;
        }
        return found;
    }

    @Test
    public void firstStartShowsConsentOverlayWithItsTexts() {
        NewMainActivity activity = start();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.policy_text);
        assertTrue(text.isShown());
        assertEquals(activity.getString(R.string.privacy_policy_consent), text.getText().toString());
        // The policy link is a clickable span over the link text.
        Spanned shown = (Spanned) text.getText();
        String link = activity.getString(R.string.privacy_policy_link);
        int start = shown.toString().indexOf(link);
        // Exactly one clickable span must cover the link text.
        assertEquals(1, shown.getSpans(start, start + link.length(), ClickableSpan.class).length);
        // The button is found under consentView, the overlay root the activity keeps.
        TextView agree = activity.consentView.findViewById(R.id.policy_agree_button);
        assertEquals(activity.getString(R.string.consent_agree), agree.getText().toString());
    }

    @Test
    public void agreeStoresConsentLogsAndRevealsMainScreen() {
        NewMainActivity activity = start();
        View overlay = activity.consentView;
        // Ticking the personal-ads box before agreeing is what makes PERSONAL_ADS_KEY true and
        // personal_ads "agreed".
        overlay.findViewById(R.id.policy_personal_ads_checkbox).performClick();
        overlay.findViewById(R.id.policy_agree_button).performClick();
        // Two seconds of main-looper time let the work posted after agreeing finish, so the
        // overlay is gone and the main container has reached full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(prefs.getBoolean("PRIVACY_POLICY_AGREED_KEY", false));
        // Agreeing also turns optimisation on, without a separate choice.
        assertTrue(prefs.getBoolean("FIREBASE_OPTIMIZATION_KEY", false));
        assertTrue(prefs.getBoolean("PERSONAL_ADS_KEY", false));
        Bundle event = lastPolicyEvent();
        assertEquals("agreed", event.getString("result"));
        assertEquals("agreed", event.getString("personal_ads"));
        // Both the activity's reference and the view's parent are checked; the local overlay
        // variable keeps the view reachable for the second check.
        assertNull(activity.consentView);
        assertNull(overlay.getParent());
        assertTrue(activity.mainContainer.isShown());
        // The delta of 0 demands exactly full alpha, not merely a fading container.
        assertEquals(1f, activity.mainContainer.getAlpha(), 0f);
    }

    @Test
    public void refuseFinishesWithoutStoringConsent() {
        NewMainActivity activity = start();
        // No looper idle is needed: finishing and the refused event are already visible right
        // after the click.
        activity.consentView.findViewById(R.id.policy_disagree_button).performClick();

        assertTrue(activity.isFinishing());
        // contains rather than getBoolean, so even a stored false fails the test.
        assertFalse(prefs.contains("PRIVACY_POLICY_AGREED_KEY"));
        assertEquals("refused", lastPolicyEvent().getString("result"));
    }
}
