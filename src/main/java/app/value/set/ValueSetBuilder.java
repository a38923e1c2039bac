/*
 * Builds ValueSet objects backed by an int-keyed SparseArray. A typed getter returns a stored
 * value only when it has exactly the requested boxed type, and otherwise a default. A set may have
 * a parent: any key whose own entry is absent or null is looked up there, and keys and size cover
 * the union of both. Entries holding a ValueGetter are evaluated again on each typed read.
 * NullBridge supplies a Bridge whose calls all yield false, zero or null.
 */
package app.value.set;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

public class ValueSetBuilder {

    /**
     * Built once with no entries and no parent, so its size is 0; NullBridge.values() hands out
     * this same instance.
     */
    public static final ValueSet EMPTY_VALUES = withCapacity(0).build();
    public static final Bridge NULL_BRIDGE = new NullBridge();

    /**
     * The parent is consulted only for keys the new set lacks or maps to null; an entry put here
     * shadows the parent's value for the same key.
     */
    public static final ValueSetBuilder withParent(ValueSet parent) {
        return new ValueSetBuilder(new SparseArray<Object>(), parent);
    }

    public static final ValueSetBuilder from(ValueSet parent) {
        return withParent(parent);
    }

    /**
     * Capacity only sizes the SparseArray at the start, and the array can still grow past it. The
     * built set has no parent.
     */
    public static final ValueSetBuilder withCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    /**
     * Every ValueSetImpl this builder builds receives this same SparseArray, so puts made after
     * build are visible through sets already built.
     */
    private final SparseArray<Object> entries;
    /**
     * Null for builders from create and withCapacity; only withParent and from set it.
     */
    private ValueSet parent;

    /**
     * The getter is stored as is, and its get() runs on every typed read of this key rather than
     * at put time.
     */
    public ValueSetBuilder putValueGetter(int key, IntValueGetter valueGetter) {
        entries.put(key, valueGetter);
        return this;
    }

    /**
     * A later put under the same key replaces the earlier entry whatever its type. Putting null
     * makes reads fall through to the parent.
     */
    public ValueSetBuilder putObject(int key, Object value) {
        entries.put(key, value);
        return this;
    }

    public ValueSetBuilder add(int key, Object value) {
        return putObject(key, value);
    }

    /**
     * Stored boxed as an Integer, so only intValue and objectValue with Integer read it back. For
     * example, putInt(5, 7) then longValue(5) gives 0L.
     */
    public ValueSetBuilder putInt(int key, int value) {
        entries.put(key, value);
        return this;
    }


    /**
     * Stored boxed as a Double. doubleValue is the one typed getter without a default and gives 0
     * on a miss.
     */
    public ValueSetBuilder putDouble(int key, double value) {
        entries.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        entries.put(key, value);
        return this;
    }


    public ValueSet build() {
        return new ValueSetImpl(entries, parent);
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        entries.put(key, value);
        return this;
    }


    public ValueSetBuilder putFloat(int key, float value) {
        entries.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        entries.put(key, value);
        return this;
    }

    private ValueSetBuilder(SparseArray<Object> entries, ValueSet parent) {
        this.entries = entries;
        this.parent = parent;
    }


    private ValueSetBuilder(SparseArray<Object> entries) {
        this.entries = entries;
    }

    /**
     * Narrows ValueGetter to Integer results, so putValueGetter accepts only integer-producing
     * getters. Other ValueGetter kinds can still be stored through putObject and are unwrapped the
     * same way on read.
     */
    public static interface IntValueGetter extends com.bykv.vk.openvk.api.proto.ValueSet.ValueGetter<Integer> {

    }

    // Bridge that answers every call with false, zero or null.
    public static final class NullBridge implements Bridge {


