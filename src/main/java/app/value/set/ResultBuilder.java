/*
 * Assembles a Result from a success flag, code, message and ValueSet set through chained setters,
 * then fixes them in ResultImpl on build. Unset fields default to failure, code -1 and a null
 * message. A missing or null ValueSet is replaced by a new empty one, so values() on a built
 * result never returns null.
 */
package app.value.set;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

public class ResultBuilder {

    public static final ResultBuilder create() {
        return new ResultBuilder();
    }

    private ValueSet values = null;
    private boolean success = false;
    private int code = -1;
    private String message = null;

    private ResultBuilder() {

    }

    public ResultBuilder setMessage(String message) {
        this.message = message;
        return this;
    }


    public ResultBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public ResultBuilder setValues(ValueSet value) {
        this.values = value;
        return this;
    }

    public ResultBuilder setCode(int code) {
        this.code = code;
        return this;
    }


    public Result build() {
        // Each call reads the builder's current fields, so one builder can produce several
        // results. With no values set, each call creates its own empty ValueSet without a parent.
        return new ResultImpl(success, code, message, values == null ? ValueSetBuilder.create().build() : values);
    }

    /**
     * All fields are final and the constructor is private, so build in the enclosing class is how
     * instances are made.
     */
    public static final class ResultImpl implements Result {
        private final boolean success;
        private final int code;
        private final String message;
        private final ValueSet values;

        private ResultImpl(boolean success, int code, String message, ValueSet values) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.values = values;
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccess() {
            return success;
        }

        @Override
        public String message() {
            return message;
        }

        @Override
        public ValueSet values() {
            return values;
        }
    }
}
