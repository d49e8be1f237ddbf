package app.core;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public abstract class CursorColumns {
    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
