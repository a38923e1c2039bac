/*
 * Creates dynamic proxies that implement a caller-given listener interface plus ListenerProvider,
 * and tells such proxies apart from other objects. Each call on a proxy goes to
 * ProxyHandler.invoke. A call to one specially named method returns the wrapped target. Any other
 * call is first passed to the InvocationCallback, whose exceptions are reported and swallowed, and
 * is then forwarded to the target by reflection. With a null target, Object methods run on the
 * handler itself with proxy arguments unwrapped, and other methods return null.
 */
package com.valnezo.adqualitysdk.sdk.events;

import com.common.decrypt_string;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Dynamic proxy factory that reports invocations while delegating to the target.
 */
public final class ProxyFactory {

    public static boolean isProxy(Object candidate) {
        // An object counts only if it is non-null, its class was generated by Proxy, and it
        // implements ListenerProvider, so a proxy without that interface is rejected.
        return candidate != null && Proxy.isProxyClass(candidate.getClass()) && candidate instanceof ListenerProvider;
    }

    public static Object newProxy(Class<?> listenerInterface, Object target, InvocationCallback callback) {
        // The calling thread's context class loader defines the proxy class, so both interfaces
        // must be visible to it; adding ListenerProvider is what lets isProxy recognize the
        // result.
        return Proxy.newProxyInstance(
                Thread.currentThread().getContextClassLoader(),
                new Class<?>[]{listenerInterface, ListenerProvider.class},
                new ProxyHandler(target, callback)
        );
    }

    /**
     * Callback for proxy invocations.
     */
    public interface InvocationCallback {
        /**
         * Sees every proxied call except the special target lookup, before the target does;
         * anything it throws is reported and does not stop delegation.
         */
        void onInvoke(Object proxy, Method method, Object[] args);
    }

    /**
     * Invocation handler that notifies the callback and delegates to the wrapped target.
     */
    public static final class ProxyHandler implements InvocationHandler {
        private static int stateIndex = 1;
        private static int lastIndex;
        private static char[] charTable = {};
        /**
         * May be null; invoke then answers Object methods itself and returns null for the rest.
         */
        private Object target;
        private InvocationCallback invocationCallback;

        public ProxyHandler(Object target, InvocationCallback invocationCallback) {
            this.target = target;
            this.invocationCallback = invocationCallback;
        }

        /**
         * Checks for the special method before notifying the callback, so reading the target never
         * reaches the callback or the target.
         */
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            int counter = stateIndex + 97;
            lastIndex = counter % 128;
            if (counter % 2 != 0) {
                isSpecialMethod(method);
                throw null;
            }
            if (isSpecialMethod(method)) {
                try {
                    return handleSpecial(method);
                } catch (Throwable th) {
                    // A failure while fetching the target is reported with the method name
                    // appended and yields null instead of propagating.
                    ExceptionLogger.reportException(decodeString(true, new int[0], null).intern(), decodeString(true, new int[0], decrypt_string.decrypt(new int[0])).intern() + method.getName(), th, true);
                    return null;
                }
            }

            try {
                invocationCallback.onInvoke(proxy, method, args);
            } catch (Throwable th) {
                String intern = decodeString(true, new int[0], null).intern();
                StringBuilder append = new StringBuilder().append(decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern());
                Object obj = target;
                // The report text holds the target's toString, or a fixed text when the target is
                // null, followed by the method name; execution then goes on to delegation.
                ExceptionLogger.reportException(intern, append.append(obj != null ? obj.toString() : decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern()).append(decodeString(true, new int[0], decrypt_string.decrypt(new int[0])).intern()).append(method.getName()).toString(), th, true);
            }

            Object current = target;
            if (current != null) {
                stateIndex = (lastIndex + 67) % 128;
                // Method.invoke wraps anything the target throws in InvocationTargetException, and
                // that wrapper is what leaves this handler.
                return method.invoke(current, args);
            }

            // With no target, equals, hashCode and toString run on the handler; arguments are
            // unwrapped so proxy.equals(proxy) becomes handler.equals(handler) and yields true.
            if (Object.class.equals(method.getDeclaringClass())) {
                Object result = method.invoke(this, unwrapArgs(args));
                lastIndex = (stateIndex + 125) % 128;
                return result;
            }

            int tail = lastIndex + 3;
            stateIndex = tail % 128;
            if (tail % 2 == 0) {
                throw null;
            }
            return null;
        }

        /**
         * The hash comparison is a cheap filter; only a name that also matches the decoded string
         * exactly counts as special.
         */
        private static boolean isSpecialMethod(Method method) {
            String name = method.getName();
            if (name.hashCode() != 1622498214 || !name.equals(decodeString(true, new int[0], decrypt_string.decrypt(new int[0])).intern())) {
                int counter = lastIndex + 23;
                stateIndex = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return false;
            }
            lastIndex = (stateIndex + 85) % 128;
            return true;
        }

