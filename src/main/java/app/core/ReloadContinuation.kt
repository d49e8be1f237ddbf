/*
 * Loads owner items on the IO dispatcher, stores them, then notifies change.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reload(owner: ItemOwner) {
    val items = withContext(Dispatchers.IO) { ReloadBlock(owner).getItems() }
    owner.items = items
    owner.notifyChanged()
}
