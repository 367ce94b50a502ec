// Stand-in for a Play-services task class that no registry serves: the queue of waiting listeners.
package com.google.android.gms.b;

import java.util.ArrayDeque;
import java.util.Queue;

final class g {
    private final Object a = new Object();
    private Queue<d> b = new ArrayDeque<d>();

    void a(d listener) {
        synchronized (this.a) {
            this.b.add(listener);
        }
    }

    /** Hands the task to every queued listener once, outside the lock, and empties the queue. */
    void a(b task) {
        Queue<d> queued;
        synchronized (this.a) {
            queued = this.b;
            this.b = new ArrayDeque<d>();
        }
        for (d listener : queued) {
            listener.a(task);
        }
    }
}
