package app.core;

/**
 * An icon that gets a drop shadow when it is drawn into a bitmap.
 */
public interface ShadowDrawable {
}
