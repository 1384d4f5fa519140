package com.google.protobuf;

/** Stand-in for protobuf's immutable byte string: a flat piece of bytes, or a rope (t1_2). */
public abstract class m_2 {

    public static m_2 copyFrom(byte[] bytes) {
        return new Flat(bytes.clone());
    }

    public abstract int size();

    /** Whether the string is balanced; a flat piece always is. */
    public abstract boolean p();

    protected abstract void copyTo(byte[] target, int offset);

    public final byte[] toByteArray() {
        byte[] bytes = new byte[size()];
        copyTo(bytes, 0);
        return bytes;
    }

    private static final class Flat extends m_2 {

        private final byte[] bytes;

        Flat(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public boolean p() {
            return true;
        }

        @Override
        protected void copyTo(byte[] target, int offset) {
            System.arraycopy(bytes, 0, target, offset, bytes.length);
        }
    }
}
