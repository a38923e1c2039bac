/*
 * Finds fields of a class by reflection. A search either uses a MemberFilter, which sets required
 * and forbidden modifier bits, excluded types, a wanted field type and a number of matches to
 * skip, or it uses a prefix of the field type's name. Each search gathers the class's fields, or
 * also its superclasses' fields when the filter's flag is set, and runs them through a
 * FieldFilter. Every match is made accessible and appended to a list. The shared results list,
 * criteria and filter are instance fields, but every path that touches them locks on
 * FieldSearcher.class, so searches from all instances run one at a time.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldSearcher {
    /**
     * Reused by findFirstField and findFieldByTypePrefix and cleared at the start of each search,
     * so only the returned Field outlives the call.
     */
    private List<Field> results;
    private MemberFilter criteria;
    private FieldFilter filter;

    public class FieldFilter {
        private MemberFilter criteria;
        // Matching fields still to skip before one is accepted.
        private int remaining;

        private FieldFilter() {
        }

        /**
         * Must get a non-null filter, since it reads the skip count from it right away; calling it
         * again restarts the skip count for a new search.
         */
        public final void setCriteria(MemberFilter filter) {
            this.criteria = filter;
            this.remaining = this.criteria.getParamCount();
        }

        public boolean matches(Field member) {
            if (this.criteria == null) {
                return false;
            }
            // offset acts as bits that must all be set and count as bits that must all be clear;
            // for example offset 8 (static) with count 2 (private) keeps static fields that are
            // not private.
            if ((member.getModifiers() & this.criteria.getOffset()) != this.criteria.getOffset() || (member.getModifiers() & this.criteria.getCount()) != 0) {
                return false;
            }
            // A field whose type is listed in the parameter types is rejected, so that set works
            // as an exclusion list here.
            if (this.criteria.getParameterTypes().contains(member.getType())) {
                return false;
            }
            // With the exact flag the field type must equal the wanted type; otherwise any subtype
            // passes, so a wanted Object accepts a String field.
            if (this.criteria.isExactReturnType() ? !member.getType().equals(this.criteria.getReturnType()) : !this.criteria.getReturnType().isAssignableFrom(member.getType())) {
                return false;
            }
            // With a skip count of 2, the first two fields that pass every check are refused, and
            // the third and all later ones are accepted because remaining stays 0.
            if (this.remaining == 0) {
                return true;
            }
            this.remaining--;
            return false;
        }

        public final MemberFilter getCriteria() {
            return this.criteria;
        }
    }

    public static MemberFilter.Builder newCriteriaBuilder() {
        return new MemberFilter.Builder();
    }

    /**
     * Reuses one shared MemberFilter and only replaces its wanted type, so every other setting on
     * that object keeps whatever value it already has.
     */
    public final <T> Field findField(Class<?> clz, Class<T> fieldType) {
        synchronized (FieldSearcher.class) {
            if (criteria == null) {
                this.criteria = new MemberFilter();
            }
            this.criteria.setReturnType(fieldType);
            return findFirstField(clz, criteria);
        }
    }

    public final Field findFirstField(Class<?> clazz, MemberFilter memberFilter) {
        synchronized (FieldSearcher.class) {
            if (this.results == null) {
                this.results = new ArrayList();
            }
            this.results.clear();
            collectMatchingFields(clazz, memberFilter, this.results);
            // Null when nothing matches; otherwise the first match, in the order the field array
            // was returned.
            if (this.results.isEmpty()) {
                return null;
            }
            return this.results.get(0);
        }
    }

    public final Field findFieldByTypePrefix(final Class<?> clz, final String typePrefix) {
        // This filter has no criteria, so getDeclaredFieldsFor only sees the class's own declared
        // fields; the test compares lower-cased fully qualified names, so prefix "Java.Util"
        // matches a field of type java.util.List.
        FieldFilter prefixFilter = new FieldFilter() {
            @Override
            public final boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(typePrefix.toLowerCase());
            }
        };
        synchronized (FieldSearcher.class) {
            if (this.results == null) {
                this.results = new ArrayList();
            }
            this.results.clear();
            addMatchingFields(clz, prefixFilter, this.results);
            if (this.results.isEmpty()) {
                return null;
            }
            return this.results.get(0);
        }
    }

    /**
     * Builds a new list on each call, so the caller owns the result; the shared filter is still
     * set and used under the class lock.
     */
    public final List<Field> listFields(Class<?> clz, MemberFilter memberFilter) {
        List<Field> list = new ArrayList();
        collectMatchingFields(clz, memberFilter, list);
        return list;
    }

    private void collectMatchingFields(Class<?> clz, MemberFilter member, List<Field> fields) {
        synchronized (FieldSearcher.class) {
            if (this.filter == null) {
                this.filter = new FieldFilter();
            }
            this.filter.setCriteria(member);
            addMatchingFields(clz, this.filter, fields);
        }
    }

    private void addMatchingFields(Class<?> clz, FieldFilter filter, List<Field> list) {
        for (Field field : getDeclaredFieldsFor(clz, filter.getCriteria())) {
            if (filter.matches(field)) {
                // Makes private fields readable and writable through the returned Field objects.
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    private static Field[] getDeclaredFieldsFor(Class<?> clz, MemberFilter cr) {
        // A set flag switches to a superclass walk bounded by the filter's limit, with no excluded
        // classes.
        if (cr != null && cr.isFlag()) {
            return getHierarchyFields(clz, cr.isFlag(), cr.getLimit(), null);
        }
        try {
            return clz.getDeclaredFields();
        } catch (Error e) {
            return clz.getFields();
        }
    }

    public static Field[] getHierarchyFields(Class<?> clazz, boolean loadSuper, int superLevels, List<String> excludes) {
        Class<?> nonExcludedClass = clazz;
        // Climbs past excluded classes to the first one that is not excluded; if none remains, an
        // empty array comes back.
        while (nonExcludedClass != null && MethodUtils.isExcluded(nonExcludedClass, excludes)) {
            nonExcludedClass = nonExcludedClass.getSuperclass();
        }
        Field[] allFields = new Field[0];
        if (nonExcludedClass != null) {
            Field[] local = new Field[0];
            Field[] public2 = new Field[0];
            try {
                local = nonExcludedClass.getDeclaredFields();
            } catch (Error e) {
            }
            try {
                public2 = nonExcludedClass.getFields();
            } catch (Error e2) {
            }
            // Own fields and public fields, which add inherited public ones, are merged; a lookup
            // that fails just leaves its part empty.
            allFields = MethodUtils.merge(local, public2);
            if (!loadSuper) {
                return allFields;
            }
            int count = 0;
            Class<?> sc = nonExcludedClass.getSuperclass();
            // superLevels caps how many superclasses are added. With 2, a class C extending B
            // extending A adds B and A, and 0 adds none. A negative value never equals count, so
            // the walk goes all the way up to Object.
            while (sc != null && count != superLevels) {
                try {
                    allFields = MethodUtils.merge(allFields, sc.getDeclaredFields());
                } catch (Error e3) {
                }
                try {
                    allFields = MethodUtils.merge(allFields, sc.getFields());
                } catch (Error e4) {
                }
                count++;
                sc = sc.getSuperclass();
            }
        }
        return allFields;
    }
}
