// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.allapps;

import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.ItemInfo;

public class BaseAllAppsAdapter {
    /** One row of the drawer's list. */
    public static class AdapterItem {
        public ItemInfo itemInfo;

        public static AdapterItem asApp(AppInfo app) {
            AdapterItem item = new AdapterItem();
            item.itemInfo = app;
            return item;
        }
    }
}
