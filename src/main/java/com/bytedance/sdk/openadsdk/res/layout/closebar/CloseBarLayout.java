/*
 * Builds a close bar view tree in code: a white vertical root holding a 44-high title row and a
 * 77-high bottom panel that starts hidden. The title row carries two clickable image buttons whose
 * images change on press, a centered single-line title and an end-aligned skip label. The bottom
 * panel stacks a divider line, two single-line text rows, and a row with two fixed-width labels
 * split by a short centered divider. Each child gets an R.id so it can be found by id in the root
 * that createView returns.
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

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.R;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.res.RoundRectDrawable;
import com.bytedance.sdk.openadsdk.res.RoundRectStrokeDrawable;
import com.bytedance.sdk.openadsdk.res.layout.LayoutCreator;
import com.common.decrypt_string;

/**
 * Holds no state, so every call to createView builds a fresh tree from the given Context with no
 * parent attached.
 */
public class CloseBarLayout implements LayoutCreator {
    @Override
    public View createView(Context context) {
        // 创建根布局 LinearLayout
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setId(R.id.tt_bar_layout);
        // MATCH_PARENT width with WRAP_CONTENT height makes the root as tall as its children: the
        // 44-high title row, plus the bottom panel once that panel is visible.
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(rootParams);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        // 创建标题布局 RelativeLayout
        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setId(R.id.tt_top_layout);
        // The title row has a fixed height of 44, passed through DisplayUtils.dipToPxRounded, and
        // the CENTER_VERTICAL rules on the children below are measured against it.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPxRounded(context, 44));
        titleLayout.setLayoutParams(titleParams);

        // 创建关闭按钮 ImageView
        ImageView closeButton = new ImageView(context);
        closeButton.setId(R.id.tt_close);
        RelativeLayout.LayoutParams closeButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no horizontal rule the close button sits at the start edge. The margin of 5 on each
        // side and the padding of 5 set below put 10 between its image and the row's edges.
        closeButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeButtonParams.setMargins(DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5));
        closeButton.setLayoutParams(closeButtonParams);
        closeButton.setClickable(true);
        closeButton.setFocusable(true);
        closeButton.setPadding(DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5));

        // 创建状态列表 drawable
        int pressedColor = Color.parseColor(decrypt_string.decrypt(new int[]{22334, 29, 8, 123, 8, 123, 8, 123}));
        RoundRectDrawable pressedDrawable = new RoundRectDrawable(48);
        pressedDrawable.setColor(pressedColor);
        // This corner radius is reused by all four drawables, so changing it changes both buttons.
        float dimen2 = DisplayUtils.dipToPxRounded(context, 2);
        pressedDrawable.setCornerRadius(dimen2);

        int defaultColor = Color.parseColor(decrypt_string.decrypt(new int[]{51814, 69, 36, 87, 36, 87, 36, 87}));
        RoundRectDrawable defaultDrawable = new RoundRectDrawable(48);
        defaultDrawable.setColor(defaultColor);
        defaultDrawable.setCornerRadius(dimen2);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, and the empty set added next
        // matches every state. The pressed entry must therefore be added first, or the pressed
        // look never appears.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{}, defaultDrawable);

        // 设置图像资源
        closeButton.setImageDrawable(stateListDrawable);

        // 将关闭按钮添加到标题布局
        titleLayout.addView(closeButton);

        // 创建右侧关闭按钮 ImageView
        ImageView rightCloseButton = new ImageView(context);
        rightCloseButton.setId(R.id.tt_rb_close);
        RelativeLayout.LayoutParams rightCloseButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightCloseButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // END_OF ties this button to the view with id tt_close. The rule only resolves while that
        // id stays on the first button inside this same RelativeLayout. This button has no margins
        // of its own, so it starts right after the first button's end margin.
        rightCloseButtonParams.addRule(RelativeLayout.END_OF, R.id.tt_close);
        rightCloseButton.setLayoutParams(rightCloseButtonParams);
        rightCloseButton.setClickable(true);
        rightCloseButton.setFocusable(true);
        rightCloseButton.setPadding(DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5), DisplayUtils.dipToPxRounded(context, 5));

        // Same colors and radius as the first button's drawables, but drawn with
        // RoundRectStrokeDrawable, so the two images differ only in drawable class.
        RoundRectStrokeDrawable rightPressDrawable = new RoundRectStrokeDrawable(48);
        rightPressDrawable.setColor(pressedColor);
        rightPressDrawable.setCornerRadius(dimen2);

        RoundRectStrokeDrawable rightDefaultDrawable = new RoundRectStrokeDrawable(48);
        rightDefaultDrawable.setColor(defaultColor);
        rightDefaultDrawable.setCornerRadius(dimen2);

        StateListDrawable rightStateListDrawable = new StateListDrawable();
        rightStateListDrawable.addState(new int[]{android.R.attr.state_pressed}, rightPressDrawable);
        rightStateListDrawable.addState(new int[]{}, rightDefaultDrawable);
        // 设置图像资源
        rightCloseButton.setImageDrawable(rightStateListDrawable);

        // 将关闭按钮添加到标题布局
        titleLayout.addView(rightCloseButton);

        // 创建标题文本 TextView
        TextView titleTextView = new TextView(context);
        titleTextView.setId(R.id.tt_title);
        // Width is fixed at 200 rather than WRAP_CONTENT. The side padding of 25 leaves about 200
        // − 25 − 25 = 150 for the text itself; the extra margins of 25 lie outside that width.
        RelativeLayout.LayoutParams titleTextViewParams = new RelativeLayout.LayoutParams(DisplayUtils.dipToPxRounded(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTextViewParams.setMargins(DisplayUtils.dipToPxRounded(context, 25), 0, DisplayUtils.dipToPxRounded(context, 25), 0);
        titleTextView.setLayoutParams(titleTextViewParams);
        // MARQUEE together with setSingleLine keeps a long title on one line. The text scrolls
        // only while the view is selected.
        titleTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTextView.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
        titleTextView.setPadding(DisplayUtils.dipToPxRounded(context, 25), 0, DisplayUtils.dipToPxRounded(context, 25), 0);
        titleTextView.setSingleLine(true);

        // 将标题文本 TextView 添加到标题布局
        titleLayout.addView(titleTextView);

        // 创建跳过按钮 TextView
        TextView skipButtonTextView = new TextView(context);
        skipButtonTextView.setId(R.id.tt_skip_show_btn);
        RelativeLayout.LayoutParams skipButtonTextViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END follows the layout direction, while ALIGN_PARENT_RIGHT is absolute. In
        // a left-to-right layout both pin the label to the right edge, and the right margin keeps
        // it 15 in from that edge.
        skipButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        skipButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipButtonTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        skipButtonTextViewParams.setMargins(0, 0, DisplayUtils.dipToPxRounded(context, 15), 0);
        skipButtonTextView.setLayoutParams(skipButtonTextViewParams);
        skipButtonTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        skipButtonTextView.setGravity(Gravity.END);
        skipButtonTextView.setSingleLine(true);
        // The label's text is fetched through ResourceUtils.getString with a key built at runtime,
        // not set from a literal.
        skipButtonTextView.setText(ResourceUtils.getString(context, decrypt_string.decrypt(new int[]{1329, 69, 69, 110, 87, 84, 84, 85, 83, 80, 82, 90})));
        skipButtonTextView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{22196, 151, 140, 132, 140, 132, 140, 132})));

        // 将跳过按钮 TextView 添加到标题布局
        titleLayout.addView(skipButtonTextView);

        // 将标题布局添加到根布局
        rootLayout.addView(titleLayout);

        // 创建底部布局 LinearLayout
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setId(R.id.tt_bottom_layout);
        // The children share this fixed height of 77. The divider takes 1, the two text rows take
        // 8 + 15 and 7 + 15 including their top margins, and the button row's top margin takes 8.
        // The button row gets the rest, about 77 − 54 = 23.
        LinearLayout.LayoutParams bottomLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPxRounded(context, 77));
        bottomLayout.setLayoutParams(bottomLayoutParams);
        bottomLayout.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{12384, 67, 6, 6, 6, 6, 6, 6})));
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        // The panel starts GONE, so it takes no space and the root's height is the title row alone
        // until its visibility changes.
        bottomLayout.setVisibility(View.GONE);

        // 创建分割线 ImageView
        ImageView dividerImageView = new ImageView(context);
        dividerImageView.setId(R.id.tt_bar_line);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPxRounded(context, 1));
        dividerImageView.setLayoutParams(dividerParams);
        dividerImageView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{8340, 183, 210, 166, 210, 166, 210, 166})));
        bottomLayout.addView(dividerImageView);

        // 创建广告描述文本 TextView
        TextView descriptionTextView = new TextView(context);
        descriptionTextView.setId(R.id.adDescription);
        // Height is fixed at 15, and the text is 10sp, single-line and ellipsized at the end. Long
        // text is therefore cut with an ellipsis instead of making the row taller.
        LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPxRounded(context, 15));
        descriptionParams.setMargins(DisplayUtils.dipToPxRounded(context, 16), DisplayUtils.dipToPxRounded(context, 8), DisplayUtils.dipToPxRounded(context, 16), 0);
        descriptionTextView.setLayoutParams(descriptionParams);
        descriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionTextView.setSingleLine(true);
        // One color string is shared by the description row and the title row below, so both rows
        // always render in the same color.
        String textColor = decrypt_string.decrypt(new int[]{17713, 18, 8, 8, 8, 8, 8, 8});
        descriptionTextView.setTextColor(Color.parseColor(textColor));
        descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        bottomLayout.addView(descriptionTextView);

        // 创建广告标题文本 TextView
        TextView adTitleTextView = new TextView(context);
        adTitleTextView.setId(R.id.ad_tittle);
        LinearLayout.LayoutParams adTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPxRounded(context, 15));
        adTitleParams.setMargins(DisplayUtils.dipToPxRounded(context, 16), DisplayUtils.dipToPxRounded(context, 7), DisplayUtils.dipToPxRounded(context, 16), 0);
        adTitleTextView.setLayoutParams(adTitleParams);
        adTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        adTitleTextView.setSingleLine(true);
        adTitleTextView.setTextColor(Color.parseColor(textColor));
        adTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        bottomLayout.addView(adTitleTextView);

        // 创建下载按钮布局 RelativeLayout
        RelativeLayout downloadButtonLayout = new RelativeLayout(context);
        downloadButtonLayout.setId(R.id.download_layout);
        // In the vertical bottom panel, MATCH_PARENT height makes this row take whatever height
        // its earlier siblings leave, which is the 23 worked out above.
        LinearLayout.LayoutParams downloadButtonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        downloadButtonLayoutParams.setMargins(0, DisplayUtils.dipToPxRounded(context, 8), 0, 0);
        downloadButtonLayout.setLayoutParams(downloadButtonLayoutParams);
        downloadButtonLayout.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{3764, 151, 134, 130, 247, 128, 247, 128, 247, 128})));

        // 创建下载按钮文本 TextView
        TextView downloadButtonTextView = new TextView(context);
        downloadButtonTextView.setId(R.id.tv_download);
        // The label is 70 wide, spans the full row height through ALIGN_PARENT_TOP and
        // ALIGN_PARENT_BOTTOM, and sits 64 in from the start edge. The exit label mirrors this
        // from the end edge, so the two labels sit symmetrically around the centered divider.
        RelativeLayout.LayoutParams downloadButtonTextViewParams = new RelativeLayout.LayoutParams(DisplayUtils.dipToPxRounded(context, 70), ViewGroup.LayoutParams.MATCH_PARENT);
        downloadButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        downloadButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        downloadButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        downloadButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        downloadButtonTextViewParams.setMargins(DisplayUtils.dipToPxRounded(context, 64), 0, 0, 0);
        downloadButtonTextView.setLayoutParams(downloadButtonTextViewParams);
        downloadButtonTextView.setGravity(Gravity.CENTER);
        downloadButtonTextView.setText(decrypt_string.decrypt(new int[]{19006, 70826, 81686, 77181, 121966}));
        downloadButtonTextView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{34422, 85, 71, 55, 65, 69, 51, 78})));
        downloadButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // 将下载按钮文本 TextView 添加到下载按钮布局
        downloadButtonLayout.addView(downloadButtonTextView);

        // 创建分割线 ImageView
        ImageView vDividerImageView = new ImageView(context);
        vDividerImageView.setId(R.id.divider);
        // A 0.5 by 9 line centered in the row between the two labels. It is not tied to either
        // label, so moving a label does not move the line.
        RelativeLayout.LayoutParams vDividerParams = new RelativeLayout.LayoutParams(DisplayUtils.dipToPxRounded(context, 0.5f), DisplayUtils.dipToPxRounded(context, 9));
        vDividerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        vDividerImageView.setLayoutParams(vDividerParams);
        vDividerImageView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{61103, 140, 235, 151, 235, 151, 235, 151})));
        downloadButtonLayout.addView(vDividerImageView);

        // 创建退出按钮文本 TextView
        TextView exitButtonTextView = new TextView(context);
        exitButtonTextView.setId(R.id.tv_exit);
        RelativeLayout.LayoutParams exitButtonTextViewParams = new RelativeLayout.LayoutParams(DisplayUtils.dipToPxRounded(context, 70), ViewGroup.LayoutParams.MATCH_PARENT);
        exitButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        exitButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        exitButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        exitButtonTextViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Mirror of the download label: 70 wide, 64 in from the end edge, and the same 12sp text
        // size.
        exitButtonTextViewParams.setMargins(0, 0, DisplayUtils.dipToPxRounded(context, 64), 0);
        exitButtonTextView.setLayoutParams(exitButtonTextViewParams);
        exitButtonTextView.setGravity(Gravity.CENTER);
        exitButtonTextView.setText(decrypt_string.decrypt(new int[]{57982, 95470, 105407, 110897, 92624}));
        exitButtonTextView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{40188, 223, 205, 189, 203, 207, 185, 196})));
        exitButtonTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // 将退出按钮文本 TextView 添加到下载按钮布局
        downloadButtonLayout.addView(exitButtonTextView);

        // 将下载按钮布局添加到底部布局
        bottomLayout.addView(downloadButtonLayout);

        // 将底部布局添加到根布局
        rootLayout.addView(bottomLayout);

        // 返回创建好的根布局
        return rootLayout;
    }
}
