/*
 * Reflection lookup. The caller fills the public fields of the spec object, then buildField or
 * buildMethod scans the target's declared members, and its superclasses' when enabled. The first
 * match is made accessible and wrapped in a FieldResult or MethodResult, ready to bind. A miss
 * throws NoSuchFieldError or NoSuchMethodError, which are Errors rather than exceptions.
 */
package reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import launcher.hook.ClassResolver;
import spec.FieldSpec;
import spec.MethodSpec;

/**
 * Finds one field (kind 0) or method (kind 1) of a class by the conditions set on {@link #spec}.
 * The first member that matches all of them is taken and made accessible.
 */
public final class HookBuilder {
    public final Class<?> target;
    public final Object spec;
    private boolean includeSuperclass;

    public HookBuilder(int kind, Class<?> target) {
        this.target = target;
        // Any kind other than 0 gets a MethodSpec, and the spec's type fixes which setters and
        // build method work; setParamTypes on a field builder fails its cast.
        this.spec = kind == 0 ? new FieldSpec() : new MethodSpec();
    }

    /** Each type is a Class or a class name, resolved with the target's class loader. */
    public HookBuilder setParamTypes(Object... types) {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = typeOf(types[i]);
        }
        ((MethodSpec) spec).paramTypes = classes;
        return this;
    }

    /** When false (the default) only the target's own declared members are searched. */
    public HookBuilder setIncludeSuperclass(boolean include) {
        this.includeSuperclass = include;
        return this;
    }

    public Class<?> typeOf(Object type) {
        return type instanceof Class ? (Class<?>) type : ClassResolver.find((String) type, target.getClassLoader(), 2);
    }

    public MethodResult buildMethod() {
        MethodSpec condition = (MethodSpec) spec;
        // The update step yields null when superclasses are excluded, so only the target is
        // visited. getDeclaredMethods has no guaranteed order, so the conditions should narrow the
        // match to one method.
        for (Class<?> cls = target; cls != null; cls = includeSuperclass ? cls.getSuperclass() : null) {
            for (Method method : cls.getDeclaredMethods()) {
                // Parameter types must be equal exactly, with no boxing or widening, and the
                // return type must be the identical class. The filter must return Boolean.TRUE;
                // any other result rejects the method.
                if ((condition.name == null || condition.name.equals(method.getName()))
                        && (condition.paramTypes == null || Arrays.equals(condition.paramTypes, method.getParameterTypes()))
                        && (condition.paramCount < 0 || condition.paramCount == method.getParameterCount())
                        && (condition.returnType == null || condition.returnType == method.getReturnType())
                        && (condition.filter == null || Boolean.TRUE.equals(condition.filter.invoke(method)))) {
                    method.setAccessible(true);
                    return new MethodResult(method);
                }
            }
        }
        throw new NoSuchMethodError("No method " + condition.name + " matching the conditions in " + target.getName());
    }

    public FieldResult buildField() {
        String name = ((FieldSpec) spec).name;
        for (Class<?> cls = target; cls != null; cls = includeSuperclass ? cls.getSuperclass() : null) {
            for (Field field : cls.getDeclaredFields()) {
                // Only the name is checked, and a null name takes the first declared field found.
                if (name == null || name.equals(field.getName())) {
                    field.setAccessible(true);
                    return new FieldResult(field);
                }
            }
        }
        throw new NoSuchFieldError("No field " + name + " in " + target.getName());
    }
}
