/*
 * Copies an array into a new, resizable ArrayList whose changes don't write through to the array;
 * a null array throws.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ArrayConversions {
    public static ArrayList toArrayList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }
}
