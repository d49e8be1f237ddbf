package app.core;

import android.database.SQLException;

import kotlin.Unit;

public final class EntryInsertContinuation extends SuspendLambda implements BindingFunctionSpec {
    public final InsertMode mode;
    public final boolean replace;
    public final boolean ignoreDuplicates;
    public final boolean force;
    public final int flags;
    public final ListItem item;
    public final SessionRef session;
    public final long timestamp;

    public EntryInsertContinuation(InsertMode mode, boolean replace, boolean ignoreDuplicates, boolean force, int flags, ListItem item, SessionRef session, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.mode = mode;
        this.replace = replace;
        this.ignoreDuplicates = ignoreDuplicates;
        this.force = force;
        this.flags = flags;
        this.item = item;
        this.session = session;
        this.timestamp = timestamp;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EntryInsertContinuation(this.mode, this.replace, this.ignoreDuplicates, this.force, this.flags, this.item, this.session, this.timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped, and Unit is always returned.
        EntryInsertContinuation entryInsertContinuation = (EntryInsertContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        entryInsertContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        // The mode maps to a single bit; the options and extra flags are or-ed on top.
        int value = 0;
        // TAP sets bit 1, SEARCH sets 2 and SHORTCUT sets 4; every other mode, including UNKNOWN
        // and OTHER, falls through to 8. A null mode throws NullPointerException.
        switch (this.mode) {
            case TAP:
                value |= 1;
                break;
            case SEARCH:
                value |= 2;
                break;
            case SHORTCUT:
                value |= 4;
                break;
            default:
                value |= 8;
                break;
        }
        if (this.replace) {
            value |= 16;
        }
        if (this.ignoreDuplicates) {
            value |= 32;
        }
        if (this.force) {
            value |= 64;
        }
        // Extra flags are or-ed in without masking, so they can overlap the mode and option bits.
        // For example, mode SEARCH with replace gives 2 | 16 = 18.
        value |= this.flags;
        SessionRef ref = this.session;
        NeighborEvent event = new NeighborEvent(this.timestamp, ((SessionImpl) ref.impl).timeZoneOffset, 0, this.item.info, value);
        try {
            EntryDao dao = ref.dao;
            DatabaseHandle db = dao.database;
            // endTransaction in the finally block rolls the insert back unless
            // setTransactionSuccessful was reached.
            db.assertNotSuspendingTransaction();
            db.beginTransaction();
            try {
                dao.insertAdapter.insert(event);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            ErrorLogger.log(e);
        }
        return Unit.INSTANCE;
    }
}
