// Stand-in for the Mobile Ads SDK's service registry (compile-only: ActionClickListener's default kind, which nothing creates).
package adsruntime;

import ads.UserPresenceTracker;

public class AdsServices {
    public static AdsServices instance;
    public UserPresenceTracker presenceTracker;
}
