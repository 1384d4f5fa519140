package net;

/** Stand-in for the network stack's source of a channel's default port. */
public interface PortProvider {

    int getPort();
}
