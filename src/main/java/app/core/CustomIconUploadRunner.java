/*
 * Coroutine body that uploads custom icon selections to the server and then deletes the uploaded
 * rows from the local database. It first checks three gates: the icon assistant is enabled,
 * analytics is available, and the session flag "allow_custom_icon_upload" is true. It then reads
 * CustomIcon rows whose timestamp falls between the assistant's enable date and six hours ago. It
 * maps those rows through the config reader to CustomIconInfo and POSTs them as one JSON list.
 * Only after the request succeeds does it delete every row it read, each row in its own
 * transaction.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import dralalio.launcher.backend.model.common.CustomIconInfo;
import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import java.util.ArrayList;

import kotlin.Unit;
import kotlinx.serialization.KSerializer;

public final class CustomIconUploadRunner extends SuspendLambda implements BindingFunctionSpec {
    public final CustomIconUploadWorker worker;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh runner bound to the given continuation and starts it with Unit
        // as the resume value.
        return ((CustomIconUploadRunner) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        final CustomIconUploadWorker worker = this.worker;
        // && short-circuits, so analytics and the session are read only when the earlier checks
        // pass. If any check fails, the run ends as an error before the database is touched.
        final boolean canUpload = ((IconPrefs) worker.iconPrefs.getValue()).isAssistantEnabled
                && ((AnalyticsTracker) worker.analytics.getValue()).isAvailable()
                && Utils.equal(((UserSession) worker.userSession.getValue()).get("allow_custom_icon_upload"), Boolean.TRUE);
        if (!canUpload) {
            return new ErrorResult();
        }
        final IconDao iconDao = ((Database) worker.database.getValue()).dao();
        final long now = System.currentTimeMillis();
        // A missing key gives Long.MAX_VALUE, so windowEnd can never exceed it and nothing is
        // uploaded until an enable date is stored.
        final long enabledSince = ((IconPrefs) worker.iconPrefs.getValue()).preferences
                .getLong("dralalio.launcher.key.ICON_ASSISTANT_ENABLED_DATE", Long.MAX_VALUE);
        // only selections made at least six hours ago are uploaded
        final long windowEnd = now - 21600000L;
        // For example, with enabledSince 1,000,000,000 and now 1,030,000,000, windowEnd is
        // 1,008,400,000, which is later, so the run goes on. Within six hours of enabling, it
        // stops here. This also keeps the BETWEEN bounds in order.
        if (windowEnd <= enabledSince) {
            return EmptyResult.get();
        }
        String cid = ((IppnProvider) worker.ippn.getValue()).currentIppn();
        // A null id is turned into an empty string so bindString gets a value. Only rows stored
        // with an empty launcher_ippn then match.
        if (cid == null) {
            cid = "";
        }
        // BETWEEN includes both ends. In SQLite, & binds tighter than ==, so rows that have the
        // bit with value 2 set in flags are left out.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM CustomIcon\n        WHERE item_type = 0\n            AND flags & 2 == 0\n            AND timestamp BETWEEN (?) AND (?)\n            AND launcher_ippn == (?)\n        ", 3);
        // Binding indexes start at 1 and follow the order of the ? placeholders.
        query.bindLong(1, enabledSince);
        query.bindLong(2, windowEnd);
        query.bindString(3, cid);
        final DatabaseHandle appDb = iconDao.db;
        appDb.assertNotSuspendingTransaction();
        final Cursor cursor = appDb.query(query, null);
        final ArrayList<IconRow> iconRows;
        // The finally block closes the cursor and returns the query to Room's pool even if a
        // column lookup or a read throws.
        try {
            // Each lookup throws if the table lacks the column, so a schema mismatch fails here
            // before any row is read.
            final int idIndex = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            final int resourceNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "icon_resource_name");
            final int packageNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "icon_package_name");
            final int classNameIndex = CursorColumns.getColumnIndexOrThrow(cursor, "icon_class_name");
            final int sourceIppnIndex = CursorColumns.getColumnIndexOrThrow(cursor, "source_ippn");
            final int launcherIppnIndex = CursorColumns.getColumnIndexOrThrow(cursor, "launcher_ippn");
            final int flagsIndex = CursorColumns.getColumnIndexOrThrow(cursor, "flags");
            final int timestampIndex = CursorColumns.getColumnIndexOrThrow(cursor, "timestamp");
            final int itemIdIndex = CursorColumns.getColumnIndexOrThrow(cursor, "item_id");
            final int itemTypeIndex = CursorColumns.getColumnIndexOrThrow(cursor, "item_type");
            iconRows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long id = cursor.getLong(idIndex);
                // Text columns can be null and are checked first; the numeric columns are read
                // directly.
                final String resourceName = cursor.isNull(resourceNameIndex) ? null : cursor.getString(resourceNameIndex);
                final String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                final String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
                final String sourceIppn = cursor.isNull(sourceIppnIndex) ? null : cursor.getString(sourceIppnIndex);
                final String launcherIppn = cursor.isNull(launcherIppnIndex) ? null : cursor.getString(launcherIppnIndex);
                final int flags = cursor.getInt(flagsIndex);
                final long timestamp = cursor.getLong(timestampIndex);
                final int itemId = cursor.getInt(itemIdIndex);
                final int itemType = cursor.getInt(itemTypeIndex);
                final ItemKey key = new ItemKey(itemId, itemType);
                final IconRow iconRow = new IconRow(id, key, resourceName, packageName, className, sourceIppn,
                        launcherIppn, flags, timestamp);
                iconRows.add(iconRow);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // With no matching rows, no request is sent.
        if (iconRows.isEmpty()) {
            return EmptyResult.get();
        }
        final ConfigReader configReader = (ConfigReader) worker.configReader.getValue();
        final ArrayList<CustomIconInfo> payload = new ArrayList<>();
        for (IconRow iconRow : iconRows) {
            final int appItemId = iconRow.key.itemId;
            // Rows whose item is not found are left out of the payload. They are still deleted
            // after a successful upload, because deletion walks iconRows, not payload.
            final AppItem appItem = ((ConfigReaderImpl) configReader).findItem(appItemId, false);
            CustomIconInfo info;
            if (appItem == null) {
                info = null;
            } else {
                info = new CustomIconInfo(appItem.packageKey.packageName, appItem.componentName.getClassName(),
                        iconRow.resourceName, iconRow.packageName, iconRow.launcherIppn, iconRow.className,
                        iconRow.flags);
            }
            if (info != null) {
                payload.add(info);
            }
        }
        final JsonCodec json = (JsonCodec) worker.json.getValue();
        final KSerializer serializer = CustomIconInfo.Companion.serializer();
        // The payload may be empty if no item was found; the POST is still sent.
        final ApiRequestBody requestBody = RequestBodyFactory.create(
                json.encodeToString(new ListSerializer(serializer), payload), JsonMediaType.INSTANCE);
        final RequestBuilder requestBuilder = new RequestBuilder();
        final UrlBuilder urlBuilder = new UrlBuilder();
        UrlPaths.appendPath(urlBuilder, false);
        urlBuilder.addPath("custom-icon-selections");
        requestBuilder.url = urlBuilder.build();
        requestBuilder.method("POST", requestBody);
        final ApiRequest request = requestBuilder.build();
        // Failures keep the rows for a later run. An unreachable server gives UnreachableResult, a
        // connection error gives ErrorResult, and any other exception propagates.
        try {
            HttpCalls.execute((ApiHttpClient) worker.httpClient.getValue(), request,
                    ResponseHandler.INSTANCE);
        } catch (ServerUnreachableException e) {
            return new UnreachableResult();
        } catch (ServerConnectionException e) {
            return new ErrorResult();
        }
        // Deletion starts only after the server call returns, so rows are never lost on a failed
        // upload.
        for (IconRow iconRow : iconRows) {
            final long rowId = iconRow.id;
            appDb.assertNotSuspendingTransaction();
            final SqlStatement statement = iconDao.deleteStatement;
            final BoundStatement boundStatement = statement.acquire();
            boundStatement.bindLong(1, rowId);
            appDb.beginTransaction();
            try {
                boundStatement.executeUpdateDelete();
                appDb.setTransactionSuccessful();
            } finally {
                appDb.endTransaction();
                // The bound statement goes back to the shared delete statement whether or not the
                // delete succeeded.
                statement.release(boundStatement);
            }
        }
        // The success path and the "nothing to do" paths return the same result.
        return EmptyResult.get();
    }

    public CustomIconUploadRunner(final CustomIconUploadWorker customIconUploadWorker, final Continuation continuation) {
        super(2, continuation);
        this.worker = customIconUploadWorker;
    }

    @Override
    public final Continuation create(final Object object, final Continuation continuation) {
        return new CustomIconUploadRunner(this.worker, continuation);
    }
}
