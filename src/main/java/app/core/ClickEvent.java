package app.core;

import android.view.View;

/**
 * A click on an option or setting: which kind, and the view clicked.
 */
public final class ClickEvent {
    public final int type;
    public final View view;

    public ClickEvent(int type, View view) {
        this.type = type;
        this.view = view;
    }
}
