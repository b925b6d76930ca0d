/*
 * Checks ReflectUtils' reflection helpers against Fixture, which has two constructors, a static
 * method and an instance method. The tests cover loading a class by name and finding public
 * methods on an instance or a Class. They also cover resolving and caching a method from runtime
 * argument values, and constructing through whichever constructor matches the arguments. The
 * remaining tests cover allowing classes by package prefix, joining Method and Field arrays, and a
 * proxy that hands each call to a handler before the target.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {
    /**
     * Fixture is public so reflection can reach it. Its two constructors differ only by parameter
     * type, so the value of made shows which one was chosen.
     */
    public static class Fixture {
        public final String made;

        public Fixture(String text) {
            made = "text " + text;
        }

        public Fixture(long number) {
            made = "number " + number;
        }

        public static long twice(long value) {
            return value * 2;
        }

        public String greet(String name) {
            return made + " greets " + name;
        }
    }

    @Test
    public void loadsClassesAndFindsPublicMethods() throws Exception {
        assertSame(String.class, ReflectUtils.loadClass("java.lang.String", false));
        // An unknown class name gives null rather than throwing.
        assertNull(ReflectUtils.loadClass("no.such.Type", false));
        // Given an instance, the search covers that instance's class, here length on a String.
        assertEquals(3, ReflectUtils.findPublicMethod("abc", "length", List.of()).invoke("abc"));
        assertEquals(10L, ReflectUtils.findPublicMethod(Fixture.class, "twice", List.of(long.class)).invoke(null, 5L));
        // Given a Class object, methods of Class itself are also found, so getSimpleName resolves
        // and is invoked on Fixture.class.
        Method ofClass = ReflectUtils.findPublicMethod(Fixture.class, "getSimpleName", List.of());
        assertEquals("Fixture", ofClass.invoke(Fixture.class));
    }

    @Test
    public void resolvesAndCachesMethodsForArguments() throws Exception {
        Fixture fixture = new Fixture("a");
        Method greet = ReflectUtils.resolveMethod(fixture, "greet", List.of("b"));
        assertEquals("text a greets b", greet.invoke(fixture, "b"));
        // A second lookup with a different String argument must return the identical cached Method
        // object.
        assertSame(greet, ReflectUtils.resolveMethod(fixture, "greet", List.of("c")));

        // The Integer 21 matches twice's long parameter, and invoking the method gives 42L.
        Method twice = ReflectUtils.resolveMethod(Fixture.class, "twice", List.of(21));
        assertEquals(42L, twice.invoke(null, 21));
        Method ofClass = ReflectUtils.resolveMethod(Fixture.class, "getSimpleName", List.of());
        assertEquals("Fixture", ofClass.invoke(Fixture.class));
        // An Integer cannot fill greet's String parameter, so resolution yields null.
        assertNull(ReflectUtils.resolveMethod(fixture, "greet", List.of(1)));
    }

    @Test
    public void constructsThroughTheMatchingConstructor() throws Exception {
        // The Integer 7 selects the long constructor, giving "number 7", while "x" selects the
        // String one.
        assertEquals("number 7", ((Fixture) ReflectUtils.newInstance(Fixture.class, List.of(7))).made);
        assertEquals("text x", ((Fixture) ReflectUtils.newInstance(Fixture.class, List.of("x"))).made);
        // Unlike newInstance, instantiate is handed the parameter types explicitly, here
        // String.class.
        assertEquals("text y", ((Fixture) ReflectUtils.instantiate(Fixture.class, List.of("y"), String.class)).made);
    }

    @Test
    public void allowsClassesByPackagePrefix() {
        // A null class is never allowed. A null or empty prefix list allows any class.
        assertFalse(ReflectUtils.isAllowedClass(null, List.of("java.")));
        assertTrue(ReflectUtils.isAllowedClass(Fixture.class, null));
        assertTrue(ReflectUtils.isAllowedClass(Fixture.class, List.of()));
        // A class is allowed when its name starts with any listed prefix: java.lang.String matches
        // "java.lang.".
        assertTrue(ReflectUtils.isAllowedClass(String.class, List.of("android.", "java.lang.")));
    }

    @Test
    public void concatenatesMethodAndFieldArrays() throws Exception {
        Method[] methods = {Fixture.class.getMethod("twice", long.class)};
        Method[] more = {Fixture.class.getMethod("greet", String.class)};
        // The second array's entries follow the first's, and duplicates are kept.
        assertArrayEquals(new Method[]{methods[0], more[0]}, ReflectUtils.concatMethods(methods, more));
        Field[] fields = {Fixture.class.getField("made")};
        assertArrayEquals(new Field[]{fields[0], fields[0]}, ReflectUtils.concatFields(fields, fields));
    }

    @Test
    public void proxyHandsCallsToHandlerThenTarget() {
        List<String> calls = new ArrayList<>();
        Runnable target = () -> calls.add("target");
        ReflectUtils.ProxyHandler handler = (proxy, method, args) -> calls.add("handler " + method.getName());
        // The handler sees run before the target runs. The proxy also implements JsTarget, whose
        // getValue returns the wrapped target. With a null target only the handler runs, which
        // gives the three recorded entries in order.
        Object proxy = ReflectUtils.createProxy(Runnable.class, target, handler);
        ((Runnable) proxy).run();
        assertSame(target, ((JsTarget) proxy).getValue());
        ((Runnable) ReflectUtils.createProxy(Runnable.class, null, handler)).run();
        assertEquals(Arrays.asList("handler run", "target", "handler run"), calls);
    }
}
