/*
 * Holds a found field plus a receiver set by bind, and bind returns this so calls chain. get reads
 * the field from that receiver and rethrows an access failure as IllegalStateException.
 */
package reflection;

import java.lang.reflect.Field;

public final class FieldResult {
    public final Field field;
    private Object receiver;

    public FieldResult(Field field) {
        this.field = field;
    }

    /** Null for a static field. */
    public FieldResult bind(Object receiver) {
        this.receiver = receiver;
        return this;
    }

    public Object get() {
        try {
            return field.get(receiver);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
