/*
 * Static pass-throughs to LocaleList methods and to default-network callback registration; each
 * makes one platform call and adds no checks of its own.
 */
package app.core;

import android.net.ConnectivityManager;
import android.os.LocaleList;

import java.util.Locale;

/** LocaleList calls (API 24) and the default network callback registration. */
public abstract class LocaleListFactory {
    public static LocaleList asLocaleList(Object list) {
        // Throws ClassCastException when the object is not a LocaleList.
        return (LocaleList) list;
    }

    public static Locale getLocale(LocaleList list, int index) {
        return list.get(index);
    }

    public static boolean isEmpty(LocaleList list) {
        return list.isEmpty();
    }

    public static String listToString(LocaleList list) {
        return list.toString();
    }

    public static int hashOf(LocaleList list) {
        return list.hashCode();
    }

    public static void register(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
        // Needs the ACCESS_NETWORK_STATE permission; the callback stays registered until it is
        // unregistered on the same manager.
        manager.registerDefaultNetworkCallback(callback);
    }
}
