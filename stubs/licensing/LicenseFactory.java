// Stand-in for net.yslibrary.licenseadapter.Licenses.fromGitHub: the entry of a library hosted on GitHub ("author/repository", licence file path, licence name).
package licensing;

import net.yslibrary.licenseadapter.License;

import licenseitems.LicenseItem;

public final class LicenseFactory {
    public static LicenseItem create(String repository, String path, String licenseName) {
        String[] parts = repository.split("/");
        // One caller's path starts with "/" (Kotlin's); the URL takes it without.
        String file = path.replaceFirst("^/", "").replace("net:yslibrary:licenseadapter:license_file_auto", "LICENSE");
        String url = "https://raw.githubusercontent.com/" + repository + "/" + file;
        return new LicenseItem(parts[1], parts[0], new License(licenseName, null, url));
    }
}
