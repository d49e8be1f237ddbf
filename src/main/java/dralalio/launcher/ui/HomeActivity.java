package dralalio.launcher.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppBindings;
import app.core.AppOptionsMenu;
import app.core.HapticFeedbackController;
import app.core.AppEntry;
import app.core.AppDispatchers;
import app.core.ArcadeAnalytics;
import app.core.ArcadeGameContext;
import app.core.BindingScope;
import app.core.ClassKeyUtil;
import app.core.DrawerEntry;
import app.core.DrawerSearchSection;
import app.core.DrawerSection;
import app.core.HeaderItem;
import app.core.InputMethodsProvider;
import app.core.IconRepository;
import app.core.InstalledApps;
import app.core.ItemSwipeListener;
import app.core.LauncherSettings;
import app.core.LayoutDirectionState;
import app.core.TileListAdapter;
import app.core.LoadIconKt;
import app.core.RecyclerHost;
import app.core.SearchState;
import app.core.ShortcutComponentC;
import app.core.SwipeItemInfo;
import app.core.SwipeTouchCallback;
import app.core.TileHost;
import app.core.Utils;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/**
 * The home screen: its content layout holds the search field, the tile list, whose items swipe and
 * drag through SwipeTouchCallback, and the arcade game while one runs, which a long press on the
 * content below the tiles starts; the input dispatcher holds who takes the screen's input. The
 * tiles are the installed apps, sorted under a header for each first letter, with their icons; a
 * tap starts the app, a long press shows its options.
 */
public final class HomeActivity extends Activity implements TileHost, ItemSwipeListener, InputMethodsProvider {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(AppDispatchers.MAIN.plus(SupervisorKt.SupervisorJob(null)));
    public final InputDispatcher inputDispatcher = new InputDispatcher();
    public ArcadeAnalytics analytics;
    public SharedPreferences preferences;
    public FrameLayout contentLayout;
    public RecyclerView tiles;
    public TileListAdapter tileList;
    public RecyclerHost touchHost;
    public InstalledApps apps;
    public IconRepository icons;
    public LauncherSettings settings;
    public final Runnable showApps = this::showApps;
    public ArcadeGameContext arcadeGame;
    public final DialogManagerImpl dialogManager = new DialogManagerImpl();
    public DrawerSearchSection search;
    public ShortcutComponentC searchHost;
    public Job searching;
    public final Observer<List<Object>> showRows = this::showRows;

    public static final class InputDispatcher {
        public final List<Object> handlers = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingScope container = ((LauncherApplication) getApplication()).container;
        analytics = (ArcadeAnalytics) AppBindings.get(container, ArcadeAnalytics.class);
        preferences = (SharedPreferences) AppBindings.get(container, SharedPreferences.class);
        LayoutDirectionState.isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        setContentView(R.layout.home_activity);
        contentLayout = findViewById(R.id.home_content);
        tiles = findViewById(R.id.home_tiles);
        tiles.setLayoutManager(new LinearLayoutManager(this));
        tileList = new TileListAdapter(this);
        tiles.setAdapter(tileList);
        touchHost = new RecyclerHost(new SwipeTouchCallback(tileList, this));
        touchHost.attachToRecyclerView(tiles);
        contentLayout.setOnLongClickListener(v -> startArcadeGame() != null);
        apps = (InstalledApps) AppBindings.get(container, InstalledApps.class);
        icons = (IconRepository) AppBindings.get(container, IconRepository.class);
        settings = (LauncherSettings) AppBindings.get(container, LauncherSettings.class);
        initSearch(container);
        apps.owner.listeners.add(showApps);
        showApps();
    }

    /**
     * Shows the installed apps but the hidden ones as tiles, then loads their icons, unless every
     * app has one already, and shows them too; while a query is typed, the search rows stay.
     */
    public void showApps() {
        if (!SearchState.query.isEmpty()) {
            return;
        }
        List<SwipeItemInfo> shown = new ArrayList<>();
        String section = null;
        for (LauncherActivityInfo app : (List<LauncherActivityInfo>) apps.owner.items) {
            if (apps.packageState.blacklist.contains(apps.configReader.findItem(apps.itemId(app), false))) {
                continue;
            }
            String label = String.valueOf(app.getLabel());
            String letter = label.isEmpty() ? "" : label.substring(0, 1).toUpperCase();
            if (!letter.equals(section)) {
                section = letter;
                shown.add(new SwipeItemInfo((shown.size() + 1) * TileListAdapter.GAP, 8, letter, 0, false));
            }
            shown.add(new SwipeItemInfo((shown.size() + 1) * TileListAdapter.GAP, 0, label, 1 | 2, true, app));
        }
        tileList.items.replaceAll(shown);
        if (icons.icons.keySet().containsAll(apps.owner.items)) {
            return;
        }
        int iconSize = Math.round(48 * getResources().getDisplayMetrics().density);
        Utils.launch(scope, null, (s, c) -> LoadIconKt.loadIcon(icons, this, settings, iconSize, (kotlin.coroutines.Continuation) c), 2)
                .invokeOnCompletion(cause -> {
                    tileList.notifyDataSetChanged();
                    return Unit.INSTANCE;
                });
    }

