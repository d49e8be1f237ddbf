/*
 * Returns a new, stably sorted list of the items and leaves the input as it was.
 */
package app.core;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListSorting {
    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
