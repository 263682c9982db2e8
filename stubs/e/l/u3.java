package e.l;

import app.buffer.BufferTable;

/** FlatBuffers' table under its minified name. */
public class u3 extends BufferTable {
}
