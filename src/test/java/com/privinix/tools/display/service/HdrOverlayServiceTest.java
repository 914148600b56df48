package com.privinix.tools.display.service;

import static com.privinix.tools.display.activity.ui.tool.OverlayPages.windows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import hdr.HdrListener;

@RunWith(RobolectricTestRunner.class)
public class HdrOverlayServiceTest {

    // A new service takes the stored style back, survives a restart without an intent, shows the
    // display's ratio and takes its label away when it ends.
    @Test
    public void labelKeepsStoredStyleFollowsTheRatioAndLeavesWithTheService() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("HDR_SDR_RATIO_KEY_H_POS", 8388611)
                .putInt("HDR_SDR_RATIO_KEY_V_POS", 80).putFloat("HDR_SDR_RATIO_KEY_ALPHA", 0.7f).commit();
        ServiceController<HdrOverlayService> controller = Robolectric.buildService(HdrOverlayService.class).create();
        HdrOverlayService service = controller.get();
        TextView label = service.textView;
        assertEquals(80 | 8388611, service.layoutParams.gravity);
        assertEquals(0.7f, service.layoutParams.alpha, 1e-6f);
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 1));
        assertEquals("1.00", label.getText().toString());

        Display display = app.getSystemService(WindowManager.class).getDefaultDisplay();
        shadowOf(display).setHdrSdrRatio(2.5f);
        new HdrListener(service).accept(display);
        assertEquals("2.50", label.getText().toString());
        assertEquals(Color.GREEN, label.getCurrentTextColor());

        controller.destroy();
        assertFalse(windows().contains(label));
    }
}
