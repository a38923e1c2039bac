/*
 * Feeds a list of ad models into AdItemView rows and routes their clicks to one shared listener.
 * getView creates a row with a ViewHolder tag on first use and reuses it later, then binds the
 * model and installs a click handler for that position. A click goes through ClickBinder when the
 * model has a long enough link. Otherwise the row's conversion info goes to the listener set by
 * setItemClickListener.
 */
package com.vivo.mobilead.unified.base.view.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.ClickBinder;

import java.util.List;

public class ItemAdapter extends BaseAdapter {

    private Context context;
    private List<AdModel> adList;
    private DownloadListener2 itemClickListener;

    public ItemAdapter(Context context, List<AdModel> adList) {
        this.context = context;
        this.adList = adList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows and getItem returns null; getView reads adList directly, so
        // it assumes a non-null list, which holds whenever this count is above zero.
        return adList != null ? adList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return adList != null ? adList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is built with the current position, while a recycled row keeps its holder and
        // only has its content and click listener replaced.
        if (convertView == null) {
            convertView = new AdItemView(context, position);
            viewHolder = new ViewHolder();
            viewHolder.view = (AdItemView) convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AdModel adModel = adList.get(position);
        // A null entry skips both binding and listener setup.
        if (adModel != null) {
            AdItemView adItemView = viewHolder.view;
            adItemView.bind(adModel);
            adItemView.setOnADWidgetItemClickListener(new DownloadListener2() {
                @Override
                public void onAdClick(View view, AdConvertInfo convertInfo) {
                    // The handler captures position and adModel at bind time, so a recycled row
                    // acts for its latest model. Linked items ignore the row's conversion info and
                    // are handled by ClickBinder with the shared listener; other items forward the
                    // info only when both it and the listener are non-null.
                    if (isItemClickable(position)) {
                        ClickBinder.handleClick(context, adModel, itemClickListener);
                    } else if (itemClickListener != null && convertInfo != null) {
                        itemClickListener.onAdClick(view, convertInfo);
                    }
                }
            });
        }

        return convertView;
    }

    public void setItemClickListener(DownloadListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    // Items whose link is longer than 18 characters are handed to ClickBinder.
    private boolean isItemClickable(int position) {
        // For example, a 19-character link URL passes and an 18-character one does not; a null
        // context, entry or link info, or an empty URL, also fails.
        return context != null &&
                adList.get(position) != null &&
                adList.get(position).getLinkInfo() != null &&
                !TextUtils.isEmpty(adList.get(position).getLinkInfo().getLinkUrl()) &&
                adList.get(position).getLinkInfo().getLinkUrl().length() > 18;
    }

    /**
     * Stored as the row's tag so that a recycled row gets its AdItemView back without another
     * lookup.
     */
    public static class ViewHolder {
        public AdItemView view;
    }
}
