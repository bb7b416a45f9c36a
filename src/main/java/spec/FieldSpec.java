/*
 * Field condition for HookBuilder; a null name matches any field.
 */
package spec;

public final class FieldSpec {
    public String name;
}
