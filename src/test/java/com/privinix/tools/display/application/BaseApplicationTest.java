/*
 * Checks two things about the Application that Robolectric builds from the manifest. It must be a
 * BaseApplication, and starting it must already have filled the shared OverlayController.state
 * with the app context, the same window manager instance and the overlay layout parameters.
 */
package com.privinix.tools.display.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import overlay.OverlayController;
import overlay.OverlayState;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startFromManifestFillsOverlayState() {
        Context app = RuntimeEnvironment.getApplication();
        // state is static, so it holds whatever the application wrote while starting, before this
        // test ran.
        OverlayState state = OverlayController.state;
        assertTrue(app instanceof BaseApplication);
        assertTrue(state.initialized);
        assertSame(app, state.appContext);
        assertSame(app.getSystemService(Context.WINDOW_SERVICE), state.windowManager);
        assertEquals(2038, state.layoutParams.type);
        assertEquals(56, state.layoutParams.flags);
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, state.layoutParams.width);
    }
}
