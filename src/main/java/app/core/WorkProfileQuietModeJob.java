/*
 * Coroutine body that sets quiet mode for every non-excluded user of a UserContext, after checking
 * that a work profile exists. invoke builds a fresh copy through create and runs it with Unit,
 * returning Unit rather than the body's result.
 */
package app.core;

import android.os.UserHandle;

import dralalio.launcher.item_info.SetWorkProfileQuietModeException;

import kotlin.Unit;

public final class WorkProfileQuietModeJob extends SuspendLambda implements BindingFunctionSpec {
    public final UserContext controller;
    public final Boolean quietModeEnabled;

    public WorkProfileQuietModeJob(UserContext userContext, Boolean quietMode, Continuation continuation) {
        super(2, continuation);
        this.controller = userContext;
        this.quietModeEnabled = quietMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WorkProfileQuietModeJob(this.controller, this.quietModeEnabled, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((WorkProfileQuietModeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in by the continuation before any work is done.
        ResultChecker.throwOnFailure(result);
        UserContext controller = this.controller;
        boolean hasWorkProfile;
        controller.readProfiles();
        synchronized (controller) {
            // A work profile exists only when more than one profile is known
            hasWorkProfile = controller.profiles.size() > 1;
        }
        if (!hasWorkProfile) {
            // Fails with code 2 before any user is touched when only one profile is known.
            throw new SetWorkProfileQuietModeException(2, "No work profile found", null);
        }
        for (UserHandle user : this.controller.getUsers()) {
            if (!Helpers.isExcludedUser(user, this.controller.excludedUsers)) {
                Boolean quietModeEnabled = this.quietModeEnabled;
                // An explicit value is applied as given; null toggles the current state when the
                // quiet check flag is on, and otherwise enables quiet mode. Example: null, flag
                // on, user currently quiet gives false.
                boolean enabled = quietModeEnabled != null ? quietModeEnabled.booleanValue() : FeatureFlags.quietCheckEnabled ? true ^ PlatformCompat.isQuietModeEnabled(this.controller.userManager, user) : true;
                AndroidApiHelper.setQuietModeEnabled(this.controller.userManager, enabled, user);
            }
        }
        return Unit.INSTANCE;
    }
}
