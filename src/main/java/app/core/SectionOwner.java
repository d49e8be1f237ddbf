package app.core;

import java.util.List;

/**
 * Owns a drawer section: the items the section shows.
 */
public final class SectionOwner {
    public final List items;

    public SectionOwner(List items) {
        this.items = items;
    }
}
