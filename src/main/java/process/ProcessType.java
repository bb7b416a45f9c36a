/*
 * The two process kinds: the zygote process and an ordinary app process.
 */
package process;

public enum ProcessType {
    ZYGOTE,
    APP
}
