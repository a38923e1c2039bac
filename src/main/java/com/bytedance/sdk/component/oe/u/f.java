/*
 * Runs nodes, each inside a u_2 context, through a chain configured with the nested builder u. In
 * the default mode, the chain name selects a group from z.f.u. u() starts at the node from
 * group.u() and, after each context runs, recursively runs the nodes that z.f.u returns for it,
 * all sharing one map. In mode 2, a single context built from a StringBuilder runs directly. The
 * callback from z() lets a context ask the chain to run further nodes along the same path.
 */
package com.bytedance.sdk.component.oe.u;

import android.text.TextUtils;

import com.bytedance.sdk.component.oe.it.ci;
import com.bytedance.sdk.component.oe.it.it;
import com.bytedance.sdk.component.oe.it.ln;
import com.bytedance.sdk.component.oe.it.z;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class f implements it {
    /**
     * Context used only in mode 2.
     */
    private u_2 ci;
    /**
     * Listener from the builder; it is told about the chain and then about each context before
     * that context runs.
     */
    private z it;
    /**
     * JSON data given to every context this chain creates.
     */
    private JSONObject f_3;
    /**
     * Initial map passed to the first node.
     */
    private Map<String, Object> z;
    // 1: nodes looked up by u_4, 2: a single context built from a StringBuilder
    private int ln = 1;
    /**
     * Chain name: the key for z.f.u lookups and the name set on each context.
     */
    private String u_4;

    @Override
    public ci z() {
        return new ci() {
            @Override
            public void u(u_2 context, Map<String, Object> map) {
                com.bytedance.sdk.component.oe.z.u request = context.x();
                // Runs each node that the group's u() returns for this request and context JSON,
                // with the caller's map shared across the recursion.
                for (com.bytedance.sdk.component.oe.z.u node : com.bytedance.sdk.component.oe.z.f.u.u(f.u(f.this)).u(request, context.z(), map)) {
                    f.u(f.this, node, map);
                }
            }

            @Override
            public void f(u_2 context, Map<String, Object> map) {
                com.bytedance.sdk.component.oe.z.u request = context.x();
                // Same path, but with the nodes from the group's f().
                for (com.bytedance.sdk.component.oe.z.u node : com.bytedance.sdk.component.oe.z.f.u.u(f.u(f.this)).f(request, context.z(), map)) {
                    f.u(f.this, node, map);
                }
            }

            @Override
            public void u(u_2 context) {

            }

            @Override
            public void u(u_2 context, String str) {

            }
        };
    }

    private f(u builder) {
        // The mode is copied first; the builder's constructor sets it to 1.
        this.ln = u.u(builder);
        if (u.u(builder) == 2) {
            // Mode 2 builds its context now from the builder's StringBuilder, JSON and map, and
            // skips the chain name and the z.f.u registration.
            this.ci = new u_2(u.f(builder), u.z(builder), u.it(builder));
            this.ln = 2;
        } else {
            this.u_4 = u.ci(builder);
            if (u.ln(builder) != null) {
                // The JSON set with the builder's f(JSONObject) is handed to z.f.u before any
                // lookup by name.
                com.bytedance.sdk.component.oe.z.f.u.u(u.ln(builder));
            }
        }
        this.f_3 = u.z(builder);
        this.z = u.it(builder);
        this.it = u.x(builder);
    }

    public void u() {
        if (this.it != null) {
            // The listener hears about the chain before any context is created.
            this.it.u(this);
        }
        if (this.ln == 2) {
            if (this.it != null) {
                this.it.u(this.ci);
            }
            // ci is only created when the mode was 2 at construction, which this branch relies on.
            this.ci.ln();
        } else if (!TextUtils.isEmpty(this.u_4)) {
            // An empty name or an unknown group runs nothing.
            com.bytedance.sdk.component.oe.z.z group = com.bytedance.sdk.component.oe.z.f.u.u(this.u_4);
            if (group != null) {
                u(group.u(), this.z);
            }
        }
    }

    // Runs a context for the node, then recurses into the nodes that follow it.
    private void u(com.bytedance.sdk.component.oe.z.u node, Map<String, Object> map) {
        if (node != null) {
            if (map == null) {
                // A fresh map is made once and then shared by every node reached from here, so
                // values written by one node are visible to later ones.
                map = new HashMap<>();
            }
            u_2 context = new u_2(node, this.f_3, map);
            // The name and handler are set and the listener is told before ln() runs the context.
            // Setting this chain as handler lets the context reach its z() callback.
            context.u(this.u_4);
            context.u(this);
            if (this.it != null) {
                this.it.u(context);
            }
            context.ln();
            // Follow-on nodes are looked up only after the context's ln() returns, using its JSON.
            // Each one runs depth-first before the next sibling.
            for (com.bytedance.sdk.component.oe.z.u next : com.bytedance.sdk.component.oe.z.f.u.u(this.u_4).z(node, context.z(), map)) {
                if (next != null) {
                    u(next, map);
                }
            }
        }
    }

    @Override
    public ln f() {
        // Returning null means contexts skip this chain whenever they ask a handler for f().
        return null;
    }

    /**
     * Builder. The constructor sets the chain name and mode 1. u(JSONObject) sets the data for
     * contexts, f(JSONObject) the JSON registered with z.f.u, u(Map) the initial map and u(z) the
     * listener. The static accessors let f's constructor read these private fields.
     */
    public static class u {
        private Map<String, Object> ci;
        private JSONObject it;
        private z ln;
        private int u = 1;
        private JSONObject x;
        private StringBuilder z;
        private String f;

        public u(String str) {
            this.f = str;
            this.u = 1;
        }

        public static JSONObject z(u builder) {
            return builder.it;
        }

        public static int u(u builder) {
            return builder.u;
        }

        public static Map it(u builder) {
            return builder.ci;
        }

        public static StringBuilder f(u builder) {
            return builder.z;
        }

        public static z x(u builder) {
            return builder.ln;
        }

        public static String ci(u builder) {
            return builder.f;
        }

        public static JSONObject ln(u builder) {
            return builder.x;
        }

        public u f(JSONObject json) {
            this.x = json;
            return this;
        }

        public u u(JSONObject json) {
            this.it = json;
            return this;
        }

        public u u(Map<String, Object> map) {
            this.ci = map;
            return this;
        }

        public u u(z listener) {
            this.ln = listener;
            return this;
        }

        public f u() {
            return new f(this);
        }
    }

    /**
     * Static bridges let the anonymous callback in z() reach the private recursion and the chain
     * name.
     */
    public static void u(f chain, com.bytedance.sdk.component.oe.z.u node, Map map) {
        chain.u(node, map);
    }

    public static String u(f chain) {
        return chain.u_4;
    }
}
