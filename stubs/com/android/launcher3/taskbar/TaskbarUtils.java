// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.taskbar;

import com.android.launcher3.Launcher;

public final class TaskbarUtils {
    private TaskbarUtils() {
    }

    /** Opens the taskbar's own app drawer. */
    public static void showAllApps(Launcher launcher) {
        launcher.events.add("taskbar all apps");
    }
}
