package app.core;

/**
 * A purchase credential: its id and token.
 */
public final class Credentials {
    public final String id;
    public final String token;

    public Credentials(String id, String token) {
        this.id = id;
        this.token = token;
    }
}
