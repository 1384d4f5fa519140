package trace;

import android.os.Trace;

/** Stand-in for gRPC's tracer: marks a traced section on the Android trace. */
public final class Tracer {

    private Tracer() {
    }

    public static void begin() {
        Trace.beginSection("grpc");
    }

    public static void end() {
        Trace.endSection();
    }
}
