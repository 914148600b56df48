/*
 * A no-argument function object that calls updateEnabledCallbacks on the OnBackPressedDispatcher
 * given as receiver and returns Unit. The other constructor arguments describe the referenced
 * method to FunctionReferenceBase, and classId selects the invoke branch.
 */
package app.belverix;

import jvm.FunctionReferenceBase;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.activity.OnBackPressedDispatcher;

public final class UpdateEnabledCallbacksAction extends FunctionReferenceBase implements Function0 {
    public final int classId;

    /**
     * receiver must be an OnBackPressedDispatcher, because invoke casts it without a check.
     */
    public UpdateEnabledCallbacksAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        super(arity, receiver, owner, name, signature, flags);
        this.classId = classId;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                ((OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
                return Unit.INSTANCE;
            default:
                ((OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
                return Unit.INSTANCE;
        }
    }
}
