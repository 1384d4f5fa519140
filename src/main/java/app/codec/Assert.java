package app.codec;

/** The codec's internal checks: a broken one throws an AssertionError with the formatted message. */
public final class Assert {

    private Assert() {
    }

    public static void check(boolean condition, String format, Object... args) {
        if (!condition) {
            fail(format, args);
        }
    }

    public static void fail(String format, Object... args) {
        // %d also takes the enum values some callers pass.
        throw new AssertionError("Internal assertion failed: " + String.format(format.replace("%d", "%s"), args));
    }
}
