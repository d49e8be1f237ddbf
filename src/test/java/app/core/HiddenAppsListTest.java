package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private HiddenAppsList list() {
        return (HiddenAppsList) AppBindings.get(((LauncherApplication) app).container, HiddenAppsList.class);
    }

    private static SystemAppInfo system(String label, String packageName, long flags, boolean hidden, int launches) {
        return new SystemAppInfo(label, new PackageKey(packageName), flags, hidden, launches);
    }

    private List<String> suggested(ArrayList apps) {
        List<String> labels = new ArrayList<>();
        for (Object app : (List) list().buildItems(apps, null)) {
            labels.add(((AppInfo) app).label);
        }
        return labels;
    }

    private void usageCount(int count) {
        SharedTrackingPrefs.init(app);
        SharedTrackingPrefs.preferences.edit().putInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", count).commit();
    }

    @Test
    public void showsHeaderNoSearchAndSelectionInToolbar() {
        HiddenAppsList list = list();
        assertFalse(list.hasSearch());
        assertEquals(1, list.getItems().size());
        assertEquals(app.getText(R.string.hide_apps_title), ((HeaderItem) list.getItems().get(0)).title);
        list.selectedItems.addAll(Arrays.asList("a", "b"));
        list.selectedCount = 5;
        assertEquals(app.getResources().getQuantityString(R.plurals.blacklist_toolbar, 2, 2, 5), list.getToolbarInfo().title);
    }

    @Test
    public void suggestsFlaggedKnownAndHiddenSystemAppsButNeverDefaultApps() {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.isDefault = true;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), browser);
        usageCount(3200);
        ArrayList apps = new ArrayList(Arrays.asList(
                system("Browser", "com.browser", 0x870000, true, 0),
                system("flagged", "com.flagged", 0x870000, false, 1000),
                system("Partial", "com.partial", 0x800000, false, 0),
                system("Notes", "com.oneplus.note", 0, false, 1000),
                system("hidden", "com.hidden", 0, true, 1000),
                new AppInfo("User app", new PackageKey("com.user"))));
        // a count of 3200 is not above it, so only hidden apps pass the usage rule; sorted ignoring case
        assertEquals(Arrays.asList("flagged", "hidden", "Notes"), suggested(apps));
    }

    @Test
    public void withHighUsageSuggestsRarelyLaunchedApps() {
        usageCount(3201);
        ArrayList apps = new ArrayList(Arrays.asList(
                system("Rare", "com.rare", 0, false, 383),
                system("Often", "com.often", 0, false, 384),
                system("Hidden often", "com.hidden", 0, true, 500)));
        assertEquals(Arrays.asList("Rare"), suggested(apps));
    }
}
