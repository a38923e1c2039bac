/*
 * Represents one dislike option with a key, a display name, a selected flag and optional child
 * options, and converts between that tree and JSON. parse builds the tree recursively from a JSON
 * object and keeps only valid children, while toJson walks the same tree back into JSON. Validity
 * means a non-empty key and name, and it decides both what parse keeps as a child and whether
 * toJson produces anything.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.bridge.view.BridgeItem;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DislikeWord extends BridgeItem {

    private String wordKey;
    private String wordName;

    /**
     * Created lazily by addChild, so it stays null until the first non-null child arrives;
     * hasChildren covers both null and empty.
     */
    private List<BridgeItem> children;
    private boolean selected;

    public DislikeWord(String wordKey, String wordName) {
        super(null);
        this.wordKey = wordKey;
        this.wordName = wordName;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and the empty string alike, so an item from the
        // no-argument constructor is invalid until both setters give non-empty values.
        return !TextUtils.isEmpty(wordKey) && !TextUtils.isEmpty(wordName);
    }

    @Override
    public String getWordName() {
        return wordName;
    }

    @Override
    public List<BridgeItem> getChildren() {
        return children;
    }

    @Override
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public String getWordKey() {
        return wordKey;
    }

    /**
     * Returns null for an invalid item or when any exception is thrown, so callers such as
     * getOptionsJson must check for null.
     */
    public JSONObject toJson() {
        try {
            if (!isValid()) {
                return null;
            }
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[]{6336, 169, 164}), getWordKey());
            jsonObject.put(decrypt_string.decrypt(new int[]{58499, 237, 226, 238, 230}), getWordName());
            jsonObject.put(decrypt_string.decrypt(new int[]{37820, 213, 207, 227, 207, 217, 208, 217, 223, 200, 217, 216}), isSelected());
            if (hasChildren()) {
                final JSONArray childrenJsonArray = new JSONArray();
                // Recurses into each child, so the output mirrors the tree's depth; children that
                // are not DislikeWord instances are left out.
                for (BridgeItem child : getChildren()) {
                    if (child instanceof DislikeWord) {
                        final DislikeWord dislikeWord = (DislikeWord) child;
                        final JSONObject item = dislikeWord.toJson();
                        childrenJsonArray.put(item);
                    }
                }
                // The children key is written only when at least one child was serialized, so a
                // leaf and an item whose children were all skipped look the same.
                if (childrenJsonArray.length() > 0) {
                    jsonObject.put(decrypt_string.decrypt(new int[]{36613, 106, 117, 113, 108, 106, 107, 118}), childrenJsonArray);
                }
            }
            return jsonObject;
        } catch (Throwable ignored) {
        }

        return null;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    public void setWordKey(String wordKey) {
        this.wordKey = wordKey;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DislikeWord() {
        super(null);
    }

    @Override
    public void addChild(BridgeItem child) {
        if (child == null) {
            return;
        }
        if (children == null) {
            this.children = new ArrayList<>();
        }
        this.children.add(child);
    }

    /**
     * Returns null for null input or on any exception; otherwise it returns an item even if
     * invalid, leaving the validity check to the caller, as DislikeDialog does.
     */
    public static DislikeWord parse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            final DislikeWord bridgeItem = new DislikeWord();
            // A missing key gives an empty string here, which makes the item fail isValid instead
            // of holding null.
            bridgeItem.setWordKey(jsonObject.optString(decrypt_string.decrypt(new int[]{41050, 51, 62})));
            bridgeItem.setWordName(jsonObject.optString(decrypt_string.decrypt(new int[]{52203, 133, 138, 134, 142})));
            bridgeItem.setSelected(jsonObject.optBoolean(decrypt_string.decrypt(new int[]{54362, 51, 41, 5, 41, 63, 54, 63, 57, 46, 63, 62})));
            final JSONArray childrenJsonArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{17415, 104, 119, 115, 110, 104, 105, 116}));
            if (childrenJsonArray != null && childrenJsonArray.length() > 0) {
                for (int i = 0; i < childrenJsonArray.length(); i++) {
                    final JSONObject child = childrenJsonArray.optJSONObject(i);
                    // Each child is parsed by this same method, so nesting follows the JSON;
                    // invalid or unparsable children are dropped while their valid siblings are
                    // kept.
                    final DislikeWord bridgeItem1 = parse(child);
                    if (bridgeItem1 != null && bridgeItem1.isValid()) {
                        bridgeItem.addChild(bridgeItem1);
                    }
                }
            }
            return bridgeItem;
        } catch (Throwable ignored) {
        }
        return null;
    }
}
