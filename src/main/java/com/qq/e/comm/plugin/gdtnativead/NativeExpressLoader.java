/*
 * Turns an ad-server response into express ad views. requestAds parses the body, reports counts
 * and errors, keeps only the first entry for reward video, and hands the JSON list to loadAds.
 * loadAds picks an AdCollector subclass by ad type. VideoAdLoader.loadList calls the collector's
 * create for each entry, which builds a VideoAd and a matching VideoPlayer. buildAdViews pairs ads
 * with players by index and wraps each pair in an ExpressAdViewProxy. The listener from the latest
 * requestAds call receives the loaded ads or an error code.
 */
package com.qq.e.comm.plugin.gdtnativead;

import android.content.Context;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.banner2.BannerAdView;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.report.EventReporter;
import com.qq.e.comm.plugin.rewardvideo.VideoAdLoader;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.BannerSizeUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.NetworkUtil;
import com.qq.e.comm.plugin.video.ExpressVideoView;
import com.qq.e.comm.plugin.video.VideoOptionProvider;
import com.qq.e.comm.plugin.video.VideoPlayer;
import com.qq.e.comm.plugin.video.VideoRenderer;
import com.qq.e.comm.plugin.media.video.VideoAdController;
import com.qq.e.comm.plugin.videoad.VideoAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeExpressLoader extends BaseNativeExpressLoader {
    private static final String TAG = "m";
    /**
     * When true, loadAds passes the collector on with a null view list instead of prebuilt
     * proxies.
     */
    private final boolean reuseViews;
    private final VideoOptionProvider provider;
    private VideoCollector collector;
    private LoadListener listener;

    public NativeExpressLoader(boolean reuseViews, VideoOptionProvider provider, Context context, String _pos_id, String _trace_id, AdItem2 adType, LoadParams config,
                               ADSize adSize, boolean refresh, ReportInfo reportInfo) {
        super(context, _pos_id, _trace_id, decrypt_string.decrypt(new int[]{41701}), adType, config, adSize, refresh, reportInfo);
        this.reuseViews = reuseViews;
        this.provider = provider;
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{58809, 247, 216, 205, 208, 207, 220, 252, 193, 201, 203, 220, 202, 202,
                248, 253, 233, 216, 203, 202, 220, 203, 240, 212, 201, 213, 139}));
    }

    /**
     * Computes the banner size, then stores a VideoCollector in the field that getCollector and
     * getAdViews read. Finally it loads a single ad from data.
     */
    public VideoAd createRewardAd(JSONObject data) {
        Pair<Integer, Integer> viewSize = BannerSizeUtil.calculateBannerSize(size, context);
        collector = new VideoCollector(context, viewSize.first, viewSize.second, provider.getVideoOption());
        return VideoAdLoader.load(posId, traceId, extra, null, adType, config, data, collector);
    }

    public AdCollector getCollector() {
        return collector;
    }

    /**
     * Returns an empty list for a null or empty collector. Otherwise it pairs ads and players by
     * index up to the shorter list: 3 ads with 2 players give 2 proxies. addAd always appends to
     * both lists, so the lengths normally match.
     */
    public List<NativeExpressADView> buildAdViews(AdCollector collector) {
        if (collector == null || collector.isEmpty()) {
            return Collections.emptyList();
        }
        List<VideoPlayer> views = collector.getViews();
        List<VideoAd> ads = collector.getAds();
        List<NativeExpressADView> adViews = new ArrayList<NativeExpressADView>(views.size());
        for (int i = 0; i < Math.min(ads.size(), views.size()); i++) {
            HashMap<String, Object> extraMap = buildExtraMap(ads.get(i));
            VideoPlayer videoController = views.get(i);
            adViews.add(new ExpressAdViewProxy(neadi, videoController, context, size, posId, traceId, extra, null, extraMap));
        }
        return adViews;
    }

    public void loadAds(List<JSONObject> aspData, boolean refresh) {
        Pair<Integer, Integer> viewSize = BannerSizeUtil.calculateBannerSize(size, context);

        AdCollector collector;
        // Reward video uses VideoAdView players, unified banner uses BannerAdView, and native
        // express uses ExpressVideoView. Any other type gets the base collector, whose anonymous
        // player renders through VideoAdController.
        if (adType == AdItem2.REWARD_VIDEO) {
            collector = new VideoCollector(context, viewSize.first, viewSize.second, provider.getVideoOption());
        } else if (adType == AdItem2.UNIFIED_BANNER) {
            collector = new BannerCollector(context, viewSize.first, viewSize.second, provider.getVideoOption());
        } else if (adType == AdItem2.NATIVE_EXPRESS) {
            collector = new ExpressCollector(context, viewSize.first, viewSize.second, provider.getVideoOption());
        } else {
            collector = new AdCollector(context, viewSize.first, viewSize.second, provider.getVideoOption());
        }
        VideoAdLoader.loadList(posId, traceId, extra, null, adType, config, aspData, collector);
        List<VideoAd> ads = collector.getAds();
        // Reports error 5004 when the loader produced no ads at all.
        if (ads == null || ads.size() <= 0) {
            if (listener != null) {
                listener.onError(5004, 5004, false);
            }
            return;
        }
        // When shouldSkipAd returns true for the first ad, loading ends here and this method sends
        // no further callback.
        if (shouldSkipAd(ads.get(0), listener)) {
            return;
        }
        List<NativeExpressADView> expressAds = null;
        // Without a listener nothing is reported, though views may already have been built when
        // reuseViews is false.
        if (!reuseViews) {
            expressAds = buildAdViews(collector);
            if (listener == null) {
                return;
            }
        } else {
            if (listener == null) {
                return;
            }
        }
        listener.onAdsLoaded(refresh, collector, null, expressAds, null);
    }

    @Override
    public void requestAds(JSONObject bodyJSON, LoadListener listener, boolean refresh) {
        this.listener = listener;
        // parseResponse yields either an array of entries or an error pair. For a pair (a, b) the
        // listener gets onError(b, a, false).
        Pair<JSONArray, Pair<Integer, Integer>> res = NetworkUtil.parseResponse(bodyJSON, traceId, reportInfo, refresh);
        JSONArray aspArray = res.first;
        if (aspArray != null) {
            int augCount = aspArray.length();
            EventReporter.reportStatus(reportInfo, augCount);
            List<JSONObject> aspData;
            AdCallback adCallback = new AdCallback(traceId, adType, null);
            aspData = NetworkUtil.parseList(aspArray, adCallback);
            int count = aspData.size();
            // Every entry was filtered out by parseList. Error 5004 is raised with the flag true,
            // and action 5014 is reported with the original entry count.
            if (count <= 0) {
                if (isListenerAvailable(listener)) {
                    listener.onError(0, 5004, true);
                }
                EventReporter.reportAction(5014, reportInfo, augCount);
                return;
            }
            // 激励视频只保留第一条广告
            if (adType == AdItem2.REWARD_VIDEO && aspData.size() > 1) {
                List<JSONObject> validData = new ArrayList<>(2);
                validData.add(aspData.get(0));
                aspData = validData;
            }
            loadAds(aspData, refresh);
        } else {
            Pair<Integer, Integer> errorPair = res.second;
            if (errorPair != null && isListenerAvailable(listener)) {
                listener.onError(errorPair.second, errorPair.first, false);
            }
        }
    }

    /**
     * Builds from the collector field, which only createRewardAd sets. It returns an empty list
     * until then.
     */
    public List<NativeExpressADView> getAdViews() {
        return buildAdViews(collector);
    }

    /**
     * Acts as the loader's creation callback. It keeps each VideoAd and its player in two parallel
     * lists at the same index. getAds and getViews return read-only views over these live lists.
     */
    public static class AdCollector implements VideoAdLoader.Creator<VideoAd> {
        public final Context context;
        private final VideoOption videoOption;
        private final int width;
        private final int height;
        public final List<VideoAd> ads;
        public final List<VideoPlayer> adViews;

        public AdCollector(Context context, int width, int height, VideoOption videoOption) {
            this.context = context;
            this.width = width;
            this.height = height;
            this.videoOption = videoOption;
            ads = new ArrayList<VideoAd>();
            adViews = new ArrayList<VideoPlayer>();
        }

        public List<VideoPlayer> getViews() {
            return Collections.unmodifiableList(adViews);
        }

        @Override
        public VideoAd create(String traceId, String posId, String channelId, String refreshId, AdItem2 adItem,
                              JSONObject aspData, LoadParams adConfig) {
            VideoAd videoAd = new VideoAd(traceId, posId, channelId, refreshId, adItem, adConfig, aspData, width, height, videoOption);
            addAd(videoAd);
            return videoAd;
        }

        /**
         * Subclasses override this method to choose the player type. The base version wraps the ad
         * in an anonymous player that renders through VideoAdController.
         */
        public void addAd(VideoAd ad) {
            ads.add(ad);
            VideoPlayer videoPlayer = new VideoPlayer(context, ad, -1) {
                @Override
                public VideoRenderer createVideoView(Context context, VideoAd videoAd, VideoOption videoOption,
                                                     VideoRenderer.Listener listener, ReportInfo reportInfo) {
                    return new VideoAdController(context, videoAd, videoOption, listener, reportInfo);
                }
            };
            adViews.add(videoPlayer);
        }

        public List<VideoAd> getAds() {
            return Collections.unmodifiableList(ads);
        }

        public boolean isEmpty() {
            // True when either list is empty. A collector with ads but no players counts as empty.
            return adViews.isEmpty() || ads.isEmpty();
        }
    }

    /**
     * Used for reward video and by createRewardAd. Each ad gets a VideoAdView player.
     */
    public static class VideoCollector extends AdCollector {

        public VideoCollector(Context context, int width, int height, VideoOption videoOption) {
            super(context, width, height, videoOption);
        }

        @Override
        public void addAd(VideoAd ad) {
            ads.add(ad);
            VideoPlayer videoPlayer = new VideoAdView(context, ad, -1);
            adViews.add(videoPlayer);
        }
    }

    /**
     * Used for native express ads. Each ad gets an ExpressVideoView player.
     */
    public static class ExpressCollector extends AdCollector {

        public ExpressCollector(Context context, int width, int height, VideoOption videoOption) {
            super(context, width, height, videoOption);
        }

        @Override
        public void addAd(VideoAd ad) {
            ads.add(ad);
            VideoPlayer videoPlayer = new ExpressVideoView(context, ad, -1);
            adViews.add(videoPlayer);
        }
    }

    /**
     * Used for unified banners. Each ad gets a BannerAdView player.
     */
    public static class BannerCollector extends AdCollector {

        public BannerCollector(Context context, int width, int height, VideoOption videoOption) {
            super(context, width, height, videoOption);
        }

        @Override
        public void addAd(VideoAd ad) {
            ads.add(ad);
            VideoPlayer videoPlayer = new BannerAdView(context, ad, -1);
            adViews.add(videoPlayer);
        }
    }
}
