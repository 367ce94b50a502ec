// Stand-in for a Play-services token hasher that no registry serves.
package com.google.android.gms.internal;

public final class lj {
    public static int a(String token) {
        return token.hashCode();
    }
}
