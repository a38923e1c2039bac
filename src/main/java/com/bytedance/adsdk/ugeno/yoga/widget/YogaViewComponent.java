/*
 * Container widget that lays out its children through a Yoga node held by a YogaLayout view.
 * createView builds that layout and caches its node. render and applyPadding write to that node,
 * so they depend on createView having run first. setAttribute turns container attributes into five
 * Yoga enum fields that render pushes to the node. The nested YogaLayoutParams parses per-child
 * attributes and converts them into YogaLayout.LayoutParams. Background images and drawables go in
 * as an absolutely positioned, match-parent ImageView at child index 0, so they sit behind the
 * children.
 */
package com.bytedance.adsdk.ugeno.yoga.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.ImageLoaderFactory;
import com.bytedance.adsdk.ugeno.ImageLoaderHolder;
import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.container.ContainerView;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.adsdk.ugeno.yoga.YogaAlign;
import com.bytedance.adsdk.ugeno.yoga.YogaEdge;
import com.bytedance.adsdk.ugeno.yoga.YogaFlexDirection;
import com.bytedance.adsdk.ugeno.yoga.YogaJustify;
import com.bytedance.adsdk.ugeno.yoga.YogaLayout;
import com.bytedance.adsdk.ugeno.yoga.YogaNode;
import com.bytedance.adsdk.ugeno.yoga.YogaPositionType;
import com.bytedance.adsdk.ugeno.yoga.YogaWrap;
import com.common.decrypt_string;

public class YogaViewComponent extends ContainerView<YogaLayout> {
    /**
     * Set only in applyFormattedText, so it is null until createView has run.
     */
    private YogaNode yogaNode;
    /**
     * render pushes these five fields to the node in this order: this one as flex direction, then
     * justify content, wrap, align items and align content. Read them by that role rather than by
     * name.
     */
    private YogaFlexDirection alignItems = YogaFlexDirection.ROW;
    private YogaJustify justifyContent = YogaJustify.FLEX_START;
    private YogaWrap flexDirection = YogaWrap.NO_WRAP;
    private YogaAlign flexSize;
    /**
     * The chained assignment starts both align fields at STRETCH.
     */
    private YogaAlign defaultFlexSize = flexSize = YogaAlign.STRETCH;

    public YogaViewComponent(Context context) {
        super(context);
    }

    @Override
    public void applyPadding() {
        // Each side uses its own padding when one was given, otherwise the shared base padding.
        float paddingLeftValue = hasPaddingLeft ? paddingLeft : basePadding;
        float paddingRightValue = hasPaddingRight ? paddingRight : basePadding;
        float paddingTopValue = hasPaddingTop ? paddingTop : basePadding;
        float paddingBottomValue = hasPaddingBottom ? paddingBottom : basePadding;
        yogaNode.setPadding(YogaEdge.LEFT, paddingLeftValue);
        yogaNode.setPadding(YogaEdge.RIGHT, paddingRightValue);
        yogaNode.setPadding(YogaEdge.TOP, paddingTopValue);
        yogaNode.setPadding(YogaEdge.BOTTOM, paddingBottomValue);
    }

    /**
     * Builds the YogaLayout, links it back to this component and keeps its node for the later
     * layout calls.
     */
    public YogaLayout applyFormattedText() {
        YogaLayout yogaLayout = new YogaLayout(context);
        yogaLayout.attachComponent(this);
        yogaNode = yogaLayout.getYogaNode();
        return yogaLayout;
    }

    @Override
    public void render() {
        // The superclass render runs first, then the container-level flex settings are applied to
        // the node.
        super.render();
        yogaNode.setFlexDirection(this.alignItems);
        yogaNode.setJustifyContent(this.justifyContent);
        yogaNode.setWrap(this.flexDirection);
        yogaNode.setAlignItems(this.flexSize);
        yogaNode.setAlignContent(this.defaultFlexSize);
    }

    /**
     * Fresh per-child params carrying the defaults set in YogaLayoutParams.
     */
    public YogaLayoutParams updateContentDescription() {
        return new YogaLayoutParams();
    }

    @Override
    public View createView() {
        return applyFormattedText();
    }

