/*
 * Three priority levels that PriorityConfig's map of scheduling entries is keyed by, as its doc
 * comment describes.
 */
package app.core;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
