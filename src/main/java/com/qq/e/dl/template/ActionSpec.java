/*
 * Holds one parsed action entry in final fields. The parser fills the public fields of the nested
 * Builder, and build() passes them to the private constructor, so a spec can only be made through
 * Builder.
 */
package com.qq.e.dl.template;

import com.common.decrypt_string;
import com.qq.e.dl.value.Expression;

import java.util.Map;

import org.json.JSONObject;

public class ActionSpec {

    public final int type;
    public final String label;
    public final String tag;
    public final Map<String, Expression> controls;
    public final String bindKey;
    public final JSONObject payload;
    public final JSONObject extras;

    private ActionSpec(Builder builder) {
        this.type = builder.type;
        this.label = builder.label;
        this.tag = builder.tag;
        // An empty controls map becomes null, so readers only need a null test; a non-empty map is
        // kept by reference and shared with the builder.
        this.controls = (builder.controls == null || builder.controls.size() <= 0)
                ? null
                : builder.controls;
        this.bindKey = builder.bindKey;
        this.payload = builder.payload;
        this.extras = builder.extras;
    }

    public static class Builder {

        public int type;
        public String label = decrypt_string.decrypt(new int[]{12029});
        public String tag = null;
        public Map<String, Expression> controls;
        public String bindKey;
        public JSONObject payload;
        public JSONObject extras;

        public ActionSpec build() {
            return new ActionSpec(this);
        }
    }
}
