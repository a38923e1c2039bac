// Stand-in for the Pangle ad SDK's bridge that hands a dislike model's words to the app.
package com.bytedance.sdk.openadsdk.core.dislike.model;

import com.bytedance.sdk.openadsdk.bridge.view.BridgeItem;
import com.bytedance.sdk.openadsdk.bridge.view.ConfigInfo;
import com.bytedance.sdk.openadsdk.bridge.view.DataListBridge;

import java.util.List;

public class DislikeInfoAdapter extends DataListBridge {
    private final DislikeDialog dislikeDialog;

    public DislikeInfoAdapter(DislikeDialog dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public List<BridgeItem> getItems() {
        return dislikeDialog == null ? null : dislikeDialog.getFilterWords();
    }

    // The dislike model carries no config.
    @Override
    public ConfigInfo getConfig() {
        return null;
    }
}
