/*
 * Supplies an object on demand through its single get method.
 */
package app.core;

public interface InstanceProvider {
    Object get();
}
