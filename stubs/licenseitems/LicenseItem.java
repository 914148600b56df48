// Stand-in for net.yslibrary.licenseadapter.Library: one entry of the licence list (library, author, licence).
package licenseitems;

import net.yslibrary.licenseadapter.License;

public final class LicenseItem {
    public final String name;
    public final String author;
    public final License license;

    public LicenseItem(String name, String author, License license) {
        this.name = name;
        this.author = author;
        this.license = license;
    }
}
