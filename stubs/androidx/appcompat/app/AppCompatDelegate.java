// Stand-in for androidx.appcompat.app.AppCompatDelegate's per-app locale statics: the platform LocaleManager on API 33+, else the requested locales applied to the process.
package androidx.appcompat.app;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class AppCompatDelegate {
    public static final Object lock = new Object();
    public static LocaleListCompat requestedAppLocales;

    public static Object getLocaleManager() {
        Application app = ActivityThread.currentApplication();
        return app == null ? null : app.getSystemService(Context.LOCALE_SERVICE);
    }

    /** Makes requestedAppLocales the process's locales (an empty list leaves the system's). */
    public static void applyLocales() {
        Application app = ActivityThread.currentApplication();
        // An empty list changes nothing, so locales applied before stay; AppCompat resets the app
        // to the system locales.
        if (app == null || requestedAppLocales == null || requestedAppLocales.impl.list.isEmpty()) {
            return;
        }
        LocaleList locales = requestedAppLocales.impl.list;
        LocaleList.setDefault(locales);
        Resources res = app.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocales(locales);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
