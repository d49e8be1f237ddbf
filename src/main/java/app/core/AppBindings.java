/*
 * Fills the app's binding container and starts the first services. register binds ready-made
 * objects under class keys, either by runtime class through put or under a named interface through
 * a key/value array. It then adds factory and single bindings that build their objects when
 * resolved. It relies on an AppComponent having already bound itself as the event queue, and the
 * remote config, in the same scope, since it resolves and casts both while registering. start runs
 * register, then starts the installed-apps list and the custom-icon upload, and returns a new
 * dependency graph.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.os.UserManager;

import dralalio.launcher.savesystem.Database;

import java.util.Collections;
import java.util.HashSet;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;

/**
 * The program's module: registers each binding function for its product type in the app's
 * container, and the dependencies they resolve.
 */
public abstract class AppBindings {

    /**
     * Registers the bindings in the container and builds the dependency graph for the app.
     */
    public static DependencyGraph start(BindingScope scope, Application app) {
        // Must run first, because the two get calls below resolve InstalledApps and
        // CustomIconService from the bindings it makes.
        register(scope, app);
        ((InstalledApps) get(scope, InstalledApps.class)).start();
        // The custom-icon upload runs once at start, on the app's scope.
        ((CustomIconService) get(scope, CustomIconService.class)).upload(scope);
        // The graph wraps a fresh ContextModule of the app rather than anything resolved from the
        // scope.
        return new DependencyGraph(new ContextModule(app));
    }

