package app.core;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's column lookup under its obfuscated name: the index of a named column, or an error naming
 * it when the cursor has none.
 */
public abstract class a7kxG7B9G4A3YTOLUm4i3SCOVQFA {
    public static int PiwGYGPKK09H17(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
