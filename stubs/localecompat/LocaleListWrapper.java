// Stand-in for androidx.core.os.LocaleListPlatformWrapper: a LocaleListCompat's android.os.LocaleList.
package localecompat;

import android.os.LocaleList;
import androidx.core.os.LocaleListCompat;

public final class LocaleListWrapper {
    public final LocaleList list;

    public LocaleListWrapper(LocaleList list) {
        this.list = list;
    }

    public String toLanguageTags() {
        return list.toLanguageTags();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocaleListWrapper && list.equals(((LocaleListWrapper) o).list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }
}
