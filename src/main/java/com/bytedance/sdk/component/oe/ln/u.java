/*
 * Fills objects from a map by reflection. For an object whose class carries the f.f annotation,
 * every field marked with f.u across the class and its superclasses is handed to ci.u.f.u together
 * with a key. The key is the annotation's value or, when that is empty, a name derived with lb.u.
 * One instance is created lazily and kept in the static u_4 field of the parent f.
 */
package com.bytedance.sdk.component.oe.ln;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class u extends f {
    private u() {
    }

    // Lazily created shared instance.
    public static u u() {
        // Double-checked: the lock is taken only while no instance exists, and the inner check
        // stops two threads from each creating one.
        if (f.u_4 == null) {
            synchronized (u.class) {
                if (f.u_4 == null) {
                    f.u_4 = new u();
                }
            }
        }
        return f.u_4;
    }

    // Creates a new instance of an annotated class unless its annotation carries the excluded value.
    public com.bytedance.sdk.component.oe.u.u.u u(com.bytedance.sdk.component.oe.u.u.u target) {
        try {
            Class<?> cls = target.getClass();
            // Only classes with the f.f annotation whose u() differs from the fixed value get a
            // fresh instance, made through the no-argument constructor.
            if (cls.isAnnotationPresent(com.bytedance.sdk.component.oe.f.f.class) && !decrypt_string.decrypt(new int[]{44699, 200, 210, 213, 220, 215, 222, 207, 212, 213}).equals(((com.bytedance.sdk.component.oe.f.f) cls.getAnnotation(com.bytedance.sdk.component.oe.f.f.class)).u())) {
                return (com.bytedance.sdk.component.oe.u.u.u) cls.newInstance();
            }
        } catch (Throwable unused) {
        }
        return target;
    }

    // Fills the annotated fields of the object from the map.
    public void u(Object obj, Map<String, Object> map) {
        // A null object or an unannotated class leaves the map unread.
        if (obj != null) {
            Class<?> cls = obj.getClass();
            if (cls.isAnnotationPresent(com.bytedance.sdk.component.oe.f.f.class)) {
                u(obj, map, cls);
            }
        }
    }

    private static void u(Object obj, Map<String, Object> map, Class<?> cls) {
        for (Field field : u(cls)) {
            if (field != null && field.isAnnotationPresent(com.bytedance.sdk.component.oe.f.u.class)) {
                com.bytedance.sdk.component.oe.f.u annotation = field.getAnnotation(com.bytedance.sdk.component.oe.f.u.class);
                if (annotation != null) {
                    // Needed so that private fields can be accessed.
                    field.setAccessible(true);
                    String value = annotation.u();
                    // Example for an empty annotation value: a field named mAdId loses 'm' to give
                    // "AdId", which becomes "ad_id".
                    if (TextUtils.isEmpty(value)) {
                        // Fall back to the field name in snake_case, without its first character
                        value = com.bytedance.sdk.component.oe.lb.u.u(field.getName(), true);
                    }
                    // The derived key is checked again, and fields whose key is still empty are
                    // skipped.
                    if (!TextUtils.isEmpty(value)) {
                        com.bytedance.sdk.component.oe.ci.u.f.u(obj, map, field, value);
                    }
                }
            }
        }
    }

    // Collects the declared fields of the class and all its superclasses below Object.
    public static Field[] u(Class<?> cls) {
        ArrayList fields = new ArrayList();
        // Walks from the given class up through its superclasses, subclass fields first. Object's
        // fields are not included, and a null class gives an empty array.
        while (cls != null && cls != Object.class) {
            fields.addAll(new ArrayList(Arrays.asList(cls.getDeclaredFields())));
            cls = cls.getSuperclass();
        }
        return (Field[]) fields.toArray(new Field[fields.size()]);
    }
}
