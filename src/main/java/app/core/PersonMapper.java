/*
 * Converts between the platform Person and PersonData in both directions. Name, icon, URI, key and
 * the bot and important flags are copied; a null icon stays null either way, and other icons go
 * through IconCompat.
 */
package app.core;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

public abstract class PersonMapper {
    public static Person toPerson(PersonData person) {
        Person.Builder builder = new Person.Builder();
        builder.setName(person.name);
        final IconCompat icon = person.icon;
        // toIcon is called with a null Context.
        builder.setIcon(icon != null ? icon.toIcon(null) : null);
        builder.setUri(person.uri);
        builder.setKey(person.key);
        builder.setBot(person.isBot);
        builder.setImportant(person.isImportant);
        return builder.build();
    }

    public static PersonData fromPerson(Person person) {
        final var data = new PersonDataBuilder();
        data.name = person.getName();
        data.icon = (person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null);
        data.uri = person.getUri();
        data.key = person.getKey();
        data.isBot = person.isBot();
        data.isImportant = person.isImportant();
        return new PersonData(data);
    }
}
