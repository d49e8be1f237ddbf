package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * The view model of the key's class, created on first getValue through androidx's
 * ViewModelProvider from the store and factory the producers give.
 */
public final class ViewModelLazy {
    public final Key key;
    public final SettingsViewModelProducer storeProducer;
    public final SettingsViewModelProducer factoryProducer;
    public final ViewModelDefaults defaults;
    public ViewModel value;

    public ViewModelLazy(Key key, SettingsViewModelProducer storeProducer, SettingsViewModelProducer factoryProducer,
                         ViewModelDefaults defaults) {
        this.key = key;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.defaults = defaults;
    }

    public ViewModel getValue() {
        if (value == null) {
            value = new ViewModelProvider((ViewModelStore) storeProducer.invoke(),
                    (ViewModelProvider.Factory) factoryProducer.invoke()).get(key.type);
        }
        return value;
    }
}
