// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.allapps.search;

import android.view.View;
import android.widget.EditText;

import com.android.launcher3.Launcher;
import com.android.launcher3.allapps.AlphabeticalAppsList;

/** Connects the drawer's search bar to the launcher. */
public class OplusAllAppsSearchBarController {
    public Launcher mLauncher;
    public EditText mInput;

    public void initialize(AlphabeticalAppsList apps, View container, EditText input, Launcher launcher, Object callbacks, Object config) {
        mLauncher = launcher;
        mInput = input;
    }
}
