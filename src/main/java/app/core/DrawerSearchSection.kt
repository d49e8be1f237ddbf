/*
 * Builds a drawer section of search entries. The constructor reads the toolbar and tint settings,
 * builds two fixed drawer items, prepares SearchState, inits the views and only then registers
 * with the host's listeners. loadItems fetches entries on the IO dispatcher and assembles a list:
 * the search item, a header, each mapped entry, then two or three labelled rows trailing the
 * settings item. That list is saved in the items state and pushed to live data only while
 * observed. Both FAB callbacks run the same fabHandler action.
 */
package app.core

import android.graphics.drawable.Drawable
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrawerSearchSection(
    owner: SectionOwner,
    drawerContext: DrawerContext,
    userManagerHost: UserManagerHost,
    host: ShortcutComponentC,
    resources: ActionContext
) : DrawerSection(
    owner = owner,
    drawerContext = drawerContext,
    defaultFilter = ItemFilter.ALL,
    sortModes = intArrayOf(9, 3)
), SearchSection {
    private val host: ShortcutComponentC
    private val resources: ActionContext
    private var toolbarHidden: Boolean
    private var searchIcon: Drawable?
    private val searchEnabled: Boolean
    private var tintBackground: Boolean
    private val searchItem: DrawerItem
    private val settingsItem: DrawerItem

    init {
        this.host = host
        this.resources = resources
        this.toolbarHidden = settings.getBoolean("KEY_TOOLBAR", false)
        // The icon is built only when the toolbar isn't hidden, so getSearchIcon returns null
        // whenever KEY_TOOLBAR is true.
        this.searchIcon = if (!this.toolbarHidden) SearchIcon(context, R.drawable.ic_search_24dp) else null
        this.searchEnabled = true
        this.tintBackground = settings.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true)

        val searchDrawerItem = DrawerItem(
            DrawableLoader.load(context, R.drawable.ic_star_small),
            "",
            secondaryIcon = DrawableLoader.load(context, R.drawable.ic_star)
        )
        this.searchItem = searchDrawerItem

        val niagaraLabel = context.getString(R.string.niagara_launcher)
        val niagaraItem = DrawerItem(
            DrawableLoader.load(context, R.drawable.ic_circle_small_24dp),
            niagaraLabel,
            secondaryIcon = DrawableLoader.load(context, R.drawable.ic_settings_small_24dp)
        )
        this.settingsItem = niagaraItem

        SearchState.prepare()
        this.initViews()
        // Registration happens after every field is assigned and the views exist.
        this.host.listeners.add(this)
    }

    override suspend fun loadItems(): LoadedItems {
        val items = withContext(Dispatchers.IO) {
            SearchItemsBlock(this@DrawerSearchSection).getItems()
        }
        val builder = ItemsBuilder(capacity = items.size)
        val finalItems = builder.items
        // This entry goes straight into the list, not through builder.add.
        finalItems.add(DrawerEntry(this.searchItem, -1))
        builder.add(HeaderItem((this.adapter as ItemAdapter).itemMapper))
        for (listItem in items) {
            builder.add(appItemMapper.map(AppEntry(0, listItem)))
        }
        val searchVisible = this.host.isSearchVisible
        // The extra row appears only while the host reports search visible: with five loaded
        // entries the list holds ten items, otherwise nine.
        if (searchVisible) {
            builder.add(AppEntry(0, this.resources.getString(20), trailingItem = this.settingsItem))
        }
        builder.add(AppEntry(0, this.resources.getString(24), trailingItem = this.settingsItem))
        builder.add(AppEntry(0, this.resources.getString(21), trailingItem = this.settingsItem))

        val state = itemsState()
        state.items = finalItems
        // Unobserved state still keeps the list in items; only the live-data push is skipped.
        if (state.isObserved) {
            state.liveData.value = finalItems
        }
        return LoadedItems(builder.index, finalItems)
    }

    override fun getSearchIcon(): Drawable? {
        return this.searchIcon
    }

    override fun shouldTintBackground(): Boolean {
        return this.tintBackground
    }

    /**
     * Scrolling triggers the same action as a click and always returns true.
     */
    override fun onFabScroll(fab: FloatingActionButton, velocity: Float): Boolean {
        fabHandler.handleFabAction()
        return true
    }

    override fun onFabClick(fab: FloatingActionButton) {
        fabHandler.handleFabAction()
    }

    override fun isSearchEnabled(): Boolean {
        return this.searchEnabled
    }

    override fun hasFabOverlay(): Boolean = false
}
