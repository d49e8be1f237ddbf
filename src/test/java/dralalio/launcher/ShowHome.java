package dralalio.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeActivityTest;

/**
 * Starts the app from its manifest under Robolectric, installs four apps in two profiles (the
 * device starts with none) and prints the home screen's tiles (README: mvn -q -B test
 * -Dtest=ShowHome). Its name matches no test pattern, so the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowHome {
    @Test
    public void show() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.installApps();
        HomeActivityTest.await(() -> home.tileList.getItemCount() > 0);
        for (int i = 0; i < home.tileList.items.size(); i++) {
            System.out.println((home.tileList.items.get(i).item == null ? "header: " : "app: ") + home.tileList.items.get(i).title);
        }
    }
}
