/*
 * Checks that `MessagingCompat.fromBundles` turns an array of parcelables into messaging events.
 * It keeps only bundles with text and a time, carrying over a sender when one is present and
 * valid, and skips everything else.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Person;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MessagingCompatTest {
    /**
     * Time and sender are optional, so leaving them null builds the malformed bundles the test
     * needs.
     */
    private static Bundle message(String text, Long time, String senderKey, Parcelable sender) {
        Bundle b = new Bundle();
        b.putCharSequence("text", text);
        if (time != null) b.putLong("time", time);
        if (sender != null) b.putParcelable(senderKey, sender);
        return b;
    }

    @Test
    public void bundlesBecomeEventsAndBadOnesAreSkipped() {
        Person ann = new Person.Builder().setName("Ann").setKey("k1").build();
        // Five inputs, two kept: no time, not a bundle, and a sender that isn't a `Person` are
        // each skipped.
        ArrayList events = MessagingCompat.fromBundles(new Parcelable[] {
                message("hi", 5L, "sender_person", ann),
                message("no time", null, null, null),
                new Intent("not a bundle"),
                message("broken", 6L, "sender_person", new Intent("not a person")),
                message("anonymous", 7L, null, null),
        });
        assertEquals(2, events.size());
        MessagingEvent first = (MessagingEvent) events.get(0);
        assertEquals("hi", first.text.toString());
        assertEquals(5L, first.time);
        // The sender's name and key are copied from the `Person`.
        assertEquals("Ann", first.sender.name.toString());
        assertEquals("k1", first.sender.key);
        MessagingEvent second = (MessagingEvent) events.get(1);
        assertEquals("anonymous", second.text.toString());
        // A bundle with no sender still becomes an event, with a null sender.
        assertNull(second.sender);
    }
}
