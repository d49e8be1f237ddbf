/*
 * Builds one fixed set of value adapters and adapter factories once, in the static initializer,
 * and exposes them as constants. Each AdapterSelector gets its own integer, and each factory pairs
 * a Java type (or a primitive with its wrapper) with one selector. Some selectors are wrapped with
 * nullSafeAdapter() before being registered, and some are exposed bare with no factory here. The
 * two helper methods give factories a final argument of 0. The InetAddress, Calendar and
 * JsonElement factories are built through their constructors with 1 instead.
 */
package app.core;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Abstract and made only of static members, so it is used through its constants and helpers and is
 * never instantiated.
 */
public abstract class CommonTypeAdapters {

    public static final EnumAdapterFactory ENUM_FACTORY;

    /**
     * Together with DOUBLE_ADAPTER, FLOAT_ADAPTER, LONG_ADAPTER and JSON_ELEMENT_ADAPTER, this is
     * published as a selector rather than a factory, so callers must register it themselves.
     */
    public static final AdapterSelector BOOLEAN_AS_STRING_ADAPTER;

    public static final AdapterSelector DOUBLE_ADAPTER;

    public static final SingleTypeFactory JSON_ELEMENT_FACTORY;

    public static final AdapterSelector FLOAT_ADAPTER;

    public static final AdapterSelector LONG_ADAPTER;

    public static final AdapterSelector JSON_ELEMENT_ADAPTER;

    public static final PrimitiveFactory BOOLEAN_FACTORY;

    public static final PrimitiveFactory BYTE_FACTORY;

    public static final PrimitiveFactory SHORT_FACTORY;

    public static final PrimitiveFactory INTEGER_FACTORY;

    public static final PrimitiveFactory CHARACTER_FACTORY;

    public static final SingleTypeFactory STRING_FACTORY;

    public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;
    
    public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;
    
    public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;

    /**
     * Typed PrimitiveFactory but built over Calendar and GregorianCalendar, not over a primitive
     * and its wrapper.
     */
    public static final PrimitiveFactory CALENDAR_FACTORY;
    
    public static final SingleTypeFactory CLASS_FACTORY;
    
    public static final SingleTypeFactory CURRENCY_FACTORY;
    
    public static final SingleTypeFactory INET_ADDRESS_FACTORY;

    public static final SingleTypeFactory LOCALE_FACTORY;

    public static final SingleTypeFactory STRING_BUILDER_FACTORY;

    public static final SingleTypeFactory STRING_BUFFER_FACTORY;

    public static final SingleTypeFactory BITSET_FACTORY;

    public static final SingleTypeFactory URL_FACTORY;

    public static final SingleTypeFactory URI_FACTORY;

    public static final SingleTypeFactory UUID_FACTORY;

    static {
        // Each integer from 1 to 27 is given to exactly one selector in this block, and every
        // final field is assigned exactly once. Keep both properties when adding an entry.
        CLASS_FACTORY = newFactory(Class.class, new AdapterSelector(11).nullSafeAdapter());
        BITSET_FACTORY = newFactory(BitSet.class, new AdapterSelector(20).nullSafeAdapter());
        AdapterSelector booleanAdapter = new AdapterSelector(21);
        // Reads and writes booleans as strings, unlike booleanAdapter. The boolean factory uses
        // booleanAdapter, and only this one is exposed.
        BOOLEAN_AS_STRING_ADAPTER = new AdapterSelector(22);
        BOOLEAN_FACTORY = newPrimitiveFactory(boolean.class, Boolean.class, booleanAdapter);
        AdapterSelector byteAdapter = new AdapterSelector(23);
        BYTE_FACTORY = newPrimitiveFactory(byte.class, Byte.class, byteAdapter);
        AdapterSelector shortAdapter = new AdapterSelector(24);
        SHORT_FACTORY = newPrimitiveFactory(short.class, Short.class, shortAdapter);
        AdapterSelector integerAdapter = new AdapterSelector(25);
        // Integer.TYPE is int.class, so this has the same shape as the byte and short lines above
        // it.
        INTEGER_FACTORY = newPrimitiveFactory(Integer.TYPE, Integer.class, integerAdapter);
        ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, new AdapterSelector(26).nullSafeAdapter());
        ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, new AdapterSelector(27).nullSafeAdapter());
        int i = 6 << 1;
        ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, new AdapterSelector(1).nullSafeAdapter());
        LONG_ADAPTER = new AdapterSelector(2);
        new AdapterSelector(3);
        new AdapterSelector(4);
        AdapterSelector characterAdapter = new AdapterSelector(5);
        // Character.TYPE is char.class, so char and Character fields share characterAdapter.
        CHARACTER_FACTORY = newPrimitiveFactory(Character.TYPE, Character.class, characterAdapter);
        AdapterSelector stringAdapter = new AdapterSelector(6);
        FLOAT_ADAPTER = new AdapterSelector(7);
        DOUBLE_ADAPTER = new AdapterSelector(8);
        // stringAdapter is registered as it is, without nullSafeAdapter(), as are the
        // StringBuilder, StringBuffer, URL, URI, UUID and Locale selectors.
        STRING_FACTORY = newFactory(String.class, stringAdapter);
        STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, new AdapterSelector(9));
        STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, new AdapterSelector(10));
        URL_FACTORY = newFactory(URL.class, new AdapterSelector(12));
        URI_FACTORY = newFactory(URI.class, new AdapterSelector(13));
        // Uses the constructor directly to pass 1, where newFactory would pass 0.
        INET_ADDRESS_FACTORY = new SingleTypeFactory(InetAddress.class, new AdapterSelector(14), 1);
        UUID_FACTORY = newFactory(UUID.class, new AdapterSelector(15));
        CURRENCY_FACTORY = newFactory(Currency.class, new AdapterSelector(16).nullSafeAdapter());
        // The Calendar counterpart of newPrimitiveFactory, passing 1 instead of 0 as the last
        // argument.
        CALENDAR_FACTORY = new PrimitiveFactory(Calendar.class, GregorianCalendar.class, new AdapterSelector(17), 1);
        LOCALE_FACTORY = newFactory(Locale.class, new AdapterSelector(18));
        // Kept in a field so JSON_ELEMENT_FACTORY and outside callers share this one selector
        // instance.
        JSON_ELEMENT_ADAPTER = new AdapterSelector(19);
        JSON_ELEMENT_FACTORY = new SingleTypeFactory(com.google.gson.JsonElement.class, JSON_ELEMENT_ADAPTER, 1);
        // Enum types get a dedicated factory rather than a per-type selector.
        ENUM_FACTORY = new EnumAdapterFactory(2);
    }

    /**
     * Always passes 0 as the last argument. Both AdapterSelector and the result of
     * nullSafeAdapter() are accepted here as a ValueAdapter.
     */
    public static PrimitiveFactory newPrimitiveFactory(Class primitiveClass, Class wrapperClass, ValueAdapter typeAdapter) {
        return new PrimitiveFactory(primitiveClass, wrapperClass, typeAdapter, 0);
    }

    /**
     * Shorthand for a SingleTypeFactory with 0 as its last argument. Use the constructor directly
     * when another value is needed.
     */
    public static SingleTypeFactory newFactory(Class type, ValueAdapter adapterSelector) {
        return new SingleTypeFactory(type, adapterSelector, 0);
    }
}
