/*
 * A settings page with the key KEY_NIAGARA_PRO whose instances carry a title and subtitle derived
 * from the billing state. queryState makes such a filled copy, and build lays out a single link
 * item that shows the subtitle.
 */
package app.core;

import dralalio.launcher.R;

/**
 * The pro purchase state, read from the billing service, and the state page queryState gives: its
 * title and subtitle.
 */
public final class ProStatePage extends SettingsPage {
    public final LocalBilling billing;
    public final String title;
    public final String subtitle;

    public ProStatePage(SettingsEnvironment environment, LocalBilling billing) {
        // Title and subtitle stay null until queryState builds a filled copy.
        this(environment, billing, null, null);
    }

    public ProStatePage(SettingsEnvironment environment, LocalBilling billing, String title, String subtitle) {
        super(environment, "KEY_NIAGARA_PRO");
        this.billing = billing;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns a new page and leaves this one unchanged. The subtitle is the paid or unpaid string
     * chosen by billing.paid, or null when withSubtitle is false. entryPoint is not read.
     */
    public ProStatePage queryState(boolean withSubtitle, PurchaseEntryPoint entryPoint) {
        String subtitle = withSubtitle
                ? context.getString(billing.paid ? R.string.pro_subtitle_paid : R.string.pro_subtitle_unpaid)
                : null;
        return new ProStatePage(environment, billing, context.getString(R.string.pro_title), subtitle);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public SettingsGroup build(SettingsDataProvider provider, SettingsListBuilder outputBuilder) {
        SettingsLinkItem state = new SettingsLinkItem("KEY_PRO_STATE");
        // The subtitle becomes the item's title, so a page built without one leaves the item's
        // title to its resource id.
        state.title = subtitle;
        return buildSection(outputBuilder, state);
    }
}
