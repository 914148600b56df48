package licenseadapter;

/**
 * A licence as the list shows it: its name and where it can be read. The app holds no licence
 * texts (they are not fetched either), so the text argument is always null and not kept.
 */
public final class License {
    public final String name;
    public final String url;

    public License(String name, String text, String url) {
        this.name = name;
        this.url = url;
    }
}
