/*
 * Checks under Robolectric that the app's built resources resolve: app_name reads "Launcher", and
 * home_tile_default inflates to a view tree that holds the header_text_view id.
 */
package dralalio.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void layoutsAndStringsComeFromTheAaptBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Launcher", context.getString(R.string.app_name));
        // A null parent only builds the tree and does not attach it anywhere.
        View tile = LayoutInflater.from(context).inflate(R.layout.home_tile_default, null);
        assertNotNull(tile.findViewById(R.id.header_text_view));
    }
}
