/*
 * Drives HomeActivity under Robolectric to check its dialogs. It covers the arcade game's
 * game-over dialog and high-score record, starting the game by long click and ending it with back,
 * and the coordinate dialog with its validation and saving. It also covers the text input dialog's
 * field setup and a fade listener that swaps a TextView's text. setUp builds the activity; tests
 * act on real views and idle the main looper so posted work and dialogs run before asserting.
 */
package app.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.LauncherApplication;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private static final String HIGH_SCORE = "dralalio.launcher.key.ARCADE_GAME_HIGH_SCORE";
    /**
     * Appended to the game-over message when the score is under 10, as the 9-point and 3-point
     * games show.
     */
    private static final String LOCKED = "Score 10 or more to unlock the widget stack.";
    private HomeActivity activity;
    private InputMethodManager imm;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        imm = activity.getInputMethodManager();
    }

    /**
     * Stores highScore, runs a game to a set score, and checks that finishing detaches the view
     * and drops every event subscriber and input handler. Returns the text of the latest alert
     * dialog.
     */
    private String gameOver(int highScore, int score) {
        activity.preferences.edit().putInt(HIGH_SCORE, highScore).apply();
        ArcadeGameContext game = ArcadeGameContext.start(activity);
        assertSame(activity.getContentLayout(), game.gameView.getParent());
        game.game.score = score;
        game.finish();
        assertNull(game.gameView.getParent());
        assertTrue(game.game.events.subscribers.isEmpty());
        assertTrue(activity.getInputDispatcher().handlers.isEmpty());
        // The dialog appears only after queued main-thread work runs.
        ShadowLooper.idleMainLooper();
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void gameOverStoresRecordsAndShowsTheResult() {
        // Matching the stored record shows the score with the unchanged high score.
        assertEquals("42 High score: 42", gameOver(42, 42));
        assertEquals(42, activity.preferences.getInt(HIGH_SCORE, 0));
        // logged in the app's one event log
        EventLogger log = (EventLogger) AppBindings.get(((LauncherApplication) activity.getApplication()).container, Analytics.class);
        assertEquals(List.of("arcade_game_played"), log.events);
        assertEquals(42, log.params.get(0).getInt("score"));

        assertEquals("9 High score: 42\n\n" + LOCKED, gameOver(42, 9));
        // Beating 42 gives the new-record message without the lock note, and 50 is stored.
        assertEquals("New high score: 50", gameOver(42, 50));
        assertEquals(50, activity.preferences.getInt(HIGH_SCORE, 0));
        // Each of the three gameOver calls logs one event.
        assertEquals(3, log.events.size());
    }

    @Test
    public void homeStartsTheGameAndBackEndsIt() {
        // A long click on the content layout starts the game, reachable afterwards as
        // activity.arcadeGame.
        assertTrue(activity.getContentLayout().performLongClick());
        ArcadeGameContext game = activity.arcadeGame;
        for (int i = 0; i < 3; i++) {
            // Three taps give a score of 3, which becomes the new high score shown after back.
            game.gameView.performClick();
        }
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNull(game.gameView.getParent());
        assertEquals("New high score: 3\n\n" + LOCKED, String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(3, activity.preferences.getInt(HIGH_SCORE, 0));
        // With the game already over, a second back press does not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void coordinatesFillAndSave() {
        CoordinateStore store = new CoordinateStore(activity.preferences);
        CoordinateWatcher watcher = new CoordinateWatcher();
        InputDialog dialog = new InputDialog(activity);
        // The 0.00 DecimalFormat renders the stored coordinates with two decimals, 43.08 and
        // -79.07, when the dialog opens.
        dialog.show(R.layout.dialog_coordinates_input, new CoordinateBinding(new DecimalFormat("0.00"), store.load(), store, NumberFormat.getInstance(Locale.US), watcher));
        TextInputLayout latLayout = dialog.view.findViewById(R.id.text_input_view_group_1).findViewById(R.id.edit_text_input_layout);
        TextInputLayout lonLayout = dialog.view.findViewById(R.id.text_input_view_group_2).findViewById(R.id.edit_text_input_layout);
        EditText lat = latLayout.findViewById(R.id.edit_text);
        EditText lon = lonLayout.findViewById(R.id.edit_text);
        assertEquals("43.08", lat.getText().toString());
        assertEquals("-79.07", lon.getText().toString());
        assertEquals("Latitude", String.valueOf(latLayout.getHint()));
        assertEquals("Longitude", String.valueOf(lonLayout.getHint()));
        assertNotNull(latLayout.getStartIconDrawable());
        assertTrue(lat.isFocused());
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // done on the longitude saves what both fields hold then
        lon.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals(43.08f, store.load().latitude, 0f);
        // A latitude of 95 and a non-number are each rejected: the latitude field shows an error,
        // longitude stays clear, and the stored longitude is unchanged.
        for (String bad : new String[] {"95", "abc"}) {
            lat.setText(bad);
            lon.onEditorAction(EditorInfo.IME_ACTION_DONE);
            ShadowLooper.idleMainLooper();
            assertNotNull(latLayout.getError());
            assertNull(lonLayout.getError());
            assertEquals(-79.07f, store.load().longitude, 0f);
        }
        // Valid values clear the error and both are saved.
        lat.setText("12.5");
        lon.setText("-3.25");
        lon.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertNull(latLayout.getError());
        assertEquals(12.5f, store.load().latitude, 0f);
        assertEquals(-3.25f, store.load().longitude, 0f);

        InputDialog again = new InputDialog(activity);
        again.show(R.layout.dialog_coordinates_input, new CoordinateBinding(new DecimalFormat("0.00"), store.load(), store, NumberFormat.getInstance(Locale.US), watcher));
        EditText storedLat = again.view.findViewById(R.id.text_input_view_group_1).findViewById(R.id.edit_text);
        // The reopened dialog formats the saved 12.5 as 12.50.
        assertEquals("12.50", storedLat.getText().toString());

        // Runs the save action with a new InitView and key note; it stores the text of the field
        // passed in, 12.50.
        new CoordinateInputAction(new InitView(again.scope, activity.preferences), 0, "note").invoke(again, latLayout, storedLat);
        ShadowLooper.idleMainLooper();
        assertEquals("12.50", activity.preferences.getString("note", null));
    }

    @Test
    public void textInputDialogSetsUpTheField() {
        InputDialog dialog = new InputDialog(activity);
        CoordinateInputAction save = new CoordinateInputAction(new InitView(dialog.scope, activity.preferences), 0, "name");
        dialog.show(R.layout.dialog_text_input, new EditTextFocusAction(0x20001, save, save, null, "Name", null, "Helper", "first", null, false));
        TextInputLayout layout = dialog.view.findViewById(R.id.edit_text_input_layout);
        EditText field = dialog.view.findViewById(R.id.edit_text);
        ShadowLooper.idleMainLooper();
        // After showing, name holds an empty string; only the done action below stores the field's
        // first.
        assertEquals("", activity.preferences.getString("name", null));
        // With the last argument false the field allows 10 lines; the dialog below, passing true,
        // allows 1.
        assertEquals(10, field.getMaxLines());
        assertEquals("first", field.getText().toString());
        assertEquals("Name", String.valueOf(layout.getHint()));
        assertEquals("Helper", String.valueOf(layout.getHelperText()));
        assertNull(layout.getError());
        assertTrue(field.isFocused());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        assertTrue(field.getOnFocusChangeListener() instanceof FocusChangeListener);

        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals("first", activity.preferences.getString("name", null));
        // Losing focus hides the soft keyboard the dialog showed.
        field.getOnFocusChangeListener().onFocusChange(field, false);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        InputDialog single = new InputDialog(activity);
        single.show(R.layout.dialog_text_input, new EditTextFocusAction(1, null, null, null, null, null, null, null, null, true));
        assertEquals(1, ((EditText) single.view.findViewById(R.id.edit_text)).getMaxLines());
    }

    @Test
    public void fadeListenerStartsTheFollowUpFade() {
        InputDialog dialog = new InputDialog(activity);
        TextView text = new TextView(activity);
        text.setText("old");
        activity.getContentLayout().addView(text);
        // Ending the fade-out starts the follow-up; after idling past its 100 ms duration the text
        // holds the callback's new value at full alpha.
        new TextViewFadeListener(dialog, text, 100L, new FadeCallback("new")).onAnimationEnd(null);
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("new", text.getText().toString());
        assertEquals(1f, text.getAlpha(), 0f);
    }
}
