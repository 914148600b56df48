// Stand-in for com.google.android.gms.common.api.Scope (compile-only: app/auth, which nothing uses).
package com.google.android.gms.common.api;

public class Scope {
    public Scope(String uri, int kind) {
    }
}
