package app.core;

import java.io.File;
import java.util.Comparator;

/**
 * Comparators, one per kind: 9 orders files oldest first and 10 newest first (by time of last
 * change, then name); 2 orders items by their text, ignoring case.
 */
public final class SortHelper implements Comparator<Object> {
    public final int kind;

    public SortHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 9:
            case 10: {
                File first = (File) a;
                File second = (File) b;
                int order = Long.compare(first.lastModified(), second.lastModified());
                if (order == 0) {
                    order = first.getName().compareTo(second.getName());
                }
                return kind == 9 ? order : -order;
            }
            default:
                return String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
        }
    }
}
