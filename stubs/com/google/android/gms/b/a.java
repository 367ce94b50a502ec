// Stand-in for a Play-services task class that no registry serves: the completion listener.
package com.google.android.gms.b;

public interface a {
    void a(b task);
}
