package com.welmeria.onepluspluslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.android.launcher3.Launcher;
import com.android.launcher3.allapps.BaseAllAppsAdapter;
import com.android.launcher3.allapps.search.OplusAllAppsSearchBarController;

import java.util.ArrayList;
import java.util.List;

import launcher.hook.HookUtils;
import oppo.launcher.hook.SearchEditorActionListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SearchFeaturesTest extends ModuleTestBase {
    private static List<String> results(Launcher launcher) {
        List<String> titles = new ArrayList<>();
        for (BaseAllAppsAdapter.AdapterItem item : launcher.getAppsView().getAlphabeticalAppsList().getSearchResults()) {
            titles.add(item.itemInfo.title.toString());
        }
        return titles;
    }

    private static String submit(Launcher launcher, SearchView view, String text) {
        view.submittedQuery = null;
        launcher.events.clear();
        view.getSearchAutoComplete().setText(text);
        Launcher.call(view, "onSubmitQuery");
        return view.submittedQuery;
    }

    @Test
    public void enterOnSearchViewLaunchesFirstResult() {
        Launcher launcher = launcherWith(this, "enter_key_launch");
        assertNull(submit(launcher, launcher.searchView, "calc"));
        assertEquals("[started Calculator]", launcher.events.toString());
        assertEquals("app.Calculator", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        SearchView wrapped = new SearchView(new ContextThemeWrapper(launcher, 0));
        assertNull(submit(launcher, wrapped, "calc"));
        assertEquals("[started Calculator]", launcher.events.toString());
    }

    @Test
    public void searchViewRunsTheOriginalWithoutTextResultsOrLauncher() {
        Launcher launcher = launcherWith(this, "enter_key_launch");
        assertEquals("", submit(launcher, launcher.searchView, ""));
        assertEquals("zzz", submit(launcher, launcher.searchView, "zzz"));
        launcher.searchView.getSearchAutoComplete().setText("calc");
        assertEquals("calc", submit(launcher, new SearchView(RuntimeEnvironment.getApplication()), "calc"));
        assertTrue(launcher.events.isEmpty());
    }

    @Test
    public void enterOnAllAppsSearchBarLaunchesFirstResult() {
        Launcher launcher = launcherWith(this, "enter_key_launch");
        EditText input = launcher.getAppsView().getSearchUiManager().getEditText();
        TextView.OnEditorActionListener listener = shadowOf(input).getOnEditorActionListener();
        assertTrue(listener instanceof SearchEditorActionListener);
        assertFalse(listener.onEditorAction(input, EditorInfo.IME_ACTION_SEARCH, null));
        input.setText("cal");
        assertFalse(listener.onEditorAction(input, EditorInfo.IME_ACTION_NEXT, null));
        assertTrue(launcher.events.isEmpty());
        assertTrue(listener.onEditorAction(input, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals("[started Calculator]", launcher.events.toString());
    }

    @Test
    public void searchBarListenerFallsBackToTheControllersField() {
        Launcher launcher = launcherWith(this, "enter_key_launch");
        OplusAllAppsSearchBarController controller = new OplusAllAppsSearchBarController();
        EditText field = new EditText(launcher);
        controller.mInput = field;
        Launcher.call(controller, "initialize", null, null, null, launcher, null, null);
        assertTrue(shadowOf(field).getOnEditorActionListener() instanceof SearchEditorActionListener);
    }

    @Test
    public void fuzzySearchReplacesTheLaunchersResults() {
        Launcher launcher = launcherWith(this, "use_fuzzy_search");
        EditText input = launcher.getAppsView().getSearchUiManager().getEditText();
        input.setText("don't");
        assertEquals("[Dont Touch]", results(launcher).toString());
        input.setText("AR");
        assertEquals("[Calendar, Calculator, Camera, Music Player]", results(launcher).toString());
        input.setText("zzz");
        assertEquals("[]", results(launcher).toString());
        input.setText(" ");
        assertEquals("[Dont Touch, Music Player]", results(launcher).toString());
    }

    @Test
    public void fuzzySearchOffKeepsTheLaunchersResults() {
        Launcher launcher = launcherWith(this);
        EditText input = launcher.getAppsView().getSearchUiManager().getEditText();
        input.setText("don't");
        assertEquals("[]", results(launcher).toString());
        input.setText("ar");
        assertEquals("[Calendar]", results(launcher).toString());
    }

    @Test
    public void launchFirstSearchResultFailsSafely() {
        Launcher launcher = launcherWith(this);
        ClassLoader loader = Launcher.class.getClassLoader();
        assertFalse(HookUtils.launchFirstSearchResult(launcher, launcher.searchView, loader));
        assertFalse(HookUtils.launchFirstSearchResult(new Object(), launcher.searchView, loader));
        launcher.getAppsView().getSearchUiManager().getEditText().setText("cam");
        assertTrue(HookUtils.launchFirstSearchResult(launcher, launcher.searchView, loader));
        assertEquals("[started Camera]", launcher.events.toString());
    }
}
