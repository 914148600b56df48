// Stand-in for androidx.core.view.ViewPropertyAnimatorListener (compile-only).
package viewsupport;

public interface AnimationCallback {
    void onStart();

    void onEnd();

    void onCancel();
}
