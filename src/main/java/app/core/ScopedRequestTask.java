/*
 * Coroutine body that, once started in a scope, collects the store's flow for its single request,
 * handing a RequestFunction built from 1 and the same store to the collector.
 */
package app.core;

import kotlin.Unit;

public final class ScopedRequestTask extends SuspendLambda implements BindingFunctionSpec {
    public final Store store;
    public final Request request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create with the given continuation and runs it at once,
        // resuming with Unit.
        return ((ScopedRequestTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        return FlowUtils.collect(this.store.flow, this.request, new RequestFunction(1, this.store));
    }

    public ScopedRequestTask(Store store, Request request, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.store = store;
        this.request = request;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScopedRequestTask(store, request, continuation);
    }
}
