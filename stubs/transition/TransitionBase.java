// Stand-in for androidx.transition.Transition (compile-only).
package transition;

import android.animation.Animator;

import java.util.ArrayList;

public class TransitionBase {
    public final ArrayList<Animator> currentAnimators = new ArrayList<>();
}
