// Stand-in for androidx.appcompat's AppCompatDelegate.Api24Impl.localeListForLanguageTags.
package compat;

import android.os.LocaleList;

public final class LocaleListApi {

    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
