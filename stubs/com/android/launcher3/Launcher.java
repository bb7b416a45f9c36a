// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls. Its hookable methods run through XposedBridge.callHooked, as in
// a process where Xposed loaded the module; what it did is kept in events.
package com.android.launcher3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.android.launcher.touch.WorkspacePullDownDetectController;
import com.android.launcher3.allapps.ActivityAllAppsContainerView;
import com.android.launcher3.allapps.search.OplusAllAppsSearchBarController;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.search.IndicatorEntry;
import com.android.overlay.OplusLauncherOverlay;

import de.robv.android.xposed.XposedBridge;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Launcher extends Activity {
    public final ArrayList<String> events = new ArrayList<>();
    public LauncherState state = LauncherState.NORMAL;
    public ActivityAllAppsContainerView mAppsView;
    public SearchView searchView;
    public OplusAllAppsSearchBarController searchBarController;
    public WorkspacePullDownDetectController pullDownController;
    public IndicatorEntry indicatorEntry;
    public OplusLauncherOverlay overlay;
    private final BlurScrimWindowController blurScrim = new BlurScrimWindowController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchView = new SearchView(this);
        mAppsView = new ActivityAllAppsContainerView(this);
        mAppsView.setVisibility(View.GONE);
        searchView.getSearchAutoComplete().addTextChangedListener(mAppsView.getSearchUiManager());
        root.addView(searchView);
        root.addView(mAppsView);
        setContentView(root);
        searchBarController = new OplusAllAppsSearchBarController();
        call(searchBarController, "initialize", mAppsView.getAlphabeticalAppsList(), mAppsView,
                mAppsView.getSearchUiManager().getEditText(), this, null, null);
        pullDownController = new WorkspacePullDownDetectController();
        indicatorEntry = new IndicatorEntry(this);
        overlay = new OplusLauncherOverlay(this);
    }

    /** Runs a method of the launcher's as the hooked process does. */
    public static Object call(Object target, String name, Object... args) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    try {
                        return XposedBridge.callHooked(method, target, args);
                    } catch (RuntimeException | Error e) {
                        throw e;
                    } catch (Throwable t) {
                        throw new IllegalStateException(t);
                    }
                }
            }
        }
        throw new NoSuchMethodError(name);
    }

    public ActivityAllAppsContainerView getAppsView() {
        return mAppsView;
    }

    /** Moves to a state: the drawer shows before the state change starts. */
    public void goToState(LauncherState next) {
        mAppsView.setVisibility(next == LauncherState.ALL_APPS ? View.VISIBLE : View.GONE);
        call(this, "onStateSetStart", next);
    }

    public void onStateSetStart(LauncherState next) {
        state = next;
        events.add("state " + next);
    }

    public void showAllAppsFromIntent(boolean alreadyOnHome) {
        goToState(LauncherState.ALL_APPS);
    }

    public boolean startActivitySafely(View view, Intent intent, ItemInfo item) {
        startActivity(intent);
        events.add("started " + item.title);
        return true;
    }

    public BlurScrimWindowController getBlurScrimWindowController() {
        return blurScrim;
    }

    /** Blurs the workspace behind the pull-down search. */
    public final class BlurScrimWindowController {
        public int blur;

        public void blurBackground(int amount) {
            blur = amount;
            events.add("blur " + amount);
        }

        public void detach() {
            events.add("blur scrim detached");
        }
    }
}
