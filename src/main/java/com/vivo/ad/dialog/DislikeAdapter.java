/*
 * Supplies the rows of a list of feedback reasons, building each row as a RelativeLayout in code.
 * setData replaces the item list and sets the style that decides whether the left icon keeps its
 * space. getView delegates to bindView, which builds a row once, caches its child views in a
 * ViewHolder stored as the row's tag, and refills them on every bind. Row icons load
 * asynchronously through ImageLoader, and the URL kept as the icon's tag lets late callbacks on
 * recycled rows be ignored. With setShowFooter(true), the last data item is drawn as a clickable
 * footer instead of a normal row.
 */
package com.vivo.ad.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdItem;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.ErrorLogger;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;

import java.util.ArrayList;

public class DislikeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Rows are copied into this list, so adding or removing entries in the caller's list later
     * does not change getCount.
     */
    private ArrayList<AdItem> items = new ArrayList<AdItem>();
    /**
     * Layout mode for the left icon: 0 keeps its 20dp slot reserved when no icon shows
     * (INVISIBLE), and any other value lets the slot collapse (GONE).
     */
    private int style;
    /**
     * When true, the last position is restyled as a footer; no extra row is added, so getCount
     * stays equal to the item count.
     */
    private boolean showFooter;

    public DislikeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as IDs, so an item's ID shifts when setData changes the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView);
    }

    /**
     * The style is stored even when data is null or empty, but then the old rows stay and
     * notifyDataSetChanged is not called, so the new style shows only when rows are next rebound.
     */
    public void setData(ArrayList<AdItem> data, int style) {
        this.style = style;
        if (data != null && data.size() > 0) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * No notifyDataSetChanged here; the flag is read on the next bind of the last row, so set it
     * before setData or refresh the list afterwards.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * A null convertView means no recycled row is available, so the whole row is built and its
     * children are cached in a ViewHolder tag; otherwise the tag is reused. Every bind then resets
     * each child's visibility, text, colour and click state, because a recycled row may carry
     * another position's settings, for example the footer look.
     */
    private View bindView(int position, View convertView) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = new RelativeLayout(context);
            // Row height is fixed at 67.6dp; the arrow, icon and text block are vertically centred
            // in it.
            convertView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 67.6f)));
            // 向右箭头
            ImageView arrowImage = new ImageView(context);
            arrowImage.setId(ViewIdUtils.generateViewId());
            arrowImage.setImageDrawable(DrawableUtils.loadDrawable(context, decrypt_string.decrypt(new int[]{15403, 93, 66, 93, 68, 116, 70, 68, 79, 94, 71, 78, 116, 77, 78, 78, 79, 73, 74, 72, 64, 116, 69, 78, 83, 95, 5, 91, 69, 76})));
            RelativeLayout.LayoutParams arrowImageParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context,7.67f), DensityUtils.dp2px(context,13.27f));
            arrowImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            arrowImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            arrowImageParams.leftMargin = DensityUtils.dp2px(context,20.53F);
            arrowImageParams.rightMargin = DensityUtils.dp2px(context,20.53F);

            ((RelativeLayout)convertView).addView(arrowImage, arrowImageParams);

            // 左侧图标
            ImageView leftImage = new ImageView(context);
            leftImage.setId(ViewIdUtils.generateViewId());
            RelativeLayout.LayoutParams leftImageParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(context, 20), DensityUtils.dp2px(context, 20));
            leftImageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            leftImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            leftImageParams.leftMargin = DensityUtils.dp2px(context, 19);
            // Hidden until an icon bitmap arrives; INVISIBLE still reserves its width for the text
            // block's RIGHT_OF rule.
            leftImage.setVisibility(View.INVISIBLE);
            ((RelativeLayout) convertView).addView(leftImage, leftImageParams);

            // 中间文字布局
            LinearLayout textLayout = new LinearLayout(context);
            textLayout.setOrientation(LinearLayout.VERTICAL);
            textLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            textLayout.setGravity(Gravity.CENTER_VERTICAL);
            TextView nameTextView = new TextView(context);
            nameTextView.setId(ViewIdUtils.generateViewId());
            nameTextView.setTextColor(Color.BLACK);
            nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            nameTextView.setEllipsize(TextUtils.TruncateAt.END);
            nameTextView.setSingleLine();
            textLayout.addView(nameTextView);
            TextView cusNameTextView = new TextView(context);
            cusNameTextView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{53065, 106, 11, 123, 11, 123, 11, 123})));
            cusNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cusNameTextView.setSingleLine();
            cusNameTextView.setEllipsize(TextUtils.TruncateAt.END);
            textLayout.addView(cusNameTextView);
            // The text block sits right of the icon, and its 46dp right margin leaves room for the
            // arrow; long titles and subtitles stay on one line and end in an ellipsis.
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(textLayout.getLayoutParams());
            textParams.addRule(RelativeLayout.RIGHT_OF, leftImage.getId());
            textParams.leftMargin = DensityUtils.dip2px(context, 17);
            textParams.rightMargin = DensityUtils.dip2px(context, 46);
            ((RelativeLayout) convertView).addView(textLayout, textParams);

            // 分割线
            ImageView divider = new ImageView(context);
            divider.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{23782, 197, 131, 131, 131, 131, 131, 131})));
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 0.5f));
            // A 0.5dp line along the row's bottom edge; bindView hides it for the last row.
            dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout) convertView).addView(divider, dividerParams);

            viewHolder = new ViewHolder();
            viewHolder.titleView = nameTextView;
            viewHolder.subtitleView = cusNameTextView;
            viewHolder.dividerView = divider;
            viewHolder.arrowView = arrowImage;
            viewHolder.rootView = convertView;
            viewHolder.checkView = leftImage;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder holder = viewHolder;
        final AdItem dislikeItem = getItem(position);

        // Reset on every bind: style 0 keeps the icon slot so rows without icons stay aligned with
        // rows that have one, while other styles collapse it.
        if (style == 0) {
            holder.checkView.setVisibility(View.INVISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }

        holder.titleView.setText(dislikeItem.getTitle());
        holder.titleView.setTextColor(Color.BLACK);

        // The subtitle collapses when it is empty or null, leaving the title alone and vertically
        // centred.
        if (!TextUtils.isEmpty(dislikeItem.getSubtitle())) {
            holder.subtitleView.setText(dislikeItem.getSubtitle());
            holder.subtitleView.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }

        final String imageUrl = dislikeItem.getIconUrl();
        // The URL tag marks which load this icon is waiting for. Example: a row bound to item A
        // starts loading URL a and is recycled for item B with URL b before a finishes; when a
        // arrives the tag is b, the check fails, and B's icon is not overwritten. Items with no
        // URL set the tag to null, so any pending load is ignored too.
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.checkView.setTag(imageUrl);
            holder.checkView.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().load(imageUrl, new ImageLoadListener() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    Object tag = holder.checkView.getTag();
                    if (tag instanceof String && TextUtils.equals((String) tag, imageUrl)) {
                        holder.checkView.setVisibility(View.VISIBLE);
                        holder.checkView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFail(VivoAdError vivoError) {
                    // A failed load reapplies the style rule, reading the adapter's current style
                    // rather than the style at bind time.
                    Object tag = holder.checkView.getTag();
                    if (tag instanceof String && TextUtils.equals((String) tag, imageUrl)) {
                        if (DislikeAdapter.this.style == 0) {
                            holder.checkView.setVisibility(View.INVISIBLE);
                        } else {
                            holder.checkView.setVisibility(View.GONE);
                        }
                    }
                }
            });

        } else {
            holder.checkView.setTag(null);
        }

        // The arrow shows only for items with a non-empty child list; INVISIBLE keeps its space so
        // text widths match across rows.
        if (dislikeItem.getChildren() != null && dislikeItem.getChildren().size() > 0) {
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.arrowView.setVisibility(View.INVISIBLE);
        }
        // The last row gets no divider below it.
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // Cleared on every bind so that a recycled former footer row does not stay clickable.
        holder.rootView.setClickable(false);
        // footer
        if (position == getCount() - 1 && showFooter) {
            holder.rootView.setClickable(true);
            String footerColor = decrypt_string.decrypt(new int[]{32815, 12, 22, 22, 22, 22, 22, 22});
            holder.checkView.setColorFilter(ErrorLogger.parseColor(footerColor));
            holder.titleView.setText(decrypt_string.decrypt(new int[]{53193, 102971, 109916, 82944}));
            holder.titleView.setTextColor(Color.parseColor(footerColor));
            holder.subtitleView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.INVISIBLE);
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            // Non-footer rows get a black colour filter, which also undoes a footer tint left on a
            // recycled row.
            holder.checkView.setColorFilter(Color.BLACK);
        }
        return convertView;
    }

    /**
     * Caches the six child views of a row so a rebind skips the lookups; checkView is the left
     * icon.
     */
    public static class ViewHolder {
        public ImageView arrowView;
        public View rootView;
        public TextView titleView;
        public ImageView checkView;
        public TextView subtitleView;
        public ImageView dividerView;
    }

}
