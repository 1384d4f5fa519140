package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for protobuf's internal constants: the charset of strings on the wire. */
public final class n0_2 {

    public static final Charset a = StandardCharsets.UTF_8;

    private n0_2() {
    }
}
