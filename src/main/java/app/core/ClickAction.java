package app.core;

/**
 * A click on an option entry, posted to the event queue with what its handling needs.
 */
public final class ClickAction {
    public final ClickEvent event;
    public final FeatureFlags featureFlags;
    public final Environment environment;
    public final ActionContext resources;

    public ClickAction(ClickEvent event, FeatureFlags featureFlags, Environment environment, ActionContext resources) {
        this.event = event;
        this.featureFlags = featureFlags;
        this.environment = environment;
        this.resources = resources;
    }
}
