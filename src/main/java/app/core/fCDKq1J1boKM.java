package app.core;

/**
 * Suspend-lambda base under its obfuscated name: pBJSbLlrmbyyqrfr3OZoiBXeIgV is create and
 * v4G6nmh8UyjF is invokeSuspend.
 */
public abstract class fCDKq1J1boKM extends SuspendLambda implements lPvflJ7MHAzn {

    public fCDKq1J1boKM(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public abstract lPvflJ7MHAzn pBJSbLlrmbyyqrfr3OZoiBXeIgV(Object value, lPvflJ7MHAzn completion);

    public abstract Object v4G6nmh8UyjF(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return pBJSbLlrmbyyqrfr3OZoiBXeIgV(value, Continuation.of(completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return v4G6nmh8UyjF(result);
    }
}
