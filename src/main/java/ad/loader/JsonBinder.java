/*
 * Converts between Java objects and org.json trees by reflection, with no shared state between
 * calls. Reading starts in fromJson or fromJsonType. Each checks the input, parses it as a
 * JSONObject or JSONArray depending on its prefix, and picks a branch from the target class. Bean
 * targets pass through jsonToObject, populateFields and invokeSetter, which recurse into arrays,
 * lists, sets and maps. Writing starts in toJsonString, which calls toJsonValue recursively; bean
 * fields are read through getters in writeFields. Fields are paired with accessor methods named by
 * a decoded prefix plus the capitalized field name, looked up on each declaring class in turn up
 * the hierarchy.
 */
package ad.loader;

import com.common.decrypt_string;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBinder {

    // Captures the generic type argument of an anonymous subclass.
    public static class TypeToken2<T> {
        private TypeToken2() {
        }

        /**
         * Reads the generic superclass of the runtime class. For an anonymous subclass such as new
         * TypeToken2<List<Foo>>(){}, that is the parameterized TypeToken2<List<Foo>>, so its first
         * argument, List<Foo>, is returned.
         */
        public Type getType() {
            Type superclassTypeParameter = getClass().getGenericSuperclass();

            // A TypeToken2 created without a type argument has a plain Class as its superclass,
            // which has no arguments to read, so Object.class is returned instead.
            if (superclassTypeParameter instanceof Class) {
                return Object.class;
            }
            return ((ParameterizedType) superclassTypeParameter)
                    .getActualTypeArguments()[0];
        }

    }

    /**
     * Raw-class variant: element types are unknown, so collections hold the values as org.json
     * parsed them (nested JSONObject, JSONArray, numbers, strings) rather than converted beans.
     */
    public static <T> T fromJson(String valueAsString, Class<T> clazz)
            throws Exception {

        // Rejects null, and input equal to a one-character decoded value either as given or after
        // trimming.
        if (valueAsString == null || decrypt_string.decrypt(new int[]{15828}).equals(valueAsString) || decrypt_string.decrypt(new int[]{15828}).equals(valueAsString.trim())) {
            throw new Exception(decrypt_string.decrypt(new int[]{25558, 78515, 77844, 188, 165, 185, 184, 67238, 65720, 77292, 72108, 105690, 124961, 68374, 66611}));
        }
        // Primitives, boxed types, String and Character cannot be targets, because nothing here
        // builds them from an object or array.
        if (isSimpleType(clazz) && !clazz.isArray()) {
            throw new Exception(decrypt_string.decrypt(new int[]{17717, 70736, 71415, 65, 118, 89, 84, 79, 79, 68367, 70351, 74265, 80206, 70334, 113209, 73941, 76256, 71416, 72634, 71458, 71203}));
        }

        // After the prefix test, exactly one of these two holds the parse result and the other
        // stays null.
        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        if (valueAsString.startsWith(decrypt_string.decrypt(new int[]{15108, 127}))) {
            jsonObject = new JSONObject(valueAsString);
        } else if (valueAsString.startsWith(decrypt_string.decrypt(new int[]{59791, 212}))) {
            jsonArray = new JSONArray(valueAsString);
        } else {
            throw new Exception(decrypt_string.decrypt(new int[]{57963, 1, 24, 4, 5, 100123, 98565, 95541, 100972, 111533, 100951, 114020, 73063, 92572, 101035, 99726}));
        }
        // JSON types are tested first, so asking for JSONObject or JSONArray returns the parsed
        // tree itself without conversion.
        if (JSONObject.class.isAssignableFrom(clazz)) {
            return (T) jsonObject;
        } else if (JSONArray.class.isAssignableFrom(clazz)) {
            return (T) jsonArray;
        } else if (clazz.isArray()) {
            return jsonArrayToArray(jsonArray, clazz);
        } else if (List.class.isAssignableFrom(clazz)) {
            List list = new ArrayList();
            for (int i = 0, j = jsonArray.length(); i < j; i++) {
                list.add(jsonArray.get(i));
            }
            return (T) list;
        } else if (Set.class.isAssignableFrom(clazz)) {
            // HashSet keeps one copy of values that are equal, so repeated array elements
            // collapse.
            Set set = new HashSet();
            for (int i = 0, j = jsonArray.length(); i < j; i++) {
                set.add(jsonArray.get(i));
            }
            return (T) set;
        } else if (Map.class.isAssignableFrom(clazz)) {
            Map map = new HashMap();
            // The keys of the parsed object are copied with their values unchanged; map order
            // follows HashMap, not the input.
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                map.put(key, jsonObject.get(key));
            }
            return (T) map;
        } else if (jsonObject != null) {
            return jsonToObject(jsonObject, clazz);
        } else {
            throw new Exception(decrypt_string.decrypt(new int[]{41038, 36, 61, 33, 32, 116030, 115488, 116850, 130881, 116142, 117915, 77602, 115500, 127614}) + clazz);
        }
    }

    /**
     * Typed variant: the generic type captured in the token lets lists, sets and maps convert
     * their elements into beans.
     */
    public static <T> T fromJsonType(String valueAsString, TypeToken2<T> tt)
            throws Exception {

        if (valueAsString == null || decrypt_string.decrypt(new int[]{25577}).equals(valueAsString) || decrypt_string.decrypt(new int[]{25577}).equals(valueAsString.trim())) {
            throw new Exception(decrypt_string.decrypt(new int[]{6302, 84475, 84828, 244, 237, 241, 240, 97774, 97264, 87716, 90852, 124818, 103273, 94302, 98171}));
        }
        Type type = tt.getType();
        // For example, a token for List<Foo> gives type List<Foo> and clazz List, which selects
        // the jsonArrayToList branch.
        Class clazz = resolveRawClass(type);

        if (isSimpleType(clazz) && !clazz.isArray()) {
            throw new Exception(decrypt_string.decrypt(new int[]{57735, 110818, 111173, 243, 196, 235, 230, 253, 253, 110525, 112253, 100011, 105980, 112140, 73355, 99431, 101714, 111178, 114440, 111504, 111249}));
        }

        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        if (valueAsString.startsWith(decrypt_string.decrypt(new int[]{64236, 151}))) {
            jsonObject = new JSONObject(valueAsString);
        } else if (valueAsString.startsWith(decrypt_string.decrypt(new int[]{2090, 113}))) {
            jsonArray = new JSONArray(valueAsString);
        } else {
            throw new Exception(decrypt_string.decrypt(new int[]{22575, 69, 92, 64, 65, 81247, 80705, 118641, 77864, 68073, 77843, 67360, 108323, 119768, 78063, 81866}));
        }
        if (JSONObject.class.isAssignableFrom(clazz)) {
            return (T) jsonObject;
        } else if (JSONArray.class.isAssignableFrom(clazz)) {
            return (T) jsonArray;
        } else if (clazz.isArray()) {
            return (T) jsonArrayToArray(jsonArray, clazz);
        } else if (List.class.isAssignableFrom(clazz)) {
            return (T) jsonArrayToList(type, jsonArray);
        } else if (Set.class.isAssignableFrom(clazz)) {
            return (T) jsonArrayToSet(type, jsonArray);
        } else if (Map.class.isAssignableFrom(clazz)) {
            return (T) jsonObjectToMap(type, jsonObject);
        } else if (jsonObject != null) {
            return (T) jsonToObject(jsonObject, clazz);
        } else {
            throw new Exception(decrypt_string.decrypt(new int[]{55478, 220, 197, 217, 216, 114118, 113624, 110730, 100281, 114006, 111715, 88026, 113620, 100998}) + clazz);
        }
    }

    /**
     * A null object, or any of the four caught exceptions during conversion, falls through to a
     * decoded fallback string after the stack trace is printed. IllegalArgumentException and
     * SecurityException are not caught and propagate to the caller.
     */
    public static String toJsonString(Object object) {
        if (object != null) {
            try {
                return toJsonValue(object).toString();
            } catch (JSONException | IllegalAccessException
                    | InvocationTargetException | NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return decrypt_string.decrypt(new int[]{12322});
    }

    /**
     * Recursively maps a value to something JSONObject or JSONArray can hold. The branch order
     * matters: JSON values and simple values pass through unchanged, Map and List become
     * containers, and arrays are handled before the bean fallback. A Set matches none of the
     * collection branches, so it is written as a bean.
     */
    private static Object toJsonValue(Object object) throws JSONException,
            IllegalAccessException, IllegalArgumentException,
            InvocationTargetException, NoSuchMethodException,
            SecurityException {
        if (object == null) {
            // JSONObject.put with a null value removes the key, so null map values and null bean
            // properties leave no key in the output.
            return null;
        }
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return object;
        } else {
            if (isSimpleType(object.getClass()) && !object.getClass().isArray()) {
                return object;
            } else if (object instanceof Map) {
                Map map = (Map) object;
                JSONObject jsonObject = new JSONObject();
                // String.valueOf turns any key into a JSON name; for example, Integer key 7
                // becomes "7" and a null key becomes "null".
                for (Object key : map.keySet()) {
                    Object itemObject = map.get(key);
                    jsonObject
                            .put(String.valueOf(key), toJsonValue(itemObject));
                }
                return jsonObject;
            } else if (object instanceof List) {
                List list = (List) object;
                JSONArray jsonArray = new JSONArray();
                for (Object itemObject : list) {
                    jsonArray.put(toJsonValue(itemObject));
                }
                return jsonArray;
            } else {
                if (object.getClass().isArray()) {
                    // Array.getLength and Array.get also work for primitive arrays, boxing each
                    // element, so int[]{1, 2} becomes [1,2].
                    int length = Array.getLength(object);
                    JSONArray jsonArray = new JSONArray();

                    for (int i = 0; i < length; i++) {
                        jsonArray.put(toJsonValue(Array.get(object, i)));
                    }

                    return jsonArray;
                } else {
                    JSONObject jsonObject = new JSONObject();
                    writeFields(object.getClass(), jsonObject, object);
                    return jsonObject;
                }
            }
        }
    }

    // Reads each non-transient field through its getter, walking up the class hierarchy.
    private static void writeFields(Class clazz, JSONObject jsonObject,
                                    Object valueObject) throws IllegalAccessException,
            IllegalArgumentException, InvocationTargetException,
            NoSuchMethodException, SecurityException, JSONException {
        // Recursion stops once getSuperclass runs past Object and returns null.
        if (clazz == null) {
            return;
        }
        // getDeclaredFields includes private and static fields. Only transient fields are skipped,
        // so every other field, static ones included, must have a matching getter.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            if (!Modifier.isTransient(modifiers)) {
                String fieldName = field.getName();
                Class fieldClass = field.getType();
                // The getter is looked up only on the declaring class and must take no arguments.
                // Its name is a decoded prefix, chosen one way for boolean/Boolean and another way
                // for all other types, followed by the capitalized field name. When the getter is
                // absent, getDeclaredMethod throws NoSuchMethodException, and toJsonString then
                // returns its fallback.
                Method method = clazz.getDeclaredMethod((fieldClass == boolean.class || fieldClass == Boolean.class ? decrypt_string.decrypt(new int[]{53914, 243, 233}) : decrypt_string.decrypt(new int[]{62034, 53, 55, 38})) + capitalize(fieldName));
                if (method != null) {
                    Object value = method.invoke(valueObject);
                    value = toJsonValue(value);
                    jsonObject.put(fieldName, value);
                }
            }
        }
        // Superclass fields go into the same JSONObject after the subclass fields, so a superclass
        // field with the same name replaces the subclass value.
        writeFields(clazz.getSuperclass(), jsonObject, valueObject);
    }

    private static <T> T jsonToObject(JSONObject jsonObject, Class<T> clazz)
            throws Exception {
        // Needs an accessible no-argument constructor; exceptions from it propagate to the caller.
        Object object = clazz.newInstance();
        populateFields(jsonObject, clazz, object);
        return (T) object;
    }

    private static <T> T jsonArrayToArray(JSONArray jsonArray, Class<T> clazz)
            throws Exception {

        // The element class comes from clazz.getComponentType(), so clazz must be an array class.
        // Nested arrays such as int[][] recurse with the inner component type.
        int length_ = jsonArray.length();
        Object result = Array
                .newInstance(clazz.getComponentType(), length_);
        for (int i = 0; i < length_; i++) {
            Object valueAsObject = jsonArray.get(i);
            if (isSimpleType(valueAsObject.getClass())
                    && !valueAsObject.getClass().isArray()) {
                // Array.set unboxes and widens when storing into a primitive array: [1,2] into
                // int[] gives {1,2}, but a Long going into int[] throws IllegalArgumentException.
                Array.set(result, i, valueAsObject);
            } else if (valueAsObject instanceof JSONObject) {
                // A JSON null element arrives as JSONObject.NULL and matches none of these
                // branches, so its slot keeps its default of null or zero.
                Array.set(
                        result,
                        i,
                        jsonToObject((JSONObject) valueAsObject, clazz.getComponentType()));
            } else if (valueAsObject instanceof JSONArray) {
                Array.set(result, i, jsonArrayToArray((JSONArray) valueAsObject, clazz.getComponentType()));
            }
        }
        return (T) result;
    }

    private static List jsonArrayToList(Type type, JSONArray jsonArray)
            throws Exception {
        Class clazz = resolveRawClass(type);

        boolean isSimple = isSimpleType(clazz);
        int length_ = jsonArray.length();
        List list = new ArrayList();
        // The type must be parameterized; a raw List field fails this cast with
        // ClassCastException.
        ParameterizedType pType = (ParameterizedType) type;
        Type itemType = pType.getActualTypeArguments()[0];
        // For List<Foo>, itemClass is Foo; for List<List<Foo>>, itemType is List<Foo> and is
        // passed on to the recursive call.
        Class itemClass = resolveRawClass(itemType);

        for (int i = 0; i < length_; i++) {
            if (isSimple) {
                list.add(jsonArray.get(i));
            } else {
                Object valueAsObject = jsonArray.get(i);
                if (valueAsObject instanceof JSONObject) {
                    if (JSONObject.class.isAssignableFrom(itemClass)) {
                        // A declared item type of JSONObject keeps the parsed object as is,
                        // instead of creating an instance and populating it.
                        list.add(valueAsObject);
                    } else {
                        Object object = itemClass.newInstance();
                        populateFields((JSONObject) valueAsObject, itemClass, object);
                        list.add(object);
                    }
                } else if (valueAsObject instanceof JSONArray) {

                    // A nested JSON array becomes a nested List, with itemType used as that list's
                    // own parameterized type.
                    list.add(jsonArrayToList(itemType, (JSONArray) valueAsObject));
                }
            }
        }
        return list;
    }

    /**
     * Works like jsonArrayToList, except that elements go into a HashSet. A nested JSON array
     * still becomes a List inside the set.
     */
    private static Set jsonArrayToSet(Type type, JSONArray jsonArray)
            throws Exception {
        Class clazz = resolveRawClass(type);
        boolean isSimple = isSimpleType(clazz);
        int length_ = jsonArray.length();
        Set set = new HashSet();
        ParameterizedType pType = (ParameterizedType) type;
        Type itemType = pType.getActualTypeArguments()[0];
        Class itemClass = resolveRawClass(itemType);

        for (int i = 0; i < length_; i++) {
            if (isSimple) {
                set.add(jsonArray.get(i));
            } else {
                Object valueAsObject = jsonArray.get(i);
                if (valueAsObject instanceof JSONObject) {
                    if (JSONObject.class.isAssignableFrom(itemClass)) {
                        set.add(valueAsObject);
                    } else {
                        Object object = itemClass.newInstance();
                        populateFields((JSONObject) valueAsObject, itemClass, object);
                        set.add(object);
                    }
                } else if (valueAsObject instanceof JSONArray) {
                    set.add(jsonArrayToList(itemType, (JSONArray) valueAsObject));
                }
            }
        }
        return set;
    }

    private static Map jsonObjectToMap(Type type, JSONObject jsonObject)
            throws Exception {
        Map map = new HashMap();
        ParameterizedType pType = (ParameterizedType) type;
        // The value type is the second type argument. Keys stay as JSON strings whatever key type
        // is declared.
        Type itemType = pType.getActualTypeArguments()[1];
        Class itemClass = resolveRawClass(itemType);
        boolean isItemSimple = isSimpleType(itemClass);
        Iterator it = jsonObject.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            if (isItemSimple) {
                // With a simple value type, values are stored as parsed, so a JSON null is stored
                // as JSONObject.NULL.
                map.put(key, jsonObject.opt(key));
            } else {
                Object valueAsObject = jsonObject.opt(key);
                if (valueAsObject instanceof JSONObject) {
                    if (JSONObject.class.isAssignableFrom(itemClass)) {
                        map.put(key, valueAsObject);
                    } else {
                        // For a value type such as Foo in Map<String, Foo>, each object value
                        // becomes a new Foo populated through its setters.
                        Object itemObject = itemClass.newInstance();
                        populateFields((JSONObject) valueAsObject, itemClass, itemObject);
                        map.put(key, itemObject);
                    }
                } else if (valueAsObject instanceof JSONArray) {
                    // Array values become Lists typed by itemType, so that type must itself be
                    // parameterized.
                    map.put(key, jsonArrayToList(itemType, (JSONArray) valueAsObject));
                }
            }

        }
        return map;
    }

    // Writes each present JSON value through the field's setter, walking up the class hierarchy.
    private static void populateFields(JSONObject jsonObject, Class clazz,
                                       Object valueObject) throws Exception {
        if (clazz == null) {
            return;
        }
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            Class fieldClass = field.getType();
            // isNull is true both for a missing key and for a JSON null, so those fields keep the
            // values the constructor gave them.
            if (jsonObject.isNull(fieldName)) {
                continue;
            }
            Object value = jsonObject.opt(fieldName);
            if (isSimpleType(fieldClass)
                    || JSONObject.class.isAssignableFrom(fieldClass)
                    || JSONArray.class.isAssignableFrom(fieldClass)) {
                // Simple and JSON values go straight to the setter, so a type mismatch only shows
                // up as an exception from Method.invoke.
                invokeSetter(clazz, fieldName, fieldClass, valueObject, value);
            } else if (fieldClass.isArray()) {
                // A value of the wrong JSON kind for an array or collection field is ignored, and
                // the field is left unset.
                if (value instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) value;
                    Object object = jsonArrayToArray(jsonArray, fieldClass);
                    invokeSetter(clazz, fieldName, fieldClass, valueObject, object);
                }
            } else if (List.class.isAssignableFrom(fieldClass)) {
                if (value instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) value;
                    Object object = jsonArrayToList(field.getGenericType(), jsonArray);
                    invokeSetter(clazz, fieldName, fieldClass, valueObject, object);
                }
            } else if (Set.class.isAssignableFrom(fieldClass)) {
                if (value instanceof JSONArray) {
                    JSONArray jsonArray = (JSONArray) value;
                    Object object = jsonArrayToSet(field.getGenericType(), jsonArray);
                    invokeSetter(clazz, fieldName, fieldClass, valueObject, object);
                }
            } else if (Map.class.isAssignableFrom(fieldClass)) {
                if (value instanceof JSONObject) {
                    JSONObject jsonObjectInner = (JSONObject) value;
                    Object object = jsonObjectToMap(field.getGenericType(), jsonObjectInner);
                    invokeSetter(clazz, fieldName, fieldClass, valueObject, object);
                }
            } else if (JSONObject.class.isAssignableFrom(fieldClass)
                    || JSONArray.class.isAssignableFrom(fieldClass)) {
                invokeSetter(clazz, fieldName, fieldClass, valueObject, value);
            } else {
                // The fallback treats the field as a nested bean and requires the value to be a
                // JSONObject; anything else throws ClassCastException.
                Object object = jsonToObject((JSONObject) value, fieldClass);
                invokeSetter(clazz, fieldName, fieldClass, valueObject, object);
            }
        }
        // Fields declared in superclasses are filled on the same instance, each through setters
        // declared on its own class.
        populateFields(jsonObject, clazz.getSuperclass(), valueObject);
    }

    private static <T> void invokeSetter(Class clazz, String fieldName,
                                         Class fieldClass, T valueObject, Object value)
            throws Exception {
        // isAssignableFrom(String.class) is true for String, Object and CharSequence fields, so a
        // parsed Boolean true is passed as "true".
        if (value instanceof Boolean
                && fieldClass.isAssignableFrom(String.class)) {
            value = String.valueOf(value);
        }
        // The setter must be declared on this exact class and take exactly fieldClass. Its name is
        // a decoded prefix followed by the capitalized field name.
        clazz.getDeclaredMethod(
                decrypt_string.decrypt(new int[]{9284, 55, 33, 48})
                        + capitalize(fieldName), fieldClass).invoke(
                valueObject, value);
    }

    public static String capitalize(String str) {
        char[] chs = str.toCharArray();
        // Subtracting 32 maps 'a'..'z' to 'A'..'Z', so "count" becomes "Count". An empty string
        // has no index 0 and throws ArrayIndexOutOfBoundsException.
        chs[0] -= 32;
        return String.valueOf(chs);
    }

    /**
     * The boxed types and String are final, so each isAssignableFrom check is an exact-class test.
     * Number subclasses such as BigDecimal, and all array classes, are not simple.
     */
    private static boolean isSimpleType(Class clazz) {
        return clazz.isPrimitive() || String.class.isAssignableFrom(clazz)
                || Integer.class.isAssignableFrom(clazz)
                || Double.class.isAssignableFrom(clazz)
                || Float.class.isAssignableFrom(clazz)
                || Long.class.isAssignableFrom(clazz)
                || Boolean.class.isAssignableFrom(clazz)
                || Byte.class.isAssignableFrom(clazz)
                || Short.class.isAssignableFrom(clazz)
                || Character.class.isAssignableFrom(clazz);
    }

    /**
     * A ParameterizedType is unwrapped to its raw class, so List<Foo> gives List. Any other Type,
     * such as a wildcard or type variable, fails the cast with ClassCastException.
     */
    private static Class<?> resolveRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }

        return resolveRawClass(((ParameterizedType) type)
                .getRawType());
    }

}
