/*
 * Unit tests that drive a c source and the b task it hands out through b(), checking completion
 * flags, stored failures and listener calls. The test executor records each runnable and runs it
 * at once. As a result, listener calls happen inside the call that triggers them, and executed
 * counts the dispatches.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {
    private final List<Runnable> executed = new ArrayList<>();
    private final List<b> heard = new ArrayList<>();
    private final Executor executor = runnable -> {
        executed.add(runnable);
        runnable.run();
    };
    private final a listener = heard::add;

    @Test
    public void completionCallsEachListenerOnceOnItsExecutor() {
        c source = new c();
        b task = source.b();
        task.a(executor, listener);
        assertFalse(task.a());
        assertTrue(heard.isEmpty());

        source.a();
        assertTrue(task.a());
        assertEquals(1, heard.size());
        assertSame(task, heard.get(0));

        // A listener added after completion is still called at once through the executor, which
        // brings both counts to 2.
        task.a(executor, listener);
        assertEquals(2, heard.size());
        assertEquals(2, executed.size());
    }

    @Test
    public void failureIsKeptAndASecondCompletionIsRefused() {
        c source = new c();
        Exception first = new Exception("first");
        source.a(first);
        assertFalse(source.b().a());
        assertSame(first, source.b().b());

        try {
            source.a(new Exception("second"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Task is already complete", e.getMessage());
        }
        // The test expects b(Exception) on an already completed source to return false rather than
        // throw, with the first failure kept.
        assertFalse(source.b(new Exception("third")));
        assertSame(first, source.b().b());
        try {
            source.a();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void failureThroughTheLenientCompletionReachesListeners() {
        c source = new c();
        source.b().a(executor, listener);
        Exception failure = new Exception();
        assertTrue(source.b(failure));
        assertEquals(1, heard.size());
        assertSame(failure, heard.get(0).b());
    }

    /**
     * Passing null to a(Exception) must throw NullPointerException for this test to pass.
     */
    @Test(expected = NullPointerException.class)
    public void aNullFailureIsRefused() {
        new c().a(null);
    }
}
