/*
 * Theme attribute lookup. resolve follows references and returns null when the theme lacks the
 * attribute. resolveOrThrow turns that null into IllegalArgumentException naming the
 * caller-supplied who and the attribute's resource name.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    /** Resolves attr in the context's theme, or returns null when it is not set. */
    public static TypedValue resolve(Context context, int attr) {
        TypedValue tv = new TypedValue();
        return context.getTheme().resolveAttribute(attr, tv, true) ? tv : null;
    }

    public static TypedValue resolveOrThrow(Context context, int attr, String who) {
        TypedValue tv = resolve(context, attr);
        if (tv == null) {
            // getResourceName throws Resources.NotFoundException when attr is not a known resource
            // id, and that exception replaces this message.
            throw new IllegalArgumentException(String.format(
                    "%s needs the %s attribute in your app theme. Set it in the theme, or make the theme"
                            + " inherit from Theme.MaterialComponents (or a descendant).",
                    who, context.getResources().getResourceName(attr)));
        }
        return tv;
    }
}
