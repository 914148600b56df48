/*
 * Checks the two rows that launch another package's activity, DEMO_MODE and Q_COLOR. When the
 * package manager doesn't know a row's component, the row is disabled and shows its inactive
 * indicator, and the demo-mode row is also dimmed to alpha 0.5. When the component is known,
 * clicking the row starts exactly that component. Components are registered before ToolPagesHost
 * builds the page.
 */
package com.privinix.tools.display.activity.ui.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;

import com.privinix.tools.display.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rows that open another app's activity (System UI demo mode, QColor). */
@RunWith(RobolectricTestRunner.class)
public class SystemToolRowsTest {
    /**
     * The exact components the rows look up and start, compared whole against the started intent.
     */
    static final ComponentName DEMO_MODE = new ComponentName("com.android.systemui", "com.android.systemui.DemoMode");
    static final ComponentName Q_COLOR = new ComponentName("com.qualcomm.qti.qcolor", "com.qualcomm.qti.qcolor.QColorActivity");

    @Test
    public void rowsAreDisabledWhenTheirActivityIsMissing() {
        ToolPagesHost host = new ToolPagesHost();
        View demoMode = host.activity.findViewById(R.id.updateDemoMode);
        assertFalse(demoMode.isEnabled());
        // Only the demo-mode row's alpha is checked; the Q_COLOR row is checked for its enabled
        // state and indicators.
        assertEquals(0.5f, demoMode.getAlpha(), 0f);
        assertEquals(View.GONE, host.activity.findViewById(R.id.updateDemoModeOff).getVisibility());
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.updateDemoModeInactive).getVisibility());
        View qColor = host.activity.findViewById(R.id.fakeNotificationBar);
        assertFalse(qColor.isEnabled());
        assertEquals(View.GONE, host.activity.findViewById(R.id.fakeNotificationBarOn).getVisibility());
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.fakeNotificationBarOff).getVisibility());
    }

    @Test
    public void rowsStartTheirActivityWhenPresent() {
        // addActivityIfNotPresent leaves an existing registration alone, so both rows find their
        // component when the page is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(DEMO_MODE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(Q_COLOR);
        ToolPagesHost host = new ToolPagesHost();
        host.click(R.id.updateDemoMode);
        assertEquals(DEMO_MODE, shadowOf(host.activity).getNextStartedActivity().getComponent());
        host.click(R.id.fakeNotificationBar);
        assertEquals(Q_COLOR, shadowOf(host.activity).getNextStartedActivity().getComponent());
    }
}
