package app.core;

public abstract class BuildInfo {
    /** Which build this is; this project builds one flavour, the full one. */
    public static final boolean FREE_BUILD = false;

    public static boolean isFreeBuild() {
        return FREE_BUILD;
    }
}
