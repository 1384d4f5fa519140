package transport;

import rpc.Headers;

/**
 * Stand-in for gRPC's HTTP connection (no network): a request's line and headers are written
 * to its output buffer under its lock.
 */
public final class Connection {

    public final Object lock = new Object();
    public final StringBuilder out = new StringBuilder();

    public static void writeHeaders(Connection connection, Headers headers, String path) {
        connection.out.append("GET ").append(path).append('\n');
        headers.writeTo(connection.out);
        connection.out.append('\n');
    }
}
