/*
 * Holds the six services a blacklist check is built from, each stored unchanged in a final field.
 * BlacklistCheckerFactory resolves them by class key and passes them in constructor order.
 */
package app.core;

import android.content.Context;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class BlacklistChecker {
    public final ComponentA componentA;
    public final ShortcutComponentC shortcutComponentC;
    public final FeatureFlags featureFlags;
    public final ContextComponentB contextComponentB;
    public final ContextComponentC contextComponentC;
    public final Context context;

    /**
     * The arguments are stored without checks or calls.
     */
    public BlacklistChecker(ComponentA componentA, ShortcutComponentC shortcutComponentC, FeatureFlags featureFlags, ContextComponentB contextComponentB, ContextComponentC contextComponentC, Context context) {
        this.componentA = componentA;
        this.shortcutComponentC = shortcutComponentC;
        this.featureFlags = featureFlags;
        this.contextComponentB = contextComponentB;
        this.contextComponentC = contextComponentC;
        this.context = context;
    }
}
