/*
 * Full-screen multitouch test. The fragment registers itself in TouchDrawView's listeners, and the
 * count in pointCount is shown in countText. onStart hides the host activity's app bar, toggle
 * button and theme spacers, and shows the toolbar only when not in landscape. onDestroy shows the
 * host views again and picks the spacer by device shape. pointCount is saved under MAX_POINTS and
 * restored in onCreateView.
 */
package com.privinix.tools.display.activity.ui.tool;

import androidx.core.view.WindowInsetsControllerCompat;

import app.insets.ViewInsetsListener;

import app.display.handlers.FragmentClickListener;
import app.display.handlers.LayoutChangeListener;
import app.display.handlers.ToolBaseFragment;

import app.insets.InsetsPaddingListener;

import viewcompat.ViewCompat;

import android.animation.LayoutTransition;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.privinix.tools.display.R;
import com.privinix.tools.display.view.TouchDrawView;

public class MultitouchFragment extends ToolBaseFragment {

    /**
     * touchArea and footer come from this layout. lightThemeView, darkThemeView and controlsView
     * belong to the host activity.
     */
    public View touchArea, lightThemeView, darkThemeView, controlsView, footer;

    public MaterialCardView card;

    public TouchDrawView touchView;

    public AppBarLayout appBar;

    public AppCompatImageView icon;

    public AppCompatTextView titleText, countText;

    /**
     * Restored from MAX_POINTS and written back in onSaveInstanceState. It is 0 when nothing was
     * saved.
     */
    public int pointCount;

    public WindowInsetsControllerCompat insetsController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = requireActivity().getWindow();

        View view = window.getDecorView();
        // Wraps the activity's window, so onDestroy acts on the whole screen.
        insetsController = new WindowInsetsControllerCompat(window, view);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createRegistry();
        View root = inflater.inflate(R.layout.layout_multitouch, container, false);
        touchArea = root.findViewById(R.id.touch_area);
        // These views are looked up on the activity because they live in the host layout, outside
        // root.
        appBar = requireActivity().findViewById(R.id.appbar);
        controlsView = requireActivity().findViewById(R.id.toggle_button);
        lightThemeView = requireActivity().findViewById(R.id.light_theme_spacer);
        darkThemeView = requireActivity().findViewById(R.id.dark_theme_spacer);
        // touchArea insets go through ViewInsetsListener index 9. Toolbar insets go through
        // InsetsPaddingListener index 15 and are installed whatever z0 is.
        ViewCompat.setOnApplyWindowInsetsListener(touchArea, new ViewInsetsListener(this, 9));

        toolbar = root.findViewById(R.id.multitouch_toolbar);
        toolbar.setNavigationOnClickListener(new FragmentClickListener(this, 0));
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, new InsetsPaddingListener(15));

        touchView = root.findViewById(R.id.touch_view);

        icon = root.findViewById(R.id.touch_icon);
        titleText = root.findViewById(R.id.touch_title);
        countText = root.findViewById(R.id.touch_count);
        card = root.findViewById(R.id.touch_card);

        // The CHANGING transition and the layout-change listener are set up only on API 28 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            (card.getLayoutTransition()).enableTransitionType(LayoutTransition.CHANGING);
            card.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        }

        // Set the layout transition duration on the parent
        ViewGroup parent = (ViewGroup)root;
        // root's layout must supply a LayoutTransition for this call. The 150 ms duration applies
        // to root's animated changes.
        parent.getLayoutTransition().setDuration(150L);

        footer = root.findViewById(R.id.touch_footer);

        // Registered here and removed in onDestroyView before super.onDestroyView, so touchView stops referencing this
        // fragment.
        touchView.listeners.add(this);

        if (savedInstanceState != null) {
            pointCount = savedInstanceState.getInt("MAX_POINTS", 0);
            // The restored count is shown at once, before any new touch.
            countText.setText(String.valueOf(pointCount));
        }

        return root;
    }

    @Override
    public final String getScreenClass() {
        return "MultitouchFragment";
    }

    @Override
    public final String getScreenName() {
        return "MultitouchFragment";
    }

    @Override
    public final void onDestroy() {
        // Shows the dark spacer on wider-than-tall devices and the light one otherwise, undoing
        // the GONE set in onStart.
        if (getResources().getBoolean(R.bool.is_device_wider_than_tall)) {
            lightThemeView.setVisibility(View.GONE);
            darkThemeView.setVisibility(View.VISIBLE);
        } else {
            darkThemeView.setVisibility(View.GONE);
            lightThemeView.setVisibility(View.VISIBLE);
        }
        appBar.setVisibility(View.VISIBLE);
        appBar.setExpanded(true);
        controlsView.setVisibility(View.VISIBLE);
        ((a_2) insetsController.v).i0(7);
        X = true;
    }

    @Override
    public final void onDestroyView() {
        touchView.listeners.remove(this);
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("MAX_POINTS", pointCount);
    }

    @Override
    public final void onStart() {
        super.onStart();
        appBar.e(false, false, true);
        appBar.setVisibility(View.INVISIBLE);
        controlsView.setVisibility(View.GONE);
        lightThemeView.setVisibility(View.GONE);
        darkThemeView.setVisibility(View.GONE);
        // Orientation is checked on each start, so after a rotation recreates the fragment the
        // toolbar follows the new orientation.
        if (isLandscape()) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only for ORIENTATION_LANDSCAPE. Portrait and undefined orientations both count as not
     * landscape.
     */
    public final boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

}
