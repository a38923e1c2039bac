// Stand-in for the Kuaishou ad SDK class AdMatrixInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdMatrixInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public AdMatrixInfo.AdDataV2 adDataV2;
    public AdMatrixInfo.Styles styles;
    public java.util.List<AdMatrixInfo.MatrixTag> tag;
    public AdMatrixInfo() {
    }
    public static class ActionBarInfoNew extends com.kwad.sdk.core.response.base.ParsableModel {
        public int cardType;
        public long maxTimeOut;
        public java.lang.String templateId;
        public ActionBarInfoNew() {
        }
    }
    public static class ActivityMiddlePageInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean showHeaderBar;
        public java.lang.String templateId;
        public ActivityMiddlePageInfo() {
        }
    }
    public static class AdDataV2 extends com.kwad.sdk.core.response.base.ParsableModel {
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActionBarInfoNew actionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate actionBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate activityTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveMediaInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo adUnionFeedLiveTemplateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.AggregationCardInfo aggregationCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BottomBannerInfo bottomBannerInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate complianceCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate confirmTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate downloadConfirmCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.EndCardInfo endCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedInfo feedInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FeedTKInfo feedTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.FullScreenInfo fullScreenInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate halfCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InstalledActivateInfo installedActivateInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.InterstitialCardInfo interstitialCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate middleTKCardInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate neoTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.NeoVideoInfo neoVideoInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate playendTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PreLandingPageTKInfo preLandingPageTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.PushTKInfo pushTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate splashActionBarInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashEndCardTKInfo splashEndCardTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashInfo splashInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.SplashPlayCardTKInfo splashPlayCardTKInfo;
        public java.util.List<com.kwad.sdk.core.response.model.AdMatrixInfo.TemplateData> templateDataList;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate topBarTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.TopFloorTKInfo topFloorTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoImageTKInfo;
        public com.kwad.sdk.core.response.model.AdMatrixInfo.BaseMatrixTemplate videoLiveTKInfo;
        public AdDataV2() {
        }
    }
    public static class AdInteractionInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public AdMatrixInfo.RotateInfo rotateInfo;
        public AdMatrixInfo.ShakeInfo shakeInfo;
        public AdMatrixInfo.SplashSlideInfo slideInfo;
        public AdMatrixInfo.SplashActionBarInfo splashActionBarInfo;
        public long switchDefaultTime;
        public long tkDefaultTimeout;
        public AdInteractionInfo() {
        }
    }
    public static class AggregationCardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int changeTime;
        public long intervalTime;
        public int maxTimesPerDay;
        public java.lang.String templateId;
        public AggregationCardInfo() {
        }
    }
    public static class BaseMatrixTemplate extends com.kwad.sdk.core.response.base.ParsableModel {
        public int renderType;
        public java.lang.String templateId;
        public BaseMatrixTemplate() {
        }
    }
    public static class BottomBannerInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int bannerAdType;
        public int bannerSizeType;
        public BottomBannerInfo() {
        }
    }
    public static class CycleAggregateInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String convertIconUrl;
        public java.lang.String cutIconUrl;
        public java.lang.String refreshIconUrl;
        public CycleAggregateInfo() {
        }
    }
    public static class DownloadTexts extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String adActionDescription;
        public java.lang.String installAppLabel;
        public java.lang.String openAppLabel;
        public DownloadTexts() {
        }
    }
    public static class EndCardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int cardShowPlayCount;
        public int cardType;
        public java.lang.String templateId;
        public EndCardInfo() {
        }
    }
    public static class FeedInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public java.lang.String templateId;
        public FeedInfo() {
        }
    }
    public static class FeedTKInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String templateId;
        public FeedTKInfo() {
        }
    }
    public static class FullScreenInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public java.lang.String templateId;
        public FullScreenInfo() {
        }
    }
    public static class InstalledActivateInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean cardSwitch;
        public long showTime;
        public InstalledActivateInfo() {
        }
    }
    public static class InterstitialCardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo;
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public int renderType;
        public java.lang.String templateId;
        public InterstitialCardInfo() {
        }
    }
    public static class MatrixTag extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean isHide;
        public int styleId;
        public java.lang.String type;
        public MatrixTag() {
        }
    }
    public static class MatrixTemplate extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String templateId;
        public java.lang.String templateMd5;
        public java.lang.String templateUrl;
        public java.lang.String templateVersion;
        public long templateVersionCode;
        public MatrixTemplate() {
        }
    }
    public static class MerchantLiveReservationInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int bookUserCount;
        public java.util.List bookUserUrlList;
        public boolean displayBookCount;
        public boolean displayWeakCard;
        public java.lang.Object liveStartTime;
        public AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;
        public java.lang.String templateId;
        public java.lang.Object title;
        public java.lang.Object userHeadUrl;
        public MerchantLiveReservationInfo() {
        }
        public boolean isEmpty() { return false; }
        public static class LiveReservationPlayEndInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String detailBtnTitle;
            public java.lang.String reservationBtnTitle;
            public LiveReservationPlayEndInfo() {
            }
        }
    }
    public static class NeoVideoInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public NeoVideoInfo() {
        }
    }
    public static class PreLandingPageTKInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int preLandingPageShowType;
        public java.lang.String templateId;
        public PreLandingPageTKInfo() {
        }
        public boolean isPlayEndShow() { return false; }
        public boolean isSkipShow() { return false; }
    }
    public static class PushTKInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String templateId;
        public PushTKInfo() {
        }
    }
    public static class RewardVideoInteractInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int dayMaxLimit;
        public int duration;
        public java.lang.String errorMsg;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public int style;
        public AdMatrixInfo.StyleInfo styleInfo;
        public java.lang.String successfulMsg;
        public java.lang.String templateId;
        public RewardVideoInteractInfo() {
        }
    }
    public static class RewardVideoTaskInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int duration;
        public int showTime;
        public int taskType;
        public java.lang.String templateId;
        public int thresholdTime;
        public RewardVideoTaskInfo() {
        }
    }
    public static class RewardWebTaskCloseInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String templateId;
        public int webConfirmCardType;
        public RewardWebTaskCloseInfo() {
        }
    }
    public static class RotateDegreeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int direction;
        public int rotateDegree;
        public RotateDegreeInfo() {
        }
    }
    public static class RotateInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public java.lang.String subTitle;
        public java.lang.String title;
        public AdMatrixInfo.RotateDegreeInfo x;
        public AdMatrixInfo.RotateDegreeInfo y;
        public AdMatrixInfo.RotateDegreeInfo z;
        public RotateInfo() {
        }
    }
    public static class ShakeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public java.lang.String subtitle;
        public java.lang.String title;
        public ShakeInfo() {
        }
    }
    public static class SplashActionBarInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public java.lang.String title;
        public SplashActionBarInfo() {
        }
    }
    public static class SplashEndCardTKInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int endCardCountDaily;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
        public int endCardShowSecond;
        public java.lang.String templateId;
        public SplashEndCardTKInfo() {
        }
    }
    public static class SplashInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdMatrixInfo.AdInteractionInfo interactionInfo;
        public SplashInfo() {
        }
    }
    public static class SplashPlayCardTKInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int renderType;
        public java.lang.String templateId;
        public int tkTimeout;
        public SplashPlayCardTKInfo() {
        }
    }
    public static class SplashSlideInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int convertDistance;
        public AdMatrixInfo.DownloadTexts downloadTexts;
        public int style;
        public java.lang.String subtitle;
        public java.lang.String title;
        public SplashSlideInfo() {
        }
    }
    public static class StyleInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String title;
        public StyleInfo() {
        }
    }
    public static class Styles extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.util.List<com.kwad.sdk.core.response.model.AdMatrixInfo.MatrixTemplate> templateList;
        public Styles() {
        }
    }
    public static class TemplateData extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String data;
        public long templateDelayTime;
        public java.lang.String templateId;
        public long templateShowTime;
        public TemplateData() {
        }
    }
    public static class TopFloorTKInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String templateId;
        public TopFloorTKInfo() {
        }
    }
}
