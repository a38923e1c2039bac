package com.vivo.mobilead.unified.base.view.reward;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.PanelCallback;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Clicks in the reward views' ad panels reach the callback by their rules; a finished video rewards once. */
@RunWith(RobolectricTestRunner.class)
public class AdEndCardViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private final PanelCallback callback = new PanelCallback() {
        @Override
        public void onButtonClick(AdConvertInfo adConvertInfo, int type) {
            events.add("button " + type + " " + adConvertInfo.offsetX + "," + adConvertInfo.offsetY);
        }

        @Override
        public void onBgClick(AdConvertInfo adConvertInfo, int type) {
            events.add("bg " + type);
        }
    };

    private static AdModel ad() throws Exception {
        return new AdModel(new JSONObject().put("adId", "ad-1")
                .put("videoInfo", new JSONObject().put("url", "https://127.0.0.1/v.mp4")));
    }

    @Test
    public void panelButtonTapReachesCallbackWithOffsetsReset() throws Exception {
        AdEndCardView view = new AdEndCardView(activity);
        view.bindAdData(ad(), new BackUrlInfo(), "src", 1, 30, false);
        view.setCallback(callback);

        view.btnClickListener.onAdClick(null, new AdConvertInfo().setOffsetX(5).setOffsetY(7));

        assertEquals(List.of("button 0 0.0,0.0"), events);
    }

    @Test
    public void backgroundTapIsDroppedWhileAdIsNotClickable() throws Exception {
        DialogAdLayout view = new DialogAdLayout(activity);
        view.bindAdData(ad(), new BackUrlInfo(), "src", 1, 30, false);
        view.setCallback(callback);

        view.adClickable = false;
        view.bgClickListener.onAdClick(null, new AdConvertInfo());
        view.adClickable = true;
        view.bgClickListener.onAdClick(null, new AdConvertInfo());

        assertEquals(List.of("bg 4"), events);
    }

    @Test
    public void finishedVideoRewardsOnce() throws Exception {
        CacheManager.getInstance().init(activity);
        ZkRewardVideoView view = new ZkRewardVideoView(activity);
        view.bindAdData(ad(), new BackUrlInfo(), "src", 1, 30, false);
        view.setRewardVideoAdListener(new UnifiedVivoRewardVideoAdListener() {
            @Override public void onAdReady() { }
            @Override public void onAdFailed(VivoAdError error) { }
            @Override public void onAdClick() { }
            @Override public void onAdShow() { }
            @Override public void onAdClose() { }
            @Override public void onRewardVerify() {
                events.add("reward");
            }
        });

        view.onVideoComplete();
        view.onVideoComplete();

        assertEquals(List.of("reward"), events);
    }

    @Test
    public void unrewardedCloseThatShowsTheRetainDialogIsNotReportedAsClose() throws Exception {
        CacheManager.getInstance().init(activity);
        ZkRewardVideoView view = new ZkRewardVideoView(activity);
        view.bindAdData(new AdModel(new JSONObject().put("adId", "ad-1").put("detail", new JSONObject())
                .put("videoInfo", new JSONObject().put("url", "https://127.0.0.1/v.mp4"))), new BackUrlInfo(), "src", 1, 30, false);
        view.setRewardVideoAdListener(new UnifiedVivoRewardVideoAdListener() {
            @Override public void onAdReady() { }
            @Override public void onAdFailed(VivoAdError error) { }
            @Override public void onAdClick() { }
            @Override public void onAdShow() { }
            @Override public void onAdClose() {
                events.add("close");
            }
            @Override public void onRewardVerify() { }
        });
        view.videoMode = 1;

        view.onVideoComplete();
        view.onClose();

        assertEquals(List.of(), events);
    }
}
