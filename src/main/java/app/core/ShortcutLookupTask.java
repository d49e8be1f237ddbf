/*
 * Coroutine body that searches Sesame for the lookup's query text and returns an item for the
 * first quick-search shortcut whose component matches the target's component. It returns null when
 * the provider is unavailable, when the search gives no results, or when no shortcut matches.
 */
package app.core;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

import kotlin.Unit;

public final class ShortcutLookupTask extends SuspendLambda implements BindingFunctionSpec {
    public final LookupState state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutLookupTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        LookupState lookupState = this.state;
        SearchSource provider = lookupState.provider;
        String query = lookupState.query.text;
        // The search runs only if the provider reports itself available; otherwise search stays
        // null and the task ends with null.
        SearchResults search = ((SesameSource) provider).isAvailable() ? SesameFrontend.search(query, 0, 0, true, null, 0) : null;
        if (search == null) {
            return null;
        }
        // Results are checked in order, so if two shortcuts share the target's component, the
        // first one wins.
        for (SesameShortcut sesameShortcut : search.quickSearchResults) {
            // Matching is by component name alone, so shortcuts with other fields that differ
            // still count as the same target.
            if (AppUtils.isSameComponent(this.state.target.info.componentName, sesameShortcut.componentName)) {
                return ((SesameSource) provider).toItem(sesameShortcut);
            }
        }
        return null;
    }

    public ShortcutLookupTask(LookupState lookupState, Continuation continuation) {
        super(2, continuation);
        this.state = lookupState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShortcutLookupTask(state, continuation);
    }
}
