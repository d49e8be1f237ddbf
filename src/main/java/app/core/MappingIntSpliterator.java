/*
 * Presents an int spliterator as an object Spliterator by passing splitting, sizing and traversal
 * to LocaleHelper over the wrapped OfInt. On each traversal call the caller's consumer is wrapped
 * in an IndexedConsumer that also holds the IntFunction. Every split half keeps the same function,
 * flags and comparator.
 */
package app.core;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

public final class MappingIntSpliterator implements Spliterator {

    public final OfInt source;
    public final IntFunction generator;
    public final int flags;
    public final Comparator comparator;

    public MappingIntSpliterator(OfInt ofInt, IntFunction intFunction, int characteristics, Comparator comparator) {
        this.generator = intFunction;
        this.flags = characteristics;
        this.comparator = comparator;
        this.source = ofInt;
    }

    @Override
    public final Comparator getComparator() {
        // SORTED can only come from the flags passed in. Without it, the Spliterator contract
        // requires this exception.
        if (hasCharacteristics(Spliterator.SORTED)) {
            return this.comparator;
        }
        throw new IllegalStateException();
    }

    @Override
    public final Spliterator trySplit() {
        // A null from the source means it cannot split further, and that is passed on as this
        // spliterator's own null.
        OfInt ofInt = LocaleHelper.trySplit(this.source);
        if (ofInt == null) {
            return null;
        }
        return new MappingIntSpliterator(ofInt, this.generator, this.flags, this.comparator);
    }

    @Override
    public final int characteristics() {
        // ORDERED, SIZED and SUBSIZED are always added, whatever the given flags, so the sizes are
        // reported as exact.
        return this.flags | Spliterator.ORDERED | Spliterator.SIZED | Spliterator.SUBSIZED;
    }

    @Override
    public final long estimateSize() {
        return LocaleHelper.estimateSize(this.source);
    }

    @Override
    public final void forEachRemaining(Consumer consumer) {
        LocaleHelper.forEachRemaining(this.source, new IndexedConsumer(consumer, this.generator, 0));
    }

    @Override
    public final boolean tryAdvance(Consumer consumer) {
        // A fresh IndexedConsumer is made on each call, around whichever consumer the caller
        // passes.
        return LocaleHelper.tryAdvance(this.source, new IndexedConsumer(consumer, this.generator, 1));
    }
}
