/*
 * A frame widget whose view is a UGFrameLayout bound to this widget, and which shows named widgets
 * at set moments while media plays. dispatchTrackers reads the node data stored under key 12 in
 * the widget's data map and walks its JSON array of items. When the current position equals an
 * item's time and the item's value matches a fixed string, it makes the child with the item's
 * target name visible in the widget returned by findInParent. The play-state callbacks do nothing.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.frame;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameComponent extends com.bytedance.adsdk.ugeno.widget.z.FrameLayoutBase {
    public FrameComponent(Context context) {
        super(context);
    }

    /**
     * Called by createView. The new layout is bound to this widget before it is returned.
     */
    public UGFrameLayout createLayout() {
        UGFrameLayout layout = new UGFrameLayout(this.context);
        layout.bindWidget(this);
        return layout;
    }

    @Override
    public void render() {
        super.render();
    }

    /**
     * position is compared for exact equality with each item's time in milliseconds. An item
     * therefore fires only on a call whose position lands exactly on that value, and it fires
     * again on any later call with the same position.
     */
    public void dispatchTrackers(long position, long duration) {
        if (hasDataItem(12)) {
            NodeData nodeData = (NodeData) this.dataMap.get(12);
            if (nodeData == null) {
                return;
            }
            JSONObject jSONObject = nodeData.getData();
            if (jSONObject == null) {
                return;
            }
            String key = decrypt_string.decrypt(new int[]{48742, 18, 31, 22, 3});
            jSONObject.optString(key);
            JSONArray items = jSONObject.optJSONArray(decrypt_string.decrypt(new int[]{25551, 174, 172, 187, 166, 160, 161, 188}));
            if (items != null && items.length() > 0) {
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        String itemValue = item.optString(key);
                        // Configured in seconds, capped at the total duration
                        int timeMs = item.optInt(decrypt_string.decrypt(new int[]{45516, 188, 190, 163, 171, 190, 169, 191, 191})) * 1000;
                        // Example: a configured 5 becomes 5000, and with a duration of 4200 it is
                        // lowered to 4200. The item then matches only when position is 4200.
                        if (timeMs > duration) {
                            timeMs = (int) duration;
                        }
                        if (position == timeMs && TextUtils.equals(itemValue, decrypt_string.decrypt(new int[]{1341, 82, 83, 110, 85, 82, 74}))) {
                            BaseWidget findInParent = findInParent(this);
                            String targetName = item.optString(decrypt_string.decrypt(new int[]{27228, 50, 51, 56, 57, 21, 56}));
                            if (findInParent != null) {
                                findInParent.findChildByName(targetName).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        }
    }

    public void onPlayEnd() {
    }

    public void onPlayPause() {
    }

    public void onPlayStart() {
    }

    public void onPlayStop() {
    }

    @Override
    public View createView() {
        return createLayout();
    }
}
