// Stand-in for the Mobile Ads SDK's adapter-initialisation callback.
package adsclient;

public final class InitializationCallback {
    public InitializationCallback(MobileAdsSettingManager manager, int kind) {
    }
}
