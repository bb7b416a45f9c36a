/*
 * One callback with two boolean flags, which NightModeRegistry's subclasses implement.
 */
package compat;

public interface ReloadListener {
    void applyMode(boolean a, boolean b);
}
