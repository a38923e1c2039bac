/*
 * Computes the width and height of a tree of layout nodes within given bounds, caching results as
 * it goes. measure is the entry point: it checks a per-node cache and otherwise calls
 * measureContainer. For leaves that goes to measureLeaf; for containers it measures each child row
 * through measureGroupCached and measureGroup, then may remeasure rows at a new width or rebalance
 * their heights with balanceGroups. Content-dependent leaf sizes come from clampSize, which
 * serializes the node's size config and hands it, with the constructor's display values, to
 * ExpressSizeCalculator. The three caches are shared by all these calls, and an entry is evicted
 * together with its subtree whenever a size is reassigned, so a later measure recomputes it
 * instead of returning a stale value.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2;
import com.bytedance.sdk.component.adexpress.render.RenderContext;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds caches for one measurement pass; call clearCache before reusing it on another
 * tree, since item keys are node ids only.
 */
public class LayoutMeasurer {

    /**
     * Sizes from measure, keyed by node id alone, so a hit ignores whatever bounds are passed in.
     */
    public Map<String, MeasuredSize> itemCache = new HashMap<>();

    /**
     * Row sizes keyed by the joined ids of the row's nodes (see buildKey); as with itemCache,
     * bounds are not part of the key.
     */
    public Map<String, MeasuredSize> groupCache = new HashMap<>();
    /**
     * Content-based sizes from getCachedSize, keyed by id plus both bounds, so the same node
     * measured under different bounds gets separate entries.
     */
    public Map<String, MeasuredSize> measureCache = new HashMap<>();
    private double randomValue = Math.random();
    private  double density;
    private  int screenType;
    private  double screenWidth;
    private  String sessionId;
    private RenderContext renderContext;


    /**
     * Stores display values that are passed unchanged to every ExpressSizeCalculator call made by
     * createNativeSize.
     */
    public LayoutMeasurer(double density, int screenType, double screenWidth, String sessionId, RenderContext renderContext) {
        this.density = density;
        this.screenType = screenType;
        this.screenWidth = screenWidth;
        this.sessionId = sessionId;
        this.renderContext = renderContext;
    }

    /**
     * 获取元素尺寸
     *
     * @param item      - 元素
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     * @return 元素尺寸
     */
    private MeasuredSize getCachedSize(LayoutNode2 item, float maxWidth, float maxHeight) {
        MeasuredSize measureSize;
        // The key joins the id and both bounds with a separator, so bounds 300.0 and 200.0 give a
        // different key from 300.0 and 150.0, and each bound pair is computed once.
        String key = item.getId() + decrypt_string.decrypt(new int[]{38288, 207}) + maxWidth + decrypt_string.decrypt(new int[]{38288, 207}) + maxHeight;
        if (measureCache.containsKey(key)) {
            measureSize = measureCache.get(key);
        } else {
            // On a miss the size is computed from the size config and kept until clearCache,
            // because neither removeFromCache nor removeGroupFromCache touches this map.
            measureSize = measureWithConfig(item, maxWidth, maxHeight);
            measureCache.put(key, measureSize);
        }
        return measureSize;
    }

    /**
     * Copies the node's size-config fields into a LayoutConfig whose width is maxWidth; maxHeight
     * is not forwarded to the calculator.
     */
    private MeasuredSize measureWithConfig(LayoutNode2 item, float maxWidth, float maxHeight) {
        MeasuredSize measuredSize = new MeasuredSize();

        TemplateConfig2 style = item.getConfig().getSizeConfig();
        item.getConfig().getName();

        style.getQueryThreshold();

        float size = style.getSize();

        int count = style.getCount();

        double ratio =style.getRatio();

        int order =style.getOrder();

        boolean isFixed = style.isFixed();

        boolean isTransformed = style.isTransformed();

        int sortHash = style.getSortHash();

        LayoutConfig config = new LayoutConfig();
        config.size = size;
        config.count = count;
        config.order  = order;
        config.ratio = ratio;
        config.width = maxWidth;

        String nativeType = item.getConfig().getName();

        // The config name, type, both flags, sortHash and the node itself go to createNativeSize,
        // which serializes the config to JSON for the calculator.
        measuredSize =  createNativeSize(nativeType,config,isFixed,isTransformed,sortHash,item);
         return measuredSize;
    }

