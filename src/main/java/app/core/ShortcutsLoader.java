/*
 * Suspend lambda of two arguments that resolves the controller's widget-source item through its
 * package state and returns the result.
 */
package app.core;

import kotlin.Unit;

public final class ShortcutsLoader extends SuspendLambda implements BindingFunctionSpec {
    public final AppOptionsProvider controller;

    public ShortcutsLoader(AppOptionsProvider controller, Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so the shared controller is the only
        // state carried over.
        return ((ShortcutsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value is a failure, it is rethrown before any work is done.
        ResultChecker.throwOnFailure(obj);
        return ((OptionDependencies) controller.packageState).resolve(((PluginWidgetSource) controller.widgetSource).item);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShortcutsLoader(controller, completion);
    }
}
