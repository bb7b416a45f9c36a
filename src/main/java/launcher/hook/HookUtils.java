/*
 * Gathers static helpers for a launcher hook module and declares abstract operations that concrete
 * subclasses implement. The helpers cover several areas: color luminance and blending,
 * RecyclerView-style scroll metrics, theme attribute and ColorStateList resolution, and
 * reflection-driven launcher actions that launch the first search result or focus the all-apps
 * search field. resolveMotionEasing turns an easing attribute into an interpolator: it checks the
 * format with isFunctionCall, then either parses four cubic-bezier points with parseControlPoint
 * or builds a Path from path data via parsePathData and resizeFloatArray. Shared state is limited
 * to the static flags, per-thread scratch buffers held in ThreadLocals, and the
 * ColorStateListCache map, which is guarded by its lock object.
 */
package launcher.hook;

import compat.ColorCacheEntry;
import compat.ColorListInflater;
import compat.ColorStateListCache;
import compat.ResourcesKey;

import graphics.ColorHelper;
import graphics.PathNode;
import graphics.Strings;

import edge.ColorEdgeSupport;
import edge.EdgeEffectApi31;
import edge.EdgeEffectLegacy;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.EdgeEffect;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.emoji2.text.u_2;

import recycler.RecyclerLayout;
import recycler.RecyclerState;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import context.AppContext;

import runtime.FailureResult;
import runtime.ResultUtils;

import concurrent.AsyncResult;
import concurrent.ListenerNode;
import concurrent.WaiterNode;
import spec.FieldSpec;
import spec.MethodSpec;
import effect.EdgeEffectState;
import logging.Logger;
import random.RandomProvider;
import random.RandomSource;
import ranges.IntInterval;
import reflection.HookBuilder;
import reflection.MethodResult;
import theme.ThemeAttrs;
import module.ModuleState;

/**
 * Core utilities for hooking operations
 */
public abstract class HookUtils implements ColorEdgeSupport {
    
    public static boolean initialized;
    public static Method addAssetPathMethod;
    
    /**
     * Set while a redirect opens the app drawer, so the swipe-up auto-focus stays quiet. Volatile,
     * so a write on one thread is visible to readers on other threads; the other two fields have
     * no such guarantee.
     */
    public static volatile boolean redirectInProgress;

    /**
     * Determine if a color is "light" from the Y component of its CIE XYZ value.
     * Returns true if the relative luminance is above 0.5, false otherwise.
     */
    public static boolean isLightColor(int color) {
        // Zero, the transparent constant, is reported as dark without any calculation. For every
        // other color the alpha channel is ignored, because only red, green and blue feed the
        // luminance.
        if (color == android.graphics.Color.TRANSPARENT) return false;
        
        // Per-thread XYZ buffer
        ThreadLocal cache = ColorHelper.tempXyz;
        // Reuses a three-slot buffer kept per thread in ColorHelper.tempXyz and creates it on the
        // first call on each thread, so repeated calls on that thread allocate only the small rgb
        // arrays.
        double[] xyz = (double[]) cache.get();
        if (xyz == null) {
            xyz = new double[3];
            cache.set(xyz);
        }
        
        double[] rgb = new double[3];
        int[] rgbInt = {
            android.graphics.Color.red(color),
            android.graphics.Color.green(color),
            android.graphics.Color.blue(color)
        };
        
        // The buffer always comes from the ThreadLocal above, so this throws only if some other
        // code stored an array of a different length there.
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        
        // Each 0..255 channel is scaled to 0..1 and linearized with the sRGB curve: values below
        // 0.04045 are divided by 12.92, larger ones use the 2.4 power. Example: channel 128 gives
        // 0.502, then ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
        for (int i = 0; i < 3; i++) {
            rgb[i] = rgbInt[i] / 255.0;
            if (rgb[i] < 0.04045) {
                rgb[i] = rgb[i] / 12.92;
            } else {
                rgb[i] = Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
            }
        }
        
        // Linear RGB is mapped to XYZ scaled to 0..100, but only Y decides the answer. Example:
        // grey 128,128,128 gives Y ≈ 21.6, and 0.216 is not above 0.5, so the result is false;
        // white gives Y = 100, so the result is true.
        xyz[0] = (0.1805 * rgb[2] + (0.3576 * rgb[1] + 0.4124 * rgb[0])) * 100.0;
        xyz[1] = (0.0722 * rgb[2] + (0.7152 * rgb[1] + 0.2126 * rgb[0])) * 100.0;
        xyz[2] = (rgb[2] * 0.9505 + (rgb[1] * 0.1192 + rgb[0] * 0.0193)) * 100.0;
        
        // Relative luminance is Y scaled to 0..1
        return xyz[1] / 100.0 > 0.5;
    }
    
