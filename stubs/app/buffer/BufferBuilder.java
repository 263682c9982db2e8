package app.buffer;

import com.google.flatbuffers.FlatBufferBuilder;

/** FlatBuffers' builder under the name the folded location sources use; everything is FlatBufferBuilder's own. */
public class BufferBuilder extends FlatBufferBuilder {
}
