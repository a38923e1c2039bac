package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Script-callable string and reflection functions: how their positional arguments are read.
 */
public class ScriptFunctionsTest {

    public static final class Target {
        private final String name;

        public Target(String name) {
            this.name = name;
        }

        public String label() {
            return "label of " + name;
        }

        public static String greet(String who) {
            return "hi " + who;
        }
    }

    /**
     * Builds a filter from a return type and an ordered list of parameter types; with no parameter
     * types given, the list stays empty.
     */
    private static MemberFilter returning(Class<?> type, Class<?>... params) {
        MemberFilter filter = new MemberFilter();
        filter.setReturnType(type);
        filter.getParameterTypes().addAll(Arrays.asList(params));
        return filter;
    }

    @Test
    public void aSplitReturnsEveryMatchOfThePattern() {
        // The result is every match of the pattern, not the pieces between matches: the digit runs
        // "1", "22" and "3" come back, and the dots are dropped.
        assertEquals(List.of("1", "22", "3"), StringFunctions.splitString(Arrays.<Object>asList("v1.22.3", "\\d+")));
    }

    @Test
    public void anInstanceAndAFilterCallTheInstancesMatchingMethod() {
        Target target = new Target("ad");
        // An instance comes first, then the filter. The call goes to label(), the String-returning
        // method that takes no parameters.
        assertEquals("label of ad", BridgeInvoker.invokeMethod(Arrays.<Object>asList(target, returning(String.class))));
    }

    @Test
    public void aClassAFilterAndAValueCallTheStaticMethodWithTheValue() {
        // A Class comes first, so the call is static; the values after the filter become the
        // method's arguments.
        assertEquals("hi bob", BridgeInvoker.invokeMethod(
                Arrays.<Object>asList(Target.class, returning(String.class, String.class), "bob")));
    }

    @Test
    public void aLookupWithoutARouterFindsNothing() {
        // With no router the answer is null, not an empty list.
        assertNull(new BridgeInvoker().resolveAll(null, null, Arrays.<Object>asList(new Target("ad"), null)));
    }
}
