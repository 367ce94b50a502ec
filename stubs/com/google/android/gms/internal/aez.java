// Stand-in for a Play-services marker annotation that no registry serves.
package com.google.android.gms.internal;

public @interface aez {
}
