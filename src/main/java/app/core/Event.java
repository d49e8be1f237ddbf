package app.core;

/** One logged event: its name, when it happened and its text content. */
public final class Event {
    public final String name;
    public final long timestamp;
    public final String content;

    public Event(String name, long timestamp, String content) {
        this.name = name;
        this.timestamp = timestamp;
        this.content = content;
    }
}
