package app.core;

/**
 * What a fading text view shows once it has faded out.
 */
public final class FadeCallback {
    public final CharSequence text;

    public FadeCallback(CharSequence text) {
        this.text = text;
    }
}
