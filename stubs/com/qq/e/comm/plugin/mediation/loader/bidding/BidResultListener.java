// Stand-in for the GDT SDK's bid response listener (the parsed slot info and the bid nodes by key).
package com.qq.e.comm.plugin.mediation.loader.bidding;

import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.SlotInfo;

import java.util.Map;

public interface BidResultListener {

    void onLoadResult(SlotInfo slotInfo, Map<Integer, AdItem> itemMap);
}
