/*
 * Item clicks for four dropdown lists are handled here, chosen by kind: the FPS overlay font, the
 * HDR/SDR overlay font, a DropdownTextView's popup, and a spinner's popup list (any other kind).
 * The two font branches use the clicked position itself as the font index, storing it in LiveData
 * and preferences and applying it to the overlay. The popup branches apply the selection, pass the
 * click on to the owner's own item listener when it has one, and then dismiss the popup.
 */
package app.display.handlers;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.privinix.tools.display.activity.ui.tool.FpsFragment;
import com.privinix.tools.display.activity.ui.tool.HdrSdrRatioFragment;
import overlay.OverlayController;
import overlay.OverlayState;
import textfield.DropdownTextView;
import widget.ListPopup;
import widget.SpinnerListPopup;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                FpsFragment fpsFragment = (FpsFragment) target;
                OverlayViewModel overlayViewModel = fpsFragment.viewModel;
                // The position is stored as the font index, so reordering the font list would
                // change what saved indices mean.
                Integer num = i;
                overlayViewModel.fpsFont.setValue(num);
                // The font is written to the shared overlay state even with no overlay view; the
                // value view is restyled only while a view exists.
                OverlayState overlayState = OverlayController.state;
                overlayState.font = i;
                if (overlayState.overlayView != null) {
                    overlayState.valueView.setTextFont(i);
                }
                PreferenceManager.getDefaultSharedPreferences(overlayViewModel.getApplication()).edit().putInt("FPS_FONT_KEY", i).apply();
                Bundle bundle = new Bundle();
                bundle.putInt("font", i);
                fpsFragment.analytics.logEvent("refresh_rate_font_click", bundle);
                return;
            case 1:
                HdrSdrRatioFragment hdrSdrRatioFragment = (HdrSdrRatioFragment) target;
                OverlayViewModel overlayViewModel2 = hdrSdrRatioFragment.viewModel;
                Integer num2 = i;
                overlayViewModel2.hdrFont.setValue(num2);
                PreferenceManager.getDefaultSharedPreferences(overlayViewModel2.getApplication()).edit().putInt("HDR_SDR_RATIO_FONT_KEY", i).apply();
                MutableLiveData opacityData = overlayViewModel2.hdrOpacity;
                // The stored percentage becomes alpha, for example 60 gives 0.6, and a missing
                // value gives full opacity 1.0.
                float opacity = opacityData.getValue() != null ? ((float) ((Integer) opacityData.getValue()).intValue()) / 100.0f : 1.0f;
                MutableLiveData horizontalData = overlayViewModel2.hdrHorizontalGravity;
                // The same fallbacks as the opacity slider apply: 8388613 (end) horizontally and
                // 48 (top) vertically, with the new font index passed last.
                int horizontalGravity = horizontalData.getValue() != null ? ((Integer) horizontalData.getValue()).intValue() : 8388613;
                MutableLiveData verticalData = overlayViewModel2.hdrVerticalGravity;
                overlayViewModel2.updateHdrStyle(opacity, horizontalGravity, verticalData.getValue() != null ? ((Integer) verticalData.getValue()).intValue() : 48, i);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("font", i);
                hdrSdrRatioFragment.analytics.logEvent("hdr_sdr_font_click", bundle2);
                return;
            case 2:
                DropdownTextView textView = (DropdownTextView) target;
                Object selected;
                // A negative position means no row was given; the popup's selected item is used
                // only while the popup is showing, and otherwise the selection is null.
                if (i < 0) {
                    ListPopup listPopup = textView.popup;
                    selected = !listPopup.popupWindow.isShowing() ? null : listPopup.listView.getSelectedItem();
                } else {
                    selected = textView.getAdapter().getItem(i);
                }
                // The selection is applied to the text view before the owner's listener hears of
                // the click.
                DropdownTextView.applySelection(textView, selected);
                AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                ListPopup popup = textView.popup;
                if (onItemClickListener != null) {
                    // fall back to the popup's current selection when no row was given
                    if (view == null || i < 0) {
                        // With the popup hidden, the view becomes null, the position -1 and the id
                        // Long.MIN_VALUE, the values AdapterView uses for no selection.
                        view = popup.popupWindow.isShowing() ? popup.listView.getSelectedView() : null;
                        i = !popup.popupWindow.isShowing() ? -1 : popup.listView.getSelectedItemPosition();
                        j = !popup.popupWindow.isShowing() ? Long.MIN_VALUE : popup.listView.getSelectedItemId();
                    }
                    // The owner's listener receives the popup's list view as its AdapterView, not
                    // the adapterView this method was given.
                    onItemClickListener.onItemClick(popup.listView, view, i, j);
                }
                // The popup is dismissed whether or not a listener was called.
                popup.dismiss();
                return;
            default:
                SpinnerListPopup spinnerPopup = (SpinnerListPopup) target;
                // The spinner is set to the row first, and the click is replayed through
                // performItemClick only if the spinner has an item-click listener, using the row
                // id from the popup's adapter.
                spinnerPopup.spinner.setSelection(i);
                if (spinnerPopup.spinner.getOnItemClickListener() != null) {
                    spinnerPopup.spinner.performItemClick(view, i, spinnerPopup.adapter.getItemId(i));
                }
                spinnerPopup.dismiss();
        }
    }
}
