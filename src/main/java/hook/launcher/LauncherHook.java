/*
 * Installs method hooks in the launcher process so that several search-related launcher methods
 * run SearchHookHandler callbacks, and otherwise answers match checks on invocations. invoke
 * branches on the variant fixed at construction: variant 0 takes a HookFramework and runs onHook,
 * and any other variant asks an Invocation whether it matches. onHook sets the shared log tag,
 * returns early inside zygote or outside the launcher process, and then builds each hook the same
 * way. It resolves the class, describes the method by name with a parameter count or types and
 * sometimes a return type, registers it with HookFramework.hook, attaches a SearchHookHandler with
 * its own selector number, and enables the handle.
 */
package hook.launcher;

import callback.Interceptor;

import hooks.HookHandle;

import platform.ProcessUtils;

import android.content.Intent;
import android.util.Log;

import context.AppContext;

import runtime.UnitResult;

import reflection.HookBuilder;

import spec.MethodSpec;

import invocation.Invocation;

import launcher.hook.ClassResolver;

import config.HookConfig;

import framework.HookFramework;

import params.ProcessParam;

import launcher.hook.HookUtils;

import process.ProcessType;

import oppo.launcher.hook.SearchHookHandler;

// Variant 0 installs the launcher hooks; every other variant checks the given invocation.
public final class LauncherHook implements Interceptor {
    /**
     * Set once in the constructor; it picks the branch invoke takes, and so the type invoke casts
     * its argument to.
     */
    public final int variant;

    public LauncherHook(int variant) {
        this.variant = variant;
    }

