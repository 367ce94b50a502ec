/*
 * Runnable that, while holding the lock b.b, passes task a to b.c if b.c is set, and otherwise
 * does nothing.
 */
package com.google.android.gms.b;

final class e implements Runnable {
    final d b;
    final b a;

    e(d holder, b task) {
        this.b = holder;
        this.a = task;
    }

    @Override
    public final void run() {
        synchronized (this.b.b) {
            if (this.b.c != null) {
                this.b.c.a(this.a);
            }
        }
    }
}
