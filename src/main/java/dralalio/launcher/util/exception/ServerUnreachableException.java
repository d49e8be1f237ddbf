package dralalio.launcher.util.exception;

/**
 * The backend could not be reached at all.
 */
public final class ServerUnreachableException extends ServerConnectionException {
    public ServerUnreachableException(Throwable cause) {
        super(0, "Server unreachable", cause);
    }
}
