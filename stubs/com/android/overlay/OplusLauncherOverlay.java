// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.overlay;

import com.android.launcher3.Launcher;

/** The left-of-home feed; a left swipe opens it. */
public class OplusLauncherOverlay {
    public final Launcher mLauncher;

    public OplusLauncherOverlay(Launcher launcher) {
        mLauncher = launcher;
    }

    public void onScrollInteractionBegin() {
        mLauncher.events.add("overlay opened");
    }
}
