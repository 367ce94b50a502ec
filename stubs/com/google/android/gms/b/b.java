// Stand-in for a Play-services task class that no registry serves: the read side of a task.
package com.google.android.gms.b;

import java.util.concurrent.Executor;

public abstract class b {
    /** Adds a listener called on the executor once the task completes. */
    public abstract b a(Executor executor, a listener);

    /** True when the task completed without a failure. */
    public abstract boolean a();

    /** The failure, or null. */
    public abstract Exception b();
}
