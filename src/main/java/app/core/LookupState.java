package app.core;

/**
 * A quick-search lookup: where to search, the query text, and the app whose result is wanted.
 */
public final class LookupState {
    public final SearchSource provider;
    public final Query query;
    public final Target target;

    public LookupState(SearchSource provider, Query query, Target target) {
        this.provider = provider;
        this.query = query;
        this.target = target;
    }

    public static final class Query {
        public final String text;

        public Query(String text) {
            this.text = text;
        }
    }

    public static final class Target {
        public final AppItem info;

        public Target(AppItem info) {
            this.info = info;
        }
    }
}
