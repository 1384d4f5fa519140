package androidx.activity.result;

/**
 * Stand-in for an AndroidX activity-result pair: holds two values, c and d.
 */
public class c_2 {

    public final Object c;
    public final Object d;

    public c_2(Object c, Object d) {
        this.c = c;
        this.d = d;
    }
}
