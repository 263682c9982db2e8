package app.buffer;

import com.google.flatbuffers.Table;

/** FlatBuffers' table under the name the folded location sources use; everything is Table's own. */
public class BufferTable extends Table {
}
