package app.core;

/**
 * Work that must finish before a dialog is shown.
 */
public final class DialogPreparer {
    public final Runnable work;

    public DialogPreparer(Runnable work) {
        this.work = work;
    }

    public void prepare() {
        work.run();
    }
}
