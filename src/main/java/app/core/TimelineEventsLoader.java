package app.core;

import java.util.ArrayList;
import java.util.TimeZone;

import app.core.fCDKq1J1boKM;
import app.core.lPvflJ7MHAzn;
import app.core.puJ8OAB9LH80oegPPH5qaBWLXMa;
import app.core.wc4MzrN9SwLme7S;

public final class TimelineEventsLoader extends fCDKq1J1boKM implements BindingFunctionSpec {
    public final long startTime;
    public final long endTime;
    public final EventDatabase database;

    public TimelineEventsLoader(EventDatabase database, long startTime, long endTime, lPvflJ7MHAzn completion) {
        super(2, completion);
        this.database = database;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object obj, lPvflJ7MHAzn completion) {
        TimelineEventsLoader loader;
        loader = new TimelineEventsLoader(database, startTime, endTime, completion);
        return loader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimelineEventsLoader) pBJSbLlrmbyyqrfr3OZoiBXeIgV((wc4MzrN9SwLme7S) obj, (lPvflJ7MHAzn) obj2)).v4G6nmh8UyjF(puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx);
    }

    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        // Runs first so a failed result is rethrown before any query is made.
        ResultChecker.throwOnFailure(obj);
        long startTime = this.startTime;
        long endTime = this.endTime;
        EventDatabase database = this.database;
        // Throws NullPointerException here if no database was supplied, before the list is
        // created.
        database.getClass();
        final ArrayList events = new ArrayList<>();
        // Read once per load, so every row in this result uses the same zone even if the default
        // changes during the query.
        TimeZone timeZone = TimeZone.getDefault();
        // Rows come back ordered by start time, with event_id breaking ties so events that start
        // together keep a stable order.
        database.queryEvents(startTime, endTime, EventDatabase.projection,
                "begin ASC, event_id ASC", new EventRowCallback(timeZone, events, database, 0));
        return events;
    }
}
