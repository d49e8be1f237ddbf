package app.core

import android.content.Context

/**
 * Only iconRows is taken from the settings.
 */
internal suspend fun loadIcon(scope: IconRepository, context: Context, settings: LauncherSettings, iconSize: Int) {
    IconLoader.loadIcon(scope, context, settings.iconRows, iconSize = iconSize)
}
