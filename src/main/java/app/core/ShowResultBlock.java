/*
 * Coroutine body that shows a finished game's message in a dialog with a single OK button on the
 * game context's activity. It keeps the new dialog in context.dialog. invoke makes a fresh copy
 * through create with the same captured values and runs it with Unit. invokeSuspend first rethrows
 * a failed resumption result, then builds and shows the dialog. newHighScore and score are carried
 * into each copy but are not read here.
 */
package app.core;

import android.app.AlertDialog;

import kotlin.Unit;

/**
 * Shows the result of a finished game in a dialog.
 */
public final class ShowResultBlock extends SuspendLambda implements BindingFunctionSpec {
    public final boolean newHighScore;
    public final ArcadeGameContext context;
    public final int score;
    public final String message;

    public ShowResultBlock(boolean newHighScore, ArcadeGameContext context, int score, String message, Continuation continuation) {
        super(2, continuation);
        this.newHighScore = newHighScore;
        this.context = context;
        this.score = score;
        this.message = message;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ShowResultBlock(newHighScore, context, score, message, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ShowResultBlock) create(scope, Continuation.of((kotlin.coroutines.Continuation) completion))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // The OK button has no listener, so it only dismisses the dialog; any dialog reference
        // context.dialog held before is overwritten.
        context.dialog = new AlertDialog.Builder(context.activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
        return Unit.INSTANCE;
    }
}
