package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A section of the app drawer: the rows loadItems builds, the adapter initViews makes over the
 * row mapper, and what the section's fab does.
 */
abstract class DrawerSection(
    val owner: SectionOwner,
    val drawerContext: DrawerContext,
    val defaultFilter: ItemFilter,
    val sortModes: IntArray
) {
    val context: Context = drawerContext.context
    val settings: SharedPreferences = drawerContext.settings
    val fabHandler: DrawerContext = drawerContext
    val appItemMapper = ItemMapper()
    var adapter: Any? = null
    private val state = ItemsState()

    fun itemsState(): ItemsState = state

    open fun initViews() {
        adapter = ItemAdapter(appItemMapper)
    }

    abstract suspend fun loadItems(): LoadedItems

    open fun shouldTintBackground(): Boolean = false

    open fun onFabScroll(fab: FloatingActionButton, velocity: Float): Boolean = false

    open fun onFabClick(fab: FloatingActionButton) {}

    open fun hasFabOverlay(): Boolean = true
}

interface SearchSection {
    fun getSearchIcon(): Drawable?

    fun isSearchEnabled(): Boolean
}

enum class ItemFilter { ALL }

/** A fixed drawer row: icon, label and an optional second icon at its end. */
class DrawerItem(val icon: Drawable?, val label: String, val secondaryIcon: Drawable? = null)

/** A drawer row placed at a fixed position (-1: ahead of the rest). */
class DrawerEntry(val item: DrawerItem, val position: Int)

/** A row of a section's list: its type, its value (an item or a text) and a fixed row after it. */
class AppEntry(val type: Int, val value: Any?, val trailingItem: DrawerItem? = null) {
    var id: Long = -1
}

/** Gives each row the section maps a fresh id. */
class ItemMapper {
    fun map(entry: AppEntry): AppEntry {
        entry.id = IdGenerator.counter.getAndIncrement()
        return entry
    }
}

class ItemAdapter(val itemMapper: ItemMapper)

/** Collects a section's rows; index counts the rows added through add. */
class ItemsBuilder(capacity: Int) {
    val items = ArrayList<Any>(capacity + 5)
    var index = 0

    fun add(item: Any) {
        items.add(item)
        index++
    }
}

class LoadedItems(val index: Int, val items: List<Any>)

/** A section's current rows, and the live data that observers read them from. */
class ItemsState {
    var items: List<Any> = emptyList()
    val liveData = MutableLiveData<List<Any>>()
    val isObserved: Boolean get() = liveData.hasObservers()
}

/**
 * Reads the items a search section shows from its owner (a snapshot, taken off the main thread):
 * those whose label holds SearchState.query as a whole word, ignoring case; all for an empty query.
 */
class SearchItemsBlock(private val section: DrawerSection) {
    fun getItems(): List<Any?> {
        val query = SearchState.query.lowercase()
        return ArrayList(section.owner.items).filter {
            query.isEmpty() || TextMatch(SearchItem(it.toString().lowercase()), 0, query).wholeWordMatch
        }
    }
}
