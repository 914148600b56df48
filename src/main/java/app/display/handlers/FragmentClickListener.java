/*
 * One click listener serves five unrelated targets, and the integer action picks which one. The
 * target is stored as Object and cast inside each branch, so the action and target type must be
 * paired correctly when the listener is built. A mismatch fails with ClassCastException only on
 * the first click. Action 0 pops the fragment back stack, 2 clears a text field, 3 forwards to an
 * end-icon handler, and any other value toggles password masking.
 */
package app.display.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privinix.tools.display.activity.ui.tool.MultitouchFragment;

import androidx.fragment.app.FragmentManager;
import fragments.PopBackStackState;
import textinput.ClearTextEndIcon;
import textinput.EndIconClickHandler;
import textinput.PasswordToggleEndIcon;

public final class FragmentClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public FragmentClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            // The state is queued directly on the activity's FragmentManager. A null name, id -1
            // and flags 0 select only the top back-stack entry.
            case 0: {
                MultitouchFragment f = (MultitouchFragment) target;
                FragmentManager fm = f.requireActivity().getSupportFragmentManager();
                fm.getClass();
                fm.enqueueAction(new PopBackStackState(fm, null, -1, 0), false);
                break;
            }

            case 1: {
                com.google.android.material.datepicker.l_2 picker =
                        (com.google.android.material.datepicker.l_2) target;
                picker.a0();
                throw null;
            }

            case 2: {

                ClearTextEndIcon endIcon = (ClearTextEndIcon) target;
                EditText e = endIcon.editText;
                // With no EditText attached, the click does nothing, and the icon state is not
                // refreshed either.
                if (e != null) {
                    Editable text = e.getText();
                    if (text != null) {
                        text.clear();
                    }
                    endIcon.refreshIconState();
                }
                break;
            }

            case 3: {

                EndIconClickHandler handler = (EndIconClickHandler) target;
                handler.onEndIconClick();
                break;
            }
            
            // Every action other than 0 to 3 lands here, so the target must be a
            // PasswordToggleEndIcon.
            default: {

                PasswordToggleEndIcon endIcon = (PasswordToggleEndIcon) target;
                TextView t = endIcon.editText;
                if (t != null) {
                    // The selection end is saved before the transformation changes and restored
                    // afterwards. getSelectionEnd returns -1 when there is no selection, which is
                    // why the restore is guarded by c >= 0.
                    int c = t.getSelectionEnd();
                    TextView t_ = endIcon.editText;
                    // If the text is currently masked, masking is removed; otherwise it is set, so
                    // every click flips between the two.
                    if (t_ != null && t_.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        endIcon.editText.setTransformationMethod(null);
                    } else {
                        endIcon.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (c >= 0) {
                        endIcon.editText.setSelection(c);
                    }
                    endIcon.refreshIconState();
                }
            }
                 
        }
        
    }
}
