// Stand-in for androidx.navigation.ui.AppBarConfiguration: the top-level destinations (no up arrow there).
package androidx.navigation.ui;

import java.util.HashSet;
import java.util.Set;

public class AppBarConfiguration {
    final Set<Integer> topLevelDestinations;

    /** The int is the Kotlin default-arguments mask; nothing else is configured. */
    public AppBarConfiguration(Set<Integer> topLevelDestinations, int defaultsMask) {
        this.topLevelDestinations = new HashSet<>(topLevelDestinations);
    }

    public boolean isTopLevelDestination(int destinationId) {
        return topLevelDestinations.contains(destinationId);
    }
}
