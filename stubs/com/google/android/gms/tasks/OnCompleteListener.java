// Stand-in for com.google.android.gms.tasks.OnCompleteListener.
package com.google.android.gms.tasks;

import tasks.ConfigFetcher;

public interface OnCompleteListener {
    /**
     * Takes a ConfigFetcher, unlike the library's listener, which takes a generic Task.
     */
    void onComplete(ConfigFetcher task);
}
