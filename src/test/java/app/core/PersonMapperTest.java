/*
 * Checks under Robolectric that PersonMapper carries a platform Person into PersonData and back
 * without losing any field, that an absent icon stays null in both directions, and that the
 * PersonBridge static wrappers build a Person through the platform builder and read it back
 * through its getters.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Person;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonMapperTest {
    @Test
    public void roundTripKeepsAllSixFields() {
        // A 2x2 bitmap is the smallest real payload that yields an icon of bitmap type, and the
        // icon type check below depends on it.
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        Person person = new Person.Builder().setName("Bob").setIcon(icon).setUri("tel:1").setKey("b")
                .setBot(true).setImportant(true).build();
        // Composing fromPerson with toPerson tests both directions at once, so a field dropped by
        // either side fails one of the six assertions.
        Person back = PersonMapper.toPerson(PersonMapper.fromPerson(person));
        // getName returns a CharSequence, so it is turned into a String before comparing.
        assertEquals("Bob", back.getName().toString());
        assertEquals(Icon.TYPE_BITMAP, back.getIcon().getType());
        assertEquals("tel:1", back.getUri());
        assertEquals("b", back.getKey());
        assertTrue(back.isBot());
        assertTrue(back.isImportant());
    }

    @Test
    public void missingIconStaysNull() {
        // Only the name is set, so the data's icon must come out null, not a placeholder, and must
        // stay null when mapped back.
        PersonData data = PersonMapper.fromPerson(new Person.Builder().setName("Cy").build());
        assertNull(data.icon);
        assertNull(PersonMapper.toPerson(data).getIcon());
    }

    @Test
    public void bridgeReachesThePlatformPerson() {
        // Each bridge setter mutates the builder in place, and the getters read what buildPerson
        // produced; important is set false so a default true would fail.
        Person.Builder builder = PersonBridge.newPersonBuilder();
        PersonBridge.setBuilderName(builder, "Di");
        PersonBridge.setBuilderKey(builder, "d");
        PersonBridge.setBuilderUri(builder, "mailto:d@x");
        PersonBridge.setBuilderBot(builder, true);
        PersonBridge.setBuilderImportant(builder, false);
        Person person = PersonBridge.buildPerson(builder);
        assertEquals("Di", PersonBridge.getPersonName(person).toString());
        assertEquals("d", PersonBridge.getPersonKey(person));
        assertEquals("mailto:d@x", PersonBridge.getPersonUri(person));
        assertTrue(PersonBridge.isPersonBot(person));
        assertEquals(false, PersonBridge.isPersonImportant(person));
    }
}
