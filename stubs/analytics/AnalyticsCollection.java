// Stand-in for a Firebase data-collection switch (the first of the consent pair): remembers the setting.
package analytics;

public final class AnalyticsCollection {
    private static final AnalyticsCollection INSTANCE = new AnalyticsCollection();
    public boolean enabled = true;

    public static AnalyticsCollection getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
