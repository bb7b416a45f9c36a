// Starts the app the way its host does, with Robolectric as the Android device:
//   app:    Android creates DefaultApplication and launches MainActivity; the example prints the
//           screen, toggles the switches named by their ids, prints the saved preferences and
//           the screen of a reopened MainActivity.
//   xposed: Xposed's part: reads assets/xposed_init, makes the class it names, calls initZygote and
//           handleLoadPackage for the launcher; then the launcher stand-in goes through its events.
// Arguments: the switch ids to turn on, e.g. enterKeyLaunchSwitch useFuzzySearchSwitch.
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.model.data.AppInfo;
import com.welmeria.onepluspluslauncher.ui.activity.MainActivity;

import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // The first argument picks the mode, and anything other than "xposed" runs the settings
        // app path; with no arguments the mode is "app".
        System.setProperty("start.mode", args.length > 0 ? args[0] : "app");
        // The remaining arguments are joined by spaces into one property, so "xposed a b" gives "a
        // b" and a single argument gives an empty list. System properties carry the values because
        // JUnit, not main, builds the test instance.
        System.setProperty("start.switches", String.join(" ", List.of(args).subList(Math.min(1, args.length), args.length)));
        Result result = new JUnitCore().run(Start.class);
        // Each failure is printed as its stack trace, and the exit status is 0 only when the test
        // passed.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Throwable {
        // Splitting a blank list yields one empty id, which toggle skips.
        String[] switches = System.getProperty("start.switches").trim().split("\\s+");
        if (System.getProperty("start.mode").equals("xposed")) {
            xposed(switches);
            return;
        }
        // setup takes the activity through create, start and resume, so its views exist before
        // they are printed.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("== Settings screen");
        print(activity.binding.rootView);
        toggle(activity, switches);
        // Mode 0 is MODE_PRIVATE, and getAll dumps every saved key and value, so this line shows
        // what the toggles wrote.
        System.out.println("== Saved preferences: " + activity.getSharedPreferences(PreferenceStore.FILE_NAME, 0).getAll());
        System.out.println("== Reopened");
        // A second, newly built activity is printed rather than the clicked one, so the output
        // shows what a fresh screen displays after the toggles.
        print(Robolectric.buildActivity(MainActivity.class).setup().get().binding.rootView);
    }

    private static void toggle(MainActivity activity, String[] switches) {
        for (String id : switches) {
            if (!id.isEmpty()) {
                // Ids are looked up by resource name in the app's own package. Each argument must
                // therefore name a view id there, and that view must be a Switch, since the result
                // is assigned to one.
                Switch view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
                // performClick flips the checked state and fires the switch's listeners, so the
                // next line prints the new state.
                view.performClick();
                System.out.println("== Toggled " + id + " -> " + view.isChecked());
            }
        }
    }

    private static void print(View view) {
        // Switch is tested before TextView because it is also a TextView. Views that are neither a
        // TextView nor a ViewGroup print nothing.
        if (view instanceof Switch) {
            System.out.println("[" + (((Switch) view).isChecked() ? "on " : "off") + "] " + ((Switch) view).getText());
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Children are printed depth first, in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void xposed(String[] switches) throws Throwable {
        // The settings app saves the switches the user turned on.
        toggle(Robolectric.buildActivity(MainActivity.class).setup().get(), switches);
        String entry;
        // Only the first line of xposed_init is read, and it is trimmed before being used as a
        // class name.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("xposed_init")))) {
            entry = in.readLine().trim();
        }
        // The named class needs a public no-argument constructor. It must also implement both hook
        // interfaces, because it is cast to each one below.
        Object module = Class.forName(entry).getDeclaredConstructor().newInstance();
        IXposedHookZygoteInit.StartupParam startup = new IXposedHookZygoteInit.StartupParam();
        // modulePath points at the built resources archive under target.
        startup.modulePath = new File("target/resources.ap_").getAbsolutePath();
        ((IXposedHookZygoteInit) module).initZygote(startup);
        XC_LoadPackage.LoadPackageParam load = new XC_LoadPackage.LoadPackageParam();
        // The package and the process get the same name, as in the launcher's main process.
        load.packageName = load.processName = "com.android.launcher";
        // The loader that holds Launcher is passed on, so the module resolves launcher classes
        // from it.
        load.classLoader = Launcher.class.getClassLoader();
        ((IXposedHookLoadPackage) module).handleLoadPackage(load);
        System.out.println("== Module loaded: " + entry);

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The drawer's app list is edited in place after the module and the launcher are set up.
        // For example, "Dont Touch" gets the package "app.DontTouch" and the class "Main".
        List<AppInfo> apps = launcher.getAppsView().getAlphabeticalAppsList().getApps();
        for (String title : new String[] {"Calculator", "Calendar", "Dont Touch", "Camera"}) {
            apps.add(new AppInfo(title, new Intent().setClassName("app." + title.replace(" ", ""), "Main")));
        }
        EditText drawerSearch = launcher.getAppsView().getSearchUiManager().getEditText();
        event(launcher, "swipe up to the drawer", () -> launcher.goToState(LauncherState.ALL_APPS));
        System.out.println("   search field focused: " + drawerSearch.isFocused());
        event(launcher, "type \"cal\" in the drawer search", () -> drawerSearch.setText("cal"));
        System.out.println("   results: " + launcher.getAppsView().getAlphabeticalAppsList().getSearchResults().size());
        event(launcher, "type \"don't\"", () -> drawerSearch.setText("don't"));
        System.out.println("   results: " + launcher.getAppsView().getAlphabeticalAppsList().getSearchResults().size());
        // onEditorAction with IME_ACTION_SEARCH is what Enter on a search keyboard sends to the
        // field.
        event(launcher, "press Enter in the drawer search", () -> drawerSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        // A non-null submittedQuery shows that the search view's own submit handler ran for this
        // Enter.
        event(launcher, "type \"cmr\" in the search view and press Enter", () -> {
            launcher.searchView.getSearchAutoComplete().setText("cmr");
            launcher.searchView.getSearchAutoComplete().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            System.out.println("   search view's own submit ran: " + (launcher.searchView.submittedQuery != null));
        });
        event(launcher, "back home", () -> launcher.goToState(LauncherState.NORMAL));
        // showSearchBar is called on pullDownController by name with these arguments, and its
        // return value is printed.
        event(launcher, "swipe down on home", () -> System.out.println("   showSearchBar returned "
                + Launcher.call(launcher.pullDownController, "showSearchBar", launcher, 0f, true, true, null)));
        event(launcher, "swipe left on home", () -> Launcher.call(launcher.overlay, "onScrollInteractionBegin"));
        event(launcher, "tap the global search entry", () -> System.out.println("   startIndicatorApp returned "
                + Launcher.call(launcher.indicatorEntry, "startIndicatorApp", new Intent().setPackage("com.oppo.quicksearchbox"))));
        // Focus is checked again after the global search entry has been tapped.
        System.out.println("   search field focused: " + drawerSearch.isFocused());
    }

    /**
     * launcher.events is cleared before the action runs, so the printed list holds only what that
     * one action recorded. The action runs on the calling thread.
     */
    private static void event(Launcher launcher, String name, Runnable action) {
        System.out.println("== " + name);
        launcher.events.clear();
        action.run();
        System.out.println("   launcher: " + launcher.events);
    }
}
