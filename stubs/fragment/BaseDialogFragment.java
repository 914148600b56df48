// Stand-in for androidx.fragment.app.DialogFragment: shown with show() it runs as a Dialog (made before onCreateView, shown after start, hidden on stop); added into a container it runs as a page.
package fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.display.handlers.StateObserver;
import androidx.fragment.app.FragmentManager;

public class BaseDialogFragment extends Fragment {
    public Dialog dialog, z0, shownDialog;
    public boolean showsDialog, cancelable = true, dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void onCancel(DialogInterface dialog) { }

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.add(this, 0, tag);
    }

    /** Closes the dialog and removes the fragment; as a page it leaves the page (pops the back stack). */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // allowStateLoss is ignored; the library commits allowing state loss when it is true.
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        if (showsDialog) {
            getParentFragmentManager().remove(this);
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) { dismissInternal(allowStateLoss, fromOnDismiss); }

    @Override
    protected void performCreateView() {
        showsDialog = id == 0;
        if (!showsDialog) {
            super.performCreateView();
            return;
        }
        // Always null state; the library passes the saved state.
        Dialog created = onCreateDialog(null);
        dialog = z0 = shownDialog = created;
        // Read only here; the library's setCancelable also updates a live dialog.
        created.setCancelable(cancelable);
        created.setOnCancelListener(this::onCancel);
        created.setOnDismissListener(dismissedDialog -> dismissInternal(true, true));
        createView(LayoutInflater.from(created.getContext()), null);
        // The library's own step (StateObserver's default kind): a view, if onCreateView made one, becomes the dialog's content.
        if (view != null) new StateObserver(this, -1).onChanged(getViewLifecycleOwner());
        viewCreated();
    }

    @Override
    protected void performStart() {
        if (dialog != null) dialog.show();
    }

    @Override
    protected void performStop() {
        if (dialog != null) dialog.hide();
    }

    @Override
    protected void performDestroyView() {
        super.performDestroyView();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = z0 = shownDialog = null;
        }
    }
}
