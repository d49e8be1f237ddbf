package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/**
 * Serves its adapter for two classes: a primitive and its wrapper (kind 0), or a base class and
 * one subclass (kind 1).
 */
public final class PrimitiveFactory implements TypeAdapterFactory {
    public final TypeAdapterFactory factory;

    public PrimitiveFactory(Class first, Class second, ValueAdapter adapter, int kind) {
        factory = kind == 0 ? TypeAdapters.newFactory(first, second, (TypeAdapter) adapter)
                : TypeAdapters.newFactoryForMultipleTypes(first, second, (TypeAdapter) adapter);
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return factory.create(gson, type);
    }
}
