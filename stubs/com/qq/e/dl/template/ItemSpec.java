// Stand-in for the GDT dynamic-layout binding item spec parsed from a template.
package com.qq.e.dl.template;

import com.qq.e.dl.value.Expression;

import org.json.JSONObject;

import java.util.Map;

public class ItemSpec {

    public final int kind;
    public final String name;
    public final String value;
    public final String label;
    public final JSONObject payload;
    public final JSONObject extras;
    public final boolean enabled;
    public final String tag;
    public final String bindKey;
    public final Map<String, Expression> controls;
    public final String rest;

    private ItemSpec(Builder builder) {
        this.kind = builder.kind;
        this.name = builder.name;
        this.value = builder.value;
        this.label = builder.label;
        this.payload = builder.payload;
        this.extras = builder.extras;
        this.enabled = builder.enabled;
        this.tag = builder.tag;
        this.bindKey = builder.bindKey;
        this.controls = builder.controls;
        this.rest = builder.rest;
    }

    public static class Builder {

        public int kind;
        public String name;
        public String value;
        public String label;
        public JSONObject payload;
        public JSONObject extras;
        public boolean enabled;
        public String tag;
        public String bindKey;
        public Map<String, Expression> controls;
        public String rest;

        public ItemSpec build() {
            return new ItemSpec(this);
        }
    }
}
