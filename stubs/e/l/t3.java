package e.l;

import app.buffer.BufferBuilder;

/**
 * FlatBuffers' builder under its minified name, handing on to FlatBufferBuilder. b(int,int,int)
 * and c(int,int,int) are both used for int fields by their callers, so both add an int.
 */
public class t3 extends BufferBuilder {
    public void a(int elementSize, int count, int alignment) {
        startVector(elementSize, count, alignment);
    }

    public void a(byte value) {
        addByte(value);
    }

    public void a(int field, byte value, int defaultValue) {
        addByte(field, value, defaultValue);
    }

    public void a(int field, short value, int defaultValue) {
        addShort(field, value, defaultValue);
    }

    public void a(int field, long value, long defaultValue) {
        addLong(field, value, defaultValue);
    }

    public int b() {
        return endVector();
    }

    public void b(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }

    public void c(int fieldCount) {
        startTable(fieldCount);
    }

    public void c(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }

    public int c() {
        return endTable();
    }
}
