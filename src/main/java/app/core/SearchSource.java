package app.core;

/**
 * A source of quick-search results for the lookup.
 */
public interface SearchSource {
}
