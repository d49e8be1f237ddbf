package app.core;

/**
 * A widget source served by a plugin.
 */
public final class PluginWidgetSource extends WidgetSource {
    public PluginWidgetSource(ListItem item) {
        super(item);
    }
}
