/*
 * Static lookup from an HDR type constant to a string resource name, filled once when the class
 * initialises.
 */
package hdr;

import android.view.Display;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of the string resources that label each Display.HdrCapabilities HDR type; the info page
 * looks them up by name. Types with no entry are left out of the list.
 */
public final class HdrTypeNames {

    /**
     * A plain HashMap that this class never changes after the static block; looking up a type with
     * no entry returns null.
     */
    public static final Map<Integer, String> names = new HashMap<>();

    static {
        names.put(Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION, "hdr_type_dolby_vision");
        names.put(Display.HdrCapabilities.HDR_TYPE_HDR10, "hdr_type_hdr10");
        names.put(Display.HdrCapabilities.HDR_TYPE_HLG, "hdr_type_hlg");
        names.put(Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS, "hdr_type_hdr10_plus");
    }

    private HdrTypeNames() {
    }
}
