/*
 * Reads a named member from the value of an inner expression. The inner expression runs first. A
 * dispatcher value has the name looked up through findHandler; any other value is read by
 * reflection, and a failed lookup or read yields a Result2 holding null instead of an exception.
 * Equality and hashing use the inner expression and the field name. toString joins them with a
 * separator built by resolve while StringDecoder.lock is held.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Field;

/**
 * Represents accessing a named field on an object. The result holds null if the field
 * can't be read.
 *
 * For AdEventDispatcher values the dispatcher resolves the name; other objects are read
 * through reflection.
 */
public final class FieldAccess extends Expression
{
    private static int seed = 1;
    private static long key = -4155701035263706019L;
    private static int cursor;
    private static char[] keyChars = {46};

    /**
     * Each output char is keyChars[index + start] XORed with index * key and with mask, so index +
     * start must stay inside keyChars, which holds one char.
     */
    private static String resolve(final int length, final int start, final char mask) {
        // StringDecoder.countr is static, so the loop runs only while this lock is held.
        synchronized (StringDecoder.lock) {
            final char[] result = new char[length];
            StringDecoder.countr = 0;
            while (StringDecoder.countr < length) {
                final int index = StringDecoder.countr;
                result[index] = (char) (int) (keyChars[index + start] ^ index * key ^ mask);
                StringDecoder.countr = index + 1;
            }
            return new String(result);
        }
    }

    /**
     * The expression that evaluates to the object we're accessing.
     */
    private Expression inner;

    /**
     * The name of the field to get.
     */
    private String fieldName;

    /**
     * Creates a new FieldAccess expression.
     *
     * @param object    the expression that evaluates to the object
     * @param fieldName the name of the field to access
     * @param location  source location
     */
    public FieldAccess(final Expression object, final String fieldName, final CodedToken location) {
        super(location);
        this.inner = object;
        this.fieldName = fieldName;
    }

    @Override
    public final boolean equals(final Object u) {
        if (this == u) {
            int step = seed + 27;
            cursor = step % 128;
            return step % 2 == 0;
        }

        if (u != null) {
            int step = cursor + 5;
            seed = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            final Class<?> type = u.getClass();
            // Only the exact class qualifies; inner and fieldName are then compared with null-safe
            // checks, and two nulls count as equal.
            if (FieldAccess.class == type) {
                final FieldAccess other = (FieldAccess) u;

                if (this.inner != null) {
                    cursor = (seed + 35) % 128;
                    if (!this.inner.equals(other.inner)) {
                        return false;
                    }
                } else if (other.inner != null) {
                    return false;
                }

                if (this.fieldName != null) {
                    return this.fieldName.equals(other.fieldName);
                }
                if (other.fieldName == null) {
                    cursor = (seed + 19) % 128;
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int innerHash;
        int nameHash = 0;
        if (this.inner != null) {
            cursor = (seed + 51) % 128;
            innerHash = inner.hashCode();
        } else {
            innerHash = 0;
        }

        if (this.fieldName != null) {
            int step = cursor + 119;
            seed = step % 128;
            if (step % 2 == 0) {
                fieldName.hashCode();
                throw null;
            }
            nameHash = fieldName.hashCode();
        } else {
            cursor = (seed + 125) % 128;
        }

        // Combines as 31 * innerHash + nameHash, with 0 for a null part, so hashes 3 and 4 give
        // 97.
        return innerHash * 31 + nameHash;
    }

    @Override
    public final String toString() {
        // inner.toString() is called directly, so inner must be non-null here.
        final String text = new StringBuilder()
                .append(inner.toString())
                .append(resolve((ViewConfiguration.getScrollBarSize() >> 8) + 1, View.MeasureSpec.makeMeasureSpec(0, 0), (char) KeyEvent.normalizeMetaState(0)).intern())
                .append(fieldName).toString();
        int step = cursor + 105;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    @Override
    public final Result2 evaluate(final EventBus eventBus, final AdEventDispatcher eventDispatcher) {
        int step = seed + 39;
        cursor = step % 128;
        if (step % 2 != 0) {
            boolean isDispatcher = inner.execute(eventBus, eventDispatcher).getValue() instanceof AdEventDispatcher;
            throw null;
        }

        Object value = inner.execute(eventBus, eventDispatcher).getValue();

        // A dispatcher value never goes through reflection; the name serves as a handler key
        // instead.
        if (value instanceof AdEventDispatcher) {
            AdEventDispatcher bus = (AdEventDispatcher) value;
            return new Result2(bus.findHandler(this.fieldName));
        }
        Result2 result;
        try {
            // A null value throws inside this try and ends as a null result. getDeclaredField sees
            // only fields declared on the runtime class itself, not inherited ones. Because
            // setAccessible is never called, f.get fails for fields this class can't access. Both
            // cases also give a null result.
            Class<?> cls = value.getClass();
            Field f = cls.getDeclaredField(this.fieldName);
            result = new Result2(f.get(value));
        } catch (Exception e) {
            return new Result2(null);
        }
        int next = seed + 67;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
}