    @Override
    public ChildLayoutParams applyTransforms() {
        return updateContentDescription();
    }

    /**
     * Wraps the drawable in an ImageView inserted at index 0 with absolute positioning and
     * match-parent size, so it fills the container behind the other children. The configured scale
     * type is used only when one was set; otherwise the image uses FIT_XY.
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        if (hasScaleType && this.scaleType != ImageView.ScaleType.FIT_XY) {
            imageView.setScaleType(this.scaleType);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        YogaLayout.LayoutParams layoutParams = new YogaLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setPositionType(YogaPositionType.ABSOLUTE.intValue());
        if (view instanceof YogaLayout) {
            ((YogaLayout) view).addView(imageView, 0, layoutParams);
        }
    }

    @Override
    public void addChild(BaseWidget child) {
        super.addChild(child);
    }

    @Override
    public void addChild(BaseWidget baseWidget, ViewGroup.LayoutParams childLayoutParams) {
        // A null child is ignored. A child whose view is null is still recorded in children but
        // adds nothing to the layout.
        if (baseWidget == null) {
            return;
        }
        children.add(baseWidget);
        View childView = baseWidget.getView();
        if (childView != null) {
            ((YogaLayout) view).addView(childView, childLayoutParams);
        }
    }

    /**
     * With blur, the bitmap arrives through the shared image loader's callback and is blurred
     * using the component's context and its blur radius truncated to int. The result is posted to
     * the UI thread for setBackgroundDrawable, and a null bitmap or null blur result leaves the
     * background unchanged. Without blur, the image loads straight into a new ImageView sized by
     * the view's current width and height, placed behind the children as setBackgroundDrawable
     * does.
     */
    @Override
    public void loadBackgroundImage() {
        if (hasBlur) {
            ImageLoaderFactory.getInstance().getImageLoader().loadBitmap(dataSource, backgroundImage, new ImageLoaderHolder.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (bitmap != null) {
                        Bitmap blurredBitmap = DimensionParser.blurBitmap(setClickAction(YogaViewComponent.this), bitmap, (int) YogaViewComponent.getCachedFloat(YogaViewComponent.this));
                        if (blurredBitmap != null) {
                            DimensionParser.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setBackgroundDrawable(new BitmapDrawable(blurredBitmap));
                                }
                            });
                        }
                    }
                }
            });
        } else {
            ImageView imageView = new ImageView(context);
            ImageLoaderFactory.getInstance().getImageLoader().loadImage(dataSource, backgroundImage, imageView, view.getWidth(), view.getHeight());
            if (hasScaleType && this.scaleType != ImageView.ScaleType.FIT_XY) {
                imageView.setScaleType(this.scaleType);
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            YogaLayout.LayoutParams layoutParams = new YogaLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setPositionType(YogaPositionType.ABSOLUTE.intValue());
            if (view instanceof YogaLayout) {
                ((YogaLayout) view).addView(imageView, 0, layoutParams);
            }
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        // Superclass attributes are applied first. Each recognized key then sets one of the five
        // container fields, and other keys leave them unchanged.
        super.setAttribute(key, value);
        if (key.equals(decrypt_string.decrypt(new int[]{55955, 242, 255, 250, 244, 253, 218, 231, 246, 254, 224}))) {
            flexSize = YogaAlign.fromString(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{30031, 41, 35, 42, 55, 11, 38, 61, 42, 44, 59, 38, 32, 33}))) {
            alignItems = YogaFlexDirection.fromString(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{60479, 94, 83, 86, 88, 81, 124, 80, 81, 75, 90, 81, 75}))) {
            defaultFlexSize = YogaAlign.fromString(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{41721, 159, 149, 156, 129, 174, 139, 152, 137}))) {
            justifyContent = YogaJustify.fromString(value);
        } else if (key.equals(decrypt_string.decrypt(new int[]{49952, 74, 85, 83, 84, 73, 70, 89, 99, 79, 78, 84, 69, 78, 84}))) {
            flexDirection = YogaWrap.fromString(value);
        }
    }

    /**
     * Per-child flexbox settings, filled by parseAttribute and read by toYogaLayoutParams. Each
     * has* flag records whether its attribute was given, so unset values are not applied.
     */
    public static class YogaLayoutParams extends ChildLayoutParams {
        public float aspectRatio2;
        private boolean hasAspectRatio;
        private boolean hasMarginBottom;
        private boolean hasMarginLeft;
        private boolean hasMarginRight;
        private boolean hasMarginTop;
        private boolean hasMinSize;
        public int marginBottom;
        public int marginLeft;
        public int marginRight;
        public int marginTop;
        /**
         * Defaults are order 1, grow 0, shrink 1 and no flex basis (-1). flexBasisMode is the
         * value passed as align-self, starting at AUTO. alignSelf is the value passed as position
         * type, starting at RELATIVE.
         */
        public int orderValue = 1;
        public float flexGrow = 0.0f;
        public float flexShrink = 1.0f;
        public int flexBasisMode = YogaAlign.AUTO.intValue();
        public float minSize = -1.0f;
        public int alignSelf = YogaPositionType.RELATIVE.intValue();

        @Override
        public ViewGroup.LayoutParams toLayoutParams() {
            return toYogaLayoutParams();
        }

        public YogaLayout.LayoutParams toYogaLayoutParams() {
            YogaLayout.LayoutParams layoutParams = new YogaLayout.LayoutParams((int) width, (int) height);
            // Each margin uses its own value when set, otherwise the shared default margin,
            // truncated to int.
            layoutParams.setMarginLeft((int) (hasLeftMargin ? leftMargin : defaultMargin));
            layoutParams.setMarginRight((int) (hasRightMargin ? rightMargin : defaultMargin));
            layoutParams.setMarginTop((int) (hasTopMargin ? topMargin : defaultMargin));
            layoutParams.setMarginBottom((int) (hasBottomMargin ? bottomMargin : defaultMargin));
            layoutParams.setOrderValue(this.orderValue);
            layoutParams.setAlignSelf(this.flexBasisMode);
            layoutParams.setFlexGrow(this.flexGrow);
            // Shrink is applied only when width equals -1, the MATCH_PARENT value; other widths
            // leave shrink unset here.
            if (width == -1.0f) {
                layoutParams.setFlexShrink(this.flexShrink);
            }
            // minSize is used as the flex basis, and only when its attribute was given.
            if (hasMinSize) {
                layoutParams.setFlexBasis(this.minSize);
            }
            layoutParams.setPositionType(this.alignSelf);
            // The four margin* fields are position offsets, not margins, and each is applied only
            // when its attribute was present.
            if (hasMarginLeft) {
                layoutParams.setPositionLeft(this.marginLeft);
            }
            if (hasMarginTop) {
                layoutParams.setPositionTop(this.marginTop);
            }
            if (hasMarginRight) {
                layoutParams.setPositionRight(this.marginRight);
            }
            if (hasMarginBottom) {
                layoutParams.setPositionBottom(this.marginBottom);
            }
            // An aspect ratio needs its attribute, a positive value and a size combination
            // accepted by hasAspectRatioSet. The parse default of 0 therefore never applies.
            if (hasAspectRatio && hasAspectRatioSet() && this.aspectRatio2 > 0.0f) {
                layoutParams.setAspectRatio(this.aspectRatio2);
            }
            return layoutParams;
        }

        /**
         * True when width and height are not both -1 and at least one of them is -2
         * (WRAP_CONTENT). For example, -1 and -2 give true, -1 and -1 give false, and 100 and 200
         * give false.
         */
        public boolean hasAspectRatioSet() {
            return (width != -1 || height != -1) && (width == -2 || height == -2);
        }

        @Override
        public void parseAttribute(Context context, String attributeName, String attributeValue) {
            // Empty names are dropped before the superclass sees them. The superclass handles the
            // shared attributes, then this method checks its own keys.
            if (TextUtils.isEmpty(attributeName)) {
                return;
            }
            super.parseAttribute(context, attributeName, attributeValue);
            if (attributeName.equals(decrypt_string.decrypt(new int[]{40838, 224, 234, 227, 254, 196, 231, 245, 239, 245}))) {
                hasMinSize = true;
                minSize = ValueParser.parseFloat(attributeValue, -1.0f);
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{33590, 84, 89, 66, 66, 89, 91}))) {
                hasMarginTop = true;
                // Offsets are read as whole dp and converted to pixels; an unparsable value gives
                // 0.
                marginTop = (int) DimensionParser.dpToPx(context, (float) ValueParser.parseInt(attributeValue, 0));
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{51952, 132, 159, 128}))) {
                hasMarginLeft = true;
                marginLeft = (int) DimensionParser.dpToPx(context, (float) ValueParser.parseInt(attributeValue, 0));
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{45902, 34, 43, 40, 58}))) {
                hasMarginRight = true;
                marginRight = (int) DimensionParser.dpToPx(context, (float) ValueParser.parseInt(attributeValue, 0));
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{57985, 238, 243, 229, 228, 243}))) {
                // An unparsable order falls back to 1, matching the field default.
                orderValue = ValueParser.parseInt(attributeValue, 1);
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{23767, 165, 182, 163, 190, 184}))) {
                hasAspectRatio = true;
                aspectRatio2 = ValueParser.parseFloat(attributeValue, 0.0f);
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{28782, 28, 7, 9, 6, 26}))) {
                hasMarginBottom = true;
                marginBottom = (int) DimensionParser.dpToPx(context, (float) ValueParser.parseInt(attributeValue, 0));
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{22217, 185, 166, 186, 160, 189, 160, 166, 167}))) {
                // The enum is stored as its int value, which toYogaLayoutParams passes to
                // setPositionType.
                alignSelf = YogaPositionType.fromString(attributeValue).intValue();
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{39697, 119, 125, 116, 105, 66, 121, 99, 120, 127, 122}))) {
                flexShrink = ValueParser.parseFloat(attributeValue, 1.0f);
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{59635, 149, 159, 150, 139, 180, 129, 156, 132}))) {
                flexGrow = ValueParser.parseFloat(attributeValue, 0.0f);
            } else if (attributeName.equals(decrypt_string.decrypt(new int[]{36925, 92, 81, 84, 90, 83, 110, 88, 81, 91}))) {
                flexBasisMode = YogaAlign.fromString(attributeValue).intValue();
            }
        }

        @Override
        public String toString() {
            return decrypt_string.decrypt(new int[]{53504, 76, 97, 121, 111, 117, 116, 80, 97, 114, 97, 109, 115, 123, 109, 79, 114, 100, 101, 114, 61}) + this.orderValue + decrypt_string.decrypt(new int[]{53051, 23, 27, 86, 125, 87, 94, 67, 124, 73, 84, 76, 6}) + this.flexGrow + decrypt_string.decrypt(new int[]{9388, 128, 140, 193, 234, 192, 201, 212, 255, 196, 222, 197, 194, 199, 145}) + this.flexShrink + decrypt_string.decrypt(new int[]{52842, 70, 74, 7, 43, 6, 3, 13, 4, 57, 15, 6, 12, 87}) + this.flexBasisMode + decrypt_string.decrypt(new int[]{11032, 52, 56, 117, 94, 116, 125, 96, 90, 121, 107, 113, 107, 37}) + this.minSize + decrypt_string.decrypt(new int[]{17962, 6, 10, 71, 122, 69, 89, 67, 94, 67, 69, 68, 23}) + this.alignSelf + decrypt_string.decrypt(new int[]{62854, 170, 166, 235, 210, 233, 246, 187}) + this.marginLeft + decrypt_string.decrypt(new int[]{9, 37, 41, 100, 75, 102, 125, 125, 102, 100, 52}) + this.marginTop + decrypt_string.decrypt(new int[]{20367, 163, 175, 226, 195, 234, 233, 251, 178}) + this.marginRight + decrypt_string.decrypt(new int[]{5077, 249, 245, 184, 135, 188, 178, 189, 161, 232}) + this.marginBottom + "}";
        }
    }

    /**
     * Static accessor the blur callback uses to read the blur radius.
     */
    public static float getCachedFloat(YogaViewComponent yogaViewComponent) {
        return yogaViewComponent.blurRadius;
    }

    /**
     * Static accessor returning the component's context, used by the blur callback.
     */
    public static Context setClickAction(YogaViewComponent yogaViewComponent) {
        return yogaViewComponent.context;
    }
}
