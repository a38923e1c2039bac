/*
 * Collects the values of a class's static fields through reflection into a map from lowercase
 * field name to string value. The class name, an optional extra field name, that field's map key
 * and a filter text all come from StringDecoder.decodeString applied to decrypt_string.decrypt
 * output. ReflectUtil resolves the fields. With includeExtra set, one extra static field is looked
 * up by name and a longer filter text is used; otherwise only the shorter filter applies. Failure
 * to resolve the class returns an empty map, and later failures stop collection but keep the
 * entries already added.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.util.ReflectUtil;
import com.vivo.mobilead.antifraud.util.StringDecoder;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * 功能：类的静态变量
 */

public final class StaticFieldInfo {

    public static HashMap<String, String> getStaticFieldValues(final boolean includeExtra) {
        HashMap<String, String> staticFieldMap = new HashMap<>();
        String encodedClassName = decrypt_string.decrypt(new int[]{26599, 222, 130, 222, 214, 222, 133, 223, 131, 222, 215, 222, 209, 222, 133, 131, 214, 222, 215, 223, 132, 131, 214, 133, 131, 223, 134, 222, 209, 222, 212, 222, 133});
        String className;
        Field[] fields;
        try {
            className = StringDecoder.decodeString(encodedClassName);
            fields = ReflectUtil.getFields(className);
        } catch (Exception e) {
            // Both later steps depend on className and fields, so without them there is nothing to
            // collect.
            return staticFieldMap;
        }
        String filterStr;
        if (includeExtra) {
            String extraField = decrypt_string.decrypt(new int[]{57244, 165, 164, 165, 253, 164, 254, 253, 255, 165, 253, 164, 248, 165, 170, 165, 249, 165, 175});
            try {
                // Catching Throwable means any error from this lookup, not only an Exception, just
                // skips the extra entry and lets collection go on.
                Object extraValue = ReflectUtil.getStaticFieldValue(className, StringDecoder.decodeString(extraField));
                // A null value is left out instead of being stored, since calling toString on it
                // would fail.
                if (extraValue != null) {
                    staticFieldMap.put(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{47802, 130, 217, 131, 219, 130, 222, 131, 140, 131, 223, 131, 137, 219, 138, 219, 220})), extraValue.toString());
                }
            } catch (Throwable e) {
                // 忽略
            }
            filterStr = decrypt_string.decrypt(new int[]{33756, 229, 184, 229, 236, 229, 185, 228, 184, 229, 190, 184, 239, 229, 238, 229, 236, 229, 190, 229, 189, 229, 239, 184, 239, 228, 191, 229, 189, 228, 184, 229, 234, 229, 185, 229, 239, 184, 239, 229, 184, 228, 184, 229, 185, 229, 237, 229, 190, 184, 239, 229, 238, 229, 185, 229, 237, 228, 189, 229, 229, 229, 185, 229, 191, 228, 190, 228, 189, 228, 184, 229, 189, 228, 184, 184, 239, 229, 229, 229, 234, 229, 237, 229, 228, 229, 189, 228, 184, 228, 186, 228, 184, 229, 234, 229, 237, 228, 190, 184, 239, 229, 191, 228, 186, 228, 189, 189, 236, 229, 185, 229, 184, 229, 234, 184, 239, 229, 191, 228, 186, 228, 189, 189, 236, 229, 185, 229, 184, 229, 234, 191, 184});
        } else {
            filterStr = decrypt_string.decrypt(new int[]{21837, 116, 41, 116, 125, 116, 40, 117, 41, 116, 47, 41, 126, 116, 127, 116, 125, 116, 47, 116, 44, 116, 126, 41, 126, 116, 41, 117, 41, 116, 40, 116, 124, 116, 47, 41, 126, 116, 127, 116, 40, 116, 124, 117, 44, 116, 116, 116, 40, 116, 46, 117, 47, 117, 44, 117, 41, 116, 44, 117, 41, 41, 126, 116, 116, 116, 123, 116, 124, 116, 117, 116, 44, 117, 41, 117, 43, 117, 41, 116, 123, 116, 124, 117, 47, 41, 126, 116, 46, 117, 43, 117, 44, 44, 125, 116, 40, 116, 41, 116, 123, 41, 126, 116, 46, 117, 43, 117, 44, 44, 125, 116, 40, 116, 41, 116, 123, 46, 41});
        }
        try {
            String filter = StringDecoder.decodeString(filterStr);
            for (Field field : fields) {
                // This makes private fields readable as well as public ones.
                field.setAccessible(true);
                // Names are lowercased before matching and are stored that way, so the filter text
                // has to list them in lowercase.
                String fieldName = field.getName().toLowerCase();
                // Matching is by substring, not by exact name. For example, a field named "id" is
                // included whenever "id" appears anywhere in the filter, even inside a longer
                // word.
                if (filter.contains(fieldName)) {
                    // field.get(null) reads a static value. A null value or a non-static field
                    // throws here, and because the try wraps the whole loop, that throw ends
                    // collection for every remaining field.
                    staticFieldMap.put(fieldName, field.get(null).toString());
                }
            }
        } catch (Exception e) {
            // 忽略
        }
        return staticFieldMap;
    }
}
