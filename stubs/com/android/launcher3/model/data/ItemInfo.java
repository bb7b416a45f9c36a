// Stand-in for the phone's system launcher (the host the module hooks): a plain class with the
// members the module reads, hooks or calls.
package com.android.launcher3.model.data;

import android.content.Intent;

public class ItemInfo {
    public CharSequence title;

    public Intent getIntent() {
        return null;
    }
}
