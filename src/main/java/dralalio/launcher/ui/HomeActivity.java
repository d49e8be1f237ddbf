package dralalio.launcher.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppBindings;
import app.core.AppDispatchers;
import app.core.ArcadeAnalytics;
import app.core.ArcadeGameContext;
import app.core.BindingScope;
import app.core.InputMethodsProvider;
import app.core.ItemSwipeListener;
import app.core.LayoutDirectionState;
import app.core.ListWrapper;
import app.core.RecyclerHost;
import app.core.SwipeTouchCallback;
import app.core.TileHost;
import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * The home screen: its content layout holds the tile list, whose items swipe and drag through
 * SwipeTouchCallback, and the arcade game while one runs; the input dispatcher holds who takes
 * the screen's input.
 */
public final class HomeActivity extends Activity implements TileHost, ItemSwipeListener, InputMethodsProvider {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(AppDispatchers.MAIN.plus(SupervisorKt.SupervisorJob(null)));
    public final InputDispatcher inputDispatcher = new InputDispatcher();
    public ArcadeAnalytics analytics;
    public SharedPreferences preferences;
    public FrameLayout contentLayout;
    public RecyclerView tiles;
    public ListWrapper tileList;
    public RecyclerHost touchHost;
    public ArcadeGameContext arcadeGame;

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
        tileList = new ListWrapper(this);
        tiles.setAdapter(tileList);
        touchHost = new RecyclerHost(new SwipeTouchCallback(tileList, this));
        touchHost.attachToRecyclerView(tiles);
        contentLayout.setOnLongClickListener(v -> startArcadeGame() != null);
    }

    /** Starts the arcade game over the home content, unless one runs. */
    public ArcadeGameContext startArcadeGame() {
        if (arcadeGame == null) {
            arcadeGame = ArcadeGameContext.start(this);
        }
        return arcadeGame;
    }

    /** Back ends a running game (GameOverAction), else leaves as usual. */
    @Override
    public void onBackPressed() {
        if (arcadeGame == null) {
            super.onBackPressed();
            return;
        }
        arcadeGame.finish();
        arcadeGame = null;
    }

    @Override
    protected void onDestroy() {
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
