/*
 * Copies an array into a new HashSet, so duplicate elements collapse into one and element order is
 * not kept.
 */
package app.core;

import java.util.Collection;
import java.util.HashSet;

import kotlin.collections.ArraysKt;

public abstract class CollectionBuilders {
    public static Collection collectionOf(Object[] elements) {
        return ArraysKt.toCollection(elements, new HashSet());
    }
}
