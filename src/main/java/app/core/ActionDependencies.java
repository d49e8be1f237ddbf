/*
 * Groups the feature flags, environment and action labels that a posted click action needs, in
 * final fields set once by the caller.
 */
package app.core;

/**
 * What a posted click action needs to run.
 */
public final class ActionDependencies {
    public final FeatureFlags featureFlags;
    public final Environment environment;
    public final ActionContext resources;

    public ActionDependencies(FeatureFlags featureFlags, Environment environment, ActionContext resources) {
        this.featureFlags = featureFlags;
        this.environment = environment;
        this.resources = resources;
    }
}
