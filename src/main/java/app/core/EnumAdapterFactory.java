package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

/** Gson's factory for enum types (kind 2), which reads and writes an enum by its name. */
public final class EnumAdapterFactory implements TypeAdapterFactory {
    public final int kind;

    public EnumAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return kind == 2 ? TypeAdapters.ENUM_FACTORY.create(gson, type) : null;
    }
}