    /**
     * 计算元素尺寸并限制在最大宽高内
     *
     * @param item      - 元素
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     * @return 元素尺寸
     */
    public MeasuredSize clampSize(LayoutNode2 item, float maxWidth, float maxHeight) {
        MeasuredSize measuredSize = new MeasuredSize();
        // Nodes without a size config measure as 0 x 0 without touching measureCache.
        if (item.getConfig().getSizeConfig() == null) {
            return measuredSize;
        }

        MeasuredSize measuredSize2 = getCachedSize(item, maxWidth, maxHeight);

        float width = measuredSize2.width;
        float height = measuredSize2.height;

        // The cached size may exceed its bounds; clamping makes callers get at most maxWidth x
        // maxHeight, so a 400 x 120 result with bounds 300 x 200 becomes 300 x 120.
        width = Math.min(width, maxWidth);
        height = Math.min(height, maxHeight);

        measuredSize.width = width;
        measuredSize.height = height;

        return measuredSize;
    }

    /**
     * 计算容器尺寸
     *
     * @param item      - 元素
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     * @return 容器尺寸
     */
    public MeasuredSize measureContainer(LayoutNode2 item, float maxWidth, float maxHeight) {
        MeasuredSize measuredSize = new MeasuredSize();

        // Any non-positive bound yields 0 x 0 before the node is inspected, and measure treats
        // that 0 x 0 as a cache miss on later calls.
        if (maxHeight <= 0 || maxWidth <= 0) {
            measuredSize.width = 0;
            measuredSize.height = 0;

            return measuredSize;
        }

        if (item.isLeaf()) {
            measuredSize = measureLeaf(item, maxWidth, maxHeight);

            return measuredSize;
        }

        float naturalWidth = item.getWidth();
        float naturalHeight = item.getHeight();
        float borderWidth = item.getHorizontalInset();
        float borderHeight = item.getVerticalInset();

        TemplateConfig2 style = item.getConfig().getSizeConfig();

        String widthMode = style.getWidthMode();
        String heightMode = style.getHeightMode();

        String widthFlag = com.common.decrypt_string.decrypt(new int[]{41459,149,159,150,139});
        String fitFlag = com.common.decrypt_string.decrypt(new int[]{11001,152,140,141,150});
        // Under widthFlag or fitFlag the container takes the whole available width, otherwise its
        // natural width capped at maxWidth; the inset is then removed so rows are measured in the
        // content area.
        float sizeWidth = TextUtils.equals(widthMode, widthFlag) || TextUtils.equals(widthMode, fitFlag) ? maxWidth : Math.min(naturalWidth, maxWidth);
        sizeWidth -= borderWidth;

        String heightFlag = com.common.decrypt_string.decrypt(new int[]{9318,21,5,7,10,3});
        float sizeHeight;
        if (TextUtils.equals(heightMode, heightFlag)) {
            // Height is derived from width: content width 300, naturalHeight 1.5 and vertical
            // inset 10 give round(300 / 1.5) + 10 = 210. If that exceeds maxHeight, height is
            // pinned to it and width recomputed, e.g. maxHeight 160 gives round(150 * 1.5) = 225.
            sizeHeight = Math.round(sizeWidth / naturalHeight) + borderHeight;
            if (sizeHeight > maxHeight) {
                sizeWidth = Math.round((maxHeight - borderHeight) * naturalHeight);
                sizeHeight = maxHeight;
            }
        } else if (TextUtils.equals(heightMode, fitFlag) || TextUtils.equals(heightMode, widthFlag)) {
            sizeHeight = maxHeight;
        } else {
            sizeHeight = Math.min(naturalHeight, maxHeight);
        }

        // The inset is removed in every height branch, including the pinned one, and added back
        // after the rows are sized.
        sizeHeight -= borderHeight;

        List<List<LayoutNode2>> children = item.getChildRows();
        float fixedGroupCount = 0;
        float transformedSizeWidth = 0;
        float transformedSizeHeight = 0;

        // Each row is measured within the content box; fixed rows are only counted, while the
        // widest non-fixed row sets transformedSizeWidth.
        for (List<LayoutNode2> group : children) {
            MeasuredSize groupSize = measureGroupCached(group, sizeWidth, sizeHeight);
            if (isGroupFixed(group)) {
                fixedGroupCount++;
            } else {
                transformedSizeWidth = Math.max(transformedSizeWidth, groupSize.width);
            }

            String paramValue = com.common.decrypt_string.decrypt(new int[]{65506,129,131,144,141,151,145,135,142});
            // For the type equal to paramValue the height is the tallest row's; for other types
            // row heights are summed, so rows of 40 and 60 give 60 or 100.
            if (item.getConfig().getType().equals(paramValue)) {
                transformedSizeHeight = Math.max(transformedSizeHeight, groupSize.height);
            } else {
                transformedSizeHeight += groupSize.height;
            }

        }

        if (TextUtils.equals(widthMode, fitFlag)) {
            // When every row is fixed, including when there are no rows at all, the fit width
            // falls back to maxWidth.
            if (fixedGroupCount == children.size()) {
                sizeWidth = maxWidth;
            } else {
                // Rows were cached at the full content width; they are evicted with their subtrees
                // and remeasured at the widest non-fixed row width so their cached sizes match the
                // narrowed container.
                for (List<LayoutNode2> group : children) {
                    removeGroupFromCache(group);
                    measureGroupCached(group, transformedSizeWidth, sizeHeight);
                }
                sizeWidth = transformedSizeWidth;
            }
        }

        if (TextUtils.equals(heightMode, fitFlag)) {
            // Compared with maxHeight, not the inset-reduced height; if the summed rows overflow,
            // balanceGroups redistributes the available height among the rows instead.
            if (transformedSizeHeight <= maxHeight) {
                sizeHeight = transformedSizeHeight;
            } else {
                balanceGroups(children, sizeWidth, sizeHeight);
            }
        } else if (TextUtils.equals(heightMode, com.common.decrypt_string.decrypt(new int[]{7468,74,69,84,73,72})) || TextUtils.equals(heightMode, widthFlag)) {
            if (sizeHeight < transformedSizeHeight) {
                balanceGroups(children, sizeWidth, sizeHeight);
            }
        }

        sizeHeight += borderHeight;

        sizeWidth += borderWidth;

        // Borders are restored before the final clamp, so the result never exceeds the bounds.
        measuredSize.width = Math.min(sizeWidth, maxWidth);
        measuredSize.height = Math.min(sizeHeight, maxHeight);


        return measuredSize;
    }

