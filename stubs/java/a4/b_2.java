package a4;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.j_2;

/**
 * Stand-in for a shrunk class that serves two libraries: AppCompat's ActionBar, the base of the
 * bars an activity's delegate holds (u() is called when the bar is replaced and takes down what it
 * put on screen), and Play services' exception helper (i gives the exception for a failed status).
 */
public abstract class b_2 {

    public static j_2 i(Status status) {
        return new j_2(status);
    }

    public abstract void u();
}
