package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of an arcade game: its score and who follows its events.
 */
public final class ArcadeGame {
    public final Events events = new Events();
    public int score;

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
