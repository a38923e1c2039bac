/*
 * Chooses how to obtain an identifier string from Build.MANUFACTURER, upper-cased and compared
 * against a chain of expected names. SystemReader, ProviderValueReader and ReflectContextReader
 * read synchronously, and probe reports their value at its end. ActionBindQuery reports by itself.
 * The remaining branches go to startAsyncProbe, which repeats the manufacturer test on a new
 * thread and runs a service-binding query that calls the same callback. An unmatched manufacturer
 * falls through, and the callback still fires with null.
 */
package app.security;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.lang.reflect.Method;

/**
 * Picks a reader by device manufacturer and reports the value it returns.
 */
public class DeviceProbe {

    /**
     * Receives the identifier, which can be null, either on the thread that called probe or on the
     * background thread.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * The same callback is passed to every query started here; getCallback hands it to the
     * background runnable.
     */
    private final ResultCallback callback;

    public DeviceProbe(ResultCallback callback) {
        this.callback = callback;
    }

    public void probe(Context context) {
        // Any match in this first group goes to startAsyncProbe, and probe then returns without
        // calling the callback itself.
        String deviceManufacturer = (String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{});

        String result = null;
        // Branches are tested in order and the first match wins. getManufacturer is called again
        // for each comparison, but every call upper-cases the same Build.MANUFACTURER value.
        if (deviceManufacturer.equals(getManufacturer(this).toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            startAsyncProbe(context);
            return;
        } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            // ActionBindQuery reports through the callback itself, so returning here skips the
            // null report at the end of probe.
            ActionBindQuery actionBindQuery = new ActionBindQuery(context);
            actionBindQuery.query(callback);
            return;
        } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            SystemReader systemReader = new SystemReader(context);
            // This synchronous value, possibly null, is reported by the callback call after the
            // chain.
            result = systemReader.read();

        } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase()) || ((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            startAsyncProbe(context);
            return;
        } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            ProviderValueReader providerValueReader = new ProviderValueReader(context);
            result = providerValueReader.read();

        } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            // Two manufacturer branches build the same reader type.
            ReflectContextReader secondaryReflectContextReader = new ReflectContextReader(context);
            result = secondaryReflectContextReader.read();

        } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())) {
            ReflectContextReader reflectContextReader = new ReflectContextReader(context);
            result = reflectContextReader.read();

        } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())
                || ((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())
                || isPropertyMatch()
                || ((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(this).toUpperCase())
                || isPropertyMismatch()
        ) {
            // The property checks widen this branch: if isPropertyMatch or isPropertyMismatch is
            // true, any device not matched earlier goes to the background path. Because of
            // short-circuiting, each check does its reflective read only when the names before it
            // fail.
            startAsyncProbe(context);
            return;
        }
        // This is reached by the synchronous readers and by an unmatched manufacturer, whose
        // result is still null; with a null callback nothing is reported.
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Runs the service-binding readers on a background thread.
     */
    private void startAsyncProbe(Context context) {
        // The runnable tests the manufacturer again to choose a binding query. Those queries block
        // while they wait for a service connection, so they run on this thread rather than on the
        // caller's.
        com.bytedance.sdk.component.thread.executor.NamedThread thread = new com.bytedance.sdk.component.thread.executor.NamedThread(new Runnable() {
            @Override
            public void run() {
                // A Throwable that escapes a query is swallowed here, which ends the thread
                // without calling the callback.
                try {
                    String deviceManufacturer = decrypt_string.decrypt(new int[]{});
                    if (((String) StringResolver.resolve(16777217, 0, 0L, deviceManufacturer, new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())) {
                        ComponentBindQuery componentBindQuery = new ComponentBindQuery(context);
                        componentBindQuery.query(getCallback(DeviceProbe.this));
                    } else if (((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())) {
                        PackageBindQuery packageBindQuery = new PackageBindQuery(context);
                        packageBindQuery.query(getCallback(DeviceProbe.this));
                    } else if (((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())) {
                        TokenServiceClient tokenServiceClient = new TokenServiceClient(context);
                        tokenServiceClient.query(getCallback(DeviceProbe.this));
                    } else if (((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())) {
                        TokenServiceClient tokenServiceClient = new TokenServiceClient(context);
                        tokenServiceClient.query(getCallback(DeviceProbe.this));
                    } else if (((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())
                            || ((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())
                            || isPropertyMatch()
                            || ((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())
                            || isPropertyMismatch()
                            || ((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())
                    ) {
                        // No reader for these devices.
                    } else if (((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())) {
                        // Two manufacturer branches both use ClassBindQuery.
                        ClassBindQuery classBindQuery = new ClassBindQuery(context);
                        classBindQuery.query(getCallback(DeviceProbe.this));

                    } else if (((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})).equals(getManufacturer(DeviceProbe.this).toUpperCase())) {
                        ClassBindQuery classBindQuery = new ClassBindQuery(context);
                        classBindQuery.query(getCallback(DeviceProbe.this));

                    }
                } catch (Throwable ignore) {
                }

            }
        }, decrypt_string.decrypt(new int[]{}));
        // The thread is started and not joined, and probe returns right after, so the result
        // arrives later through the callback.
        thread.start();
    }

    /**
     * Ignores its argument and returns Build.MANUFACTURER upper-cased with the default locale;
     * callers then upper-case the returned string once more.
     */
    public static String getManufacturer(DeviceProbe probe) {
        return Build.MANUFACTURER.toUpperCase();
    }

    /**
     * Lets the anonymous runnable reach the private callback field.
     */
    public static ResultCallback getCallback(DeviceProbe probe) {
        return probe.callback;
    }

    /**
     * Looks up a class, and a method on it that takes two strings, by reflection, then invokes
     * that method with the property name and a default value. Returns null for a null name or when
     * any reflective step throws.
     */
    private String readProperty(String propertyName) {
        if (propertyName == null) {
            return null;
        }
        String secondaryClassName = decrypt_string.decrypt(new int[]{});
        try {
            Class<?> clazz = Class.forName((String) StringResolver.resolve(16777217, 0, 0L, secondaryClassName, new byte[]{}));
            String secondaryMethodName = decrypt_string.decrypt(new int[]{});
            Method get = clazz.getMethod((String) StringResolver.resolve(16777217, 0, 0L, secondaryMethodName, new byte[]{}), String.class, String.class);
            // The class object is passed as the receiver. A non-string result makes the cast throw
            // ClassCastException, which the catch turns into null.
            Object invoke = get.invoke(clazz, new Object[]{propertyName, (String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{})});
            return (String) invoke;
        } catch (Exception ignore) {
        }
        return null;

    }

    /**
     * True when the property is set and differs from the expected value.
     */
    public boolean isPropertyMismatch() {
        String systemProperty = readProperty((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));
        // A null or empty value, including a failed read, returns false, so a missing property
        // never counts as a mismatch.
        if (!TextUtils.isEmpty(systemProperty)) {
            if (!systemProperty.equalsIgnoreCase((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the property equals the expected value, ignoring case.
     */
    public boolean isPropertyMatch() {
        String systemProperty = readProperty((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));
        // A null or empty value also returns false here, so a failed read makes both property
        // checks false.
        if (!TextUtils.isEmpty(systemProperty)) {
            if (systemProperty.equalsIgnoreCase((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}))) {
                return true;
            }
        }
        return false;
    }
}