    /**
     * Matches any value that starts with the name plus "(" and ends with ")", without checking
     * what sits between them. Example: "path()" and "cubic-bezier(1,2)" both match their names.
     */
    public static boolean isFunctionCall(String value, String funcName) {
        return value.startsWith(funcName + "(") && value.endsWith(")");
    }
    
    /**
     * Launch the first search result directly
     */
    public static boolean launchFirstSearchResult(Object launcher, View searchView, ClassLoader classLoader) {
        // Every reflective step sits inside this try, so a missing method, a failing call or a bad
        // cast is logged and reported as false rather than thrown to the caller.
        try {
            // Launcher.getAppsView() -> getAlphabeticalAppsList() (or getAppsList()) -> getSearchResults()
            HookBuilder appsViewFinder = new HookBuilder(1, launcher.getClass());
            ((MethodSpec) appsViewFinder.spec).name = "getAppsView";
            appsViewFinder.setIncludeSuperclass(false);
            // Each no-argument call passes an empty array; Arrays.copyOf of a zero-length array
            // simply yields another empty array.
            Object appsView = appsViewFinder.buildMethod().bind(launcher).call(Arrays.copyOf(new Object[0], 0));
            Object appsList = null;
            if (appsView != null) {
                HookBuilder listFinder = new HookBuilder(1, appsView.getClass());
                ((MethodSpec) listFinder.spec).name = "getAlphabeticalAppsList";
                listFinder.setIncludeSuperclass(false);
                appsList = listFinder.buildMethod().bind(appsView).call(Arrays.copyOf(new Object[0], 0));
                // getAppsList is tried only when the first call returned null; if the
                // getAlphabeticalAppsList lookup throws instead, the catch ends the whole method.
                if (appsList == null) {
                    HookBuilder fallbackFinder = new HookBuilder(1, appsView.getClass());
                    ((MethodSpec) fallbackFinder.spec).name = "getAppsList";
                    fallbackFinder.setIncludeSuperclass(false);
                    appsList = fallbackFinder.buildMethod().bind(appsView).call(Arrays.copyOf(new Object[0], 0));
                }
            }
            ArrayList<?> results = null;
            if (appsList != null) {
                HookBuilder resultsFinder = new HookBuilder(1, appsList.getClass());
                ((MethodSpec) resultsFinder.spec).name = "getSearchResults";
                resultsFinder.setIncludeSuperclass(false);
                Object searchResults = resultsFinder.buildMethod().bind(appsList).call(Arrays.copyOf(new Object[0], 0));
                // A result that is not an ArrayList, including null, leaves results null, so the
                // check below returns false.
                results = (searchResults instanceof ArrayList) ? (ArrayList<?>) searchResults : null;
            }
            if (results == null || results.isEmpty()) return false;

            // Only the first search result is used; a null first entry also ends with false.
            Object searchResultItem = results.get(0);
            if (searchResultItem == null) return false;

            // Extract ItemInfo from AdapterItem
            HookBuilder itemInfoFinder = new HookBuilder(0, searchResultItem.getClass());
            ((FieldSpec) itemInfoFinder.spec).name = "itemInfo";
            itemInfoFinder.setIncludeSuperclass(true);
            Object itemInfo = itemInfoFinder.buildField().bind(searchResultItem).get();
            // The value is kept only if it is an instance of the launcher's ItemInfo class
            // resolved through the given class loader. isInstance is false for null, so a null
            // field also ends with false.
            if (!ClassResolver.find("com.android.launcher3.model.data.ItemInfo", classLoader, 2).isInstance(itemInfo)) {
                itemInfo = null;
            }
            if (itemInfo == null) return false;

            // Extract Intent and launch it
            HookBuilder intentFinder = new HookBuilder(1, itemInfo.getClass());
            ((MethodSpec) intentFinder.spec).name = "getIntent";
            intentFinder.setIncludeSuperclass(false);
            Object intentObj = intentFinder.buildMethod().bind(itemInfo).call(Arrays.copyOf(new Object[0], 0));
            // A result that is not an Intent, including null, ends with false before anything is
            // launched.
            Intent i = (intentObj instanceof Intent) ? (Intent) intentObj : null;
            if (i == null) return false;
            HookBuilder launchFinder = new HookBuilder(1, launcher.getClass());
            ((MethodSpec) launchFinder.spec).name = "startActivitySafely";
            // The three parameter types select the startActivitySafely overload taking View,
            // Intent and ItemInfo. They are resolved through the launcher's class loader so that
            // they match the classes in its signatures.
            launchFinder.setParamTypes(
                    ClassResolver.find("android.view.View", classLoader, 2),
                    ClassResolver.find("android.content.Intent", classLoader, 2),
                    ClassResolver.find("com.android.launcher3.model.data.ItemInfo", classLoader, 2));
            launchFinder.setIncludeSuperclass(false);
            // The search view fills the View argument. True is returned whenever this call
            // completes without throwing, whatever startActivitySafely itself returns.
            launchFinder.buildMethod().bind(launcher).call(Arrays.copyOf(new Object[]{searchView, i, itemInfo}, 3));
            return true;
        } catch (Throwable t) {
            Log.e("OPPLauncherHook", "Error launching first search result: " + t.getMessage());
            return false;
        }
    }
    
