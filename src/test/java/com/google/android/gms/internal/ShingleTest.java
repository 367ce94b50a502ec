/*
 * Exercises ll.a by handing it a token array, a queue limit, a window length and a PriorityQueue
 * of lm entries, then reading back what the queue holds. The shingles helper copies the queue into
 * a list sorted by b, because a PriorityQueue iterates in heap order. The queue itself is left
 * intact, so later contains checks still work. The cases cover three-token windows over five
 * tokens, input shorter than the window, a window seen twice, and a queue already at its limit.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;

import org.junit.Test;

public class ShingleTest {
    private static List<lm> shingles(String[] tokens, int maxSize, int length, PriorityQueue<lm> queue) {
        ll.a(tokens, maxSize, length, queue);
        List<lm> entries = new ArrayList<>(queue);
        entries.sort((x, y) -> x.b.compareTo(y.b));
        return entries;
    }

    private static long freshHash(String... window) {
        // The window length equals the token count, so exactly one entry is expected. Its a field
        // is the reference that the sliding windows in the first test are compared against.
        return shingles(window, 10, window.length, new PriorityQueue<>()).get(0).a;
    }

    @Test
    public void eachWindowEntersWithItsTextAndARollingHashEqualToAFreshOne() {
        List<lm> entries = shingles("a b c d e".split(" "), 10, 3, new PriorityQueue<>());
        assertEquals(3, entries.size());
        assertEquals("a b c", entries.get(0).b);
        assertEquals("b c d", entries.get(1).b);
        assertEquals("c d e", entries.get(2).b);
        assertEquals(freshHash("b", "c", "d"), entries.get(1).a);
        assertEquals(freshHash("c", "d", "e"), entries.get(2).a);
    }

    @Test
    public void fewerTokensThanAShingleGiveOneEntryOfThemAll() {
        // Two tokens with a window of 5 give a single entry holding both tokens, and c is expected
        // to read 2 here.
        List<lm> entries = shingles(new String[] {"x", "y"}, 10, 5, new PriorityQueue<>());
        assertEquals(1, entries.size());
        assertEquals("x y", entries.get(0).b);
        assertEquals(2, entries.get(0).c);
    }

    @Test
    public void aRepeatedShingleEntersOnce() {
        // Splitting "a b a b" into windows of 2 gives "a b", "b a", "a b"; the third repeats the
        // first, so only two entries are expected.
        List<lm> entries = shingles("a b a b".split(" "), 10, 2, new PriorityQueue<>());
        assertEquals(2, entries.size());
        assertEquals("a b", entries.get(0).b);
        assertEquals("b a", entries.get(1).b);
    }

    @Test
    public void aFullQueueTakesOnlyCandidatesAtLeastItsHeadAndDropsTheHead() {
        PriorityQueue<lm> queue = new PriorityQueue<>();
        lm low = new lm(0, "low", 0);
        queue.add(low);
        // A limit of 1 with one entry already queued means the queue starts full. Of the three
        // prepared entries, built from (0, 0), (Long.MAX_VALUE, 0) and (0, 9), only the first is
        // expected to be removed.
        List<lm> entries = shingles(new String[] {"p", "q"}, 1, 2, queue);
        assertEquals(1, entries.size());
        assertEquals("p q", entries.get(0).b);
        assertFalse(queue.contains(low));

        queue.clear();
        lm high = new lm(Long.MAX_VALUE, "high", 0);
        queue.add(high);
        shingles(new String[] {"p", "q"}, 1, 2, queue);
        assertEquals(1, queue.size());
        assertTrue(queue.contains(high));

        queue.clear();
        lm busy = new lm(0, "busy", 9);
        queue.add(busy);
        shingles(new String[] {"p", "q"}, 1, 2, queue);
        assertTrue(queue.contains(busy));
    }
}
