/*
 * Exercises two low-level stream pieces with plain JUnit. ChunkedSink frames writes in HTTP
 * chunked encoding over a SinkHolder. ReferenceCountedSegment uses its pointer count and
 * cleaned-slot count to decide when a segment counts as removed and drops out of its linked list.
 * Both tests drive the objects through a fixed order of calls and check the state after each step.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ByteStreamsTest {
    @Test
    public void chunkedSinkFramesEachWriteAndClosesOnce() {
        okio.Buffer out = new okio.Buffer();
        okio.Timeout original = out.timeout();
        // A timeout set on the underlying buffer, so the test can see it cleared to 0 once the
        // chunked body is closed.
        original.timeout(5, TimeUnit.SECONDS);
        SinkHolder holder = new SinkHolder(new BufferedSinkWrapper(okio.Okio.buffer((okio.Sink) out)));
        ChunkedSink chunked = new ChunkedSink(holder);
        okio.Buffer data = new okio.Buffer();
        data.writeUtf8("hello, chunked world");
        chunked.write(data, 20);
        // A zero-byte write emits no frame; only the 20-byte write appears, its size written as
        // hex 14.
        chunked.write(data, 0);
        chunked.flush();
        assertEquals("14\r\nhello, chunked world\r\n", out.readUtf8());

        chunked.close();
        // The second close adds no second terminator, as the next read shows only one.
        chunked.close();
        // The terminator stays in the exchange's buffered sink until that is flushed.
        holder.sink.flush();
        assertEquals("0\r\n\r\n", out.readUtf8());
        assertEquals(3, holder.state);
        assertSame(okio.Timeout.NONE, ((okio.ForwardingTimeout) chunked.timeout()).delegate());
        assertEquals(0, original.timeoutNanos());
        chunked.flush();
        // Writing after close throws, while the flush after close passes quietly.
        assertThrows(IllegalStateException.class, () -> chunked.write(data, 1));
    }

    /**
     * With a segment size of 2, two incrementPointers calls bring a segment to the state the
     * test's comments call every slot cleaned; cleanSlot does nothing here.
     */
    static final class TestSegment extends ReferenceCountedSegment {
        TestSegment(long id, TestSegment prev, int pointers) {
            super(id, prev, pointers);
        }

        @Override
        public int getSegmentSize() {
            return 2;
        }

        @Override
        public void cleanSlot(int index, Slot data) {
        }
    }

    @Test
    public void segmentsCountPointersAndCleanedSlots() {
        TestSegment first = new TestSegment(0, null, 1);
        assertTrue(first.tryAddPointer());
        // Built with one pointer plus the one just added, the segment keeps a pointer after this
        // removal, so the call returns false.
        assertFalse(first.tryRemovePointer());
        first.incrementPointers();
        first.incrementPointers();
        // Every slot cleaned, but one pointer left: still in the list.
        assertFalse(first.isRemoved());
        // The last pointer goes while no next segment exists: not removed yet.
        assertFalse(first.tryRemovePointer());
        assertTrue(first.tryAddPointer());

        TestSegment head = new TestSegment(0, null, 0);
        TestSegment middle = new TestSegment(1, head, 1);
        TestSegment tail = new TestSegment(2, middle, 0);
        middle.incrementPointers();
        middle.incrementPointers();
        // Middle lies between head and tail, so with its slots cleaned, losing its only pointer
        // removes it, after which tryAddPointer fails.
        assertTrue(middle.tryRemovePointer());
        assertTrue(middle.isRemoved());
        assertFalse(middle.tryAddPointer());

        TestSegment single = new TestSegment(3, tail, 0);
        TestSegment last = new TestSegment(4, single, 0);
        single.incrementPointers();
        single.incrementPointers();
        // Cleaning the last slot with no pointers unlinks the segment from its neighbours.
        assertSame(single.next, tail.getNext());
        // The tail stays linked until a next segment follows it.
        last.incrementPointers();
        last.incrementPointers();
        assertSame(last, tail.getNext());
    }
}
