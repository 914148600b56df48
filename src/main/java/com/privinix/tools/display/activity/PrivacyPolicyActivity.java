/*
 * Shows the privacy policy, which is stored as HTML in a string resource, inside a full-screen
 * window with a back-arrow toolbar. onCreate lays the content out edge to edge and pads it through
 * an insets listener. It also makes the navigation bar see-through when gesture navigation is
 * active. The options menu holds one checkable item backed by a boolean in the app's preferences
 * file. Toggling that item switches both collection singletons and saves the choice, and
 * onCreateOptionsMenu reads the saved value back the next time the menu is built. onResume logs a
 * screen view to Firebase Analytics.
 */
package com.privinix.tools.display.activity;

import androidx.core.view.WindowCompat;

import viewcompat.ViewCompat;

import cutout.DisplayCutoutHelper;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privinix.tools.display.R;

import androidx.appcompat.app.AppCompatActivity;

import util.ReceiverUtil;

import app.insets.InsetsPaddingListener;

import util.BundleHelper;

import analytics.AnalyticsCollection;

import collection.DataCollection;

/**
 * 隐私政策Activity
 * 显示字符串资源中的隐私政策html内容
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used in onResume, so it is never read before the activity has been
     * created.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_privacy_policy);

        // 设置Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 处理显示切口
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // API 30 and above uses one cutout helper, while API 28 and 29 use the other. Below API 28
        // the layout params are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DisplayCutoutHelper.setCutoutModeApi30(lp);
        } else
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.setCutoutModeApi28(lp);
        }
        // The params above were changed on the object returned by getAttributes, and setAttributes
        // is what hands the changed copy back to the window.
        getWindow().setAttributes(lp);

        // With this off, the window draws behind the status and navigation bars, so main_content
        // must take its padding from the insets listener set up below or it would sit under the
        // bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // 检测是否手势导航
        Resources resources = getResources();
        // getIdentifier returns 0 when the platform has no such resource, so the lookup is skipped
        // and the value stays 0. A value of 2 is the platform's gesture-navigation mode, so a
        // device reporting 0 or 1 keeps its default navigation bar.
        int navBarInteractionMode = resources.getIdentifier("config_navBarInteractionMode", "integer", "android");
        if (navBarInteractionMode > 0) navBarInteractionMode = resources.getInteger(navBarInteractionMode);
        if (navBarInteractionMode == 2) {
            if (ReceiverUtil.isTranslucentNavigationNeeded()) {
                // 半透明导航栏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            } else {
                // 透明导航栏
                getWindow().setNavigationBarColor(Color.TRANSPARENT);
            }
        }

        TextView textView = findViewById(R.id.privacy_policy_text);
        View mainContent = findViewById(R.id.main_content);
        // Apply the window insets to the view.
        InsetsPaddingListener insetsListener = new InsetsPaddingListener(8);
        // The listener is created with the argument 8. It pads main_content from the window
        // insets, which takes the place of the system-bar fitting switched off above.
        ViewCompat.setOnApplyWindowInsetsListener(mainContent, insetsListener);

        // Html.fromHtml turns the resource's markup into styled text. Setting LinkMovementMethod
        // on the next line is what makes the anchors in it react to taps; without it, links show
        // but do nothing.
        textView.setText(Html.fromHtml(getResources().getString(R.string.privacy_policy_content)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单
        getMenuInflater().inflate(R.menu.menu_privacy_policy, menu);

        // 获取 Firebase 优化子菜单项
        MenuItem firebaseOptimizeItem = menu.findItem(R.id.action_firebase_optimize);
        
        // 获取 SharedPreferences
        SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);

        // 设置 Firebase 优化选项的选中状态（默认为true）
        boolean isFirebaseEnabled = prefs.getBoolean("FIREBASE_OPTIMIZATION_KEY", true);
        // The key is missing until the user first toggles the item, so it defaults to true. This
        // uses the same file name and key that onOptionsItemSelected writes, so the check mark
        // matches the last saved choice.
        firebaseOptimizeItem.setChecked(isFirebaseEnabled);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // 处理返回按钮点击事件
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow comes in as android.R.id.home. Finishing returns to whatever
            // screen is below this one in the back stack.
            finish();
            return true;
        }
        
        // 处理 Firebase 优化菜单项点击事件
        if (item.getItemId() == R.id.action_firebase_optimize) {
            // 切换选中状态
            item.setChecked(!item.isChecked());
            
            // 更新 FirebaseOptimizer 状态
            AnalyticsCollection.getInstance().setEnabled(item.isChecked());
            // Both collection singletons get the same new checked value, so they always move
            // together. Example: a checked item becomes unchecked, and both receive false.
            DataCollection.getInstance().setEnabled(item.isChecked());
            
            // 保存选项状态到 SharedPreferences，确保应用重启后仍然有效
            SharedPreferences prefs = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
            // apply() writes in the background and does not report failure. The in-memory value is
            // updated at once, so a menu rebuilt right away still reads the new state.
            prefs.edit().putBoolean("FIREBASE_OPTIMIZATION_KEY", item.isChecked()).apply();
            
            return true;
        }
        
        // Any item other than home and the optimization toggle goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 记录屏幕浏览
        Bundle params = BundleHelper.bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME, "PrivacyPolicyActivity",
            FirebaseAnalytics.Param.SCREEN_CLASS, "PrivacyPolicyActivity");
        // SCREEN_VIEW is logged on every resume, not only on first creation, so coming back from
        // another app counts again.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
