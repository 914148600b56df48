// Stand-in for com.google.android.gms.ads.AdRequest and its Builder.
package com.google.android.gms.ads;

import adclient.AdRequestData;

public class AdRequest {
    public final AdRequestData data;

    public AdRequest(AdRequestData data) {
        this.data = data;
    }

    /** Holds the request data (read as data, requestData or params). */
    public static class Builder {
        public final AdRequestData data = new AdRequestData();
        public final AdRequestData requestData = data;
        public final AdRequestData params = data;
    }
}
