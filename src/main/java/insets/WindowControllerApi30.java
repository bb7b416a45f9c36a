/*
 * Sets light status and navigation bars through the window's WindowInsetsController, which is the
 * route from API 30. decor is stored alongside the window.
 */
package insets;

import android.view.Window;
import android.view.WindowInsetsController;

import helper.AttributeResolver;
import wrapper.DecorViewWrapper;

/** From API 30: the window's WindowInsetsController. */
public class WindowControllerApi30 extends AttributeResolver {
    public final Window window;
    public final DecorViewWrapper decor;

    public WindowControllerApi30(Window window, DecorViewWrapper decor) {
        this.window = window;
        this.decor = decor;
    }

    @Override
    public void setLightStatusBar(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBar(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    private void setAppearance(int mask, boolean on) {
        // Only the bits in the second argument change: passing mask sets the flag and 0 clears it,
        // while other appearance flags stay as they are. For example, light false clears just the
        // light-status bit.
        window.getInsetsController().setSystemBarsAppearance(on ? mask : 0, mask);
    }
}
