package android.support.v4.media;

/** Stand-in for the shrinker's names of the channel scheme enum (kept as 1 + ordinal). */
public final class a_2 {

    private a_2() {
    }

    public static String A(int scheme) {
        switch (scheme) {
            case 1:
                return "HTTPS";
            case 2:
                return "HTTP";
            case 3:
                return "UNIX";
            default:
                return "null";
        }
    }
}
