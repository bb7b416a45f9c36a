/*
 * Seven launcher hook callbacks share one Interceptor class, and the constructor's kind value
 * picks which one invoke runs. Three of them change search input: submitting a search view can
 * launch its first result, a search field can get an editor-action listener, and an app query can
 * have its result list replaced by fuzzy matches. Three more, each switched on by a preference,
 * redirect gestures or a search launch to the app drawer. The last focuses search when the
 * launcher moves to the all-apps state. The redirect branches set the static
 * HookUtils.redirectInProgress flag before opening the drawer, and the last branch skips its
 * focusing while that flag is set, so how each redirect clears it decides whether swipe focus
 * works again later.
 */
package oppo.launcher.hook;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.Interceptor;
import filter.MethodFilter;
import framework.HookFramework;
import framework.HookParam;
import launcher.hook.ClassResolver;
import launcher.hook.HookUtils;
import launcher.hook.LauncherUtils;
import reflection.HookBuilder;
import resolver.AppSearch;
import runtime.UnitResult;
import spec.FieldSpec;
import spec.MethodSpec;
import text.StringUtils;
import util.ObjectUtils;

/**
 * One instance is built per hooked method, and the kind passed to the constructor ties that
 * instance to one branch of invoke for its whole life.
 */
public final class SearchHookHandler implements Interceptor {
    /**
     * Values 0 to 5 pick the matching case; any other value, negative ones included, runs the
     * default swipe-focus branch.
     */
    public final int kind;
    /**
     * Supplies the launcher's class loader and is handed on to helpers that need it; preferences
     * are read through the static HookFramework.getPrefs instead.
     */
    public final HookFramework hook;

    public SearchHookHandler(HookFramework hookFramework, int kind) {
        this.kind = kind;
        this.hook = hookFramework;
    }

