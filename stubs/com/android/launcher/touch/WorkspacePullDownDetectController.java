// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher.touch;

import com.android.launcher3.Launcher;

/** Swiping down on the home screen opens the pull-down search. */
public class WorkspacePullDownDetectController {
    private final PullDownAnimator animator = new PullDownAnimator();
    public Launcher launcher;

    public boolean showSearchBar(Launcher launcher, float velocity, boolean fromGesture, boolean animate, Runnable onEnd) {
        this.launcher = launcher;
        launcher.events.add("pull-down search");
        return true;
    }

    public PullDownAnimator getPullDownAnimator() {
        return animator;
    }

    /** Plays the pull-down gesture. */
    public final class PullDownAnimator {
        public boolean destroyed;

        public void destroyAnimAsHomeGesture() {
            destroyed = true;
        }
    }
}
