// Stand-in for the Turing risk SDK's reflection helper.
package com.tencent.turingfd.sdk.ams.au;

import java.lang.reflect.Field;

public class UrsaMajor {
    public static Object getFieldValue(Class<?> type, String name, Object target) throws IllegalAccessException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
            }
        }
        return null;
    }
}