    /**
     * 计算叶子元素
     *
     * @param item      - 元素
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     * @return 叶子元素尺寸
     */
    public MeasuredSize measureLeaf(LayoutNode2 item, float maxWidth, float maxHeight) {
        String valueStr = item.getConfig().getName();
        // A node with neither a name nor size-config content measures 0 x 0.
        if (TextUtils.isEmpty(valueStr) && item.getConfig().getSizeConfig().getContent() == null) {
            return new MeasuredSize(0, 0);
        }
        String valueStr2 = com.common.decrypt_string.decrypt(new int[]{33794,97,112,103,99,118,107,116,103,47,114,110,99,123,99,96,110,103,47,96,99,107,118});
        // Nodes whose type equals valueStr2 also take no space.
        if (TextUtils.equals(item.getConfig().getType(), valueStr2)) {
            return new MeasuredSize(0, 0);
        }

        float naturalWidth = item.getWidth();
        float naturalHeight = item.getHeight();
        TemplateConfig2 style = item.getConfig().getSizeConfig();

        String widthMode = style.getWidthMode();
        String heightMode = style.getHeightMode();

        // Padding is used only by the final height-mode adjustment, while the inset is removed
        // before each content measurement and added back after it.
        float topWidth = item.getHorizontalPadding();
        float topHeight = item.getVerticalPadding();

        float leftWidth = item.getHorizontalInset();
        float leftHeight = item.getVerticalInset();

        String widthFlag = com.common.decrypt_string.decrypt(new int[]{49527,17,30,15,18,19});
        String fillFlag = com.common.decrypt_string.decrypt(new int[]{56747,205,199,206,211});
        String measureFlag = com.common.decrypt_string.decrypt(new int[]{46605,108,120,121,98});
        float sizeWidth;
        // 参考高度，最后再按高度模式确定结果
        float sizeHeight;

        // Width mode picks the width and a reference height: widthFlag caps the natural width,
        // measureFlag measures content within the inset-reduced bounds and adds the inset back,
        // fillFlag takes maxWidth, and any other mode keeps natural width and height. Height comes
        // from content only when heightMode is measureFlag.
        if (TextUtils.equals(widthMode, widthFlag)) {
            sizeWidth = Math.min(naturalWidth, maxWidth);
            if (TextUtils.equals(heightMode, measureFlag)) {
                // Content is measured in the already-capped width, so the width drives the reflow
                // and only the height is taken from the result.
                MeasuredSize sizeNative = clampSize(item, sizeWidth - leftWidth, maxHeight - leftHeight);
                sizeHeight = sizeNative.height + leftHeight;
            } else {
                sizeHeight = naturalHeight;
            }

        } else if (TextUtils.equals(widthMode, measureFlag)) {
            MeasuredSize sizeNative = clampSize(item, maxWidth - leftWidth, maxHeight - leftHeight);
            sizeWidth = sizeNative.width + leftWidth;
            if (TextUtils.equals(heightMode, measureFlag)) {
                sizeHeight = sizeNative.height + leftHeight;
            } else {
                sizeHeight = naturalHeight;
            }
        } else if (TextUtils.equals(widthMode, fillFlag)) {
            if (TextUtils.equals(heightMode, measureFlag)) {
                MeasuredSize sizeNative2 = clampSize(item, maxWidth - leftWidth, maxHeight - leftHeight);
                sizeHeight = sizeNative2.height + leftHeight;
            } else {
                sizeHeight = naturalHeight;
            }
            sizeWidth = maxWidth;
        } else {
            sizeWidth = naturalWidth;
            sizeHeight = naturalHeight;
        }

        if (TextUtils.equals(heightMode, com.common.decrypt_string.decrypt(new int[]{63993,138,154,152,149,156}))) {
            // Here sizeHeight acts as a divisor: width 320, horizontal padding 20, sizeHeight 1.5
            // and vertical padding 10 give round(300 / 1.5) + 10 = 210.
            float circleHeight = Math.round((sizeWidth - topWidth) / sizeHeight) + topHeight;
            if (circleHeight > maxHeight) {
                circleHeight = maxHeight;

                // On overflow the height is pinned to maxHeight and width scaled back: maxHeight
                // 160 gives round(150 * 1.5) + 20 = 245.
                sizeWidth = Math.round((circleHeight - topHeight) * sizeHeight) + topWidth;
                sizeHeight = circleHeight;
            } else {
                sizeHeight = circleHeight;
            }
        } else if (TextUtils.equals(heightMode, widthFlag)) {
            // Only this branch and the fillFlag branch bound the height by maxHeight; other height
            // modes can return a height above it.
            sizeHeight = sizeHeight + topHeight;

            sizeHeight = Math.min(sizeHeight, maxHeight);

        } else if (TextUtils.equals(heightMode, fillFlag)) {
            sizeHeight = maxHeight;
        }

        MeasuredSize measuredSize = new MeasuredSize();
        measuredSize.width = sizeWidth;
        measuredSize.height = sizeHeight;

        return measuredSize;
    }

