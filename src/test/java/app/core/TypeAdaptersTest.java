/*
 * Checks the Gson type adapter factories in CommonTypeAdapters: each converts its own type to and
 * from JSON and returns null for a type it does not serve. adapter() asks a factory directly with
 * a plain Gson instance, so no other registered factory can answer in its place.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TypeAdaptersTest {
    private final Gson gson = new Gson();

    private <T> TypeAdapter<T> adapter(com.google.gson.TypeAdapterFactory factory, Class<T> type) {
        // A null result means the factory declines the type, which lets Gson try its next factory.
        return factory.create(gson, TypeToken.get(type));
    }

    @Test
    public void factoriesReadAndWriteTheirTypes() throws Exception {
        UUID id = UUID.fromString("123e4567-e89b-12d3-a456-426614174000");
        TypeAdapter<UUID> uuids = adapter(CommonTypeAdapters.UUID_FACTORY, UUID.class);
        assertEquals("\"" + id + "\"", uuids.toJson(id));
        assertEquals(id, uuids.fromJson("\"" + id + "\""));
        // The integer factory must also serve the primitive int type.
        assertEquals(Integer.valueOf(42), adapter(CommonTypeAdapters.INTEGER_FACTORY, int.class).fromJson("42"));
        assertEquals("\"SECONDS\"", adapter(CommonTypeAdapters.ENUM_FACTORY, TimeUnit.class).toJson(TimeUnit.SECONDS));
        // The array is a list of per-index flags, so [1,0,1] sets bits 0 and 2.
        BitSet bits = adapter(CommonTypeAdapters.BITSET_FACTORY, BitSet.class).fromJson("[1,0,1]");
        assertEquals("{0, 2}", bits.toString());
        // A null BitSet is written as the JSON literal null.
        assertEquals("null", adapter(CommonTypeAdapters.BITSET_FACTORY, BitSet.class).toJson(null));
        assertEquals("{\"a\":[1]}", adapter(CommonTypeAdapters.JSON_ELEMENT_FACTORY, JsonObject.class).fromJson("{\"a\":[1]}").toString());
    }

    @Test
    public void factoriesServeOnlyTheirTypes() {
        assertNull(adapter(CommonTypeAdapters.UUID_FACTORY, String.class));
        assertNotNull(adapter(CommonTypeAdapters.INTEGER_FACTORY, Integer.class));
        // The integer factory serves Integer but not Long.
        assertNull(adapter(CommonTypeAdapters.INTEGER_FACTORY, Long.class));
        assertNotNull(adapter(CommonTypeAdapters.CALENDAR_FACTORY, GregorianCalendar.class));
        // The calendar factory must serve both the abstract Calendar and its GregorianCalendar
        // subclass.
        assertNotNull(adapter(CommonTypeAdapters.CALENDAR_FACTORY, Calendar.class));
        // INET_ADDRESS_FACTORY serves the whole hierarchy, the UUID factory only its own class.
        assertNotNull(adapter(CommonTypeAdapters.INET_ADDRESS_FACTORY, Inet4Address.class));
        assertNotNull(adapter(CommonTypeAdapters.INET_ADDRESS_FACTORY, InetAddress.class));
        // The enum factory declines a type that is not an enum.
        assertNull(adapter(CommonTypeAdapters.ENUM_FACTORY, String.class));
    }
}
