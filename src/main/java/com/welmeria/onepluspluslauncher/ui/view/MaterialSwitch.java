/*
 * A plain Switch subclass with two constructors: one for creating it in code and one taking the
 * attribute set that layout inflation supplies.
 */
package com.welmeria.onepluspluslauncher.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context) {
        super(context);
    }

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
