package app.core;

/**
 * A fresh object made by ObjectFactory on each call.
 */
public final class ObjectHolder {
}
