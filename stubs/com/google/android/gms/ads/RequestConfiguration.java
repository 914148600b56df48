// Stand-in for com.google.android.gms.ads.RequestConfiguration.
package com.google.android.gms.ads;

public final class RequestConfiguration {
}
