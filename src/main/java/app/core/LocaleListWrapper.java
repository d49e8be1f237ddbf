/*
 * Wraps an Android LocaleList behind LocaleListInterface. The constructor converts the given
 * object through LocaleListFactory. Every query, equality check and hash then passes the wrapped
 * list to a static helper in LocaleListFactory or LocaleHelper. getWrapped exposes the same list,
 * and equals uses it to compare against any other implementation.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {

    public final LocaleList localeList;

    public LocaleListWrapper(Object list) {
        // The argument is typed Object and converted once here; the result is the only state and
        // is never reassigned.
        this.localeList = LocaleListFactory.asLocaleList(list);
    }

    @Override
    public final Object getWrapped() {
        return localeList;
    }

    @Override
    public final Locale get(int index) {
        return LocaleListFactory.getLocale(localeList, index);
    }

    @Override
    public final boolean isEmpty() {
        return LocaleListFactory.isEmpty(localeList);
    }

    @Override
    public final int size() {
        return LocaleHelper.size(localeList);
    }

    @Override
    public final String toLanguageTags() {
        return LocaleHelper.toLanguageTags(localeList);
    }

    @Override
    public final String toString() {
        return LocaleListFactory.listToString(localeList);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both follow the wrapped list, so two wrappers of equal lists are
        // equal; anything that is not a LocaleListInterface is not equal.
        return other instanceof LocaleListInterface && LocaleHelper.equalsLocaleList(
                ((LocaleListInterface) other).getWrapped(), localeList);
    }

    @Override
    public final int hashCode() {
        return LocaleListFactory.hashOf(localeList);
    }
}
