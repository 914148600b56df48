package licenseitems;

import licenseadapter.License;

/**
 * One entry of the open-source licence list: a library, its author and its licence.
 */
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
