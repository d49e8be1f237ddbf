/*
 * Wraps the task and its handler in a HandledTask and submits that wrapper to the holder's
 * executor. The mode field selects the code handed to HandledTask. The fields are copied into
 * locals before the switch.
 */
package app.core;

public final class ExecutorDispatchTask implements Runnable {
    public final int mode;
    public final ExecutorHolder executorHolder;
    public final Runnable task;
    public final TaskHandler handler;

    @Override
    public final void run() {
        int mode = this.mode;
        TaskHandler handler = this.handler;
        Runnable task = this.task;
        ExecutorHolder executorHolder = this.executorHolder;
        // Modes and wrapper codes are not equal: mode 0 gives code 0, mode 1 gives 2, and any
        // other mode, including negatives, gives 1.
        switch (mode) {
            case 0: {
                HandledTask wrapped = new HandledTask(task, handler, 0);
                executorHolder.executor.execute(wrapped);
                return;
            }
            case 1: {
                HandledTask wrapped = new HandledTask(task, handler, 2);
                executorHolder.executor.execute(wrapped);
                return;
            }
            default: {
                HandledTask wrapped = new HandledTask(task, handler, 1);
                executorHolder.executor.execute(wrapped);
            }
        }
    }

    public ExecutorDispatchTask(ExecutorHolder executorHolder, Runnable task, TaskHandler handler, int mode) {
        this.mode = mode;
        this.executorHolder = executorHolder;
        this.task = task;
        this.handler = handler;
    }
}
