// Stand-in for a Play-services shingle entry that no registry serves: ordered by count, then hash.
package com.google.android.gms.internal;

public final class lm implements Comparable<lm> {
    public final long a;
    public final String b;
    public final int c;

    public lm(long hash, String shingle, int count) {
        this.a = hash;
        this.b = shingle;
        this.c = count;
    }

    public final int compareTo(lm other) {
        return this.c != other.c ? Integer.compare(this.c, other.c) : Long.compare(this.a, other.a);
    }

    public final boolean equals(Object o) {
        return o instanceof lm && ((lm) o).a == this.a && ((lm) o).b.equals(this.b);
    }

    public final int hashCode() {
        return (int) this.a;
    }
}
