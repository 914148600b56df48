// Stand-in for a Firebase data-collection switch (the second of the consent pair): remembers the setting.
package collection;

public final class DataCollection {
    private static final DataCollection INSTANCE = new DataCollection();
    public boolean enabled = true;

    public static DataCollection getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
