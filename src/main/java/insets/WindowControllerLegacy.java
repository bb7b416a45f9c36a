/*
 * Sets light bars before API 30 by editing the decor view's system UI visibility flags. window is
 * stored, but the flags are changed on decor.view.
 */
package insets;

import android.view.View;
import android.view.Window;

import helper.AttributeResolver;
import wrapper.DecorViewWrapper;

/** Below API 30: the decor view's system UI flags. */
public class WindowControllerLegacy extends AttributeResolver {
    public final Window window;
    public final DecorViewWrapper decor;

    public WindowControllerLegacy(Window window, DecorViewWrapper decor) {
        this.window = window;
        this.decor = decor;
    }

    @Override
    public void setLightStatusBar(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBar(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    private void setFlag(int flag, boolean on) {
        View view = decor.view;
        int flags = view.getSystemUiVisibility();
        // A read-modify-write keeps every other flag: OR sets the one bit, and AND with its
        // complement clears it.
        view.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
