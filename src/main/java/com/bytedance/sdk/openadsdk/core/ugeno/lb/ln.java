/*
 * Renders a template JSON into a view tree on the main thread and routes the tree's events to the
 * listeners set on this object. The data source gets the ad data, up to three item values and a jq
 * helper configured from the current loader, listener, slot id and position. After a successful
 * render, the named list component receives the items and forwards its list and child callbacks to
 * the it listener, and clicks go to the z handler. This object also registers as the event
 * handler, so event nodes come back through u(d, ...), where type 1 shows or hides components,
 * sends a payload or starts an animation, and type 10 goes to the lb callback. A failed render is
 * reported with code -1.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.lb;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.tree.d;
import com.bytedance.adsdk.ugeno.tree.dr;
import com.bytedance.adsdk.ugeno.tree.ns;
import com.bytedance.adsdk.ugeno.trigger.f_2;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.openadsdk.core.jq;
import com.bytedance.sdk.openadsdk.core.nativeexpress.oe;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.request.xz;
import com.bytedance.sdk.openadsdk.core.uy_2;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Renders a ugeno template for an ad and dispatches its events.
 */
public class ln implements ns {

    private Context u;
    private com.bytedance.sdk.openadsdk.core.xz.ci f;
    /**
     * Root of the rendered tree; null until a render succeeds, and used by f(d, ...) to find the
     * components to show or hide.
     */
    private com.bytedance.adsdk.ugeno.z.f<View> z_3;
    private r ln_3;
    private com.bytedance.sdk.openadsdk.core.ugeno.lb.f lb;
    private oe oe;

    private int ns;
    private String xz_3;
    private it it;
    private z ci;
    private lb dr;
    /**
     * Created anew on each render with the loader, listener, slot id and position set at that
     * moment; this class does not pass it values set later.
     */
    private jq d;
    /**
     * Named list component found after rendering; returned by u() and passed to the listener
     * callbacks, and null if the lookup fails or no items are given.
     */
    private com.bytedance.adsdk.ugeno.z.f x;

    public ln(Context context, com.bytedance.sdk.openadsdk.core.xz.ci adSlot, r data, String slotId, int position) {
        this.u = context;
        this.f = adSlot;
        this.ln_3 = data;
        this.xz_3 = slotId;
        this.ns = position;
    }

