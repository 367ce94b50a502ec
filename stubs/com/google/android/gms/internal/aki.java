// Stand-in for a Play-services logger that no registry serves.
package com.google.android.gms.internal;

import android.util.Log;

public final class aki {
    public static void c(String message) {
        Log.w("Ads", message);
    }
}
