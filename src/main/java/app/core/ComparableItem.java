package app.core;

/**
 * An item of a sorted list, ordered by its label and known by its id.
 */
public final class ComparableItem implements Comparable<ComparableItem> {
    public final long id;
    public final String label;

    public ComparableItem(long id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public int compareTo(ComparableItem other) {
        return label.compareTo(other.label);
    }

    public boolean isSameItem(ComparableItem other) {
        return id == other.id;
    }

    public boolean hasSameContents(ComparableItem other) {
        return label.equals(other.label);
    }
}
