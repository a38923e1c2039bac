/*
 * Holds the state of one node run: a request or URL string, JSON data, a shared map, the query
 * parameters and host read from the URL, and up to two handlers. ln() parses the URL and reports
 * to the handlers. It then either calls a completion set through u(it.f), or passes the host and
 * itself to x.u with a callback whose u() and f() reach dr() and oe(). Each report goes first to
 * the handler set by an f chain and then to any other handler, through their f() and z() objects.
 */
package com.bytedance.sdk.component.oe.u;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.oe.it.ci;
import com.bytedance.sdk.component.oe.it.it;
import com.bytedance.sdk.component.oe.it.ln;
import com.bytedance.sdk.component.offline.config.u;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class u_2 {
    // Handler set by an f chain; any other handler goes to x
    private it ln;
    /**
     * 1 when built from a request, whose URL is read in lb(); 2 when built from a StringBuilder,
     * whose text is the URL.
     */
    private int oe = 1;
    /**
     * Map shared with the chain and passed to the handlers in xz().
     */
    private Map<String, Object> f_3;
    private it x;
    /**
     * When set, ln() calls it instead of x.u.
     */
    private com.bytedance.sdk.component.oe.it.f d;
    private String lb;
    // Parameters parsed from the query of lb
    private Map<String, Object> dr;
    /**
     * JSON data used to evaluate parameter expressions and passed to the handlers.
     */
    private JSONObject u_4;
    private u z;
    /**
     * Chain name set by u(String).
     */
    private String ci;
    // Host taken from lb
    private String it;

    public u_2(u request, JSONObject json, Map<String, Object> map) {
        this.z = request;
        this.u_4 = json;
        this.f_3 = map;
    }

    // Evaluates values wrapped in the expression markers against the JSON data.
    private static Object u(String str, JSONObject json) {
        // Blank text or missing JSON leaves the value as it is.
        if (TextUtils.isEmpty(str) || json == null) {
            return str;
        }
        try {
            if (str.startsWith(decrypt_string.decrypt(new int[]{39147, 207, 144})) && str.endsWith(decrypt_string.decrypt(new int[]{19223, 106}))) {
                // Drops the first two characters and the last one, then evaluates the rest against
                // the JSON. A failure, or text without both markers, returns the text unchanged.
                return com.bytedance.adsdk.f.f.u_2.u(str.substring(2, str.length() - 1)).u(json);
            }
        } catch (Throwable th) {
        }
        return str;
    }

    private void xz() {
        // Handlers are told about the shared map; an f chain's f() returns null, so only x's
        // handler gets it.
        if (this.ln != null) {
            ln handler = this.ln.f();
            if (handler != null) {
                handler.u(this.f_3, this);
            }
        }
        if (this.x != null) {
            ln handler = this.x.f();
            if (handler != null) {
                handler.u(this.f_3, this);
            }
        }
    }

    /**
     * Passes a map to the callbacks' f(); an f chain answers by running further nodes with that
     * map. u(Map) does the same through the callbacks' u().
     */
    public void f(Map<String, Object> map) {
        if (this.ln != null) {
            ci callback = this.ln.z();
            if (callback != null) {
                callback.f(this, map);
            }
        }
        if (this.x != null) {
            ci callback = this.x.z();
            if (callback != null) {
                callback.f(this, map);
            }
        }
    }

    public void u(Map<String, Object> map) {
        if (this.ln != null) {
            ci callback = this.ln.z();
            if (callback != null) {
                callback.u(this, map);
            }
        }
        if (this.x != null) {
            ci callback = this.x.z();
            if (callback != null) {
                callback.u(this, map);
            }
        }
    }

    private void z(String str) {
        if (this.ln != null) {
            ln handler = this.ln.f();
            if (handler != null) {
                handler.u(str, this);
            }
        }
        if (this.x != null) {
            ln handler = this.x.f();
            if (handler != null) {
                handler.u(str, this);
            }
        }
    }

    private void dr() {
        if (this.ln != null) {
            ci callback = this.ln.z();
            if (callback != null) {
                callback.u(this);
            }
        }
        if (this.x != null) {
            ci callback = this.x.z();
            if (callback != null) {
                callback.u(this);
            }
        }
    }

    private void f(String str) {
        // Handlers see the raw URL before its query is parsed.
        z(str);
        JSONObject query = com.bytedance.sdk.component.oe.lb.f.u(str);
        if (query != null) {
            // Handlers get the JSON before the parameters are built, and dr is then replaced with
            // a new map.
            d();
            Iterator<String> keys = query.keys();
            this.dr = new HashMap();
            while (keys.hasNext()) {
                String next = keys.next();
                // Empty keys are skipped. String values go through the expression check, and other
                // values are stored as they are.
                if (!TextUtils.isEmpty(next)) {
                    Object opt = query.opt(next);
                    if (opt instanceof String) {
                        opt = u((String) opt, this.u_4);
                    }
                    this.dr.put(next, opt);
                }
            }
        }
    }

    // Reads the URL of the request, extracts its host and parses its query.
    private void lb() {
        if (this.oe != 2) {
            // A request-based context without a request stops here, leaving host and parameters
            // unset.
            if (this.z == null) {
                return;
            }
            this.lb = this.z.f();
        }
        if (!TextUtils.isEmpty(this.lb)) {
            // The host comes from Uri parsing; a URL without one leaves it null and skips the
            // trimming.
            this.it = Uri.parse(this.lb).getHost();
        }
        if (!TextUtils.isEmpty(this.it)) {
            // The host is cut at the first separator and then at the first occurrence of a second
            // marker. When that marker is absent, indexOf gives -1, the end index becomes the
            // length, and the whole part is kept.
            this.it = this.it.split(decrypt_string.decrypt(new int[]{45085, 50}))[0];
            int indexOf = this.it.indexOf(decrypt_string.decrypt(new int[]{35551, 229}));
            if (indexOf == -1) {
                indexOf = this.it.length();
            }
            this.it = this.it.substring(0, indexOf);
        }
        // Parameters are parsed even when the URL is empty.
        f(this.lb);
    }

    /**
     * Static bridges let the anonymous callback in ln() reach the private oe() and dr().
     */
    public static void f(u_2 context) {
        context.oe();
    }

    public static void u(u_2 context) {
        context.dr();
    }

    private void oe() {
        // Fixed message passed to the callbacks' u(context, String).
        String message = decrypt_string.decrypt(new int[]{39614, 129261, 116158, 117025, 115182, 119861, 119880, 115599, 71579});
        if (this.ln != null) {
            ci callback = this.ln.z();
            if (callback != null) {
                callback.u(this, message);
            }
        }
        if (this.x != null) {
            ci callback = this.x.z();
            if (callback != null) {
                callback.u(this, message);
            }
        }
    }

    private void d() {
        if (this.ln != null) {
            ln handler = this.ln.f();
            if (handler != null) {
                handler.u(this.u_4, this);
            }
        }
        if (this.x != null) {
            ln handler = this.x.f();
            if (handler != null) {
                handler.u(this.u_4, this);
            }
        }
    }

    public it ci() {
        return this.ln;
    }

    public String it() {
        return this.ci;
    }

    public void ln() {
        // Parsing runs first so that the host and parameters are filled before the handlers and
        // x.u read them.
        lb();
        xz();
        if (this.d != null) {
            this.d.u();
        } else {
            // Without a completion, the host, this context and a callback go to x.u. That
            // callback's u() reaches dr(), and its f() reaches oe().
            com.bytedance.sdk.component.oe.x.u.u().u(this.it, this, new com.bytedance.sdk.component.oe.it.u() {
                @Override
                public void u() {
                    u_2.u(u_2.this);
                }

                @Override
                public void f() {
                    u_2.f(u_2.this);
                }
            });
        }
    }

    public JSONObject z() {
        return this.u_4;
    }

    /**
     * Null until lb() has parsed a URL.
     */
    public Map<String, Object> f() {
        return this.dr;
    }

    public u x() {
        return this.z;
    }

    public void u(String str) {
        this.ci = str;
    }

    public Map<String, Object> u() {
        return this.f_3;
    }

    public void u(it interceptor) {
        // An f chain is kept apart from other handlers so that each report reaches it first; a
        // later call of the same kind replaces the earlier one.
        if (interceptor instanceof f) {
            this.ln = interceptor;
        } else {
            this.x = interceptor;
        }
    }

    public u_2(StringBuilder sb, JSONObject json, Map<String, Object> map) {
        this.oe = 2;
        // A null builder leaves the URL null.
        this.lb = sb != null ? sb.toString() : null;
        this.u_4 = json;
        this.f_3 = map;
    }

    public void u(com.bytedance.sdk.component.oe.it.f completion) {
        this.d = completion;
    }
}
