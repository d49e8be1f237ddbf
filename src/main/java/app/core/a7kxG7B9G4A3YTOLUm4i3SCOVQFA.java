package app.core;

import android.database.Cursor;

/**
 * CursorColumns under its obfuscated name: PiwGYGPKK09H17 is getColumnIndex.
 */
public abstract class a7kxG7B9G4A3YTOLUm4i3SCOVQFA {
    public static int PiwGYGPKK09H17(Cursor cursor, String name) {
        return CursorColumns.getColumnIndex(cursor, name);
    }
}
