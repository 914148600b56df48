// Stand-in for a TextInputLayout end-icon delegate with a click action (compile-only).
package textinput;

public interface EndIconClickHandler {
    void onEndIconClick();
}
