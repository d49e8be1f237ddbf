/*
 * A throwable that carries an integer kind. Its fillInStackTrace runs one of two empty
 * synchronized methods, picked by that kind, and returns itself.
 */
package app.core;

public final class FutureFailureException extends Throwable {
    public final int kind;

    public FutureFailureException(int kind) {
        super("Failure occurred while trying to finish a future.");
        this.kind = kind;
    }

    // No stack trace is recorded for this throwable.
    @Override
    public final Throwable fillInStackTrace() {
        synchronized (this) {
            // The Throwable constructor calls this before kind is assigned, so that first call
            // always sees 0 and takes the awaitCompletion branch.
            switch (this.kind) {
                case 0:
                    this.awaitCompletion();
                    break;
                default:
                    this.awaitCancellation();
            }

            return this;
        }
    }

    private synchronized void awaitCompletion() {
    }

    private synchronized void awaitCancellation() {
    }
}
