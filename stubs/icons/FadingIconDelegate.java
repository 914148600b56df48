// Stand-in for TextInputLayout's ClearTextEndIconDelegate (compile-only).
package icons;

public class FadingIconDelegate extends IconDelegate {
}
