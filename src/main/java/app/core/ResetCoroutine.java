/*
 * A coroutine body created with arity two. When resumed without failure, it runs the reset flow
 * once, on the thread that resumes it, and then completes with Unit.
 */
package app.core;

import kotlin.Unit;

/**
 * Runs the launcher reset flow in the reset host's scope.
 */
public final class ResetCoroutine extends SuspendLambda implements BindingFunctionSpec {
    public final ResetHost host;
    public final ResetFlow flow;

    public ResetCoroutine(ResetHost host, ResetFlow flow, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a fresh copy bound to the given continuation and starts it with Unit; the scope
        // argument is not kept.
        return ((ResetCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetCoroutine(host, flow, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume result before any reset step runs, so the preferences are not
        // cleared in that case.
        ResultChecker.throwOnFailure(result);
        flow.run();
        return Unit.INSTANCE;
    }
}
