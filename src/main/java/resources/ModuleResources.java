/*
 * Holds the module's XModuleResources object in one public final field.
 */
package resources;

import android.content.res.XModuleResources;

/** The module's own resources, loaded from its apk. */
public final class ModuleResources {
    public final XModuleResources resources;

    public ModuleResources(XModuleResources resources) {
        this.resources = resources;
    }
}
