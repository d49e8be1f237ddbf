/*
 * Holds one shared instance and has no state.
 */
package app.core;

public final class ResourceLoader {
    public static final ResourceLoader INSTANCE = new ResourceLoader();
}
