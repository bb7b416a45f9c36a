// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3;

public final class LauncherState {
    public static final LauncherState NORMAL = new LauncherState("NORMAL");
    public static final LauncherState ALL_APPS = new LauncherState("ALL_APPS");
    private final String name;

    private LauncherState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
