package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The field lookup the scripts' reflection API uses: by field type, on the class itself, and up
 * the superclasses when the filter asks for the hierarchy.
 */
public class FieldSearchTest {

    /**
     * Base supplies an inherited String field, so the hierarchy search has something to find above
     * Child.
     */
    static class Base {
        String inherited;
    }

    static class Child extends Base {
        String own;
        /**
         * An int field, which a String or CharSequence match must pass over.
         */
        int count;
    }

    private static Set<String> names(List<Field> fields) {
        Set<String> names = new HashSet<>();
        for (Field field : fields) {
            names.add(field.getName());
        }
        return names;
    }

    @Test
    public void aFieldIsFoundByItsTypeAndTheHierarchyIsSearchedOnlyWhenAsked() {
        FieldSearcher searcher = new FieldSearcher();
        // The search starts on Child itself, where own is the only String field.
        assertEquals("own", searcher.findField(Child.class, String.class).getName());

        MemberFilter filter = new MemberFilter();
        filter.setReturnType(String.class);
        // Without flag, only the class's own fields are listed.
        assertEquals(Set.of("own"), names(searcher.listFields(Child.class, filter)));

        // With flag set and a limit of 1, the search reaches Base and adds inherited.
        filter.flag = true;
        filter.limit = 1;
        assertEquals(Set.of("own", "inherited"), names(searcher.listFields(Child.class, filter)));
    }

    /**
     * Pairs a field with its owner, so the matchers can read both the value and the declared type.
     */
    private static ValueField<Object> fieldOf(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        return new ValueField<Object>() {
            @Override
            public Object getValue() {
                try {
                    return field.get(owner);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public Field getField() {
                return field;
            }
        };
    }

    @Test
    public void theFilterMatchersAcceptTheFieldsTheirRouteChainAccepts() throws Exception {
        RequestRouter router = new RequestRouter();
        // The chain is set by reflection so that the router accepts only types assignable to
        // CharSequence.
        Field chain = RequestRouter.class.getDeclaredField("chain");
        chain.setAccessible(true);
        chain.set(router, new RouteChain.RouteChainBuilder().whenAssignable(CharSequence.class).build());
        Child child = new Child();

        FilterMatcher first = new FilterMatcher(router, new EventBus(null), null, List.of());
        assertTrue(first.matches(fieldOf(child, "own")));
        // count is an int, which is not assignable to CharSequence.
        assertFalse(first.matches(fieldOf(child, "count")));
        assertTrue(new ListFilterMatcher(router, new EventBus(null), null, List.of()).matches(fieldOf(child, "own")));
    }

    @Test
    public void theReflectionApiSearchesTheClassOfAnInstanceArgument() {
        // An instance argument is replaced by its class before the search.
        assertEquals("own", ReflectionApi.findField(List.of(new Child(), String.class)).getName());
        Set<String> listed = names(ReflectionApi.getFields(List.of(new Child())));
        // Listing an instance covers only the class's own fields, so inherited stays out.
        assertTrue(listed.containsAll(Set.of("own", "count")));
        assertFalse(listed.contains("inherited"));
        // A class without a filter lists nothing.
        assertEquals(List.of(), ReflectionApi.getFields(List.of(Child.class)));
    }
}
