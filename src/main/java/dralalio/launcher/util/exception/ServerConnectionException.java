package dralalio.launcher.util.exception;

/**
 * The backend answered with a failure status.
 */
public class ServerConnectionException extends RuntimeException {
    public final int code;

    public ServerConnectionException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
