package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function: a binding function (scope, request) or a suspend lambda (scope,
 * continuation), so either can be handed to the binding scope or to launch.
 */
public interface BindingFunctionSpec extends Function2<Object, Object, Object> {
}
