package app.core;

import java.util.concurrent.CountDownLatch;

/** Opens its latch when the task it listens to completes. */
public final class AwaitListener implements Runnable {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void run() {
        latch.countDown();
    }
}
