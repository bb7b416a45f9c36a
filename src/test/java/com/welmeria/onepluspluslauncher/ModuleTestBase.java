package com.welmeria.onepluspluslauncher;

import android.app.Application;
import android.content.Intent;

import com.android.launcher3.Launcher;
import com.android.launcher3.model.data.AppInfo;
import com.welmeria.onepluspluslauncher.hook.HookEntry_YukiHookXposedInit;

import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import launcher.hook.HookUtils;
import loader.HookLoader;
import logging.Logger;
import module.ModuleState;
import prefs.PreferenceStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each case starts as a fresh process: no module loaded, no hooks, no saved preferences. */
@RunWith(RobolectricTestRunner.class)
public abstract class ModuleTestBase {
    protected final HookEntry_YukiHookXposedInit entry = new HookEntry_YukiHookXposedInit();

    @Before
    public void freshProcess() {
        XposedBridge.clearHooks();
        ModuleState.isLoaded = false;
        HookLoader.initialized = false;
        HookUtils.redirectInProgress = false;
        Logger.entries.clear();
    }

    /** Saves the switches' states as the settings app does. */
    protected static void setPrefs(boolean on, String... keys) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore store = new PreferenceStore(app.getSharedPreferences(PreferenceStore.FILE_NAME, 0));
        for (String key : keys) {
            store.putBoolean(key, on);
        }
    }

    /** Does Xposed's part: initZygote, then handleLoadPackage in the given process. */
    protected void loadModule(String processName) {
        IXposedHookZygoteInit.StartupParam startup = new IXposedHookZygoteInit.StartupParam();
        startup.modulePath = "target/resources.ap_";
        entry.initZygote(startup);
        entry.handleLoadPackage(loadParam(processName, Launcher.class.getClassLoader()));
    }

    protected static XC_LoadPackage.LoadPackageParam loadParam(String processName, ClassLoader loader) {
        XC_LoadPackage.LoadPackageParam param = new XC_LoadPackage.LoadPackageParam();
        param.packageName = "com.android.launcher";
        param.processName = processName;
        param.classLoader = loader;
        return param;
    }

    /** The launcher with the module loaded and the given preferences on. */
    protected static Launcher launcherWith(ModuleTestBase test, String... prefsOn) {
        setPrefs(true, prefsOn);
        test.loadModule("com.android.launcher");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        for (String title : new String[] {"Calculator", "Calendar", "Dont Touch", "Camera", "Music Player"}) {
            launcher.getAppsView().getAlphabeticalAppsList().getApps()
                    .add(new AppInfo(title, new Intent().setClassName("app." + title.replace(" ", ""), "Main")));
        }
        return launcher;
    }
}
