// Stand-in for the GDT dynamic-layout action (animation) spec parsed from a template.
package com.qq.e.dl.template;

import org.json.JSONArray;

public class ActionType {

    public static final String DEFAULT_NAME = "";

    public final String name;
    public final int id;
    public final JSONArray args;
    public final int mode;
    public final int count;
    public final int limit;
    public final int minimum;
    public final int step;
    public final JSONArray values;
    public final int index;

    private ActionType(Builder builder) {
        this.name = builder.name;
        this.id = builder.id;
        this.args = builder.args;
        this.mode = builder.mode;
        this.count = builder.count;
        this.limit = builder.limit;
        this.minimum = builder.minimum;
        this.step = builder.step;
        this.values = builder.values;
        this.index = builder.index;
    }

    public static class Builder {

        public String name = DEFAULT_NAME;
        public int id;
        public JSONArray args;
        public int mode;
        public int count;
        public int limit;
        public int minimum = 1;
        public int step;
        public JSONArray values;
        public int index;

        public ActionType build() {
            return new ActionType(this);
        }
    }
}
