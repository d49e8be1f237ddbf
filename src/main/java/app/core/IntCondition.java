/*
 * A test on an int value that answers true or false.
 */
package app.core;

public interface IntCondition {
    boolean test(int value);
}
