package rpc;

/** Stand-in for gRPC's call status; the codec only passes it on. */
public final class CallStatus {
}
