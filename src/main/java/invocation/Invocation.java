/*
 * A single-method interface answering whether something matches.
 */
package invocation;

public interface Invocation {
    boolean matches();
}
