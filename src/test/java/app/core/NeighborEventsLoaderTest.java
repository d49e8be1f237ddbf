/*
 * Tests a loader coroutine that finds the earliest and latest neighbour events whose date lies in
 * a given range. It returns them as the `code` and `pricing` fields of one pair. Setup inserts
 * five events with dates 30, 5, 20, 10 and 25, out of order, each with an item id equal to its
 * date, so results show a real lookup by date rather than insertion order.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class NeighborEventsLoaderTest {
    private AppDatabase database;

    @Before
    public void setUp() {
        database = (AppDatabase) AppBindings.get(((dralalio.launcher.LauncherApplication) RuntimeEnvironment.getApplication()).container, AppDatabase.class);
        for (long date : new long[] {30, 5, 20, 10, 25}) {
            database.session.dao.insertAdapter.insert(new NeighborEvent(date, 60, 3, new ItemRef((int) date, 1), 4));
        }
    }

    private CurrencyEntry load(long start, long end) throws InterruptedException {
        // The loader object itself is the block run by `runBlocking`, and the result is cast to
        // the pair type.
        return (CurrencyEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new NeighborEventsLoader(database, start, end, null));
    }

    @Test
    public void earliestAndLatestRowInRangeBothEndsInclusive() throws Exception {
        // Both ends are inclusive: from 10 to 25 the earliest is 10 and the latest 25, with 20 in
        // between ignored.
        CurrencyEntry pair = load(10, 25);
        NeighborEvent earlier = (NeighborEvent) pair.code;
        NeighborEvent later = (NeighborEvent) pair.pricing;
        assertEquals(10, earlier.date);
        assertEquals(10, earlier.item.itemId);
        assertEquals(1, earlier.item.itemType);
        // All other stored fields come back as inserted: offset 60, duration 3, flags 4, item type
        // 1.
        assertEquals(60, earlier.timeZoneOffset);
        assertEquals(3, earlier.duration);
        assertEquals(4, earlier.flags);
        assertEquals(25, later.date);
    }

    @Test
    public void oneMatchGivesThatRowTwiceAndNoneGivesNulls() throws Exception {
        // From 26 to 40 only date 30 matches, so it fills both ends.
        CurrencyEntry one = load(26, 40);
        assertEquals(30, ((NeighborEvent) one.code).date);
        assertEquals(30, ((NeighborEvent) one.pricing).date);
        // From 31 to 40 nothing matches, and both ends are null rather than an error.
        CurrencyEntry none = load(31, 40);
        assertNull(none.code);
        assertNull(none.pricing);
    }
}
