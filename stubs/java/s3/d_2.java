package s3;

/**
 * Stand-in for Play services' feature: a name (a) and version (b) a service offers.
 */
public final class d_2 {

    public final String a;

    public final long b;

    public d_2(String name, long version) {
        this.a = name;
        this.b = version;
    }
}
