package app.core;

import androidx.core.graphics.drawable.IconCompat;

/**
 * A person in a conversation, kept apart from android.app.Person so it exists on every release.
 */
public final class PersonData {
    public final CharSequence name;
    public final IconCompat icon;
    public final String uri;
    public final String key;
    public final boolean isBot;
    public final boolean isImportant;

    public PersonData(PersonDataBuilder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.isBot = builder.isBot;
        this.isImportant = builder.isImportant;
    }
}
