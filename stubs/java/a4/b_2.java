package a4;

/**
 * Stand-in for AppCompat's ActionBar: the base of the bars an activity's delegate holds. u() is
 * called when the bar is replaced and takes down what it put on screen.
 */
public abstract class b_2 {

    public abstract void u();
}