    /**
     * Blend a color with background using alpha factor
     */
    public static int blendWithAlpha(int foreground, int background, float alpha) {
        // Scales the background's own alpha by the factor and hands that color, together with the
        // foreground, to ColorHelper.composite. Example: an opaque background (255) with alpha 0.4
        // gives round(102.0) = 102.
        int alphaInt = Math.round(Color.alpha(background) * alpha);
        int backgroundWithAlpha = ColorHelper.withAlpha(background, alphaInt);
        return ColorHelper.composite(backgroundWithAlpha, foreground);
    }
    
    /**
     * Get a random integer in the given inclusive range
     */
    public static final int randomIntIn(IntInterval range) {
        RandomSource random = RandomProvider.DEFAULT;
        int start = range.first;
        
        // An empty interval, as reported by IntInterval.isEmpty, throws before any random value is
        // drawn.
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        
        int end = range.last;
        
        // nextIntBetween is given end + 1, so its second bound acts as exclusive. When end is
        // Integer.MAX_VALUE that sum would overflow, so the next branch shifts the window down by
        // one and adds one back. Example: [5, MAX] draws from 4 up to MAX exclusive, then adds 1,
        // giving 5..MAX.
        if (end < Integer.MAX_VALUE) {
            return random.nextIntBetween(start, end + 1);
        } else if (start > Integer.MIN_VALUE) {
            return random.nextIntBetween(start - 1, end) + 1;
        } else {
            // Reached only for [MIN_VALUE, MAX_VALUE], where every int is allowed.
            return random.nextInt(); // Full integer range
        }
    }
    
    /**
     * Apply edge effect pull with API level compatibility
     */
    public static float pullEdgeEffect(android.widget.EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        // From API 31 the effect reports the distance it actually consumed, and that value is
        // returned to the caller.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        
        // Older versions only pull; the requested distance is reported back as consumed
        EdgeEffectLegacy.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Calculate distance between two views
     */
    public static int getDistanceBetweenViews(RecyclerState state, OrientationHelper positionHelper,
                                              View firstView, View secondView,
                                              RecyclerLayout layoutManager, boolean horizontal) {
        // Handle edge cases
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstView == null || secondView == null) {
            // Returns 0 when nothing is laid out, the state has no items, or either view is null.
            return 0;
        }

        // A false flag yields an item count rather than pixels. Example: positions 3 and 7 give |3
        // - 7| + 1 = 5.
        if (!horizontal) {
            // Number of items spanned by the two views
            return Math.abs(RecyclerLayout.getPosition(firstView) - RecyclerLayout.getPosition(secondView)) + 1;
        }

        // Pixel distance between the views, capped at the total space
        int firstLeft = positionHelper.getDecoratedStart(firstView);
        int secondRight = positionHelper.getDecoratedEnd(secondView);
        // Example: a first start of 40, a second end of 640 and a total space of 500 give min(500,
        // 600) = 500. If the second view ends before the first starts, the negative difference is
        // returned as is.
        return Math.min(positionHelper.getTotalSpace(), secondRight - firstLeft);
    }
    
    /**
     * Compute scroll offset
     */
    public static int computeScrollOffset(RecyclerState state, OrientationHelper helper,
                                         View firstView, View lastView,
                                         RecyclerLayout layoutManager,
                                         boolean reverseLayout, boolean stackFromEnd) {
        // Uses the same empty-layout and null-view guard as the other scroll metrics, returning 0.
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstView == null || lastView == null) {
            return 0;
        }

