package com.welmeria.onepluspluslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;

import com.android.launcher.touch.WorkspacePullDownDetectController;
import com.android.launcher3.Launcher;
import com.android.launcher3.allapps.search.LauncherTaskbarAppsSearchContainerLayout;
import com.android.launcher3.allapps.search.OplusAllAppsSearchBarController;
import com.android.launcher3.search.IndicatorEntry;
import com.android.overlay.OplusLauncherOverlay;

import config.HookConfig;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.XposedBridge;
import loader.HookLoader;
import logging.Logger;
import module.ModuleState;

import java.io.File;
import java.lang.reflect.Method;

import org.junit.Test;

public class XposedModuleTest extends ModuleTestBase {
    private static final Class<?>[] HOOKED = {Launcher.class, SearchView.class, OplusAllAppsSearchBarController.class,
            LauncherTaskbarAppsSearchContainerLayout.class, IndicatorEntry.class, WorkspacePullDownDetectController.class,
            OplusLauncherOverlay.class};
    private static final String[] METHODS = {"onStateSetStart", "onSubmitQuery", "initialize", "onSearchResult",
            "startIndicatorApp", "showSearchBar", "onScrollInteractionBegin"};

    private static int[] hookCounts() {
        int[] counts = new int[HOOKED.length];
        for (int i = 0; i < HOOKED.length; i++) {
            for (Method m : HOOKED[i].getDeclaredMethods()) {
                if (m.getName().equals(METHODS[i])) {
                    counts[i] += XposedBridge.hooksOf(m).size();
                }
            }
        }
        return counts;
    }

    private void initZygote(String modulePath) {
        IXposedHookZygoteInit.StartupParam startup = new IXposedHookZygoteInit.StartupParam();
        startup.modulePath = modulePath;
        entry.initZygote(startup);
    }

    @Test
    public void initZygoteSetsModuleStateAndDispatchesWithoutHooks() {
        String path = new File("target/resources.ap_").getAbsolutePath();
        initZygote(path);
        assertTrue(ModuleState.isLoaded);
        assertEquals("com.example.onepluspluslauncher", ModuleState.packageName);
        assertEquals(path, ModuleState.modulePath);
        assertEquals("OPPLauncherHook", HookConfig.TAG);
        assertTrue(HookLoader.initialized);
        assertTrue(Logger.entries.isEmpty());
        assertEquals("[0, 0, 0, 0, 0, 0, 0]", java.util.Arrays.toString(hookCounts()));
    }

    @Test
    public void unreadableModuleResourcesStillDispatch() {
        initZygote("/no/such/module.apk");
        assertTrue(HookLoader.initialized);
        assertTrue(Logger.entries.isEmpty());
    }

    @Test
    public void packageLoadsAreIgnoredBeforeInitZygoteAndWithoutParam() {
        entry.initZygote(null);
        assertFalse(HookLoader.initialized);
        entry.handleLoadPackage(loadParam("com.android.launcher", Launcher.class.getClassLoader()));
        initZygote("target/resources.ap_");
        entry.handleLoadPackage(null);
        assertEquals("[0, 0, 0, 0, 0, 0, 0]", java.util.Arrays.toString(hookCounts()));
    }

    @Test
    public void launcherProcessInstallsEachHookOnce() {
        setPrefs(true, "enter_key_launch");
        loadModule("com.android.launcher");
        assertEquals("[1, 1, 1, 1, 1, 1, 1]", java.util.Arrays.toString(hookCounts()));
    }

    @Test
    public void enterKeyLaunchOffSkipsOnlyTheSubmitHooks() {
        loadModule("com.android.launcher");
        assertEquals("[1, 0, 0, 1, 1, 1, 1]", java.util.Arrays.toString(hookCounts()));
    }

    @Test
    public void otherProcessesGetNoHooks() {
        setPrefs(true, "enter_key_launch");
        loadModule("com.android.systemui");
        loadModule("com.android.launcher:widgets");
        assertEquals("[0, 0, 0, 0, 0, 0, 0]", java.util.Arrays.toString(hookCounts()));
    }

    @Test
    public void missingOptionalClassSkipsOnlyItsHook() {
        ClassLoader withoutOverlay = new ClassLoader(Launcher.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.equals(OplusLauncherOverlay.class.getName())) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        setPrefs(true, "enter_key_launch");
        initZygote("target/resources.ap_");
        entry.handleLoadPackage(loadParam("com.android.launcher", withoutOverlay));
        assertEquals("[1, 1, 1, 1, 1, 1, 0]", java.util.Arrays.toString(hookCounts()));
    }
}
