/*
 * A stateless binding function, shared through INSTANCE, that builds a FieldBundle. It resolves
 * seven dependencies from the given scope by their class keys.
 */
package app.core;

import app.core.BindingFunction;
import app.core.BindingFunctionSpec;
import app.core.BindingRequest;
import app.core.BindingScope;
import app.core.ClassKeyUtil;
import dralalio.launcher.savesystem.Database;

public final class FieldBundleFactory extends BindingFunction implements BindingFunctionSpec {

    public static final FieldBundleFactory INSTANCE = new FieldBundleFactory();

    public FieldBundleFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BindingScope scope = (BindingScope) p1;
        BindingRequest request = (BindingRequest) p2;
        // Arguments are resolved in ComponentBundle-style order matching FieldBundle's parameters.
        // A scope returning the wrong type throws ClassCastException at that cast.
        return new FieldBundle((Database) scope.resolve(null, ClassKeyUtil.keyOf(Database.class), null), (ImageLoader) scope.resolve(null, ClassKeyUtil.keyOf(ImageLoader.class), null), (Analytics) scope.resolve(null, ClassKeyUtil.keyOf(Analytics.class), null), (Renderer) scope.resolve(null, ClassKeyUtil.keyOf(Renderer.class), null), (Theme) scope.resolve(null, ClassKeyUtil.keyOf(Theme.class), null), (Router) scope.resolve(null, ClassKeyUtil.keyOf(Router.class), null), (Notifier) scope.resolve(null, ClassKeyUtil.keyOf(Notifier.class), null));
    }
}