    /** The search field above the tiles searches as it is typed in; the search section's fab clears it. */
    public void initSearch(BindingScope container) {
        EditText field = findViewById(R.id.home_search);
        searchHost = (ShortcutComponentC) AppBindings.get(container, ShortcutComponentC.class);
        search = (DrawerSearchSection) container.resolve(null, ClassKeyUtil.keyOf(DrawerSearchSection.class), (Runnable) () -> field.setText(""));
        search.itemsState().getLiveData().observeForever(showRows);
        field.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
    }

    /**
     * Sets the query and whether search shows, and has the sections listening to search reload
     * (the last reload only: an earlier one is cancelled); an empty query brings the tiles back.
     */
    public void search(String query) {
        SearchState.query = query;
        searchHost.isSearchVisible = !query.isEmpty();
        if (searching != null) {
            searching.cancel((CancellationException) null);
        }
        for (Object section : searchHost.listeners) {
            searching = Utils.launch(scope, null, (s, c) -> ((DrawerSection) section).loadItems((kotlin.coroutines.Continuation) c), 2);
        }
        if (query.isEmpty()) {
            showApps();
        }
    }

    /** While a query is typed, the search section's rows show in place of the tiles; a found app's row starts it. */
    public void showRows(List<Object> rows) {
        if (SearchState.query.isEmpty()) {
            return;
        }
        List<SwipeItemInfo> shown = new ArrayList<>();
        for (Object row : rows) {
            Object value = row instanceof AppEntry ? ((AppEntry) row).getValue() : row instanceof DrawerEntry ? ((DrawerEntry) row).getItem().getLabel() : "";
            int index = apps.appModule.appStore.indexOf(value);
            shown.add(new SwipeItemInfo((shown.size() + 1) * TileListAdapter.GAP, row instanceof HeaderItem ? 8 : 0, Objects.toString(value, ""), 0, false,
                    index < 0 ? null : apps.owner.items.get(index)));
        }
        tileList.items.replaceAll(shown);
    }

    @Override
    public Bitmap getIcon(Object item) {
        return icons.icons.get(item);
    }

    @Override
    public void onTileClicked(Object item) {
        LauncherActivityInfo app = (LauncherActivityInfo) item;
        apps.countLaunch(app);
        apps.launcherApps.startMainActivity(app.getComponentName(), app.getUser(), null, null);
    }

    /** Starts the arcade game over the home content, unless one runs. */
    public ArcadeGameContext startArcadeGame() {
        if (arcadeGame == null) {
            arcadeGame = ArcadeGameContext.start(this);
        }
        return arcadeGame;
    }

    /** Back ends a running game (GameOverAction); the home screen itself stays open. */
    @Override
    public void onBackPressed() {
        if (arcadeGame == null) {
            return;
        }
        arcadeGame.finish();
        arcadeGame = null;
    }

    /** A long press gives haptic feedback and shows the app's options. */
    @Override
    public void onTileLongClicked(View tile, Object item) {
        BindingScope container = ((LauncherApplication) getApplication()).container;
        ((HapticFeedbackController) AppBindings.get(container, HapticFeedbackController.class)).performHapticFeedback(tile);
        AppOptionsMenu menu = new AppOptionsMenu(container, tile, (LauncherActivityInfo) item);
        Utils.launch(scope, null, (s, c) -> menu.show(dialogManager, (kotlin.coroutines.Continuation) c), 2);
    }

    @Override
    protected void onDestroy() {
        apps.owner.listeners.remove(showApps);
        searchHost.listeners.remove(search);
        search.itemsState().getLiveData().removeObserver(showRows);
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public InputDispatcher getInputDispatcher() {
        return inputDispatcher;
    }

    @Override
    public InputMethodManager getInputMethodManager() {
        return getSystemService(InputMethodManager.class);
    }
}
