/*
 * Produces a StorageSession on request: invoke treats its first argument as a BindingScope and
 * resolves all eleven constructor arguments from it by class key, among them the Android
 * SharedPreferences. INSTANCE offers a shared assembler.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class StorageComponentAssembler extends BindingFunction implements BindingFunctionSpec {
	
    public static final StorageComponentAssembler INSTANCE = new StorageComponentAssembler();

    public StorageComponentAssembler() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object bindingRequest) {
        // A scope of any other type makes this cast throw ClassCastException.
        final BindingScope bindingScope = (BindingScope) scope;
        final BindingRequest bindingRequest2 = (BindingRequest) bindingRequest;
        // Each lookup uses the class key of the exact type it is cast to, and the arguments must
        // stay in the StorageSession constructor's parameter order.
        return new StorageSession((KeyStore)bindingScope.get(null, ClassKeyUtil.keyOf(KeyStore.class), null), (Codec)bindingScope.get(null, ClassKeyUtil.keyOf(Codec.class), null),
        		(Serializer)bindingScope.get(null, ClassKeyUtil.keyOf(Serializer.class), null), (KeyHolder)bindingScope.get(null, ClassKeyUtil.keyOf(KeyHolder.class), null),
        		(ActionContext)bindingScope.get(null, ClassKeyUtil.keyOf(ActionContext.class), null), (UserSession)bindingScope.get(null, ClassKeyUtil.keyOf(UserSession.class), null),
        		(SettingsRepository)bindingScope.get(null, ClassKeyUtil.keyOf(SettingsRepository.class), null), (Database)bindingScope.get(null, ClassKeyUtil.keyOf(Database.class), null),
        		(SharedPreferences)bindingScope.get(null, ClassKeyUtil.keyOf(SharedPreferences.class), null), (UserManagerHost)bindingScope.get(null, ClassKeyUtil.keyOf(UserManagerHost.class), null),
        		(ConfigStore)bindingScope.get(null, ClassKeyUtil.keyOf(ConfigStore.class), null));
    }
}
