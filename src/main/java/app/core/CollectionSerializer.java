package app.core;

import kotlinx.serialization.KSerializer;

/**
 * ListSerializer under another name: a list of elements as a JSON array.
 */
public final class CollectionSerializer extends ListSerializer {

    public CollectionSerializer(KSerializer element) {
        super(element);
    }
}
