/*
 * Supplies, as a Kotlin Function0, the entries of one of two fixed five-entry menus. invoke picks
 * the option array by kind and asks the provider to build an OptionItem for each option.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

/**
 * Builds one of the provider's fixed option lists on first access: kind 1 the shortcut options,
 * kind 0 the app options.
 */
public final class OptionsInitializer implements Function0 {
    public final AppOptionsProvider provider;
    /**
     * Only the value 1 is tested, so any other kind, not just 0, yields the app options.
     */
    public final int kind;

    public OptionsInitializer(AppOptionsProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The array order becomes the menu order, because the items are appended in it.
        AppOption[] options = kind == 1
                ? new AppOption[]{AppOption.SHORTCUT_FAVORITE, AppOption.SHORTCUT_ADD, AppOption.SHORTCUT_EDIT_ICON_OR_NAME, AppOption.SHORTCUT_BLACKLIST_ADD, AppOption.SHORTCUT_REMOVE}
                : new AppOption[]{AppOption.APP_INFO, AppOption.EDIT_ICON_OR_NAME, AppOption.BLACKLIST_ADD_ADVANCED, AppOption.ADD_TO_CATEGORY, AppOption.SETTINGS};
        // A new list is made on every call, so each invoke returns its own list.
        ArrayList<OptionItem> items = new ArrayList<>();
        for (AppOption option : options) {
            items.add(provider.createOption(option));
        }
        return items;
    }
}