    /**
     * 元素尺寸计算，计算后使用了缓存
     *
     * @param item      - 元素
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     * @return 元素尺寸
     */
    public MeasuredSize measure(LayoutNode2 item, float maxWidth, float maxHeight) {
        // A null node yields null, not an empty size.
        if (item == null) {

            return null;
        }

        MeasuredSize measuredSize;

        measuredSize = getCachedItem(item);

        // A 0 x 0 entry counts as a miss, so empty nodes are recomputed on every call; a non-zero
        // hit is returned whatever the bounds, which is why callers evict with removeFromCache
        // before remeasuring at a new size.
        if (measuredSize == null || measuredSize.width == 0 && measuredSize.height == 0) {
            measuredSize = measureContainer(item, maxWidth, maxHeight);

            putCachedItem(item, measuredSize);
        }

        return measuredSize;
    }

    /**
     * 计算元素组的尺寸
     *
     * @param group     - 元素组
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     * @return 元素组尺寸
     */
    private MeasuredSize measureGroup(List<LayoutNode2> group, float maxWidth, float maxHeight) {
        String key = buildKey(group);

        MeasuredSize measuredSize = new MeasuredSize();

        List<LayoutNode2> groupList = new ArrayList<>();
        List<LayoutNode2> leafList = new ArrayList<>();

        for (LayoutNode2 item : group) {
            TemplateConfig2 style = item.getConfig().getSizeConfig();
            // Nodes with position type 1 or 2 are measured for their own cache entries but add
            // nothing to the row's width or height; all other nodes take part in width
            // distribution.
            if (style.getPositionType() == 1 || style.getPositionType() == 2) {
                groupList.add(item);
            }

            if (style.getPositionType() != 1 && style.getPositionType() != 2) {
                leafList.add(item);
            }
        }

        for (LayoutNode2 item : groupList) {
            measure(item, maxWidth, maxHeight);
        }

        float sizeWidth = 0;
        float sizeHeight = 0;

        if (leafList.size() > 0) {
            // The first pass measures each leaf against the full row width to learn its preferred
            // width.
            List<Float> natualWidthList = new ArrayList<>();
            for (LayoutNode2 item : leafList) {
                MeasuredSize measuredSizeItem = measure(item, maxWidth, maxHeight);
                float naturalWidth = measuredSizeItem.width;
                natualWidthList.add(naturalWidth);
            }

            List<FlexItem> dlist = new ArrayList<>();
            for (int i = 0; i < leafList.size(); i++) {
                LayoutNode2 item = leafList.get(i);
                TemplateConfig2 style = item.getConfig().getSizeConfig();

                String widthFlag = com.common.decrypt_string.decrypt(new int[]{25973,19,25,16,13});

                String widthMode = style.getWidthMode();

                float naturalWidth = item.getWidth();

                // keepsNaturalWidth marks items that keep their configured width and do not flex:
                // the widthFlag mode, or the second mode when at least one child row is fixed.
                boolean keepsNaturalWidth = TextUtils.equals(widthMode, widthFlag);
                if (TextUtils.equals(widthMode, com.common.decrypt_string.decrypt(new int[]{15623,102,114,115,104}))) {
                    keepsNaturalWidth = false;
                    List<List<LayoutNode2>> itemGroups = item.getChildRows();
                    if (itemGroups != null && itemGroups.size() > 0) {

                        for (List<LayoutNode2> g : itemGroups) {
                            if (isGroupFixed(g)) {
                                keepsNaturalWidth = true;
                                break;
                            }
                        }
                    }
                }

                FlexItem flexItem = new FlexItem();

                // A kept item weighs its configured width and records its measured width in
                // fixedSize; a flexible one weighs its measured width.
                flexItem.weight = keepsNaturalWidth ? naturalWidth : natualWidthList.get(i);
                flexItem.flexible = !keepsNaturalWidth;

                flexItem.fixedSize = keepsNaturalWidth ? natualWidthList.get(i) : 0;

                dlist.add(flexItem);
            }

            // Flexible, shrinkable weights are shrunk first so their sum fits maxWidth;
            // FlexDistributor then assigns final widths, read back by index in leafList order.
            distributeOverflow(dlist, maxWidth, leafList);

            List<FlexItem> entries = FlexDistributor.distribute(maxWidth, dlist);

            for (int i = 0; i < leafList.size(); i++) {
                // Row width is the sum of assigned widths, e.g. 110 + 90 = 200.
                sizeWidth += entries.get(i).weight;

                // A leaf whose assigned width differs from its first-pass width is evicted so the
                // later measure call recomputes it at the new width instead of returning the
                // cached size.
                if (natualWidthList.get(i) != entries.get(i).weight) {
                    LayoutNode2 element = leafList.get(i);
                    removeFromCache(element);
                }
            }

            // allFixed ends true only when every leaf passes isFixedItem, and such a row takes the
            // full maxHeight.
            boolean allFixed = false;
            int readyCount = 0;
            for (LayoutNode2 leaf : leafList) {
                if (isFixedItem(leaf)) {
                    readyCount++;
                    allFixed = readyCount == leafList.size();
                } else {
                    allFixed = false;
                    break;
                }
            }

            if (allFixed) {
                sizeHeight = maxHeight;
            }

            List<MeasuredSize> sizeList = new ArrayList<>();
            for (int i = 0; i < leafList.size(); i++) {
                LayoutNode2 leafItem = leafList.get(i);
                // The second pass measures each leaf at its assigned width; row height is the
                // tallest non-fixed leaf, so fixed leaves follow the row rather than set it.
                MeasuredSize leafSize = measure(leafItem, entries.get(i).weight, maxHeight);

                if (!isFixedItem(leafItem)) {
                    sizeHeight = Math.max(sizeHeight, leafSize.height);
                }

                sizeList.add(leafSize);
            }

            List<Float> tempList = new ArrayList<>();
            for (MeasuredSize item : sizeList) {
                tempList.add(item.height);
            }

            // Fixed leaves whose height differs from the row height are evicted and remeasured
            // with the row height as their bound, so they match it.
            if (!allFixed) {
                for (int i = 0; i < leafList.size(); i++) {
                    LayoutNode2 item = leafList.get(i);
                    if (isFixedItem(item) && tempList.get(i) != sizeHeight) {
                        removeFromCache(item);
                        measure(item, entries.get(i).weight, sizeHeight);
                    }
                }
            }
        }

        measuredSize.width = sizeWidth;
        measuredSize.height = sizeHeight;

        return measuredSize;
    }

