// Stand-in for the Xposed API's XModuleResources (no registry serves it): the resources of the
// module's own apk, loaded through a new AssetManager.
package android.content.res;

public final class XModuleResources extends Resources {
    private XModuleResources(AssetManager assets, Resources original) {
        super(assets, original.getDisplayMetrics(), original.getConfiguration());
    }

    public static XModuleResources createInstance(String path, Resources original) {
        AssetManager assets = new AssetManager();
        if (path == null || assets.addAssetPath(path) == 0) {
            throw new IllegalArgumentException("Cannot load module resources from " + path);
        }
        return new XModuleResources(assets, original != null ? original : Resources.getSystem());
    }
}
