package dralalio.launcher.shortcut;

/**
 * A shortcut operation through LauncherApps failed; op 1 is loading the icon.
 */
public final class NougatShortcutOpException extends RuntimeException {
    public final int op;

    public NougatShortcutOpException(int op, String message, Throwable cause) {
        super(message, cause);
        this.op = op;
    }
}
