package app.core;

/**
 * One entry of an options menu: its option, icon resource, title and summary (either may be
 * null). Style bit 4 marks a plain explanation that is not clicked.
 */
public final class OptionItem {
    public final AppOption option;
    public final int iconRes;
    public final CharSequence title;
    public final CharSequence summary;
    public final int style;

    public OptionItem(AppOption option, int iconRes, CharSequence title, CharSequence summary, int style) {
        this.option = option;
        this.iconRes = iconRes;
        this.title = title;
        this.summary = summary;
        this.style = style;
    }
}
