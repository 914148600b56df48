// Stand-in for androidx.core.os.LocaleListCompat: an ordered list of locales, built from language tags.
package androidx.core.os;

import android.os.LocaleList;

import localecompat.LocaleListWrapper;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new LocaleListWrapper(LocaleList.getEmptyLocaleList()));

    public final LocaleListWrapper impl;

    /**
     * Public here; the library's constructor is private, and instances come from its static
     * factories.
     */
    public LocaleListCompat(LocaleListWrapper impl) {
        this.impl = impl;
    }

    public static LocaleListCompat forLanguageTags(String tags) {
        return new LocaleListCompat(new LocaleListWrapper(LocaleList.forLanguageTags(tags)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocaleListCompat && impl.equals(((LocaleListCompat) o).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