    /**
     * Each branch casts its argument to HookParam and ends by returning UnitResult.INSTANCE, so
     * its effect lies only in what it writes to the param (result or arguments) and in the
     * launcher state it changes.
     */
    @Override
    public final Object invoke(Object obj) {
        HookFramework hookFramework = this.hook;
        switch (this.kind) {
            // Handles a search view: it reads the typed text, finds the launcher activity behind
            // the view, and asks HookUtils to launch the first result; the hooked call is
            // overridden only when that launch reports success.
            case 0:
                HookParam hookParam = (HookParam) obj;
                Object objB = hookParam.getThisObject();
                View view = objB instanceof View ? (View) objB : null;
                if (view != null) {
                    Object objB2 = hookParam.getThisObject();
                    // Kind 1 of HookBuilder is used with a MethodSpec and kind 0 with a FieldSpec
                    // throughout, which is why the spec is cast that way on the next line.
                    HookBuilder autoCompleteBuilder = new HookBuilder(1, objB2.getClass());
                    ((MethodSpec) autoCompleteBuilder.spec).name = "getSearchAutoComplete";
                    Object objE = autoCompleteBuilder.buildMethod().bind(objB2).call(new Object[0]);
                    EditText editText = objE instanceof EditText ? (EditText) objE : null;
                    Editable editable;
                    String string;
                    // Any null along the chain (no EditText, no Editable, no string) turns into
                    // "", which the length check then treats as nothing to submit; for example, an
                    // empty field ends the branch without touching the result.
                    if (editText == null || (editable = editText.getText()) == null || (string = editable.toString()) == null) {
                        string = "";
                    }
                    if (string.length() > 0) {
                        ClassLoader classLoaderB = hookFramework.getClassLoader();
                        Context baseContext = null;
                        if (classLoaderB != null) {
                            Context context = view.getContext();
                            Class<?> cls = null;
                            try {
                                // Passing false loads the class without running its static
                                // initializer, and a ClassNotFoundException leaves cls null, so
                                // the loop below can never match and stops at the end of the
                                // wrapper chain.
                                cls = Class.forName("com.android.launcher3.Launcher", false, classLoaderB);
                            } catch (ClassNotFoundException unused) {
                            }
                            // Unwraps ContextWrapper layers through getBaseContext until it
                            // reaches an Activity that is an instance of the Launcher class; a
                            // context that is not a wrapper ends the walk with no match. A view
                            // whose context is a theme wrapper around the launcher activity
                            // matches after one unwrap step.
                            while (true) {
                                if (context == null) {
                                    break;
                                }
                                if ((context instanceof Activity) && cls != null && cls.isInstance(context)) {
                                    baseContext = context;
                                    break;
                                }
                                if (!(context instanceof ContextWrapper)) {
                                    context = null;
                                } else {
                                    context = ((ContextWrapper) context).getBaseContext();
                                }
                            }
                        }
                        if (baseContext != null) {
                            ClassLoader classLoaderB2 = hookFramework.getClassLoader();
                            // Comparing against Boolean.TRUE folds three outcomes (no class
                            // loader, launch failed, launch succeeded) so that only a real true
                            // logs and overrides the hooked call.
                            if (ObjectUtils.areEqual(classLoaderB2 != null ? Boolean.valueOf(HookUtils.launchFirstSearchResult(baseContext, view, classLoaderB2)) : null, Boolean.TRUE)) {
                                Log.d("OPPLauncherHook", "[SearchView] Successfully launched first result for: '" + string + "'");
                                hookParam.setResult(null);
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            // Attaches a SearchEditorActionListener to the search input. Argument index 2 is used
            // when it is already an EditText; otherwise candidate field names are tried on the
            // hooked object.
            case 1:
                HookParam hookParam2 = (HookParam) obj;
                Object objB3 = hookParam2.getThisObject();
                // The hooked method is expected to pass at least three arguments; a non-EditText
                // value here is treated the same as null.
                Object obj2 = hookParam2.getArgs()[2];
                EditText editText2 = obj2 instanceof EditText ? (EditText) obj2 : null;
                if (editText2 == null) {
                    // Names are tried in this order and the first field holding an EditText wins,
                    // so putting a more general name earlier could pick a different view.
                    List<String> fieldNames = Arrays.asList("mEditText", "mSearchInput", "mInput", "mSearchField", "editText");
                    for (String str : fieldNames) {
                        try {
                            HookBuilder inputFieldBuilder = new HookBuilder(0, objB3.getClass());
                            ((FieldSpec) inputFieldBuilder.spec).name = str;
                            inputFieldBuilder.setIncludeSuperclass(true);
                            Object objX = inputFieldBuilder.buildField().bind(objB3).get();
                            editText2 = objX instanceof EditText ? (EditText) objX : null;
                            if (editText2 != null) {
                                break;
                            }
                        } catch (Throwable unused2) {
                        }
                    }
                }
                if (editText2 != null) {
                    // A TextView holds a single OnEditorActionListener, so this replaces whatever
                    // listener the field had before.
                    editText2.setOnEditorActionListener(new SearchEditorActionListener(hookFramework, objB3));
                }
                return UnitResult.INSTANCE;
            // Fuzzy search: when the preference is on, the query in argument 0 is normalised and
            // passed to AppSearch.fuzzySearch, whose result can take the place of argument 1.
            case 2:
                HookParam hookParam3 = (HookParam) obj;
                Object obj3 = hookParam3.getArgs()[0];
                String str2 = obj3 instanceof String ? (String) obj3 : null;
                if (str2 != null) {
                    if (HookFramework.getPrefs().getBoolean("use_fuzzy_search")) {
                        // The length check only skips building an empty copy; a query made only of
                        // spaces becomes "" here and is then rejected by isBlank.
                        if (str2.length() != 0) {
                            // Drop spaces and apostrophes before matching
                            StringBuilder sb = new StringBuilder(str2.length());
                            for (int i3 = 0; i3 < str2.length(); i3++) {
                                char cCharAt = str2.charAt(i3);
                                if (cCharAt != ' ' && cCharAt != '\'') {
                                    sb.append(cCharAt);
                                }
                            }
                            // For example "what's app" becomes "whatsapp", so queries that differ
                            // only in spacing or apostrophes match the same apps.
                            str2 = sb.toString();
                        }
                        if (!StringUtils.isBlank(str2)) {
                            try {
                                ArrayList arrayListR = AppSearch.fuzzySearch(hookFramework, hookParam3.getThisObject(), str2);
                                // An empty result list leaves the original second argument in
                                // place, so fuzzy search only adds matches and never wipes out the
                                // default ones.
                                if (!arrayListR.isEmpty()) {
                                    hookParam3.getArgs()[1] = arrayListR;
                                }
                            } catch (Throwable th) {
                                // Errors are logged and not rethrown, so a failing fuzzy search
                                // falls back to the unchanged arguments.
                                Log.e("OPPLauncherHook", "[FuzzySearch] Error during fuzzy search: " + th.getMessage());
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            // Global search redirect: a launch aimed at the package named in the check opens the
            // app drawer instead, first through the launcher's own method and then through the
            // static taskbar helper.
            case 3:
                HookParam hookParam4 = (HookParam) obj;
                if (HookFramework.getPrefs().getBoolean("global_search_redirect")) {
                    Object obj4 = hookParam4.getArgs()[0];
                    Intent intent = obj4 instanceof Intent ? (Intent) obj4 : null;
                    // The match also succeeds when argument 0 is null or not an Intent, because
                    // the null intent is tested after the package comparison.
                    if (ObjectUtils.areEqual(intent != null ? intent.getPackage() : null, "com.oppo.quicksearchbox") || intent == null) {
                        Log.d("OPPLauncherHook", "[GlobalSearch] Intercepting QuickSearchBox launch, redirecting to All Apps");
                        // Setting the flag before the drawer opens keeps the default branch from
                        // adding its own swipe focus while this redirect is running.
                        HookUtils.redirectInProgress = true;
                        Object objB4 = hookParam4.getThisObject();
                        boolean redirected = false;
                        try {
                            Object objY = LauncherUtils.getLauncherInstance(objB4);
                            if (objY != null) {
                                // TRUE: drawer opened, FALSE: both attempts failed, null: no context for the fallback
                                Boolean opened = Boolean.TRUE;
                                try {
                                    HookBuilder globalIntentBuilder = new HookBuilder(1, objY.getClass());
                                    ((MethodSpec) globalIntentBuilder.spec).name = "showAllAppsFromIntent";
                                    globalIntentBuilder.setParamTypes(HookUtils.booleanClass());
                                    globalIntentBuilder.buildMethod().bind(objY).call(Boolean.TRUE);
                                    Log.d("OPPLauncherHook", "[GlobalSearch] Called showAllAppsFromIntent successfully");
                                } catch (Throwable th2) {
                                    Log.w("OPPLauncherHook", "[GlobalSearch] showAllAppsFromIntent failed, trying TaskbarUtils: " + th2.getMessage());
                                    Context context2 = objY instanceof Context ? (Context) objY : null;
                                    if (context2 != null) {
                                        try {
                                            HookBuilder globalTaskbarBuilder = new HookBuilder(1, ClassResolver.find("com.android.launcher3.taskbar.TaskbarUtils", hookFramework.getClassLoader(), 2));
                                            ((MethodSpec) globalTaskbarBuilder.spec).name = "showAllApps";
                                            globalTaskbarBuilder.setParamTypes(context2.getClass());
                                            ((MethodSpec) globalTaskbarBuilder.spec).filter = new MethodFilter(2);
                                            // Binding to null calls showAllApps as a static
                                            // method; the launcher object itself is passed as its
                                            // Context argument.
                                            globalTaskbarBuilder.buildMethod().bind(null).call(context2);
                                            Log.d("OPPLauncherHook", "[GlobalSearch] Called TaskbarUtils.showAllApps successfully");
                                        } catch (Throwable th3) {
                                            Log.e("OPPLauncherHook", "[GlobalSearch] TaskbarUtils.showAllApps also failed: " + th3.getMessage());
                                            opened = Boolean.FALSE;
                                        }
                                    } else {
                                        opened = null;
                                    }
                                }
                                // With auto focus on, this branch leaves the flag set and hands
                                // over to LauncherUtils.autoFocusSearch; only the disabled path
                                // clears it here.
                                if (Boolean.TRUE.equals(opened)) {
                                    if (HookFramework.getPrefs().getBoolean("auto_focus_search_redirect")) {
                                        LauncherUtils.autoFocusSearch(hookFramework, objY);
                                    } else {
                                        HookUtils.redirectInProgress = false;
                                        Log.d("OPPLauncherHook", "[GlobalSearch] Auto focus on redirect disabled - reset flag");
                                    }
                                    redirected = true;
                                } else if (Boolean.FALSE.equals(opened)) {
                                    HookUtils.redirectInProgress = false;
                                    Log.d("OPPLauncherHook", "[GlobalSearch] Redirect failed - reset flag");
                                }
                            } else {
                                Log.e("OPPLauncherHook", "[GlobalSearch] Failed to get launcher instance");
                            }
                        } catch (Throwable th4) {
                            Log.e("OPPLauncherHook", "[GlobalSearch] Error redirecting to All Apps: " + th4.getMessage());
                        }
                        // Only a drawer that actually opened sets a false result on the hooked
                        // call; every other outcome, including an exception caught above, clears
                        // the flag and leaves the call as it was.
                        if (redirected) {
                            hookParam4.setResult(Boolean.FALSE);
                        } else {
                            HookUtils.redirectInProgress = false;
                        }
                    }
                }
                return UnitResult.INSTANCE;
            // Left-swipe overlay: when the preference is on, the overlay's mLauncher field
            // supplies the launcher, whose drawer is opened in place of the overlay.
            case 4:
                HookParam hookParam5 = (HookParam) obj;
                if (!HookFramework.getPrefs().getBoolean("left_swipe_discover_redirect")) {
                    Log.d("OPPLauncherHook", "[LeftSwipe] Feature disabled, allowing original behavior");
                } else {
                    Log.d("OPPLauncherHook", "[LeftSwipe] Intercepting left-swipe overlay, redirecting to app drawer");
                    HookUtils.redirectInProgress = true;
                    // The field is looked up on the runtime class with superclasses included, so
                    // an overlay subclass still finds an mLauncher declared on a parent.
                    HookBuilder launcherFieldBuilder = new HookBuilder(0, hookParam5.getThisObject().getClass());
                    ((FieldSpec) launcherFieldBuilder.spec).name = "mLauncher";
                    launcherFieldBuilder.setIncludeSuperclass(true);
                    Object objX2 = null;
                    try {
                        objX2 = launcherFieldBuilder.buildField().bind(hookParam5.getThisObject()).get();
                    } catch (Throwable unused3) {
                    }
                    if (objX2 != null) {
                        try {
                            HookBuilder leftSwipeBuilder = new HookBuilder(1, objX2.getClass());
                            ((MethodSpec) leftSwipeBuilder.spec).name = "showAllAppsFromIntent";
                            leftSwipeBuilder.setParamTypes(boolean.class);
                            // A failure from here through the optional focus step lands in the
                            // catch below, which also clears the flag.
                            leftSwipeBuilder.buildMethod().bind(objX2).call(Boolean.TRUE);
                            Log.d("OPPLauncherHook", "[LeftSwipe] Successfully opened app drawer from left swipe");
                            if (HookFramework.getPrefs().getBoolean("auto_focus_left_swipe_redirect")) {
                                Log.d("OPPLauncherHook", "[LeftSwipe] Auto focus enabled, focusing search input");
                                ClassLoader classLoaderB5 = hookFramework.getClassLoader();
                                if (classLoaderB5 != null) {
                                    HookUtils.focusSearchInput(objX2, classLoaderB5);
                                }
                                HookUtils.redirectInProgress = false;
                            } else {
                                Log.d("OPPLauncherHook", "[LeftSwipe] Auto focus disabled, clearing redirect flag");
                                HookUtils.redirectInProgress = false;
                            }
                        } catch (Throwable th5) {
                            Log.e("OPPLauncherHook", "[LeftSwipe] Failed to open app drawer: " + th5.getMessage());
                            // Every path through this preference-on block clears the flag before
                            // leaving, unlike the global search branch.
                            HookUtils.redirectInProgress = false;
                        }
                    } else {
                        Log.e("OPPLauncherHook", "[LeftSwipe] Failed to get launcher instance from overlay");
                        HookUtils.redirectInProgress = false;
                    }
                    // The null result is set even when the drawer could not be opened, so once the
                    // preference is on the hooked call's outcome is replaced either way.
                    hookParam5.setResult(null);
                }
                return UnitResult.INSTANCE;
            // Swipe-down search: argument 0 is the launcher object whose drawer is opened. On
            // success, the pull-down animation and the blur scrim are torn down, focus is
            // optionally moved, and the hooked call's result is set to TRUE.
            case 5:
                HookParam hookParam6 = (HookParam) obj;
                if (HookFramework.getPrefs().getBoolean("swipe_down_search_redirect")) {
                    Log.d("OPPLauncherHook", "[SwipeDownSearch] Intercepting showSearchBar, redirecting to app drawer");
                    HookUtils.redirectInProgress = true;
                    Object obj5 = hookParam6.getArgs()[0];
                    // Stays null only when argument 0 is null; otherwise autoboxing below makes it
                    // TRUE or FALSE, and null and FALSE both take the fallback path.
                    Boolean boxBoolean = null;
                    if (obj5 != null) {
                        boolean opened2;
                        try {
                            HookBuilder swipeIntentBuilder = new HookBuilder(1, obj5.getClass());
                            ((MethodSpec) swipeIntentBuilder.spec).name = "showAllAppsFromIntent";
                            swipeIntentBuilder.setParamTypes(HookUtils.booleanClass());
                            swipeIntentBuilder.buildMethod().bind(obj5).call(Boolean.TRUE);
                            Log.d("OPPLauncherHook", "[SwipeDownSearch] Called showAllAppsFromIntent successfully");
                            opened2 = true;
                        } catch (Throwable th6) {
                            opened2 = false;
                            try {
                                Log.w("OPPLauncherHook", "[SwipeDownSearch] showAllAppsFromIntent failed, trying TaskbarUtils: " + th6.getMessage());
                                Context context3 = obj5 instanceof Context ? (Context) obj5 : null;
                                if (context3 != null) {
                                    try {
                                        HookBuilder swipeTaskbarBuilder = new HookBuilder(1, ClassResolver.find("com.android.launcher3.taskbar.TaskbarUtils", hookFramework.getClassLoader(), 2));
                                        ((MethodSpec) swipeTaskbarBuilder.spec).name = "showAllApps";
                                        swipeTaskbarBuilder.setParamTypes(context3.getClass());
                                        ((MethodSpec) swipeTaskbarBuilder.spec).filter = new MethodFilter(3);
                                        swipeTaskbarBuilder.buildMethod().bind(null).call(context3);
                                        Log.d("OPPLauncherHook", "[SwipeDownSearch] Called TaskbarUtils.showAllApps successfully");
                                        opened2 = true;
                                    } catch (Throwable th7) {
                                        Log.e("OPPLauncherHook", "[SwipeDownSearch] TaskbarUtils.showAllApps also failed: " + th7.getMessage());
                                    }
                                }
                            } catch (Throwable th13) {
                                Log.e("OPPLauncherHook", "[SwipeDownSearch] Error opening app drawer: " + th13.getMessage());
                            }
                        }
                        boxBoolean = opened2;
                    }
                    // Cleanup and result override run only when one of the two open attempts
                    // succeeded.
                    if (ObjectUtils.areEqual(boxBoolean, Boolean.TRUE)) {
                        Object objB6 = hookParam6.getThisObject();
                        try {
                            HookBuilder pullDownBuilder = new HookBuilder(1, objB6.getClass());
                            ((MethodSpec) pullDownBuilder.spec).name = "getPullDownAnimator";
                            // Lookups here exclude superclasses, so these methods must be declared
                            // on the exact runtime class of each object.
                            pullDownBuilder.setIncludeSuperclass(false);
                            Object objX3 = pullDownBuilder.buildMethod().bind(objB6).call(new Object[0]);
                            if (objX3 != null) {
                                try {
                                    HookBuilder destroyGestureBuilder = new HookBuilder(1, objX3.getClass());
                                    ((MethodSpec) destroyGestureBuilder.spec).name = "destroyAnimAsHomeGesture";
                                    destroyGestureBuilder.setIncludeSuperclass(false);
                                    destroyGestureBuilder.buildMethod().bind(objX3).call(new Object[0]);
                                    Log.d("OPPLauncherHook", "[SwipeDownSearch] Successfully called destroyAnimAsHomeGesture");
                                } catch (Throwable th8) {
                                    // If this second method also throws, the error reaches the
                                    // outer catch, which also skips the scrim cleanup below
                                    // because both sit in the same try.
                                    Log.w("OPPLauncherHook", "[SwipeDownSearch] destroyAnimAsHomeGesture failed, trying destroyAnimatorIfNeeded: " + th8.getMessage());
                                    HookBuilder destroyIfNeededBuilder = new HookBuilder(1, objX3.getClass());
                                    ((MethodSpec) destroyIfNeededBuilder.spec).name = "destroyAnimatorIfNeeded";
                                    destroyIfNeededBuilder.setIncludeSuperclass(false);
                                    destroyIfNeededBuilder.buildMethod().bind(objX3).call(new Object[0]);
                                }
                                Log.d("OPPLauncherHook", "[SwipeDownSearch] Successfully cleaned up pull down animation");
                            } else {
                                Log.w("OPPLauncherHook", "[SwipeDownSearch] Could not get PullDownAnimator for cleanup");
                            }
                            // The scrim controller comes from the launcher argument, not from the
                            // hooked object.
                            try {
                                HookBuilder scrimBuilder = new HookBuilder(1, obj5.getClass());
                                ((MethodSpec) scrimBuilder.spec).name = "getBlurScrimWindowController";
                                scrimBuilder.setIncludeSuperclass(false);
                                Object objX4 = scrimBuilder.buildMethod().bind(obj5).call(new Object[0]);
                                if (objX4 != null) {
                                    try {
                                        HookBuilder blurBuilder = new HookBuilder(1, objX4.getClass());
                                        ((MethodSpec) blurBuilder.spec).name = "blurBackground";
                                        blurBuilder.setParamTypes(HookUtils.intClass());
                                        blurBuilder.setIncludeSuperclass(false);
                                        // The int literal is boxed to an Integer, which matches
                                        // the int parameter type set through HookUtils.intClass().
                                        blurBuilder.buildMethod().bind(objX4).call(0);
                                    } catch (Throwable th10) {
                                        Log.w("OPPLauncherHook", "[SwipeDownSearch] blurBackground method failed: " + th10.getMessage());
                                    }
                                    // Detach is tried even when blurBackground failed, since each
                                    // step has its own try.
                                    try {
                                        HookBuilder detachBuilder = new HookBuilder(1, objX4.getClass());
                                        ((MethodSpec) detachBuilder.spec).name = "detach";
                                        detachBuilder.setIncludeSuperclass(false);
                                        detachBuilder.buildMethod().bind(objX4).call(new Object[0]);
                                    } catch (Throwable th11) {
                                        Log.w("OPPLauncherHook", "[SwipeDownSearch] detach method failed: " + th11.getMessage());
                                    }
                                    Log.d("OPPLauncherHook", "[SwipeDownSearch] Successfully cleaned up BlurScrimWindowController");
                                }
                            } catch (Throwable th12) {
                                Log.w("OPPLauncherHook", "[SwipeDownSearch] Could not clean up BlurScrimWindowController: " + th12.getMessage());
                            }
                        } catch (Throwable th9) {
                            Log.e("OPPLauncherHook", "[SwipeDownSearch] Error during animation cleanup: " + th9.getMessage());
                        }
                        if (HookFramework.getPrefs().getBoolean("auto_focus_swipe_down_redirect")) {
                            Log.d("OPPLauncherHook", "[SwipeDownSearch] Auto focus enabled, focusing search input");
                            ClassLoader classLoaderB6 = hookFramework.getClassLoader();
                            if (classLoaderB6 != null) {
                                HookUtils.focusSearchInput(obj5, classLoaderB6);
                            }
                            HookUtils.redirectInProgress = false;
                        } else {
                            Log.d("OPPLauncherHook", "[SwipeDownSearch] Auto focus disabled, clearing redirect flag");
                            HookUtils.redirectInProgress = false;
                        }
                        // TRUE is recorded only after the drawer opened; the failure path below
                        // leaves the result alone so the original search bar still shows.
                        hookParam6.setResult(Boolean.TRUE);
                    } else {
                        Log.d("OPPLauncherHook", "[SwipeDownSearch] Failed to open app drawer, allowing original behavior");
                        HookUtils.redirectInProgress = false;
                    }
                } else {
                    Log.d("OPPLauncherHook", "[SwipeDownSearch] Feature disabled, allowing original behavior");
                }
                return UnitResult.INSTANCE;
            // Runs for every kind outside 0 to 5. When swipe focus is on and no redirect is
            // active, it focuses the search input if the new launcher state in argument 0 equals
            // the ALL_APPS constant.
            default:
                HookParam hookParam7 = (HookParam) obj;
                if (HookFramework.getPrefs().getBoolean("auto_focus_search_swipe")) {
                    if (HookUtils.redirectInProgress) {
                        Log.d("OPPLauncherHook", "[AutoFocus] Skipping swipe focus - redirect in progress");
                    } else {
                        Object objB7 = hookParam7.getThisObject();
                        Object obj6 = hookParam7.getArgs()[0];
                        if (obj6 != null) {
                            // The static ALL_APPS field is read again on each call through a
                            // bound-to-null field access on the LauncherState class found by
                            // ClassResolver.
                            HookBuilder stateFieldBuilder = new HookBuilder(0, ClassResolver.find("com.android.launcher3.LauncherState", hookFramework.getClassLoader(), 2));
                            ((FieldSpec) stateFieldBuilder.spec).name = "ALL_APPS";
                            Object objX5 = stateFieldBuilder.buildField().bind(null).get();
                            // The null check comes first so a missing constant skips focusing, and
                            // equals is called on the incoming state, which is already known to be
                            // non-null.
                            if (objX5 != null && obj6.equals(objX5)) {
                                Log.d("OPPLauncherHook", "[AutoFocus] Focusing search input for swipe-up gesture");
                                ClassLoader classLoaderB8 = hookFramework.getClassLoader();
                                if (classLoaderB8 != null) {
                                    // Focus is applied to the hooked object itself, whereas the
                                    // redirect branches pass the launcher they opened the drawer
                                    // on.
                                    HookUtils.focusSearchInput(objB7, classLoaderB8);
                                }
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
        }
    }
}
