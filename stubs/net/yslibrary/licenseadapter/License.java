// Stand-in for net.yslibrary.licenseadapter.License: a licence name and where it can be read (texts are not fetched).
package net.yslibrary.licenseadapter;

public final class License {
    public final String name;
    public final String url;

    /**
     * Text dropped, unlike the library.
     */
    public License(String name, String text, String url) {
        this.name = name;
        this.url = url;
    }
}
