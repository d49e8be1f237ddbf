/*
 * Maps an integer view type to a freshly inflated layout wrapped in the matching TileViewHolder
 * subclass for a RecyclerView. Several types share a layout and differ only in the flags or counts
 * passed to the holder constructor. Some holders receive the parent RecyclerView instead of an
 * inflated view. Every holder gets the host, but actionListener reaches only the widget holder of
 * type 18 and the action holder of type 2. A type with no case throws SwitchCaseException, so a
 * new view type needs a case here before it is used.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

public final class TileViewHolderFactory {
    /**
     * Cases either return directly or assign vh and break to the final return; the two styles give
     * the same result.
     */
    public static TileViewHolder createViewHolder(TileHost host, RecyclerView parent, int viewType, TileActionListener actionListener) {
        View view;
        int layoutRes;
        TileViewHolder vh;
        switch (viewType) {
            // Base TileViewHolder built with true, the same class that type 1 builds with false
            // over the padding layout.
            case 23:
                layoutRes = R.layout.popup_tile_widget_placeholder;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                vh = new TileViewHolder(host, view, true);
                break;
            // The widget preview holder takes no extra arguments, unlike the widget holders of
            // types 20 and 18.
            case 16:
                layoutRes = R.layout.home_tile_widget_preview;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                vh = new WidgetPreviewViewHolder(host, view);
                break;
            // The empty-state popup tile reuses HeaderTileViewHolder, as do types 8, 33, 14, 30
            // and 31, each with its own layout.
            case 13:
                layoutRes = R.layout.popup_tile_empty_state;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                vh = new HeaderTileViewHolder(host, view, true);
                break;
            // home_tile_default backs types 36, 0 and 40: 36 and 40 pass 4 and true, 0 passes true
            // and true, and 40 also caps the header at two lines.
            case 36:
                layoutRes = R.layout.home_tile_default;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                vh = new TileContentViewHolder(host, view, 4, true);
                break;
            // home_tile_secondary_text backs four types: 22 passes 4 and true, 21 passes 2 and
            // true, 39 passes 2 and false, and 41 passes 4 and true plus a two-line header.
            case 22:
                layoutRes = R.layout.home_tile_secondary_text;
                TileViewHolder iconRes = new SecondaryTextViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), 4, true);
                return iconRes;
            case 21:
                layoutRes = R.layout.home_tile_secondary_text;
                TileViewHolder defaultIconTint = new SecondaryTextViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), 2, true);
                return defaultIconTint;
            // Types 4 and 29 use different layouts for the same holder class, and every
            // constructor argument differs between them too.
            case 4:
                layoutRes = R.layout.home_tile_notification_preview;
                TileViewHolder vh3 = new NotificationPreviewViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), false, 2, true, 0x10);
                return vh3;
            case 29:
                layoutRes = R.layout.popup_tile_notification_preview;
                TileViewHolder notificationPreviewViewHolder = new NotificationPreviewViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true, 3, false, 48);
                return notificationPreviewViewHolder;
            // The divider holder gets the parent rather than an inflated view; type 11 builds the
            // same holder with true.
            case 10:
                DividerTileViewHolder dividerTileViewHolder = new DividerTileViewHolder(host, parent, false);
                return dividerTileViewHolder;
            // The header is marked as an accessibility heading only when the feature flag is on,
            // before the holder is created; otherwise the view is used as inflated.
            case 8:
                layoutRes = R.layout.home_tile_section_header;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                if (FeatureFlags.accessibilityHeadingEnabled) {
                    AndroidApiHelper.markAccessibilityHeading(view);
                }
                vh = new HeaderTileViewHolder(host, view, false);
                break;
            case 33:
                layoutRes = R.layout.dialog_sheet_header;
                TileViewHolder secondaryTextViewHolder = new HeaderTileViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), false);
                return secondaryTextViewHolder;
            // HeadlineTileViewHolder is used twice: type 27 passes false and 8, and type 38 passes
            // true and 4 with its own layout.
            case 27:
                layoutRes = R.layout.home_tile_headline;
                TileViewHolder headlineTileViewHolder = new HeadlineTileViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), false, 8);
                return headlineTileViewHolder;
            case 38:
                layoutRes = R.layout.home_tile_new_year_total_usage;
                TileViewHolder dividerTileViewHolder2 = new HeadlineTileViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true, 4);
                return dividerTileViewHolder2;
            case 14:
                layoutRes = R.layout.home_tile_text_only;
                TileViewHolder headlineTileViewHolder2 = new HeaderTileViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true);
                return headlineTileViewHolder2;
            // The empty holder, like the separator, blank, spacer, action, delete and unknown
            // holders, is built from the parent alone, with no layout chosen here.
            case 6:
                EmptyTileViewHolder emptyTileViewHolder = new EmptyTileViewHolder(host, parent);
                return emptyTileViewHolder;
            case 35:
                layoutRes = R.layout.home_tile_loading;
                TileViewHolder loadingTileViewHolder = new LoadingTileViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes));
                return loadingTileViewHolder;
            case 30:
                layoutRes = R.layout.dialog_sheet_button_positive;
                TileViewHolder headlineTileViewHolder3 = new HeaderTileViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true);
                return headlineTileViewHolder3;
            case 31:
                layoutRes = R.layout.dialog_sheet_button_negative;
                TileViewHolder slop = new HeaderTileViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true);
                return slop;
            case 25:
                TileViewHolder blankTileViewHolder = new SeparatorViewHolder(host, parent);
                return blankTileViewHolder;
            // Types 5 and 32 build BlankTileViewHolder and differ only in its boolean.
            case 5:
                BlankTileViewHolder swipeTileViewHolder = new BlankTileViewHolder(host, parent, false);
                return swipeTileViewHolder;
            case 32:
                BlankTileViewHolder headerTileViewHolder = new BlankTileViewHolder(host, parent, true);
                return headerTileViewHolder;
            // Types 34 and 15 pass true and false, while 19, 0 and 28 pass true and true, to the
            // two-boolean form of TileContentViewHolder.
            case 34:
                layoutRes = R.layout.calendar_tile_button;
                TileViewHolder todayHeaderViewHolder = new TileContentViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true, false);
                return todayHeaderViewHolder;
            // popup_tile_default backs types 9 and 19, which use the count form with 3 and the
            // two-boolean form respectively.
            case 9:
                layoutRes = R.layout.popup_tile_default;
                TileViewHolder tileContentViewHolder = new TileContentViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), 3, true);
                return tileContentViewHolder;
            case 19:
                layoutRes = R.layout.popup_tile_default;
                TileViewHolder tileContentViewHolder2 = new TileContentViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true, true);
                return tileContentViewHolder2;
            case 15:
                layoutRes = R.layout.home_tile_custom_icon;
                TileViewHolder slop2 = new TileContentViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true, false);
                return slop2;
            case 0:
                layoutRes = R.layout.home_tile_default;
                TileViewHolder detectTileViewHolder = new TileContentViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true, true);
                return detectTileViewHolder;
            case 28:
                layoutRes = R.layout.home_tile_indented;
                TileViewHolder refreshTileViewHolder = new TileContentViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), true, true);
                return refreshTileViewHolder;
            case 40:
                layoutRes = R.layout.home_tile_default;
                // The view is inflated first so header_text_view can be capped at two lines before
                // the holder is built. The layout must contain that TextView, or setMaxLines
                // throws NullPointerException.
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                ((TextView) view.findViewById(R.id.header_text_view)).setMaxLines(2);
                TileViewHolder managePermissionsTileViewHolder = new TileContentViewHolder(host, view, 4, true);
                return managePermissionsTileViewHolder;
            case 41:
                layoutRes = R.layout.home_tile_secondary_text;
                // The same two-line header cap as type 40, applied to the secondary-text layout.
                View layoutInt = ShortcutUtils.inflateLayout(parent, layoutRes);
                ((TextView) layoutInt.findViewById(R.id.header_text_view)).setMaxLines(2);
                TileViewHolder permissionsSubtitleViewHolder = new SecondaryTextViewHolder(host, layoutInt, 4, true);
                return permissionsSubtitleViewHolder;
            case 11:
                DividerTileViewHolder layoutInt2 = new DividerTileViewHolder(host, parent, true);
                return layoutInt2;
            case 39:
                layoutRes = R.layout.home_tile_secondary_text;
                TileViewHolder secondaryTextViewHolder2 = new SecondaryTextViewHolder(host, ShortcutUtils.inflateLayout(parent, layoutRes), 2, false);
                return secondaryTextViewHolder2;
            // Types 20 and 18 share home_tile_widget: 20 passes no listener with true and 4, while
            // 18 passes actionListener with false and 8.
            case 20:
                layoutRes = R.layout.home_tile_widget;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                vh = new WidgetTileViewHolder(host, view, null, true, 4);
                break;
            case 18:
                layoutRes = R.layout.home_tile_widget;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                vh = new WidgetTileViewHolder(host, view, actionListener, false, 8);
                break;
            case 26:
                // Here layoutRes holds a drawable id, not a layout; the icon is loaded with the
                // parent's context and handed to the delete holder.
                layoutRes = R.drawable.ic_delete_24dp;
                Context context = parent.getContext();
                Context context2 = context;
                Object resourceLoader = ResourceLoader.INSTANCE;
                Drawable drawable = DrawableLoader.getDrawable(context2, layoutRes);
                TileViewHolder homeRowViewHolder = new DeleteTileViewHolder(host, parent, drawable);
                return homeRowViewHolder;
            case 2:
                // Besides type 18, this is the only holder that receives actionListener.
                ActionTileViewHolder actionTileViewHolder = new ActionTileViewHolder(host, parent, actionListener);
                return actionTileViewHolder;
            case 3:
                SpacerTileViewHolder spacerTileViewHolder = new SpacerTileViewHolder(host, parent);
                return spacerTileViewHolder;
            // Padding tile: the base holder built with false, where type 23 passes true.
            case 1:
                layoutRes = R.layout.home_tile_padding;
                view = ShortcutUtils.inflateLayout(parent, layoutRes);
                vh = new TileViewHolder(host, view, false);
                break;
            case 37:
                UnknownTileViewHolder unknownTileViewHolder = new UnknownTileViewHolder(host, parent);
                return unknownTileViewHolder;
            // Unmapped types throw instead of returning null, so the RecyclerView never receives a
            // missing holder.
            default:
                throw new SwitchCaseException(viewType);
        }
        return vh;
    }
}
