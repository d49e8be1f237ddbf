package app.core;

/**
 * An entry that search matches against by its label.
 */
public class SearchItem {
    public final String label;

    public SearchItem(String label) {
        this.label = label;
    }
}
