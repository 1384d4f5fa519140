package transport;

/** Stand-in for gRPC's channel settings: its scheme (1 HTTPS, 2 HTTP, 3 UNIX; 1 + ordinal). */
public final class ChannelConfig {

    public final int scheme;

    public ChannelConfig(int scheme) {
        this.scheme = scheme;
    }
}
