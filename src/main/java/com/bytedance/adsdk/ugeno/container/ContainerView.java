/*
 * Holds child widgets for a widget whose view is a ViewGroup. addChild records each child in
 * children and attaches its view. findByName and findByIdentifier check this widget first, then
 * each child in insertion order. ChildLayoutParams collects a child's parsed sizes, margins and
 * optional values, plus flags marking which were set, and turns them into MarginLayoutParams.
 */
package com.bytedance.adsdk.ugeno.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public class ContainerView<E extends ViewGroup> extends BaseWidget {

    /**
     * Children in insertion order; the find methods walk this list, and setupInteractions returns
     * this same list object.
     */
    public List<BaseWidget<View>> children = new ArrayList<>();

    public List<BaseWidget<View>> setupInteractions() {
        return children;
    }

    public ContainerView(Context context) {
        this(context, null);
    }

    public ContainerView(Context context, ContainerView parent) {
        super(context, parent);
    }

    @Override
    public void render() {
        super.render();
    }

    /**
     * Returns a fresh ChildLayoutParams with default values on every call.
     */
    public ChildLayoutParams applyTransforms() {
        return new ChildLayoutParams();
    }

    /**
     * A null child is ignored. Otherwise the child is listed even when it has no view yet, and
     * only a non-null view is attached, using the supplied params. The cast requires this widget's
     * view to be a ViewGroup.
     */
    public void addChild(BaseWidget child, ViewGroup.LayoutParams lp) {
        if (child == null) return;
        this.children.add(child);
        View childView = child.getView();
        if (childView != null) {
            ((ViewGroup) this.view).addView(childView, lp);
        }
    }


    /**
     * Same as the other overload, except the view is attached with the ViewGroup's default layout
     * params.
     */
    public void addChild(BaseWidget child) {
        if (child == null) return;
        this.children.add(child);
        View view = child.getView();
        if (view != null) {
            ((ViewGroup) this.view).addView(view);
        }
    }

    @Override
    public BaseWidget findByName(String targetName) {
        // An empty name never matches this widget, so the search goes straight to the children.
        // Null children are skipped, and the first child returning a non-null match wins.
        if (!TextUtils.isEmpty(targetName) && TextUtils.equals(targetName, name)) {
            return this;
        }

        for(BaseWidget<View> widget : children){
            if (widget != null){
                BaseWidget<View> ugenWidget = widget.findChildByName(targetName);
                if (ugenWidget != null){
                    return ugenWidget;
                }
            }
        }
        return null;
    }

    @Override
    public BaseWidget findByIdentifier(String targetId) {
        // Mirrors findByName, comparing against identifier and delegating to
        // findChildByIdentifier.
        if (!TextUtils.isEmpty(targetId) && TextUtils.equals(targetId, identifier)) {
            return this;
        }

        for(BaseWidget<View> widget : children){
            if (widget != null){
                BaseWidget<View> ugenWidget = widget.findChildByIdentifier(targetId);
                if (ugenWidget != null){
                    return ugenWidget;
                }
            }
        }
        return null;
    }

    public static class ChildLayoutParams {
        /**
         * Width and height start as WRAP_CONTENT. They may hold the MATCH_PARENT or WRAP_CONTENT
         * constant or a parsed dimension, stored as float and truncated to int in toLayoutParams.
         */
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;

        /**
         * Each has flag records that its value came from an attribute, so a parsed 0 can be told
         * apart from an unset value.
         */
        public boolean hasLeftMargin;
        public boolean hasRightMargin;
        public boolean hasTopMargin;
        public boolean hasBottomMargin;
        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;
        /**
         * Shared margin used for any side whose own flag is unset; padding and this margin have no
         * flag.
         */
        public float defaultMargin;

        public float aspectRatio;
        public boolean hasAspectRatio;

        public float rotation;
        public boolean hasRotation;

        public float cornerRadius;
        public boolean hasCornerRadius;

        public boolean hasWeight;
        public float weight;

        public float padding;

        public ViewGroup.LayoutParams layoutParams;

        /**
         * Each recognised name stores one parsed value, and a later value for the same name
         * overwrites the earlier one. Width and height first check the two named size strings
         * before parsing a dimension. Empty or unrecognised names change nothing.
         */
        public void parseAttribute(Context context, String attrName, String attrValue) {
            if (TextUtils.isEmpty(attrName)) return;
            String wrapContentValue = decrypt_string.decrypt(new int[]{38559, 232, 237, 254, 239, 192, 252, 240, 241, 235, 250, 241, 235});
            String matchParentValue = decrypt_string.decrypt(new int[]{10956, 161, 173, 184, 175, 164, 147, 188, 173, 190, 169, 162, 184});
            if (attrName.equals(decrypt_string.decrypt(new int[]{46312, 152, 137, 140, 140, 129, 134, 143, 164, 141, 142, 156}))) {
                aspectRatio = DimensionParser.parse(context, attrValue);
                hasAspectRatio = true;
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{30560, 8, 5, 9, 7, 8, 20}))) {
                if (TextUtils.equals(attrValue, matchParentValue)){
                    height = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if (TextUtils.equals(attrValue, wrapContentValue)){
                    height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    height = DimensionParser.parse(context, attrValue);
                }
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{22899, 30, 18, 1, 20, 26, 29}))) {
                defaultMargin = DimensionParser.parse(context, attrValue);
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{46888, 69, 73, 90, 79, 65, 70, 124, 71, 88}))) {
                topMargin = DimensionParser.parse(context, attrValue);
                hasTopMargin = true;
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{49611, 187, 170, 175, 175, 162, 165, 172}))) {
                padding = DimensionParser.parse(context, attrValue);
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{8317, 16, 28, 15, 26, 20, 19, 63, 18, 9, 9, 18, 16}))) {
                bottomMargin = DimensionParser.parse(context, attrValue);
                hasBottomMargin = true;
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{49347, 179, 162, 167, 167, 170, 173, 164, 151, 172, 179}))) {
                cornerRadius = DimensionParser.parse(context, attrValue);
                hasCornerRadius = true;
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{30325, 2, 28, 17, 1, 29}))) {
                if (TextUtils.equals(attrValue, matchParentValue)){
                    width = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if (TextUtils.equals(attrValue, wrapContentValue)){
                    width = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    width = DimensionParser.parse(context, attrValue);
                }
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{42065, 33, 48, 53, 53, 56, 63, 54, 19, 62, 37, 37, 62, 60}))) {
                weight = DimensionParser.parse(context, attrValue);
                hasWeight = true;
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{63307, 59, 42, 47, 47, 34, 37, 44, 25, 34, 44, 35, 63}))) {
                rotation = DimensionParser.parse(context, attrValue);
                hasRotation = true;
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{34405, 8, 4, 23, 2, 12, 11, 55, 12, 2, 13, 17}))) {
                rightMargin = DimensionParser.parse(context, attrValue);
                hasRightMargin = true;
            } else if (attrName.equals(decrypt_string.decrypt(new int[]{57310, 179, 191, 172, 185, 183, 176, 146, 187, 184, 170}))) {
                leftMargin = DimensionParser.parse(context, attrValue);
                hasLeftMargin = true;
            }
        }

        // Each side falls back to the shared margin when it was not set on its own.
        public ViewGroup.LayoutParams toLayoutParams() {
                // Example: width 100.7 with defaultMargin 8 and only leftMargin 4 set gives width
                // 100, left 4, and right, top and bottom 8, since each float is truncated to int.
                ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams((int) width, (int) height);
                mp.leftMargin = (int) (hasLeftMargin ? leftMargin : defaultMargin);
                mp.rightMargin = (int) (hasRightMargin ? rightMargin : defaultMargin);
                mp.topMargin = (int) (hasTopMargin ? topMargin : defaultMargin);
                mp.bottomMargin = (int) (hasBottomMargin ? bottomMargin : defaultMargin);
                return mp;
        }

        @Override
        public String toString() {
            // Debug text listing sizes, margins and the stored layoutParams; the label strings are
            // decrypted on each call.
            return decrypt_string.decrypt(new int[]{9846, 58, 23, 15, 25, 3, 2, 38, 23, 4, 23, 27, 5, 13, 27, 33, 31, 18, 2, 30, 75}) +
                    width +
                    decrypt_string.decrypt(new int[]{10315, 103, 107, 38, 3, 46, 34, 44, 35, 63, 118}) + height +
                    decrypt_string.decrypt(new int[]{18067, 191, 179, 254, 222, 242, 225, 244, 250, 253, 174}) + defaultMargin +
                    decrypt_string.decrypt(new int[]{64660, 184, 180, 249, 217, 245, 230, 243, 253, 250, 216, 241, 242, 224, 169}) + leftMargin +
                    decrypt_string.decrypt(new int[]{57455, 67, 79, 2, 34, 14, 29, 8, 6, 1, 61, 6, 8, 7, 27, 82}) + rightMargin +
                    decrypt_string.decrypt(new int[]{2069, 57, 53, 120, 88, 116, 103, 114, 124, 123, 65, 122, 101, 40}) + topMargin +
                    decrypt_string.decrypt(new int[]{41739, 39, 43, 102, 70, 106, 121, 108, 98, 101, 73, 100, 127, 127, 100, 102, 54}) + bottomMargin +
                    decrypt_string.decrypt(new int[]{33646, 66, 78, 3, 62, 15, 28, 15, 3, 29, 83}) + layoutParams +
                    '}';
        }
    }

}
