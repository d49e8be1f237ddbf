/*
 * Adapts a Consumer to an int callback: each int is mapped through the IntFunction, and the result
 * is passed on to the Consumer, both steps going through LocaleHelper.
 */
package app.core;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class IndexedConsumer implements IntConsumer {
    public final int kind;
    public final Consumer consumer;
    public final IntFunction mapper;

    @Override
    public final void accept(int value) {
        // Both branches run the same call, so kind does not change the outcome.
        switch (kind) {
            case 0:
                LocaleHelper.accept(consumer, LocaleHelper.applyInt(mapper, value));
                return;
            default:
                LocaleHelper.accept(consumer, LocaleHelper.applyInt(mapper, value));
        }
    }

    public IndexedConsumer(Consumer consumer, IntFunction mapper, int kind) {
        this.kind = kind;
        this.consumer = consumer;
        this.mapper = mapper;
    }
}
