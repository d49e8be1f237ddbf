package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The settings view model's producers: kind 1 gives the activity's ViewModelStore, kind 0 the
 * factory (this) that creates the view model for the activity.
 */
public final class SettingsViewModelProducer implements ViewModelProvider.Factory {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsViewModelProducer(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public Object invoke() {
        return kind == 1 ? activity.getViewModelStore() : this;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(SettingsViewModel.create(activity));
    }
}
