/*
 * Checks that records built by one factory all hold the same dependency instances the factory was
 * given, while the id and URL given to each create call stay per record.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;

import org.junit.Test;

public class EntryFactoryTest {
    @Test
    public void entriesShareTheFactoryDependencies() {
        EntryFactory factory = new EntryFactory(new ApiClient() {}, new CacheStore2() {}, new IconSource() {},
                new LogWriter("test"), new ConfigReader() {}, null);
        EntryRecord a = factory.create(1, "https://a", 60, "A", new ComponentName("p", "c"), null);
        EntryRecord b = factory.create(2, "https://b", 30, "B", null, null);
        assertSame(a.api, b.api);
        assertSame(a.cache, b.cache);
        assertSame(a.listener, b.listener);
        assertSame(a.manager, b.manager);
        assertSame(a.config, b.config);
        // The shared API object is the factory's own instance, not a copy made per record.
        assertSame(factory.api, a.api);
        assertEquals(2, b.appWidgetId);
        assertEquals("https://b", b.apiUrl);
    }
}
