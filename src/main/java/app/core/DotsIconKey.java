package app.core;

/**
 * The key of the dots icon; userProvider names the icon provider asked for it.
 */
public final class DotsIconKey extends IconKey {
    public final String userProvider;

    public DotsIconKey(String userProvider, String keyName, int resourceId) {
        super(keyName, userProvider, resourceId);
        this.userProvider = userProvider;
    }
}
