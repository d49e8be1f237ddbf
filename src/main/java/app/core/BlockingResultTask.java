/*
 * Runs one of five configuration lookups chosen by taskId, each against the ConfigService held by
 * owner and keyed by the current identity's id. Every branch holds the result reference's monitor
 * while it sets the value, and calls notify in a finally block. A thread waiting on that monitor
 * is therefore woken even when the lookup throws, and in that case the reference keeps whatever it
 * held before. The wake-up takes effect only after this task releases the monitor.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

// Computes a value and stores it in the shared reference, then wakes any thread waiting on it.
public final class BlockingResultTask implements Runnable {
    public final int taskId;
    public final ServiceOwner owner;
    public final AtomicReference result;

    /**
     * Reached for any taskId other than 0 to 3, so unexpected ids still produce a double-flag
     * result rather than leaving a waiter blocked.
     */
    private final void queryFirst() {
        synchronized (result) {
            try {
                ConfigService service = (ConfigService) owner.service;
                result.set(service.config.getFirstValue(service.getIdentity().getId(), TestFlags.doubleFlag));
            } finally {
                // notify, not notifyAll, wakes at most one thread waiting on this reference.
                result.notify();
            }
        }
    }

    private final void querySecond() {
        synchronized (result) {
            try {
                ConfigService service = (ConfigService) owner.service;
                result.set(service.config.getSecondValue(service.getIdentity().getId(), TestFlags.intFlag));
            } finally {
                result.notify();
            }
        }
    }

    private final void queryThird() {
        synchronized (result) {
            try {
                ConfigService service = (ConfigService) owner.service;
                result.set(service.config.getThirdValue(service.getIdentity().getId(), TestFlags.longFlag));
            } finally {
                result.notify();
            }
        }
    }

    private final void queryLabel() {
        synchronized (result) {
            try {
                ConfigService service = (ConfigService) owner.service;
                ConfigStore config = service.config;
                String id = service.getIdentity().getId();
                FlagDefinition flag = TestFlags.stringFlag;
                String label;
                // A null id skips the source lookup entirely, and the flag resolves from null
                // instead of from a stored value.
                if (id == null) {
                    label = (String) flag.resolve(null);
                } else {
                    label = (String) flag.resolve(config.source.lookup(id, flag.key));
                }
                result.set(label);
            } finally {
                result.notify();
            }
        }
    }

    @Override
    public final void run() {
        // Dispatch: 0 boolean flag, 1 string label, 2 long flag, 3 int flag, any other value the
        // double flag.
        switch (taskId) {
            case 0: {
                synchronized (result) {
                    try {
                        ConfigService service = (ConfigService) owner.service;
                        result.set(service.config.getPrimaryValue(service.getIdentity().getId(), TestFlags.booleanFlag));
                    } finally {
                        result.notify();
                    }
                }
                return;
            }
            case 1:
                queryLabel();
                return;
            case 2:
                queryThird();
                return;
            case 3:
                querySecond();
                return;
            default:
                queryFirst();
        }
    }

    /**
     * Parameter order differs from field order, with taskId passed last.
     */
    public BlockingResultTask(ServiceOwner owner, AtomicReference result, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.result = result;
    }
}
