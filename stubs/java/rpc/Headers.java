package rpc;

/** Stand-in for gRPC's request headers: names and values, alternating. */
public final class Headers {

    final String[] namesAndValues;

    public Headers(String... namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** Writes one "name: value" line per header. */
    public void writeTo(StringBuilder out) {
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            out.append(namesAndValues[i]).append(": ").append(namesAndValues[i + 1]).append('\n');
        }
    }
}