    /**
     *
     * step: Render the view
     */
    private void f(JSONObject json, List<com.bytedance.adsdk.ugeno.u.u.z> data, x callback) {
        // A new renderer and data source are made on every call, so earlier trees are not reused.
        com.bytedance.adsdk.ugeno.it.oe renderer = new com.bytedance.adsdk.ugeno.it.oe(u);
        dr dataSource = new dr();
        dataSource.u(u);
        Map<String, Object> params = new HashMap<>();
        params.put(decrypt_string.decrypt(new int[]{50368, 171, 165, 185, 159, 173, 161, 180, 165, 178, 169, 161, 172}), ln_3);
        List<Object> clones = new ArrayList<>();
        // at most the first three items are passed to the template
        for (int i = 0; i < data.size(); i++) {
            // The loop breaks when i reaches 3, so a list of five items adds the values of indices
            // 0, 1 and 2.
            if (i > 2) {
                break;
            }
            clones.add(data.get(i).u());
        }
        d = new jq(u);
        d.u(this.oe);
        d.u(this.lb);
        d.u(this.xz_3);
        d.z(this.ns);
        params.put(decrypt_string.decrypt(new int[]{64843, 32, 46, 50, 20, 47, 42, 63, 42, 20, 39, 34, 56, 63}), clones);
        params.put(decrypt_string.decrypt(new int[]{36945, 58, 52, 40, 14, 59, 34, 14, 62, 51, 59, 52, 50, 37}), d);
        // All three params must be in place before this call, since the data source is handed to
        // the renderer right after.
        dataSource.u(params);
        renderer.u(decrypt_string.decrypt(new int[]{32332, 45, 43, 43, 28, 45, 43, 41}), dataSource);
        z_3 = renderer.u(json);
        // Success needs both a rendered root and at least one item; an empty list is handled as a
        // failure even if the template rendered.
        if (z_3 != null && data.size() > 0) {
            x = z_3.z(decrypt_string.decrypt(new int[]{39131, 169, 190, 184, 162, 184, 183, 190, 169, 132, 183, 186, 162, 180, 174, 175}));
            // Items and callbacks are attached only when the found component is an ln list;
            // otherwise rendering goes on without them.
            if (x instanceof com.bytedance.adsdk.ugeno.u.u.ln) {
                ((com.bytedance.adsdk.ugeno.u.u.ln) x).u(data);
                ((com.bytedance.adsdk.ugeno.u.u.ln) x).u(new com.bytedance.adsdk.ugeno.u.u.ln.f() {
                    @Override
                    public void u() {
                        // The listener is read when each callback fires, so it may be set after
                        // rendering; while it is null, every callback does nothing.
                        if (ln.this.it != null) {
                            ln.this.it.it(ln.this.x);
                        }
                    }

                    @Override
                    public void u(int position, int num) {
                        if (ln.this.it != null) {
                            ln.this.it.u(position, num);
                        }
                    }

                    @Override
                    public void u(RecyclerView recyclerView, int state) {
                        if (ln.this.it != null) {
                            ln.this.it.u(recyclerView, state);
                        }
                    }

                    @Override
                    public void u(int position, View target, com.bytedance.adsdk.ugeno.u.u.z item) {
                        if (ln.this.it != null) {
                            ln.this.it.u(ln.this.x, position, target, item);
                        }
                    }
                });
                ((com.bytedance.adsdk.ugeno.u.u.ln) x).u(new com.bytedance.adsdk.ugeno.u.u.it() {
                    @Override
                    public void f(com.bytedance.adsdk.ugeno.z.f<View> target) {
                        if (ln.this.it != null) {
                            ln.this.it.ln(target);
                        }
                    }

                    @Override
                    public void u(com.bytedance.adsdk.ugeno.z.f<View> target) {
                        if (ln.this.it != null) {
                            ln.this.it.ci(target);
                        }
                    }
                });
            }
            // Component clicks go to the z handler, read when the click happens.
            renderer.u(new com.bytedance.adsdk.ugeno.it.x() {
                @Override
                public void u(com.bytedance.adsdk.ugeno.z.f component) {
                    if (ln.this.ci != null) {
                        ln.this.ci.z(component);
                    }
                }
            });
            renderer.u(this);
            // The first item's value is added to the ad JSON under an encoded key before the JSON
            // is bound; a failed put is only logged.
            JSONObject adJson = ln_3.sw();
            if (data.size() > 0) {
                com.bytedance.adsdk.ugeno.u.u.z firstItem = data.get(0);
                String itemKey = decrypt_string.decrypt(new int[]{7693, 120, 106, 104, 99, 82, 126, 120, 111, 82, 96, 104, 121, 108});
                try {
                    adJson.put(itemKey, firstItem.u());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            renderer.f(adJson);
            // The ad slot object is told of success before the callback receives the root.
            f.u(0L);
            if (callback != null) {
                callback.u(z_3);
            }
        } else {
            if (f != null) {
                String message = decrypt_string.decrypt(new int[]{32929, 212, 198, 196, 207, 206, 129, 211, 196, 207, 197, 196, 211, 129, 199, 192, 200, 205});
                // Failure goes to the ad slot object and to the callback with code -1, each only
                // when it is not null.
                f.u(-1, message);
            }
            String message = decrypt_string.decrypt(new int[]{27715});
            if (callback != null) {
                callback.u(-1, message);
            }
        }
    }

    public void u(it listener) {
        this.it = listener;
    }

    public void u(lb callback) {
        this.dr = callback;
    }

    public void u(z handler) {
        this.ci = handler;
    }

    public void u(JSONObject json, List<com.bytedance.adsdk.ugeno.u.u.z> data, x callback) {
        // Rendering always runs on the main thread: directly when called there, or posted through
        // uy_2.ln() otherwise, in which case this method returns before the tree exists.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            f(json, data, callback);
        } else {
            uy_2.ln().post(new Runnable() {
                @Override
                public void run() {
                    f(json, data, callback);
                }
            });
        }
    }

    public void u(oe loader) {
        this.oe = loader;
    }

    public void u(com.bytedance.sdk.openadsdk.core.ugeno.lb.f listener) {
        this.lb = listener;
    }

    public com.bytedance.adsdk.ugeno.z.f u() {
        return x;
    }

    /**
     * Trigger actions are not handled by this class.
     */
    @Override
    public void u(com.bytedance.adsdk.ugeno.z.f component, String key, f_2.u action) {
    }

    @Override
    public void u(d node, ns.f customAnim, ns.u runtimeAnim) {
        if (node == null) {
            return;
        }
        // Type 1 nodes run the action handling in f; type 10 nodes go to the lb callback and then
        // notify the jq helper, but only when that callback is set; all other types are ignored.
        if (node.f() == 1) {
            // No animation objects are passed, so the animation step at the end of f never runs
            // from here.
            f(node, null, null);
        } else if (node.f() == 10){
            if (dr != null) {
                dr.f(node.u());
                if (d != null) {
                    String message = decrypt_string.decrypt(new int[]{34872, 79, 93, 90, 78, 81, 93, 79, 110, 81, 75, 81, 90, 84, 93});
                    d.u(message, null);
                }
            }
        }
    }

    private void f(d node, ns.f customAnim, ns.u runtimeAnim) {
        if (node == null || node.u() == null) {
            return;
        }
        JSONObject config = node.z();
        String action = config.optString(decrypt_string.decrypt(new int[]{14394, 78, 67, 74, 95}));
        String target = config.optString(decrypt_string.decrypt(new int[]{6230, 56, 57, 50, 51, 31, 50}));
        // One action value hides the target component (8 is View.GONE), another shows it (0 is
        // View.VISIBLE); any other value forwards node.u() to the z handler.
        if (action.equals(decrypt_string.decrypt(new int[]{42356, 27, 26, 48, 29, 7, 25, 29, 7, 7}))) {
            com.bytedance.adsdk.ugeno.z.f<View> hiddenComponent = z_3.z(target);
            if (hiddenComponent != null) {
                hiddenComponent.f(8);
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{19560, 7, 6, 59, 0, 7, 31}))) {
            com.bytedance.adsdk.ugeno.z.f<View> visibleComponent = z_3.z(target);
            if (visibleComponent != null) {
                visibleComponent.f(0);
            }
        } else {
            if (ci != null) {
                ci.z(node.u());
            }
        }
        // A non-empty payload is handed to xz.u().f(...) as a task whose u() builds a request with
        // a JSON body holding the payload under a single key.
        String payload = config.optString(decrypt_string.decrypt(new int[]{2254, 188, 171, 190, 161, 188, 186, 154, 183, 190, 171}));
        if (!TextUtils.isEmpty(payload)) {
            xz.u().f(new com.bytedance.sdk.openadsdk.d.u.u() {
                @Override
                public com.bytedance.sdk.openadsdk.core.t.u.u u() throws Exception {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt(decrypt_string.decrypt(new int[]{60988, 72, 69, 76, 89}), payload);
                    return com.bytedance.sdk.openadsdk.core.t.u.z.f()
                            .u(decrypt_string.decrypt(new int[]{58875, 154, 156, 156, 164, 152, 151, 146, 152, 144}))
                            .f(jsonObject.toString());
                }
            }, decrypt_string.decrypt(new int[]{21374, 31, 25, 25, 33, 29, 18, 23, 29, 21}));
        }
        // The custom animation starts only when the caller passed one and the node carries
        // animation data.
        if (customAnim != null && node.it() != null) {
            customAnim.u(node.it());
        }
    }
}
