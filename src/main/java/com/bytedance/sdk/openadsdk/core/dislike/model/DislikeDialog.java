/*
 * Builds a dislike dialog model from a JSON object by reading a mode, a multi-select flag, a
 * subtitle, a call-to-action text and an array of word entries. Valid entries are kept as
 * DislikeWord items, and one extra word passed in by the caller can be appended. getOptionsJson
 * and toJson turn that same list back into JSON. Group name and key are not read from JSON and
 * stay null until their setters run.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.bridge.view.BridgeItem;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislikeDialog {

    private final String subtitle;
    private final String ctaText;
    private final int mode;
    private final boolean multiSelect;

    /**
     * Holds the parsed words in array order, then the caller's word when its key was not found;
     * getFilterWords returns this same list, so callers see and can change it.
     */
    private final List<BridgeItem> filterWords = new ArrayList<>();
    private String groupName;
    private String groupKey;

    public DislikeDialog(JSONObject jsonObject, DislikeWord adapterWord) {
        // Defaults to 0 when absent; isSingleSelect treats only the value 1 as single-select.
        mode = jsonObject.optInt(decrypt_string.decrypt(new int[]{63867, 31, 18, 8, 23, 18, 16, 30, 36, 24, 20, 21, 15, 9, 20, 23}), 0);
        multiSelect = jsonObject.optBoolean(decrypt_string.decrypt(new int[]{41625, 250, 245, 246, 234, 252, 198, 246, 247, 198, 253, 240, 234, 245, 240, 242, 252}), false);
        // The key only decides whether adapterWord is appended, which needs a non-null adapterWord
        // anyway, so the fallback literal never leads to an append.
        String adapterKey = adapterWord != null ? adapterWord.getWordKey() : decrypt_string.decrypt(new int[]{55316});
        JSONArray wordsJsonArray = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{34254, 168, 167, 162, 186, 171, 188, 145, 185, 161, 188, 170, 189}));
        boolean adapterWordExists = false;
        if (wordsJsonArray != null) {
            for (int i = 0; i < wordsJsonArray.length(); i++) {
                final DislikeWord bridgeItem = DislikeWord.parse(wordsJsonArray.optJSONObject(i));
                // Entries that fail to parse or lack a key or name are dropped; for example, three
                // entries where one has an empty name leave two in the list.
                if (bridgeItem != null && bridgeItem.isValid()) {
                    filterWords.add(bridgeItem);
                    // Once a match is found the comparison stops, but later entries with the same
                    // key are still added.
                    if (!adapterWordExists) {
                        adapterWordExists = TextUtils.equals(bridgeItem.getWordKey(), adapterKey);
                    }
                }
            }
        }
        // The given word is appended only if the parsed list does not already hold its key
        if (adapterWord != null && !adapterWordExists) {
            // Appended as given, without the isValid check applied to parsed entries.
            filterWords.add(adapterWord);
        }
        // optString yields an empty string rather than null when the key is missing, so these
        // fields are not null after construction.
        subtitle = jsonObject.optString(decrypt_string.decrypt(new int[]{41429, 180, 177, 138, 188, 177}));
        ctaText = jsonObject.optString(decrypt_string.decrypt(new int[]{57621, 112, 109, 97}));
    }

    public boolean isSingleSelect() {
        return mode == 1;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getCtaText() {
        return ctaText;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Serializes only DislikeWord items and skips any whose toJson returns null, so the array can
     * be shorter than getFilterWords.
     */
    public JSONArray getOptionsJson() {
        final JSONArray array = new JSONArray();
        if (filterWords != null) {
            for (BridgeItem filterWord : filterWords) {
                if (filterWord instanceof DislikeWord) {
                    final DislikeWord dislikeWord = (DislikeWord) filterWord;
                    final JSONObject item = dislikeWord.toJson();
                    if (item != null) {
                        array.put(item);
                    }
                }
            }
        }
        return array;
    }

    /**
     * Writes into the caller's object instead of a new one; subtitle, CTA text and the group
     * fields are not written.
     */
    public void toJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put(decrypt_string.decrypt(new int[]{53475, 135, 138, 144, 143, 138, 136, 134, 188, 128, 140, 141, 151, 145, 140, 143}), mode);
        final JSONArray array = getOptionsJson();
        jsonObject.put(decrypt_string.decrypt(new int[]{51204, 98, 109, 104, 112, 97, 118, 91, 115, 107, 118, 96, 119}), array);
        final boolean choiceMode = isMultiSelect();
        jsonObject.put(decrypt_string.decrypt(new int[]{39202, 65, 78, 77, 81, 71, 125, 77, 76, 125, 70, 75, 81, 78, 75, 73, 71}), choiceMode);
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public List<BridgeItem> getFilterWords() {
        return filterWords;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
