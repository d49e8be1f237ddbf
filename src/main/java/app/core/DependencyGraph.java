/*
 * Wires the application's object graph by hand. The ContextModule constructor creates each
 * factory, wraps it with Providers.provide, hands the resulting providers to later factories and
 * finally stores the top provider in delegate. get() forwards to delegate and throws
 * IllegalStateException while it is unset. Instances made with the no-argument constructor serve
 * as placeholders for providers that are needed before they can be built, and each one gets its
 * delegate once, after the real provider exists.
 */
package app.core;

public final class DependencyGraph implements ComponentProvider {
    /**
     * Set once: at the end of the wiring constructor, or by that constructor when this instance is
     * a placeholder.
     */
    public ComponentProvider delegate;

    @Override
    public Object get() {
        // Reads the field once, so the null check and the call use the same provider.
        final ComponentProvider delegate = this.delegate;
        if (delegate != null) {
            return delegate.get();
        }
        throw new IllegalStateException();
    }

    public DependencyGraph(final ContextModule contextModule) {
        // The module is the shared root handed to many factories below, alongside the providers
        // built so far.
        final AppModule module = new AppModule(contextModule);
        final ConfigFactory configFactory = new ConfigFactory(module);
        final ComponentProvider provide = Providers.provide(configFactory);
        final SettingsFactory settingsFactory = new SettingsFactory(module, provide, 9);
        final ComponentProvider provide2 = Providers.provide(settingsFactory);
        final ComponentProvider provide3 = Providers.provide(RangeUtils.defaultRange);
        final ComponentProvider provide4 = Providers.provide(LoggerSource.defaultLogger);
        final ScopeFactory scopeFactory = new ScopeFactory(provide2, provide, provide4, 2);
        final ComponentProvider provide5 = Providers.provide(scopeFactory);
        final ScopeFactory scopeFactory2 = new ScopeFactory(module, provide3, provide5, 1);
        final ComponentProvider provide6 = Providers.provide(scopeFactory2);
        final ClockFactory clockFactory = new ClockFactory(18, module);
        final ComponentProvider provide7 = Providers.provide(clockFactory);
        // Placeholders for providers that are only built further down
        final DependencyGraph delegateFactory = new DependencyGraph();
        final ComponentProvider provide8 = Providers.provide(ShortcutKeyUtil.defaultId);
        // cacheFactory receives the first placeholder while it is still empty; calling get() on it
        // before its delegate is set would throw.
        final CacheFactory cacheFactory = new CacheFactory(provide2, delegateFactory, provide3, provide8);
        final ComponentProvider provide9 = Providers.provide(cacheFactory);
        final DependencyGraph delegateFactory2 = new DependencyGraph();
        final ActionHolder actionHolder = new ActionHolder(provide2, delegateFactory, delegateFactory2, provide3, provide5, 0);
        final ComponentProvider provide10 = Providers.provide(actionHolder);
        final ListenerFactory listenerFactory = new ListenerFactory(provide2, 2);
        final ComponentProvider provide11 = Providers.provide(listenerFactory);
        final ParamFactory paramFactory = new ParamFactory(provide2, 1);
        final ComponentProvider provide12 = Providers.provide(paramFactory);
        final ScopeFactoryB scopeFactoryB = new ScopeFactoryB(provide2, delegateFactory, provide9, provide8, provide3, provide4, provide5, 1);
        final ComponentProvider provide13 = Providers.provide(scopeFactoryB);
        final DeferredFactory deferredFactory = new DeferredFactory(provide2, 10, delegateFactory);
        final ComponentProvider provide14 = Providers.provide(deferredFactory);
        final ActionHolder actionHolder2 = new ActionHolder(provide2, delegateFactory, provide9, provide8, provide3, 1);
        final ComponentProvider provide15 = Providers.provide(actionHolder2);
        final ListenerFactory listenerFactory2 = new ListenerFactory(delegateFactory, 1);
        final ComponentProvider provide16 = Providers.provide(listenerFactory2);
        final ProviderHolder providerHolder = new ProviderHolder(provide9, provide2, provide16, provide4, 1);
        final ComponentProvider provide17 = Providers.provide(providerHolder);
        final CompositeProvider compositeProvider = new CompositeProvider(provide9, delegateFactory, provide10, provide11, provide12, provide13, provide14, provide15, provide17, 1);
        final ComponentProvider provide18 = Providers.provide(compositeProvider);
        final ComponentProvider provide19 = Providers.provide(ActionRunner.defaultRunner);
        final ComponentProvider provide20 = Providers.provide(ShortcutUtils.defaultKey);
        final CompositeProvider compositeProvider2 = new CompositeProvider(module, provide9, provide18, delegateFactory, provide3, provide19, provide8, provide20, provide5, 0);
        final ComponentProvider provide21 = Providers.provide(compositeProvider2);
        // Each placeholder may be assigned once; finding a delegate already set throws instead of
        // overwriting it.
        if (delegateFactory2.delegate != null) {
            throw new IllegalStateException();
        }
        // This closes a cycle: provide21 wraps compositeProvider2, which takes provide18, whose
        // compositeProvider takes provide10, whose actionHolder took delegateFactory2 itself.
        delegateFactory2.delegate = provide21;
        final ScopeFactoryB scopeFactoryB2 = new ScopeFactoryB(provide7, delegateFactory2, provide3, module, provide, provide8, provide5, 0);
        final ComponentProvider provide22 = Providers.provide(scopeFactoryB2);
        final ScopeFactory scopeFactory3 = new ScopeFactory(module, provide6, provide22, 3);
        final ComponentProvider provide23 = Providers.provide(scopeFactory3);
        if (delegateFactory.delegate != null) {
            throw new IllegalStateException();
        }
        // Second cycle: provide23 wraps scopeFactory3, which takes provide22, whose scopeFactoryB2
        // takes delegateFactory2; that now leads to provide21 and, through provide9's
        // cacheFactory, back to delegateFactory.
        delegateFactory.delegate = provide23;
        final ParamFactory paramFactory2 = new ParamFactory(module, 2);
        final ComponentProvider provide24 = Providers.provide(paramFactory2);
        // graphFactory takes both placeholders, now filled, along with the settings and cache
        // providers.
        final GraphFactory graphFactory = new GraphFactory(provide2, delegateFactory, delegateFactory2, provide24, provide9, provide3, provide19, provide8, provide4, provide5);
        final ComponentProvider provide25 = Providers.provide(graphFactory);
        final EventFactory eventFactory = new EventFactory(provide25, module, 1);
        Providers.provide(eventFactory);
        final ComponentFactory componentFactory = new ComponentFactory(module, 1);
        final ComponentProvider provide26 = Providers.provide(componentFactory);
        // The top provider combines the module with the settings, graph and component providers,
        // and get() on this graph returns what it yields.
        this.delegate = Providers.provide(new ProviderHolder(module, provide2, provide25, provide26, 0));
    }

    public DependencyGraph() {
    }
}
