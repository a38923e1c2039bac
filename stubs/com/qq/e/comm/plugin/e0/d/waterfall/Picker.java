// Stand-in for the GDT SDK's mediation ad picker (creates, binds and receives the ads of a waterfall or bidding run).
package com.qq.e.comm.plugin.e0.d.waterfall;

import com.qq.e.comm.plugin.adconfig.AdItem;

import java.util.Map;

public interface Picker<T> {

    /**
     * The ad for one waterfall item, or null when none can be made for it.
     */
    default T pick(com.qq.e.comm.plugin.mediation.model.AdItem item) {
        return null;
    }

    default void bind(T ad, Map<String, Object> params) {
    }

    default void onFinish(BaseWaterfall<T> waterfall, T topAd, com.qq.e.comm.plugin.mediation.model.AdItem topItem) {
    }

    /**
     * The ad for one bidding node, or null when none can be made for it.
     */
    default T loadAd(AdItem node) {
        return null;
    }

    default void pickAd(T ad, int type) {
    }

    default void pickWinner(BaseWaterfall<T> waterfall, T winner, AdItem node) {
    }

    default void setResult(boolean success) {
    }

    default void pickWithLabel(T ad, int type, String label) {
    }

    /**
     * The item for one page cache source entry, or null when none is ready for it.
     */
    default T resolveItem(AdItem entry) {
        return null;
    }

    default void onEntryLoaded(BaseWaterfall<T> source, T item, AdItem entry) {
    }

    default void notifySuccess(T item, int index) {
    }

    default void notifyError(T item, int adLevel, String errMsg) {
    }

    default void completeWith(boolean ok) {
    }
}
