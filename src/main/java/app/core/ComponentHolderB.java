/*
 * Holds five injected dependencies, set once at construction: the project's coroutine scope, a
 * config reader, package state, a context component and the user profile.
 */
package app.core;

/**
 * Built by its binding function from the app container; holds what it is given.
 */
public final class ComponentHolderB {
    public final CoroutineScope coroutineScope;
    public final ConfigReader configReader;
    public final PackageState packageState;
    public final ContextComponentB contextComponentB;
    public final UserProfile userProfile;

    /**
     * Nothing is checked or copied, so a null passed in stays null.
     */
    public ComponentHolderB(CoroutineScope coroutineScope, ConfigReader configReader, PackageState packageState, ContextComponentB contextComponentB, UserProfile userProfile) {
        this.coroutineScope = coroutineScope;
        this.configReader = configReader;
        this.packageState = packageState;
        this.contextComponentB = contextComponentB;
        this.userProfile = userProfile;
    }
}
