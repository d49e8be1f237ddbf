/*
 * Wraps one of Gson's built-in TypeAdapters behind the project's ValueAdapter, chosen by an
 * integer kind from 1 to 27. The one-argument constructor looks the adapter up through select, and
 * reads and writes pass straight to it. nullSafeAdapter builds a second selector of the same kind
 * around Gson's null-safe wrapper of that delegate and leaves this one unchanged.
 */
package app.core;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** The adapter for one common JDK type, picked by kind and handed on to Gson's own. */
public final class AdapterSelector extends ValueAdapter {
    public final int kind;
    public final TypeAdapter delegate;

    public AdapterSelector(int kind) {
        // For example, kind 2 yields Gson's LONG adapter, so reads return a Long parsed from a
        // JSON number.
        this(kind, select(kind));
    }

    public AdapterSelector(int kind, TypeAdapter delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public static TypeAdapter select(int kind) {
        switch (kind) {
            case 1: return TypeAdapters.ATOMIC_INTEGER_ARRAY;
            case 2: return TypeAdapters.LONG;
            case 3: return TypeAdapters.BIG_DECIMAL;
            case 4: return TypeAdapters.BIG_INTEGER;
            case 5: return TypeAdapters.CHARACTER;
            case 6: return TypeAdapters.STRING;
            case 7: return TypeAdapters.FLOAT;
            case 8: return TypeAdapters.DOUBLE;
            case 9: return TypeAdapters.STRING_BUILDER;
            case 10: return TypeAdapters.STRING_BUFFER;
            case 11: return TypeAdapters.CLASS;
            case 12: return TypeAdapters.URL;
            case 13: return TypeAdapters.URI;
            case 14: return TypeAdapters.INET_ADDRESS;
            case 15: return TypeAdapters.UUID;
            case 16: return TypeAdapters.CURRENCY;
            case 17: return TypeAdapters.CALENDAR;
            case 18: return TypeAdapters.LOCALE;
            case 19: return TypeAdapters.JSON_ELEMENT;
            case 20: return TypeAdapters.BIT_SET;
            case 21: return TypeAdapters.BOOLEAN;
            case 22: return TypeAdapters.BOOLEAN_AS_STRING;
            case 23: return TypeAdapters.BYTE;
            case 24: return TypeAdapters.SHORT;
            case 25: return TypeAdapters.INTEGER;
            case 26: return TypeAdapters.ATOMIC_INTEGER;
            case 27: return TypeAdapters.ATOMIC_BOOLEAN;
            // Any kind outside 1 to 27, including 0 and negatives, fails here instead of producing
            // a selector with no delegate.
            default: throw new IllegalArgumentException("No adapter of kind " + kind);
        }
    }

    /** The null-safe form of this adapter. */
    public final ValueAdapter nullSafeAdapter() {
        // Goes through the two-argument constructor, so select is not run again and the kind
        // carries over.
        return new AdapterSelector(kind, delegate.nullSafe());
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // The value is passed on unchecked, so a value of the wrong type for the chosen kind fails
        // inside the delegate, typically with a ClassCastException.
        delegate.write(out, value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return delegate.read(in);
    }
}
