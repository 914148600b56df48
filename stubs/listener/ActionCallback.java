// Stand-in for com.google.android.gms.ads.LoadAdError.
package listener;

public class ActionCallback {
}
