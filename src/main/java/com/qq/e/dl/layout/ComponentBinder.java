/*
 * Holds one component's binding state and can hold back binding of its template node until
 * incoming JSON satisfies a pending expression. bindData reads depth and layout type from the
 * node. With the decoder flag on, it either binds at once or leaves the component waiting.
 * updateFromJson then builds up JSON chunks until the pending expression, evaluated once the
 * parent is ready, yields an Integer other than 2. At that point commitJson rebinds the node with
 * the accumulated data, cascades it down the children's binders, and tells the parent and the
 * component to refresh.
 */
package com.qq.e.dl.layout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.dl.StringDecoderState;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.JsonUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.layout.container.ContainerComponent;
import com.qq.e.dl.template.ViewNode;
import com.qq.e.dl.value.Expression;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ComponentBinder {
    private static final String logTag;

    static {
    	logTag = "g";
    }

    /**
     * Depth copied from the bound node in bindData. Only depth 1 can defer binding, and a forced
     * cascade from a parent skips such binders.
     */
    private int state = 0;
    private final Component owner;
    private ContainerComponent parent;
    private JSONObject jsonData;
    private ViewNode componentData;
    private Expression pendingValue;
    /**
     * Layout type copied from the bound node. Type 1 binds at once in bindData when the parent is
     * already ready.
     */
    private int mode = 0;
    /**
     * When set, commitJson does nothing and updateFromJson refuses all data.
     */
    private boolean frozen = false;

    public ComponentBinder(Component component) {
        this.owner = component;
    }

    /**
     * Binds the node with no JSON, after clearing whatever the component held before.
     */
    private void dispatchData(ViewNode data) {
        owner.clearBinding();
        owner.bind(data, (JSONObject) null);
    }

    private void commitJson(JSONObject json, boolean force) {
        if (frozen) {
            return;
        }

        // A cascade from a parent (force true) skips children that are pending at depth 1, so they
        // keep waiting for their own expression.
        if (force && state == 1) {
            return;
        }

        owner.clearBinding();
        owner.bind(componentData, json);

        // Each child is committed with force true, so the recursion reaches the whole subtree
        // before the parent is notified.
        if (owner instanceof ContainerComponent) {
            ContainerComponent container = (ContainerComponent) owner;
            List<Component> childs = container.getChildren();

            for (Component c : childs) {
                ComponentBinder b = c.getStateManager();
                b.commitJson(json, true);
            }
        }

        parent.onChildChanged(owner);
        owner.refreshContent();
        Component.requestRefresh(owner);
    }

    private void reportEvent() {
        EventReporter.report(1190201, componentData.template, 1);
    }

    public int getState() {
        return state;
    }

    public void setParent(ContainerComponent parent) {
        this.parent = parent;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    // Merges incoming data while pending; commits once the pending expression yields an Integer other than 2
    public boolean updateFromJson(JSONObject json) {
        // Only a pending (state 1 with a pending expression), unfrozen binder accepts data.
        // Otherwise false tells the caller the data was not taken.
        if (state != 1 || pendingValue == null || isFrozen()) {
            return false;
        }

        // Until the parent is ready, chunks are only accumulated. Once it is ready, the expression
        // is evaluated against the latest chunk alone, not the merged data. A result of 0 commits
        // the previously merged jsonData without this chunk, while 2 or a non-Integer keeps
        // waiting.
        if (parent != null && parent.isReady()) {
            Object o = pendingValue.getValue(json);
            if (o instanceof Integer && (int) o != 2) {
                Logger2.debug(logTag, decrypt_string.decrypt(new int[]{30090, 75365, 130123, 71085, 75346, 80816,
                        75365, 130123, 100998, 130156, 75355, 220, 227, 239, 253, 66318, 76668, 129621, 75562,
                        129783, 166, 130156, 75355, 76244, 71085, 101008}) + pendingValue.getText());
                commitJson(jsonData, false);
                // False after a commit tells the caller this chunk was not stored.
                return false;
            }
        }

        // The first chunk is copied and later ones are merged into it. If the merge throws, the
        // earlier jsonData stays and true is still returned.
        if (jsonData == null) {
            jsonData = JsonUtil.copy(json);
        } else {
            try {
                jsonData = JsonUtil.merge(jsonData, json);
            } catch (JSONException e) {
                Logger2.debugWithThrowable(logTag, decrypt_string.decrypt(new int[]{59739, 17, 40, 52, 53, 123, 54,
                        62, 41, 60, 62, 123, 62, 41, 41, 52, 41}), e);
            }
        }

        return true;
    }

    public void bindData(ViewNode data) {
        state = data.getDepth();
        mode = data.getLayoutType();
        componentData = data;

        // With the flag off, or when neither depth nor layout type is 1, the node is bound
        // immediately at the end.
        if (StringDecoderState.enabled) {
            if (state == 1 || mode == 1) {
                Map<String, Expression> actionMap = data.actionMap;
                // The assignment inside the condition stores the pending expression that
                // updateFromJson later evaluates. Only depth 1 looks it up.
                if (state == 1 && (actionMap == null ||
                        (pendingValue = actionMap.get(decrypt_string.decrypt(new int[]{24851, 34, 38}))) == null)) {
                    // No pending expression: bind right away and report it
                    dispatchData(componentData);
                    reportEvent();
                    return;
                }

                if (parent != null && mode == 1 && parent.isReady()) {
                    dispatchData(componentData);
                    return;
                }

                if (state == 1) {
                    Logger2.debug(logTag, decrypt_string.decrypt(new int[]{55929, 113915, 103540, 100450, 99459, 47,
                            16, 28, 14, 75125, 88315, 109248, 99879, 113246, 75107}) + pendingValue.getText());
                }

                // A depth-1 binder now waits for updateFromJson to commit. A binder with layout
                // type 1 alone stays unbound here, because updateFromJson rejects any depth other
                // than 1.
                return;
            }
        }

        dispatchData(data);
    }

    public boolean isFrozen() {
        return frozen;
    }
}
