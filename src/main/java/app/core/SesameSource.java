package app.core;

import android.content.ComponentName;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * Quick-search results from the Sesame bridge, available while the bridge is connected.
 */
public final class SesameSource implements SearchSource {

    public final boolean isAvailable() {
        return SesameFrontend.isConnected();
    }

    public final Item toItem(SesameShortcut shortcut) {
        return new Item(shortcut.id, shortcut.label, shortcut.componentName);
    }

    /**
     * A found Sesame shortcut as a list item.
     */
    public static final class Item extends ListItem {
        public final String id;
        public final ComponentName componentName;

        public Item(String id, String label, ComponentName componentName) {
            super(label);
            this.id = id;
            this.componentName = componentName;
        }
    }
}
