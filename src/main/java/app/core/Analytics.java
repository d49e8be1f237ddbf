/*
 * An interface with no methods; AppBindings binds its single event logger under this type.
 */
package app.core;

public interface Analytics {
}