        /**
         * Repeats the name test and returns the target only for the special name; a null method or
         * any other name gives null.
         */
        private Object handleSpecial(Method method) {
            int counter = stateIndex;
            lastIndex = (counter + 123) % 128;
            if (method != null) {
                counter += 73;
                lastIndex = counter % 128;
                int parity = counter % 2;
                String name = method.getName();
                if (parity != 0) {
                    name.hashCode();
                    throw null;
                }
                if (name.hashCode() == 1622498214 && name.equals(decodeString(true, new int[0], decrypt_string.decrypt(new int[0])).intern())) {
                    lastIndex = (stateIndex + 67) % 128;
                    return getTarget();
                }
            }
            return null;
        }

        private Object getTarget() {
            int counter = stateIndex;
            lastIndex = (counter + 43) % 128;
            Object current = target;
            lastIndex = (counter + 91) % 128;
            return current;
        }

        // Replaces proxy arguments by their invocation handlers.
        private static Object[] unwrapArgs(Object[] args) {
            Object[] out;
            if (args != null) {
                try {
                    List<Object> filtered = new ArrayList<>();
                    int length = args.length;

                    // Each proxy element is replaced by its InvocationHandler while everything
                    // else, null included, is kept, so order and length stay the same; for example
                    // [proxyA, "x", null] becomes [handlerOfA, "x", null].
                    for (int i = 0; i < length; i++) {
                        stateIndex = (lastIndex + 81) % 128;
                        Object element = args[i];
                        if (element != null && Proxy.isProxyClass(element.getClass())) {
                            lastIndex = (stateIndex + 79) % 128;
                            element = Proxy.getInvocationHandler(element);
                        }
                        filtered.add(element);
                    }
                    out = filtered.toArray();
                    return out;
                } catch (Throwable th) {
                    // After a reported failure, control falls through and the original array is
                    // returned unchanged.
                    ExceptionLogger.reportException(decodeString(true, new int[0], null).intern(), decodeString(false, new int[0], decrypt_string.decrypt(new int[0])).intern(), th, true);
                }
            }
            // A null array, as for a call without arguments, stays null.
            out = args;
            return out;
        }

        // Decodes a slice of the character table using the given offset, length, shift and rotation.
        private static String decodeString(boolean reverse, int[] params, String encoded) {
            try {
                byte[] flags;
                if (encoded != null) {
                    // Each byte of the encoded string acts as a per-position flag for the pass
                    // below.
                    flags = encoded.getBytes(decrypt_string.decrypt(new int[0]));
                } else {
                    flags = null;
                }
                synchronized (ShiftState.lock) {
                    int offset;
                    int length;
                    int subtract;
                    int rotation;
                    try {
                        // params must hold offset, length, amount to subtract and rotation; a
                        // shorter array raises IllegalMonitorStateException, which the outer catch
                        // rethrows.
                        offset = params[0];
                        length = params[1];
                        subtract = params[2];
                        rotation = params[3];
                    } catch (Throwable e) {
                        throw new IllegalMonitorStateException();
                    }
                    char[] table = charTable;
                    char[] chars = new char[length];
                    // Takes length characters from the table starting at offset.
                    System.arraycopy(table, offset, chars, 0, length);
                    if (flags != null) {
                        char[] decoded = new char[length];
                        char previous = 0;
                        ShiftState.pos = 0;
                        while (ShiftState.pos < length) {
                            // Each character becomes twice the source plus its flag minus the
                            // previous result; for example sources 50 and 60 with flags 1 and 0
                            // give 101, then 120 - 101 = 19.
                            if (flags[ShiftState.pos] == 1) {
                                decoded[ShiftState.pos] = (char) ((chars[ShiftState.pos] << 1) + 1 - previous);
                            } else {
                                decoded[ShiftState.pos] = (char) ((chars[ShiftState.pos] << 1) - previous);
                            }
                            previous = decoded[ShiftState.pos];
                            ShiftState.pos += 1;
                        }
                        chars = decoded;
                    }
                    // Rotates left by rotation places, so "abcde" with rotation 2 becomes "cdeab".
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 0, length - rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        ShiftState.pos = 0;
                        while (ShiftState.pos < length) {
                            reversed[ShiftState.pos] = chars[length - ShiftState.pos - 1];
                            ShiftState.pos += 1;
                        }
                        chars = reversed;
                    }
                    // Lowers every character by params[2] as the final step, after rotation and
                    // reversal.
                    if (subtract > 0) {
                        ShiftState.pos = 0;
                        while (ShiftState.pos < length) {
                            chars[ShiftState.pos] = (char) (chars[ShiftState.pos] - params[2]);
                            ShiftState.pos += 1;
                        }
                    }
                    return new String(chars);
                }
            } catch (Throwable thrown) {
                // Passes checked exceptions such as UnsupportedEncodingException on unchanged,
                // without wrapping.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast means no throws clause is needed; the method never returns, and
            // its return type only lets callers write throw before the call.
            throw (T) thrown;
        }

    }
}
