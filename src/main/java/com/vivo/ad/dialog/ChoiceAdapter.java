/*
 * Supplies rows to the choice dialog's ListView from one list of AdItems that is shown either as
 * the top level or as a section. setItems and setSectionItems replace the list's contents and set
 * a mode flag that getItemViewType reads. getView picks one of three builders by view type, and
 * each builder inflates a layout in code the first time and reuses it through a ViewHolder tag
 * afterwards. The last row's divider is hidden.
 */
package com.vivo.ad.dialog;

import android.content.Context;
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
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.ViewIdUtils;

import java.util.ArrayList;

public class ChoiceAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: the setters copy into it rather than keeping the caller's list.
     */
    private ArrayList<AdItem> items = new ArrayList<>();
    /**
     * True after setSectionItems, false after setItems; it decides both view type and title
     * padding.
     */
    private boolean isSectionMode = false;
    private Context context;

    /**
     * Cached child views of a row, stored as the row's tag; subtitleView is left null for
     * title-only rows.
     */
    public static class ViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public ImageView divider;
    }

    public ChoiceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public AdItem getItem(int position) {
        // Throws for a position outside the list, as ArrayList.get does.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Covers the four type values 0 to 3 returned by getItemViewType, so the ListView recycles
        // each layout only into rows of the same type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Section mode wins over everything: every section row is type 1, even if it has sub-items
        // or a subtitle. At the top level, sub-items give 3, then a non-empty subtitle gives 2,
        // else 0. For example, a top-level item with subtitle "b" and no sub-items is type 2.
        AdItem item = getItem(position);
        if (this.isSectionMode) {
            return 1;
        }
        if (item.getSubItems() != null && item.getSubItems().size() > 0) {
            return 3;
        }
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            return 2;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        // Types 0 and 1 share the title-only builder but stay separate types, so their recycled
        // views are never mixed.
        if (getItemViewType(position) == 3) {
            itemView = createSectionItemView(position, convertView);
        } else if (getItemViewType(position) == 2) {
            itemView = createSubtitleItemView(position, convertView);
        } else {
            itemView = createTitleItemView(position, convertView);
        }
        // Every builder sets a divider in its holder, so this cast and the divider access hold for
        // all types.
        ViewHolder holder = (ViewHolder) itemView.getTag();
        if (position == getCount() - 1) {
            // INVISIBLE hides the last row's line but keeps its 0.5dp height, so row heights stay
            // equal.
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return itemView;
    }

    public void setItems(ArrayList<AdItem> list) {
        // A null or empty list is ignored, leaving both the rows and the mode unchanged.
        if (list != null && list.size() > 0) {
            this.isSectionMode = false;
            this.items.clear();
            // Clear and addAll copy the caller's items, so later changes to that list do not reach
            // the adapter until it is set again.
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setSectionItems(ArrayList<AdItem> list) {
        if (list != null && list.size() > 0) {
            this.isSectionMode = true;
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a single-line title row with a divider under it, or rebinds a recycled one.
     */
    private View createTitleItemView(int position, View convertView) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            LinearLayout ll = new LinearLayout(this.context);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setPadding(DensityUtils.dp2px(this.context, 20.33F), 0, DensityUtils.dp2px(this.context, 20.33F), 0);
            TextView titleText = new TextView(this.context);
            titleText.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{14208,163,179,179,179,179,179,179})));
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67F);
            titleText.setSingleLine();
            titleText.setGravity(Gravity.LEFT);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            ll.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView line = new ImageView(this.context);
            line.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{22650,89,31,31,31,31,31,31})));
            ll.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, 0.5F)));
            holder = new ViewHolder();
            holder.titleView = titleText;
            holder.divider = line;
            ll.setTag(holder);
            view = ll;
        } else {
            // The recycled view comes from a row of the same type, so its tag is a holder built by
            // this method.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        AdItem item = getItem(position);
        holder.titleView.setText(item.getTitle());
        // Padding is set on every bind so it matches the current mode: 14.33dp above and below in
        // a section, 19.33dp and 20.33dp at the top level.
        if (this.isSectionMode) {
            holder.titleView.setPadding(0, DensityUtils.dp2px(this.context, 14.33F), 0, DensityUtils.dp2px(this.context, 14.33F));
        } else {
            holder.titleView.setPadding(0, DensityUtils.dp2px(this.context, 19.33F), 0, DensityUtils.dp2px(this.context, 20.33F));
        }
        return view;
    }

    /**
     * Builds a row with a title line above a smaller subtitle line and a divider, or rebinds a
     * recycled one.
     */
    private View createSubtitleItemView(int position, View convertView) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            LinearLayout ll = new LinearLayout(this.context);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setPadding(DensityUtils.dp2px(this.context, 20.33F), 0, DensityUtils.dp2px(this.context, 20.33F), 0);
            TextView titleText = new TextView(this.context);
            titleText.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{11338,105,121,121,121,121,121,121})));
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67F);
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setSingleLine();
            titleText.setPadding(0, DensityUtils.dp2px(this.context, 10.33F), 0, 0);
            ll.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView subtitleText = new TextView(this.context);
            subtitleText.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{19200,35,57,57,57,57,57,57})));
            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.33F);
            subtitleText.setSingleLine();
            subtitleText.setEllipsize(TextUtils.TruncateAt.END);
            subtitleText.setPadding(0, DensityUtils.dp2px(this.context, 2.33F), 0, DensityUtils.dp2px(this.context, 9.33F));
            ll.addView(subtitleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView line = new ImageView(this.context);
            line.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{4954,121,63,63,63,63,63,63})));
            ll.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, 0.5F)));
            holder = new ViewHolder();
            holder.titleView = titleText;
            holder.subtitleView = subtitleText;
            holder.divider = line;
            ll.setTag(holder);
            view = ll;
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        AdItem item = getItem(position);
        holder.titleView.setText(item.getTitle());
        // Type 2 is chosen only for a non-empty subtitle, so this row always has subtitle text.
        holder.subtitleView.setText(item.getSubtitle());
        return view;
    }

    /**
     * Builds a row for an item with sub-items: an arrow icon on the right, title and subtitle
     * stacked to its left, and a divider under the icon.
     */
    private View createSectionItemView(int position, View convertView) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            RelativeLayout rl = new RelativeLayout(this.context);
            rl.setPadding(DensityUtils.dp2px(this.context, 20.33F), 0, DensityUtils.dp2px(this.context, 20.33F), 0);
            ImageView iconImageView = new ImageView(this.context);
            iconImageView.setId(ViewIdUtils.generateViewId());
            iconImageView.setImageDrawable(DrawableUtils.loadDrawable(this.context, decrypt_string.decrypt(new int[]{30211,117,106,117,108,92,110,108,103,118,111,102,92,101,102,102,103,97,98,96,104,92,109,102,123,119,45,115,109,100})));
            RelativeLayout.LayoutParams iconRP = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this.context, 7.67F), DensityUtils.dp2px(this.context, 13.27F));
            iconRP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The icon's top and bottom margins set the row's height, since the divider is placed
            // below the icon.
            iconRP.topMargin = DensityUtils.dp2px(this.context, 25.67F);
            iconRP.bottomMargin = DensityUtils.dp2px(this.context, 29.73F);
            iconRP.leftMargin = DensityUtils.dp2px(this.context, 20.53F);
            rl.addView(iconImageView, iconRP);
            TextView titleTextView = new TextView(this.context);
            titleTextView.setId(ViewIdUtils.generateViewId());
            titleTextView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{746,201,217,217,217,217,217,217})));
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67F);
            titleTextView.setEllipsize(TextUtils.TruncateAt.END);
            titleTextView.setSingleLine();
            titleTextView.setPadding(0, DensityUtils.dp2px(this.context, 14.0F), 0, 0);
            RelativeLayout.LayoutParams titleTextRP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleTextRP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            titleTextRP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // Keeping the texts left of the icon lets a long title end in an ellipsis instead of
            // running under the arrow.
            titleTextRP.addRule(RelativeLayout.LEFT_OF, iconImageView.getId());
            rl.addView(titleTextView, titleTextRP);
            TextView subtitleTextView = new TextView(this.context);
            subtitleTextView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{53185,226,248,248,248,248,248,248})));
            subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.33F);
            subtitleTextView.setSingleLine();
            subtitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            subtitleTextView.setPadding(0, DensityUtils.dp2px(this.context, 2.33F), 0, DensityUtils.dp2px(this.context, 14.67F));
            RelativeLayout.LayoutParams subtitleTextRP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            subtitleTextRP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            subtitleTextRP.addRule(RelativeLayout.LEFT_OF, iconImageView.getId());
            subtitleTextRP.addRule(RelativeLayout.BELOW, titleTextView.getId());
            rl.addView(subtitleTextView, subtitleTextRP);
            ImageView line = new ImageView(this.context);
            line.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{37197,110,40,40,40,40,40,40})));
            RelativeLayout.LayoutParams lineRP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this.context, 0.5F));
            lineRP.addRule(RelativeLayout.BELOW, iconImageView.getId());
            rl.addView(line, lineRP);
            holder = new ViewHolder();
            holder.titleView = titleTextView;
            holder.subtitleView = subtitleTextView;
            holder.divider = line;
            rl.setTag(holder);
            view = rl;
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        AdItem item = getItem(position);
        holder.titleView.setText(item.getTitle());
        // The subtitle may be empty here, as type 3 is chosen by sub-items alone.
        holder.subtitleView.setText(item.getSubtitle());
        return view;
    }
}
