/*
 * A value key for the color cache. Two keys are equal when both the Resources and the themes are
 * equal, with null allowed for either. hashCode combines the same two fields, so it agrees with
 * equals.
 */
package compat;

import android.content.res.Resources;

import java.util.Objects;

/** Cache key: a Resources instance together with a theme. */
public final class ResourcesKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ResourcesKey k
                && Objects.equals(resources, k.resources) && Objects.equals(theme, k.theme);
    }

    @Override
    public int hashCode() {
        return Objects.hash(resources, theme);
    }
}
