package a4;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.j_2;

/**
 * Stand-in for Play services' exception helper: the exception for a failed status.
 */
public abstract class b_2 {

    public static j_2 i(Status status) {
        return new j_2(status);
    }
}
