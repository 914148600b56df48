/*
 * A single click listener serves many unrelated targets. The int kind fixed at construction picks
 * the onClick branch and the type the stored target is cast to. The branches do the following:
 * advance a pixel-test status; close tool dialogs, with the touch-rate branch possibly asking to
 * save first; gate a brightness panel on the write-settings permission; finish a flow's activity;
 * route bottom-navigation taps; switch a picker's mode; forward alert-dialog button messages; end
 * a contextual mode; or collapse a toolbar's expanded action view. A target that does not match
 * its kind throws ClassCastException on click, and any kind outside 0 to 11 reaches the toolbar
 * branch.
 */
package app.display.handlers;

import android.app.Dialog;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import actionmode.ContextualMode;
import appcompat.AlertDialogController;
import app.brightness.BrightnessOverlay;
import com.privinix.tools.display.activity.ui.tool.DefectivePixelDetectionFragment;
import com.privinix.tools.display.activity.ui.tool.FpsFragment;
import com.privinix.tools.display.activity.ui.tool.HDRFragment;
import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;
import com.privinix.tools.display.activity.ui.tool.TouchSamplingRateFragment;
import com.privinix.tools.display.activity.ui.tool.WideColorGamutFragment;
import app.settings.dialog.TouchSamplingRateSaveDialog;
import host.FlowController;
import menu.MenuItemEntry;
import navigation.BottomNavItemView;
import navigation.BottomNavMenuView;
import widget.ExpandedItemPresenter;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick and never changes after construction.
     */
    public final int kind;
    /**
     * Held as Object because its real type depends on kind; each branch casts it.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                DefectivePixelDetectionFragment defectivePixelDetectionFragment = (DefectivePixelDetectionFragment) target;
                // The status is raised before applyStatus(true), so the fragment applies the new
                // value rather than the old one.
                defectivePixelDetectionFragment.status++;
                defectivePixelDetectionFragment.applyStatus(true);
                return;
            case 1:
                ((FpsFragment) target).dismissDialog(false, false);
                return;
            case 2:
                ((HDRFragment) target).dismissDialog(false, false);
                return;
            case 3:
                ((HdrSdrRatioFragment) target).dismissDialog(false, false);
                return;
            case 4:
                TouchSamplingRateFragment touchSamplingRateFragment = (TouchSamplingRateFragment) target;
                // A rate of 0 skips the preference lookup entirely and closes the dialog at once.
                if (touchSamplingRateFragment.maxTouchSamplingRate != 0) {
                    // ask before closing when the measured rate differs from the stored one
                    if (PreferenceManager.getDefaultSharedPreferences(touchSamplingRateFragment.requireActivity()).getInt("MAX_TOUCH_SAMPLING_RATE_KEY", -1) != touchSamplingRateFragment.maxTouchSamplingRate) {
                        // The lookup defaults to -1 when nothing is stored, so a measured rate
                        // such as 240 differs from it and opens this save dialog instead of
                        // closing.
                        TouchSamplingRateSaveDialog touchSamplingRateSaveDialog = new TouchSamplingRateSaveDialog();
                        // Non-cancelability is set on the fragment's flag and also on an
                        // already-built dialog, because the dialog may not exist yet at this
                        // point.
                        touchSamplingRateSaveDialog.cancelable = false;
                        Dialog dialog = touchSamplingRateSaveDialog.dialog;
                        if (dialog != null) {
                            dialog.setCancelable(false);
                        }
                        // The dialog receives the measured rate and a reference back to the
                        // fragment it was opened from.
                        touchSamplingRateSaveDialog.maxSamplingRate = touchSamplingRateFragment.maxTouchSamplingRate;
                        touchSamplingRateSaveDialog.samplingFragment = touchSamplingRateFragment;
                        touchSamplingRateSaveDialog.show(touchSamplingRateFragment.fragmentManager(), "TouchSamplingRateSaveDialog");
                        return;
                    }
                    // Reached when the stored rate equals the measured one, so there is nothing
                    // new to save.
                    touchSamplingRateFragment.dismissDialog(false, false);
                    return;
                }
                touchSamplingRateFragment.dismissDialog(false, false);
                return;
            case 5:
                ((WideColorGamutFragment) target).dismissDialog(false, false);
                return;
            case 6:
                BrightnessOverlay brightnessOverlay = (BrightnessOverlay) target;
                // Without permission to write system settings, the overlay requests it and the
                // panel is not shown on this click.
                if (!Settings.System.canWrite(brightnessOverlay.service)) {
                    brightnessOverlay.requestWriteSettings();
                    return;
                } else {
                    BrightnessOverlay.showPanel(brightnessOverlay);
                    return;
                }
            case 7:
                FlowController flowController = (FlowController) target;
                // The state is set before finish() is called on the activity.
                flowController.state = 2;
                flowController.activity.finish();
                return;
            case 8:
                // The clicked view itself is cast, so this kind must only be attached to
                // BottomNavItemView instances.
                MenuItemEntry itemData = ((BottomNavItemView) view).getItemData();
                BottomNavMenuView menuView = (BottomNavMenuView) target;
                // If performItemAction reports false, the item is checked here; a true result
                // leaves it untouched by this listener.
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                    return;
                }
                return;
            case 9:
                com.google.android.material.datepicker.k_2 picker = (com.google.android.material.datepicker.k_2) target;
                // Any mode other than 1 or 2 returns without calling W.
                int mode = picker.s0;
                // toggle between the two selector modes
                if (mode == 2) {
                    picker.W(1);
                    return;
                } else if (mode == 1) {
                    picker.W(2);
                    return;
                } else {
                    return;
                }
            case 10:
                AlertDialogController controller = (AlertDialogController) target;
                Message message = null;
                // Only the matching button with a non-null message sends one; Message.obtain
                // copies the stored message, so the original can be reused on later clicks.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    message = Message.obtain(controller.positiveMessage);
                } else if (view == controller.negativeButton && controller.negativeMessage != null) {
                    message = Message.obtain(controller.negativeMessage);
                } else if (view == controller.neutralButton && controller.neutralMessage != null) {
                    message = Message.obtain(controller.neutralMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // This message goes to the controller's handler after any button message, even
                // when the view matched none of the three buttons.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            case 11:
                ((ContextualMode) target).finish();
                return;
            default:
                // A null presenter or no expanded item leaves nothing to collapse, so the click
                // does nothing.
                ExpandedItemPresenter presenter = ((Toolbar) target).j0;
                MenuItemEntry expandedItem;
                if (presenter == null) {
                    expandedItem = null;
                } else {
                    expandedItem = presenter.expandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                return;
        }
    }
}
