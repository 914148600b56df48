// Stand-in for androidx.appcompat.app.AppCompatDialogFragment: adds nothing to the DialogFragment stand-in here.
package appcompat;

import fragment.BaseDialogFragment;

public class CompatDialogFragment extends BaseDialogFragment {
}
