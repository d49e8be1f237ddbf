/*
 * Ends an arcade game session by starting the score and dismiss coroutines and detaching the game
 * view, event subscription and input handler. It then compares the final score with the stored
 * high score. It logs the score, saves a new record, builds the result text and launches the block
 * that shows it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import kotlin.Unit;

public final class GameOverAction extends BindingFunction implements Callback {
    public static final GameOverAction INSTANCE = new GameOverAction();

    public GameOverAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object outerScope) {
        ArcadeGameContext context = (ArcadeGameContext) outerScope;
        Utils.launch(context.scope, AppDispatchers.DEFAULT, new ScoreAnimation(context, 5, 0.5F, 1.0F, null), 2);
        Utils.launch(context.scope, null, new DismissBlock(context, null), 3);
        HomeActivity activity = context.activity;
        activity.getContentLayout().removeView(context.gameView);
        ArcadeGame game = context.game;
        game.events.unsubscribe(context);
        activity.getInputDispatcher().handlers.remove(context);
        SharedPreferences preferences = context.preferences;
        // A missing key reads as 0, so on the first play any score above 0 counts as a new high
        // score.
        int highScore = preferences.getInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", 0);
        int score = game.score;
        boolean isNewHighScore;
        // The comparison is strict, so a score equal to the stored record is not a new high score.
        if (score > highScore) {
            isNewHighScore = true;
        } else {
            isNewHighScore = false;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("score", score);
        context.analytics.logEvent(bundle, "arcade_game_played");
        if (isNewHighScore) {
            preferences.edit().putInt("dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE", score).apply();
        }
        Context appContext = context.appContext;
        // Scores below 10 leave the widget stack locked.
        String lockedHint;
        if (score <= 9) {
            lockedHint = appContext.getString(R.string.arcade_game_dialog_widget_stack_not_unlocked_text);
        } else {
            lockedHint = null;
        }
        // With no new record, the score label and the old-record text are joined by the space
        // string. For example, score 12 against record 20 gives the label followed by the
        // record-20 text.
        String summary = isNewHighScore
                ? appContext.getString(R.string.arcade_game_dialog_new_high_score_text,
                Integer.valueOf(score))
                : TextJoiner.join(context.appContext,
                R.string.concatenation_space, 0, 0, ArcadeGameContext.scoreLabel(score),
                appContext.getString(R.string.arcade_game_dialog_no_new_high_score_text,
                Integer.valueOf(highScore)), 6);
        // A locked hint is appended after a double newline, so a score of 7 gives the summary, a
        // blank line, then the hint.
        String message = lockedHint != null
                ? TextJoiner.join(context.appContext,
                R.string.concatenation_double_newline, 0, 0, summary, lockedHint, 6) : summary;
        Utils.launch(context.scope, null, new ShowResultBlock(isNewHighScore, context, score, message, null), 3);
        return Unit.INSTANCE;
    }
}
