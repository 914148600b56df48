/*
 * Shows the app's open-source license list in a RecyclerView backed by LicenseAdapter. The host
 * activity is saved in onAttach so that onCreate can get the Firebase Analytics instance from it.
 * onCreateView builds the list in a fixed order and attaches an insets listener chosen by a
 * resource boolean. onResume logs a screen view each time the fragment comes back into view.
 */
package com.privinix.tools.display.activity.ui.about;

import viewcompat.ViewCompat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;

import androidx.appcompat.app.AppCompatActivity;

import util.BundleHelper;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import licensing.LicenseFactory;

import net.yslibrary.licenseadapter.License;
import net.yslibrary.licenseadapter.LicenseAdapter;

import licenseitems.LicenseItem;

import app.insets.InsetsPaddingListener;

public class OpenSourceLicenseFragment extends Fragment {
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Set in onAttach and read in onCreate. The fragment lifecycle runs attach before create, so
     * it is set by the time it is used.
     */
    public AppCompatActivity hostActivity;

    @Override
    public final void onAttach(AppCompatActivity ctx) {
        super.onAttach(ctx);
        hostActivity = ctx;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on hostActivity from onAttach; if onCreate ran without that attach step, this
        // would get a null context.
        firebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open_source_license, container, false);

        // 设置许可证数据
        ArrayList<LicenseItem> items = new ArrayList<>();

        // Android SDK许可证
        LicenseItem androidSdkItem = new LicenseItem("Android SDK", "Google Inc.", new License("Unknown", null,
                "https://developer.android.com/sdk/terms.html"));
        // The first entry is built by hand with a License whose name is "Unknown" and which has a
        // terms page instead of a license file. It is always first in the list.
        items.add(androidSdkItem);

        // 其他项目许可证
        items.add(LicenseFactory.create("androidx/Androidx",
                "master/net:yslibrary:licenseadapter:license_file_auto", "Apache License 2.0"));
        // The remaining entries come from LicenseFactory, each with a repository path, a file path
        // inside it and a license name. They appear on screen in the order they are added here.
        items.add(LicenseFactory.create("firebase/Firebase-Android-SDK",
                "master/net:yslibrary:licenseadapter:license_file_auto", "Apache License 2.0"));
        items.add(LicenseFactory.create("JetBrains/Kotlin", "/master/license/LICENSE.txt", "Apache License 2.0"));
        items.add(LicenseFactory.create("yshrsmz/LicenseAdapter",
                "master/net:yslibrary:licenseadapter:license_file_auto", "Apache License 2.0"));
        items.add(LicenseFactory.create("material-components/Material-Components-Android",
                "master/net:yslibrary:licenseadapter:license_file_auto", "Apache License 2.0"));
        items.add(LicenseFactory.create("Templarian/MaterialDesign-SVG",
                "master/LICENSE", "Pictogrammers Free License"));
        items.add(LicenseFactory.create("google/Material-Design-Icons",
                "master/net:yslibrary:licenseadapter:license_file_auto", "Apache License 2.0"));
        items.add(LicenseFactory.create("facebookarchive/Shimmer-Android",
                "master/net:yslibrary:licenseadapter:license_file_auto", "BSD 3-clause License"));
        items.add(LicenseFactory.create("wasabeef/Takt",
                "master/net:yslibrary:licenseadapter:license_file_auto", "Apache License 2.0"));

        // 设置RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.licenses_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The adapter gets the list once and nothing adds to it later, so the list is fixed for
        // the life of this view.
        recyclerView.setAdapter(new LicenseAdapter(items));

        // Apply the window insets to the view.
        if (getResources().getBoolean(R.bool.bottomNavigationViewIsVisible)) {
            // Insets mode 2 is used when the bottom navigation view is shown and mode 3 otherwise.
            // The padding is applied to the whole inflated view.
            InsetsPaddingListener insetsListener = new InsetsPaddingListener(2);
            ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        } else {
            InsetsPaddingListener insetsListener = new InsetsPaddingListener(3);
            ViewCompat.setOnApplyWindowInsetsListener(view, insetsListener);
        }
        return view;
    }

    /**
     * 当Fragment恢复时，记录屏幕浏览
     */
    @Override
    public final void onResume() {
        called = true;

        // 记录屏幕浏览
        Bundle params = BundleHelper.bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME, "OpenSourceLicenseFragment",
            FirebaseAnalytics.Param.SCREEN_CLASS, "OpenSourceLicenseFragment");
        // Like the other screens here, the event uses the class name as both the screen name and
        // the screen class.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
