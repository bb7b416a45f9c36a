// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.allapps;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.launcher3.allapps.search.LauncherTaskbarAppsSearchContainerLayout;

/** The app drawer. */
public class ActivityAllAppsContainerView extends FrameLayout {
    private final AlphabeticalAppsList apps = new AlphabeticalAppsList();
    private final LauncherTaskbarAppsSearchContainerLayout searchUiManager;

    public ActivityAllAppsContainerView(Context context) {
        super(context);
        searchUiManager = new LauncherTaskbarAppsSearchContainerLayout(context, apps);
        addView(searchUiManager);
    }

    public AlphabeticalAppsList getAlphabeticalAppsList() {
        return apps;
    }

    public LauncherTaskbarAppsSearchContainerLayout getSearchUiManager() {
        return searchUiManager;
    }
}
