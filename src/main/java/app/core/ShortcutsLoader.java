package app.core;

import app.core.fCDKq1J1boKM;
import app.core.lPvflJ7MHAzn;
import app.core.puJ8OAB9LH80oegPPH5qaBWLXMa;
import app.core.wc4MzrN9SwLme7S;

public final class ShortcutsLoader extends fCDKq1J1boKM implements BindingFunctionSpec {
    public final AppOptionsProvider controller;

    public ShortcutsLoader(AppOptionsProvider controller, lPvflJ7MHAzn completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutsLoader) pBJSbLlrmbyyqrfr3OZoiBXeIgV((wc4MzrN9SwLme7S) obj, (lPvflJ7MHAzn) obj2)).v4G6nmh8UyjF(puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx);
    }

    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        // Runs first so a failed result is rethrown before resolving anything.
        ResultChecker.throwOnFailure(obj);
        // Resolves against the widget source's current item each time the loader runs.
        return ((OptionDependencies) controller.packageState).resolve(((PluginWidgetSource) controller.widgetSource).item);
    }

    @Override
    public final lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object obj, lPvflJ7MHAzn completion) {
        return new ShortcutsLoader(controller, completion);
    }
}
