// Stand-in for the quick-search bridge library (not served): the shortcuts a search found.
package ninja.sesame.lib.bridge.v1;

import java.util.List;

public final class SearchResults {
    public final List<SesameShortcut> quickSearchResults;

    public SearchResults(List<SesameShortcut> quickSearchResults) {
        this.quickSearchResults = quickSearchResults;
    }
}
