// Stand-in for androidx.appcompat's AppCompatDelegate.Api33Impl: the per-app locales of android.app.LocaleManager (API 33).
package appcompat;

import android.app.LocaleManager;
import android.os.LocaleList;
import androidx.appcompat.app.AppCompatDelegate;

public final class LocaleManagerHelper {

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
