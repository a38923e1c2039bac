/*
 * Builds and shows a bottom-sheet-style choice dialog whose rows come from an AdModel's choice
 * items, with a second level for items that carry sub-items. AdDialog.Builder collects the model,
 * source id and listeners, then showDialog creates the dialog, whose constructor builds the window
 * and the view tree before setData and show run. show() fills ChoiceAdapter with the top-level
 * items; tapping a row either opens its sub-items under a clickable header or selects it.
 * Selecting dismisses the dialog, notifies the OnChoiceListener with the item id, reports the
 * choice and marks the model's choice status submitted, after which show() only displays a toast.
 */
package com.vivo.ad.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.decrypt_string;
import com.vivo.ad.model.AdItem;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.listener.DismissListenerWrapper;
import com.vivo.mobilead.listener.ShowListenerWrapper;
import androidx.annotation.NonNull;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.ViewIdUtils;

import java.util.ArrayList;

public class AdDialog extends Dialog {

    /**
     * Built once in initWindow; its rows come from adapter and its clicks decide between selecting
     * an item and opening a section.
     */
    private ListView listView;
    /**
     * Set by setData after construction, so it is null during initWindow and must be set before
     * show() or any click.
     */
    private AdModel adInfo;
    private OnChoiceListener listener;
    private String sourceId;
    private Context context;
    /**
     * Holds the list view and, while a section is open, the header at index 0; refreshList relies
     * on that two-child count.
     */
    private ContentLayout container;
    private ChoiceAdapter adapter;
    /**
     * Section header, created lazily on the first addSection and reused for later sections.
     */
    private View header;
    /**
     * Assigned inside createSectionHeader, so addSection must build the header before setting its
     * text.
     */
    private TextView titleView;

    public interface OnChoiceListener {
        void onSelect(String str);
    }

    public AdDialog(@NonNull Context context, int gravity, float offset) {
        super(context);
        this.context = context;
        initWindow(gravity,offset);
    }

