/*
 * An event handler delegate that also reports an identity hash.
 */
package app.core;

public interface EventHandlerInterface extends EventHandlerDelegate {
    int identityHash();
}
