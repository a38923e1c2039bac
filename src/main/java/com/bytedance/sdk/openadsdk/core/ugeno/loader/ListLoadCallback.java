/*
 * Handles the result of an ad list load started by a LoadTask and updates the task's view. A
 * non-empty list updates the view's counters and extra JSON, then builds recycler items. Binding
 * those items is posted to the main thread, and the placeholder listener is told onConfirmed. An
 * empty or null list triggers another load while loadCounter is above zero; otherwise the listener
 * gets onClosed.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.callback.AdLoadListener;
import com.common.decrypt_string;

import java.util.List;

public class ListLoadCallback extends AdLoadListener {

    public final LoadTask loader;

    public ListLoadCallback(LoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void onAdLoaded(boolean isRefresh, List<AdInfo2> dataList, boolean hasMore) {
        if (dataList != null && dataList.size() > 0) {
            loader.view.count = dataList.size();
            // count holds the size of this batch, while totalCount accumulates across batches: 5
            // earlier plus a batch of 3 gives count 3 and totalCount 8.
            loader.view.totalCount += dataList.size();
            // Assigned after both counters change, so getRemainingCount sees the updated values.
            loader.view.height = loader.view.getRemainingCount();
            LogUtils.d(decrypt_string.decrypt(new int[]{59436, 110, 77, 95, 73, 124, 77, 75, 73, 101, 66, 74, 64, 77, 88, 73, 94}),
                    decrypt_string.decrypt(new int[]{1050, 86834, 78858}) + loader.view.height + decrypt_string.decrypt(new int[]{39784, 109433, 119845, 123910, 115308, 70835, 70436, 66540, 69791, 128810}));

            AdInfo2 firstAd = dataList.get(0);
            if (firstAd != null) {
                // Only the first ad's extra JSON is kept for the whole batch.
                loader.view.dataJson = firstAd.getExtraJson();
            }
            List<RecyclerItem> bundles = loader.view.buildTemplateList(dataList);
            // The items are built on the calling thread and bound later on the main thread by
            // TemplateBindRunnable.
            MainThreadHandler.getHandler().post(new TemplateBindRunnable(this, bundles));
            BaseUgenoView.PlaceholderListener listener = loader.view.callback;
            if (listener != null) {
                listener.onConfirmed();
            }

        } else {
            // Each empty result uses up one retry; a counter of 2 allows two more loads before
            // onClosed is sent.
            if (loader.view.loadCounter.get() > 0) {
                loader.view.loadData(loader.request);
                loader.view.loadCounter.decrementAndGet();
            } else {
                BaseUgenoView.PlaceholderListener listener = loader.view.callback;
                if (listener != null) {
                    listener.onClosed();
                }
            }
        }
    }

}
