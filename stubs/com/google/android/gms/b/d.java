// Stand-in for a Play-services task class that no registry serves: one listener with its executor.
package com.google.android.gms.b;

import java.util.concurrent.Executor;

final class d {
    private final Executor a;
    final Object b = new Object();
    a c;

    d(Executor executor, a listener) {
        this.a = executor;
        this.c = listener;
    }

    void a(b task) {
        this.a.execute(new e(this, task));
    }
}
