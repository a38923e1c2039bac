// Stand-in for the GDT dynamic-layout action (animation) spec parsed from a template.
package com.qq.e.dl.template;

import org.json.JSONArray;

public class ActionType {

    public static final String DEFAULT_NAME = "";

    /** Name of the animations a container starts when its view is first attached. */
    public static final String ON_ATTACH = "attach";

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
    // The names the animation and binding code reads the same fields by.
    public final String target;
    public final int type;
    public final JSONArray params;
    public final int duration;
    public final int repeatCount;
    public final int loopCount;
    public final int repeatMode;
    public final int startDelay;
    public final JSONArray defaultData;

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
        this.target = name;
        this.type = id;
        this.params = args;
        this.duration = mode;
        this.repeatCount = count;
        this.loopCount = limit;
        this.repeatMode = minimum;
        this.startDelay = step;
        this.defaultData = values;
    }

    /** ValueAnimator.REVERSE plays every other run backwards. */
    public boolean isReverse() {
        return repeatMode == 2;
    }

    /** With RESTART every whole run ends at the end value. */
    public boolean isSnapToEnd() {
        return repeatMode == 1;
    }

    public String getExpression() {
        return args == null ? null : args.toString();
    }

    public String getPath() {
        return getExpression();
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
