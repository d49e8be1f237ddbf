package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of an arcade game: its score and who follows its events. A stand-in game: each tap
 * on the game view scores one.
 */
public final class ArcadeGame implements View.OnClickListener {
    public final Events events = new Events();
    public int score;

    @Override
    public void onClick(View view) {
        score++;
    }

    public static final class Events {
        public final List<Object> subscribers = new ArrayList<>();

        public void subscribe(Object subscriber) {
            subscribers.add(subscriber);
        }

        public void unsubscribe(Object subscriber) {
            subscribers.remove(subscriber);
        }
    }
}
