/*
 * Registers a network callback by passing the manager and callback to LocaleListFactory.register.
 */
package app.core;

import android.net.ConnectivityManager;

public abstract class NetworkCallbacks {
    public static final void registerNetworkCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        LocaleListFactory.register(manager, callback);
    }
}
