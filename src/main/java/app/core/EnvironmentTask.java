package app.core;

import android.content.Intent;
import android.provider.Settings;

/**
 * A task the environment runs on its handler. Kind 1 opens the system screen that grants usage
 * access.
 */
public final class EnvironmentTask implements Runnable {
    public final EnvironmentImpl environment;
    public final int kind;

    public EnvironmentTask(EnvironmentImpl environment, int kind) {
        this.environment = environment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShortcutUtils.startIntent(environment.context, intent, null);
        }
    }
}
