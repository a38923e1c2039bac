/*
 * Collects selection thresholds in Settings2 and exposes checks that compare a given value against
 * them. Builder writes into the settings of one Selector it created. build then attaches a
 * Condition and an optional FieldProvider, and records their classes as keyType and valueType.
 * Each fits method returns val >= the stored threshold, and countAtLeast returns highBound once
 * val reaches lowBound. Each Builder owns a single Selector, so repeated build calls change and
 * return that same object.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class Selector {

    /** Holds selection settings */
    public final static class Settings2 {

        /**
         * Compares every one of the thirteen fields. Two settings that differ only in tag or in
         * the names list are not equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Settings2 that = (Settings2) o;

            if (low != that.low) return false;
            if (high != that.high) return false;
            if (lowBound != that.lowBound) return false;
            if (highBound != that.highBound) return false;
            if (spanMin != that.spanMin) return false;
            if (spanMax != that.spanMax) return false;
            if (spanLimit != that.spanLimit) return false;
            if (enabled != that.enabled) return false;
            if (type != null ? !type.equals(that.type) : that.type != null) return false;
            if (keyType != null ? !keyType.equals(that.keyType) : that.keyType != null)
                return false;
            if (valueType != null ? !valueType.equals(that.valueType) : that.valueType != null)
                return false;
            if (names != null ? !names.equals(that.names) : that.names != null) return false;
            return tag != null ? tag.equals(that.tag) : that.tag == null;

        }

        @Override
        public final int hashCode() {
            // Combines the fields in the same order equals checks them, with null counting as 0,
            // so equal settings hash equally.
            int result = type != null ? type.hashCode() : 0;
            result = 31 * result + (keyType != null ? keyType.hashCode() : 0);
            result = 31 * result + (valueType != null ? valueType.hashCode() : 0);
            result = 31 * result + (names != null ? names.hashCode() : 0);
            result = 31 * result + low;
            result = 31 * result + high;
            result = 31 * result + lowBound;
            result = 31 * result + highBound;
            result = 31 * result + spanMin;
            result = 31 * result + spanMax;
            result = 31 * result + spanLimit;
            result = 31 * result + (enabled ? 1 : 0);
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }

        private Class type;
        private Class keyType;
        private Class valueType;
        private List<String> names;
        private int low;
        /**
         * The -1 defaults let any value of -1 or more pass a >= check. The Integer.MAX_VALUE
         * defaults let only MAX_VALUE pass.
         */
        private int high = -1;
        private int lowBound = -1;
        private int highBound = -1;
        private int spanMin = -1;
        private int spanMax = Integer.MAX_VALUE;
        private int spanLimit = Integer.MAX_VALUE;
        private boolean enabled = true;
        private Object tag;


}

    /** A convenience builder for a selection */
    public final static class Builder {

        /** Sets the low bound. */
        public final Builder withLowBound(int val) {
            selector.settings.lowBound = val;
            return this;
        }

        /** Sets the low bound to -1 if enabled, else to the maximum int. */
        public final Builder withLowBound(boolean enabled) {
            // true gives -1, so countAtLeast returns highBound for any val of -1 or more. false
            // gives MAX_VALUE, so only MAX_VALUE reaches it.
            int val = enabled ? -1 : Integer.MAX_VALUE;
            return withLowBound(val);
        }

        /** Sets the high bound. */
        public final Builder withHighBound(int val) {
            selector.settings.highBound = val;
            return this;
        }

        /** Sets the high value. */
        public final Builder withHigh(int val) {
            selector.settings.high = val;
            return this;
        }

        /** Sets the minimal span. */
        public final Builder withSpanMin(int val) {
            selector.settings.spanMin = val;
            return this;
        }

        /** Sets the minimal span to -1 if enabled, else to the maximum int. */
        public final Builder withSpanMin(boolean enabled) {
            int val = enabled ? -1 : Integer.MAX_VALUE;
            return withSpanMin(val);
        }

        /** Sets the maximal span. */
        public final Builder withSpanMax(int val) {
            selector.settings.spanMax = val;
            return this;
        }

        /** Sets the maximal span to -1 if enabled, else to the maximum int. */
        public final Builder withSpanMax(boolean enabled) {
            int val = enabled ? -1 : Integer.MAX_VALUE;
            return withSpanMax(val);
        }

        /** Sets the span limit. */
        public final Builder withSpanLimit(int val) {
            selector.settings.spanLimit = val;
            return this;
        }

        /** Sets the span limit to -1 if enabled, else to the maximum int. */
        public final Builder withSpanLimit(boolean enabled) {
            int val = enabled ? -1 : Integer.MAX_VALUE;
            return withSpanLimit(val);
        }

        /** Sets enabling. */
        public final Builder withEnabled(boolean val) {
            this.selector.settings.enabled = val;
            return this;
        }

        /** Sets the tag. */
        public final Builder withTag(Object obj) {
            this.selector.settings.tag = obj;
            return this;
        }

        /**
         * Builds a selector using a specified condition and a callback.
         * Stores the classes of the condition and the callback in the settings.
         */
        public final Selector build(Condition matcher, FieldProvider listener, List<String> names,
            int low) {
            // The Selector is the Builder's own instance, not a new one, so settings set later
            // through this Builder also change it.
            Selector result = this.selector;
            result.matcher = matcher;
            result.listener = listener;
            // The list reference is stored as given.
            result.settings.names = names;
            result.settings.low = low;
            // A null matcher throws here, because getClass is called on it.
            result.settings.keyType = matcher.getClass();
            result.settings.valueType = listener != null ? listener.getClass() : null;
            return result;
        }

        /** Builds a selector using a specified condition. */
        public final Selector build(Condition matcher, List<String> names, int low) {
            return build(matcher, null, names, low);
        }

        private Selector selector = new Selector((byte) 0);

}

    private Selector() {
    }

    public Selector(byte b) {
        this();
    }

   /**
    * Compares against the high setting, not lowBound. With the default -1, any val of -1 or more
    * passes.
    */
   public final boolean fitsLowBound(int val) {
        return fitsVar(val, settings.high);
    }

   /**
    * Compares against spanMin, so with the default -1, 0 passes.
    */
   public final boolean fitsHighBound(int val) {
        return fitsVar(val, settings.spanMin);
    }

   /**
    * Compares against spanMax. With the default MAX_VALUE, only MAX_VALUE passes.
    */
   public final boolean fitsMaxSize(int val) {
        return fitsVar(val, settings.spanMax);
    }

   /**
    * Compares against spanLimit, which also defaults to MAX_VALUE.
    */
   public final boolean fitsSpanLimit(int val) {
        return fitsVar(val, settings.spanLimit);
    }

   private static boolean fitsVar(int val, int cmpVal) {
        return val >= cmpVal;
    }


   /**
    * Returns the enabled flag, which defaults to true.
    */
   public final boolean isUnbounded() {
        return settings.enabled;
    }

    /** Returns the low value given to the builder */
    public final int getMinSize() {
        return settings.low;
    }

   /**
    * With the defaults, lowBound -1 and highBound -1, a val of 5 passes and -1 is returned. A val
    * of -2 fails and 0 is returned.
    */
   public final int countAtLeast(int val) {
        int result = 0;
        if (fitsVar(val, settings.lowBound))
            result = settings.highBound;
        return result;
    }

   public final List<String> getNames() {
        return settings.names;
    }

    /** Sets the type and returns selection settings */
    public final Settings2 getSettings(Class type) {
        // Overwrites type on the shared settings object and returns that live object, not a copy,
        // so the type also becomes part of equals and hashCode.
        settings.type = type;
        return settings;
    }

    /** Returns matching callback */
    public final Condition getMatcher() {
        return matcher;
    }

    public final FieldProvider getListener() {
        return listener;
    }

   private Condition matcher;
    private FieldProvider listener;
    private Settings2 settings = new Settings2();

}
