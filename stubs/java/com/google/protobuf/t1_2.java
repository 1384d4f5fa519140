package com.google.protobuf;

import java.util.ArrayList;

/**
 * Stand-in for protobuf's rope byte string: a left (e) and a right (i) piece of total length d.
 * It is balanced when that length reaches the least length l gives for its depth.
 */
public final class t1_2 extends m_2 {

    /** Least length of a balanced rope of each depth: the Fibonacci numbers, then int's max. */
    public static final int[] l;

    static {
        ArrayList<Integer> lengths = new ArrayList<>();
        for (long a = 1, b = 1; a < Integer.MAX_VALUE; b = a + b, a = b - a) {
            lengths.add((int) a);
        }
        lengths.add(Integer.MAX_VALUE);
        l = lengths.stream().mapToInt(Integer::intValue).toArray();
    }

    public final int d;
    public final m_2 e;
    public final m_2 i;
    private final int depth;

    public t1_2(m_2 left, m_2 right) {
        e = left;
        i = right;
        d = left.size() + right.size();
        depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(m_2 piece) {
        return piece instanceof t1_2 ? ((t1_2) piece).depth : 0;
    }

    public static int y(int depth) {
        return depth >= l.length ? Integer.MAX_VALUE : l[depth];
    }

    @Override
    public int size() {
        return d;
    }

    @Override
    public boolean p() {
        return d >= y(depth);
    }

    @Override
    protected void copyTo(byte[] target, int offset) {
        e.copyTo(target, offset);
        i.copyTo(target, offset + e.size());
    }
}
