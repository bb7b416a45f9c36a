/*
 * Editor-action listener for a search field. When the user submits a non-empty query, it reaches
 * the launcher through the stored controller and asks HookUtils to start the first search result.
 * It returns true only when that launch succeeds.
 */
package oppo.launcher.hook;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import framework.HookFramework;
import launcher.hook.HookUtils;
import launcher.hook.LauncherUtils;

/** Enter in the all-apps search bar launches the first result. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HookFramework hook;
    public final Object controller;

    public SearchEditorActionListener(HookFramework hook, Object controller) {
        this.hook = hook;
        this.controller = controller;
    }

    /** Returns whether a result was launched, which consumes the action. */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Enter is recognised either by an IME action id (search, go or done) or by a hardware
        // Enter key event on its key-down only, so the key-up of the same press does not submit
        // twice.
        boolean enter = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN);
        CharSequence text = view.getText();
        ClassLoader classLoader = hook.getClassLoader();
        if (!enter || text == null || text.length() == 0 || classLoader == null) {
            return false;
        }
        try {
            Object launcher = LauncherUtils.getLauncherInstance(controller);
            return launcher != null && HookUtils.launchFirstSearchResult(launcher, view, classLoader);
        } catch (Throwable t) {
            // Any failure while reaching the launcher returns false, which leaves the action
            // unconsumed so the text view falls back to its default handling.
            return false;
        }
    }
}