        /**
         * methodId and args are ignored and only callType picks the result. Char, short, byte and
         * every reference type other than the listed boxed types, such as String, get null.
         */
        @SuppressWarnings("unchecked")
        @Override
        public <T> T call(int methodId, ValueSet args, Class<T> callType) {
            // Both the primitive and the boxed boolean type get false.
            if (boolean.class == callType || Boolean.class == callType) {
                return (T) Boolean.FALSE;
            }
            if (int.class == callType || Integer.class == callType) {
                return (T) new Integer(0);
            }
            if (long.class == callType || Long.class == callType) {
                return (T) new Long(0);
            }

            if (double.class == callType || Double.class == callType) {
                return (T) new Double(0);
            }

            if (float.class == callType || Float.class == callType) {
                return (T) new Float(0);
            }
            return null;
        }

        /**
         * Returns the shared EMPTY_VALUES rather than a new set on each call.
         */
        @Override
        public ValueSet values() {
            return EMPTY_VALUES;
        }

        private NullBridge() {
        }
    }

    /**
     * Read-only view over the builder's entries plus an optional parent. keyCount starts at -1,
     * meaning not yet computed, and caches the count found by keys.
     */
    public static final class ValueSetImpl implements ValueSet {
        private final SparseArray<Object> entries;
        private ValueSet parent;
        private int keyCount = -1;

        @SuppressWarnings("unchecked")
        @Override
        public <T> T[] arrayValue(int key, Class<T> componentType) {
            Object object = entries.get(key);
            if (object == null) {
                // A key mapped to null counts as missing, so the parent is asked with the same
                // component type.
                if (parent != null) {
                    return parent.arrayValue(key, componentType);
                }
                return null;
            }
            Class<?> arrayClass = object.getClass();
            // A ValueGetter entry is not an array, so it is not unwrapped here and yields null.
            if (!arrayClass.isArray()) {
                return null;
            }
            // The stored array is returned only if its element class is the requested type or a
            // subtype. A stored String[] is returned for Object.class, but a stored int[] gives
            // null for Integer.class because int is not assignable to Integer.
            if (!componentType.isAssignableFrom(arrayClass.getComponentType())) {
                return null;
            }
            return (T[]) object;
        }

        /**
         * @param key the key index
         * @return the value object
         */
        @Override
        public boolean booleanValue(int key) {
            return booleanValue(key, false);
        }

        @Override
        public boolean containsKey(int key) {
            // indexOfKey finds a key even when its value is null, so a key put with null is
            // reported present here, though the typed getters treat it as missing.
            int index = entries.indexOfKey(key);
            if (index < 0 && parent != null) {
                return parent.containsKey(key);
            }

            return index >= 0;
        }

        /**
         * @param key the key index
         * @return the value object
         */
        @Override
        public double doubleValue(int key) {
            // With no parent, a miss falls through to return 0, since null is not a Double.
            Object object = entries.get(key);
            if (object == null && parent != null) {
                return parent.doubleValue(key);
            }
            if (object instanceof ValueGetter) {
                object = ((ValueGetter)object).get();
            }
            if (object instanceof Double) {
                return (double) object;
            }
            return 0;
        }

        @Override
        public float floatValue(int key) {
            return floatValue(key, 0);
        }

        @Override
        public int intValue(int key) {
            return intValue(key, 0);
        }

        @Override
        public boolean isEmpty() {
            // Goes through size, which calls keys on first use, so the first isEmpty call walks
            // the whole parent chain.
            return size() <= 0;
        }

        @Override
        public Set<Integer> keys() {
            // Builds a new set on every call and refreshes keyCount. The union drops duplicates:
            // own keys {1, 2} with parent keys {2, 3} give three keys and keyCount 3.
            int size = entries.size();
            HashSet<Integer> keys = new HashSet<Integer>();
            for (int i = 0; i < size; i++) {
                keys.add(entries.keyAt(i));
            }
            if (parent != null) {
                keys.addAll(parent.keys());
            }
            keyCount = keys.size();
            return keys;

        }


