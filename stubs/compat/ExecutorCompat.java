// Stand-in for androidx.core.content.ContextCompat.getMainExecutor (API 28 path).
package compat;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ExecutorCompat {
    public static Executor getMainExecutor(Context context) {
        // Needs API 28, unlike ContextCompat, which falls back below it.
        return context.getMainExecutor();
    }
}
