package app.core;

import dralalio.launcher.util.SwitchCaseException;

/**
 * Work posted to a view, by kind. 5: the cleanup of a moved item, which leaves the pending list
 * and is cleared by the host's callback.
 */
public final class ViewPostRunnable implements Runnable {
    public final Object owner;
    public final Object target;
    public final int value;
    public final int kind;
    public final int flags;

    public ViewPostRunnable(Object owner, Object target, int value, int kind, int flags) {
        this.owner = owner;
        this.target = target;
        this.value = value;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
                RecyclerHost host = (RecyclerHost) owner;
                ItemMoveAnimatorListener move = (ItemMoveAnimatorListener) target;
                host.pendingCleanup.remove(move.item.itemView);
                host.callback.clearView(move.item);
                return;
            default:
                throw new SwitchCaseException(kind);
        }
    }
}
