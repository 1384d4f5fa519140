package transport;

/** Stand-in for gRPC's client stream: the method it calls, its connection, whether it sent a payload. */
public final class ClientStream {

    public final Descriptor descriptor;
    public final Connection connection;
    public boolean sentPayload;

    public ClientStream(Descriptor descriptor, Connection connection) {
        this.descriptor = descriptor;
        this.connection = connection;
    }

    /** The called method's full name, service/method. */
    public static final class Descriptor {

        public final String fullName;

        public Descriptor(String fullName) {
            this.fullName = fullName;
        }
    }
}
