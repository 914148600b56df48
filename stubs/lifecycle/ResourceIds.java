// Stand-in for Material's DynamicColors theme-overlay attribute list: empty, as the app's theme defines none.
package lifecycle;

/**
 * Theme attributes of a dynamic-colour overlay; BaseApplication reads the field so that the class is
 * initialised before the first activity. The app's theme defines none.
 */
public final class ResourceIds {

    public static final int[] ids = {};

    private ResourceIds() {
    }
}
