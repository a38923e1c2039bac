/*
 * Runs one ad load for a fixed placement id: it asks ConfigLoader to fetch, parses the JSON reply
 * into ads through NetworkUtil, and hands the outcome to a LoadCallback. Along the way it calls
 * LoadReporter.reportResult with a stage code: 1 at start, 2 on success, 3 when the reply holds no
 * ads, 4 when ads were returned but none parsed, 5 on a forwarded error and 6 on an error with no
 * callback. The success path also sends a LoadReport with the elapsed time.
 */
package com.qq.e.comm.plugin.pagecache2;

import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.config4.AdRequest;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.e.comm.plugin.report.ConfigLoader;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.NetworkUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdLoader {
    private final String posId;

    static {
        // touching PageCache makes sure it is initialised first
        String tag = PageCache.TAG;
    }

    public AdLoader(String posId) {
        this.posId = posId;
    }

    /**
     * Static accessor so the anonymous callback inside loadAds can read the id through
     * AdLoader.this.
     */
    public static String getPosId(AdLoader loader) {
        return loader.posId;
    }

    public void loadAds(AdRequest adRequest, ReportContext context, AdCallback adCallback, LoadCallback loadCallback, ReportInfo reportInfo) {
        final boolean isFastLoad = adRequest.isFastLoad();
        // Taken before the request starts, so the cost reported on success covers both the network
        // fetch and the parsing, e.g. start 1000 and finish 1450 gives 450.
        final long startTime = System.currentTimeMillis();
        LoadReporter.reportResult(adRequest, context.getAdItem(), 1);
        ConfigLoader.startLoad(adRequest, context, new ConfigLoader.LoadCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // The first element holds the ads array. The second is an error pair whose first
                // element is an Integer code, read only when the array is null or empty.
                Pair parsed = NetworkUtil.parseResponse(object, AdLoader.getPosId(AdLoader.this), reportInfo, isFastLoad);
                JSONArray ads = (JSONArray) parsed.first;
                Pair error = (Pair) parsed.second;
                if (ads != null && ads.length() > 0) {
                    com.qq.e.comm.plugin.report.EventReporter.reportStatus(reportInfo, ads.length());
                    List items = NetworkUtil.parseAds(ads, adCallback, null, adRequest);
                    // The reply had ads but parseAds kept none of them, so this counts as a
                    // failure with code 5014 rather than an empty success.
                    if (items.isEmpty()) {
                        com.qq.e.comm.plugin.report.EventReporter.reportAction(5014, reportInfo, ads.length());
                        loadCallback.onAdsFailed(new SdkException(decrypt_string.decrypt(new int[]{29127, 166, 163, 231, 161, 174, 171, 179, 162, 181, 162, 163}), 5014));
                        LoadReporter.reportResult(adRequest, context.getAdItem(), 4);
                    } else {
                        // The parsed items are copied into a CopyOnWriteArrayList before the batch
                        // is built. The batch therefore does not share the list that parseAds
                        // returned.
                        PageBatch pageBatch = new PageBatch(new CopyOnWriteArrayList(items));
                        loadCallback.onAdsLoaded(pageBatch);
                        LoadReport loadReport = new LoadReport(2301003).setCost(System.currentTimeMillis() - startTime).setPlacementId(adRequest.getPlacementId());
                        loadReport.setReportInfo(reportInfo);
                        EventReporter.report(loadReport);
                        LoadReporter.reportResult(adRequest, context.getAdItem(), 2);
                    }
                } else {
                    // The failure code comes from the parser's error pair, not from a fixed value.
                    loadCallback.onAdsFailed(new SdkException(decrypt_string.decrypt(new int[]{51354, 234, 251, 232, 233, 255, 186, 255, 232, 232, 245, 232}), ((Integer) error.first).intValue()));
                    LoadReporter.reportResult(adRequest, context.getAdItem(), 3);
                }
            }

            @Override
            public void onError(SdkException error) {
                // Unlike onSuccess, this path checks for a callback. Without one the error is only
                // recorded, with stage 6.
                if (loadCallback != null) {
                    loadCallback.onAdsFailed(error);
                    LoadReporter.reportResult(adRequest, context.getAdItem(), 5);
                    return;
                }
                LoadReporter.reportResult(adRequest, context.getAdItem(), 6);
            }
        });
    }

    public interface LoadCallback {
        void onAdsLoaded(PageBatch pageBatch);

        void onAdsFailed(SdkException sdkException);
    }
}
