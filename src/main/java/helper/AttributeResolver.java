/*
 * Base for the per-API light-bar setters, and holder of two static helpers: a child-first id
 * lookup and the module-loaded flag.
 */
package helper;

import android.view.View;
import android.view.ViewGroup;

import module.ModuleState;

/** Light system bars for one window; the subclasses differ by API level. */
public abstract class AttributeResolver {
    public abstract void setLightStatusBar(boolean light);

    public abstract void setLightNavigationBar(boolean light);

    /** The first of root's children, or their descendants, with that id; null when none. */
    public static View findChildViewById(View root, int id) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each child is searched together with its whole subtree before the next child.
                // The root itself is not matched, so a root that is not a ViewGroup yields null
                // even when its own id matches.
                View view = group.getChildAt(i).findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    /** Whether Xposed loaded the module in this process. */
    public static boolean isModuleActive() {
        return ModuleState.isLoaded;
    }
}
