/*
 * Immutable description of one template view: type, style expressions, text, JSON extra and props,
 * visibility, tag, action, and name, label and hint strings. Builder's public fields are filled
 * first, then build() copies each one into the private constructor.
 */
package com.qq.e.dl.template;

import com.common.decrypt_string;
import com.qq.e.dl.value.Expression;

import java.util.Map;

import org.json.JSONObject;

public class ViewDescriptor {

    public final String name;

    public final String label;
    public final String hint;

    public final int type;
    public final Map<String, Expression> styles;
    public final String text;

    public final JSONObject extra;
    public final JSONObject props;

    public final boolean visible;

    public final String tag;

    public final String action;

    private ViewDescriptor(Builder builder) {
        type = builder.type;
        name = builder.name;
        label = builder.label;
        hint = builder.hint;
        // A null or empty style map is stored as null, so readers need only a null check; a
        // non-empty map is kept by reference, not copied.
        this.styles = builder.styles == null || builder.styles.size() <= 0 ? null : builder.styles;
        text = builder.text;
        extra = builder.extra;
        props = builder.props;
        visible = builder.visible;
        tag = builder.tag;
        action = builder.action;
    }

    public static class Builder {

        public int type;
        public Map<String, Expression> styles;
        public String text;

        public JSONObject extra;
        public JSONObject props;

        public boolean visible;

        public String name;

        public String tag;
        public String action;
        public String label;
        public String hint;

        public Builder() {
            // Name, label and hint start as the same decoded default; type stays 0, visible false,
            // and the remaining fields null until set.
            name = label = hint = decrypt_string.decrypt(new int[]{25282});//$NON-NLS-1$
        }

        /**
         * Each call makes a new descriptor sharing the builder's current map and JSON objects.
         */
        public ViewDescriptor build() {
            return new ViewDescriptor(this);
        }
    }
}
