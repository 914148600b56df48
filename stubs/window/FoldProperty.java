// Stand-in for androidx.window.layout.FoldingFeature.Orientation and .State (the code uses one class for both).
package window;

public final class FoldProperty {
    public static final FoldProperty HORIZONTAL = new FoldProperty("HORIZONTAL");
    public static final FoldProperty VERTICAL = new FoldProperty("VERTICAL");
    public static final FoldProperty FLAT = new FoldProperty("FLAT");
    public static final FoldProperty HALF_OPENED = new FoldProperty("HALF_OPENED");

    public final String name;

    private FoldProperty(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
