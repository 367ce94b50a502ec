/*
 * Finishes one h task with success or failure and hands that task out as b; a(Exception) goes
 * through h's already-complete check, while b(Exception) returns false when the task is already
 * done.
 */
package com.google.android.gms.b;

public final class c {
    private final h a = new h();

    public final void a() {
        this.a.c();
    }

    public final void a(Exception e) {
        this.a.a(e);
    }

    public final b b() {
        return this.a;
    }

    public final boolean b(Exception e) {
        return this.a.b(e);
    }
}
