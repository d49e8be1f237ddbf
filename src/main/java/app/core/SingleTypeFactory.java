package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/** Serves its adapter for exactly its type (kind 0) or for its type and every subtype (kind 1). */
public final class SingleTypeFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory factory;

    public SingleTypeFactory(Class type, ValueAdapter adapter, int kind) {
        factory = kind == 0 ? TypeAdapters.newFactory(type, (TypeAdapter) adapter)
                : TypeAdapters.newTypeHierarchyFactory(type, (TypeAdapter) adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
