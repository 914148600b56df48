/*
 * Checked-change listener with two uses chosen by `mode`. Mode 0 copies the new state into
 * PersonalizedAdSettingsDialog.checkboxChecked. Any other mode casts `view` to a Chip, updates the
 * selection group reached through its D field, then forwards the event to the listener held in its
 * C field.
 */
package app.settings.dialog;

import android.widget.CompoundButton;

import checkable.CheckedStateListener;

import chipgroup.GroupCheckedCallback;

import com.google.android.material.chip.Chip;

import selection.SelectionGroup;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 expects a PersonalizedAdSettingsDialog in `view`. Any other value expects a Chip.
     */
    public final int mode;

    /* The personalized ads dialog for mode 0, a Chip otherwise */
    public final Object view;

    public ToggleCheckedListener(final Object view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (mode) {
            /* Personalized ads dialog */
            case 0:
                final PersonalizedAdSettingsDialog dialog;
                dialog = (PersonalizedAdSettingsDialog) view;

                // Only the field changes here. Saving happens later in the dialog's confirm
                // listener.
                dialog.checkboxChecked = isChecked;
                break;
            /* Chip */
            default:
                final Chip buttonCheckBox = (Chip) view;

                // When D is non-null it must be a GroupCheckedCallback whose checkableGroup is a
                // SelectionGroup, or the casts throw.
                final CheckedStateListener stateListener = buttonCheckBox.D;
                if (stateListener != null) {
                    final SelectionGroup group =
                            (SelectionGroup) ((GroupCheckedCallback) stateListener).checkableGroup;
                    // Checked calls select, and unchecked calls deselect with the group's
                    // selectionRequired flag. notifyChanged runs only when that call returns true.
                    if (isChecked ? group.select(buttonCheckBox)
                            : group.deselect(buttonCheckBox, group.selectionRequired)) {
                        group.notifyChanged();
                    }
                }
                // Forwarded after the group update, with the original button and state. If C is
                // null, nothing is forwarded.
                final CompoundButton.OnCheckedChangeListener listener = buttonCheckBox.C;
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
        }
    }
}