    @Override
    public void show() {
        // Shows nothing unless the context is an Activity that is not finishing and the model has
        // at least one choice item; otherwise the call returns silently.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            if (adInfo != null && adInfo.getChoiceItems() != null && adInfo.getChoiceItems().size() != 0) {
                // already submitted: only show the toast
                if (adInfo.getChoiceStatus() != null && adInfo.getChoiceStatus().isSubmitted()) {
                    showToast();
                    return;
                }

                // Resets to the top-level list before showing, so a dialog reopened after browsing
                // a section starts at the first level.
                refreshList();
                super.show();
            }
        }
    }

    private void showToast() {
        // The cast assumes an Activity context; both callers reach this only after show() has
        // checked that.
        if (!((Activity) context).isFinishing()) {
            Toast toast = Toast.makeText(context, decrypt_string.decrypt(new int[]{ 22560, 80191, 119810, 80008, 77476, 68589, 115112, 108332, 68589, 115112, 67026, 71210, 80517 }), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    private void refreshList() {
        // Exactly two children means the header sits above the list; removing it leaves only the
        // list view.
        if (header != null && container.getChildCount() == 2) {
            container.removeView(header);
        }
        // setItems ignores a null or empty list, so the adapter keeps its old rows in that case;
        // show() checks for items first.
        adapter.setItems(adInfo.getChoiceItems());
    }

    private void initWindow(int gravity, float y) {
        // requestWindowFeature has to run before setContentView at the end of this method, since
        // the window rejects feature requests once content is added.
        setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The offset is given in dp and converted to pixels for the window's vertical
            // position; show2 passes 0, giving no offset from the centered gravity.
            lp.y= DensityUtils.dp2px(context,y);
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        GradientDrawable dialogBackgroundDrawable = new GradientDrawable();// 创建drawable
        dialogBackgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        dialogBackgroundDrawable.setColor(0xffffffff);
        dialogBackgroundDrawable.setCornerRadius(DensityUtils.dp2px(context, 10));
        container = new ContentLayout(context, DensityUtils.dp2px(context, 249));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackground(dialogBackgroundDrawable);
        // One adapter serves both levels; its mode flag switches between top-level and section
        // rows.
        adapter = new ChoiceAdapter(context);

        listView = new ListView(context);
        listView.setBackground(dialogBackgroundDrawable);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are looked up through the adapter, so position refers to whichever list
                // (top level or section) is currently shown.
                AdItem item = getAdapter(AdDialog.this).getItem(position);
                if (item == null) {
                    return;
                }
                // An item with no sub-items is a final choice; one with sub-items opens a second
                // level titled with its title.
                if (item.getSubItems() == null || item.getSubItems().size() == 0) {
                    selectItem(AdDialog.this, item);
                } else {
                    // show 2ceng
                    showSection(AdDialog.this, item.getTitle(), item.getSubItems());
                }
            }
        });
        container.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(container, new ViewGroup.LayoutParams(DensityUtils.dp2px(context, 320), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only stores the values; nothing is drawn until show(), which reads adInfo.
     */
    public void setData(AdModel adModel, String sourceId) {
        AdDialog.this.adInfo = adModel;
        AdDialog.this.sourceId = sourceId;
    }

    public void setListener(OnChoiceListener onChoiceListener) {
        AdDialog.this.listener = onChoiceListener;
    }

    private void onItemSelected(AdItem adItem) {
        // Dismisses first, then shows the toast, calls the listener with the item's id and reports
        // the choice with the stored source id.
        AdDialog.this.dismiss();
        showToast();
        if (AdDialog.this.listener != null) {
            AdDialog.this.listener.onSelect(adItem.getId());
        }
        AdReportUtil.reportChoice(AdDialog.this.adInfo, adItem.getId(), AdDialog.this.sourceId);
        // A null choice status is skipped here, as show() also allows it.
        if (AdDialog.this.adInfo.getChoiceStatus() != null) {
            AdDialog.this.adInfo.getChoiceStatus().setSubmitted(true);
        }
    }

    private void addSection(String title, ArrayList<AdItem> items) {
        // A section needs both items and a non-empty title; otherwise the current list stays as it
        // is.
        if (items == null || items.size() == 0 || TextUtils.isEmpty(title)) {
            return;
        }
        if (header == null) {
            header = createSectionHeader();
        }
        titleView.setText(title);
        // The header is inserted only when detached, so opening a second section while one is
        // shown just changes the title text.
        if (header.getParent() == null) {
            container.addView(header, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Switches the adapter to section mode, so every row is drawn as a plain title row.
        adapter.setSectionItems(items);
    }

    /**
     * Builds a row with a clickable icon area on the left that returns to the top-level list, a
     * single-line centered title to its right, and a thin divider line beneath the title.
     */
    private View createSectionHeader() {
        View header;
        RelativeLayout rl = new RelativeLayout(AdDialog.this.context);
        rl.setPadding(0, 0, DensityUtils.dp2px(AdDialog.this.context, 20.33F), 0);
        int padding = DensityUtils.dip2px(AdDialog.this.context, 10);
        RelativeLayout layout = new RelativeLayout(AdDialog.this.context);
        layout.setId(ViewIdUtils.generateViewId());
        layout.setPadding(DensityUtils.dp2px(AdDialog.this.context, 20.33F), padding, padding, padding);
        ImageView iconImage = new ImageView(AdDialog.this.context);
        iconImage.setImageDrawable(DrawableUtils.loadDrawable(AdDialog.this.context, decrypt_string.decrypt(new int[]{36700,42,53,42,51,3,49,51,56,41,48,57,3,58,57,57,56,62,61,63,55,3,62,61,63,55,114,44,50,59})));
        layout.addView(iconImage, new RelativeLayout.LayoutParams(DensityUtils.dp2px(AdDialog.this.context, 7.67F), DensityUtils.dp2px(AdDialog.this.context, 13.27F)));
        RelativeLayout.LayoutParams layoutRP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutRP.addRule(RelativeLayout.ALIGN_LEFT);
        layoutRP.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.addView(layout, layoutRP);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHeaderClick(AdDialog.this);
            }
        });
        titleView = new TextView(AdDialog.this.context);
        titleView.setId(ViewIdUtils.generateViewId());
        titleView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{31866, 89, 73, 73, 73, 73, 73, 73})));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.67F);
        titleView.setSingleLine();
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(DensityUtils.dp2px(AdDialog.this.context, 5.0F), DensityUtils.dp2px(AdDialog.this.context, 15.33F), DensityUtils.dp2px(AdDialog.this.context, 5.0F), DensityUtils.dp2px(AdDialog.this.context, 16.67F));
        RelativeLayout.LayoutParams titleRP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleRP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Keeps the title to the right of the icon area by referring to its generated id.
        titleRP.addRule(RelativeLayout.RIGHT_OF, layout.getId());
        titleRP.rightMargin = DensityUtils.dip2px(AdDialog.this.context, 17.67F);
        rl.addView(titleView, titleRP);
        // The outer RelativeLayout is the header; the divider is added to it after this
        // assignment.
        header = rl;
        ImageView line = new ImageView(AdDialog.this.context);
        line.setImageDrawable(new ColorDrawable(Color.parseColor(decrypt_string.decrypt(new int[]{2402,65,39,39,39,39,39,39}))));
        RelativeLayout.LayoutParams lineRP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(AdDialog.this.context, 0.5F));
        lineRP.addRule(RelativeLayout.BELOW, titleView.getId());
        lineRP.leftMargin = DensityUtils.dp2px(AdDialog.this.context, 20.33F);
        rl.addView(line, lineRP);
        return header;
    }

    /**
     * The anonymous click listeners reach the dialog's private members through these static
     * helpers.
     */
    public static ChoiceAdapter getAdapter(AdDialog ctx) { return ctx.adapter; }

    // back to the first-level list
    public static void onHeaderClick(AdDialog ctx) { ctx.refreshList(); }

    public static void selectItem(AdDialog ctx, AdItem item) {ctx.onItemSelected(item);}

    public static void showSection(AdDialog ctx, String title, ArrayList items) { ctx.addSection(title, items); }

    /**
     * Collects the dialog's inputs; each showDialog call builds a new AdDialog from the values set
     * so far.
     */
    public static class Builder {
        private Context context;
        private AdModel adInfo;
        private String sourceId;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnShowListener showListener;
        private AdDialog.OnChoiceListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdInfo(AdModel adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public Builder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setListener(AdDialog.OnChoiceListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Centers the dialog with a zero vertical offset.
         */
        public void show2() {
            showDialog(Gravity.CENTER, 0f);
        }

        public void showDialog(int gravity, float offset) {
            AdDialog dialog = new AdDialog(context, gravity, offset);
            dialog.setData(adInfo, sourceId);
            // The listeners are passed through wrapper classes rather than set directly; null
            // listeners are passed on as they are.
            dialog.setOnDismissListener(new DismissListenerWrapper<>(dismissListener));
            dialog.setOnShowListener(new ShowListenerWrapper<>(showListener));
            dialog.setListener(listener);
            dialog.show();
        }
    }
}
