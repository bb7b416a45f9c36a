/*
 * Robolectric tests for HookUtils covering colour and theme lookups, motion easing, path data
 * parsing, scrollbar arithmetic, edge-effect pulls, random ranges, small helpers and resource
 * injection. Theme cases use themed, which layers a separately built test resource package over
 * the application's resources. It applies one of that package's styles to a fresh theme, so each
 * style supplies or leaves out what a case needs.
 */
package com.welmeria.onepluspluslauncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XModuleResources;
import android.graphics.Color;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.EdgeEffect;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;

import graphics.PathNode;
import launcher.hook.HookUtils;
import logging.Logger;
import module.ModuleState;
import ranges.IntInterval;
import recycler.RecyclerLayout;
import recycler.RecyclerState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HookUtilsTest extends ModuleTestBase {
    private static Context themed(int style) {
        Context app = RuntimeEnvironment.getApplication();
        // The test styles and attributes live in this resource package, and the wrapper hands out
        // these resources and this theme instead of the application's.
        Resources res = XModuleResources.createInstance(new File("target/test-resources.ap_").getAbsolutePath(), app.getResources());
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        return new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return res;
            }

            @Override
            public Resources.Theme getTheme() {
                return theme;
            }
        };
    }

    private static float at(TimeInterpolator interpolator, float x) {
        return interpolator.getInterpolation(x);
    }

    @Test
    public void colours() {
        // These four greys pin the lightness cut-off between 0xBB and 0xBC per channel, with 0x80
        // mid-grey counting as dark.
        assertTrue(HookUtils.isLightColor(0xFFFFFFFF));
        assertFalse(HookUtils.isLightColor(0xFF808080));
        assertTrue(HookUtils.isLightColor(0xFFBCBCBC));
        assertFalse(HookUtils.isLightColor(0xFFBBBBBB));
        assertEquals(0xFF80007F, HookUtils.blendWithAlpha(0xFF0000FF, 0xFFFF0000, 0.5f));
        assertEquals(0xFF0000FF, HookUtils.blendWithAlpha(0xFF0000FF, 0xFFFF0000, 0f));
        Context context = RuntimeEnvironment.getApplication();
        // For layout_width the 0x123 fallback comes back, while colorBackground resolves to an
        // opaque colour that getViewColor also reports for the view.
        assertEquals(0x123, HookUtils.resolveColor(context, android.R.attr.layout_width, 0x123));
        TextView view = new TextView(context);
        int background = HookUtils.resolveColor(context, android.R.attr.colorBackground, 0x123);
        assertTrue(background != 0x123 && Color.alpha(background) == 0xFF);
        assertEquals(background, HookUtils.getViewColor(view, android.R.attr.colorBackground));
        // For the same attribute getViewColor throws instead, and its message names the view's
        // class.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> HookUtils.getViewColor(view, android.R.attr.layout_width));
        assertTrue(e.getMessage().contains("android.widget.TextView"));
    }

    @Test
    public void colorStateListsAreCachedUntilTheConfigurationChanges() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList first = HookUtils.getColorStateList(context, android.R.color.primary_text_light);
        assertTrue(first.isStateful());
        assertSame(first, HookUtils.getColorStateList(context, android.R.color.primary_text_light));
        // Adding the land qualifier changes the configuration, after which a new list is returned
        // instead of the cached one.
        RuntimeEnvironment.setQualifiers("+land");
        assertNotSame(first, HookUtils.getColorStateList(context, android.R.color.primary_text_light));
        assertEquals(Color.BLACK, HookUtils.getColorStateList(context, android.R.color.black).getDefaultColor());
    }

    @Test
    public void themeIntegersAnimationsAndEasing() {
        // Only the Bezier style yields an integer, 7; the Path and Resource styles give the -1
        // fallback.
        assertEquals(7, HookUtils.resolveInteger(themed(testres.R.style.Bezier), testres.R.attr.count, -1));
        assertEquals(-1, HookUtils.resolveInteger(themed(testres.R.style.Path), testres.R.attr.count, -1));
        assertEquals(-1, HookUtils.resolveInteger(themed(testres.R.style.Resource), testres.R.attr.count, -1));
        assertTrue(HookUtils.resolveActivityAnimation(RuntimeEnvironment.getApplication(), android.R.attr.activityOpenEnterAnimation) != -1);
        assertEquals(-1, HookUtils.resolveActivityAnimation(RuntimeEnvironment.getApplication(), android.R.attr.layout_width));

        TimeInterpolator fallback = new LinearInterpolator();
        // For attribute id count + 1 the lookup falls back, and the very fallback instance is
        // returned rather than a copy.
        assertSame(fallback, HookUtils.resolveMotionEasing(themed(testres.R.style.Bezier), testres.R.attr.count + 1, fallback));
        TimeInterpolator bezier = HookUtils.resolveMotionEasing(themed(testres.R.style.Bezier), testres.R.attr.easing, fallback);
        // Both easings are sampled at x = 0.3: Bezier's against a PathInterpolator with control
        // points 0.4, 0, 0.2, 1 to 1e-4, and Path's against 0.5, 0, 0.5, 1 to a looser 1e-3.
        assertEquals(at(new PathInterpolator(0.4f, 0f, 0.2f, 1f), 0.3f), at(bezier, 0.3f), 1e-4);
        TimeInterpolator path = HookUtils.resolveMotionEasing(themed(testres.R.style.Path), testres.R.attr.easing, fallback);
        assertEquals(at(new PathInterpolator(0.5f, 0f, 0.5f, 1f), 0.3f), at(path, 0.3f), 1e-3);
        assertTrue(HookUtils.resolveMotionEasing(themed(testres.R.style.Resource), testres.R.attr.easing, fallback) instanceof LinearInterpolator);

        // Each malformed style throws IllegalArgumentException with the asserted fragment: a count
        // of 3 for ThreePoints, the 0 to 1 range for OutOfRange, and @interpolator for NotString.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> HookUtils.resolveMotionEasing(
                themed(testres.R.style.ThreePoints), testres.R.attr.easing, fallback)).getMessage().contains("instead got: 3"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> HookUtils.resolveMotionEasing(
                themed(testres.R.style.OutOfRange), testres.R.attr.easing, fallback)).getMessage().contains("between 0 and 1"));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> HookUtils.resolveMotionEasing(
                themed(testres.R.style.NotString), testres.R.attr.easing, fallback)).getMessage().contains("@interpolator"));
    }

    @Test
    public void pathData() {
        // After L, the text 1-2.5.5e1 1 reads as 1, -2.5, 5 and 1. A minus sign or a second
        // decimal point starts a new number, and e1 scales .5 to 5; Z takes no parameters.
        PathNode[] nodes = HookUtils.parsePathData("M0,0L1-2.5.5e1 1Z");
        assertEquals(3, nodes.length);
        assertEquals('M', nodes[0].type);
        assertArrayEquals(new float[] {1f, -2.5f, 5f, 1f}, nodes[1].params, 0f);
        assertEquals(0, nodes[2].params.length);
        PathNode[] copy = HookUtils.copyPathNodes(nodes);
        assertNotSame(nodes[1], copy[1]);
        assertArrayEquals(nodes[1].params, copy[1].params, 0f);
        assertEquals(0, HookUtils.parsePathData("").length);
        // A dangling minus fails to parse. Control point text is trimmed before parsing, and a
        // negative value is rejected.
        assertThrows(RuntimeException.class, () -> HookUtils.parsePathData("M1,-"));
        assertEquals(0.25f, HookUtils.parseControlPoint(new String[] {" 0.25 "}, 0), 0f);
        assertThrows(IllegalArgumentException.class, () -> HookUtils.parseControlPoint(new String[] {"-0.1"}, 0));
    }

    /**
     * Builds a child whose adapter position sits in RecyclerLayout.LayoutParams, where
     * RecyclerLayout.getPosition reads it back.
     */
    private static View item(Context context, int position) {
        View view = new View(context);
        RecyclerLayout.LayoutParams params = new RecyclerLayout.LayoutParams(10, 10);
        params.position = position;
        view.setLayoutParams(params);
        return view;
    }

    @Test
    public void scrollMaths() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerState state = new RecyclerState() {
            @Override
            public int getItemCount() {
                return 100;
            }
        };
        int[] children = {5};
        RecyclerLayout layout = new RecyclerLayout() {
            @Override
            public int getChildCount() {
                return children[0];
            }
        };
        // The child at position p spans p*50 to p*50+50, the start edge after padding is 600 and
        // the total space is 300, so first (10) covers 500..550 and last (19) covers 950..1000.
        OrientationHelper sizes = new OrientationHelper() {
            @Override
            public int getDecoratedEnd(View view) {
                return getDecoratedStart(view) + 50;
            }

            @Override
            public int getDecoratedStart(View view) {
                return RecyclerLayout.getPosition(view) * 50;
            }

            @Override
            public int getStartAfterPadding() {
                return 600;
            }

            @Override
            public int getTotalSpace() {
                return 300;
            }
        };
        View first = item(context, 10);
        View last = item(context, 19);
        // The expected values fit this arithmetic. With the first flag clear they are item counts:
        // 10 items precede first, or with the second flag 80 = 100 - 19 - 1 follow last. With it
        // they are pixels: 500 px over 10 items averages 50, so 10*50 + (600 - 500) = 600 and
        // 80*50 + 100 = 4100.
        assertEquals(10, HookUtils.computeScrollOffset(state, sizes, first, last, layout, false, false));
        assertEquals(80, HookUtils.computeScrollOffset(state, sizes, first, last, layout, false, true));
        assertEquals(600, HookUtils.computeScrollOffset(state, sizes, first, last, layout, true, false));
        assertEquals(4100, HookUtils.computeScrollOffset(state, sizes, first, last, layout, true, true));
        // The range is the item count, 100, or 500 px / 10 items * 100 items = 5000.
        assertEquals(100, HookUtils.computeScrollRange(state, sizes, first, last, layout, false));
        assertEquals(5000, HookUtils.computeScrollRange(state, sizes, first, last, layout, true));
        // The distance is 10 items without the flag. With it, the 500 px from first's start to
        // last's end is capped at the total space of 300, while first to position 12 spans 650 -
        // 500 = 150, under the cap.
        assertEquals(10, HookUtils.getDistanceBetweenViews(state, sizes, first, last, layout, false));
        assertEquals(300, HookUtils.getDistanceBetweenViews(state, sizes, first, last, layout, true));
        assertEquals(150, HookUtils.getDistanceBetweenViews(state, sizes, first, item(context, 12), layout, true));
        // A null last child gives 0, and so does a layout that reports no children.
        assertEquals(0, HookUtils.computeScrollOffset(state, sizes, first, null, layout, true, true));
        children[0] = 0;
        assertEquals(0, HookUtils.computeScrollRange(state, sizes, first, last, layout, true));
        assertEquals(0, HookUtils.getDistanceBetweenViews(state, sizes, first, last, layout, false));
    }

    @Test
    public void edgeEffectsPullOnApi35() {
        // API 35 reports what the platform's pull consumed (Robolectric's EdgeEffect consumes
        // nothing); the pre-31 path would report the whole 0.5 instead.
        Context context = RuntimeEnvironment.getApplication();
        EdgeEffect effect = new EdgeEffect(context);
        // The reference effect gets the same size and pull, so its return value and resulting
        // distance are the expected ones.
        EdgeEffect reference = new EdgeEffect(context);
        effect.setSize(100, 100);
        reference.setSize(100, 100);
        assertEquals(reference.onPullDistance(0.5f, 0.5f), HookUtils.pullEdgeEffect(effect, 0.5f, 0.5f), 0f);
        assertTrue(HookUtils.pullEdgeEffect(effect, 0.5f, 0.5f) < 0.5f);
        assertEquals(reference.getDistance(), HookUtils.getEdgeEffectDistance(effect), 0f);
    }

    @Test
    public void randomIntervalsAndSmallHelpers() {
        for (int i = 0; i < 200; i++) {
            int value = HookUtils.randomIntIn(new IntInterval(-3, 3));
            assertTrue(value >= -3 && value <= 3);
            // Bounds that reach Integer.MAX_VALUE are drawn repeatedly to check that results never
            // leave the range at the top of int.
            assertTrue(HookUtils.randomIntIn(new IntInterval(Integer.MAX_VALUE - 1, Integer.MAX_VALUE)) >= Integer.MAX_VALUE - 1);
        }
        assertEquals(5, HookUtils.randomIntIn(new IntInterval(5, 5)));
        // The whole int range is drawn once, and only that the draw completes without an exception
        // is checked.
        HookUtils.randomIntIn(new IntInterval(Integer.MIN_VALUE, Integer.MAX_VALUE));
        // An empty interval throws, and its message carries IntInterval's first..last text.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> HookUtils.randomIntIn(new IntInterval(5, 4))).getMessage().contains("5..4"));

        // The expected indices fit the position of a single set bit: 1 is bit 0 and 512 is bit 9,
        // while 3, with two bits set, is rejected.
        assertEquals(0, HookUtils.indexOfInsetType(1));
        assertEquals(9, HookUtils.indexOfInsetType(512));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> HookUtils.indexOfInsetType(3)).getMessage().endsWith("type=3"));
        assertEquals("a b c", HookUtils.joinWithSpaces(new ArrayList<>(Arrays.asList("c", "a", "b"))));
        // Resizing pads with zeros or truncates, and a negative size throws.
        assertArrayEquals(new float[] {1f, 2f, 0f}, HookUtils.resizeFloatArray(new float[] {1f, 2f}, 3), 0f);
        assertArrayEquals(new float[] {1f}, HookUtils.resizeFloatArray(new float[] {1f, 2f}, 1), 0f);
        assertThrows(IllegalArgumentException.class, () -> HookUtils.resizeFloatArray(new float[0], -1));

        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        EditText nested = new EditText(context);
        root.addView(new TextView(context));
        root.addView(inner);
        inner.addView(nested);
        root.addView(new EditText(context));
        // The EditText nested in inner is found before the later direct child EditText, so the
        // search descends into each child before moving on to the next sibling.
        assertSame(nested, HookUtils.findEditText(root));
        assertNull(HookUtils.findEditText(new LinearLayout(context)));
    }

    @Test
    public void injectThemeResourcesOnlyIntoOtherAppsUnderXposed() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Logger.entries is read by index, so these calls must stay in this order; the first one,
        // made before loadModule, logs the environment message.
        HookUtils.injectThemeResources(activity);
        assertTrue(Logger.entries.get(0).startsWith("You can only inject module resources in Xposed Environment"));
        loadModule("com.example.onepluspluslauncher");
        HookUtils.injectThemeResources(activity);
        assertTrue(Logger.entries.get(1).startsWith("You cannot inject module resources into yourself"));
        // With another package name and a module path set, injection logs nothing, so the entry
        // count stays at 2.
        ModuleState.packageName = "another.module";
        ModuleState.modulePath = new File("target/resources.ap_").getAbsolutePath();
        HookUtils.injectThemeResources(activity);
        assertEquals(2, Logger.entries.size());
        // Clearing the path makes the next injection fail, which logs the third entry.
        ModuleState.modulePath = null;
        HookUtils.injectThemeResources(activity);
        assertTrue(Logger.entries.get(2).startsWith("Failed to inject module resources into ["));
    }
}
