package dralalio.launcher;

import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dralalio.launcher.settings.SettingsActivity;

/**
 * Starts the app from its manifest under Robolectric and prints what the root settings screen
 * shows (README: mvn -q -B test -Dtest=ShowSettings). Its name matches no test pattern, so the
 * test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowSettings {
    @Test
    public void show() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup list = activity.screenController.list;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            String state = row instanceof Switch ? (((Switch) row).isChecked() ? " [on]" : " [off]") : "";
            System.out.println(row.getTag() + ": " + row.getText().toString().replace("\n", " / ") + state);
        }
    }
}
