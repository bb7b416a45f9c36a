/*
 * Behaves exactly as WindowControllerApi30 and inherits both setters without adding any code.
 */
package insets;

import android.view.Window;

import wrapper.DecorViewWrapper;

/** From API 35: as from 30. */
public class WindowControllerApi35 extends WindowControllerApi30 {
    public WindowControllerApi35(Window window, DecorViewWrapper decor) {
        super(window, decor);
    }
}
