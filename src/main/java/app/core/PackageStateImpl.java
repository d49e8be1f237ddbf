package app.core;

import java.util.Collection;

/**
 * The current state of the launcher's items: all items, and the favourites, hidden
 * (blacklisted) items, suggestions, suggestion candidates and media apps among them.
 */
public final class PackageStateImpl implements PackageState, OptionDependencies {
    public final Collection items;
    public final Collection favorites;
    public final Collection blacklist;
    public final Collection suggestions;
    public final Collection suggestionCandidates;
    public final Collection mediaApps;

    public PackageStateImpl(Collection items, Collection favorites, Collection blacklist, Collection suggestions,
                            Collection suggestionCandidates, Collection mediaApps) {
        this.items = items;
        this.favorites = favorites;
        this.blacklist = blacklist;
        this.suggestions = suggestions;
        this.suggestionCandidates = suggestionCandidates;
        this.mediaApps = mediaApps;
    }

    @Override
    public Object resolve(ListItem item) {
        for (Object current : items) {
            if (current.equals(item)) {
                return current;
            }
        }
        return null;
    }
}
