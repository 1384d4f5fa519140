package com.google.protobuf;

import app.codec.MessageCodec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for protobuf's coded output stream: it writes fields in the protobuf wire format
 * (tag = field << 3 | wire type; varints 7 bits a byte, low first; fixed widths little-endian).
 * b is the writer that wraps it.
 */
public final class t_2 {

    public MessageCodec b;
    private final OutputStream out;

    public t_2(OutputStream out) {
        this.out = out;
    }

    /** Tag. */
    public void n0(int fieldNumber, int wireType) throws IOException {
        varint(fieldNumber << 3 | wireType);
    }

    /** int32: a negative value is sign-extended to ten bytes. */
    public void h0(int fieldNumber, int value) throws IOException {
        n0(fieldNumber, 0);
        varint(value);
    }

    /** uint32. */
    public void o0(int fieldNumber, int value) throws IOException {
        n0(fieldNumber, 0);
        varint(value & 0xFFFFFFFFL);
    }

    /** uint64. */
    public void q0(int fieldNumber, long value) throws IOException {
        n0(fieldNumber, 0);
        varint(value);
    }

    /** bool. */
    public void Z(int fieldNumber, boolean value) throws IOException {
        n0(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    /** fixed32. */
    public void d0(int fieldNumber, int value) throws IOException {
        n0(fieldNumber, 5);
        littleEndian(value, 4);
    }

    /** fixed64. */
    public void f0(int fieldNumber, long value) throws IOException {
        n0(fieldNumber, 1);
        littleEndian(value, 8);
    }

    /** bytes: length, then the bytes. */
    public void b0(int fieldNumber, m_2 value) throws IOException {
        n0(fieldNumber, 2);
        byte[] bytes = value.toByteArray();
        varint(bytes.length);
        out.write(bytes);
    }

    /** Embedded message: its length, then the fields the schema writes. */
    public void j0(int fieldNumber, b_2 message, u1_2 schema) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        schema.c(message, new MessageCodec(new t_2(body)));
        n0(fieldNumber, 2);
        varint(body.size());
        body.writeTo(out);
    }

    private void varint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void littleEndian(long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >>> 8 * i));
        }
    }
}
