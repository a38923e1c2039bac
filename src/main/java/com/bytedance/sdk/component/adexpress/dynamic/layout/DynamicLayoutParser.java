/*
 * Turns a JSON layout template and an ad data object into a tree of LayoutNode2 widgets, then lays
 * that tree out. renderLayout drives the whole process. It flattens the data, builds the template
 * with an optional title object, and calls parseTree, which walks the template recursively and
 * calls parseWidget for each node. parseWidget fills each node's NodeConfig with names, labels and
 * content resolved against the data. The root then gets its size limits from SizeConfig before
 * DynamicLayout measures the tree, and the flattener templateData is the shared state every lookup
 * reads.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContextHolder;
import com.bytedance.sdk.component.adexpress.core.config.AdExpressManager;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.JsonFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.NodeConfig;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateInfo;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicLayoutParser {
    /**
     * Maps certain widget types to the attr value that parseWidget gives a node of that type when
     * its size config is not set to autoplay; the static block below fills it once with three
     * entries.
     */
    private static HashMap<String, String> TYPE_ATTR_MAP = new HashMap<>();
    private JSONObject rootJson;
    private JSONObject dataJson;
    /**
     * Lookup view over dataJson; resolveTemplateValue, fillTemplateInfo and getFallbackText read
     * values through it by key.
     */
    private JsonFlattener templateData;
    private SizeConfig sizeConfig;
    /**
     * Parsed from the extra config JSON; its title feeds TemplateBuilder and its items feed the
     * per-type merge in parseTree.
     */
    private TemplateInfo extraConfig;
    /**
     * Replaced with a new merger each time parseTree meets a merge node, so it only holds the most
     * recent one.
     */
    private JsonTemplateMerger styleHelper;

    static {
        TYPE_ATTR_MAP.put(decrypt_string.decrypt(new int[]{52310, 37, 35, 52, 34, 63, 34, 58, 51}), decrypt_string.decrypt(new int[]{5305, 221, 220, 202, 218, 203, 208, 201, 205, 208, 214, 215}));
        TYPE_ATTR_MAP.put(decrypt_string.decrypt(new int[]{21866, 25, 5, 31, 24, 9, 15}), decrypt_string.decrypt(new int[]{47738, 9, 21, 15, 8, 25, 31, 6, 27, 10, 10, 84, 27, 10, 10, 37, 20, 27, 23, 31}));
        TYPE_ATTR_MAP.put(decrypt_string.decrypt(new int[]{8023, 36, 52, 37, 50, 50, 57, 36, 63, 56, 35}), decrypt_string.decrypt(new int[]{51608, 252, 225, 246, 249, 245, 241, 251, 199, 251, 234, 253, 249, 236, 241, 238, 253, 182, 235, 251, 234, 253, 253, 246, 235, 240, 247, 236}));
    }

    /**
     * The flattener is only created here; renderLayout calls flatten on it before any parsing
     * starts. SizeConfig.fromJson accepts a null size object and yields zero sizes.
     */
    public DynamicLayoutParser(JSONObject rootJson, JSONObject dataJson, JSONObject sizeConfigJson, JSONObject extraConfigJson) {
        this.rootJson = rootJson;
        this.dataJson = dataJson;
        this.templateData = new JsonFlattener(dataJson);
        this.sizeConfig = SizeConfig.fromJson(sizeConfigJson);
        this.extraConfig = TemplateInfo.parse(extraConfigJson);
    }

    // Copies the template values onto the node only when every one of them is present
    private void fillTemplateInfo(LayoutNode2 layoutNode2) {
        // Each of the first four keys must give a non-empty string, or the node is left untouched;
        // all attributes are written together at the end, so a partial set is never stored.
        if(layoutNode2 == null) return;
        JsonFlattener flatter = this.templateData;
        if(flatter == null) return;
        Object value = flatter.getValue(decrypt_string.decrypt(new int[]{4801, 168, 172, 160, 166, 164, 239, 241, 239, 180, 179, 173}));
        if(value == null) return;
        String firstValue = String.valueOf(value);
        if(TextUtils.isEmpty(firstValue)) return;
        String secondKey = decrypt_string.decrypt(new int[]{23970, 214, 203, 214, 206, 199});
        Object value2 = this.templateData.getValue(secondKey);
        String secondValue;
        if(value2 == null) return;
        secondValue = String.valueOf(value2);
        if(TextUtils.isEmpty(secondValue)) return;
        String thirdKey = decrypt_string.decrypt(new int[]{17598, 218, 219, 205, 221, 204, 215, 206, 202, 215, 209, 208});
        Object value3 = this.templateData.getValue(thirdKey);
        if(value3 == null) return;
        String thirdValue = String.valueOf(value3);
        if(TextUtils.isEmpty(thirdValue)) return;
        String fourthKey = decrypt_string.decrypt(new int[]{6961, 88, 82, 94, 95});
        Object value4 = this.templateData.getValue(fourthKey);
        if(value4 == null) return;
        String fourthValue = String.valueOf(value4);
        if(TextUtils.isEmpty(fourthValue)) return;
        // The fifth attribute has two sources: value6 wins when present, value7 is used only when
        // value6 is null, and if both are missing the copy ends.
        Object value6 = this.templateData.getValue(decrypt_string.decrypt(new int[]{7369, 168, 185, 185, 231, 168, 185, 185, 150, 167, 168, 164, 172}));
        Object value7 = this.templateData.getValue(decrypt_string.decrypt(new int[]{53248, 115, 111, 117, 114, 99, 101}));
        if(value6 == null && value7 == null) return;
        String value8 = String.valueOf(value6 == null ? value7 : value6);
        if(TextUtils.isEmpty(value8)) return;
        // The first value is stored under a different attribute key than the one it was read from,
        // while the next three reuse their lookup keys.
        layoutNode2.putAttribute(decrypt_string.decrypt(new int[]{6459, 82, 86, 90, 92, 94, 110, 73, 87}), firstValue);
        layoutNode2.putAttribute(secondKey, secondValue);
        layoutNode2.putAttribute(thirdKey, thirdValue);
        layoutNode2.putAttribute(fourthKey, fourthValue);
        layoutNode2.putAttribute(decrypt_string.decrypt(new int[]{17681, 112, 97, 97, 78, 127, 112, 124, 116}), value8);
        // Only a node that received the full attribute set is marked visible here.
        layoutNode2.setVisible(true);
    }

    /**
     * d, i, d2, s and displaySize go straight to the DynamicLayout constructor. The method returns
     * the laid-out root node, or null when the root's measured size equals 65536.0f, so callers
     * must handle null.
     */
    public LayoutNode2 renderLayout(double d, int i, double d2, String s, DisplaySize displaySize) {
        JSONObject titleJson;
        // Must run before parseTree, because parseWidget resolves names, labels and content
        // through this flattener.
        this.templateData.flatten();
        try {
            // A title that is not valid JSON is logged and replaced by null, and TemplateBuilder
            // then builds from rootJson with a null title object.
            titleJson = new JSONObject(this.extraConfig.title);
        }
        catch(JSONException e) {
            e.printStackTrace();
            titleJson = null;
        }
        JSONObject build = TemplateBuilder.buildTemplate(this.rootJson, titleJson);
        // The root is parsed with no parent; every descendant gets its parent set during the
        // recursion.
        LayoutNode2 tree = this.parseTree(build, null);

        // Only the root node gets the size limits; children keep the sizes read from their own
        // JSON.
        this.applySizeConfig(tree);
        DynamicLayout dynamicLayout = new DynamicLayout(d, i, d2, s, displaySize);
        DynamicLayout.Bounds bounds = new DynamicLayout.Bounds();
        // The configured width and height reach the layout listener through the left and top
        // fields of the bounds, and right is set to zero.
        bounds.left = sizeConfig.width;
        bounds.top = sizeConfig.height;
        bounds.right = 0.0f;
        dynamicLayout.setListener(bounds);
        // Layout starts at the origin, and refresh follows so that rootNode holds the measured
        // result read below.
        dynamicLayout.layout(tree, 0.0f, 0.0f);
        dynamicLayout.refresh();
        LayoutNode layoutNode = dynamicLayout.rootNode;
        if(layoutNode.measuredSize == 65536.0f) return null;
        return layoutNode.node;
    }

    private void applySizeConfig(LayoutNode2 layoutNode2) {
        if(layoutNode2 == null) return;
        // The width cap comes from the manager settings when they exist, and otherwise from the
        // screen width in pixels; either way it is converted to dp to match sizeConfig.
        int maxWidth = AdExpressManager.getInstance().getSettings() != null ? AdExpressManager.getInstance().getSettings().getMaxWidth() : DisplayUtils.getScreenWidth(AdContextHolder.getContext());
        int maxWidthDp = DisplayUtils.pxToDp(AdContextHolder.getContext(), maxWidth);
        // With wrapContent the configured width is used as is; otherwise it is capped, for example
        // a width of 400 with a 360 dp cap gives 360.
        float width = this.sizeConfig.wrapContent ?
                this.sizeConfig.width :
                Math.min(this.sizeConfig.width, (float)maxWidthDp);

        // A height of exactly zero selects one width type and a zero margin; a missing height is
        // read as NaN, fails this test and takes the else branch.
        if(this.sizeConfig.height == 0.0f) {
            // Both branches store the computed width on the node through setPaddingTop.
            layoutNode2.setPaddingTop(width);
            TemplateConfig2 sizeConfig2 = layoutNode2.getConfig().getSizeConfig();
            String widthType = decrypt_string.decrypt(new int[]{59444, 85, 65, 64, 91});
            sizeConfig2.setWidthType(widthType);
            layoutNode2.setMarginLeft(0.0f);
        }
        else {
            layoutNode2.setPaddingTop(width);
            int realScreenHeightDp = DisplayUtils.pxToDp(AdContextHolder.getContext(), DisplayUtils.getRealScreenHeight(AdContextHolder.getContext()));
            // Same capping rule as the width, against the real screen height in dp: a height of
            // 900 on an 800 dp screen becomes 800 unless wrapContent is set.
            float height = this.sizeConfig.wrapContent ?
                    this.sizeConfig.height :
                    Math.min(this.sizeConfig.height, realScreenHeightDp);
            // The height is stored through setMarginLeft, which the zero-height branch sets to 0
            // instead.
            layoutNode2.setMarginLeft(height);

            TemplateConfig2 sizeConfig3 = layoutNode2.getConfig().getSizeConfig();
            String widthType = decrypt_string.decrypt(new int[]{38918, 96, 111, 126, 99, 98});
            sizeConfig3.setWidthType(widthType);
        }
    }

    /**
     * Recursively builds the node for nodeJson and its subtree, linking each child to layoutNode2
     * as its parent; a null nodeJson gives null. Children arrive as an array of rows, and each row
     * is an array of node objects.
     */
    public LayoutNode2 parseTree(JSONObject nodeJson, LayoutNode2 layoutNode2) {
        if(nodeJson == null) return null;
        String type = nodeJson.optString(decrypt_string.decrypt(new int[]{55241, 189, 176, 185, 172}));
        String mergeType = decrypt_string.decrypt(new int[]{37099, 136, 158, 152, 159, 132, 134, 198, 136, 132, 134, 155, 132, 133, 142, 133, 159, 198, 157, 142, 152, 152, 142, 135});
        // For the merge node type, the node's JSON is replaced by the result of merging the
        // matching item from extraConfig.items, chosen by the integer id read here. Without
        // extraConfig, or when the merge returns null, the original JSON is kept.
        if(TextUtils.equals(type, mergeType)) {
            int typeId = nodeJson.optInt(decrypt_string.decrypt(new int[]{13319, 100, 104, 106, 119, 104, 105, 98, 105, 115, 78, 99}));
            if(this.extraConfig != null) {
                styleHelper = new JsonTemplateMerger();
                JSONObject mergeRoot = styleHelper.mergeByType(extraConfig.items, typeId, nodeJson);
                if(mergeRoot != null) {
                    nodeJson = mergeRoot;
                }
            }
        }
        LayoutNode2 layoutNodeParseWidget = this.parseWidget(nodeJson);
        layoutNodeParseWidget.setParent(layoutNode2);
        JSONArray jsonArray = nodeJson.optJSONArray(decrypt_string.decrypt(new int[]{1990, 165, 174, 175, 170, 162, 180, 163, 168}));
        // A missing child array makes the node a leaf, and its children are set to null
        // explicitly.
        if(jsonArray == null) {
            layoutNodeParseWidget.setChildren(null);
            return layoutNodeParseWidget;
        }
        else {
            // list collects every child across all rows in order, while childRows keeps the same
            // children grouped by row.
            ArrayList<LayoutNode2> list = new ArrayList<>();
            ArrayList<List<LayoutNode2>> childRows = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++) {
                JSONArray optJSONArray = jsonArray.optJSONArray(i);
                // Entries of the child array that are not arrays themselves are skipped and
                // produce no row.
                if(optJSONArray != null) {
                    ArrayList<LayoutNode2> childrenList = new ArrayList<>();
                    boolean equals = TextUtils.equals(type, decrypt_string.decrypt(new int[]{63238, 114, 103, 97, 43, 97, 116, 105, 115, 118}));
                    // For one parent type, the number of children read per row comes from the
                    // count in the parent's size config instead of the row's length; a count of 3,
                    // for example, reads indices 0 to 2 whatever the row holds.
                    int limit = equals ? layoutNodeParseWidget.getConfig().getSizeConfig().getCount() : optJSONArray.length();
                    for(int j = 0; j < limit; j++) {
                        LayoutNode2 parseTree = this.parseTree(optJSONArray.optJSONObject(j), layoutNodeParseWidget);
                        // When the holder is enabled and the parent has a certain config type,
                        // each child takes over the parent's style name, unless that name is empty
                        // or equals one excluded value.
                        if(AdContextHolder.isEnabled()) {
                            String parentType = layoutNodeParseWidget.getConfig().getType();
                            if(decrypt_string.decrypt(new int[]{38579, 192, 216, 218, 195, 158, 196, 218, 199, 219, 158, 199, 218, 222, 214}).equals(parentType)) {
                                String parentStyle = layoutNodeParseWidget.getStyleName();
                                if(!decrypt_string.decrypt(new int[]{25142, 66, 68, 87, 88, 69, 70, 87, 68, 83, 88, 66}).equals(parentStyle) && !TextUtils.isEmpty(layoutNodeParseWidget.getStyleName())) {
                                    parseTree.setStyleValue(layoutNodeParseWidget.getStyleName());
                                }
                            }
                        }
                        list.add(parseTree);
                        childrenList.add(parseTree);
                    }
                    childRows.add(childrenList);
                }
            }
            // If no row produced a child, neither setChildren nor setChildRows is called, unlike
            // the missing-array case above.
            if(list.size() > 0) {
                layoutNodeParseWidget.setChildren(list);
            }
            if(childRows.size() > 0) {
                layoutNodeParseWidget.setChildRows(childRows);
            }
            return layoutNodeParseWidget;
        }
    }

    /**
     * Builds one node from its JSON. It assigns the id, reads box sizes from the node's style
     * object, and fills a NodeConfig whose name, label and content are resolved against the
     * template data. widgetJson must not be null, and a node without the style object comes back
     * with only an id and no config.
     */
    public LayoutNode2 parseWidget(JSONObject widgetJson) {
        String type = widgetJson.optString(decrypt_string.decrypt(new int[]{63746, 118, 123, 114, 103}));
        String id = widgetJson.optString(decrypt_string.decrypt(new int[]{43019, 98, 111}));
        JSONObject optJSONObject = widgetJson.optJSONObject(decrypt_string.decrypt(new int[]{33208, 206, 217, 212, 205, 221, 203}));
        // The style object is handed to DynamicJsonHelper before it is read below; the local
        // templateData is resolved from the first entry of the template array and shadows the
        // field.
        DynamicJsonHelper.mergeTemplateData(type, optJSONObject);
        JSONArray templateArray = widgetJson.optJSONArray(decrypt_string.decrypt(new int[]{18764, 63, 47, 41, 34, 41, 26, 45, 32, 57, 41, 63}));
        JSONObject firstTemplateObject = DynamicJsonHelper.getFirstTemplateObject(templateArray);
        JSONObject templateData = DynamicJsonHelper.resolveTemplateData(type, firstTemplateObject, optJSONObject);
        LayoutNode2 layoutNode2 = new LayoutNode2();
        if(TextUtils.isEmpty(id)) {
            // Without an explicit id, the node's hash code becomes its id.
            layoutNode2.setId(String.valueOf(layoutNode2.hashCode()));
        }
        else {
            layoutNode2.setId(id);
        }

        if(optJSONObject != null) {
            fillTemplateInfo(layoutNode2);
            // optDouble yields NaN for a missing key, so absent paddings and margins are stored as
            // NaN, while the bottom margin is read with optInt and defaults to 0.
            double paddingRight = optJSONObject.optDouble(decrypt_string.decrypt(new int[]{17664, 120}));
            layoutNode2.setPaddingRight((float)paddingRight);
            double marginRight = optJSONObject.optDouble(decrypt_string.decrypt(new int[]{57619, 106}));
            layoutNode2.setMarginRight((float)marginRight);
            double paddingTop = optJSONObject.optDouble(decrypt_string.decrypt(new int[]{287, 104, 118, 123, 107, 119}));
            layoutNode2.setPaddingTop((float)paddingTop);
            double marginLeft = optJSONObject.optDouble(decrypt_string.decrypt(new int[]{21549, 69, 72, 68, 74, 69, 89}));
            layoutNode2.setMarginLeft((float)marginLeft);
            int marginBottom = optJSONObject.optInt(decrypt_string.decrypt(new int[]{49040, 226, 245, 253, 241, 249, 254, 199, 249, 244, 228, 248}));
            layoutNode2.setMarginBottom(marginBottom);
            NodeConfig nodeConfig = new NodeConfig();
            nodeConfig.setType(type);
            nodeConfig.setName(optJSONObject.optString(decrypt_string.decrypt(new int[]{43463, 163, 166, 179, 166})));
            nodeConfig.setLabel(optJSONObject.optString(decrypt_string.decrypt(new int[]{53931, 205, 194, 199, 223, 206, 217, 239, 202, 223, 202})));
            nodeConfig.setValue(optJSONObject.optString(decrypt_string.decrypt(new int[]{16880, 148, 145, 132, 145, 181, 136, 132, 130, 145, 185, 158, 150, 159})));
            TemplateConfig2 sizeConfig = TemplateConfig2.fromJson(optJSONObject);
            nodeConfig.setSizeConfig(sizeConfig);
            TemplateConfig2 dataRenderConfig = TemplateConfig2.fromJson(templateData);
            // Without a resolved template style the node renders with its own style
            nodeConfig.setRenderConfig(dataRenderConfig == null ? sizeConfig : dataRenderConfig);
            // Both configs get locale and marker substitution; when the render config fell back to
            // the size config, the same object is processed twice.
            applyLocaleText(sizeConfig);
            applyLocaleText(dataRenderConfig);
            String resourceType = decrypt_string.decrypt(new int[]{12779, 157, 130, 143, 142, 132, 198, 130, 134, 138, 140, 142, 198, 137, 158, 143, 140, 142, 159});
            // Only the resource widget type, with data present, has its config rewritten by
            // applyResourcePath, using an integer code from dataJson that defaults to 0 when
            // absent.
            if(TextUtils.equals(type, resourceType) && dataJson != null) {
                int code = dataJson.optInt(decrypt_string.decrypt(new int[]{44892, 53, 49, 61, 59, 57, 3, 49, 51, 56, 57}));
                applyResourcePath(nodeConfig, code);
            }
            String templateType = nodeConfig.getType();
            TemplateConfig2 sizeConfigResult = nodeConfig.getSizeConfig();
            // A type listed in TYPE_ATTR_MAP gets its mapped attr, but autoplay configs keep their
            // own.
            if(TYPE_ATTR_MAP.containsKey(templateType) && !sizeConfigResult.isAutoPlay()) {
                sizeConfigResult.setAttr(TYPE_ATTR_MAP.get(templateType));
            }
            String fallback;
            // With autoplay the raw name is kept; otherwise the name is treated as a list of data
            // keys and replaced by the first non-empty value.
            if(sizeConfigResult.isAutoPlay()) {
                fallback = nodeConfig.getName();
            }
            else {
                fallback = this.resolveTemplateValue(nodeConfig.getName());
            }
            // When the holder is enabled, several widget types ignore their own name and take the
            // value of a fixed data key instead; later checks overwrite earlier ones.
            if(AdContextHolder.isEnabled()) {
                boolean matchesType = TextUtils.equals(templateType, decrypt_string.decrypt(new int[]{24233, 218, 221, 200, 219}));
                if(matchesType || TextUtils.equals(templateType, decrypt_string.decrypt(new int[]{23202, 214, 199, 218, 214, 253, 209, 214, 195, 208}))) {
                    fallback = this.resolveTemplateValue(decrypt_string.decrypt(new int[]{26695, 35, 62, 41, 38, 42, 46, 36, 24, 36, 53, 34, 38, 51, 46, 49, 34, 105, 52, 36, 40, 53, 34, 24, 34, 63, 38, 36, 51, 24, 46, 118, 127, 41, 59}));
                }

                if(TextUtils.equals(templateType, decrypt_string.decrypt(new int[]{23171, 240, 224, 236, 241, 230, 174, 224, 236, 246, 237, 247})) || TextUtils.equals(templateType, decrypt_string.decrypt(new int[]{7145, 154, 138, 134, 155, 140, 196, 138, 134, 156, 135, 157, 196, 157, 144, 153, 140, 196, 216})) || TextUtils.equals(templateType, decrypt_string.decrypt(new int[]{60716, 95, 79, 67, 94, 73, 1, 79, 67, 89, 66, 88, 1, 88, 85, 92, 73, 1, 30}))) {
                    fallback = this.resolveTemplateValue(decrypt_string.decrypt(new int[]{26328, 188, 161, 182, 185, 181, 177, 187, 135, 187, 170, 189, 185, 172, 177, 174, 189, 246, 187, 183, 181, 181, 189, 182, 172, 135, 182, 173, 181, 135, 177, 233, 224, 182, 164}));
                }
                // This override also requires the video flag on the node's size config.
                if(decrypt_string.decrypt(new int[]{15092, 134, 155, 155, 128}).equals(templateType) && sizeConfig.isVideoEnabled()) {
                    fallback = this.resolveTemplateValue(decrypt_string.decrypt(new int[]{65426, 251, 255, 243, 245, 247, 188, 162, 188, 231, 224, 254}));
                }
            }
            String firstSuffixType = decrypt_string.decrypt(new int[]{53873, 29, 30, 22, 30, 92, 4, 31, 24, 30, 31});
            String secondSuffixType = decrypt_string.decrypt(new int[]{6505, 5, 6, 14, 6});
            // For two widget types, the fallback text from the data is appended after a fixed
            // separator when that text is non-empty; other types use the resolved name alone.
            if(!TextUtils.isEmpty(this.getFallbackText()) && (TextUtils.equals(firstSuffixType, type) || TextUtils.equals(secondSuffixType, type))) {
                String separator = decrypt_string.decrypt(new int[]{33688, 249, 252, 224, 162});
                nodeConfig.setName(fallback + separator + this.getFallbackText());
            }
            else {
                nodeConfig.setName(fallback);
            }
            // The label goes through the same key lookup, so an unmatched label becomes the
            // lookup's fixed result.
            nodeConfig.setLabel(this.resolveTemplateValue(nodeConfig.getLabel()));
            layoutNode2.setConfig(nodeConfig);
        }

        return layoutNode2;
    }

    /**
     * Rewrites a resource node's config according to the integer code. The codes 5, 15, 50 and 154
     * take the second branch, and every other code, including the default 0, takes the first. Each
     * branch sets a new type, copies the template version into the configs' attr and into the node
     * name, and applies the template's scale field when it is non-empty.
     */
    private void applyResourcePath(NodeConfig config, int type) {
        String fieldKey = decrypt_string.decrypt(new int[]{23225, 218, 213, 208, 218, 210, 248, 203, 220, 216});
        if (!(type == 5 || type == 15 || type == 50 || type == 154)) {
            String resourceKey = decrypt_string.decrypt(new int[]{45537, 136, 140, 128, 134, 132});
            config.setType(resourceKey);
            String versionStr = DynamicJsonHelper.getTemplateVersion(resourceKey);
            // renderConfig holds the size config and sizeconfig2 holds the render config; when
            // parseWidget fell back to the size config, both names point at one object.
            TemplateConfig2 renderConfig = config.getSizeConfig();
            renderConfig.setAttr(versionStr);
            TemplateConfig2 sizeconfig2 = config.getRenderConfig();
            sizeconfig2.setAttr(versionStr);
            String value = DynamicJsonHelper.getTemplateField(resourceKey, fieldKey);
            if (!TextUtils.isEmpty(value)) {
                renderConfig.setScaleValue(value);
                sizeconfig2.setScaleValue(value);
            }
            // Display settings for the size config come from its video JSON when it exists;
            // missing keys give the optString, optBoolean and optInt defaults of empty, false and
            // 0.
            JSONObject videoJson = renderConfig.getVideoJson();
            if (videoJson != null) {
                String style = videoJson.optString(decrypt_string.decrypt(new int[]{32598, 63, 59, 55, 49, 51, 26, 57, 34, 34, 63, 51, 2, 57, 37, 6, 55, 34, 62}));
                renderConfig.setStyleName(style);
                boolean expand = videoJson.optBoolean(decrypt_string.decrypt(new int[]{48703, 94, 81, 86, 82, 94, 75, 86, 80, 81, 76, 115, 80, 80, 79}));
                renderConfig.setExpanded(expand);
                int lines = videoJson.optInt(decrypt_string.decrypt(new int[]{11007, 147, 144, 139, 139, 150, 154, 190, 143, 143, 177, 158, 146, 154, 178, 158, 135, 179, 154, 145, 152, 139, 151}));
                renderConfig.setLines(lines);
                int padding = videoJson.optInt(decrypt_string.decrypt(new int[]{17489, 61, 62, 37, 37, 56, 52, 16, 53, 21, 52, 34, 50, 28, 48, 41, 29, 52, 63, 54, 37, 57}));
                renderConfig.setTextPadding(padding);
                int renderType = videoJson.optInt(decrypt_string.decrypt(new int[]{5389, 97, 98, 121, 121, 100, 104, 76, 105, 89, 100, 121, 97, 104, 64, 108, 117, 65, 104, 99, 106, 121, 101}));
                renderConfig.setRenderType(renderType);
            }
            config.setName(versionStr);
            // If the separator occurs after index 0 of the version, the part before its last
            // occurrence becomes a prefix. Each of the two lookups uses that prefix plus a fixed
            // ending as its data key, and the two results are stored in the config value as a JSON
            // string.
            if (versionStr != null) {
                String separator = decrypt_string.decrypt(new int[]{29593, 183});
                int subLen = versionStr.lastIndexOf(separator);
                if (subLen > 0) {
                    String subString = versionStr.substring(0, subLen);
                    JSONObject videoJson2 = new JSONObject();
                    String firstKey = decrypt_string.decrypt(new int[]{28429, 122, 100, 105, 121, 101});
                    try {
                        String str2 = decrypt_string.decrypt(new int[]{2782, 240, 169, 183, 186, 170, 182});
                        videoJson2.put(firstKey, resolveTemplateValue(subString + str2));
                        String secondKey = decrypt_string.decrypt(new int[]{6888, 128, 141, 129, 143, 128, 156});
                        String str3 = decrypt_string.decrypt(new int[]{29931, 197, 131, 142, 130, 140, 131, 159});
                        videoJson2.put(secondKey, resolveTemplateValue(subString + str3));
                    }
                    catch (JSONException e) {
                        // A failing put is only logged; whatever was put before still goes into
                        // the config value.
                        e.printStackTrace();
                    }
                    config.setValue(videoJson2.toString());
                }
            }
            // The first branch finishes with applyRawJson on the size config, while the second
            // finishes with applyExtraJson.
            renderConfig.applyRawJson();
        }
        else {
            String resourceKey = decrypt_string.decrypt(new int[]{13022, 168, 183, 186, 187, 177});
            config.setType(resourceKey);
            // Unlike the first branch, this one builds no video settings or value JSON.
            String hString = DynamicJsonHelper.getTemplateVersion(resourceKey);
            config.getSizeConfig().setAttr(hString);
            String hField = DynamicJsonHelper.getTemplateField(resourceKey, fieldKey);
            if (!TextUtils.isEmpty(hField)) {
                config.getSizeConfig().setScaleValue(hField);
                config.getRenderConfig().setScaleValue(hField);
            }
            config.getRenderConfig().setAttr(hString);
            config.setName(hString);
            config.getSizeConfig().applyExtraJson();
        }
    }

    // Returns the first non-empty template value among the split keys
    private String resolveTemplateValue(String defaultValue) {
        // split treats the separator as a regular expression. Keys are tried left to right, and an
        // empty input or no match returns this fixed result.
        String emptyResult = decrypt_string.decrypt(new int[]{45927});
        if(TextUtils.isEmpty(defaultValue)) return emptyResult;
        // For example, with two keys where the first is absent and the second holds "x", the loop
        // returns "x"; a present key with an empty value is skipped.
        String[] split = defaultValue.split(decrypt_string.decrypt(new int[]{8855, 203, 235}));
        for(int i = 0; i < split.length; i++) {
            if(templateData.hasKey(split[i])) {
                String value = String.valueOf(this.templateData.getValue(split[i]));
                if(!TextUtils.isEmpty(value)) return value;
            }
        }
        return emptyResult;
    }

    /**
     * Reads one fixed key from the data; parseWidget appends the result to names only when it is
     * non-empty.
     */
    private String getFallbackText() {
        JsonFlattener object = this.templateData;
        if (object == null) return decrypt_string.decrypt(new int[]{23575});
        return String.valueOf(object.getValue(decrypt_string.decrypt(new int[]{4083, 146, 151, 139, 172, 157, 146, 158, 150})));
    }

    /**
     * Sets the config's content after two passes: an optional locale override, then replacement of
     * the first marked key.
     */
    private void applyLocaleText(TemplateConfig2 renderConfig) {
        if (renderConfig == null) return;
        String content = renderConfig.getContent();
        // The device locale matters only when the holder is enabled. One locale code is first
        // mapped to another, and the extra object's entry for that code replaces the content when
        // it is non-empty.
        if (AdContextHolder.isEnabled()) {
            Context ctx = AdContextHolder.getContext();
            String localeCode = DisplayUtils.getLocaleCode(ctx);
            String aliasCode = decrypt_string.decrypt(new int[]{64930, 216, 202});
            if (aliasCode.equals(localeCode)) {
                localeCode = decrypt_string.decrypt(new int[]{9050, 57, 52});
            }
            if (!TextUtils.isEmpty(localeCode) && renderConfig.getExtraObject() != null) {
                String ext = renderConfig.getExtraObject().optString(localeCode);
                if (!TextUtils.isEmpty(ext)) {
                    content = ext;
                }
            }
        }
        // Empty content is left as it was, without calling setContent.
        if (TextUtils.isEmpty(content)) return;
        // Replace the key between the two markers with its template value
        int mustTxtI = content.indexOf(decrypt_string.decrypt(new int[]{20891, 224, 224}));
        int mustTxtJ = content.indexOf(decrypt_string.decrypt(new int[]{44514, 159, 159}));
        // Content with a missing marker, or with the closing marker before the opening one, is
        // stored unchanged, including any locale override.
        if(mustTxtI < 0 || mustTxtJ < 0 || mustTxtJ < mustTxtI) {
            renderConfig.setContent(content);
            return;
        }
        // The +2 offsets treat each marker as two characters, and only the first pair is replaced.
        // For content made of A, a marker, a key, a marker and B, the result is A, then the key's
        // value, then B; a lookup that yields an empty string leaves just A followed by B.
        String templateKey = this.resolveTemplateValue(content.substring(mustTxtI + 2, mustTxtJ));
        StringBuilder sb = new StringBuilder();
        sb.append(content.substring(0, mustTxtI));
        if (!TextUtils.isEmpty(templateKey)) {
            sb.append(templateKey);
        }
        content = sb.append(content.substring(mustTxtJ + 2)).toString();
        renderConfig.setContent(content);
    }

    /**
     * Requested ad size in dp, plus the wrapContent flag that exempts it from the screen caps in
     * applySizeConfig.
     */
    public static class SizeConfig {
        public float width;
        public float height;
        public boolean wrapContent;

        /**
         * A null JSON leaves width and height at 0 and wrapContent false; a JSON present but
         * missing a size key gives NaN through optDouble.
         */
        public static SizeConfig fromJson(JSONObject json) {
            SizeConfig sizeConfig = new SizeConfig();
            if(json != null) {
                sizeConfig.width = (float)json.optDouble(decrypt_string.decrypt(new int[]{5666, 85, 75, 70, 86, 74}));
                sizeConfig.height = (float)json.optDouble(decrypt_string.decrypt(new int[]{46178, 10, 7, 11, 5, 10, 22}));
                sizeConfig.wrapContent = json.optBoolean(decrypt_string.decrypt(new int[]{17906, 155, 129, 190, 147, 156, 150, 129, 145, 147, 130, 151}));
            }
            return sizeConfig;
        }
    }
}
