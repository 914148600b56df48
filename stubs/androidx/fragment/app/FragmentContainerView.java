// Stand-in for androidx.fragment.app.FragmentContainerView: the fragment named by android:name is added to the activity's manager while the layout inflates, with this view as its container.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import activities.ComponentActivity;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String name = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (name == null) return;
        Context host = context;
        while (!(host instanceof ComponentActivity)) host = ((ContextWrapper) host).getBaseContext();
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to instantiate fragment " + name, e);
        }
        fragment.onInflate(context, attrs, null);
        fragment.container = this;
        ((ComponentActivity) host).getSupportFragmentManager().add(fragment, getId(), null);
    }
}
