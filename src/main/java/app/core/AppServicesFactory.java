/*
 * Builds one AppServices from thirteen dependencies looked up in a BindingScope, with a single
 * shared instance doing the work. The scope passed to invoke must already hold a binding for every
 * requested key. invoke takes nothing from the request argument.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

// Builds AppServices from the dependencies resolved in the given scope
public final class AppServicesFactory extends BindingFunction implements BindingFunctionSpec {
   /**
    * The factory keeps no fields, so this one instance can serve every call to invoke.
    */
   public static final AppServicesFactory instance = new AppServicesFactory();

   @Override
   public final Object invoke(Object scopeArg, Object requestArg) {
      BindingScope scope = (BindingScope)scopeArg;
      BindingRequest request = (BindingRequest)requestArg;
      // Each dependency is fetched with a class key and then cast, so the argument order must
      // match the AppServices constructor. A value of the wrong type fails here with a
      // ClassCastException.
      return new AppServices((CoroutineScope)scope.get(null, ClassKeyUtil.keyOf(CoroutineScope.class), null), (UserManagerHost)scope.get(null, ClassKeyUtil.keyOf(UserManagerHost.class), null), (Database)scope.get(null, ClassKeyUtil.keyOf(Database.class), null), (SettingsStore)scope.get(null, ClassKeyUtil.keyOf(SettingsStore.class), null), (Context)scope.get(null, ClassKeyUtil.keyOf(Context.class), null), (DataSource)scope.get(null, ClassKeyUtil.keyOf(DataSource.class), null), (DPG2qKANTSa6rUGy9BYIYy)scope.get(null, ClassKeyUtil.keyOf(DPG2qKANTSa6rUGy9BYIYy.class), null), (ShortcutComponentD)scope.get(null, ClassKeyUtil.keyOf(ShortcutComponentD.class), null), (ContextComponentC)scope.get(null, ClassKeyUtil.keyOf(ContextComponentC.class), null), (ConfigReader)scope.get(null, ClassKeyUtil.keyOf(ConfigReader.class), null), (ApiClient)scope.get(null, ClassKeyUtil.keyOf(ApiClient.class), null), (Cache)scope.get(null, ClassKeyUtil.keyOf(Cache.class), null), (HapticHost)scope.get(null, ClassKeyUtil.keyOf(HapticHost.class), null));
   }

   public AppServicesFactory() {
      // The value 2 goes to BindingFunction unchanged; invoke likewise takes two arguments.
      super(2);
   }
}
