/*
 * Builds Android view trees in code and returns each as a fresh root View, one static method per
 * layout. No state is shared between calls: each method takes a Context, creates new views,
 * converts every size with DisplayUtils.dpToPx, and looks up drawables and strings by names that
 * decrypt_string.decrypt computes at run time. Many children get fixed integer IDs, and several
 * methods reuse the same IDs for the same roles. This lets code holding the returned tree find
 * those children by ID and fill in the text, alpha or height that is left empty, zero or INVISIBLE
 * here.
 */
package com.bytedance.sdk.component.adexpress.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.component.adexpress.image.DrawableUtils;
import com.bytedance.sdk.component.adexpress.widget.FlowLightView;
import com.bytedance.sdk.component.utils.DisplayUtils;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.common.decrypt_string;

/**
 * 工厂类，用于创建模拟动态渲染组件View
 */
public class ExpressViewFactory {

    /**
     * createGuideView
     *
     * RelativeLayout
     *    |-ImageView
     *    |-ImageView
     *    |-ImageView
     *    |-ImageView
     *    |-TextView
     *    |-TextView
     * */
    public static View createGuideView(Context context) {
        // 根容器
        RelativeLayout rootView = new RelativeLayout(context);
        // The root fills its parent. Its children are placed only by RelativeLayout rules that
        // point at the icon's ID.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        rootView.setGravity(Gravity.CENTER_VERTICAL);
        // Clipping is off because the glow and halo are pushed below the icon's bottom edge by
        // negative margins. With clipping on, those overhanging parts would be cut off.
        rootView.setClipChildren(false);

        // 外层光圈
        ImageView outerGlow = new ImageView(context);
        // The anchor ID 2097610732 belongs to iconImage, which is created and added later.
        // RelativeLayout resolves rules by sibling ID when it lays out, so this forward reference
        // works as long as the icon keeps that ID.
        outerGlow.setId(2097610735);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 36), DisplayUtils.dpToPx(context, 36)
        );
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        // ALIGN_BOTTOM with a -24dp bottom margin puts the 36dp glow's bottom 24dp below the
        // icon's bottom. Its top is then 12dp above that edge, so its centre sits 6dp below the
        // icon's lower end.
        params.setMargins(0, 0, 0, DisplayUtils.dpToPx(context, -24));
        outerGlow.setLayoutParams(params);
        // ResourceHelper resolves the drawable by a name computed at run time, not by an R
        // constant. A rename of the resource therefore goes unnoticed until run time.
        outerGlow.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{60279, 3, 3, 40, 4, 7, 27, 22, 4, 31, 40, 4, 27, 30, 19, 18, 40, 2, 7, 40, 20, 30, 5, 20, 27, 18})
        ));
        // Alpha 0 hides the glow but keeps it measured and laid out. Raising its alpha later shows
        // it in place without a relayout.
        outerGlow.setAlpha(0f);

        // 光环
        ImageView lightHalo = new ImageView(context);
        lightHalo.setId(2097610734);
        RelativeLayout.LayoutParams lightHaloParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 67), DisplayUtils.dpToPx(context, 51)
        );
        lightHaloParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lightHaloParams.addRule(RelativeLayout.RIGHT_OF, 2097610732);
        lightHaloParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        // The -7dp left margin pulls the halo 7dp back over the icon it sits to the right of. The
        // -20dp bottom margin lets the 51dp halo hang 20dp below the icon's bottom edge.
        lightHaloParams.setMargins(DisplayUtils.dpToPx(context, -7), 0, 0, DisplayUtils.dpToPx(context, -20));
        lightHalo.setLayoutParams(lightHaloParams);
        lightHalo.setBackground(ResourceHelper.getDrawable(
            context, decrypt_string.decrypt(new int[]{50843, 239, 239, 196, 232, 235, 247, 250, 232, 243, 196, 232, 247, 242, 255, 254, 196, 238, 235, 196, 253, 242, 245, 252, 254, 233})
        ));
        lightHalo.setAlpha(0f);

        // 光柱
        ImageView lightBeam = new ImageView(context);
        lightBeam.setId(2097610733);
        // The beam starts with zero height, so it draws nothing until its LayoutParams height is
        // raised. Because it is bottom-aligned to the icon, any added height grows upward from the
        // icon's lower end.
        RelativeLayout.LayoutParams lightBeamParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 10), 0
        );
        lightBeamParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lightBeamParams.addRule(RelativeLayout.ALIGN_BOTTOM, 2097610732);
        lightBeam.setLayoutParams(lightBeamParams);
        lightBeam.setBackground(ResourceHelper.getDrawable(
            context, decrypt_string.decrypt(new int[]{4251, 239, 239, 196, 232, 235, 247, 250, 232, 243, 196, 232, 247, 242, 255, 254, 196, 238, 235, 196, 249, 252})
        ));

        // 图标
        ImageView iconImage = new ImageView(context);
        // This ID is the anchor for the glow, halo, beam and title rules. Changing it without
        // changing those rules would unanchor all four.
        iconImage.setId(2097610732);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 14), DisplayUtils.dpToPx(context, 100)
        );
        iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iconImage.setLayoutParams(iconParams);
        iconImage.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{15025, 197, 197, 238, 194, 193, 221, 208, 194, 217, 238, 194, 221, 216, 213, 212, 238, 196, 193, 238, 208, 195, 195, 222, 198})
        ));

        // 标题
        TextView tvTitle = new TextView(context);
        tvTitle.setId(2097610731);
        RelativeLayout.LayoutParams tvTitleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The title sits directly under the 100dp-tall icon, and the subtitle chains under the
        // title through the title's ID.
        tvTitleParams.addRule(RelativeLayout.BELOW, 2097610732);
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setTextColor(Color.WHITE);
        // Only the title gets text here; the subtitle is left empty.
        tvTitle.setText(decrypt_string.decrypt(new int[]{60752, 112961, 107354, 99201, 114680}));
        // SP units follow the user's font-size setting, so the 18sp title grows with larger system
        // fonts.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Shadow radius and offsets go through dpToPx, so the shadow keeps its look across
        // screens. For example, 4dp and 3dp become 12px and 9px at a 3.0 density.
        tvTitle.setShadowLayer(
                DisplayUtils.dpToPx(context, 4),
                DisplayUtils.dpToPx(context, 3),
                DisplayUtils.dpToPx(context, 3),
                Color.parseColor("#99000000") // 黑色，60%不透明
        );
        tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);

        // 子标题
        TextView tvSubTitle = new TextView(context);
        tvSubTitle.setId(2097610730);
        RelativeLayout.LayoutParams tvSubTitleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        tvSubTitleParams.addRule(RelativeLayout.BELOW, 2097610731);
        tvSubTitle.setLayoutParams(tvSubTitleParams);
        tvSubTitle.setTextColor(Color.WHITE);
        tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvSubTitle.setShadowLayer(
                DisplayUtils.dpToPx(context, 4),
                DisplayUtils.dpToPx(context, 3),
                DisplayUtils.dpToPx(context, 3),
                Color.parseColor("#99000000") // 黑色，60%不透明
        );
        tvSubTitle.setGravity(Gravity.CENTER_HORIZONTAL);

        // addView order sets drawing order, with later children drawn over earlier ones. So the
        // glow, halo and beam render beneath the icon, and the texts on top.
        rootView.addView(outerGlow);
        rootView.addView(lightHalo);
        rootView.addView(lightBeam);
        rootView.addView(iconImage);
        rootView.addView(tvTitle);
        rootView.addView(tvSubTitle);

        return rootView;
    }

    /**
     * createLottieTipView
     * LinearLayout
     *      - LinearLayout
     *              - LottieAnimationView
     *      - TextView （一级文本）
     *      - TextView （二级文本）
     * */
    public static View createLottieTipView(Context context) {
        // 根容器
        LinearLayout rootLayout = new LinearLayout(context);
        // The root wraps its content and stacks its children vertically: first the animation box,
        // then the two single-line texts.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // Lottie 容器
        LinearLayout customDynamicLayout = new LinearLayout(context);
        customDynamicLayout.setId(2097610722);
        LinearLayout.LayoutParams lottieContainerParams = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 110), DisplayUtils.dpToPx(context, 110)
        );
        // In a vertical LinearLayout, gravity on a child's params only affects the cross axis, so
        // CENTER here centres the box horizontally. The 4dp bottom margin separates it from the
        // first text.
        lottieContainerParams.gravity = Gravity.CENTER;
        lottieContainerParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(context, 4));
        customDynamicLayout.setLayoutParams(lottieContainerParams);
        customDynamicLayout.setGravity(Gravity.CENTER);
        customDynamicLayout.setOrientation(LinearLayout.VERTICAL);
        customDynamicLayout.setVisibility(View.VISIBLE);
        rootLayout.addView(customDynamicLayout);

        // Lottie 动画图标
        ImageView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setId(2097610706);
        lottieAnimationView.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 100), DisplayUtils.dpToPx(context, 100)
        ));
        customDynamicLayout.addView(lottieAnimationView);


        // 一级文本
        TextView tvLevelOne = new TextView(context);
        tvLevelOne.setId(2097610719);
        LinearLayout.LayoutParams tvLevelOneParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvLevelOneParams.gravity = Gravity.CENTER;
        tvLevelOne.setLayoutParams(tvLevelOneParams);
        tvLevelOne.setSingleLine(true);
        // The text comes from a string resource whose ID ResourceUtils.getStringId finds by name.
        // Context.getString throws Resources.NotFoundException for an ID that does not exist.
        tvLevelOne.setText(context.getString(ResourceUtils.getStringId(
                context, decrypt_string.decrypt(new int[]{31987, 135, 135, 172, 128, 131, 159, 146, 128, 155, 172, 132, 129, 154, 148, 148, 159, 150, 172, 135, 156, 131, 172, 135, 150, 139, 135})
        )));
        tvLevelOne.setTextColor(Color.WHITE);
        // DIP units ignore the user's font-size setting, unlike the SP sizes used in
        // createGuideView, so this text keeps a fixed physical size.
        tvLevelOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // Passing a null family with Typeface.BOLD makes TextView apply bold to its default
        // typeface.
        tvLevelOne.setTypeface(null, Typeface.BOLD);
        // These shadow values are raw pixels: radius 2px and a 0.5px downward offset, with no dp
        // conversion. Color.parseColor throws IllegalArgumentException if the computed string is
        // not a colour it accepts.
        tvLevelOne.setShadowLayer(2, 0, 0.5f, Color.parseColor(decrypt_string.decrypt(new int[]{40337, 178, 165, 213, 161, 161, 161, 161, 161, 161})));
        rootLayout.addView(tvLevelOne);


        // 二级文本
        TextView tvLevelTwo = new TextView(context);
        tvLevelTwo.setId(2097610718);
        LinearLayout.LayoutParams tvLevelTwoParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvLevelTwoParams.gravity = Gravity.CENTER;
        tvLevelTwo.setLayoutParams(tvLevelTwoParams);
        tvLevelTwo.setSingleLine(true);
        tvLevelTwo.setText(context.getString(ResourceUtils.getStringId(
                context, decrypt_string.decrypt(new int[]{53363, 7, 7, 44, 0, 3, 31, 18, 0, 27, 44, 4, 1, 26, 20, 20, 31, 22, 44, 7, 22, 11, 7})
        )));
        tvLevelTwo.setTextColor(Color.WHITE);
        tvLevelTwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvLevelTwo.setTypeface(null, Typeface.BOLD);
        // Same pixel shadow and colour array as the first text, so the two lines render alike.
        tvLevelTwo.setShadowLayer(2, 0, 0.5f, Color.parseColor(decrypt_string.decrypt(new int[]{40337, 178, 165, 213, 161, 161, 161, 161, 161, 161})));
        rootLayout.addView(tvLevelTwo);

        return rootLayout;
    }

    /**
     * createIndicatorView
     *
     * LinearLayout
     *      - LinearLayout
     *              - FrameLayout
     *                      - ImageView (点)
     *                      - ImageView (点)
     *                      - ImageView (点)
     *              - View (dummyView)
     *              - TextView (tvLevelOne)
     * */
    public static View createIndicatorView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        // The root fills its parent and pushes its single child to the bottom centre. The
        // indicator therefore hugs the lower edge of whatever hosts it.
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        LinearLayout subLayout = new LinearLayout(context);
        // The inner column has a fixed 100dp height. That height bounds the dots, the spacer and
        // the text together.
        subLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(context, 100)
        ));
        subLayout.setGravity(Gravity.CENTER);
        subLayout.setOrientation(LinearLayout.VERTICAL);

        FrameLayout iconFrameLayout = new FrameLayout(context);
        // A FrameLayout stacks its children at the same origin, which lets the three dots overlap
        // through their top margins alone.
        iconFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        // 点
        ImageView iconImageFirst = new ImageView(context);
        iconImageFirst.setId(2097610751);
        FrameLayout.LayoutParams iconImageFirstParams = new FrameLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 19), DisplayUtils.dpToPx(context, 15)
        );
        // Each dot is 19x15dp and centred horizontally. With top margins of 0, 7 and 14dp they
        // occupy 0–15, 7–22 and 14–29dp, so neighbours overlap by 8dp and the frame wraps to 29dp.
        iconImageFirstParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconImageFirst.setLayoutParams(iconImageFirstParams);
        iconImageFirst.setScaleType(ImageView.ScaleType.FIT_XY);
        // One computed drawable name serves all three dots, with getDrawable called once per dot.
        String oval = decrypt_string.decrypt(new int[]{50104, 204, 204, 231, 207, 208, 209, 204, 221, 231, 203, 212, 209, 220, 221, 231, 205, 200});
        iconImageFirst.setImageDrawable(ResourceHelper.getDrawable(context, oval));
        iconFrameLayout.addView(iconImageFirst);

        // 点
        ImageView iconImageSecond = new ImageView(context);
        iconImageSecond.setId(2097610750);
        FrameLayout.LayoutParams iconImageSecondParams = new FrameLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 19), DisplayUtils.dpToPx(context, 15)
        );
        iconImageSecondParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconImageSecondParams.topMargin = DisplayUtils.dpToPx(context, 7);
        iconImageSecond.setLayoutParams(iconImageSecondParams);
        iconImageSecond.setScaleType(ImageView.ScaleType.FIT_XY);
        iconImageSecond.setImageDrawable(ResourceHelper.getDrawable(context, oval));
        iconFrameLayout.addView(iconImageSecond);

        // 点
        ImageView iconImageThird = new ImageView(context);
        iconImageThird.setId(2097610749);
        FrameLayout.LayoutParams iconImageThirdParams = new FrameLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 19), DisplayUtils.dpToPx(context, 15)
        );
        iconImageThirdParams.gravity = Gravity.CENTER_HORIZONTAL;
        iconImageThirdParams.topMargin = DisplayUtils.dpToPx(context, 14);
        iconImageThird.setLayoutParams(iconImageThirdParams);
        iconImageThird.setScaleType(ImageView.ScaleType.FIT_XY);
        iconImageThird.setImageDrawable(ResourceHelper.getDrawable(context, oval));
        iconFrameLayout.addView(iconImageThird);


        subLayout.addView(iconFrameLayout);

        // A zero-height view with weight 1 takes whatever the 100dp column has left after the dots
        // and the text. This pins the text to the bottom of the column.
        View dummyView = new View(context);
        dummyView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0, 1.0f // weight 为 1
        ));
        subLayout.addView(dummyView);

        TextView tvLevelOne = new TextView(context);
        tvLevelOne.setId(2097610748);
        LinearLayout.LayoutParams tvLevelOneParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 5dp bottom margin keeps the text off the column's lower edge. The spacer above
        // absorbs the difference.
        tvLevelOneParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(context, 5));
        tvLevelOne.setLayoutParams(tvLevelOneParams);
        tvLevelOne.setGravity(Gravity.CENTER_HORIZONTAL);
        tvLevelOne.setTextColor(Color.WHITE);
        tvLevelOne.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        subLayout.addView(tvLevelOne);

        rootLayout.addView(subLayout);

        return rootLayout;
    }

    /**
     * createFlowLightButton
     *
     * RelativeLayout
     *   RelativeLayout (按钮)
     *       ImageView (左图标)
     *       FlowLightView
     *       ImageView (右图标)
     *   TextView (文字)
     *
     * 流光按钮
     * */
    public static View createFlowLightButton(Context context) {
        // The root wraps the button and the caption below it. Its width is therefore set by the
        // wider of the 247dp button and the caption.
        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ));

        // 按钮
        RelativeLayout buttonLayout = new RelativeLayout(context);
        // The button has a fixed 247x56dp size. The 48dp icons inside are vertically centred,
        // leaving 4dp above and below each.
        buttonLayout.setId(2097610746);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 247), DisplayUtils.dpToPx(context, 56)
        );
        buttonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{5782, 226, 226, 201, 229, 230, 250, 247, 229, 254, 201, 227, 248, 250, 249, 245, 253, 201, 244, 226, 248, 201, 244, 241})
        ));

        // 左图标
        ImageView leftIconImageView = new ImageView(context);
        leftIconImageView.setId(2097610745);
        RelativeLayout.LayoutParams leftIconImageViewParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 48), DisplayUtils.dpToPx(context, 48)
        );
        // The left icon is aligned with ALIGN_PARENT_START but gets its 4dp gap through a left
        // margin. The right icon below uses start and end margins instead.
        leftIconImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_START); // RTL 布局兼容
        leftIconImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftIconImageViewParams.setMargins(DisplayUtils.dpToPx(context, 4), 0, 0, 0);
        leftIconImageView.setLayoutParams(leftIconImageViewParams);
        leftIconImageView.setImageDrawable(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{6180, 80, 80, 123, 87, 84, 72, 69, 87, 76, 123, 81, 74, 72, 75, 71, 79, 123, 77, 73, 69, 67, 65, 123, 67, 75})
        ));

        // 流光
        View flowLightView = new FlowLightView(context);
        flowLightView.setId(2097610744);
        RelativeLayout.LayoutParams flowLightViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(context, 24)
        );
        flowLightViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        flowLightViewParams.setMargins(
                DisplayUtils.dpToPx(context, 12),
                0,
                DisplayUtils.dpToPx(context, 12),
                0
        );
        // The strip spans from the left icon's end to the right icon's start, minus 12dp on each
        // side. Trace: the left icon ends at 4+48=52dp, so the strip starts at 64dp. The right
        // icon starts at 247-4-48=195dp, so the strip ends at 195-2-12=181dp, giving 117dp of
        // width.
        flowLightViewParams.addRule(RelativeLayout.START_OF, 2097610743);
        // This rule refers to the right icon's ID before that icon is added. RelativeLayout orders
        // its children by rule dependencies at layout time, so add order does not matter here.
        flowLightViewParams.addRule(RelativeLayout.END_OF, 2097610745);
        flowLightView.setLayoutParams(flowLightViewParams);

        // 右图标
        ImageView rightIconImageView = new ImageView(context);
        rightIconImageView.setId(2097610743);
        RelativeLayout.LayoutParams rightIconImageViewParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 48), DisplayUtils.dpToPx(context, 48)
        );
        rightIconImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_END); // RTL 布局兼容
        rightIconImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 2dp start margin also widens the gap to the flowing strip, since a START_OF rule
        // subtracts the anchor's start margin as well as the strip's own end margin.
        rightIconImageViewParams.setMarginStart(DisplayUtils.dpToPx(context, 2));
        rightIconImageViewParams.setMarginEnd(DisplayUtils.dpToPx(context, 4));
        rightIconImageView.setLayoutParams(rightIconImageViewParams);
        rightIconImageView.setImageDrawable(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{30202, 142, 142, 165, 137, 138, 150, 155, 137, 146, 165, 143, 148, 150, 149, 153, 145, 165, 147, 153, 149, 148, 165, 159, 151, 138, 142, 131})
        ));

        buttonLayout.addView(leftIconImageView);
        buttonLayout.addView(flowLightView);
        buttonLayout.addView(rightIconImageView);


        // 文字
        TextView tvLevelOne = new TextView(context);
        tvLevelOne.setId(2097610742);
        RelativeLayout.LayoutParams tvLevelOneParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // The caption sits under the button by ID, 12dp below it, and is centred in the root. No
        // size is set, so it uses the TextView default.
        tvLevelOneParams.addRule(RelativeLayout.BELOW, 2097610746);
        tvLevelOneParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvLevelOneParams.setMargins(0, DisplayUtils.dpToPx(context, 12), 0, 0);
        tvLevelOne.setLayoutParams(tvLevelOneParams);
        tvLevelOne.setTextColor(Color.WHITE);
        // The shadow radius and offsets are converted from 3dp, unlike the raw-pixel shadows in
        // createLottieTipView.
        tvLevelOne.setShadowLayer(DisplayUtils.dpToPx(context, 3), DisplayUtils.dpToPx(context, 3), DisplayUtils.dpToPx(context, 3), Color.parseColor(decrypt_string.decrypt(new int[]{28227, 96, 122, 122, 115, 115, 115, 115, 115, 115})));

        rootLayout.addView(buttonLayout);
        rootLayout.addView(tvLevelOne);

        return rootLayout;
    }


    /**
     * createCountdownView
     *
     * LinearLayout
     * - TextView (tvTopTitle)
     * - TextView (tvSubTitle)
     * - LinearLayout (llContainer)
     *     -  ImageView (ivIcon)
     * - TextView  (tvTitle)
     * - TextView  (tvDescription)
     * */
    public static View createCountdownView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        // A vertical stack of two titles, an icon box, a title and a description, with each child
        // centred horizontally through gravity on its params.
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // 一级标题
        TextView tvTopTitle = new TextView(context);
        tvTopTitle.setId(2097610726);
        LinearLayout.LayoutParams tvTopTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvTopTitleParams.gravity = Gravity.CENTER;
        tvTopTitleParams.setMargins(0, DisplayUtils.dpToPx(context, 12), 0, 0);
        tvTopTitle.setLayoutParams(tvTopTitleParams);
        // INVISIBLE, unlike GONE, keeps the view's space in the column. Showing it later therefore
        // does not shift the views below.
        tvTopTitle.setVisibility(View.INVISIBLE);
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        rootLayout.addView(tvTopTitle);

        // 二级标题
        TextView tvSubTitle = new TextView(context);
        tvSubTitle.setId(2097610728);
        LinearLayout.LayoutParams tvSubTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvSubTitleParams.gravity = Gravity.CENTER;
        tvSubTitle.setLayoutParams(tvSubTitleParams);
        tvSubTitle.setVisibility(View.INVISIBLE);
        // The subtitle has no text and stays invisible, but it still reserves one line of 14dp
        // text height.
        tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        rootLayout.addView(tvSubTitle);

        // 动画容器
        LinearLayout llContainer = new LinearLayout(context);
        // The box wraps its 60dp icon, so its size follows the icon. Its ID lets the tree's user
        // reach the box directly.
        llContainer.setId(2097610727);
        LinearLayout.LayoutParams llContainerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        llContainerParams.gravity = Gravity.CENTER;
        llContainer.setLayoutParams(llContainerParams);
        llContainer.setGravity(Gravity.CENTER);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(llContainer);

        ImageView ivIcon = new ImageView(context);
        ivIcon.setId(2097610725);
        ivIcon.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 60),
                DisplayUtils.dpToPx(context, 60)
        ));
        // The icon is set as image content, not background, so ImageView scales it into the fixed
        // 60dp square.
        ivIcon.setImageDrawable(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{59709, 73, 73, 98, 78, 77, 81, 92, 78, 85, 98, 79, 82, 94, 86})
        ));
        llContainer.addView(ivIcon);

        TextView tvTitle = new TextView(context);
        tvTitle.setId(2097610724);
        LinearLayout.LayoutParams tvTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvTitleParams.gravity = Gravity.CENTER;
        tvTitleParams.setMargins(0, DisplayUtils.dpToPx(context, 12), 0, 0);
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setSingleLine(true);
        // The title text comes from a string resource found by name. getString throws if that
        // lookup yields an ID that does not exist.
        tvTitle.setText(context.getString(ResourceUtils.getStringId(
                context, decrypt_string.decrypt(new int[]{27927, 99, 99, 72, 100, 103, 123, 118, 100, 127, 72, 101, 120, 116, 124, 72, 99, 120, 103, 72, 99, 114, 111, 99})
        )));
        tvTitle.setTextColor(Color.WHITE);
        // This shadow uses raw pixels (4px radius, 3px offsets), unlike the dp-converted shadows
        // in createGuideView.
        tvTitle.setShadowLayer(4f, 3f, 3f, Color.parseColor(decrypt_string.decrypt(new int[]{62225, 50, 40, 40, 33, 33, 33, 33, 33, 33})));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        rootLayout.addView(tvTitle);

        TextView tvDescription = new TextView(context);
        tvDescription.setId(2097610723);
        LinearLayout.LayoutParams tvDescriptionParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvDescriptionParams.gravity = Gravity.CENTER;
        tvDescriptionParams.setMargins(0, DisplayUtils.dpToPx(context, 12), 0, 0);
        tvDescription.setLayoutParams(tvDescriptionParams);
        tvDescription.setShadowLayer(4f, 3f, 3f, Color.parseColor(decrypt_string.decrypt(new int[]{62225, 50, 40, 40, 33, 33, 33, 33, 33, 33})));
        tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        // The text colour is set after the shadow and text. The order does not matter, because
        // each setter changes its own TextView property.
        tvDescription.setText(context.getString(ResourceUtils.getStringId(
                context, decrypt_string.decrypt(new int[]{15215, 27, 27, 48, 28, 31, 3, 14, 28, 7, 48, 29, 0, 12, 4, 48, 27, 10, 23, 27})
        )));
        tvDescription.setTextColor(Color.WHITE);
        rootLayout.addView(tvDescription);

        return rootLayout;
    }

    /**
     * createSlideHintView
     *
     *  RelativeLayout
     *       - RelativeLayout
     *             - ImageView (光环)
     *             - ImageView (光柱动效)
     *             - ImageView (光斑背景)
     *       - TextView
     * */
    public static View createSlideHintView(Context context) {
        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        // Clipping is off at both levels because each ViewGroup clips its children's drawing
        // unless told not to. The glows below hang past the inner container's bottom edge through
        // negative margins.
        rootLayout.setClipChildren(false);
        rootLayout.setClipToPadding(false);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout subLayout = new RelativeLayout(context);
        // The inner container fills the root's height and is centred. Its own bottom edge is the
        // baseline that all three effect views align to.
        subLayout.setId(2097610729);
        RelativeLayout.LayoutParams subLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        subLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        subLayoutParams.setMargins(0, 0, 0, 0);
        subLayout.setLayoutParams(subLayoutParams);
        subLayout.setClipChildren(false);
        subLayout.setClipToPadding(false);
        // The 60dp left padding shifts every left-aligned child right, since ALIGN_PARENT_LEFT and
        // default placement start at the padding edge.
        subLayout.setPadding(DisplayUtils.dpToPx(context, 60), 0, 0, 0);
        rootLayout.addView(subLayout);

        // 光环
        ImageView ivGlowBrightView = new ImageView(context);
        ivGlowBrightView.setId(2097610735);
        RelativeLayout.LayoutParams ivGlowBrightViewParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 80), DisplayUtils.dpToPx(context, 80)
        );
        ivGlowBrightViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        ivGlowBrightViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The 80dp glow sits at the padded left edge (60dp), and the -40dp bottom margin lowers it
        // by half its height. Its centre therefore lands on the container's bottom edge, at 100dp
        // from the left.
        ivGlowBrightViewParams.setMargins(0, 0, 0, -DisplayUtils.dpToPx(context, 40));
        ivGlowBrightView.setLayoutParams(ivGlowBrightViewParams);
        ivGlowBrightView.setAlpha(0);
        ivGlowBrightView.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{56165, 17, 17, 58, 22, 21, 9, 4, 22, 13, 58, 22, 9, 12, 1, 0, 58, 16, 21, 58, 6, 12, 23, 6, 9, 0})
        ));
        subLayout.addView(ivGlowBrightView);

        // 光柱动效
        ImageView lightBeamView = new ImageView(context);
        lightBeamView.setId(2097610733);
        // The beam starts with zero height, so it is invisible until its height is raised. Bottom
        // alignment makes it grow upward from the container's lower edge.
        RelativeLayout.LayoutParams lightBeamViewParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 16), 0 // 高度为0
        );
        lightBeamViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lightBeamViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Left position is the 60dp padding plus a 36dp margin. The 16dp beam spans 96–112dp,
        // centred at 104dp, near the 100dp centre of the 80dp glow.
        lightBeamViewParams.setMargins(DisplayUtils.dpToPx(context, 36), 0, 0, 0);
        lightBeamView.setLayoutParams(lightBeamViewParams);
        lightBeamView.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{5191, 51, 51, 24, 52, 55, 43, 38, 52, 47, 24, 52, 43, 46, 35, 34, 24, 50, 55, 24, 37, 32})
        ));
        subLayout.addView(lightBeamView);


        // 光斑背景
        ImageView ivGlowView = new ImageView(context);
        ivGlowView.setId(2097610734);
        RelativeLayout.LayoutParams ivGlowViewParams = new RelativeLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 160), DisplayUtils.dpToPx(context, 120)
        );
        ivGlowViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // With no horizontal rule, the glow starts at the padding edge plus 35dp, so it spans
        // 95–255dp. The -40dp bottom margin drops its 120dp height 40dp below the container's
        // bottom.
        ivGlowViewParams.setMargins(DisplayUtils.dpToPx(context, 35), 0, 0, -DisplayUtils.dpToPx(context, 40));
        ivGlowView.setLayoutParams(ivGlowViewParams);
        // setAlpha(0) hides this view while leaving it laid out. Both glow images start fully
        // transparent.
        ivGlowView.setAlpha(0);
        ivGlowView.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{41575, 19, 19, 56, 20, 23, 11, 6, 20, 15, 56, 20, 11, 14, 3, 2, 56, 18, 23, 56, 1, 14, 9, 0, 2, 21})
        ));
        subLayout.addView(ivGlowView);


        TextView tvLevelOneText = new TextView(context);
        // The ID matches createGuideView's subtitle, and IDs 2097610735, 2097610734 and 2097610733
        // above also repeat there. A lookup by ID thus finds the same role in either tree.
        tvLevelOneText.setId(2097610730);
        RelativeLayout.LayoutParams tvLevelOneTextParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(context, 20)
        );
        tvLevelOneTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The text is added to the outer root, not the inner container. A -95dp bottom margin on a
        // 20dp-tall view puts it 75–95dp below the root's bottom edge, where it only draws because
        // clipping is off.
        tvLevelOneTextParams.setMargins(0, 0, 0, -DisplayUtils.dpToPx(context, 95));
        tvLevelOneText.setLayoutParams(tvLevelOneTextParams);
        tvLevelOneText.setGravity(Gravity.CENTER_HORIZONTAL);
        tvLevelOneText.setShadowLayer(4f, 3f, 3f, Color.parseColor(decrypt_string.decrypt(new int[]{7519, 124, 102, 102, 111, 111, 111, 111, 111, 111})));
        tvLevelOneText.setTextColor(Color.WHITE);
        tvLevelOneText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        rootLayout.addView(tvLevelOneText);

        return rootLayout;
    }


    /**
     * createTagView
     *
     * LinearLayout
     *    LinearLayout
     *       ImageView
     * */
    public static View createTagView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        // The root fills its parent and drops its only child to the bottom centre.
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

        LinearLayout subLayout = new LinearLayout(context);
        subLayout.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 46),
                DisplayUtils.dpToPx(context, 32)
        ));
        // The 46x32dp box gets a shape background built by DrawableUtils.createGradientDrawable
        // from two parsed colours plus 40dp and 1dp sizes. parseColor throws on a string it cannot
        // parse.
        subLayout.setBackground(DrawableUtils.createGradientDrawable(
                0,
                Color.parseColor(decrypt_string.decrypt(new int[]{23824, 51, 41, 41, 32, 32, 32, 32, 32, 32})),
                new int[]{DisplayUtils.dpToPx(context, 40)},
                null,
                DisplayUtils.dpToPx(context, 1),
                Color.parseColor(decrypt_string.decrypt(new int[]{52584, 75, 80, 80, 46, 46, 46, 46, 46, 46})))
        );
        subLayout.setGravity(Gravity.CENTER);
        subLayout.setOrientation(LinearLayout.VERTICAL);


        // 图标
        ImageView ivIcon = new ImageView(context);
        ivIcon.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        // The icon wraps content and gets its drawable as a background. An ImageView with no image
        // measures to the background's minimum size, so the drawable's intrinsic size sets the
        // icon's size.
        ivIcon.setBackground(ResourceHelper.getDrawable(
            context, decrypt_string.decrypt(new int[]{19986, 102, 102, 77, 97, 98, 126, 115, 97, 122, 77, 97, 126, 123, 118, 119, 77, 103, 98, 77, 35, 34})
        ));
        subLayout.addView(ivIcon);

        rootLayout.addView(subLayout);


        return rootLayout;
    }


    /**
     * createDownloadTipView
     *
     * LinearLayout
     *   - TextView
     *   - LinearLayout
     *        -  TextView
     *        -  ImageView (ivIcon)
     *        -  TextView  (tvTitle)
     *   - TextView  (tvDescription)
     * */
    public static View createDownloadTipView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        // The structure mirrors createCountdownView, but the subtitle and title live inside the
        // icon box, and two texts are set from literals.
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // 一级标题
        TextView tvTopTitle = new TextView(context);
        // These two title IDs appear in createCountdownView on the opposite views. A lookup by one
        // of these IDs lands on a different role depending on which tree was built.
        tvTopTitle.setId(2097610728);
        LinearLayout.LayoutParams tvTopTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvTopTitleParams.gravity = Gravity.CENTER;
        tvTopTitleParams.setMargins(0, DisplayUtils.dpToPx(context, 12), 0, 0);
        tvTopTitle.setLayoutParams(tvTopTitleParams);
        // The top title is INVISIBLE and empty, yet still reserves its 12dp top margin and one
        // line of height.
        tvTopTitle.setVisibility(View.INVISIBLE);
        rootLayout.addView(tvTopTitle);

        // 二级标题
        TextView tvSubTitle = new TextView(context);
        tvSubTitle.setId(2097610726);
        LinearLayout.LayoutParams tvSubTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvSubTitle.setLayoutParams(tvSubTitleParams);
        tvSubTitle.setVisibility(View.INVISIBLE);
        // This subtitle is not added to the root; it is added as the first child of the icon box
        // further down.
        tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        // 动画容器
        LinearLayout llContainer = new LinearLayout(context);
        llContainer.setId(2097610727);
        // The box is fixed at 110dp square, unlike the wrap-content box in createCountdownView.
        // Its invisible subtitle, 60dp icon and title must share that 110dp height.
        LinearLayout.LayoutParams llContainerParams = new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 110),
                DisplayUtils.dpToPx(context, 110)
        );
        llContainer.setLayoutParams(llContainerParams);
        // Gravity is set on the params after setLayoutParams. It still takes effect because the
        // view keeps this same params instance, and the parent reads it when it lays out.
        llContainerParams.gravity = Gravity.CENTER;
        llContainer.setGravity(Gravity.CENTER);
        llContainer.setOrientation(LinearLayout.VERTICAL);
        rootLayout.addView(llContainer);

        // Adding the subtitle here places it above the icon inside the box. Being INVISIBLE, it
        // still takes up its line of the 110dp.
        llContainer.addView(tvSubTitle);

        ImageView ivIcon = new ImageView(context);
        ivIcon.setId(2097610725);
        ivIcon.setLayoutParams(new LinearLayout.LayoutParams(
                DisplayUtils.dpToPx(context, 60),
                DisplayUtils.dpToPx(context, 60)
        ));
        ivIcon.setImageDrawable(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{28702, 106, 106, 65, 109, 110, 114, 127, 109, 118, 65, 108, 113, 125, 117})
        ));
        llContainer.addView(ivIcon);

        TextView tvTitle = new TextView(context);
        tvTitle.setId(2097610724);
        LinearLayout.LayoutParams tvTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setSingleLine(true);
        // The title text comes straight from a run-time computed string, not from a string
        // resource, so no resource lookup can fail here.
        tvTitle.setText(decrypt_string.decrypt(new int[]{521, 91726, 85001, 91726}));
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        llContainer.addView(tvTitle);

        TextView tvDescription = new TextView(context);
        tvDescription.setId(2097610723);
        LinearLayout.LayoutParams tvDescriptionParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvDescriptionParams.gravity = Gravity.CENTER;
        tvDescriptionParams.setMargins(0, DisplayUtils.dpToPx(context, 12), 0, 0);
        tvDescription.setLayoutParams(tvDescriptionParams);
        // The shadow is in raw pixels: 4px radius and 3px offsets in x and y.
        tvDescription.setShadowLayer(4f, 3f, 3f, Color.parseColor(decrypt_string.decrypt(new int[]{33369, 122, 96, 96, 105, 105, 105, 105, 105, 105})));
        // The description also gets a literal computed string, and uses the default text size
        // since none is set.
        tvDescription.setText(decrypt_string.decrypt(new int[]{1724, 87281, 88380, 101722, 91769, 106185, 91306, 97680, 84149, 90885, 88104, 95124}));
        tvDescription.setTextColor(Color.WHITE);
        rootLayout.addView(tvDescription);


        return rootLayout;
    }


    /**
     * createIconTextView
     * LinearLayout (主容器)
     *    -ImageView
     *    -TextView
     * */
    public static View createIconTextView(Context context) {
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        // The background is set on the root itself, and the padding below grows the pill around
        // the icon and text.
        rootLayout.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{42648, 236, 236, 199, 235, 232, 244, 249, 235, 240, 199, 237, 246, 244, 247, 251, 243, 199, 250, 236, 246, 199, 250, 255})
        ));
        // 38dp horizontal and 20dp vertical padding give the background room around the content.
        // For example, a 24dp icon plus 8dp gap plus text width gets 76dp added to the total
        // width.
        rootLayout.setPadding(DisplayUtils.dpToPx(context, 38), DisplayUtils.dpToPx(context, 20), DisplayUtils.dpToPx(context, 38), DisplayUtils.dpToPx(context, 20));

        rootLayout.setGravity(Gravity.CENTER);

        // A horizontal row centred both ways, with the icon first and the title to its right.
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);

        ImageView ivIcon = new ImageView(context);
        ivIcon.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        // As in createTagView, the drawable is a background on a wrap-content ImageView, so the
        // drawable's intrinsic size decides the icon's size.
        ivIcon.setBackground(ResourceHelper.getDrawable(
                context, decrypt_string.decrypt(new int[]{22555, 111, 111, 68, 104, 107, 119, 122, 104, 115, 68, 104, 115, 122, 112, 126, 68, 115, 122, 117, 127})
        ));

        TextView tvTitle = new TextView(context);
        // Only the title gets an ID. The icon has none, so code holding the tree can reach the
        // title by findViewById but not the icon.
        tvTitle.setId(2097610747);
        LinearLayout.LayoutParams tvTitleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The 8dp gap is a left margin. In right-to-left layouts it stays on the left rather than
        // moving to the side facing the icon.
        tvTitleParams.setMargins(DisplayUtils.dpToPx(context, 8), 0, 0, 0);
        tvTitle.setLayoutParams(tvTitleParams);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(Color.WHITE);
        // Children are added icon first, then title, and that add order sets their left-to-right
        // order in the row.
        rootLayout.addView(ivIcon);
        rootLayout.addView(tvTitle);
        return rootLayout;
    }
}
