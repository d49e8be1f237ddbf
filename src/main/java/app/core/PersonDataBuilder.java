package app.core;

import androidx.core.graphics.drawable.IconCompat;

/**
 * The mutable fields a PersonData is built from.
 */
public final class PersonDataBuilder {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;
}
