// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.search;

import android.content.Intent;

import com.android.launcher3.Launcher;

/** The home screen's search entry: starts the global search app. */
public class IndicatorEntry {
    public final Launcher mLauncher;

    public IndicatorEntry(Launcher launcher) {
        mLauncher = launcher;
    }

    public boolean startIndicatorApp(Intent intent) {
        mLauncher.startActivity(intent);
        mLauncher.events.add("started " + intent.getPackage());
        return true;
    }
}
