package app.core;

/**
 * One calendar event instance on the timeline, times in ms in the loader's time zone.
 */
public final class TimelineEvent {
    public final long eventId;
    public final long begin;
    public final long end;
    public final String title;
    public final boolean allDay;

    public TimelineEvent(long eventId, long begin, long end, String title, boolean allDay) {
        this.eventId = eventId;
        this.begin = begin;
        this.end = end;
        this.title = title;
        this.allDay = allDay;
    }
}
