/*
 * Robolectric tests drive DisplayInfoViewModel through the shadowed default display. Each check
 * changes the shadow's real size, rotation or HDR capabilities, or the model's dpi values, then
 * calls refresh and reads the model's LiveData values. The model is built once per test instance
 * against the application, and every change is followed by a refresh so the model reads it.
 */
package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.Display;
import android.view.Surface;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

/** The rules behind the Info and Overview rows: aspect ratio, ppi and HDR type names. */
@RunWith(RobolectricTestRunner.class)
public class DisplayInfoViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Display display = ShadowDisplay.getDefaultDisplay();
    private final DisplayInfoViewModel model = new DisplayInfoViewModel(app);

    /**
     * Sets both real sides and refreshes in one step, so no assertion ever reads values left over
     * from an earlier size.
     */
    private void refresh(int width, int height) {
        shadowOf(display).setRealWidth(width);
        shadowOf(display).setRealHeight(height);
        model.refresh();
    }

    @Test
    public void aspectRatioIsReducedLongSideFirstAndRestatedAgainstNine() {
        // Columns are width, height, expected aspectRatio and expected aspectRatioDecimal. Swapped
        // sides give the same text. An exact restatement such as 4 : 3 as 12 : 9 has no ≈, and a
        // rounded one does. For example, 1600 x 2560 reduces by 320 to 8 : 5, which is 14.4 : 9.
        // The last two cases expect restatements that are not against 9.
        String[][] cases = {
                {"1080", "2400", "20 : 9", "20 : 9"},
                {"2400", "1080", "20 : 9", "20 : 9"},
                {"1600", "2560", "8 : 5 (≈ 14.4 : 9)", "14.4 : 9"},
                {"1536", "2048", "4 : 3 (12 : 9)", "12 : 9"},
                {"1768", "2208", "276 : 221 (≈ 5 : 4)", "5 : 4"},
                {"1100", "1240", "62 : 55 (≈ 8 : 7.1)", "8 : 7.1"},
        };
        for (String[] c : cases) {
            refresh(Integer.parseInt(c[0]), Integer.parseInt(c[1]));
            // The message is the size, so a failure names its case.
            assertEquals(c[0] + "x" + c[1], c[2], model.aspectRatio.getValue());
            assertEquals(c[0] + "x" + c[1], c[3], model.aspectRatioDecimal.getValue());
        }
    }

    @Test
    public void ppiPairsEachSideWithItsDpiInBothRotations() {
        // xdpi and ydpi are written straight into the model's displayMetrics, so finally restores
        // the earlier values even when an assertion fails.
        float xdpi = model.displayMetrics.xdpi, ydpi = model.displayMetrics.ydpi;
        try {
            model.displayMetrics.xdpi = 400f;
            model.displayMetrics.ydpi = 420f;
            refresh(1080, 2400);
            // 1080 / 400 = 2.7 in and 2400 / 420 = 5.71 in, giving a 6.32 in diagonal. The 2632 px
            // diagonal divided by that is 416 ppi.
            assertEquals(416, (int) model.diagonalPixelRatio.getValue());
            assertEquals(6.32, model.diagonalInches.getValue(), 0.01);
            // Turned, the long side runs along the panel's y axis.
            shadowOf(display).setRotation(Surface.ROTATION_90);
            // Pairing by screen axis instead would give 2400 / 400 and 1080 / 420, a 6.53 in
            // diagonal and 403 ppi. Equal results therefore show the rotation is accounted for.
            refresh(2400, 1080);
            assertEquals(416, (int) model.diagonalPixelRatio.getValue());
            assertEquals(6.32, model.diagonalInches.getValue(), 0.01);
        } finally {
            model.displayMetrics.xdpi = xdpi;
            model.displayMetrics.ydpi = ydpi;
        }
    }

    @Test
    public void hdrTypesAreNamedOnceEachAndUnknownCodesSkipped() {
        // The type list adds a duplicate HDR10 and the unknown code 99 to the four known types.
        shadowOf(display).setDisplayHdrCapabilities(0, 1000f, 500f, 0.1f,
                Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS, Display.HdrCapabilities.HDR_TYPE_HLG,
                Display.HdrCapabilities.HDR_TYPE_HDR10, 99, Display.HdrCapabilities.HDR_TYPE_HDR10,
                Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION);
        model.refresh();
        // Split on newlines and compared as a set, so only the names and their count are checked,
        // not their order.
        List<String> names = Arrays.asList(model.hdrTypesText.getValue().split("\n"));
        // Four names from six codes: the duplicate is named once and 99 is skipped.
        assertEquals(4, names.size());
        assertEquals(Set.of("Dolby Vision", "HDR10", "HLG", "HDR10+"), new HashSet<>(names));
        assertTrue(model.dolbyVisionSupported.getValue());
        assertTrue(model.hdr10PlusSupported.getValue());

        // With only unknown codes, the text falls back to "N/A" rather than being empty.
        shadowOf(display).setDisplayHdrCapabilities(0, 1000f, 500f, 0.1f, 99);
        model.refresh();
        assertEquals("N/A", model.hdrTypesText.getValue());
    }
}
