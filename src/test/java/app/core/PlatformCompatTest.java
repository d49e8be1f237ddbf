/*
 * Exercises compatibility helpers and widgets under Robolectric: menu item and cutout wrappers,
 * locale list equality, a mapping spliterator, tinted seek bar tick marks, image view tinting,
 * coordinator layout params that inflate a behaviour by class name, and a few small counters and
 * predicates. Each test builds one subject directly, feeds it known input and checks the state it
 * leaves on the platform objects or on the helper's own fields.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.LocaleList;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuBuilder;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Spliterator;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
    /**
     * Shared by the view tests; wrapping the application in SettingsTheme gives styled attribute
     * lookups a theme to resolve against.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.SettingsTheme);

    @Test
    public void wrappersReachThePlatformCalls() {
        // The appcompat MenuBuilder gives a concrete MenuItem without inflating a menu resource.
        MenuItem item = new MenuBuilder(context).add("item");
        MenuItemHelper.setTooltipTextCompat(item, "tip");
        MenuItemHelper.setContentDescriptionCompat(item, "desc");
        // Only the last argument is read back, as the alphabetic modifiers, so it must come out as
        // 4.
        MenuItemHelper.setShortcutCompat(item, '1', 'a', 2, 4);
        assertEquals("tip", MenuItemHelper.getTooltipTextCompat(item).toString());
        assertEquals("desc", MenuItemHelper.getContentDescriptionCompat(item).toString());
        assertEquals(4, MenuItemHelper.getAlphabeticModifiersCompat(item));

        Rect safe = new Rect(1, 2, 3, 4);
        // Rect(1, 2, 3, 4) is left, top, right, bottom, so the expected safe insets are top 2 and
        // right 3; the cutout has no bounding rects.
        android.view.DisplayCutout cutout = DisplayCutoutHelper.createDisplayCutout(safe, Collections.<Rect>emptyList());
        assertEquals(2, DisplayCutoutHelper.getSafeInsetTop(cutout));
        assertEquals(3, DisplayCutoutHelper.getSafeInsetRight(cutout));
    }

    @Test
    public void localeListWrappersOfEqualListsAreEqual() {
        // The two wrappers hold separate LocaleList objects, so equality must compare contents,
        // and equal wrappers must share a hash code.
        LocaleListWrapper first = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr"));
        LocaleListWrapper second = new LocaleListWrapper(LocaleList.forLanguageTags("en-US,fr"));
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertEquals(2, first.size());
        assertEquals("fr", first.get(1).getLanguage());
        // The tags come back comma-joined in input order.
        assertEquals("en-US,fr", first.toLanguageTags());
        assertFalse(first.equals(new LocaleListWrapper(LocaleList.forLanguageTags("fr"))));
        // equals must return false, not throw, for null and for an object of another type, even a
        // string with the same tags.
        assertFalse(first.equals(null));
        assertFalse(first.equals("en-US,fr"));
    }

    @Test
    public void intSpliteratorMapsEachInt() {
        // Maps the ints 0 to 3 through i -> "v" + i, passes only SIZED and gives no comparator.
        MappingIntSpliterator spliterator = new MappingIntSpliterator(IntStream.range(0, 4).spliterator(),
                i -> "v" + i, Spliterator.SIZED, null);
        // The expected characteristics are the SIZED flag passed in, ORed with the fixed extra set
        // 0x4050.
        assertEquals(Spliterator.SIZED | 0x4050, spliterator.characteristics());
        assertEquals(4, spliterator.estimateSize());
        ArrayList<Object> seen = new ArrayList<>();
        // One element through tryAdvance and the rest through forEachRemaining must give each
        // mapped value once, in source order.
        assertTrue(spliterator.tryAdvance(seen::add));
        spliterator.forEachRemaining(seen::add);
        assertEquals(java.util.Arrays.asList("v0", "v1", "v2", "v3"), seen);
        // Once the source is exhausted, tryAdvance reports false.
        assertFalse(spliterator.tryAdvance(seen::add));
        try {
            // Without SORTED, getComparator throws IllegalStateException, as the Spliterator
            // contract requires.
            spliterator.getComparator();
            fail();
        } catch (IllegalStateException expected) {
        }
        Comparator<Object> order = Comparator.comparing(Object::toString);
        // A SORTED spliterator must hand back the comparator it was given, and after trySplit the
        // two halves must still add up to the 64 source elements.
        MappingIntSpliterator sorted = new MappingIntSpliterator(IntStream.range(0, 64).spliterator(),
                i -> i, Spliterator.SORTED, order);
        assertEquals(order, sorted.getComparator());
        Spliterator half = sorted.trySplit();
        assertEquals(64, half.estimateSize() + sorted.estimateSize());
    }

    @Test
    public void tintSeekBarTintsAndDrawsItsTickMark() {
        // Supplies a tick mark drawable and a green tick tint through attributes, the way a layout
        // file would.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tickMark, "@drawable/ic_star_small")
                .addAttribute(R.attr.tickMarkTint, "#ff00ff00").build();
        TintSeekBar bar = new TintSeekBar(context, attrs);
        // the tick mark from the attributes carries the tint's filter
        assertNotNull(org.robolectric.util.ReflectionHelpers.getField(bar.tintHelper.drawable, "mBlendModeColorFilter"));
        // A counting drawable replaces the tick mark; with max 4 the bar draws one tick at each
        // step from 0 to 4, so five draws.
        int[] draws = {0};
        android.graphics.drawable.Drawable tick = new android.graphics.drawable.ColorDrawable(Color.RED) {
            @Override public void draw(Canvas canvas) { draws[0]++; }
            // Reporting stateful lets the pressed state set on the bar reach this drawable.
            @Override public boolean isStateful() { return true; }
        };
        bar.tintHelper.drawable = tick;
        bar.setMax(4);
        // The bar gets a 200x40 frame before it draws into a bitmap of the same size.
        bar.layout(0, 0, 200, 40);
        bar.draw(new Canvas(Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)));
        assertEquals(5, draws[0]);
        bar.setPressed(true);
        assertTrue(android.util.StateSet.stateSetMatches(new int[] {android.R.attr.state_pressed}, tick.getState()));
    }

    @Test
    public void imageViewHelperSetsImageAndTint() {
        // srcCompat and tint are the attributes that loadFromAttributes reads for the image and
        // its tint.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.srcCompat, "@drawable/ic_star")
                .addAttribute(R.attr.tint, "#ffff0000").build();
        ImageView view = new ImageView(context);
        ImageViewHelper helper = new ImageViewHelper(view);
        helper.loadFromAttributes(attrs, 0);
        assertNotNull(view.getDrawable());
        // The red tint from the attributes becomes the view's image tint list.
        assertEquals(Color.RED, view.getImageTintList().getDefaultColor());
        helper.setSupportImageTintList(ColorStateList.valueOf(Color.BLUE));
        helper.setSupportImageTintMode(android.graphics.PorterDuff.Mode.MULTIPLY);
        // After a blue tint and MULTIPLY mode, the drawable carries a PorterDuffColorFilter with
        // that colour and mode; the assertion relies on the filter comparing by those two values.
        assertEquals(new android.graphics.PorterDuffColorFilter(Color.BLUE, android.graphics.PorterDuff.Mode.MULTIPLY), view.getDrawable().getColorFilter());
        // Resource id 0 clears the image.
        helper.setImageResource(0);
        assertNull(view.getDrawable());
    }

    @Test
    public void coordinatorParamsInflateTheBehaviourByName() {
        // sized() adds layout_width and layout_height, which ViewGroup.LayoutParams needs when
        // built from attributes.
        AttributeSet attrs = sized()
                .addAttribute(R.attr.layout_behavior, "app.core.CoordinatorBehavior")
                .addAttribute(R.attr.layout_keyline, "2").build();
        CoordinatorLayoutParams params = new CoordinatorLayoutParams(context, attrs);
        assertTrue(params.hasBehavior);
        // The behaviour is instantiated from its fully qualified class name, and the keyline
        // attribute is read as 2.
        assertEquals(CoordinatorBehavior.class, params.behavior.getClass());
        assertEquals(2, params.keylineValue);
        // The constructor is cached by class name in a shared map, read here through an accessor
        // placed in the androidx widget package.
        assertTrue(androidx.coordinatorlayout.widget.CoordinatorLayoutAccess.sConstructors.get().containsKey("app.core.CoordinatorBehavior"));
        // relative to the app package with a leading dot, to the widget package without one
        for (String[] c : new String[][] {{".Missing", "dralalio.launcher.Missing"}, {"Missing", "androidx.coordinatorlayout.widget.Missing"}}) {
            // Neither class exists, so construction fails with a RuntimeException whose message
            // names the resolved class.
            try {
                new CoordinatorLayoutParams(context, sized().addAttribute(R.attr.layout_behavior, c[0]).build());
                fail();
            } catch (RuntimeException e) {
                assertEquals("Could not inflate Behavior subclass " + c[1], e.getMessage());
            }
        }
    }

    /**
     * Every layout params test needs a width and height, so this builder starts each attribute set
     * with 10px for both.
     */
    private static org.robolectric.android.AttributeSetBuilder sized() {
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "10px");
    }

    @Test
    public void overScrollMovesTheViewBounds() {
        View view = new View(context);
        // Passes 1, 2, 30, 40 and reads top 2 and right 30 back from the view; the native flag
        // must still be set afterwards.
        new OverScrollDispatcher().dispatchTransform(view, 1, 2, 30, 40);
        assertEquals(2, view.getTop());
        assertEquals(30, view.getRight());
        assertTrue(OverScrollDispatcher.sNativeAvailable);
    }

    @Test
    public void dirtyCounterReportsActivationChanges() {
        // Three slots; with nothing changed, collectChanges returns null instead of an array of
        // zeros.
        DirtyCounter counter = new DirtyCounter(3);
        assertNull(counter.collectChanges());
        counter.increment(0, 1);
        // Slots 0 and 1 both went from zero to one and are marked 1, slot 2 is untouched.
        assertArrayEquals(new int[] {1, 1, 0}, counter.collectChanges());
        counter.increment(0);
        // Slot 0 was raised to 2, so this decrement leaves it above zero and returns false; slot 1
        // falls to zero and returns true.
        assertFalse(counter.decrement(0));
        assertTrue(counter.decrement(1));
        // Slot 1 went to zero and is now marked 2, while slot 0 stayed above zero and is marked 0.
        assertArrayEquals(new int[] {0, 2, 0}, counter.collectChanges());
        // Collecting resets the record, so an immediate second collect finds nothing.
        assertNull(counter.collectChanges());
    }

    @Test
    public void systemUiFlagPredicatePassesZeroToFour() {
        // Accepts 0 through 4 inclusive and rejects the values just outside at each end.
        for (int flag = 0; flag <= 4; flag++) {
            assertTrue(SystemUiFlagPredicate.instance.test(flag));
        }
        assertFalse(SystemUiFlagPredicate.instance.test(5));
        assertFalse(SystemUiFlagPredicate.instance.test(-1));
    }
}
