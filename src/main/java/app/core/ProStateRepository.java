package app.core;

import dralalio.launcher.R;

/**
 * The pro purchase state, and the state page queryState gives: its title and subtitle.
 * Stand-in for the billing service (none here): unpaid unless a test sets paid.
 */
public final class ProStateRepository extends SettingsPage {
    public boolean paid;
    public final String title;
    public final String subtitle;

    public ProStateRepository(SettingsEnvironment environment) {
        this(environment, null, null);
    }

    public ProStateRepository(SettingsEnvironment environment, String title, String subtitle) {
        super(environment, "KEY_NIAGARA_PRO");
        this.title = title;
        this.subtitle = subtitle;
    }

    public ProStateRepository queryState(boolean withSubtitle, PurchaseEntryPoint entryPoint) {
        String subtitle = withSubtitle
                ? context.getString(paid ? R.string.pro_subtitle_paid : R.string.pro_subtitle_unpaid)
                : null;
        return new ProStateRepository(environment, context.getString(R.string.pro_title), subtitle);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder) {
        SettingsLinkItem state = new SettingsLinkItem("KEY_PRO_STATE");
        state.title = subtitle;
        return buildSection(outputBuilder, state);
    }
}
