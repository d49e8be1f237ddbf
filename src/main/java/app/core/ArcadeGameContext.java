/*
 * Sets up and holds one running arcade game on the home activity. start creates the game and a
 * plain View, routes taps on that view to the game, adds the view to the activity's content
 * layout, subscribes this context to the game's events and registers it with the activity's input
 * dispatcher. finish hands the context to GameOverAction. The activity's scope, preferences and
 * analytics are read once, at construction.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import java.text.NumberFormat;

import kotlinx.coroutines.CoroutineScope;

/**
 * An arcade game running on the home screen: its view in the content layout, following the
 * game's events and the activity's input until GameOverAction ends it.
 */
public final class ArcadeGameContext {
    public final HomeActivity activity;
    public final Context appContext;
    public final CoroutineScope scope;
    public final ArcadeGame game;
    public final View gameView;
    public final SharedPreferences preferences;
    public final ArcadeAnalytics analytics;
    public Dialog dialog;

    public ArcadeGameContext(HomeActivity activity, ArcadeGame game, View gameView) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.scope = activity.scope;
        this.game = game;
        this.gameView = gameView;
        this.preferences = activity.preferences;
        this.analytics = activity.analytics;
    }

    public static ArcadeGameContext start(HomeActivity activity) {
        ArcadeGameContext context = new ArcadeGameContext(activity, new ArcadeGame(), new View(activity));
        // Each tap on the view raises game.score by one.
        context.gameView.setOnClickListener(context.game);
        activity.getContentLayout().addView(context.gameView);
        context.game.events.subscribe(context);
        activity.getInputDispatcher().handlers.add(context);
        return context;
    }

    public Object finish() {
        // Returns whatever GameOverAction produces, unchanged.
        return GameOverAction.INSTANCE.invoke(this);
    }

    public static String scoreLabel(int score) {
        // Uses the default locale's grouping; for example, 12345 formats as 12,345 in an English
        // locale.
        return NumberFormat.getIntegerInstance().format(score);
    }
}
