/*
 * An empty interface; AppBindings binds an anonymous implementation of it.
 */
package app.core;

public interface ApiClient {
}
