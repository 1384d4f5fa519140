package common;

/** Stand-in for the shrinker's helpers over enums kept as ints (1 + ordinal). */
public final class QueryBuilder {

    private QueryBuilder() {
    }

    public static boolean same(int value, int other) {
        return value == other;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
