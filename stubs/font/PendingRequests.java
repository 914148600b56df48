// Stand-in for androidx.core.provider.FontRequestWorker's pending-reply table; compile-only (no font request is ever made).
package font;

import collection.SmallMap;

public final class PendingRequests {
    public static final Object lock = new Object();
    public static SmallMap pendingCallbacks;
}
