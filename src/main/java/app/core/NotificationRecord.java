/*
 * Holds one saved notification's fields and turns them into a ContentValues row whose snake_case
 * column names are fixed in toValues. All fields are final, so a changed notification needs a new
 * record.
 */
package app.core;

import android.content.ContentValues;

/**
 * A saved notification: one row of table NotificationRecord.
 */
public final class NotificationRecord {
    public final String key;
    public final String packageName;
    public final long userSerial;
    public final long postTime;
    /**
     * Stored under the column when_time, since a bare when would collide with the SQL keyword
     * WHEN.
     */
    public final long when;
    public final String sortKey;
    public final int importance;
    public final String channelId;
    public final String tag;
    public final String label;
    public final int priority;
    public final boolean dismissible;
    public final int userId;
    public final String category;
    public final String shortcutId;
    public final int flags;

    public NotificationRecord(String key, String packageName, long userSerial, long postTime, long when,
            String sortKey, int importance, String channelId, String tag, String label, int priority,
            boolean dismissible, int userId, String category, String shortcutId, int flags) {
        this.key = key;
        this.packageName = packageName;
        this.userSerial = userSerial;
        this.postTime = postTime;
        this.when = when;
        this.sortKey = sortKey;
        this.importance = importance;
        this.channelId = channelId;
        this.tag = tag;
        this.label = label;
        this.priority = priority;
        this.dismissible = dismissible;
        this.userId = userId;
        this.category = category;
        this.shortcutId = shortcutId;
        this.flags = flags;
    }

    /**
     * Builds a new ContentValues on each call and puts all sixteen columns, even null ones, so a
     * null string field becomes an explicit NULL in the row and does not fall back to a column
     * default.
     */
    public ContentValues toValues() {
        final ContentValues values = new ContentValues();
        values.put("key", key);
        // These column names must match the table's; renaming one here alone makes inserts and
        // updates fail or fill the wrong column.
        values.put("package_name", packageName);
        values.put("user_serial", userSerial);
        values.put("post_time", postTime);
        values.put("when_time", when);
        values.put("sort_key", sortKey);
        values.put("importance", importance);
        values.put("channel_id", channelId);
        values.put("tag", tag);
        values.put("label", label);
        values.put("priority", priority);
        // Stored as a Boolean, which SQLite keeps as 1 for true and 0 for false.
        values.put("dismissible", dismissible);
        values.put("user_id", userId);
        values.put("category", category);
        values.put("shortcut_id", shortcutId);
        values.put("flags", flags);
        return values;
    }
}
