/*
 * Routes clicks on ToolFragment's tool entries, chosen by action from 0 to 8, with any other value
 * meaning wide color gamut. Every branch first logs the tool click by name. Some tools then open
 * as a dialog fragment when isShowToolsInDialog is true and navigate to a destination id
 * otherwise. Others always navigate, open a ToolFragment dialog, or launch a fixed external
 * activity. The fragment must be attached, since requireActivity and the parent FragmentManager
 * are used.
 */
package app.display.handlers;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.privinix.tools.display.activity.ui.tool.HDRFragment;
import com.privinix.tools.display.activity.ui.tool.TextScalerFragment;
import com.privinix.tools.display.activity.ui.tool.ToolFragment;
import com.privinix.tools.display.activity.ui.tool.TouchSamplingRateFragment;
import com.privinix.tools.display.activity.ui.tool.WideColorGamutFragment;

import androidx.fragment.app.FragmentManager;
import navigation.NavigationHelper;
import helper.AppInfoHelper;
import util.BundleHelper;

public final class ToolClickListener implements View.OnClickListener {

    public final int action;
    public final ToolFragment fragment;

    public ToolClickListener(ToolFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {

            case 0: {
                ToolFragment f = fragment;
                f.logToolClick("hdr");
                // In dialog mode, the tool is shown on the parent FragmentManager under the tag
                // hdr. Otherwise the activity's NavController moves to the given destination.
                if (f.isShowToolsInDialog()) {
                    FragmentManager fm = f.getParentFragmentManager();
                    new HDRFragment().show(fm, "hdr");
                } else {
                    NavigationHelper.navigate(AppInfoHelper.getNavController(f.requireActivity()), 2131361876);
                }
                break;
            }

            case 1: {
                ToolFragment f_ = fragment;
                f_.logToolClick("hdr_sdr_ratio");
                // The HDR/SDR ratio tool has no navigation path; it is always shown through
                // ToolFragment's own dialog method.
                f_.showHdrSdrRatioDialog();
                break;
            }

            case 2: {
                ToolFragment f2 = fragment;
                f2.logToolClick("touch_sampling_rate");
                if (f2.isShowToolsInDialog()) {
                    FragmentManager fm2 = f2.getParentFragmentManager();
                    new TouchSamplingRateFragment().show(fm2, "touch_sampling_rate_fragment");
                } else {
                    NavigationHelper.navigate(AppInfoHelper.getNavController(f2.requireActivity()), 2131361883);
                }
                break;
            }

            case 3: {
                ToolFragment f3 = fragment;
                f3.logToolClick("multitouch");
                // Multitouch and defective pixel detection always navigate and are never shown as
                // dialogs.
                NavigationHelper.navigate(AppInfoHelper.getNavController(f3.requireActivity()), 2131361878);
                break;
            }

            case 4:
                ToolFragment f4 = fragment;
                f4.logToolClick("defective_pixel_detection");
                NavigationHelper.navigate(AppInfoHelper.getNavController(f4.requireActivity()), 2131361875);
                break;

            case 5:
                ToolFragment f5 = fragment;
                f5.logToolClick("refresh_rate");
                // The refresh rate tool, like HDR/SDR ratio, opens only through ToolFragment's own
                // dialog.
                f5.showFpsDialog();
                break;

            case 6: {
                ToolFragment f6 = fragment;
                f6.logToolClick("text_scaler");
                if (f6.isShowToolsInDialog()) {
                    FragmentManager fm6 = f6.getParentFragmentManager();
                    new TextScalerFragment().show(fm6, "text_scaler_fragment");
                } else {
                    NavigationHelper.navigate(AppInfoHelper.getNavController(f6.requireActivity()), 2131361882);
                }
                break;
            }

            case 7: {
                ToolFragment f7 = fragment;
                f7.logToolClick("system_ui_tuner");
                Intent intentSysUi = new Intent();
                // The System UI demo activity is addressed by explicit package and class, and it
                // may not exist on a given device.
                intentSysUi.setComponent(new ComponentName("com.android.systemui", "com.android.systemui.DemoMode"));

                try {
                    // A failed start is caught, printed and reported by a short toast. The
                    // screen_view event below is logged either way.
                    f7.startActivity(intentSysUi);

                } catch (Exception e) {
                    e.printStackTrace();

                    Toast.makeText(f7.requireActivity(), f7.getString(2132017584), Toast.LENGTH_SHORT).show();

                }
                Bundle sysUiBundle = BundleHelper.bundleOf("screen_name", "SystemUiTuner", "screen_class", "SystemUiTuner");
                f7.firebaseAnalytics.logEvent("screen_view", sysUiBundle);
                break;
            }

            case 8: {
                ToolFragment f8 = fragment;
                f8.logToolClick("q_color");
                Intent qColorIntent = new Intent();
                // The QColor activity is also addressed by explicit package and class. The
                // analytics event below is logged only if startActivity returns without throwing.
                qColorIntent.setComponent(new ComponentName("com.qualcomm.qti.qcolor", "com.qualcomm.qti.qcolor.QColorActivity"));
                f8.startActivity(qColorIntent);

                Bundle qColorBundle = new Bundle();
                qColorBundle.putString("screen_name", "QColor");
                qColorBundle.putString("screen_class", "QColor");
                f8.firebaseAnalytics.logEvent("screen_view", qColorBundle);
                break;
            }

            // Every action other than 0 to 8 opens wide color gamut, which uses the same
            // dialog-or-navigate choice as HDR, touch sampling rate and text scaler.
            default: {
                ToolFragment f9 = fragment;
                f9.logToolClick("wide_color_gamut");
                if (f9.isShowToolsInDialog()) {
                    FragmentManager fm9 = f9.getParentFragmentManager();
                    new WideColorGamutFragment().show(fm9, "wide_color_gamut_fragment");
                } else {
                    NavigationHelper.navigate(AppInfoHelper.getNavController(f9.requireActivity()), 2131361884);
                }
                break;
            }
            
        }
        
    }
}
