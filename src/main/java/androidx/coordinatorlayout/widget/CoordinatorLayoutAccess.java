/*
 * Re-exports three package-private CoordinatorLayout values as public static fields. Code outside
 * this package can then reach the behaviour-inflation package name, the per-thread constructor
 * cache and the constructor signature.
 */
package androidx.coordinatorlayout.widget;

import java.util.Map;

/** Exposes CoordinatorLayout's package-private behaviour-inflation values to the app's layout params. */
public final class CoordinatorLayoutAccess {
    public static final String WIDGET_PACKAGE_NAME = CoordinatorLayout.WIDGET_PACKAGE_NAME;
    public static final ThreadLocal<Map<String, java.lang.reflect.Constructor<CoordinatorLayout.Behavior>>> sConstructors = CoordinatorLayout.sConstructors;
    public static final Class<?>[] CONSTRUCTOR_PARAMS = CoordinatorLayout.CONSTRUCTOR_PARAMS;
}
