// Stand-in for the GDT SDK's loader that turns the ad entries of a response into ad objects.
package com.qq.e.comm.plugin.rewardvideo;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoAdLoader {

    public interface Creator<T> {
        T create(String traceId, String posId, String channelId, String refreshId, AdItem2 adItem,
                 JSONObject aspData, LoadParams adConfig);
    }

    public static <T> T load(String posId, String traceId, String channelId, String refreshId, AdItem2 adItem,
                             LoadParams adConfig, JSONObject aspData, Creator<T> creator) {
        return creator.create(traceId, posId, channelId, refreshId, adItem, aspData, adConfig);
    }

    /** One ad a entry, in order. */
    public static <T> List<T> loadList(String posId, String traceId, String channelId, String refreshId,
                                       AdItem2 adItem, LoadParams adConfig, List<JSONObject> aspData,
                                       Creator<T> creator) {
        List<T> ads = new ArrayList<T>();
        for (JSONObject data : aspData) {
            ads.add(load(posId, traceId, channelId, refreshId, adItem, adConfig, data, creator));
        }
        return ads;
    }
}