    /**
     * A row is fixed at once if any item uses widthFlag. Otherwise each item in the flag mode with
     * at least one child row sets the result to true when all its child rows are fixed, and to
     * false at the first that is not. The last such item decides, and a row with none returns
     * false.
     */
    private boolean isGroupFixed(List<LayoutNode2> group) {
        for (LayoutNode2 item : group) {
            String widthFlag = com.common.decrypt_string.decrypt(new int[]{6042,252,246,255,226});
            if (TextUtils.equals(item.getConfig().getSizeConfig().getWidthMode(), widthFlag)) {
                return true;
            }
        }
        boolean result = false;
        for (LayoutNode2 item : group) {
            String flag = com.common.decrypt_string.decrypt(new int[]{8145,176,164,165,190});
            if (TextUtils.equals(item.getConfig().getSizeConfig().getWidthMode(), flag)) {
                List<List<LayoutNode2>> childGroups = item.getChildRows();
                if (childGroups != null) {
                    int index = 0;
                    for (List<LayoutNode2> childGroup : childGroups) {
                        index++;
                        if (!isGroupFixed(childGroup)) {
                            // 任一子组不满足时重置结果，继续检查后续元素
                            result = false;
                            break;
                        }
                        // The result is set only once every child group has been checked and
                        // found fixed.
                        if (index == childGroups.size()) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Item cache keys are node ids, so two nodes with the same id share one entry.
     */
    private String getKey(LayoutNode2 item) {
        return item.getId();
    }

    /**
     * 元素组尺寸计算，计算后使用了缓存
     *
     * @param group     - 元素组
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     * @return 元素组尺寸
     */
    private MeasuredSize measureGroupCached(List<LayoutNode2> group, float maxWidth, float maxHeight) {
        MeasuredSize measuredSize;
        measuredSize = getCachedGroup(group);
        // Same hit rules as measure: a 0 x 0 entry is a miss, and a hit ignores the bounds passed
        // in.
        if (measuredSize == null || measuredSize.width == 0 && measuredSize.height == 0) {
            measuredSize = measureGroup(group, maxWidth, maxHeight);
            putCachedGroup(group, measuredSize);
        }
        return measuredSize;
    }

    /**
     * Fixed means the height mode equals modeY, or the node is a container accepted by
     * isFlexibleGroup; a null node is never fixed. This method and isFlexibleGroup call each other
     * down the tree.
     */
    private boolean isFixedItem(LayoutNode2 item) {
        if (item == null) {
            return false;
        }

        String modeY = com.common.decrypt_string.decrypt(new int[]{53927,193,203,194,223});
        boolean transformed = TextUtils.equals(item.getConfig().getSizeConfig().getHeightMode(), modeY);
        if (transformed) {
            return true;
        }

        return isFlexibleGroup(item);
    }

    /**
     * 按配置计算元素尺寸
     * @param native_type
     * @param config
     * @param isFixed
     * @param isTransformed
     * @param sortHash
     * @param elementSet
     * @return MeasuredSize
     */
    private MeasuredSize createNativeSize(String native_type, LayoutConfig config,
                                          boolean isFixed, boolean isTransformed, int sortHash, LayoutNode2 elementSet) {
        // LayoutConfig fields travel as a JSON string, alongside the density, screen type, screen
        // width, session id and render context from the constructor.
        JSONObject jsonObject = LayoutConfig.toJson(config);
        String itemType =  elementSet.getConfig().getType();

        MeasuredSize measuredSize = ExpressSizeCalculator.computeElementSize(native_type,itemType,jsonObject.toString(),isFixed,isTransformed,sortHash,elementSet,
        density,screenType,screenWidth,sessionId,renderContext);
        return measuredSize;
    }

    /**
     * 元素组配比测算
     *
     * @param children  - 元素组
     * @param maxWidth  - 最大宽度
     * @param maxHeight - 最大高度
     */
    private void balanceGroups(List<List<LayoutNode2>> children, float maxWidth, float maxHeight) {
        // A null or empty row list is left untouched.
        if (children != null && children.size() > 0) {
            // anyMatch records whether some row matches under the plain check; if none does, every
            // row is re-tested below with the extended check.
            boolean anyMatch = false;
            for (List<LayoutNode2> g : children) {
                boolean hasMatch = hasMatchingChild(g, false);
                if (hasMatch) {
                    anyMatch = true;
                }
            }

            List<FlexItem> dlist = new ArrayList<>();
            for (int i = 0; i < children.size(); i++) {
                FlexItem flexItem = new FlexItem();

                List<LayoutNode2> group = children.get(i);

                // Matching rows get weight 1 and do not flex; other rows flex, weighted by their
                // current measured height.
                boolean isMatch = hasMatchingChild(group, !anyMatch);
                flexItem.flexible = !isMatch;

                MeasuredSize size = measureGroupCached(group, maxWidth, maxHeight);
                flexItem.weight = isMatch ? 1f : size.height;

                dlist.add(flexItem);
            }
            // Heights are distributed over maxHeight; each row whose assigned height differs from
            // its weight is evicted and remeasured with that height as its bound, while unchanged
            // rows keep their cached size.
            List<FlexItem> entries = FlexDistributor.distribute(maxHeight, dlist);
            for (int i = 0; i < children.size(); i++) {
                if (dlist.get(i).weight != entries.get(i).weight) {
                    List<LayoutNode2> group = children.get(i);
                    removeGroupFromCache(group);
                    measureGroupCached(group, maxWidth, entries.get(i).weight);
                }
            }
        }
    }

    /**
     * Evicts the node's itemCache entry and, through removeGroupFromCache, every row below it, so
     * a later measure recomputes the whole subtree.
     */
    private void removeFromCache(LayoutNode2 item) {
        String key = getKey(item);
        itemCache.remove(key);

        List<List<LayoutNode2>> children = item.getChildRows();
        if (children != null && children.size() > 0) {

            for (List<LayoutNode2> child : children) {
                removeGroupFromCache(child);
            }
        }
    }

    /**
     * 元素组构建key
     *
     * @param group - 元素组
     * @return key - 构建key
     */
    private String buildKey(List<LayoutNode2> group) {
        // Ids are joined in list order with a separator between them; the same nodes in another
        // order give a different key, and an empty row gives an empty key.
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < group.size(); i++) {
            LayoutNode2 item = group.get(i);
            String s = item.getId();

            if (i < group.size() - 1) {
                key.append(s).append(com.common.decrypt_string.decrypt(new int[]{19277,96}));
            } else {
                key.append(s);
            }
        }
        return key.toString();
    }

    /**
     * 判断元素组中是否包含符合条件的子元素
     *
     * @param group       - 元素组
     * @param transformed - 是否同时检查宽度模式和元素类型
     * @return boolean - true 表示包含   false 表示不包含
     */
    private boolean hasMatchingChild(List<LayoutNode2> group, final boolean transformed) {
        // True as soon as any item's height mode equals yValue. With transformed set, an item also
        // matches when its width mode equals yValue, its height mode equals the second constant
        // and its type code is 7. Failing those, the row matches if any item passes
        // isFlexibleGroup; an empty row returns false.
        for (LayoutNode2 item : group) {
            TemplateConfig2 style = item.getConfig().getSizeConfig();
            String yValue = com.common.decrypt_string.decrypt(new int[]{2299,157,151,158,131});
            boolean rs = TextUtils.equals(style.getHeightMode(), yValue);
            if (rs) {
                return true;
            }

            if (transformed) {
                boolean isTypeMatch = TextUtils.equals(style.getWidthMode(), yValue)
                        && TextUtils.equals(style.getHeightMode(), com.common.decrypt_string.decrypt(new int[]{1487,188,172,174,163,170}))
                        && item.getConfig().getTypeCode() == 7;
                if (isTypeMatch) {
                    return true;
                }
            }
        }
        for (LayoutNode2 item : group) {
            if (isFlexibleGroup(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Leaves, and containers whose height mode differs from the constant, are never flexible
     * groups.
     */
    private boolean isFlexibleGroup(LayoutNode2 item) {
        if (item.isLeaf()) {
            return false;
        }

        boolean isModeY = TextUtils.equals(item.getConfig().getSizeConfig().getHeightMode(), com.common.decrypt_string.decrypt(new int[]{22193,208,196,197,222}));
        if (!isModeY) {
            return false;
        }

        List<List<LayoutNode2>> children = item.getChildRows();
        if (children != null && children.size() > 0) {
            // With a single child row every child must be fixed, so an empty row passes; with
            // several rows, one row passing the extended hasMatchingChild check is enough.
            if (children.size() == 1) {

                for (LayoutNode2 child : children.get(0)) {
                    if (!isFixedItem(child)) {
                        return false;
                    }
                }
                return true;
            } else {
                for (List<LayoutNode2> g : children) {
                    if (hasMatchingChild(g, true)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 分配溢出空间
     *
     * @param dlist  - 溢出列表
     * @param width  - 父节点总宽度
     * @param layout - 父节点子元素集合
     */
    private void distributeOverflow(List<FlexItem> dlist, float width, List<LayoutNode2> layout) {
        // Only flexible weights count toward the overflow; kept widths are excluded.
        float total = 0;
        for (int i = 0; i < dlist.size(); i++) {
            FlexItem e = dlist.get(i);
            if (e.flexible) {
                total += e.weight;
            }
        }
        // The excess is split evenly among items that are both flexible and shrinkable, rounded up
        // to three decimals: weights 120 and 100 in width 200 each lose ceil(20 / 2 * 1000) / 1000
        // = 10. With no shrinkable item the weights stay unchanged. dlist and layout must share
        // size and order.
        if (total > width) {
            int fixedCount = 0;
            for (int i = 0; i < layout.size(); i++) {
                if (dlist.get(i).flexible && layout.get(i).isShrinkable()) {
                    fixedCount++;
                }
            }
            if (fixedCount > 0) {
                double average = Math.ceil((total - width) / fixedCount * 1000);
                average = average / 1000;
                for (int i = 0; i < layout.size(); i++) {
                    FlexItem e = dlist.get(i);
                    if (e.flexible && layout.get(i).isShrinkable()) {
                        e.weight -= (float) average;
                    }
                }
            }
        }
    }


    /**
     * Null or empty rows are skipped; otherwise the row key and every member's subtree are
     * evicted, while measureCache is kept.
     */
    private void removeGroupFromCache(List<LayoutNode2> group) {
        if (group != null && group.size() > 0) {
            String key = buildKey(group);
            groupCache.remove(key);

            for (LayoutNode2 item : group) {
                removeFromCache(item);
            }
        }

    }

    /**
     * Empties all three caches; needed before measuring another tree, since the keys are built
     * from node ids.
     */
    public void clearCache() {
        measureCache.clear();
        itemCache.clear();
        groupCache.clear();
    }

    /**
     * 获取元素缓存数据
     *
     * @param item - 元素
     * @return 元素数据
     */
    public MeasuredSize getCachedItem(LayoutNode2 item) {
        // Returns null when absent; callers treat a 0 x 0 entry as absent too.
        String key = getKey(item);
        return itemCache.get(key);
    }

    /**
     * 获取元素组缓存数据
     *
     * @param group - 元素组
     * @return 元素尺寸
     */
    public MeasuredSize getCachedGroup(List<LayoutNode2> group) {
        // The key is built as in putCachedGroup, so a lookup matches only a row with the same ids
        // in the same order.
        String key = buildKey(group);
        return groupCache.get(key);
    }

    private void putCachedItem(LayoutNode2 item, MeasuredSize measuredSize) {
        String key = getKey(item);
        itemCache.put(key, measuredSize);
    }

    private void putCachedGroup(List<LayoutNode2> group, MeasuredSize measuredSize) {
        String key = buildKey(group);
        groupCache.put(key, measuredSize);
    }

    //模型类
    public static class MeasuredSize {
        /**
         * A plain mutable size; the no-arg constructor gives 0 x 0, which the caches treat as not
         * yet measured.
         */
        public float width;
        public float height;

        public MeasuredSize() {
        }

        public MeasuredSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            // Renders width and height between fixed labels.
            return com.common.decrypt_string.decrypt(new int[]{48,101,94,89,68,99,89,74,85,75,71,89,84,68,88,13}) + width + com.common.decrypt_string.decrypt(new int[]{40085,185,181,253,240,252,242,253,225,168}) + height + "}";
        }
    }

    public static class FlexItem implements Cloneable {
        /**
         * Size along the axis being distributed: widths in measureGroup, heights in balanceGroups.
         */
        public float weight;
        /**
         * Set only in measureGroup, to the measured width of items that keep their width; 0 for
         * flexible items.
         */
        public float fixedSize;
        public boolean flexible;

        @Override
        public Object clone() {
            // A shallow copy through Object.clone; since the class implements Cloneable the catch
            // is not reached in practice, and if it were, null would be returned.
            FlexItem o = null;
            try {
                o = (FlexItem) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return o;
        }
    }

    /**
     * Values copied from a node's size config, with width set to the measuring bound, for
     * serialization by toJson.
     */
    public static class LayoutConfig {
        public float size;
        public int count;
        public double ratio;
        public float width;
        public int order;

        /**
         * Each field is put under its own key in turn. A JSONException, which org.json raises for
         * a NaN or infinite size, ratio or width, ends the method and returns the object with only
         * the earlier keys filled in.
         */
        public static JSONObject toJson(LayoutConfig obj) {
            JSONObject json = new JSONObject();
            String sizeKey = com.common.decrypt_string.decrypt(new int[]{13244,218,211,210,200,239,213,198,217});
            try {
                json.put(sizeKey, obj.size);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }
            String countKey = com.common.decrypt_string.decrypt(new int[]{13028,136,129,144,144,129,150,183,148,133,135,141,138,131});
            try {
                json.put(countKey, obj.count);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }
            String ratioKey = com.common.decrypt_string.decrypt(new int[]{17515,7,2,5,14,35,14,2,12,3,31});
            try {
                json.put(ratioKey, obj.ratio);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }
            String widthKey = com.common.decrypt_string.decrypt(new int[]{41022,83,95,70,105,87,90,74,86});
            try {
                json.put(widthKey, obj.width);
            } catch (JSONException e) {
                e.printStackTrace();
                return json;
            }
            String orderKey = com.common.decrypt_string.decrypt(new int[]{53060,34,43,42,48,19,33,45,35,44,48});
            try {
                json.put(orderKey, obj.order);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }
    }

}
