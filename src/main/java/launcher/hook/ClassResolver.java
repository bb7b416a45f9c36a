/*
 * Resolves class names for the hooks. "boolean" and "int" map to the primitive classes, because
 * Class.forName cannot load a primitive type by name.
 */
package launcher.hook;

public final class ClassResolver {
    private ClassResolver() {
    }

    /**
     * Loads the class without running its static initialisers. With flags 3 a null loader means
     * the module's own loader. A missing class throws NoClassDefFoundError.
     */
    public static Class<?> find(String name, ClassLoader loader, int flags) {
        if ("boolean".equals(name)) {
            return boolean.class;
        }
        if ("int".equals(name)) {
            return int.class;
        }
        // Only flags 3 substitutes this module's loader. Any other flags pass a null loader to
        // Class.forName, which then uses the bootstrap loader.
        if (flags == 3 && loader == null) {
            loader = ClassResolver.class.getClassLoader();
        }
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError(name);
            error.initCause(e);
            throw error;
        }
    }
}
