package dralalio.launcher.util.exception;

/**
 * An activity could not be started: none handles the intent, or starting it was refused.
 */
public final class ActivityLaunchFailedException extends Exception {
    public ActivityLaunchFailedException(Throwable cause) {
        super(cause);
    }
}
