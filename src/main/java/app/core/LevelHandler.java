/*
 * Contract for a receiver of level changes that can also flush pending work.
 */
package app.core;

public interface LevelHandler {
    void flushPending();

    void setLevel(int level);
}
