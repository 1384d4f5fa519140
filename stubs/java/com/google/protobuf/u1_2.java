package com.google.protobuf;

import app.codec.MessageCodec;

import java.io.IOException;

/** Stand-in for protobuf's message schema: it writes a message's fields through a writer. */
public interface u1_2 {

    void c(Object message, MessageCodec writer) throws IOException;
}
