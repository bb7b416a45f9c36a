package com.welmeria.onepluspluslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.allapps.search.LauncherTaskbarAppsSearchContainerLayout;
import com.android.launcher3.search.IndicatorEntry;

import launcher.hook.HookUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RedirectTest extends ModuleTestBase {
    static class OtherLauncher extends Launcher {
    }

    private static final Intent QUICK_SEARCH = new Intent().setPackage("com.oppo.quicksearchbox");

    private static LauncherTaskbarAppsSearchContainerLayout search(Launcher launcher) {
        return launcher.getAppsView().getSearchUiManager();
    }

    private static boolean focused(Launcher launcher) {
        return search(launcher).getEditText().isFocused() && search(launcher).keyboardShown;
    }

    private static Object globalSearch(Launcher launcher, IndicatorEntry entry, Intent intent) {
        launcher.events.clear();
        return Launcher.call(entry, "startIndicatorApp", intent);
    }

    @Test
    public void globalSearchOpensTheDrawerAndFocuses() {
        Launcher launcher = launcherWith(this, "global_search_redirect", "auto_focus_search_redirect", "auto_focus_search_swipe");
        assertEquals(false, globalSearch(launcher, launcher.indicatorEntry, QUICK_SEARCH));
        assertEquals("[state ALL_APPS]", launcher.events.toString());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(focused(launcher));
        assertFalse(HookUtils.redirectInProgress);
        assertEquals(false, globalSearch(launcher, launcher.indicatorEntry, null));
        assertEquals(true, globalSearch(launcher, launcher.indicatorEntry, new Intent().setPackage("com.example.search")));
        assertEquals("[started com.example.search]", launcher.events.toString());
    }

    @Test
    public void globalSearchWithoutFocusOrDrawerFallsBack() {
        Launcher launcher = launcherWith(this, "global_search_redirect");
        assertEquals(false, globalSearch(launcher, launcher.indicatorEntry, QUICK_SEARCH));
        assertFalse(focused(launcher));
        assertFalse(HookUtils.redirectInProgress);
        Launcher notCreated = Robolectric.buildActivity(Launcher.class).get();
        assertEquals(false, globalSearch(notCreated, new IndicatorEntry(notCreated), QUICK_SEARCH));
        assertEquals("[taskbar all apps]", notCreated.events.toString());
        assertFalse(HookUtils.redirectInProgress);
    }

    @Test
    public void leftSwipeOpensTheDrawerInsteadOfTheOverlay() {
        Launcher launcher = launcherWith(this, "left_swipe_discover_redirect", "auto_focus_left_swipe_redirect");
        Launcher.call(launcher.overlay, "onScrollInteractionBegin");
        assertEquals("[state ALL_APPS]", launcher.events.toString());
        assertTrue(focused(launcher));
        assertFalse(HookUtils.redirectInProgress);
    }

    @Test
    public void swipeDownOpensTheDrawerAndCleansUp() {
        Launcher launcher = launcherWith(this, "swipe_down_search_redirect", "auto_focus_swipe_down_redirect");
        assertEquals(true, Launcher.call(launcher.pullDownController, "showSearchBar", launcher, 0f, true, true, null));
        assertEquals("[state ALL_APPS, blur 0, blur scrim detached]", launcher.events.toString());
        assertTrue(launcher.pullDownController.getPullDownAnimator().destroyed);
        assertTrue(focused(launcher));
        assertFalse(HookUtils.redirectInProgress);
    }

    @Test
    public void swipeDownRunsTheOriginalWhenTheDrawerCannotOpen() {
        launcherWith(this, "swipe_down_search_redirect");
        Launcher other = Robolectric.buildActivity(OtherLauncher.class).get();
        assertEquals(true, Launcher.call(new com.android.launcher.touch.WorkspacePullDownDetectController(), "showSearchBar", other, 0f, true, true, null));
        assertEquals("[pull-down search]", other.events.toString());
        assertFalse(HookUtils.redirectInProgress);
    }

    @Test
    public void swipeUpFocusesSearchOnlyForAllAppsWithoutRedirect() {
        Launcher launcher = launcherWith(this, "auto_focus_search_swipe");
        launcher.goToState(LauncherState.NORMAL);
        assertFalse(focused(launcher));
        HookUtils.redirectInProgress = true;
        launcher.goToState(LauncherState.ALL_APPS);
        assertFalse(focused(launcher));
        HookUtils.redirectInProgress = false;
        launcher.goToState(LauncherState.ALL_APPS);
        assertTrue(focused(launcher));
    }

    @Test
    public void switchesOffLeaveTheLauncherAsItIs() {
        Launcher launcher = launcherWith(this);
        assertEquals(true, globalSearch(launcher, launcher.indicatorEntry, QUICK_SEARCH));
        Launcher.call(launcher.overlay, "onScrollInteractionBegin");
        assertEquals(true, Launcher.call(launcher.pullDownController, "showSearchBar", launcher, 0f, true, true, null));
        launcher.goToState(LauncherState.ALL_APPS);
        assertEquals("[started com.oppo.quicksearchbox, overlay opened, pull-down search, state ALL_APPS]", launcher.events.toString());
        assertFalse(focused(launcher));
    }
}
