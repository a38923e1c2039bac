// Stand-in for the GDT SDK's kind of a page action (named by the page's JS bridge call).
package com.qq.e.comm.plugin.action;

import android.text.TextUtils;

public class ActionType {

    private final String name;

    private ActionType(String name) {
        this.name = name;
    }

    /**
     * An action needs a name; an empty one is no action.
     */
    public static ActionType parse(String name) {
        return TextUtils.isEmpty(name) ? null : new ActionType(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
