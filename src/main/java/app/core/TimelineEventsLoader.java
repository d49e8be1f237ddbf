/*
 * Suspend lambda that loads the events between startTime and endTime from an EventDatabase and
 * returns them as a list. create copies the three fields into a new instance for each call.
 * invokeSuspend runs the query and lets an EventRowCallback fill the list.
 */
package app.core;

import java.util.ArrayList;
import java.util.TimeZone;

import kotlin.Unit;

public final class TimelineEventsLoader extends SuspendLambda implements BindingFunctionSpec {
    public final long startTime;
    public final long endTime;
    public final EventDatabase database;

    public TimelineEventsLoader(EventDatabase database, long startTime, long endTime, Continuation completion) {
        super(2, completion);
        this.database = database;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TimelineEventsLoader(database, startTime, endTime, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimelineEventsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        EventDatabase database = this.database;
        // Throws NullPointerException right away when database is null.
        database.getClass();
        final ArrayList events = new ArrayList<>();
        TimeZone timeZone = TimeZone.getDefault();
        // Rows are ordered by begin time, then by event id, so events with the same start keep a
        // fixed order. The callback gets the default time zone, read once before the query.
        database.queryEvents(startTime, endTime, EventDatabase.projection,
                "begin ASC, event_id ASC", new EventRowCallback(timeZone, events, database, 0));
        return events;
    }
}
