// Stand-in for the quick-search bridge library (not served): a shortcut the bridge holds.
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;

public final class SesameShortcut {
    public final String id;
    public final String label;
    public final ComponentName componentName;

    public SesameShortcut(String id, String label, ComponentName componentName) {
        this.id = id;
        this.label = label;
        this.componentName = componentName;
    }
}
