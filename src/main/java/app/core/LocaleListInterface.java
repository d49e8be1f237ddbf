/*
 * Contract for a locale list wrapper that also exposes the object it wraps.
 */
package app.core;

import java.util.Locale;

public interface LocaleListInterface {
    Object getWrapped();

    Locale get(int index);

    boolean isEmpty();

    int size();

    String toLanguageTags();
}
