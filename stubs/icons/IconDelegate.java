// Stand-in for TextInputLayout's EndIconDelegate (compile-only).
package icons;

import android.view.View;

public class IconDelegate {
    public View view;
}
