/*
 * Checks that TimelineEventsLoader queries the calendar provider's instances for a begin/end
 * range, sorted by begin and then by event id, and turns the rows into TimelineEvent objects.
 * All-day instances have their begin shifted by the default time zone's offset. The nested
 * provider records the URI and sort order of the last query and returns the same two rows for any
 * query.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class TimelineEventsLoaderTest {
    /** The platform's calendar provider as the test plays it: two instances, whatever is asked. */
    public static final class Calendar extends ContentProvider {
        /**
         * Static so the test can read what the provider was asked after the loader has run; each
         * query overwrites both fields.
         */
        static Uri uri;
        static String sort;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri u, String[] projection, String selection, String[] args, String sortOrder) {
            uri = u;
            sort = sortOrder;
            // Values are positional: as the assertions require, the loader must read the first,
            // second, fourth and fifth columns as event id, begin, title and all-day flag.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {7L, 1_000L, 2_000L, "Standup", 0});
            c.addRow(new Object[] {8L, 86_400_000L, 172_800_000L, "Holiday", 1});
            return c;
        }

        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Captured at construction and restored after each test, because the test changes the JVM-wide
     * default time zone.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void loadsInstancesInRangeInOrderWithAllDayInDefaultZone() throws Exception {
        // Registering this provider under the calendar authority sends the loader's queries here.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // GMT+02:00 is 7,200,000 ms ahead of UTC, which produces the shift expected for the
        // all-day row.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        EventDatabase database = (EventDatabase) AppBindings.get(((dralalio.launcher.LauncherApplication) RuntimeEnvironment.getApplication()).container, EventDatabase.class);

        // runBlocking drives the suspending loader to completion on this thread; 100 and
        // 200,000,000 are the range begin and end.
        List events = (List) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new TimelineEventsLoader(database, 100L, 200_000_000L, null));

        // An Instances URI has the form instances/when/begin/end, so path segments 2 and 3 must
        // carry the range.
        assertEquals(List.of("100", "200000000"), Calendar.uri.getPathSegments().subList(2, 4));
        assertEquals("begin ASC, event_id ASC", Calendar.sort);
        TimelineEvent timed = (TimelineEvent) events.get(0);
        assertEquals(7L, timed.eventId);
        assertEquals(1_000L, timed.begin);
        assertFalse(timed.allDay);
        TimelineEvent allDay = (TimelineEvent) events.get(1);
        assertEquals("Holiday", allDay.title);
        assertTrue(allDay.allDay);
        // The all-day row begins at 86,400,000 ms, midnight UTC on day one. Read as local midnight
        // in GMT+2, that becomes 86,400,000 − 7,200,000 = 79,200,000.
        assertEquals(86_400_000L - 7_200_000L, allDay.begin);
    }
}
