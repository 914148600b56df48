// Stand-in for com.google.android.gms.ads.RequestConfiguration.
package adsconfig;

public final class RequestConfig {
}
