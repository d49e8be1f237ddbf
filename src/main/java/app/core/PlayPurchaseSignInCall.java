/*
 * Coroutine body that signs in with purchase credentials. It builds a PlayPurchaseSignInRequest
 * from the credentials' id and token, then hands it to NetworkCalls.execute together with the
 * request and AuthenticationResponse serializers. create copies the captured values onto a new
 * instance, and invoke runs that copy at once, so each launch starts from fresh state.
 */
package app.core;

import dralalio.launcher.backend.model.common.account.AuthenticationResponse;
import dralalio.launcher.backend.model.common.account.PlayPurchaseSignInRequest;

import kotlin.Unit;

public final class PlayPurchaseSignInCall extends SuspendLambda implements BindingFunctionSpec {
    public final ApiService api;
    public final PurchaseRequest client;
    public final Credentials credentials;
    public final String accountType;
    public final String authToken;

    public PlayPurchaseSignInCall(ApiService api, PurchaseRequest purchaseRequest, Credentials credentials, String accountType, String authToken, Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.client = purchaseRequest;
        this.credentials = credentials;
        this.accountType = accountType;
        this.authToken = authToken;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayPurchaseSignInCall(this.api, this.client, this.credentials, this.accountType, this.authToken, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayPurchaseSignInCall) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any request is built.
        ResultChecker.throwOnFailure(obj);
        // The result of execute is returned unchanged, and accountType and authToken are forwarded
        // as they are.
        return NetworkCalls.execute(this.api.endpoint, this.client, new PlayPurchaseSignInRequest(this.credentials.id, this.credentials.token, ApiService.STANDARD), PlayPurchaseSignInRequest.Companion.serializer(), AuthenticationResponse.Companion.serializer(), this.accountType, this.authToken);
    }
}
