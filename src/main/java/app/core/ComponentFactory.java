/*
 * One class serves two roles. As a binding function, invoke takes a scope and a request and builds
 * a ComponentBundle from ten dependencies looked up in that scope by class key. As a provider,
 * get() hands the stored module to Providers.produce. The shared INSTANCE uses the no-argument
 * constructor, so its module stays null and its kind stays 0.
 */
package app.core;

import app.core.BindingFunction;
import app.core.BindingFunctionSpec;
import app.core.BindingRequest;
import app.core.BindingScope;
import app.core.ClassKeyUtil;
import app.core.WorkScope;
import app.core.IconSource;
import app.core.LogWriter;
import app.core.NetworkClient;

public final class ComponentFactory extends BindingFunction implements BindingFunctionSpec, ComponentProvider {

    public static final ComponentFactory INSTANCE = new ComponentFactory();
    /**
     * Set only by the two-argument constructor and read only by get().
     */
    public AppModule module;
    public int kind;

    public ComponentFactory() {
        super(2);
    }

    /**
     * The dependency graph's role (kind 1): a provider factory over the module.
     */
    public ComponentFactory(AppModule module, int kind) {
        super(2);
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // On INSTANCE this passes a null module, so provider use needs an object built with the
        // two-argument constructor.
        return Providers.produce(module);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BindingScope scope = (BindingScope) p1;
        BindingRequest request = (BindingRequest) p2;
        // The dependencies are resolved left to right in the order of ComponentBundle's
        // parameters. A value of the wrong type from the scope fails with ClassCastException at
        // its cast.
        return new ComponentBundle((Dispatcher) scope.resolve(null, ClassKeyUtil.keyOf(Dispatcher.class), null), (NetworkClient) scope.resolve(null, ClassKeyUtil.keyOf(NetworkClient.class), null), (IconSource) scope.resolve(null, ClassKeyUtil.keyOf(IconSource.class), null), (LogWriter) scope.resolve(null, ClassKeyUtil.keyOf(LogWriter.class), null), (Preferences) scope.resolve(null, ClassKeyUtil.keyOf(Preferences.class), null), (CacheStore) scope.resolve(null, ClassKeyUtil.keyOf(CacheStore.class), null), (TaskScheduler) scope.resolve(null, ClassKeyUtil.keyOf(TaskScheduler.class), null), (WorkScope) scope.resolve(null, ClassKeyUtil.keyOf(WorkScope.class), null), (MetricsSink) scope.resolve(null, ClassKeyUtil.keyOf(MetricsSink.class), null), (SessionManager) scope.resolve(null, ClassKeyUtil.keyOf(SessionManager.class), null));
    }
}
