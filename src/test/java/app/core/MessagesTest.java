/*
 * Tests a generated message type and a keyed validation node. The message checks cover the builder
 * type, default-instance registration, creating a mutable instance through `dynamicMethod`, and
 * setters that store values and mark presence bits, read back by reflection. The node checks show
 * that a passing predicate returns the node itself and a failing one wraps its data with the given
 * message.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

public class MessagesTest {
    /**
     * Reads a private declared field of the object's own class by reflection; inherited fields are
     * not found this way.
     */
    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void placeMessageSettersMarkPresence() throws Exception {
        assertTrue(PlaceMessage.newBuilder() instanceof Builder);
        assertSame(PlaceMessage.getDefaultInstance(), MessageBase.DEFAULT_INSTANCES.get(PlaceMessage.class));
        assertSame(PlaceMessage.getDefaultInstance(), ((RawMessageInfo) PlaceMessage.getDefaultInstance().dynamicMethod(3)).defaultInstance);
        // `dynamicMethod(4)` gives a fresh message the static setters can change, while argument 3
        // gives the info object holding the default instance.
        PlaceMessage message = (PlaceMessage) PlaceMessage.getDefaultInstance().dynamicMethod(4);
        PlaceMessage.setNumber(message, 7);
        PlaceMessage.setLabel(message, "home");
        PlaceMessage.setKind(message, 3);
        assertEquals(7, field(message, "number"));
        assertEquals("home", field(message, "label"));
        assertEquals(2, field(message, "kind"));
        // Three setters each set one presence bit, 1|2|4, giving 7.
        assertEquals(7, field(message, "presenceBits"));
    }

    @Test
    public void keyedNodeKeepsPassingValuesAndCarriesFailures() {
        KeyedValueNode node = new KeyedValueNode("value", 4, null);
        // A true predicate returns the same node, and its message argument is not kept.
        assertSame(node, node.resolve("unused", value -> Boolean.TRUE));
        // A false predicate gives a new `KeyedNode` holding the message and the original key,
        // value and index 4.
        KeyedNode failed = (KeyedNode) node.resolve("too short", value -> Boolean.FALSE);
        assertEquals("too short", failed.message);
        assertEquals(node.key, failed.key);
        assertEquals("value", failed.getValue());
        assertEquals(4, failed.index);
    }
}
