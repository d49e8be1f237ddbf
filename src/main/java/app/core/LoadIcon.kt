/*
 * Forwards to IconLoader.loadIcon with the settings' icon rows and size.
 */
package app.core

import android.content.Context

internal suspend fun loadIcon(repository: IconRepository, context: Context, settings: LauncherSettings, iconSize: Int) {
    IconLoader.loadIcon(repository, context, settings.iconRows, iconSize = iconSize)
}
