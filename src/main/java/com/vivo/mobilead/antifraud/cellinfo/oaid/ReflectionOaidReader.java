/*
 * Reads an OAID by reflection: it loads a class by name, creates it with its public no-argument
 * constructor, and invokes a method on it that takes a Context, returning the result as a String.
 */
package com.vivo.mobilead.antifraud.cellinfo.oaid;

import com.vivo.mobilead.antifraud.oaid.OaidReader;
import android.content.Context;

import com.common.decrypt_string;

import java.lang.reflect.Method;

public final class ReflectionOaidReader extends OaidReader {
    private Context context;

    public ReflectionOaidReader(Context context) {
        this.context = context;
    }

    @Override
    public final String fetch() {
        String className = decrypt_string.decrypt(new int[]{48695, 84, 88, 90, 25, 86, 89, 83, 69, 88, 94, 83, 25, 94,
                83, 25, 94, 90, 71, 91, 25, 126, 83, 103, 69, 88, 65, 94, 83, 82, 69, 126, 90, 71, 91});
        String methodName = decrypt_string.decrypt(new int[]{12084, 83, 81, 64, 123, 117, 125, 112});
        Class<?> clazz = null;
        // Any failure, such as a missing class or method, a constructor or invocation error, or a
        // non-String result causing ClassCastException, goes to the catch and returns the fallback
        // string.
        try {
            clazz = Class.forName(className);
            Object instance = clazz.newInstance();
            Method getter = clazz.getMethod(methodName, Context.class);
            return (String) getter.invoke(instance, context);
        } catch (Exception e) {
            return decrypt_string.decrypt(new int[]{28408});
        }
    }
}
