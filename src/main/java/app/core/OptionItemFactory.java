package app.core;

import android.content.Context;

/**
 * Builds option entries, reading their strings from the app's resources.
 */
public final class OptionItemFactory {
    public final Context context;

    public OptionItemFactory(Context context) {
        this.context = context;
    }

    /**
     * A title or summary given as text wins over its string resource; a resource of 0 means none.
     * The mask is the callers' default-argument mask: every argument it could default is passed,
     * so it is not read.
     */
    public static OptionItem createAction(OptionItemFactory factory, AppOption option, int iconRes, int titleRes,
                                          CharSequence title, int summaryRes, CharSequence summary, int style, int mask) {
        Context context = factory.context;
        CharSequence titleText = title != null ? title : titleRes != 0 ? context.getText(titleRes) : null;
        CharSequence summaryText = summary != null ? summary : summaryRes != 0 ? context.getText(summaryRes) : null;
        return new OptionItem(option, iconRes, titleText, summaryText, style);
    }
}
