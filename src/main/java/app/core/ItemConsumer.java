package app.core;

import java.util.function.Consumer;

/** An action run for each item of a list. */
public interface ItemConsumer extends Consumer {
}