        /**
         * @param key the key index
         * @return the value object
         */
        @Override
        public long longValue(int key) {
            return longValue(key, 0L);
        }

        /**
         * @param key  the key index
         * @param type the Class<T> what you want
         * @return the value object
         */
        @SuppressWarnings("unchecked")
        @Override
        public <T> T objectValue(int key, Class<T> type) {
            //noinspection unchecked
            Object object = entries.get(key);
            // An absent key or a stored null falls back to the parent; with no parent the result
            // is null.
            if (object == null) {
                if (parent != null) {
                    return parent.objectValue(key, type);
                }
                return null;
            }
            if (object instanceof ValueGetter) {
                object = ((ValueGetter)object).get();
            }

            // Also null when the stored type differs, as with an Integer asked for as Long, or
            // when a ValueGetter yields null, because isInstance is false for null.
            if (!type.isInstance(object)) {
                return null;
            }
            return (T) object;
        }

        @Override
        public int size() {
            // The count is filled by the first call to keys and returned as is afterward, until
            // another call to keys recomputes it.
            if (keyCount < 0) {
                this.keys();
            }
            return keyCount;
        }

        /**
         * @param key the key index
         * @return the value object
         */
        @Override
        public String stringValue(int key) {
            return stringValue(key, null);
        }

        @Override
        public boolean booleanValue(int key, boolean defaultValue) {
            Object object = entries.get(key);
            // With no parent, the null entry falls through and ends at the default, since null is
            // never a Boolean.
            if (object == null) {
                if (parent != null) {
                    return parent.booleanValue(key, defaultValue);
                }
            }
            if (object instanceof ValueGetter) {
                object = ((ValueGetter)object).get();
            }
            // Only a Boolean counts; a stored String "true" or an Integer 1 gives the default.
            if (object instanceof Boolean) {
                return (boolean) object;
            }
            return defaultValue;
        }

        @Override
        public float floatValue(int key, float defaultValue) {
            Object object = entries.get(key);
            if (object == null) {
                if (parent != null) {
                    return parent.floatValue(key, defaultValue);
                }
            }
            if (object instanceof ValueGetter) {
                object = ((ValueGetter)object).get();
            }
            if (object instanceof Float) {
                return (float) object;
            }
            return defaultValue;
        }

        @Override
        public int intValue(int key, int defaultValue) {
            Object object = entries.get(key);
            if (object == null) {
                if (parent != null) {
                    return parent.intValue(key, defaultValue);
                }
            }
            if (object instanceof ValueGetter) {
                object = ((ValueGetter)object).get();
            }

            // Exact type match only: a stored Long, Short or Double returns defaultValue rather
            // than being converted. For example, putLong(2, 9L) then intValue(2, -1) gives -1.
            if (object instanceof Integer) {
                return (int) object;
            }
            return defaultValue;
        }

        @Override
        public long longValue(int key, long defaultValue) {
            Object object = entries.get(key);
            if (object == null) {
                if (parent != null) {
                    return parent.longValue(key, defaultValue);
                }
            }
            if (object instanceof ValueGetter) {
                object = ((ValueGetter)object).get();
            }

            if (object instanceof Long) {
                return (long) object;
            }
            return defaultValue;
        }

        @Override
        public String stringValue(int key, String defaultValue) {
            Object object = entries.get(key);
            if (object == null) {
                if (parent != null) {
                    return parent.stringValue(key, defaultValue);
                }
            }
            if (object instanceof ValueGetter) {
                object = ((ValueGetter)object).get();
            }

            // Any other stored type, such as an Integer, gives defaultValue rather than its text.
            if (object instanceof String) {
                return object.toString();
            }
            return defaultValue;
        }

        /**
         * Keeps the SparseArray it is given, the builder's own, instead of a copy.
         */
        private ValueSetImpl(SparseArray<Object> entries, ValueSet parent) {
            this.entries = entries;
            this.parent = parent;
        }


    }
}
