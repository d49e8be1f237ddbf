package app.core;

/**
 * One message of a messaging-style notification; sender is null when the bundle names none.
 */
public final class MessagingEvent {
    public final CharSequence text;
    public final long time;
    public final PersonData sender;

    public MessagingEvent(CharSequence text, long time, PersonData sender) {
        this.text = text;
        this.time = time;
        this.sender = sender;
    }
}
