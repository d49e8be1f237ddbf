package app.core;

/**
 * The key of the dots icon; providerName names the icon provider asked for it.
 */
public final class DotsIconKey extends IconKey {
    public final String providerName;

    public DotsIconKey(String providerName, String keyName, int resourceId) {
        super(keyName, providerName, resourceId);
        this.providerName = providerName;
    }
}
