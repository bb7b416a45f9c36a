// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.allapps;

import com.android.launcher3.model.data.AppInfo;

import java.util.ArrayList;
import java.util.List;

/** The drawer's apps and its current search results. */
public class AlphabeticalAppsList {
    private final ArrayList<AppInfo> apps = new ArrayList<>();
    private ArrayList<BaseAllAppsAdapter.AdapterItem> searchResults = new ArrayList<>();

    public List<AppInfo> getApps() {
        return apps;
    }

    public ArrayList<BaseAllAppsAdapter.AdapterItem> getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(ArrayList<BaseAllAppsAdapter.AdapterItem> results) {
        searchResults = results;
    }
}
