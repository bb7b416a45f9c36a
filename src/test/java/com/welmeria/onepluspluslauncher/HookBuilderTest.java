/*
 * Unit tests for HookBuilder and ClassResolver against a small nested class hierarchy. The pick
 * overloads tell apart the name, parameter, count, return type and filter conditions. A private
 * Base method checks the superclass switch, and fail checks that exceptions come through
 * unwrapped.
 */
package com.welmeria.onepluspluslauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import filter.MethodFilter;
import launcher.hook.ClassResolver;
import reflection.HookBuilder;
import spec.FieldSpec;
import spec.MethodSpec;

import org.junit.Test;

public class HookBuilderTest {
    static class Base {
        private String inherited() {
            return "base";
        }
    }

    static class Sample extends Base {
        private final String label = "sample";

        String pick(String s) {
            return "string " + s;
        }

        int pick(int a, int b) {
            return a + b;
        }

        boolean pick(int a) {
            return a > 0;
        }

        static String pick(Object o) {
            return "static";
        }

        void fail() {
            throw new IllegalStateException("own failure");
        }
    }

    private static HookBuilder method(String name) {
        HookBuilder builder = new HookBuilder(1, Sample.class);
        ((MethodSpec) builder.spec).name = name;
        return builder;
    }

    @Test
    public void eachConditionNarrowsTheMatch() {
        Sample sample = new Sample();
        // Parameter types [String] match only pick(String), not pick(Object), since types compare
        // exactly; the name form resolves to the same class.
        assertEquals("string x", method("pick").setParamTypes(String.class).buildMethod().bind(sample).call("x"));
        assertEquals("string y", method("pick").setParamTypes("java.lang.String").buildMethod().bind(sample).call("y"));
        HookBuilder two = method("pick");
        ((MethodSpec) two.spec).paramCount = 2;
        // A count of 2 leaves only pick(int, int), so 2 + 3 returns a boxed 5.
        assertEquals(5, two.buildMethod().bind(sample).call(2, 3));
        HookBuilder bool = method("pick");
        ((MethodSpec) bool.spec).returnType = bool.typeOf("boolean");
        assertEquals(true, bool.buildMethod().bind(sample).call(1));
        HookBuilder statics = method("pick");
        ((MethodSpec) statics.spec).filter = new MethodFilter(2);
        // The filter here selects the static pick(Object), invoked with no receiver and sample as
        // its argument.
        assertEquals("static", statics.buildMethod().bind(null).call(sample));
    }

    @Test
    public void superclassesOnlyWhenAsked() {
        // Without the superclass switch only Sample's own methods are searched, so the private
        // Base method is not found.
        assertThrows(NoSuchMethodError.class, () -> method("inherited").buildMethod());
        assertEquals("base", method("inherited").setIncludeSuperclass(true).buildMethod().bind(new Sample()).call());
        HookBuilder field = new HookBuilder(0, Sample.class);
        ((FieldSpec) field.spec).name = "label";
        assertEquals("sample", field.buildField().bind(new Sample()).get());
        ((FieldSpec) field.spec).name = "missing";
        // A missing name throws even when superclasses are searched too.
        assertThrows(NoSuchFieldError.class, () -> field.setIncludeSuperclass(true).buildField());
    }

    @Test
    public void missesThrowAndTargetExceptionsPassThrough() {
        HookBuilder wrongTypes = method("pick").setParamTypes(long.class);
        // No pick takes a long, and an int parameter does not widen to match, so the lookup
        // throws.
        assertThrows(NoSuchMethodError.class, wrongTypes::buildMethod);
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> method("fail").buildMethod().bind(new Sample()).call());
        assertEquals("own failure", e.getMessage());
    }

    @Test
    public void classResolverGivesPrimitivesAndThrowsOnMissing() {
        assertSame(boolean.class, ClassResolver.find("boolean", null, 2));
        assertSame(int.class, ClassResolver.find("int", null, 3));
        // A nested class resolves by its binary name, the outer name joined to Sample with a
        // dollar sign.
        assertSame(Sample.class, ClassResolver.find(Sample.class.getName(), null, 3));
        assertThrows(NoClassDefFoundError.class, () -> ClassResolver.find("no.such.Type", getClass().getClassLoader(), 2));
    }
}