    /**
     * Variant 0 returns UnitResult.INSTANCE after installing hooks. Variants 1 and 2 and every
     * other value return the boxed result of matches(), so the argument must be an Invocation or
     * the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        boolean matched;
        switch (variant) {
            case 0:
                onHook((HookFramework) o);
                return UnitResult.INSTANCE;
            case 1:
                matched = ((Invocation) o).matches();
                break;
            case 2:
                matched = ((Invocation) o).matches();
                break;
            default:
                matched = ((Invocation) o).matches();
                break;
        }
        return matched;
    }

    private void onHook(HookFramework framework) {
        // Assigned before anything else, so the shared tag is already set when the hooks below are
        // registered.
        HookConfig.TAG = "OPPLauncherHook";
        
        // Nothing is hooked in the zygote process.
        ProcessParam param = framework.processParam;
        // When param is null, this check is skipped and the process-name test below uses
        // AppContext instead.
        if (param != null && param.processType == ProcessType.ZYGOTE) {
            return;
        }

        // This hook is specifically for the launcher process.
        boolean isLauncher = (param != null 
            ? param.processName.equals("com.android.launcher")
            : AppContext.currentProcessName().equals("com.android.launcher"))
            || ProcessUtils.isTargetProcess("com.android.launcher");

        // For example, with no ProcessParam and a current process name of com.android.launcher,
        // the left operand is true and isTargetProcess is never called because || short-circuits.
        // A name mismatch still passes if isTargetProcess returns true.
        if (!isLauncher) {
            // Not the launcher, do nothing.
            return;
        }
        
        // Resolved with ClassResolver.find, unlike the later targets, which use findOptionalClass and
        // tolerate a missing class.
        Class<?> launcherCls = ClassResolver.find("com.android.launcher3.Launcher", framework.getClassLoader(), 2);
        
        // onStateSetStart is matched by its name plus one LauncherState parameter type, and that
        // type is resolved with ClassResolver.find against the same class loader.
        HookBuilder stateSetStartBuilder = new HookBuilder(1, launcherCls);
        ((MethodSpec) stateSetStartBuilder.spec).name = "onStateSetStart";
        stateSetStartBuilder.setParamTypes(ClassResolver.find("com.android.launcher3.LauncherState", framework.getClassLoader(), 2));
        
        // The handle's callback field gets selector 6 before the final setEnabled(true), so the
        // handle ends up enabled with its callback already attached.
        HookHandle stateSetStartHandle = HookFramework.hook(framework, stateSetStartBuilder.buildMethod());
        stateSetStartHandle.callback = new SearchHookHandler(framework, 6);
        stateSetStartHandle.setEnabled(false);
        stateSetStartHandle.setEnabled(true);
        
        // Hook SearchView.onSubmitQuery to enable enter key launch
        if (!HookFramework.getPrefs().getBoolean("enter_key_launch")) {
            // The preference gates only the SearchView and search-bar controller hooks; every hook
            // after this if/else is installed whatever the preference holds.
            Log.d("OPPLauncherHook", "[EnterKeyLaunch] Feature disabled in preferences");
        } else {
            // Skip if SearchView class doesn't exist (expected for System Launcher 15.6.13+)
            Class<?> searchViewClass = HookFramework
                .findOptionalClass(framework, "androidx.appcompat.widget.SearchView", framework.getClassLoader());
            
            // A null class means nothing is hooked for it, and only a debug line is logged.
            if (searchViewClass != null) {
                HookBuilder onSubmitBuilder = new HookBuilder(1, searchViewClass);
                MethodSpec onSubmitSpec = (MethodSpec) onSubmitBuilder.spec;
                onSubmitSpec.name = "onSubmitQuery";
                // A parameter count of 0 limits the match to a no-argument onSubmitQuery.
                onSubmitSpec.paramCount = 0;
                
                HookHandle onSubmitHandle = HookFramework.hook(framework, onSubmitBuilder.buildMethod());
                onSubmitHandle.withCallback(new SearchHookHandler(framework, 0));
                onSubmitHandle.setEnabled(true);
            } else {
                Log.d("OPPLauncherHook", "[SearchView] AndroidX SearchView not found - likely System Launcher 15.6.13+");
            }
            
            Class<?> oplusSearchBarCls = HookFramework
                .findOptionalClass(framework, "com.android.launcher3.allapps.search.OplusAllAppsSearchBarController", framework.getClassLoader());
            
            if (oplusSearchBarCls != null) {
                HookBuilder initBuilder = new HookBuilder(1, oplusSearchBarCls);
                MethodSpec initSpec = (MethodSpec) initBuilder.spec;
                initSpec.name = "initialize";
                // initialize is identified by name and a count of six parameters, with no
                // parameter types given.
                initSpec.paramCount = 6;
                
                HookHandle initHandle = HookFramework.hook(framework, initBuilder.buildMethod());
                // Uses the same assign-then-toggle sequence as the onStateSetStart hook, here with
                // selector 1.
                initHandle.callback = new SearchHookHandler(framework, 1);
                initHandle.setEnabled(false);
                initHandle.setEnabled(true);
            } else {
                Log.d("OPPLauncherHook", "[OnePlusController] OplusAllAppsSearchBarController not found - likely System Launcher 15.4.13");
            }
        }
        
        // Hook onSearchResult for fuzzy search
        Class<?> taskbarSearchCls = HookFramework.findOptionalClass(framework, 
            "com.android.launcher3.allapps.search.LauncherTaskbarAppsSearchContainerLayout",
            framework.getClassLoader());
        
        // Unlike the two preference-gated lookups, a missing class from here on is logged at error
        // level, not debug.
        if (taskbarSearchCls != null) {
            HookBuilder onSearchResultBuilder = new HookBuilder(1, taskbarSearchCls);
            ((MethodSpec) onSearchResultBuilder.spec).name = "onSearchResult";
            
            // Build the parameter types (String, ArrayList)
            // Types are passed by name; String.class.getName() gives "java.lang.String", so the
            // target is onSearchResult(String, ArrayList).
            onSearchResultBuilder.setParamTypes(String.class.getName(), "java.util.ArrayList");
            
            // Selector 2 is attached with withCallback instead of by assigning the callback field.
            HookHandle handle = HookFramework.hook(framework, onSearchResultBuilder.buildMethod());
            handle.withCallback(new SearchHookHandler(framework, 2));
            handle.setEnabled(true);
        } else {
            Log.e("OPPLauncherHook", "[FuzzySearch] Could not find onSearchResult method");
        }
        
        // Hook IndicatorEntry.startIndicatorApp for global search trigger
        Class<?> indicatorEntryCls = HookFramework.findOptionalClass(framework, 
            "com.android.launcher3.search.IndicatorEntry",
            framework.getClassLoader());
        
        if (indicatorEntryCls != null) {
            HookBuilder startIndicatorAppBuilder = new HookBuilder(1, indicatorEntryCls);
            MethodSpec startIndicatorAppSpec = (MethodSpec) startIndicatorAppBuilder.spec;
            startIndicatorAppSpec.name = "startIndicatorApp";
            // startIndicatorApp is matched by a single Intent parameter and a return type built
            // through typeOf from HookUtils.booleanClass().
            startIndicatorAppBuilder.setParamTypes(Intent.class);
            startIndicatorAppSpec.returnType = startIndicatorAppBuilder.typeOf(HookUtils.booleanClass());
            
            HookHandle startIndicatorAppHandle = HookFramework.hook(framework, startIndicatorAppBuilder.buildMethod());
            startIndicatorAppHandle.withCallback(new SearchHookHandler(framework, 3));
            startIndicatorAppHandle.setEnabled(true);
        } else {
            Log.e("OPPLauncherHook", "[GlobalSearch] Failed to find IndicatorEntry.startIndicatorApp method");
        }
        
        // Hook WorkspacePullDownDetectController.showSearchBar for main screen pull down
        Class<?> workspacePullDownDetectControllerCls = HookFramework.findOptionalClass(framework,
            "com.android.launcher.touch.WorkspacePullDownDetectController",
            framework.getClassLoader());
        
        if (workspacePullDownDetectControllerCls != null) {
            HookBuilder showSearchBarBuilder = new HookBuilder(1, workspacePullDownDetectControllerCls);
            MethodSpec showSearchBarSpec = (MethodSpec) showSearchBarBuilder.spec;
            showSearchBarSpec.name = "showSearchBar";
            // Matched by name, five parameters and the same boolean return type used for
            // startIndicatorApp.
            showSearchBarSpec.paramCount = 5;
            showSearchBarSpec.returnType = showSearchBarBuilder.typeOf(HookUtils.booleanClass());
            
            HookHandle showSearchBarHandle = HookFramework.hook(framework, showSearchBarBuilder.buildMethod());
            showSearchBarHandle.withCallback(new SearchHookHandler(framework, 5));
            showSearchBarHandle.setEnabled(true);
        } else {
            Log.e("OPPLauncherHook", "[SwipeDownSearch] Failed to find WorkspacePullDownDetectController.showSearchBar method");
        }
        
        // Hook OplusLauncherOverlay.onScrollInteractionBegin for left swipe search
        Class<?> oplusLauncherOverlayCls = HookFramework.findOptionalClass(framework,
            "com.android.overlay.OplusLauncherOverlay",
            framework.getClassLoader());
        
        // Last hook, with selector 4. A missing class here, as with each optional lookup above,
        // skips only this hook and leaves the earlier ones installed.
        if (oplusLauncherOverlayCls != null) {
            HookBuilder onScrollInteractionBeginBuilder = new HookBuilder(1, oplusLauncherOverlayCls);
            MethodSpec onScrollInteractionBeginSpec = (MethodSpec) onScrollInteractionBeginBuilder.spec;
            onScrollInteractionBeginSpec.name = "onScrollInteractionBegin";
            onScrollInteractionBeginSpec.paramCount = 0;
            
            HookHandle onScrollInteractionBeginHandle = HookFramework.hook(framework, onScrollInteractionBeginBuilder.buildMethod());
            onScrollInteractionBeginHandle.withCallback(new SearchHookHandler(framework, 4));
            onScrollInteractionBeginHandle.setEnabled(true);
        } else {
            Log.e("OPPLauncherHook", "[LeftSwipe] Failed to find OplusLauncherOverlay.onScrollInteractionBegin method");
        }
    }
}
