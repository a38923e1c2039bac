/*
 * Builds a white, vertical title bar in code. The top is a 44dp row with two clickable icon
 * buttons at the start, an empty centred one-line title and a one-line text pinned to the end.
 * Below the row sits a 77dp information panel that starts GONE, holding a divider, two 10sp texts
 * and a strip of two 70dp text buttons. The ids and the panel structure match AdBoldTitleBar,
 * except the title is a single TextView with id 2114387952 instead of an icon-and-name group.
 */
package com.bytedance.sdk.openadsdk.res.layout.closebar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.res.RoundRectDrawable;
import com.bytedance.sdk.openadsdk.res.RoundRectStrokeDrawable;
import com.bytedance.sdk.openadsdk.res.layout.ViewCreator;
import com.common.decrypt_string;

/**
 * 标题栏：两个可点击的图标按钮、居中标题、右侧文字，以及默认隐藏的信息面板
 */
public class AdTitleBar implements ViewCreator {

    /**
     * Each call builds and returns a fresh view tree and keeps nothing between calls. Any decoded
     * colour string that Color.parseColor rejects makes the call throw.
     */
    @Override
    public View createView(Context ctx) {
        LinearLayout lltoo6 = new LinearLayout(ctx);
        lltoo6.setId(2114387605);
        lltoo6.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lltoo6.setBackgroundColor(Color.WHITE);
        // The vertical orientation puts the row above the panel in the order they are added.
        lltoo6.setOrientation(LinearLayout.VERTICAL);

        // rlt3:RelativeLayout{width:match_parent, height:44dp}
        RelativeLayout rlt3 = new RelativeLayout(ctx);
        rlt3.setId(2114387604);
        rlt3.setLayoutParams(new RelativeLayout.LayoutParams(
                -1,
                DisplayUtils.dipToPxRounded(ctx, 44.0f)
        ));

        // Without a horizontal rule, this icon sits at the row's start. Margin and padding
        // together place its drawable 10dp from the edge.
        ImageView ivClose3_1 = new ImageView(ctx);
        ivClose3_1.setId(2114387708);
        RelativeLayout.LayoutParams ivClose3_1_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivClose3_1_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        ivClose3_1_lp.setMargins(
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f)); // margin:5dp
        ivClose3_1.setLayoutParams(ivClose3_1_lp);
        // Clickable and focusable let a touch set the pressed state, which the StateListDrawable
        // below reacts to.
        ivClose3_1.setClickable(true);
        ivClose3_1.setFocusable(true);
        ivClose3_1.setPadding(
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f)); // padding:5dp

        // These two parsed colours are reused for the pressed and normal drawables of both icons.
        int pressedColor = Color.parseColor(decrypt_string.decrypt(
                new int[]{8076, 175, 184, 180, 184, 180, 184, 180}));
        RoundRectDrawable rnd3_1_pressed = new RoundRectDrawable(48);
        rnd3_1_pressed.setColor(pressedColor);
        float radius = DisplayUtils.dipToPxRounded(ctx, 2.0f);
        rnd3_1_pressed.setRadius(radius);

        int backgroundColor = Color.parseColor(decrypt_string.decrypt(
                new int[]{62287, 108, 121, 121, 121, 121, 121, 121}));
        RoundRectDrawable rnd3_1_normal = new RoundRectDrawable(48);
        rnd3_1_normal.setColor(backgroundColor);
        rnd3_1_normal.setRadius(radius);

        StateListDrawable drawable3_1 = new StateListDrawable();
        // Order matters here: the pressed entry must come before the empty state set, which
        // matches every state and would otherwise always win.
        drawable3_1.addState(new int[]{android.R.attr.state_pressed}, rnd3_1_pressed);
        drawable3_1.addState(new int[]{}, rnd3_1_normal);

        ivClose3_1.setImageDrawable(drawable3_1);
        rlt3.addView(ivClose3_1);

        ImageView ivClose3_2 = new ImageView(ctx);
        ivClose3_2.setId(2114387707);
        RelativeLayout.LayoutParams ivClose3_2_lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivClose3_2_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // END_OF points at the first icon's id, so the two must stay in sync for this icon to sit
        // directly after it.
        ivClose3_2_lp.addRule(RelativeLayout.END_OF, 2114387708);
        ivClose3_2.setLayoutParams(ivClose3_2_lp);
        ivClose3_2.setClickable(true);
        ivClose3_2.setFocusable(true);
        ivClose3_2.setPadding(
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f),
                DisplayUtils.dipToPxRounded(ctx, 5.0f)); // padding:5dp

        // Same colours and radius as the first icon, but drawn as RoundRectStrokeDrawable.
        RoundRectStrokeDrawable rnd3_2_pressed = new RoundRectStrokeDrawable(48);
        rnd3_2_pressed.setColor(pressedColor);
        rnd3_2_pressed.setRadius(radius);

        RoundRectStrokeDrawable rnd3_2_normal = new RoundRectStrokeDrawable(48);
        rnd3_2_normal.setColor(backgroundColor);
        rnd3_2_normal.setRadius(radius);

        StateListDrawable drawable3_2 = new StateListDrawable();
        drawable3_2.addState(new int[]{android.R.attr.state_pressed}, rnd3_2_pressed);
        drawable3_2.addState(new int[]{}, rnd3_2_normal);

        ivClose3_2.setImageDrawable(drawable3_2);
        rlt3.addView(ivClose3_2);

        // textView实现
        TextView tvT3 = new TextView(ctx);
        tvT3.setId(2114387952);
        // The width is fixed at 200dp, and the 25dp padding on each side leaves 200 − 50 = 150dp
        // for the title text itself.
        RelativeLayout.LayoutParams tvT3_lp = new RelativeLayout.LayoutParams(
                DisplayUtils.dipToPxRounded(ctx, 200.0f),
                -2); // width:200dp, height:wrap_content
        tvT3_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvT3_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        tvT3_lp.setMargins(
                DisplayUtils.dipToPxRounded(ctx, 25.0f), 0,
                DisplayUtils.dipToPxRounded(ctx, 25.0f), 0); // horizontal margin:25dp
        tvT3.setLayoutParams(tvT3_lp);
        // The title's marquee only animates while the view is selected or focused, and its text is
        // left unset here.
        tvT3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvT3.setGravity(Gravity.CENTER);
        tvT3.setPadding(
                DisplayUtils.dipToPxRounded(ctx, 25.0f), 0,
                DisplayUtils.dipToPxRounded(ctx, 25.0f), 0); // horizontal padding:25dp
        tvT3.setSingleLine();
        rlt3.addView(tvT3);

        TextView tvT4 = new TextView(ctx);
        tvT4.setId(2114387630);

        RelativeLayout.LayoutParams tvT4_lp = new RelativeLayout.LayoutParams(
                -2,
                -2); // width:wrap_content, height:wrap_content
        // END follows RTL layout direction, and RIGHT covers platform versions before API 17,
        // which ignore END.
        tvT4_lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        tvT4_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvT4_lp.addRule(RelativeLayout.CENTER_VERTICAL);
        tvT4_lp.setMargins(0, 0, DisplayUtils.dipToPxRounded(ctx, 15.0f), 0);
        tvT4.setLayoutParams(tvT4_lp);
        tvT4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvT4.setGravity(Gravity.END);
        tvT4.setSingleLine();
        // The text is fetched through ResourceHelper.getString, using a name produced by
        // decrypt_string.decrypt.
        tvT4.setText(ResourceHelper.getString(ctx, decrypt_string.decrypt(
                new int[]{64946, 198, 198, 237, 212, 215, 215, 214, 208, 211, 209, 217})));
        // This text colour is parsed separately and is not shared with any other view.
        tvT4.setTextColor(Color.parseColor(decrypt_string.decrypt(
                new int[]{39300, 167, 188, 180, 188, 180, 188, 180})));
        rlt3.addView(tvT4);

        lltoo6.addView(rlt3);

        LinearLayout llt = new LinearLayout(ctx);
        llt.setId(2114387679);
        // With a fixed 77dp height, the divider and two texts use 1 + 23 + 22 = 46dp, leaving
        // about 31dp for the button strip.
        LinearLayout.LayoutParams llt_lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dipToPxRounded(ctx, 77.0f)
        ); // width:match_parent, height:77dp
        llt.setLayoutParams(llt_lp);
        llt.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{58641, 50, 119, 119, 119, 119, 119, 119})));
        llt.setOrientation(LinearLayout.VERTICAL);
        // A GONE panel takes no space, so until its visibility changes the root's height is just
        // the 44dp row.
        llt.setVisibility(View.GONE);
        {
            // ivSpinLine
            ImageView iv_spin_line = new ImageView(ctx);
            iv_spin_line.setId(2114387603);
            LinearLayout.LayoutParams img_lp = new LinearLayout.LayoutParams(
                    -1,
                    DisplayUtils.dipToPxRounded(ctx, 1.0f)

            ); //width:match_parent, height:1dp
            iv_spin_line.setLayoutParams(img_lp);
            // The 1dp divider spans the full width at the top of the panel.
            iv_spin_line.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{50402, 193, 164, 208, 164, 208, 164, 208})));
            llt.addView(iv_spin_line);

            TextView tv_desc = new TextView(ctx);
            tv_desc.setId(2114387613);
            LinearLayout.LayoutParams tv_lp = new LinearLayout.LayoutParams(
                    -1,
                    DisplayUtils.dipToPxRounded(ctx, 15.0f)
            ); // width:match_parent, height:15dp
            // The 16dp side insets and the 8dp gap below the divider are set on this text's own
            // params.
            tv_lp.setMargins(
                    DisplayUtils.dipToPxRounded(ctx, 16.0f),
                    DisplayUtils.dipToPxRounded(ctx, 8.0f),
                    DisplayUtils.dipToPxRounded(ctx, 16.0f), 0);
            tv_desc.setLayoutParams(tv_lp);
            tv_desc.setEllipsize(TextUtils.TruncateAt.END);
            tv_desc.setSingleLine();
            // One colour string serves both description texts. Their content is not set here.
            String textColor = decrypt_string.decrypt(new int[]{19502, 13, 23, 23, 23, 23, 23, 23});
            tv_desc.setTextColor(Color.parseColor(textColor));
            tv_desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            llt.addView(tv_desc);


            TextView tv_privacy = new TextView(ctx);
            tv_privacy.setId(2114387704);
            LinearLayout.LayoutParams tv2_lp = new LinearLayout.LayoutParams(
                    -1,
                    DisplayUtils.dipToPxRounded(ctx, 15.0f)
            ); // width:match_parent, height:15dp
            // The second text keeps the same side insets, with a 7dp top gap.
            tv2_lp.setMargins(
                    DisplayUtils.dipToPxRounded(ctx, 16.0f),
                    DisplayUtils.dipToPxRounded(ctx, 7.0f),
                    DisplayUtils.dipToPxRounded(ctx, 16.0f), 0);
            tv_privacy.setLayoutParams(tv2_lp);
            tv_privacy.setEllipsize(TextUtils.TruncateAt.END);
            tv_privacy.setSingleLine();
            tv_privacy.setTextColor(Color.parseColor(textColor));
            tv_privacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            llt.addView(tv_privacy);

            RelativeLayout rl_btn = new RelativeLayout(ctx);
            rl_btn.setId(2114387602);
            // With match_parent in a vertical LinearLayout, the strip receives only what is left
            // of the panel's 77dp after the views above it.
            LinearLayout.LayoutParams llt_lp2 = new LinearLayout.LayoutParams(
                    -1,
                    -1
            ); // width:match_parent, height:match_parent
            // 上边距设在外层面板的布局参数上，而非本行
            llt_lp.setMargins(
                    0, DisplayUtils.dipToPxRounded(ctx, 8.0f),
                    0, 0);
            // llt_lp2 carries no margins, so the strip starts directly under the second text.
            rl_btn.setLayoutParams(llt_lp2);
            int color = Color.parseColor(decrypt_string.decrypt(new int[]{8800, 67, 82, 86, 35, 84, 35, 84, 35, 84}));
            rl_btn.setBackgroundColor(color);

            TextView tv_perm = new TextView(ctx);
            tv_perm.setId(2114387601);
            // The button is 70dp wide. TOP and BOTTOM stretch it to the strip's height, and START
            // plus LEFT anchor it at the leading edge.
            RelativeLayout.LayoutParams ll_btn_lp = new RelativeLayout.LayoutParams(
                    DisplayUtils.dipToPxRounded(ctx, 70.0f),
                    -1
            ); // width:70dp, height:match_parent
            ll_btn_lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            ll_btn_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ll_btn_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ll_btn_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            ll_btn_lp.setMargins(DisplayUtils.dipToPxRounded(ctx, 64.0f),
                    0, 0, 0);// margin_left:64dp
            tv_perm.setLayoutParams(ll_btn_lp);
            tv_perm.setGravity(Gravity.CENTER);
            // The label comes straight from a decoded string, not from a resource.
            tv_perm.setText(decrypt_string.decrypt(
                    new int[]{59407, 112283, 105767, 102220, 97887}));
            String leftTextColor = decrypt_string.decrypt(
                    new int[]{1455, 140, 158, 238, 152, 156, 234, 151});
            tv_perm.setTextColor(Color.parseColor(leftTextColor));
            tv_perm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rl_btn.addView(tv_perm);

            // 分割线
            ImageView iv_line = new ImageView(ctx);
            iv_line.setId(2114387600);
            // The 0.5dp width is converted by dipToPxRounded, so the drawn width follows that
            // helper's rounding.
            RelativeLayout.LayoutParams iv_lp = new RelativeLayout.LayoutParams(
                    DisplayUtils.dipToPxRounded(ctx, 0.5f),
                    DisplayUtils.dipToPxRounded(ctx, 9.0f)
            ); // width:0.5dp, height:9dp
            // Centred in the strip, the line falls midway between the two mirrored 70dp buttons.
            iv_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_line.setLayoutParams(iv_lp);
            String color1 = decrypt_string.decrypt(new int[]{40113, 146, 245, 137, 245, 137, 245, 137});
            iv_line.setBackgroundColor(Color.parseColor(color1));
            rl_btn.addView(iv_line);

            TextView tv_priv = new TextView(ctx);
            tv_priv.setId(2114387703);
            // This button mirrors tv_perm but is anchored to the end edge, with its 64dp gap on
            // that side.
            RelativeLayout.LayoutParams ll_btn_lp2 = new RelativeLayout.LayoutParams(
                    DisplayUtils.dipToPxRounded(ctx, 70.0f), -1); // width:70dp height:match_parent

            ll_btn_lp2.addRule(RelativeLayout.ALIGN_PARENT_END); // 对齐父容器末端
            ll_btn_lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT); // 对齐父容器右侧
            ll_btn_lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ll_btn_lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ll_btn_lp2.setMargins(0, 0, DisplayUtils.dipToPxRounded(ctx, 64.0f), 0);// margin_right:64dp
            tv_priv.setLayoutParams(ll_btn_lp2);
            tv_priv.setGravity(Gravity.CENTER);
            tv_priv.setText(decrypt_string.decrypt(
                    new int[]{51898, 89130, 111483, 104949, 82196}));
            String color2 = decrypt_string.decrypt(
                    new int[]{48251, 88, 74, 58, 76, 72, 62, 67});
            // This label's colour is parsed on its own rather than reused from tv_perm.
            tv_priv.setTextColor(Color.parseColor(color2));
            tv_priv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            rl_btn.addView(tv_priv);

            llt.addView(rl_btn);

            // The panel joins the root only after its children are in place, below the top row.
            lltoo6.addView(llt);
        }

        // The returned root is unattached, and findViewById on it reaches every id assigned above.
        return lltoo6;
    }
}
