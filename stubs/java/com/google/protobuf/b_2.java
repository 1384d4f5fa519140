package com.google.protobuf;

/** Stand-in for protobuf's message base type: a message can be copied before it is edited. */
public abstract class b_2 implements Cloneable {

    b_2 copy() {
        try {
            return (b_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
