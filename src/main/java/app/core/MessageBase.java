package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages: dynamicMethod(n) answers, by n, the initialized flag (1),
 * nothing (2), the raw message info (3), a new message (4), a new builder (5) or the default
 * instance (6). Each message class registers its default instance once.
 */
public abstract class MessageBase {
    public static final ConcurrentHashMap<Class<?>, MessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> type, MessageBase instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }
}
