package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the icons for the given rows and size into the repository, off the caller's thread.
 */
object IconLoader {
    suspend fun loadIcon(repository: IconRepository, context: Context, iconRows: Int, iconSize: Int) {
        withContext(Dispatchers.Default) { repository.load(context, iconRows, iconSize) }
    }
}
