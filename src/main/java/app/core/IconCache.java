/*
 * Turns launcher item icons into square bitmaps of iconSize pixels. A source drawable comes from a
 * special key, an icon pack, an item provider or the task's default drawable, and may be badged
 * with an activity or app icon. Each path ends in renderBitmap, which wraps adaptive or plain
 * drawables and calls drawToBitmap under the instance lock. drawToBitmap draws on the one shared
 * Canvas, attaching a fresh bitmap for each draw. When the target user differs from the current
 * one, renderBitmap adds the package manager's user badge after releasing the lock.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.UserHandle;
import android.util.DisplayMetrics;

import dralalio.launcher.R;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class IconCache implements Dispatcher {

    public static final IconCacheCompanion Companion = new IconCacheCompanion();
    /**
     * Package names that getIcon never badges; the set is built lazily on first getValue.
     */
    public static final LazySet fallbackPackages;

    public final Context context;
    public final UserManagerHost userProvider;
    public final IconSource iconSource;
    /**
     * Width and height in pixels of every bitmap drawToBitmap returns.
     */
    public final int iconSize;
    /**
     * Resource density used for shortcut drawables and, scaled down, for activity badge icons.
     */
    public final int iconDensity;
    public final PackageManager packageManager;
    public final IconScaler iconScaler;
    public final ShadowRenderer shadowRenderer;
    /**
     * Shared by every draw, so calls that draw must not overlap; the synchronized methods and the
     * attach/detach of a bitmap in drawToBitmap keep that order.
     */
    public final Canvas canvas;

    public IconCache(Context context, UserManagerHost userProvider, IconSource iconSource, int iconSize) {
        super();
        this.context = context;
        this.userProvider = userProvider;
        this.iconSource = iconSource;
        this.iconSize = iconSize;

        int[] $iconDensities = new int[] { 120, 160, 213, 240, 320, 480, 640 };
        // Stays at 640 if no density reaches iconSize.
        int density = $iconDensities[$iconDensities.length - 1];
        // walk from the highest density down, so the smallest density that still covers the icon size wins
        for (int index = $iconDensities.length - 1; index >= 0; index--) {
            int value = $iconDensities[index];
            // Size in pixels of a 48dp icon at this density; with iconSize 96, densities 640, 480
            // and 320 give 192, 144 and 96, all at least 96, and 240 gives 72, so iconDensity ends
            // at 320.
            float ratio = value * 48.0F / DisplayMetrics.DENSITY_DEFAULT;
            if ((ratio >= iconSize)) {
                density = value;
            }
        }
        this.iconDensity = density;
        this.packageManager = context.getPackageManager();

        this.iconScaler = new IconScaler(iconSize);
        this.shadowRenderer = new ShadowRenderer(iconSize);

        Canvas canvas = new Canvas();
        // Clears the dither flag and sets bitmap filtering on each draw through this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
        this.canvas = canvas;
    }

    /**
     * Renders with inflation and icon-scaler options on and returns the result as an IconBitmap,
     * which later steps use as a Drawable.
     */
    public final IconBitmap wrapBitmap(Drawable icon, UserHandle user, boolean showDevice) {
        synchronized (this) {
            Bitmap bitmap = renderBitmap(icon, user, showDevice, true);
            return new IconBitmap(bitmap);
        }
    }

    /**
     * Resolution order: special key bitmap, then icon pack drawable, then defaultIcon, with
     * badging and a final render last.
     */
    public final Bitmap getIcon(Drawable defaultIcon, ItemInfo item, IconKey key, IconProvider packIconProvider, ShortcutHost shortcutHost, boolean fullResIcon) {
        synchronized (this) {
            // Only dots, drawable and fallback keys go to loadSpecialIcon; a package key falls
            // through to the pack and default icons.
            if ((key != null) && !(key instanceof PackageIconKey)) {
                Bitmap bitmap = loadSpecialIcon(item, key, fullResIcon, defaultIcon);
                // A null special icon falls through to the pack and default icons.
                if (bitmap != null) return bitmap;
            }

            UserHandle user = ((UserProviderImpl) this.userProvider).getUserHandle(item.userId);
            Drawable unadaptiveIcon;
            if ((packIconProvider != null)) {
                unadaptiveIcon = packIconProvider.loadItemIcon(this.context, item, defaultIcon, this.iconSize);
            } else {
                unadaptiveIcon = null;
            }

            // A non-raw pack icon is final; it is rendered with the item's user so the user badge
            // can still be added.
            if (((unadaptiveIcon != null) && !packIconProvider.isRaw())) {
                return renderBitmap(unadaptiveIcon, user, false, true);
            }

            // A raw pack icon is first rendered to a bitmap drawable so it can be badged like the
            // default icon.
            Drawable icon = (unadaptiveIcon != null) ? wrapBitmap(unadaptiveIcon, user, false) : defaultIcon;

            String packageName = item.packageName;
            // Item types 1, 3 and 4 and the fallback packages keep their icon unbadged.
            if (((item.itemType != 3) &&
                (item.itemType != 1) &&
                (item.itemType != 4) &&
                !((Set) fallbackPackages.getValue()).contains(packageName))) {
                icon = badgeIcon(icon, new BadgeTarget(packageName, user), item.className, shortcutHost);
            }
            
            // Rendered for the current user, so renderBitmap adds no second user badge, with
            // inflation and scaling off.
            return renderBitmap(icon, ((UserProviderImpl) this.userProvider).myUserHandle, false, false);
        }
    }

    /**
     * Picks a drawable by key type, then the item provider, then the task's drawable, and returns
     * null when all three give nothing.
     */
    public final IconResult buildIconEntry(
            ItemInfo item, IconTask task, IconProvider itemIconProvider, IconKey key, boolean shouldScale) {
        synchronized (this) {
            Drawable icon;
            boolean isDefault;

            if ((key instanceof DotsIconKey)) {
                IconProvider dotsProvider = ((IconSourceImpl) this.iconSource)
                    .getProvider(((DotsIconKey) key).providerName);
                if ((dotsProvider != null)) {
                    icon = dotsProvider.loadIcon(this.context, item, task, this.iconSize);
                } else {
                    icon = null;
                }
                isDefault = false;
            } else if ((key instanceof DrawableIconKey)) {
                icon = ((DrawableIconKey) key).getDrawable(this.iconSource);
                isDefault = false;
            } else {
                if ((key instanceof FallbackIconKey)) {
                    icon = (Drawable) task.getDrawable();
                    // A fallback key without a task drawable returns null at once, without asking
                    // the item provider.
                    if ((icon == null)) return null;
                    isDefault = true;
                } else {
                    icon = null;
                    isDefault = false;
                }
            }

            if ((icon == null)) {
                if ((itemIconProvider != null)) {
                    icon = itemIconProvider.loadIcon(this.context, item, task, this.iconSize);
                }
                if ((icon == null)) {
                    icon = (Drawable) task.getDrawable();
                    if ((icon == null)) return null;
                    // Only the task's own drawable counts as default, and only default icons can
                    // be inflated below.
                    isDefault = true;
                }
            }

            return wrapIconEntry(icon, item.user, isDefault && shouldScale, true);
        }
    }

    /**
     * An empty package name gives a fallback key and "~dots~" a dots key, neither needing an
     * activity name; any other package needs one or gets null.
     */
    public final IconKey makeIconKey(IconRequest request) {
        synchronized (this) {
            String pn = request.packageName;
            if ("".equals(pn)) {
                return new FallbackIconKey(request.resourceName, request.resourceId);
            } else if ("~dots~".equals(pn)) {
                return new DotsIconKey(request.resourceName, "~dots~", request.resourceId);
            } else if ((request.activityName == null)) {
                return null;
            }
            return new PackageIconKey(pn, request.activityName, request.resourceName, request.resourceId);
        }
    }
    
    public final IconResult wrapIconEntry(Drawable icon, UserHandle user, boolean inflateDefaultIcon, boolean trySelector) {
        synchronized (this) {
            Bitmap bitmap = renderBitmap(icon, user, inflateDefaultIcon, trySelector);
            return new IconResult(bitmap);
        }
    }

    /**
     * Holds no lock itself; getIcon calls it inside its lock, and renderBitmap takes the same
     * reentrant lock.
     */
    public final Bitmap loadSpecialIcon(ItemInfo entry, IconKey key, boolean scale, Drawable defaultIcon) {
        Drawable icon;
        if ((key instanceof DotsIconKey)) {
            // A dots key must carry the "~dots~" name, else IllegalArgumentException.
            if (!"~dots~".equals(key.getKeyName())) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            IconSourceImpl source = (IconSourceImpl) this.iconSource;
            DotsIconRenderer renderer = new DotsIconRenderer(source.context, source.settings);
            icon = DotsIconRenderer.renderIcon(new IconTask(entry, 5, renderer));
        } else if ((key instanceof DrawableIconKey)) {
            icon = ((DrawableIconKey) key).getDrawable(this.iconSource);
        } else if ((key instanceof FallbackIconKey)) {
            // The default icon is turned straight into a bitmap, with no rendering or user badge.
            return HandlerUtils.toBitmap(defaultIcon);
        } else {
            // Package keys have no case here; getIcon filters them out before calling.
            throw new NoWhenBranchMatchedException();
        }
        if ((icon == null)) return null;
        UserHandle user = ((UserProviderImpl) this.userProvider).getUserHandle(entry.userId);
        return renderBitmap(icon, user, (key instanceof FallbackIconKey) && scale, true);
    }

    public final IconResult getLauncherIcon(LauncherActivityInfo info, IconProvider iconProvider, IconKey iconKey, boolean doScale) {
        synchronized (this) {
            ItemInfo entry = ItemInfoFactory.fromLauncherActivityInfo(info, (UserProviderImpl) this.userProvider);
            // The task holds this cache and the activity info so the fallback path can ask it for
            // a drawable.
            IconTask iconTask = new IconTask(this, 2, info);
            return buildIconEntry(entry, iconTask, iconProvider, iconKey, doScale);
        }
    }

    public final Drawable badgeIcon(Drawable parent, BadgeTarget target, String className, ShortcutHost shortcutHost) {
        synchronized (this) {
            Drawable badge;
            // Badge density as 0.444 of iconDensity, plus one; iconDensity 320 gives (int)142.08 +
            // 1 = 143.
            int badgeDensity = (int) (this.iconDensity * 0.444f) + 1;
            if ((className != null)) {

                // look up the icon of the target activity
                ComponentName cn = new ComponentName(target.packageName, className);
                UserHandle user = target.user;
                LauncherActivityInfo info = null;
                // Linear search of the package's activities for an exact component match.
                for (Object element : ((LauncherShortcutHost) shortcutHost).getActivityList(cn.getPackageName(), user)) {
                    if (cn.equals(((LauncherActivityInfo) element).getComponentName())) {
                        info = (LauncherActivityInfo) element;
                        break;
                    }
                }

                if (info != null) {
                    try {
                        badge = info.getIcon(badgeDensity);
                    } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                        badge = null;
                    }
                } else {
                    badge = null;
                }
            } else {
                badge = null;
            }

            if ((badge == null)) {
                // fall back to the application icon
                String packageName = target.packageName;
                Drawable appIcon;
                try {
                    appIcon = context.getPackageManager().getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    appIcon = null;
                }
                if ((appIcon == null)) {
                    // With no activity icon and an unknown package, the parent is returned
                    // unbadged.
                    return parent;
                }
                badge = appIcon;
            }
            // The badge is rendered with inflation on, the same way as wrapBitmap output
            // elsewhere.
            IconBitmap badgeDrawable = wrapBitmap(badge, target.user, true);
            // Uses the same 0.444 factor as the badge density.
            return new ScaledIcon(parent, badgeDrawable, 0.444f);
        }
    }

    public final Drawable loadShortcutIcon(Intent.ShortcutIconResource iconRes) {
        synchronized (this) {
            try {
                Resources appRes = this.packageManager.getResourcesForApplication(iconRes.packageName);
                // With null type and package, getIdentifier needs a fully qualified
                // "package:type/name" resource name; 0 means not found and yields null.
                int id = appRes.getIdentifier(iconRes.resourceName, null, null);
                if (id != 0) {
                    return appRes.getDrawableForDensity(id, this.iconDensity, null);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            } catch (Exception e) {
                ShortcutKeyUtil.logError(e);
            }
        }
        return null;
    }

    /**
     * Rewrapping happens only when the adaptive icon flag is set; drawToBitmap runs either way.
     */
    public final Bitmap renderBitmap(Drawable unadaptiveIcon, UserHandle user, boolean inflateDefaultIcon, boolean adaptiveIconOptions) {
        Bitmap bitmap;
        synchronized (this) {
            if ((FeatureFlags.adaptiveIcons)) {
                if (ApiCompat.isAdaptiveIcon(unadaptiveIcon)) {
                    // An adaptive icon is split into background and foreground layers and rebuilt
                    // as an AdaptiveWrapper.
                    unadaptiveIcon = new AdaptiveWrapper(
                            ApiCompat.getBackgroundDrawable(ApiCompat.castAdaptiveIcon(unadaptiveIcon)),
                            ApiCompat.getForegroundDrawable(ApiCompat.castAdaptiveIcon(unadaptiveIcon)),
                            4
                    );
                } else if ((!(unadaptiveIcon instanceof ScaledDrawable) &&
                        !(unadaptiveIcon instanceof AdaptiveWrapper) &&
                        inflateDefaultIcon)) {

                    // Without icon-scaler options the scale stays 1, so the drawable is wrapped at
                    // factor 0.7222222.
                    float scale = adaptiveIconOptions ? this.iconScaler.getScale(unadaptiveIcon) : 1f;
                    ShadowStyle shadowStyle = new ShadowStyle(
                            0,
                            DrawableDefaults.getColor(this.context, R.color.white)
                    );

                    // With a scaler result of 0.9 the wrapped drawable gets factor 0.9 × 0.7222222
                    // ≈ 0.65.
                    unadaptiveIcon = new ActionTarget(
                        unadaptiveIcon, 
                        shadowStyle,
                        scale * 0.7222222f
                    );
                }
            }

            bitmap = drawToBitmap(unadaptiveIcon, adaptiveIconOptions);
        }

        // Only a user other than the current one gets the package manager's user badge, converted
        // back to a bitmap.
        if ((user != null) && !user.equals(((UserProviderImpl) this.userProvider).myUserHandle)) {
            Drawable badged = this.packageManager.getUserBadgedIcon(new IconBitmap(bitmap), user);
            return HandlerUtils.toBitmap(badged);
        }

        return bitmap;
    }

    public final Bitmap drawToBitmap(Drawable defaultIcon, boolean adaptiveIconOptions) {
        // aspect ratio (width / height) of the drawable
        float aspectRatio = 1f;
        // A missing or zero intrinsic height leaves the ratio at 1, so the icon fills the square.
        float h = defaultIcon.getIntrinsicHeight();
        if ((h > 0)) {
            aspectRatio = defaultIcon.getIntrinsicWidth() / h;
        }

        int width = this.iconSize;
        int height = this.iconSize;

        // These reduced sizes are used only as PaintDrawable intrinsic size; the bitmap stays
        // square.
        if (aspectRatio < 1) {
            width = (int) (this.iconSize * aspectRatio);
        }
        if (aspectRatio > 1) {
            height = (int) (this.iconSize / aspectRatio);
        }

        if ((defaultIcon instanceof PaintDrawable)) {
            PaintDrawable painter = (PaintDrawable) defaultIcon;
            painter.setIntrinsicWidth(width);
            painter.setIntrinsicHeight(height);
        } else if ((defaultIcon instanceof BitmapDrawable)) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) defaultIcon;
            Bitmap bitmapA = bitmapDrawable.getBitmap();
            // A bitmap with no density is set to the display density so it is not scaled as if it
            // had one.
            if (bitmapA != null && bitmapA.getDensity() == Bitmap.DENSITY_NONE) {
                bitmapDrawable.setTargetDensity(this.context.getResources().getDisplayMetrics());
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(this.iconSize, this.iconSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = this.canvas;
        canvas.setBitmap(bitmap);

        float rescale = 1f;
        if (adaptiveIconOptions) {
            rescale = this.iconScaler.getScale(defaultIcon);
        }

        // Integer division first, so an odd iconSize of 97 gives a center of 48.
        float center = this.iconSize / 2;
        canvas.scale(rescale, rescale, center, center);
        // Equal to iconSize, since the canvas now draws into the square bitmap.
        int sourceWidth = canvas.getWidth();
        int sourceHeight = canvas.getHeight();
        
        // keep the aspect ratio and center the drawable
        if ((aspectRatio == 1)) {
            defaultIcon.setBounds(0, 0, sourceWidth, sourceHeight);
        } else if (aspectRatio > 1) {
            // With iconSize 96 and ratio 2, the height is 48 and the offset 24, giving bounds 0,
            // 24, 96, 72.
            int offset = (int) ((sourceHeight - (sourceHeight / aspectRatio)) / 2);
            defaultIcon.setBounds(0, offset, sourceWidth, (int) ((sourceHeight / aspectRatio)) + offset);
        } else if (aspectRatio < 1) {
            // With iconSize 96 and ratio 0.5, the width is 48 and the offset 24, giving bounds 24,
            // 0, 72, 96.
            int offset = (int) ((sourceWidth - (sourceWidth * aspectRatio)) / 2);
            defaultIcon.setBounds(offset, 0, (int) (sourceWidth * aspectRatio) + offset, sourceHeight);
        }
        defaultIcon.draw(canvas);

        // reset canvas
        canvas.setBitmap(null);

        // render the shadow for shadow drawables
        if ((defaultIcon instanceof ShadowDrawable)) {
            // The finished bitmap is attached again so the shadow is drawn onto it.
            canvas.setBitmap(bitmap);

            final ShadowRenderer shadowRenderer = this.shadowRenderer;
            // The renderer gets a bitmap made from the drawn icon, while the canvas targets the
            // result.
            Bitmap shadow = Bitmap.createBitmap(bitmap);

            // Locks the renderer so only one render runs on it at a time.
            synchronized (shadowRenderer) {
                shadowRenderer.render(shadow, shadowRenderer.blurRadius, canvas);
            }

            canvas.setBitmap(null);
        }

        return bitmap;
    }

    static {
        // The fallback package set uses publication-mode lazy initialization.
        LazyMode mode = LazyMode.PUBLICATION;
        fallbackPackages = new LazySet(mode);
    }
}
