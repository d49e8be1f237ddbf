package app.core;

/**
 * The background a legacy icon is placed on: kind 0 is a filled circle of the color.
 */
public final class ShadowStyle {
    public final int kind;
    public final int color;

    public ShadowStyle(int kind, int color) {
        this.kind = kind;
        this.color = color;
    }
}
