/*
 * Serializes lists by sending every call to kotlinx-serialization's built-in list serializer for
 * the given element type, so the descriptor, encoding and decoding all come from that one
 * delegate.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A list of elements: hands on to kotlinx-serialization's list serializer.
 */
public class ListSerializer implements KSerializer {
    public final KSerializer delegate;

    /**
     * The element serializer is fixed here and cannot change for this object's lifetime.
     */
    public ListSerializer(KSerializer element) {
        this.delegate = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        delegate.serialize(encoder, value);
    }
}
