/*
 * Builds a platform OnBackInvokedCallback from four Kotlin function objects, one for each
 * back-gesture phase: start, progress, invoke and cancel. Each argument is null-checked by name,
 * then all four are passed in that order to BackCallbackImpl.
 */
package app.belverix;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import jvm.Intrinsics;
import androidx.activity.BackCallbackImpl;

public final class BackCallbackFactory {
    /**
     * Single shared instance; the class has no other fields, so one object serves every caller.
     */
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createCallback(Function1 onBackStarted, Function1 onBackProgressed, Function0 onBackInvoked, Function0 onBackCancelled) {
        Intrinsics.checkParameterNotNull("onBackStarted", onBackStarted);
        Intrinsics.checkParameterNotNull("onBackProgressed", onBackProgressed);
        Intrinsics.checkParameterNotNull("onBackInvoked", onBackInvoked);
        Intrinsics.checkParameterNotNull("onBackCancelled", onBackCancelled);
        return new BackCallbackImpl(onBackStarted, onBackProgressed, onBackInvoked, onBackCancelled);
    }
}
