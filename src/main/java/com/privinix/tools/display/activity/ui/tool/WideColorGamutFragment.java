/*
 * Shows a wide color gamut page. On API 26 and higher, onStart turns wide color gamut on for the
 * window the page is displayed in: the dialog window when dialog is set, otherwise the activity
 * window. onWindowReady turns it off on the activity window. Insets padding is installed only in
 * the page form.
 */
package com.privinix.tools.display.activity.ui.tool;

import app.display.handlers.ToolBaseFragment;
import app.display.handlers.ClickDispatcher;

import viewcompat.ViewCompat;

import app.insets.InsetsPaddingListener;

import colormode.WindowColorHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.privinix.tools.display.R;

public class WideColorGamutFragment extends ToolBaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRegistry();
        View view = inflater.inflate(2131558463, container, false);

        toolbar = view.findViewById(R.id.wideColorGamutToolbar);
        // The navigation icon dispatches click code 5 to this fragment.
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 5));

        View contentLayout = view.findViewById(R.id.contentLayout);

        // The insets listener codes are 22 and 23, picked by the same boolean resource that the
        // other tool pages use.
        if (dialog == null) {
            if (getResources().getBoolean(2131034119)) {
                ViewCompat.setOnApplyWindowInsetsListener(contentLayout,
                        new InsetsPaddingListener(22));
            } else {
                ViewCompat.setOnApplyWindowInsetsListener(contentLayout,
                        new InsetsPaddingListener(23));
            }
        }

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Apply to the dialog window when shown as a dialog, otherwise to the activity window.
        if (dialog != null) {
            // The version check guards every call to WindowColorHelper in this class.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowColorHelper.enableWideColorGamut(dialog.getWindow());
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowColorHelper.enableWideColorGamut(requireActivity().getWindow());
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "WideColorGamutFragment";
    }

    @Override
    public final String getScreenClass() {
        return "WideColorGamutFragment";
    }

    @Override
    public final void onWindowReady(Window window) {
        // Always targets the activity window, even when the page is shown in a dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowColorHelper.disableWideColorGamut(requireActivity().getWindow());
        }
    }
}
