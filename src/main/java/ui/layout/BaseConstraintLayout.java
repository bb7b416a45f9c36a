package ui.layout;

import host.LayoutHost;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutHost {
    public static final int INITIAL_VALUE = 0;

    protected BaseConstraintLayout() {
        // Passes a null Context and AttributeSet to ConstraintLayout's constructor.
        super(null, null);
    }
}