        // With stackFromEnd the leading count is the number of items after the last visible one,
        // floored at 0. Example: 50 items with visible positions 10..19 give 50 - 19 - 1 = 30.
        if (stackFromEnd) {
            int minPosition = Math.max(0, state.getItemCount() - Math.max(
                RecyclerLayout.getPosition(firstView),
                RecyclerLayout.getPosition(lastView)
            ) - 1);
            // Without reverseLayout the offset is in items, the same unit computeScrollRange
            // returns in that case.
            if (!reverseLayout) {
                return minPosition;
            }
            
            // Pixel estimate: average item size times the leading item count, plus how far the
            // first view sits before the padded start. Example: 1000 px over 10 items is 100 px
            // each; 30 leading items give 3000, and a first start of -20 with padding 0 adds 20,
            // for 3020.
            int distance = Math.abs(helper.getDecoratedEnd(lastView) - helper.getDecoratedStart(firstView));
            int itemSpan = Math.abs(RecyclerLayout.getPosition(firstView) - RecyclerLayout.getPosition(lastView)) + 1;
            float averagePixels = minPosition * ((float) distance / itemSpan);
            int startPadding = helper.getStartAfterPadding() - helper.getDecoratedStart(firstView);
            return Math.round(averagePixels + startPadding);
        } else {
            // The leading count is the smaller of the two positions, clamped at 0; for example,
            // positions 10 and 19 give 10.
            int minPosition = Math.max(0, Math.min(
                RecyclerLayout.getPosition(firstView),
                RecyclerLayout.getPosition(lastView)
            ));
            if (!reverseLayout) {
                return minPosition;
            }
            
            // This is the same pixel estimate as the stackFromEnd branch; only the leading count
            // differs.
            int distance = Math.abs(helper.getDecoratedEnd(lastView) - helper.getDecoratedStart(firstView));
            int itemSpan = Math.abs(RecyclerLayout.getPosition(firstView) - RecyclerLayout.getPosition(lastView)) + 1;
            float averagePixels = minPosition * ((float) distance / itemSpan);
            int startPadding = helper.getStartAfterPadding() - helper.getDecoratedStart(firstView);
            return Math.round(averagePixels + startPadding);
        }
    }
    
    /**
     * Compute scroll range
     */
    public static int computeScrollRange(RecyclerState state, OrientationHelper helper,
                                        View firstView, View lastView,
                                        RecyclerLayout layoutManager, boolean reverseLayout) {
        // Uses the same empty-layout and null-view guard as the other scroll metrics, returning 0.
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || firstView == null || lastView == null) {
            return 0;
        }

        // The item count pairs with computeScrollOffset, which returns an item position in this
        // case.
        if (!reverseLayout) {
            return state.getItemCount();
        }
        
        // Estimate the range from the average pixel size of the laid-out items
        int distance = helper.getDecoratedEnd(lastView) - helper.getDecoratedStart(firstView);
        int itemSpan = Math.abs(RecyclerLayout.getPosition(firstView) - RecyclerLayout.getPosition(lastView)) + 1;
        // Example: 10 items spanning 1000 px with 50 items in total give 1000 / 10 * 50 = 5000.
        // The cast truncates the float toward zero.
        return (int) ((float) distance / itemSpan * state.getItemCount());
    }
    
    /**
     * Always returns a new array, copying the first min(newSize, length) values and leaving any
     * extra slots at 0. Example: [1, 2, 3] resized to 2 gives [1, 2], and resized to 5 gives [1,
     * 2, 3, 0, 0]. A negative size throws.
     */
    public static float[] resizeFloatArray(float[] array, int newSize) {
        if (newSize < 0) {
            throw new IllegalArgumentException();
        } else {
            int length = array.length;
            if (length < 0) {
                throw new ArrayIndexOutOfBoundsException();
            } else {
                float[] result = new float[newSize];
                System.arraycopy(array, 0, result, 0, Math.min(newSize, length));
                return result;
            }
        }
    }

    /**
     * Float.parseFloat ignores surrounding whitespace, so "0.4, 0, 0.2, 1" split on commas parses
     * cleanly. A value parsed outside 0..1 throws.
     */
    public static float parseControlPoint(String[] cp, int index) {
        float point = Float.parseFloat(cp[index]);
        if (point < 0.0F || point > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + point);
        } else {
            return point;
        }
    }

    /**
     * Cuts the path string into segments that each begin at a command letter, and turns each
     * segment into a PathNode holding the letter and its numeric parameters, in order.
     */
    public static PathNode[] parsePathData(String pathData) {
        ArrayList result = new ArrayList();
        int start = 0;

        int end;
        // end starts at 1, so the first character, the opening command, never ends a segment.
        for(end = 1; end < pathData.length(); ++end) {
            // Advance to the next command letter (exponent markers are not commands)
            while(end < pathData.length()) {
                char c = pathData.charAt(end);
                // (c - 90) * (c - 65) <= 0 holds exactly when c lies between 'A' (65) and 'Z'
                // (90); the second product does the same for 'a'..'z'. 'e' and 'E' are excluded so
                // that exponents stay inside numbers.
                boolean isLetter = (c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0;
                if (isLetter && c != 'e' && c != 'E') {
                    break;
                }

                ++end;
            }

            // trim drops whitespace between commands, and a segment that is only whitespace adds
            // no node.
            String subStr = pathData.substring(start, end).trim();
            if (!subStr.isEmpty()) {
                char cmd = subStr.charAt(0);
                float[] params;
                // Close commands carry no parameters, so they get an empty array.
                if (cmd != 'z' && cmd != 'Z') {
                    try {
                        // Sized to the segment length, an upper bound on the number of values
                        // since each needs at least one character; resizeFloatArray trims it to
                        // the real count afterwards.
                        params = new float[subStr.length()];
                        int count = 0;
                        // Scanning starts at 1 to skip the command letter.
                        int p = 1;
                        int len = subStr.length();

                        while (p < len) {
                            boolean isExponent = false;
                            boolean secondDot = false;
                            boolean foundSeparator = false;
                            boolean missedValue = false;
                            int i;

                            // Scans one number. It stops at a space or comma, at a minus that is
                            // neither at the value's start nor after an exponent marker, or at a
                            // second dot. Example: "M1.5-2.3.4" yields 1.5, -2.3 and .4, and
                            // "1e-5" stays one value.
                            for(i = p; i < subStr.length(); ++i) {
                                char ch = subStr.charAt(i);
                                switch(ch) {
                                    case ' ':
                                    case ',':
                                        isExponent = false;
                                        foundSeparator = true;
                                        break;
                                    case '-':
                                        // A minus sign starts a new value unless it follows an exponent marker
                                        if (i != p && !isExponent) {
                                            foundSeparator = true;
                                            missedValue = true;
                                        }
                                        isExponent = false;
                                        break;
                                    case '.':
                                        if (!secondDot) {
                                            secondDot = true;
                                        } else {
                                            foundSeparator = true;
                                            missedValue = true;
                                        }
                                        isExponent = false;
                                        break;
                                    case 'E':
                                    case 'e':
                                        isExponent = true;
                                        break;
                                    default:
                                        isExponent = false;
                                        break;
                                }

                                if (foundSeparator) {
                                    break;
                                }
                            }

                            // Adjacent separators such as ", " leave an empty stretch that adds no
                            // value.
                            if (p < i) {
                                params[count++] = Float.parseFloat(subStr.substring(p, i));
                            }

                            // When the stop character begins the next value, such as a minus sign
                            // or a dot, p stays on it so that it is included; otherwise the
                            // separator is skipped.
                            if (missedValue) {
                                p = i;
                            } else {
                                p = i + 1;
                            }
                        }

                        params = resizeFloatArray(params, count);
                    } catch (NumberFormatException e) {
                        throw new RuntimeException("error in parsing \"" + subStr + "\"", e);
                    }
                } else {
                    params = new float[0];
                }

                result.add(new PathNode(subStr.charAt(0), params));
            }

            // The next segment begins at the command letter just found.
            start = end;
        }

        // Adds a last one-character command that the loop stopped on without parsing, such as the
        // z in "M0 0z". When the final segment ran to the end of the string, start equals the
        // length and nothing is added.
        if (end - start == 1 && start < pathData.length()) {
            result.add(new PathNode(pathData.charAt(start), new float[0]));
        }

        return (PathNode[])result.toArray(new PathNode[0]);
    }

    /**
     * Returns d when the theme does not define the attribute; a defined attribute must resolve to
     * a string, or the method throws.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int attr, TimeInterpolator d) {
        TypedValue named = new TypedValue();
        // Passing true follows references, so named holds the final value rather than an
        // intermediate reference.
        if (!context.getTheme().resolveAttribute(attr, named, true)) {
            return d;
        } else if (named.type != TypedValue.TYPE_STRING) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        } else {
            String ifRam = String.valueOf(named.string);
            if (!isFunctionCall(ifRam, "cubic-bezier") && !isFunctionCall(ifRam, "path")) {
                // Strings in neither function format are treated as an interpolator resource and
                // loaded by the resolved resource id.
                return AnimationUtils.loadInterpolator(context, named.resourceId);
            } else {
                String[] cp;
                int length;
                float c1x;
                float c1y;
                float c2x;
                if (isFunctionCall(ifRam, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", so the substring keeps only the text
                    // inside the parentheses. Example: "cubic-bezier(0.4,0,0.2,1)" gives control
                    // points (0.4, 0) and (0.2, 1); any count other than 4 throws.
                    cp = ifRam.substring(13, ifRam.length() - 1).split(",");
                    length = cp.length;
                    if (length == 4) {
                        c1x = parseControlPoint(cp, 0);
                        c1y = parseControlPoint(cp, 1);
                        c2x = parseControlPoint(cp, 2);
                        float c2y = parseControlPoint(cp, 3);
                        return new PathInterpolator(c1x, c1y, c2x, c2y);
                    } else {
                        throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + length);
                    }
                } else if (isFunctionCall(ifRam, "path")) {
                    // 5 is the length of "path(". The contents become PathNodes, PathNode.toPath
                    // draws them into the Path, and that Path becomes the easing curve.
                    String pathString = ifRam.substring(5, ifRam.length() - 1);
                    Path path = new Path();
                    PathNode[] nodes = parsePathData(pathString);

                    try {
                        PathNode.toPath(nodes, path);
                    } catch (RuntimeException runtimeException) {
                        throw new RuntimeException("Error in parsing " + pathString, runtimeException);
                    }

                    return new PathInterpolator(path);
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: " + ifRam);
                }
            }
        }
    }

    /**
     * Collections.sort reorders the caller's list in place, so the list must be modifiable. A
     * space is written before every element and trim removes the leading one, which also strips
     * whitespace at the outer ends of the first and last strings. Example: ["b", "a"] gives "a b".
     */
    public static String joinWithSpaces(List<String> list) {
        Collections.sort(list);
        StringBuilder builder = new StringBuilder(list.size() * 16);

        for(int i = 0; i < list.size(); ++i) {
            if (i < list.size()) {
                builder.append(" ");
            }

            builder.append((String)list.get(i));
        }

        return builder.toString().trim();
    }

    /**
     * Calls addAssetPath by reflection on the activity's AssetManager with the module's path, so
     * that the activity's Resources can reach module resources.
     */
    public static final void injectThemeResources(Activity activity) {
        Resources res = activity.getResources();
        // If the activity has no Resources, the method returns silently.
        if (res != null) {
            if (ModuleState.isXposedEnvironment()) {
                Object outcome;
                try {
                    // Injection is refused when the code is running inside the module's own
                    // package.
                    if (AppContext.getPackageName().equals(ModuleState.packageName)) {
                        Logger.log("You cannot inject module resources into yourself", null, Log.ERROR);
                        return;
                    }
                    AssetManager assets = res.getAssets();
                    HookBuilder finder = new HookBuilder(1, assets.getClass());
                    ((MethodSpec) finder.spec).name = "addAssetPath";
                    finder.setParamTypes(String.class);
                    MethodResult invoker = finder.buildMethod();
                    // Any throwable from the lookup or the call is wrapped in FailureResult, so
                    // the check below handles both paths the same way.
                    outcome = invoker.bind(assets).call(Arrays.copyOf(new Object[]{ModuleState.modulePath}, 1));
                } catch (Throwable t) {
                    outcome = new FailureResult(t);
                }
                // Only a throwable extracted from the outcome is acted on, and it is logged at
                // INFO level; the call's return value is otherwise ignored.
                Throwable failure = ResultUtils.exceptionOrNull(outcome);
                if (failure != null) {
                    Logger.log("Failed to inject module resources into [" + res + "]", failure, Log.INFO);
                }
            } else {
                Logger.log("You can only inject module resources in Xposed Environment", null, Log.ERROR);
            }
        }
    }

    /**
     * Maps a single-bit flag to its bit position: 1 gives 0, 2 gives 1, up to 512 gives 9. Zero,
     * combined flags such as 3, and any other value throw.
     */
    public static int indexOfInsetType(int type) {
        int index = 0;
        switch(type) {
            case 1:
                index = 0;
                break;
            case 2:
                index = 1;
                break;
            case 4:
                index = 2;
                break;
            case 8:
                index = 3;
                break;
            case 16:
                index = 4;
                break;
            case 32:
                index = 5;
                break;
            case 64:
                index = 6;
                break;
            case 128:
                index = 7;
                break;
            case 256:
                index = 8;
                break;
            case 512:
                index = 9;
                break;
            default:
                throw new IllegalArgumentException(Strings.appendNumber("type needs to be >= FIRST and <= LAST, type=", type));
        }

        return index;
    }

    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        // Before API 31 no distance is queried, so 0 is reported.
        return Build.VERSION.SDK_INT >= 31 ? EdgeEffectApi31.getDistance(edgeEffect) : 0.0F;
    }

    /**
     * Resolve an integer theme attribute, falling back to the given default
     */
    public static int resolveInteger(Context context, int attr, int defaultValue) {
        // A null result from ThemeAttrs.resolve also yields the default.
        TypedValue value = ThemeAttrs.resolve(context, attr);
        // Any other type, including hex integers and booleans,
        // gives the default.
        if (value != null && value.type == TypedValue.TYPE_INT_DEC) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * Read a resource id from the platform activity animation style
     */
    public static int resolveActivityAnimation(Context context, int attr) {
        // The array holds just the one requested attribute, so index 0 reads it; -1 is returned
        // when the style does not define it.
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = array.getResourceId(0, -1);
        // recycle is called after the id has been read; the array must not be touched after this
        // call.
        array.recycle();
        return resourceId;
    }

    /**
     * Returns a new array of the same length and order, with each element built through PathNode's
     * copy constructor.
     */
    public static PathNode[] copyPathNodes(PathNode[] nodes) {
        PathNode[] copy = new PathNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            copy[i] = new PathNode(nodes[i]);
        }
        return copy;
    }

    /**
     * Depth-first search for the first EditText in a view hierarchy
     */
    public static EditText findEditText(ViewGroup group) {
        // Checks children in order and descends into each ViewGroup child before moving to the
        // next sibling, so the first EditText in pre-order wins; the group itself is not tested,
        // and null means none was found.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText text = findEditText((ViewGroup) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Focus the launcher's all-apps search input and show the keyboard
     */
    public static void focusSearchInput(Object launcher, ClassLoader classLoader) {
        // Launcher objects that are not a Context are ignored without logging.
        if (launcher instanceof Context) {
            try {
                Class launcherClass = ClassResolver.find("com.android.launcher3.Launcher", classLoader, 2);
                // The field is looked up on the Launcher class resolved by name, while the
                // getAppsView fallback uses the object's runtime class; the fallback runs only
                // when the field holds null.
                HookBuilder appsViewField = new HookBuilder(0, launcherClass);
                ((FieldSpec) appsViewField.spec).name = "mAppsView";
                Object appsView = appsViewField.buildField().bind(launcher).get();
                if (appsView == null) {
                    HookBuilder appsViewMethod = new HookBuilder(1, launcher.getClass());
                    ((MethodSpec) appsViewMethod.spec).name = "getAppsView";
                    appsView = appsViewMethod.buildMethod().bind(launcher).call(Arrays.copyOf(new Object[0], 0));
                }
                if (appsView == null) {
                    Log.e("OPPLauncherHook", "[AutoFocus] Failed to get AppsView");
                    return;
                }
                HookBuilder managerFinder = new HookBuilder(1, appsView.getClass());
                ((MethodSpec) managerFinder.spec).name = "getSearchUiManager";
                managerFinder.setIncludeSuperclass(false);
                Object searchUiManager = managerFinder.buildMethod().bind(appsView).call(Arrays.copyOf(new Object[0], 0));
                if (searchUiManager == null) {
                    Log.e("OPPLauncherHook", "[AutoFocus] Failed to get SearchUiManager");
                    return;
                }
                boolean focused = false;
                // This inner try means a failing getEditText only logs at debug level and lets the
                // view-traversal fallback below still run.
                try {
                    HookBuilder editTextFinder = new HookBuilder(1, searchUiManager.getClass());
                    ((MethodSpec) editTextFinder.spec).name = "getEditText";
                    editTextFinder.setIncludeSuperclass(false);
                    Object editTextObj = editTextFinder.buildMethod().bind(searchUiManager).call(Arrays.copyOf(new Object[0], 0));
                    View editText = (editTextObj instanceof EditText) ? (EditText) editTextObj : null;
                    if (editText != null) {
                        editText.requestFocus();
                        focused = true;
                        Log.d("OPPLauncherHook", "[AutoFocus] Successfully focused search input via getEditText");
                    }
                } catch (Throwable t) {
                    Log.d("OPPLauncherHook", "[AutoFocus] getEditText method not available");
                }
                // Fall back to searching the view hierarchy
                View found;
                // The traversal fallback applies only when the search UI manager is itself a
                // ViewGroup.
                if (!focused && searchUiManager instanceof ViewGroup
                        && (found = findEditText((ViewGroup) searchUiManager)) != null) {
                    found.requestFocus();
                    focused = true;
                    Log.d("OPPLauncherHook", "[AutoFocus] Successfully focused search input via view traversal");
                }
                if (!focused) {
                    Log.w("OPPLauncherHook", "[AutoFocus] Could not focus search input - no suitable method found");
                }
                // showKeyboard is called whether or not a field was focused; if it throws, the
                // outer catch logs it.
                HookBuilder keyboardFinder = new HookBuilder(1, searchUiManager.getClass());
                ((MethodSpec) keyboardFinder.spec).name = "showKeyboard";
                keyboardFinder.setIncludeSuperclass(false);
                keyboardFinder.buildMethod().bind(searchUiManager).call(Arrays.copyOf(new Object[0], 0));
            } catch (Throwable t) {
                Log.e("OPPLauncherHook", "[AutoFocus] Error during focus logic: " + t.getMessage());
            }
        }
    }

    /**
     * Returns the primitive boolean type, not Boolean.class, for use where reflective signatures
     * need it.
     */
    public static final Class booleanClass() {
        Class<Boolean> type = boolean.class;
        return type == null ? ClassResolver.find("boolean", null, 3) : type;
    }

    /**
     * Resolve a color theme attribute, falling back to the given default
     */
    public static int resolveColor(Context context, int attr, int defaultColor) {
        // A resolved resource reference is loaded through context.getColor, otherwise the inline
        // data is used as the color. Only a null resolution falls back to the default.
        TypedValue value = ThemeAttrs.resolve(context, attr);
        Integer color;
        if (value != null) {
            int resourceId = value.resourceId;
            color = resourceId != 0 ? context.getColor(resourceId) : value.data;
        } else {
            color = null;
        }
        if (color != null) {
            return color;
        }
        return defaultColor;
    }

    /**
     * Resolve a color theme attribute required by the given view
     */
    public static int getViewColor(View view, int attr) {
        Context context = view.getContext();
        // Unlike resolveColor there is no default; resolveOrThrow receives the view class's
        // canonical name along with the attribute.
        TypedValue value = ThemeAttrs.resolveOrThrow(view.getContext(), attr, view.getClass().getCanonicalName());
        int resourceId = value.resourceId;
        if (resourceId != 0) {
            return context.getColor(resourceId);
        }
        return value.data;
    }

    /**
     * Load a ColorStateList, caching inflated lists per resources and theme
     */
    public static ColorStateList getColorStateList(Context context, int id) {
        // Works in three steps: look up under the cache lock, inflate outside it, then store under
        // the lock again. Two threads that miss at the same time may therefore both inflate the
        // same list.
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Entries are keyed first by the resources and theme pair, then by resource id within a
        // SparseArray.
        ResourcesKey key = new ResourcesKey(resources, theme);
        ColorStateList cached = null;
        Object lock = ColorStateListCache.lock;
        synchronized (lock) {
            SparseArray entries = (SparseArray) ColorStateListCache.cache.get(key);
            if (entries != null && entries.size() > 0) {
                ColorCacheEntry entry = (ColorCacheEntry) entries.get(id);
                if (entry != null) {
                    // An entry counts only if it was stored under an equal Configuration and the
                    // same theme hash, with 0 standing for no theme. Otherwise it is removed so
                    // that a fresh one can be stored below.
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.value;
                    } else {
                        // Stale entry for another configuration or theme
                        entries.remove(id);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // A per-thread TypedValue is reused across calls and allocated on first use.
        ThreadLocal typedValues = ColorStateListCache.typedValue;
        TypedValue value = (TypedValue) typedValues.get();
        if (value == null) {
            value = new TypedValue();
            typedValues.set(value);
        }
        resources.getValue(id, value, true);
        int type = value.type;
        ColorStateList list = null;
        // Only non-color values can be inflated from XML
        if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
            // If inflation fails, the warning is logged and list stays null, so the framework path
            // below runs; the parser is closed in every case.
            XmlResourceParser xml = resources.getXml(id);
            try {
                list = ColorListInflater.inflate(resources, xml, theme);
            } catch (Exception e) {
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            } finally {
                xml.close();
            }
        }
        // Only lists inflated here are cached; lists returned by the framework are not stored.
        if (list != null) {
            Object cacheLock = ColorStateListCache.lock;
            synchronized (cacheLock) {
                WeakHashMap cache = ColorStateListCache.cache;
                SparseArray entries = (SparseArray) cache.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    cache.put(key, entries);
                }
                // The entry records the configuration and theme current at insertion, which the
                // validity check above compares against.
                entries.append(id, new ColorCacheEntry(list, key.resources.getConfiguration(), theme));
            }
        } else {
            // Handles color literals and failed inflations through the platform's own lookup.
            list = resources.getColorStateList(id, theme);
        }
        return list;
    }

    /**
     * Returns the primitive int type, not Integer.class.
     */
    public static final Class intClass() {
        Class<Integer> type = int.class;
        return type == null ? ClassResolver.find("int", null, 3) : type;
    }

    /**
     * The remaining members are abstract and must be supplied by subclasses; none of the static
     * helpers above calls them.
     */
    public abstract int getViewEdge(View view);

    public abstract int getParentEdge(CoordinatorLayout parent);

    public abstract int getMaxSize();

    public abstract boolean isAnimating();

    public abstract boolean isOverscrolling(float value);

    public abstract boolean isViewAttached(View view);

    public abstract boolean isWithinBounds(float first, float second);

    public abstract void onFailure(Throwable throwable);

    public abstract void setStatus(int status);

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    public abstract void setEmojiProcessor(u_2 processor);

    public abstract void linkWaiter(WaiterNode waiter, WaiterNode next);

    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);

    public abstract void setVisibleState(boolean visible);

    public abstract void setEnabledState(boolean enabled);

    public abstract boolean shouldApplyOffset(View view, float offset);

    public abstract int getMarginStart(ViewGroup.MarginLayoutParams params);

    public abstract float getScaleForIndex(int index);

    public abstract boolean swapListener(AsyncResult future, ListenerNode listener);

    public abstract void setMarginsWithOffset(ViewGroup.MarginLayoutParams params, int start, int end);

    public abstract boolean swapValue(AsyncResult future, Object expected, Object value);

    public abstract TransformationMethod wrapTransformation(TransformationMethod method);

    public abstract boolean swapWaiters(AsyncResult future, WaiterNode expected, WaiterNode update);

    public abstract void applyEdgeOffset(EdgeEffectState state, float first, float second);

    public abstract int getLayoutInset();

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract int getViewInset();

    public abstract int getPendingCount();

    public abstract int getItemCount();
    
}
