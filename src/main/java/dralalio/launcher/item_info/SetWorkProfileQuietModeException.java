package dralalio.launcher.item_info;

/**
 * Quiet mode could not be set on the work profile; reason 2 is "no work profile".
 */
public final class SetWorkProfileQuietModeException extends RuntimeException {
    public final int reason;

    public SetWorkProfileQuietModeException(int reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }
}
