/*
 * Computes absolute positions and sizes for a tree of LayoutNode2 template nodes in a flex-like
 * way. layout measures the root through LayoutMeasurer. layoutNode then walks the tree
 * recursively, placing each row of children with configurable vertical and horizontal
 * distribution, row alignment and margins, and wraps each result in a LayoutNode collected in the
 * parent's childRows. Children with position type 1 or 2 leave the row flow and are placed by
 * computeRect or computeSize. Each computed box is also written back onto its LayoutNode2 through
 * padding and margin setters, and layoutTree finally logs the result tree.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.Size;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class DynamicLayout {
    /**
     * Result of the last layout call; replaced on each call.
     */
    public LayoutNode rootNode;
    /**
     * Last non-null node passed to layout; also the reference box for type 2 children in
     * computeSize.
     */
    private LayoutNode2 currentNode;
    public LayoutMeasurer renderer;
    /**
     * Must be set before laying out any type 2 child that fills width or height, since computeSize
     * reads its fields without a null check.
     */
    private Bounds listener;


    public DynamicLayout(double screenWidth, int screenHeight, double dpi, String density, DisplaySize disPlaySize) {
        renderer = new LayoutMeasurer(screenWidth, screenHeight, dpi, density, disPlaySize);
    }

    public void setListener(Bounds listener) {
        this.listener = listener;
    }


    /**
     * Drops cached measurements; layout also clears the cache itself before measuring.
     */
    public void refresh() {
        renderer.clearCache();
    }

    /**
     * A null node reuses the previous root, so the first call must pass a non-null node.
     */
    public void layout(LayoutNode2 node, float x, float y) {
        if (node != null) {
            currentNode = node;
        }

        LayoutNode2 dnode2 = currentNode;
        // This class keeps a node's width in its paddingTop slot and its height in marginLeft,
        // with x in paddingRight and y in marginRight, as the setters below show.
        float measureWidth = dnode2.getPaddingTop();
        float measureHeight = dnode2.getMarginLeft();

        // only one render type is bounded by the node height, the others get a very large bound
        float maxHeight = 65536.0F;
        if (TextUtils.equals(dnode2.getConfig().getSizeConfig().getRenderType(), decrypt_string.decrypt(new int[]{9375, 249, 246, 231, 250, 251}))) {
            maxHeight = measureHeight;
        }

        // Clearing first makes measure recompute instead of reusing sizes from an earlier layout.
        renderer.clearCache();

        renderer.measure(dnode2, measureWidth, maxHeight);

        LayoutMeasurer.MeasuredSize measured = renderer.getCachedItem(dnode2);

        LayoutNode rootItem = new LayoutNode();
        rootItem.x = x;
        rootItem.y = y;
        // Falls back to the incoming size when the measurer cached nothing for the root.
        rootItem.width = measured != null ? measured.width : measureWidth;
        rootItem.height = measured != null ? measured.height : measureHeight;
        rootItem.id = decrypt_string.decrypt(new int[]{58885, 119, 106, 106, 113});
        rootItem.spare = 1280.0F;
        rootItem.node = dnode2;

        dnode2.setPaddingRight(rootItem.x);
        rootItem.node.setMarginRight(rootItem.y);

        rootItem.node.setPaddingTop(rootItem.width);
        rootItem.node.setMarginLeft(rootItem.height);

        // Recursion places every descendant; the returned node is the same object as rootItem.
        rootNode = layoutNode(rootItem, 0);

        layoutTree(rootNode);
    }

    /**
     * Depth-first log of each node's type, size and position, skipping null or empty rows.
     */
    public void layoutTree(LayoutNode node) {
        if (node == null) return;
        String message = decrypt_string.decrypt(new int[]{43474, 188, 179, 166, 187, 164, 183, 242, 162, 179, 160, 161, 183, 160, 232, 242, 166, 171, 162, 183, 242, 239, 242}) + node.node.getConfig().getType() + decrypt_string.decrypt(new int[]{28499, 104, 115, 36, 58, 55, 39, 59, 115, 110, 115}) + node.width + decrypt_string.decrypt(new int[]{35696, 75, 80, 24, 21, 25, 23, 24, 4, 80, 77, 80}) + node.height + decrypt_string.decrypt(new int[]{37312, 251, 224, 184, 224, 253, 224}) + node.x + decrypt_string.decrypt(new int[]{45036, 215, 204, 149, 204, 209, 204}) + node.y;
        LogUtils.i(decrypt_string.decrypt(new int[]{32128, 196, 249, 238, 225, 237, 233, 227, 195, 225, 238, 246, 225, 243}), message);

        List<List<LayoutNode>> childRows = node.childRows;
        if (childRows != null && childRows.size() > 0) {
            for (List<LayoutNode> row : childRows) {
                if (row != null && row.size() > 0) {
                    for (LayoutNode child : row) {
                        layoutTree(child);
                    }
                }
            }
        }
    }

    /**
     * Lays out the children of node inside its box and returns node with childRows filled; spare
     * is only forwarded to the recursion and may be replaced by the row index.
     */
    public LayoutNode layoutNode(LayoutNode node, float spare) {
        LayoutNode2 cnode = node.node;
        if (cnode == null) return node;

        // Removing empty rows first keeps them out of totalHeight and out of the row count used
        // for spacing.
        cnode.removeEmptyChildRows();

        List<List<LayoutNode2>> childRows = cnode.getChildRows();

        if (childRows == null || childRows.size() <= 0) return node;

        TemplateConfig2 cfg = cnode.getConfig().getSizeConfig();
        float paddingTop = cfg.getRatio();
        float paddingRight = cfg.getTextSize();
        float paddingBottom = cfg.getBottomSpacing();
        float paddingLeft = cfg.getScale();
        float gap = cfg.getFloatScale();
        String justifyContent = cfg.getGroupId();
        String alignItems = cfg.getAlignment();

        // Content box: e.g. node width 300 with paddingLeft and paddingRight 10 gives width 280,
        // and gap 5 then leaves w = 270 for distributing items.
        float x0 = node.x + paddingLeft;
        float y0 = node.y + paddingTop;
        float width = node.width - paddingLeft - paddingRight;
        float height = node.height - paddingTop - paddingBottom;
        float w = width - 2 * gap;
        float h = height - 2 * gap;

        Size cursor = new Size(x0, y0);

        if (node.childRows == null) {
            node.childRows = new ArrayList<>();
        }
        float totalHeight = 0.0F;
        // Row heights come from group measurements cached during measure; uncached rows add
        // nothing.
        for (List<LayoutNode2> rows : childRows) {
            LayoutMeasurer.MeasuredSize measured = renderer.getCachedGroup(rows);
            if (measured != null) {
                totalHeight += measured.height;
            }
        }
        String innerGapMode = decrypt_string.decrypt(new int[]{21944, 203, 200, 217, 219, 221, 149, 218, 221, 204, 207, 221, 221, 214});
        String outerGapMode = decrypt_string.decrypt(new int[]{47537, 194, 193, 208, 210, 212, 156, 208, 195, 222, 196, 223, 213});
        String fullOffsetMode = decrypt_string.decrypt(new int[]{47213, 11, 1, 8, 21, 64, 8, 3, 9});
        String halfOffsetMode = decrypt_string.decrypt(new int[]{33147, 24, 30, 21, 15, 30, 9});
        // vertical distribution of the rows inside the free height
        float y = 0.0F;
        float between = 0.0F;
        // Only free space is distributed; when the rows already fill or overflow h they start at
        // y0 with no gaps. Example with h 200, totalHeight 140 and two rows: half offset gives y
        // 30, full offset 60, outer gap 60/3 = 20 before and between rows, inner gap 60/1 = 60
        // between rows only, both gaps after LayoutUtils.adjustSpacing.
        if (totalHeight < h) {
            if (TextUtils.equals(alignItems, halfOffsetMode)) {
                y = (h - totalHeight) / 2F;
            } else if (TextUtils.equals(alignItems, fullOffsetMode)) {
                y = h - totalHeight;
            } else if (TextUtils.equals(alignItems, outerGapMode)) {
                y = LayoutUtils.adjustSpacing((h - totalHeight) / (childRows.size() + 1));
                between = y;
            } else if (TextUtils.equals(alignItems, innerGapMode) && childRows.size() > 1) {
                between = LayoutUtils.adjustSpacing((h - totalHeight) / (childRows.size() - 1));
            }
        }
        cursor.y = cursor.y + y;

        // pointer is 1 for the first row, so results start at index 1 of node.childRows.
        int pointer = 0;
        for (List<LayoutNode2> rows : childRows) {
            pointer++;
            // results of a row are stored at index pointer, so keep at least pointer + 1 lists
            if (pointer >= node.childRows.size()) {
                // Example: an empty list with pointer 1 gives diff 2, which adds indexes 0 and 1.
                int diff = pointer - node.childRows.size() + 1;
                for (int i = 0; i < diff; i++) {
                    node.childRows.add(new ArrayList<>());
                }
            }

            // sw also skips items whose text padding equals a fixed string, on top of positioned
            // ones; it feeds spareWidth, which is stored on each item as spare.
            float sw = 0.0F;
            for (LayoutNode2 childNode : rows) {
                TemplateConfig2 config = childNode.getConfig().getSizeConfig();
                String text = config.getTextPadding();
                int type = config.getPositionType();
                if (TextUtils.equals(text, decrypt_string.decrypt(new int[]{38421, 115, 121, 112, 109})) || type == 1 || type == 2) {
                    continue;
                }
                LayoutMeasurer.MeasuredSize measured = renderer.getCachedItem(childNode);
                if (measured == null) continue;

                sw += measured.width;
            }

            // Clamped at zero, so overflowing rows report no spare width.
            float spareWidth = Math.max(w - sw, 0);
            // cw, unlike sw, counts every in-flow item and drives the horizontal distribution
            // below.
            float cw = 0.0F;
            for (LayoutNode2 childNode : rows) {
                TemplateConfig2 config = childNode.getConfig().getSizeConfig();
                int type = config.getPositionType();
                if (type == 1 || type == 2) continue;
                LayoutMeasurer.MeasuredSize measured = renderer.getCachedItem(childNode);
                if (measured == null) continue;

                cw += measured.width;
            }

            // horizontal distribution of the items inside the free width
            float a = 0.0F;
            float b = 0.0F;
            // Same modes as the vertical ones, now per row with justifyContent: a is the leading
            // offset and b the gap after each item. Example: w 270, cw 150 and three items give
            // 120/4 = 30 for outer gap and 120/2 = 60 for inner gap, before adjustSpacing;
            // rows.size() includes positioned items in the divisor.
            if (cw < w) {
                if (TextUtils.equals(justifyContent, halfOffsetMode)) {
                    a = (w - cw) / 2.0F;
                } else if (TextUtils.equals(justifyContent, fullOffsetMode)) {
                    a = w - cw;
                } else if (TextUtils.equals(justifyContent, outerGapMode)) {
                    a = LayoutUtils.adjustSpacing((w - cw) / (rows.size() + 1));
                    b = a;
                } else if (TextUtils.equals(justifyContent, innerGapMode) && rows.size() > 1) {
                    b = LayoutUtils.adjustSpacing((w - cw) / (rows.size() - 1.0F));
                }
            }

            cursor.x = cursor.x + a;
            // Row height is the tallest in-flow item; type 1 and 2 items count as zero so they
            // never stretch the row.
            float rowHeight = 0.0F;
            for (LayoutNode2 childNode : rows) {
                LayoutMeasurer.MeasuredSize measured = renderer.getCachedItem(childNode);
                float ch = measured != null ? measured.height : 0.0F;
                TemplateConfig2 config = childNode.getConfig().getSizeConfig();
                int type = config.getPositionType();
                ch = ((type == 1) || (type == 2)) ? 0 : ch;
                rowHeight = Math.max(rowHeight, ch);
            }
            for (LayoutNode2 childNode : rows) {
                LayoutMeasurer.MeasuredSize measured = renderer.getCachedItem(childNode);

                TemplateConfig2 config = childNode.getConfig().getSizeConfig();
                float itemMarginTop = config.getTopInset();
                float itemMarginRight = config.getRightInset();
                float itemMarginBottom = config.getBottomInset();
                float itemMarginLeft = config.getLeftInset();

                float cw1 = measured == null ? 0.0F : measured.width;
                float ch = measured == null ? 0.0F : measured.height;

                // Only when this node's id equals a fixed string does the row index replace the
                // spare passed to the children.
                if (TextUtils.equals(cnode.getId(), decrypt_string.decrypt(new int[]{64575, 77, 80, 80, 75}))) {
                    spare = pointer;
                }
                // For in-flow items p aliases cursor; it is only read here, so cursor moves solely
                // through the advance below.
                Size p = cursor;
                // Type 1 is placed against this node's box and type 2 against the measured size of
                // currentNode, both using the size without margins.
                if (config.getPositionType() == 1) {
                    p = computeRect(node, config, cw1 - itemMarginLeft - itemMarginRight, ch - itemMarginTop - itemMarginBottom);
                }
                //偏移
                if (config.getPositionType() == 2) {
                    p = computeSize(config, renderer.getCachedItem(currentNode),
                            new LayoutMeasurer.MeasuredSize(cw1 - itemMarginLeft - itemMarginRight, ch - itemMarginTop - itemMarginBottom));
                }

                // Items shorter than the row are shifted by the parent's child alignment: half
                // offset centres, full offset aligns to the bottom, anything else leaves them at
                // the top. Example: rowHeight 50 and ch 30 give 10 or 20.
                float alignOffset = 0.0F;
                String alignItem = cfg.getChildAlignment();
                if (rowHeight > ch && !TextUtils.equals(alignItem, decrypt_string.decrypt(new int[]{6692, 66, 72, 65, 92, 9, 87, 80, 69, 86, 80}))) {
                    if (alignItem.equals(halfOffsetMode)) {
                        alignOffset = (rowHeight - ch) / 2.0F;
                    } else if (alignItem.equals(fullOffsetMode)) {
                        alignOffset = rowHeight - ch;
                    }
                }

                LayoutNode item = new LayoutNode();
                // Margins inset the measured box: a measured width of 100 with left and right
                // margins of 5 gives x = p.x + 5 and width 90.
                item.x = p.x + itemMarginLeft;
                item.y = p.y + itemMarginTop + alignOffset;
                item.width = cw1 - itemMarginRight - itemMarginLeft;
                item.height = ch - itemMarginTop - itemMarginBottom;
                // Ids chain the parent id, a separator and the child id, so each id encodes its
                // path from the root.
                item.id = node.id + decrypt_string.decrypt(new int[]{4569, 247}) + childNode.getId();
                item.parent = node;
                item.node = childNode;
                item.spare = spareWidth;
                item.children = rows;
                // Writing the box onto the LayoutNode2 before recursing lets the child's own
                // layout read it through the same slots.
                childNode.setPaddingRight(item.x);
                item.node.setMarginRight(item.y);

                item.node.setPaddingTop(item.width);
                item.node.setMarginLeft(item.height);
                LayoutNode reslt = layoutNode(item, spare);
                // The child is appended only after its whole subtree has been laid out.
                node.childRows.get(pointer).add(reslt);


                // Positioned items do not advance the cursor; in-flow ones advance by their full
                // measured width, margins included, plus the gap b.
                if (config.getPositionType() != 1 && config.getPositionType() != 2) {
                    cursor.x += cw1 + b;
                }
            }
            // Each new row starts at the content's left edge and gets its own leading offset a; y
            // moves past the tallest item plus between.
            cursor.x = x0;
            cursor.y = cursor.y + rowHeight + between;

        }
        return node;
    }


    /**
     * Offsets for type 2 items, as absolute values rather than relative to a parent. A fixed width
     * or height returns the configured value directly. Fill mode aligns the item to the far edge
     * of mPreSize minus a margin: e.g. reference width 375, listener.left 0, top 10 and item width
     * 80 give x 285. A non-zero listener.left caps the width, while a non-zero listener.top
     * replaces the height; with neither flag the axis stays 0.
     */
    private Size computeSize(TemplateConfig2 config,
                             LayoutMeasurer.MeasuredSize mPreSize,
                             LayoutMeasurer.MeasuredSize mSize) {
        float offsetX = 0;
        float offsetY = 0;
        float fixedWidth = config.getHeight();
        float fixedHeight = config.getWidth();
        float top = config.getMarginTop();
        float left = config.getMarginBottom();
        boolean sfixedWidth = config.hasFixedWidth();
        boolean sfillWidthWrapContent = config.hasFillWidth();
        boolean sfixedHeight = config.hasFixedHeight();
        boolean sfillHeightWrapContent = config.hasFillHeight();
        if (!sfixedWidth) {
            if (sfillWidthWrapContent) {
                offsetX = mPreSize.width;
                if (listener.left != 0) {
                    offsetX = Math.min(listener.left, offsetX);
                }
                offsetX = offsetX - top - mSize.width;
            }
        } else {
            offsetX = fixedWidth;
        }

        if (!sfixedHeight) {
            if (sfillHeightWrapContent) {
                offsetY = mPreSize.height;
                if (listener.top != 0) {
                    offsetY = listener.top;
                }
                offsetY -= left;
                offsetY -= mSize.height;
            }
        } else {
            offsetY = fixedHeight;
        }
        return new Size(offsetX, offsetY);
    }

    /**
     * Positions a type 1 item against preSize's box. getDesc selects one of four fixed strings:
     * both axes from fixed or fill settings, centred horizontally, centred vertically, or centred
     * on both. Fixed values are offsets from the box origin, and fill aligns to the far edge minus
     * the margin. Example: box x 0, width 300 and item width 100 centre at x 100. An unmatched
     * descriptor, or an axis with neither flag, keeps the box origin.
     */
    private Size computeRect(LayoutNode preSize, TemplateConfig2 config, float width, float height) {
        float offsetX = preSize.x;
        float offsetY = preSize.y;
        float fixedWidth = config.getHeight();
        float fixedHeight = config.getWidth();
        float top = config.getMarginTop();
        float left = config.getMarginBottom();
        boolean sfixedWidth = config.hasFixedWidth();
        boolean sfillWidthWrapContent = config.hasFillWidth();
        boolean sfixedHeight = config.hasFixedHeight();
        boolean sfillHeightWrapContent = config.hasFillHeight();
        String curPisition = config.getDesc();
        float boxWidth = preSize.width;
        float boxHeight = preSize.height;
        if (TextUtils.equals(curPisition, decrypt_string.decrypt(new int[]{10264, 40}))) {
            if (sfixedWidth) {
                offsetX = preSize.x + fixedWidth;
            } else if (sfillWidthWrapContent) {
                offsetX = preSize.x + boxWidth - top - width;
            }
            if (sfixedHeight) {
                offsetY = preSize.y + fixedHeight;
            } else if (sfillHeightWrapContent) {
                offsetY = preSize.y + boxHeight - left - height;
            }

        } else if (TextUtils.equals(curPisition, decrypt_string.decrypt(new int[]{26232, 73}))) {
            offsetX = preSize.x + (boxWidth - width) / 2.0F;
            if (sfixedHeight) {
                offsetY = preSize.y + fixedHeight;
            } else if (sfillHeightWrapContent) {
                offsetY = preSize.y + boxHeight - left - height;
            }
        } else if (TextUtils.equals(curPisition, decrypt_string.decrypt(new int[]{36909, 31}))) {
            offsetY = preSize.y + (boxHeight - height) / 2.0F;
            if (sfixedWidth) {
                offsetX = preSize.x + fixedWidth;
            } else if (sfillWidthWrapContent) {
                offsetX = preSize.x + boxWidth - top - width;
            }
        } else if (TextUtils.equals(curPisition, decrypt_string.decrypt(new int[]{38780, 79}))) {
            offsetX = preSize.x + (boxWidth - width) / 2.0F;
            offsetY = preSize.y + (boxHeight - height) / 2.0F;
        }
        return new Size(offsetX, offsetY);
    }

    /**
     * Limits read by computeSize: when non-zero, top replaces and left caps the reference size.
     */
    static public class Bounds {
        public float top;
        public float left;
        public float right;
    }

}
