// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.model.data;

import android.content.Intent;

public class AppInfo extends ItemInfo {
    public final Intent intent;

    public AppInfo(CharSequence title, Intent intent) {
        this.title = title;
        this.intent = intent;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }
}
