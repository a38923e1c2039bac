/*
 * Captures a generic type argument at runtime: an anonymous subclass such as new
 * GenericType<List<String>>(){} returns List<String> from getType.
 */
package app.net.okhttp.body;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericType<T> {
    public Type getType() {
        Type superClass = getClass().getGenericSuperclass();
        // The cast throws ClassCastException if the direct superclass is a raw GenericType with no
        // type argument.
        return ((ParameterizedType) superClass).getActualTypeArguments()[0];
    }
}
