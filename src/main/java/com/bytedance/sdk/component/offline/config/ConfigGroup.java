/*
 * Holds a named group of resource entries parsed from a one-key JSON object, stored by URL, and
 * picks entries by rule. The constructor parses the entries at once or, when the lazy flag is set,
 * keeps the JSON so getItem and getDefaultItem parse it on demand. The filtering methods take rule
 * lists from a ResourceConfig, resolve each rule key through getItem, and keep the entries whose
 * condition holds against page variables merged with custom parameters.
 */
package com.bytedance.sdk.component.offline.config;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.parse.ExpressionParser;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigGroup {

    private final Map<String,ResourceConfig> items = new HashMap<>();

    private ResourceConfig defaultItem;

    private String name;

    private String type;

    private boolean lazy = false;
    private JSONObject lazyJson;

    /**
     * Only the first key is used as the group name, and its value must be a JSON object, since its
     * fields are read without a null check.
     */
    public ConfigGroup(JSONObject object){
        name = object.keys().next();

        JSONObject json = object.optJSONObject(name);
        type = json.optString(decrypt_string.decrypt(new int[]{47614, 136, 155, 140, 141, 151, 145, 144}));
        lazy = json.optBoolean(decrypt_string.decrypt(new int[]{24978, 254, 243, 232, 235, 222, 253, 243, 246}));
        if (!lazy){
            load(json);
        }else {
            lazyJson = json;
        }
    }

    /**
     * A later entry with the same URL replaces an earlier one in the map, and the default becomes
     * the last entry whose URL equals the url string read from the group JSON.
     */
    private void load(JSONObject jsonObject){
        JSONArray items = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{50349, 200, 219, 200, 195, 217, 222}));
        for (int i = 0; i < items.length() ; i++) {
            JSONObject json = items.optJSONObject(i);
            ResourceConfig item = new ResourceConfig(json);
            this.items.put(item.getUrl(),item);
            String url = jsonObject.optString(decrypt_string.decrypt(new int[]{61899, 166, 170, 162, 165}));
            if (item.getUrl().equals(url)){
                defaultItem = item;
            }
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike filterItemList, the result of getItem is added without a null check, so a rule key
     * that names no URL in this group puts null in the list.
     */
    public List<ResourceConfig> getMatchedItems(ResourceConfig resourceConfig, JSONObject variables, Map<String, Object> params) {
        List<ResourceConfig.RuleItem> items = resourceConfig.getMainItems();
        List<ResourceConfig> result = new ArrayList<>();
        for (ResourceConfig.RuleItem item: items) {
            if (item != null && matchCondition(item.getValue(),variables,params)){
                result.add(getItem(item.getKey()));
            }
        }
        return result;
    }

    /**
     * 根据页面变量和自定义变量，过滤附加资源配置列表
     */
    public List<ResourceConfig> getLazyItems(ResourceConfig resourceConfig, JSONObject variables, Map<String,Object> params) {
        return filterItemList(variables, params, resourceConfig.getExtraItems());
    }

    /**
     * 根据id获取资源配置
     */
    public ResourceConfig getItem(String id) {
        // The lazy flag is never cleared, so each call parses the stored JSON again; because
        // entries are stored by URL, the repeat parse replaces entries instead of adding copies.
        if (lazy){
            load(lazyJson);
        }
        return items.get(id);
    }

    /**
     * 获取默认资源配置
     */
    public ResourceConfig getDefaultItem(){
        if (lazy){
            load(lazyJson);
        }
        return defaultItem;
    }

    /**
     * 根据条件表达式过滤资源配置
     * @return 满足条件的资源配置集合
     */
    public List<ResourceConfig> filterItems(ResourceConfig resourceConfig, JSONObject page,Map<String,Object> customize) {
        return filterItemList(page, customize, resourceConfig.getItems());
    }

    /**
     * Keeps rule order and drops a rule that is null, that names no entry in this group, or whose
     * condition fails.
     */
    private List<ResourceConfig> filterItemList(JSONObject page, Map<String, Object> customize, List<ResourceConfig.RuleItem> items) {
        List<ResourceConfig> result = new ArrayList<>();
        if (items.isEmpty()){
            return result;
        }
        for (ResourceConfig.RuleItem item: items) {
            if (item == null){
                continue;
            }
            ResourceConfig resourceConfig = getItem(item.getKey());
            if (resourceConfig != null){
                if (matchCondition(item.getValue(), page, customize)) {
                    result.add(resourceConfig);
                }
            }
        }
        return result;
    }

    // 空条件或没有自定义变量时视为满足；否则把自定义变量写入 page 后求值条件表达式
    private static boolean matchCondition(String condition, JSONObject page, Map<String,Object> customize){
        if (!TextUtils.isEmpty(condition) && customize != null){
            try {
                Set<Map.Entry<String,Object>> set = customize.entrySet();
                for (Map.Entry<String,Object> entry: set){
                    String key = entry.getKey();
                    if (TextUtils.isEmpty(key)){
                        continue;
                    }
                    // This changes the caller's page object, and filterItemList passes the same
                    // page for every rule, so the merged values remain for later rules and after
                    // the call.
                    page.put(key, entry.getValue());
                }
                // Only a wrapped condition is evaluated, with its first two characters and last
                // character cut off; the result counts only if its text parses as true, and an
                // unwrapped condition or any Throwable while merging or evaluating gives false.
                if (condition.startsWith(decrypt_string.decrypt(new int[]{48036, 128, 223})) && condition.endsWith(decrypt_string.decrypt(new int[]{10866, 15}))){
                    return Boolean.parseBoolean(ExpressionParser.parse(condition.substring(2,condition.length() - 1)).evaluate(page).toString());
                }
            }catch (Throwable e){
             return false;
            }
        }else {
            return true;
        }
        return false;
    }
}
