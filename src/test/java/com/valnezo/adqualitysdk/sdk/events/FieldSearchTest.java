package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;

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

    static class Base {
        String inherited;
    }

    static class Child extends Base {
        String own;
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
        assertEquals("own", searcher.findField(Child.class, String.class).getName());

        MemberFilter filter = new MemberFilter();
        filter.setReturnType(String.class);
        assertEquals(Set.of("own"), names(searcher.listFields(Child.class, filter)));

        filter.flag = true;
        filter.limit = 1;
        assertEquals(Set.of("own", "inherited"), names(searcher.listFields(Child.class, filter)));
    }
}
