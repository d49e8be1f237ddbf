/*
 * Builds the list of system apps suggested for hiding, shown under a single header with search
 * turned off. buildItems keeps only SystemAppInfo entries and drops any package that handles one
 * of the core intents, which resolvePackageName looks up. It then suggests an app if its flags
 * carry every bit of the mask or its package is in a fixed set. Failing both, a stored usage total
 * decides whether the app's launch count or its hidden flag is used. Suggestions are sorted with a
 * SortHelper, and the toolbar reports the selection size against selectedCount.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class HiddenAppsList extends AppListBase {
    public static final AppListCompanion Companion = new AppListCompanion();
    public final List items;
    public final PackageManager packageManager;

    @Override
    public final boolean hasSearch() {
        return false;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    public HiddenAppsList(final ResourceProvider dependencyProvider) {
        super(((AppModule) dependencyProvider.appModule).appStore, 1, dependencyProvider, 48);
        this.packageManager = this.context.getPackageManager();
        final HeaderItem header = new HeaderItem(this.context, R.string.hide_apps_title, R.string.hide_apps_description, null, 24);
        // singletonList is immutable, so the header stays the only entry and getItems always
        // returns this one-element list.
        this.items = Collections.singletonList(header);
    }

    @Override
    public final ToolbarInfo getToolbarInfo() {
        final int size = this.selectedItems.size();
        // The plural form is chosen from the number of selected items, and the format arguments
        // are that number followed by selectedCount.
        return new ToolbarInfo(this.context.getResources().getQuantityString(R.plurals.blacklist_toolbar, size, new Object[] { size, this.selectedCount }), false, 1, false, 10);
    }

    @Override
    public final Object buildItems(final ArrayList list, final Continuation continuation) {
        // Only system apps are candidates; every other AppInfo kind is left out of the
        // suggestions.
        final ArrayList systemApps = new ArrayList();
        for (final AppInfo appInfo : (ArrayList<AppInfo>) list) {
            if (appInfo instanceof SystemAppInfo) {
                systemApps.add(appInfo);
            }
        }
        final SortHelper sortHelper = new SortHelper(2);
        // The stored total is held as a float so the division below keeps its fraction; a missing
        // key counts as zero, which gives low usage.
        final float usageCount = SharedTrackingPrefs.preferences.getInt(InstalledApps.HIGH_USAGE_COUNT, 0);
        boolean highUsage;
        // This means high usage needs a total above 3200: 3200 / 128 is exactly 25.0 and fails,
        // while 3328 / 128 = 26.0 passes.
        if (25.0f < usageCount / 128) {
            highUsage = true;
        }
        else {
            highUsage = false;
        }
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        final Intent cameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        final Context context = this.context;
        final Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+123456"));
        final Intent contactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        final Intent galleryIntent = new Intent(Intent.ACTION_VIEW).setType("image/*");
        final Intent shortcutIntent = ShortcutIntents.buildIntent(ShortcutTarget.Companion);
        final Intent storeIntent = new Intent(Intent.ACTION_VIEW).setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", "dralalio.launcher").build());
        storeIntent.putExtra(Intent.EXTRA_REFERRER, new Uri.Builder().scheme("android-app").authority(context.getPackageName()).build());
        // Packages that handle the core intents are never suggested for hiding
        final ArrayList defaultAppPackages = ArrayConversions.toArrayList(new String[] { this.resolvePackageName(browserIntent), this.resolvePackageName(cameraIntent), Telephony.Sms.getDefaultSmsPackage(context), this.resolvePackageName(dialIntent), this.resolvePackageName(contactsIntent), this.resolvePackageName(galleryIntent), this.resolvePackageName(shortcutIntent), this.resolvePackageName(storeIntent) });
        // Integer.MIN_VALUE is never compared, because usageLimit is only read when highUsage is
        // true.
        final int usageLimit = highUsage ? 384 : Integer.MIN_VALUE;
        final Collection knownHiddenPackages = CollectionBuilders.collectionOf(new String[] { "com.oneplus.note", "com.coloros.backuprestore", "org.kustom.widget.pro", "com.oneplus.mms", "com.microsoft.office.officehubrow", "com.oneplus.gamespace", "ninja.sesame.app.edge", "flowkwgt.kustom.pack", "achromatickwgt.kustom.pack", "com.whicons.iconpack", "website.leifs.delta", "com.oneplus.filemanager", "andromedaforkwgt.kustom.pack", "com.minma.icon.free", "org.kustom.weather", "com.huawei.maps.app", "rectangle.grzesek", "minimalistforkwgt.kustom.pack", "com.dreamon.kecil", "org.kustom.wallpaper.pro", "vintage.icon.pack.ddt", "com.arandompackage.flatconsblack", "ornatekwgt.kustom.pack", "hukkwgt.kustom.pack", "com.jndapp.line.x.iconpack", "net.oneplus.forums", "com.melon.appstract", "com.google.android.videos", "nebbiakwgt.kustom.pack", "com.natewren.lines", "com.yeyebbc.play.meeye.isflat", "com.kdpixels.iconpacks.monoic", "com.huawei.himovie.overseas", "me.morirain.dev.iconpack.pure", "outlinewidget.kustom.pack", "minimusicplayerforkwgt.kustom.pack", "com.samsung.android.sidegesturepad", "org.kustom.widget", "com.natewren.linesfree", "com.aiocen.iconpack.drops", "com.xiaomi.calendar", "com.google.android.apps.googleassistant", "com.google.android.apps.subscriptions.red", "skr.susanta.uxledfree", "ru.pt.iconpack.pixel", "watermelonkwgt.kustom.pack", "com.motorola.livewallpaper3", "odiseakwgt.kustom.pack", "feastkwgt.kustom.pack", "com.miui.videoplayer", "com.google.android.apps.wallpaper", "rainbowforkwgt.kustom.pack", "com.motorola.genie", "com.blackiconpack.zwart", "com.jndapp.square.nexa.iconpack", "eu.thedarken.sdm.unlocker", "ch.deletescape.lawnchair.plah", "com.motorola.ccc.notification", "com.sec.android.app.myfiles", "com.huawei.phoneservice", "com.spaceman.verticonsfree", "com.motorola.moto", "saturnkwgt.kustom.pack", "bubustudio.jugo.pack", "com.rangeen.vlyariconsiconpack", "com.natewren.flightlite", "com.huawei.android.thememanager", "com.sec.android.easyMover", "team.ocea.kwgt", "mtstylesforklwp.kustom.pack", "com.joaomgcd.autotools", "free.pastel.icons.ddt", "com.hicloud.android.clone", "com.jndapp.iconpack.minimalist", "com.motorola.brapps", "com.google.android.apps.tachyon", "com.samsung.sree", "ru.pt.iconpack.pixel_q", "com.sonymobile.support", "ru.pt.iconpack.oxygen", "com.mi.globalbrowser", "com.oneplus.gallery", "com.marcotls.icons.h2o.free", "com.lge.lgwallet", "com.marcotls.icons.oxypie.free", "com.securityandprivacy.android.verizon.vms", "net.dinglisch.android.taskerm", "com.samsung.android.tvplus", "studio14.application.auraicons", "com.oneplus.backuprestore", "com.sec.android.app.voicenote", "com.google.android.apps.docs.editors.slides", "com.arandompackage.flatconswhite", "net.oneplus.weather", "com.vivo.website", "com.google.android.apps.docs.editors.sheets", "com.miui.android.fashiongallery", "com.oriels.pa", "org.kustom.wallpaper", "com.motorola.fmplayer" });
        final Collection suggestedApps = new ArrayList();
        for (final Object next : systemApps) {
            final SystemAppInfo appInfo = (SystemAppInfo) next;
            boolean suggested;
            // The default-handler check runs first, so a core app is never suggested, even when
            // its flags or the fixed package set would otherwise select it.
            if (!defaultAppPackages.contains(appInfo.packageKey.packageName)) {
                // Apps carrying all of these flags are always suggested
                if ((appInfo.flags & 0x870000L) != 8847360L && !knownHiddenPackages.contains(appInfo.packageKey.packageName)) {
                    // With low usage the app's hidden flag decides; with high usage an app is
                    // suggested when launched fewer than 384 times, so 383 launches qualify and
                    // 384 do not.
                    if (!highUsage) {
                        suggested = appInfo.hidden;
                    }
                    else {
                        suggested = appInfo.launchCount < usageLimit;
                    }
                }
                else {
                    suggested = true;
                }
            }
            else {
                suggested = false;
            }
            if (suggested) {
                suggestedApps.add(next);
            }
        }
        // The sorted list is returned directly, and the continuation is never used.
        return ListSorting.sortedWith(suggestedApps, sortHelper);
    }

    @Override
    public final boolean isAppItem(final AppInfo appInfo) {
        return appInfo instanceof SystemAppInfo;
    }

    /**
     * Returns the package of the activity that would handle the intent by default, or null when
     * nothing resolves or the match carries no activity.
     */
    public final String resolvePackageName(final Intent intent) {
        // With MATCH_DEFAULT_ONLY, only activities in the default category match. The result is
        // null when nothing resolves.
        final ResolveInfo resolveActivity = this.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveActivity == null) {
            return null;
        }
        final ActivityInfo activityInfo = resolveActivity.activityInfo;
        if (activityInfo == null) {
            return null;
        }
        return activityInfo.packageName;
    }
}
