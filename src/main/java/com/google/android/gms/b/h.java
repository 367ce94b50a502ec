/*
 * Holds one task's outcome behind a single lock and forwards completion to the g held in b. Each
 * completing method sets its fields under the lock, then calls b.a(this) after releasing it.
 * a(Executor, a) registers a listener and, if the task is already complete, makes that same
 * b.a(this) call at once.
 */
package com.google.android.gms.b;

import java.util.concurrent.Executor;

/**
 * Task state: c marks completion, e holds the failure, d the result; all three are guarded by
 * the lock object a.
 */
final class h extends b {
    private boolean c;
    private Exception e;
    private final g b = new g();
    private final Object a = new Object();
    private Object d;

    private void d() {
        com.google.android.gms.common.internal.e.a(!this.c, "Task is already complete");
    }

    @Override
    public final b a(Executor executor, a listener) {
        // Adding the listener before reading c means at least one b.a(this) call follows the
        // addition, whether completion lands before or after this check.
        this.b.a(new d(executor, listener));
        synchronized (this.a) {
            if (!this.c) {
                return this;
            }
        }
        this.b.a(this);
        return this;
    }

    public final void a(Exception exception) {
        com.google.android.gms.common.internal.e.a(exception, "Exception must not be null");
        synchronized (this.a) {
            // d() rejects a second completion here; b(Exception) instead answers false in that
            // case.
            d();
            this.c = true;
            this.e = exception;
        }
        // b.a(this) runs only after the lock is released.
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        boolean successful = true;
        synchronized (this.a) {
            // True only when complete with no stored exception; completing through c() leaves e
            // null, so it counts as success.
            if (!(this.c && this.e == null)) {
                successful = false;
            }
        }
        return successful;
    }

    @Override
    public final Exception b() {
        Exception exception;
        synchronized (this.a) {
            exception = this.e;
        }
        return exception;
    }

    public final boolean b(Exception exception) {
        com.google.android.gms.common.internal.e.a(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }

    public final void c() {
        synchronized (this.a) {
            d();
            this.c = true;
            // Success stores a null result in d.
            this.d = null;
        }
        this.b.a(this);
    }
}
