/*
 * Abstract ConstraintLayout base that also implements LayoutHost and passes its context and
 * attributes straight to the superclass constructor.
 */
package ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import host.LayoutHost;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int INITIAL_VALUE = 0;

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
