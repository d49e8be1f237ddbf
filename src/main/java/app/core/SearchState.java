package app.core;

/**
 * The drawer's search query; prepare starts a new search with an empty query.
 */
public abstract class SearchState {
    public static String query = "";

    public static void prepare() {
        query = "";
    }
}
