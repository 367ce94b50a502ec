/*
 * Builds word shingles from a token array and keeps a bounded set of them in a PriorityQueue, each
 * entry carrying a polynomial hash of its tokens. The public method hashes the first window
 * directly, then slides one token at a time, updating the hash by removing the departing token's
 * term and adding the arriving one instead of rehashing. Every arithmetic step reduces modulo
 * 1073807359, so products of two reduced values fit in a long. Insertion adds an entry while the
 * queue has room, or when the head's c and a are both no greater than the new entry's, and trims
 * the head once the size passes the limit.
 */
package com.google.android.gms.internal;

import java.util.PriorityQueue;

@aez
public final class ll {
    /**
     * Square-and-multiply power modulo 1073807359: for exponent 5 it returns a(base², 2)·base, and
     * a(base², 2) becomes a(base⁴, 1) = base⁴, giving base⁵; exponent 0 gives 1.
     */
    private static long a(long base, int exponent) {
        if (exponent == 0) {
            return 1;
        }
        if (exponent == 1) {
            return base;
        }
        if (exponent % 2 == 0) {
            return a((base * base) % 1073807359L, exponent / 2) % 1073807359L;
        }
        return (a((base * base) % 1073807359L, exponent / 2) % 1073807359L) * base % 1073807359L;
    }

    private static long a(String[] tokens, int count) {
        int index = 1;
        // Each token's term is lj.a's value raised by 2147483647 and reduced; Horner's rule with
        // multiplier 16785407 then gives t0·16785407 + t1 for two tokens.
        long hash = (((long) lj.a(tokens[0])) + 2147483647L) % 1073807359L;
        while (index < count) {
            hash = (((hash * 16785407) % 1073807359L) + ((((long) lj.a(tokens[index])) + 2147483647L) % 1073807359L)) % 1073807359L;
            index++;
        }
        return hash;
    }

    private static String a(String[] tokens, int start, int length) {
        String shingle = "";
        // A window running past the array logs through aki.c and yields an empty shingle.
        if (tokens.length < start + length) {
            aki.c("Unable to construct shingle");
            return shingle;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the window's tokens with single spaces, with no trailing space after the last one.
        for (int index = start; index < (start + length) - 1; index++) {
            stringBuffer.append(tokens[index]);
            stringBuffer.append(' ');
        }
        return stringBuffer.append(tokens[(start + length) - 1]).toString();
    }

    private static void a(int maxSize, long hash, String shingle, int tokenCount, PriorityQueue queue) {
        lm entry = new lm(hash, shingle, tokenCount);
        // A full queue accepts the entry only if the head's c and a are both no greater than its
        // own; contains uses lm's equals to skip duplicates.
        if (queue.size() != maxSize || (((lm) queue.peek()).c <= entry.c && ((lm) queue.peek()).a <= entry.a)) {
            if (!queue.contains(entry)) {
                queue.add(entry);
                // Adding to a full queue is followed by poll, which drops the head and keeps at
                // most maxSize entries.
                if (queue.size() > maxSize) {
                    queue.poll();
                }
            }
        }
    }

    public static void a(String[] tokens, int maxSize, int shingleLength, PriorityQueue queue) {
        // Fewer tokens than the window yields one entry made of all tokens; an empty array fails
        // at tokens[0] when hashed.
        if (tokens.length < shingleLength) {
            a(maxSize, a(tokens, tokens.length), a(tokens, 0, tokens.length), tokens.length, queue);
            return;
        }
        long hash = a(tokens, shingleLength);
        a(maxSize, hash, a(tokens, 0, shingleLength), shingleLength, queue);
        // highestPower is 16785407 raised to shingleLength − 1, the weight carried by the window's
        // first token.
        long highestPower = a(16785407, shingleLength - 1);
        // Rolling hash: drop the first token of the window and append the next one
        for (int index = 1; index < (tokens.length - shingleLength) + 1; index++) {
            int tokenHash = lj.a(tokens[index - 1]);
            // Removes the departing token's term weighted by highestPower, then multiplies by
            // 16785407 to shift the remaining tokens up one place.
            hash = (((((hash + 1073807359) - (((((long) tokenHash) + 2147483647L) % 1073807359L) * highestPower) % 1073807359L)) % 1073807359L) * 16785407) % 1073807359L;
            tokenHash = lj.a(tokens[(index + shingleLength) - 1]);
            hash = ((((long) tokenHash) + 2147483647L) % 1073807359L + hash) % 1073807359L;
            a(maxSize, hash, a(tokens, index, shingleLength), tokens.length, queue);
        }
    }
}
