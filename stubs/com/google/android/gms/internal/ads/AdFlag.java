// Stand-in for a Mobile Ads SDK flag key.
package com.google.android.gms.internal.ads;

public final class AdFlag {
}