    /**
     * Order matters for the direct get calls in this method, since each needs its key bound
     * earlier here or by AppComponent. The factory lambdas resolve only when called, so they can
     * name keys bound further down, such as ShortcutComponentC.
     */
    public static void register(BindingScope scope, Context context) {
        scope.instance(null, ClassKeyUtil.keyOf(Context.class), context);
        // The name is the package name plus _preferences, which is the file Android's default
        // shared preferences use. The same object later backs IconPrefs and IppnProvider.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        scope.instance(null, ClassKeyUtil.keyOf(SharedPreferences.class), prefs);
        AppScope appScope = new AppScope();
        // CoroutineScope here is the project's own interface, which AppCoroutineScope extends. All
        // four keys resolve to the one AppScope, so they share its single job.
        for (Class type : new Class[] {CoroutineScope.class, WorkScope.class,
                ApplicationScope.class, AppCoroutineScope.class}) {
            scope.instance(null, ClassKeyUtil.keyOf(type), appScope);
        }
        // Shared interfaces no other binding implements here get plain instances; analytics and its
        // tracker are the one event log, the user session reads the remote-config stand-in.
        AppComponent component = (AppComponent) scope.resolve(null, ClassKeyUtil.keyOf(EventQueue.class), null);
        EventLogger analytics = new EventLogger();
        put(scope, analytics, new LocalBilling());
        // The haptic feedback switch's controller, on the settings preferences the dispatcher writes.
        HapticFeedbackController haptics = new HapticFeedbackController(context, component.preferences, (UserSession) get(scope, RemoteConfig.class));
        // Bound here under its own class and again as HapticHost in the array below; both keys
        // give this one object.
        put(scope, haptics);
        // Entries alternate between a key class and a value. Unlike put, each value is bound under
        // the interface named before it, so anonymous classes such as the empty ApiClient are
        // found by that interface. The get calls inside the array run now, while the array is
        // built.
        Object[] shared = {HapticFeedbackSetting.class, new HapticFeedbackSetting(component.preferences, component), Analytics.class, analytics,
                AnalyticsTracker.class, analytics, ApiClient.class, new ApiClient() {},
                AppSettings.class, new AppSettings(new WidgetSource(null), new SuggestionAddCheckerImpl()),
                CacheStore2.class, new CacheStore2() {}, Clock.class, new Clock() {},
                ConfigReader.class, new ConfigReaderImpl(), ConfigStore.class, new ConfigStore(new FlagConfig()),
                Dispatcher.class, new Dispatcher() {}, ErrorReporter.class, new ErrorReporter() {},
                IconSource.class, new IconSource() {},
                HapticHost.class, haptics, LogWriter.class, new LogWriter("Launcher"),
                PackageState.class, new PackageStateImpl(new HashSet(), new HashSet(), new HashSet(), new HashSet(), new HashSet(), new HashSet()),
                ShortcutComponentD.class, new ShortcutComponentD() {}, ShortcutHost.class, new LauncherShortcutHost((LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE)),
                UserProfile.class, new UserProfile() {}, UserSession.class, get(scope, RemoteConfig.class),
                UserManagerHost.class, new UserProviderImpl((UserManager) context.getSystemService(Context.USER_SERVICE))};
        // Steps by two over the pairs; an array of odd length would throw at its last key.
        for (int i = 0; i < shared.length; i += 2) {
            scope.instance(null, ClassKeyUtil.keyOf((Class) shared[i]), shared[i + 1]);
        }
        // Each is bound under its runtime class: the launcher's Database under its own class, and
        // AppDatabase for the events.db file.
        put(scope, new Database(context, "launcher.db"), new AppDatabase(context, AppDatabase.NAME), new EventDatabase(context.getContentResolver()), new FeatureFlags(), ResourceLoader.INSTANCE);
        // The custom-icon upload worker's dependencies; IconPrefs reads the assistant's switch when
        // made, so each resolve makes a new one.
        scope.factory(null, ClassKeyUtil.keyOf(IconPrefs.class), (s, request) -> new IconPrefs(prefs));
        // Objects built per resolve: each resolve builds a new one from what the container holds
        // then. The drawer section takes its fab action, the icon cache its size, as the resolve's
        // parameter.
        LauncherSettings settings = new LauncherSettings(4);
        // IconSourceImpl gets the same LauncherSettings object that is bound here, and is keyed as
        // IconSourceImpl. The IconSource key still gives the empty one from the array, which is
        // why IconCache asks for IconSourceImpl.
        put(scope, settings, new IconSourceImpl(context, settings), new AppModule(new ContextModule(context)));
        // Built now, so its dependencies must already be bound. The casts rely on the array's
        // UserProviderImpl, ConfigReaderImpl and PackageStateImpl, and throw ClassCastException
        // otherwise.
        InstalledApps apps = new InstalledApps(context, (UserContext) get(scope, UserManagerHost.class), (AppModule) get(scope, AppModule.class),
                (ConfigReaderImpl) get(scope, ConfigReader.class), (PackageStateImpl) get(scope, PackageState.class));
        // The repository receives the scope itself. This launcher is the one AppComponent's event
        // queue looks up for every posted ClickAction.
        put(scope, apps, new IconRepository(scope, apps), new AppLauncher(apps));
        scope.factory(null, ClassKeyUtil.keyOf(AppOptionsProvider.class), (s, r) -> {
            BindingScope b = (BindingScope) s;
            // A new environment for each resolve, shared by the provider and by the
            // ActionDependencies built below.
            EnvironmentImpl environment = new EnvironmentImpl(context);
            // Resolved for an item, the options' widget source is that item, which the shortcuts
            // loader resolves.
            AppSettings appSettings = (AppSettings) get(b, AppSettings.class);
            Object item = ((BindingRequest) r).params;
            // With no item, the bound AppSettings is used unchanged. With an item, the copy keeps
            // the bound suggestion checker and swaps only the widget source. A parameter that is
            // not a ListItem throws ClassCastException.
            if (item != null) {
                appSettings = new AppSettings(new PluginWidgetSource((ListItem) item), appSettings.suggestionAddChecker);
            }
            // Collaborators built with new are fresh for each resolve; those fetched through get
            // are the container's bound instances.
            return new AppOptionsProvider(new ItemFactory(), (AppLauncher) get(b, AppLauncher.class), appSettings, (EventQueue) get(b, EventQueue.class),
                    new FavoritesStoreImpl(), new BlacklistStore(), new CategoryStore(), new FavoriteChecker(), (UserProfile) get(b, UserProfile.class),
                    new WidgetHost(), new IconManager(), (LauncherSettings) get(b, LauncherSettings.class), new UsageAccessChecker(context), environment,
                    new LauncherHandler(), new LauncherController(), (SharedPreferences) get(b, SharedPreferences.class), new LauncherScope(), context,
                    (PackageState) get(b, PackageState.class), (Clock) get(b, Clock.class), (Analytics) get(b, Analytics.class),
                    new ActionDependencies((FeatureFlags) get(b, FeatureFlags.class), environment, (ActionContext) get(b, ActionContext.class)),
                    new AppLogger(), new FavoritesFilter(), new BlacklistFilter(), new SuggestionsFilter(), new SuggestionCandidatesFilter(),
                    new MediaAppsFilter(), new OptionItemFactory(context));
        });
        scope.factory(null, ClassKeyUtil.keyOf(HiddenAppsList.class), (s, r) ->
                new HiddenAppsList(new ResourceProvider(context, get((BindingScope) s, AppModule.class))));
        scope.factory(null, ClassKeyUtil.keyOf(DrawerSearchSection.class), (s, r) -> {
            BindingScope b = (BindingScope) s;
            // The request's params must be a Runnable, or the cast throws.
            return new DrawerSearchSection(new SectionOwner(((AppModule) get(b, AppModule.class)).appStore),
                    new DrawerContext(context, (SharedPreferences) get(b, SharedPreferences.class), (Runnable) ((BindingRequest) r).params),
                    (UserManagerHost) get(b, UserManagerHost.class), (ShortcutComponentC) get(b, ShortcutComponentC.class), (ActionContext) get(b, ActionContext.class));
        });
        // The icon source comes from the IconSourceImpl key, and the size parameter is cast to
        // Integer.
        scope.factory(null, ClassKeyUtil.keyOf(IconCache.class), (s, r) -> new IconCache(context,
                (UserManagerHost) get((BindingScope) s, UserManagerHost.class), (IconSource) get((BindingScope) s, IconSourceImpl.class), (Integer) ((BindingRequest) r).params));
        // IppnProvider shares the preferences file bound above. The codec uses kotlinx's default
        // Json, and the HTTP client is a new OkHttpClient with default settings.
        put(scope, new IppnProvider(prefs), new JsonCodec(Json.Default), new ApiHttpClient(new OkHttpClient()));
        // Each is bound under its own runtime class. Only two of them receive arguments: AppConfig
        // gets an empty map, and ArcadeAnalytics wraps the same event logger.
        put(scope, new AppConfig(Collections.emptyMap()), new DeviceInfo(),
                new ActionContext(), new AppRepository(), new ArcadeAnalytics(analytics), new ArcadeGameLauncher(),
                new ArcadeScoreStore(), new ArcadeSettings(), new ArcadeThemeProvider(), new Cache(),
                new ClockProvider(), new Codec(), new ComponentA(), new ComponentRegistry(),
                new ContentRepository(), new ContextComponent(), new ContextComponentB(),
                new ContextComponentC(), new ContextEventComponent(), new ContextResourceComponent(),
                new ContextSettingsComponent(), new ContextStateComponent(), new DPG2qKANTSa6rUGy9BYIYy(),
                new DataSource(), new FeatureToggles(), new ImageCache(), new ImageLoader(), new KeyHolder(),
                new KeyStore(), new LauncherRepository(), new LocalDataSource(), new Logger(),
                new MetricsSink(), new NetworkClient(), new NetworkMonitor(), new Notifier(),
                new PreferenceReader(), new Preferences(), new Renderer(), new Router(), new Serializer(),
                new ServiceClient(), new SessionManager(), new Settings(), new SettingsRepository(),
                new SettingsStore(), new ShortcutComponent(), new ShortcutComponentA(),
                new ShortcutComponentB(), new ShortcutComponentC(), new ShortcutContextComponent(),
                new ShortcutEventComponent(), new ShortcutIconLoader(), new ShortcutLauncher(),
                new ShortcutPreferences(), new ShortcutRepository(), new ShortcutStateComponent(),
                new ShortcutStorage(), new Storage(), new SyncCoordinator(), new TaskScheduler(), new Theme(),
                new ThemeProvider(), new ThemeRepository(), new UserStore());

        // From here on, each binding hands the container a function object instead of a ready
        // value. Among these, only ActionImpl and StorageSession use factory.
        scope.single(null, ClassKeyUtil.keyOf(ComponentBundle.class), ComponentFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(ComponentHolder.class), ComponentHolderFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(BlacklistChecker.class), BlacklistCheckerFactory.INSTANCE);
        scope.factory(null, ClassKeyUtil.keyOf(ActionImpl.class), ComponentAssembler.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(ComponentHolderB.class), SecondaryComponentFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(PreferenceStore.class), PreferenceFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(PreferencesHolder.class), PreferencesComponentFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(PrefsComponent.class), PrefsComponentFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(PrefsRepository.class), RepositoryFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(AppSettingsStore.class), ServiceFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(BoundService.class), ServiceBindingFunction.instance);
        scope.single(null, ClassKeyUtil.keyOf(ShortcutComponentE.class), SettingsFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(SettingsHolder.class), SettingsHolderFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(ShortcutBindings.class), ShortcutBindingFunction.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(ContextBindings.class), ContextBindingFunction.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(CustomIconService.class), CustomIconServiceFactory.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(FieldBundle.class), FieldBundleFactory.INSTANCE);
        scope.factory(null, ClassKeyUtil.keyOf(StorageSession.class), StorageComponentAssembler.INSTANCE);
        scope.single(null, ClassKeyUtil.keyOf(AppServices.class), AppServicesFactory.instance);
        // AppServices' second role, built from the AppConfig's map, under its own qualifier.
        scope.single(AppConfig.class, ClassKeyUtil.keyOf(AppServices.class), AppServicesAction.instance);
        scope.single(null, ClassKeyUtil.keyOf(ArcadeModule.class), ArcadeModuleFactory.INSTANCE);
    }

    /** The container's value for a class key. */
    public static Object get(BindingScope scope, Class type) {
        // Passes a null qualifier and null as the third argument, so it reaches only unqualified
        // bindings.
        return scope.resolve(null, ClassKeyUtil.keyOf(type), null);
    }

    /** Binds each value under its own class key. */
    public static void put(BindingScope scope, Object... values) {
        // Keys by getClass, the runtime class, not a declared type. A subclass instance is found
        // only under the subclass, and a null value throws NullPointerException.
        for (Object value : values) {
            scope.instance(null, ClassKeyUtil.keyOf(value.getClass()), value);
        }
    }

    /**
     * The app's coroutine scope, bound under each scope type the binding functions ask for.
     */
    public static final class AppScope implements WorkScope, ApplicationScope, AppCoroutineScope {
        /**
         * A SupervisorJob with no parent, so a failing child does not cancel its siblings or the
         * scope. Work runs on the Default dispatcher.
         */
        public final CoroutineContext coroutineContext =
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

        @Override
        public CoroutineContext getCoroutineContext() {
            return coroutineContext;
        }
    }
}
