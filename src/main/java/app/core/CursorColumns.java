package app.core;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's column lookup: the index of a named column, or an error naming it when the cursor has
 * none.
 */
public abstract class CursorColumns {
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
