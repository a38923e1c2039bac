// Stand-in for the Kuaishou ad SDK class AdInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public AdInfo.AdAggregateInfo adAggregateInfo;
    public AdInfo.AdBaseInfo adBaseInfo;
    public AdInfo.AdConversionInfo adConversionInfo;
    public AdInfo.AdFeedInfo adFeedInfo;
    public AdInfo.AdInsertScreenInfo adInsertScreenInfo;
    public AdInfo.AdMaterialInfo adMaterialInfo;
    public com.kwad.sdk.core.response.model.AdMatrixInfo adMatrixInfo;
    public AdInfo.AdPreloadInfo adPreloadInfo;
    public com.kwad.sdk.core.response.model.AdProductInfo adProductInfo;
    public AdInfo.AdRewardInfo adRewardInfo;
    public AdInfo.AdSplashInfo adSplashInfo;
    public AdInfo.AdStyleConfInfo adStyleConfInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo adStyleInfo2;
    public java.util.List<AdInfo.AdTrackInfo> adTrackInfoList;
    public AdInfo.AdvertiserInfo advertiserInfo;
    public java.lang.String downloadFilePath;
    public java.lang.String downloadId;
    public AdInfo.DownloadSafeInfo downloadSafeInfo;
    public AdInfo.FullScreenVideoInfo fullScreenVideoInfo;
    public long mStartDownloadTime;
    public int ocpcActionType;
    public int progress;
    public java.lang.String serverExt;
    public long soFarBytes;
    public int status;
    public long totalBytes;
    public java.lang.String trace;
    public AdInfo.UnDownloadConf unDownloadConf;
    public AdInfo() {
    }
    public static class AdAggregateInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int aggregateAdType;
        public java.lang.String hotTagUrl;
        public java.lang.String upperTab;
        public AdAggregateInfo() {
        }
    }
    public static class AdBaseInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String adActionBarColor;
        public java.lang.String adActionDescription;
        public int adAttributeType;
        public long adCacheSecond;
        public int adCacheSize;
        public int adCacheStrategy;
        public int adCacheSwitch;
        public java.lang.String adDescription;
        public java.lang.String adGrayMarkIcon;
        public java.lang.String adMarkIcon;
        public int adOperationType;
        public int adShowDuration;
        public java.lang.String adSourceDescription;
        public int adSourceType;
        public AdInfo.H5Config apiExpParam;
        public java.lang.String appCategory;
        public java.lang.String appDescription;
        public java.lang.String appDownloadCountDesc;
        public java.lang.String appIconUrl;
        public AdInfo.MaterialSize appImageSize;
        public java.util.List appImageUrl;
        public java.lang.String appName;
        public java.lang.String appPackageName;
        public int appScore;
        public java.lang.String appVersion;
        public int campaignType;
        public java.lang.String clickUrl;
        public java.lang.String convUrl;
        public java.lang.String corporationName;
        public long creativeId;
        public int ecpm;
        public boolean enableClientProofreadTime;
        public int enableSkipAd;
        public boolean extraClickReward;
        public int industryFirstLevelId;
        public java.lang.String installAppLabel;
        public int itemType;
        public java.lang.String liveStreamId;
        public com.kwad.sdk.core.response.model.ABParams mABParams = new com.kwad.sdk.core.response.model.ABParams();
        public java.lang.String openAppLabel;
        public long packageSize;
        public java.lang.String productName;
        public java.lang.String sdkExtraData;
        public java.lang.String showUrl;
        public int skipSecond;
        public int taskType;
        public int universeLiveType;
        public java.lang.String videoPlayedNS;
        public long viewCount;
        public AdBaseInfo() {
        }
    }
    public static class AdConversionInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String appDownloadUrl;
        public boolean blockCallbackIfSpam;
        public java.lang.String callbackUrl;
        public java.lang.String callbackUrlInfo;
        public java.util.List deeplinkConf;
        public java.lang.String deeplinkExtra;
        public java.lang.String deeplinkUrl;
        public int h5DeeplinkLimitedTimeMs;
        public int h5Type;
        public java.lang.String h5Url;
        public boolean isSupportKeepPlaying;
        public long keepPlayingBackOffTime;
        public java.lang.String marketUrl;
        public boolean needDeeplinkReplaceAdapta;
        public int playableDeeplinkLimitedTimeMs;
        public AdInfo.PlayableStyleInfo playableStyleInfo;
        public java.lang.String playableUrl;
        public int retryH5TimeStep;
        public AdInfo.SmallAppJumpInfo smallAppJumpInfo;
        public int supportThirdDownload;
        public int webUriSourceType;
        public AdConversionInfo() {
        }
        public static class DeeplinkItemInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.util.List areaConf;
            public java.util.List sceneConf;
            public java.lang.String url;
            public DeeplinkItemInfo() {
            }
        }
    }
    public static class AdFeedInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int videoAutoPlayType;
        public int videoSoundType;
        public AdFeedInfo() {
        }
    }
    public static class AdInsertScreenInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int autoCloseTime;
        public int cycleAggregateDailyShowCount;
        public int cycleAggregateInterval;
        public int cycleAggregateStyle;
        public boolean cycleAggregateSwitch;
        public int retainWindowBasedAdShowCount;
        public int retainWindowDailyShowCount;
        public int retainWindowStyle;
        public java.lang.String retainWindowText;
        public AdInsertScreenInfo() {
        }
    }
    public static class AdMaterialInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.util.List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList;
        public int materialType;
        public boolean videoVoice;
        public AdMaterialInfo() {
        }
        public static class MaterialFeature extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String blurBackgroundUrl;
            public long commentCount;
            public java.lang.String coverUrl;
            public int featureType;
            public java.lang.String firstFrame;
            public int height;
            public long likeCount;
            public java.lang.String materialUrl;
            public long photoId;
            public java.lang.String ruleId;
            public int source;
            public int videoDuration;
            public int videoHeight;
            public int videoWidth;
            public java.lang.String webpCoverUrl;
            public int width;
            public MaterialFeature() {
            }
        }
    }
    public static class AdPreloadInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String preloadId;
        public java.lang.String preloadTips;
        public int preloadType;
        public int validityPeriod;
        public AdPreloadInfo() {
        }
    }
    public static class AdRewardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdInfo.CallBackStrategyInfo callBackStrategyInfo;
        public boolean recommendAggregateSwitch;
        public int rewardTime;
        public boolean rewardVideoEndCardSwitch;
        public int showLandingPage;
        public int skipShowTime;
        public AdRewardInfo() {
        }
    }
    public static class AdShowVideoH5Info extends com.kwad.sdk.core.response.base.ParsableModel {
        public int showPageType;
        public boolean videoAutoLoopAtH5;
        public boolean videoClickAtH5;
        public boolean videoMutedAtH5;
        public AdShowVideoH5Info() {
        }
    }
    public static class AdSplashInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int countdownShow;
        public AdInfo.CutRuleInfo cutRuleInfo;
        public int fullScreenClickSwitch;
        public int imageDisplaySecond;
        public double impressionLimitSize;
        public boolean impressionStatisticalChangeSwitch;
        public int logoPosition;
        public int mute;
        public int skipButtonPosition;
        public int skipSecond;
        public java.lang.String skipTips;
        public int skipType;
        public java.lang.String speakerIconUrl;
        public java.lang.String speakerMuteIconUrl;
        public int splashShowClickButtonSwitch;
        public int videoDisplaySecond;
        public AdSplashInfo() {
        }
    }
    public static class AdStyleConfInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int actionBarType;
        public int adPushDownloadJumpType;
        public int adPushIntervalTime;
        public int adPushShowAfterTime;
        public boolean adPushSwitch;
        public AdInfo.AdShowVideoH5Info adShowVideoH5Info;
        public long closeDelaySeconds;
        public int confirmCardType;
        public int endCardType;
        public int fullScreenSkipShowTime;
        public int innerAdType;
        public AdInfo.NativeAdInfo nativeAdInfo;
        public long playableCloseSeconds;
        public int rewardSkipConfirmSwitch;
        public boolean rewardVideoInteractSwitch;
        public boolean useNativeForOuterLiveAd;
        public AdStyleConfInfo() {
        }
    }
    public static class AdTrackInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int type;
        public java.util.List urls;
        public AdTrackInfo() {
        }
    }
    public static class AdvertiserInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String adAuthorText;
        public java.lang.String authorIconGuide;
        public java.lang.String brief;
        public int fansCount;
        public boolean followed;
        public java.lang.String portraitUrl;
        public java.lang.String rawUserName;
        public java.lang.String userGender;
        public long userId;
        public java.lang.String userName;
        public AdvertiserInfo() {
        }
    }
    public static class CallBackStrategyInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int callBackAdvanceMs;
        public int impressionCheckMs;
        public boolean rewardAdvanceSwitch;
        public boolean serverCheckSwitch;
        public CallBackStrategyInfo() {
        }
    }
    public static class ComplianceInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int actionBarType;
        public int describeBarType;
        public int materialJumpType;
        public int titleBarTextSwitch;
        public ComplianceInfo() {
        }
    }
    public static class CutRuleInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int picHeight;
        public int safeAreaHeight;
        public int viewTopMargin;
        public CutRuleInfo() {
        }
    }
    public static class DownloadSafeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String appName;
        public java.lang.String appPermissionInfoUrl;
        public java.lang.String appPrivacyUrl;
        public java.lang.String appVersion;
        public java.lang.String autoDownloadUrl;
        public com.kwad.sdk.core.response.model.AdInfo.ComplianceInfo complianceInfo;
        public java.lang.String corporationName;
        public boolean downloadPauseEnable;
        public java.lang.String introductionInfo;
        public java.lang.String introductionInfoUrl;
        public long packageSize;
        public java.lang.String permissionInfo;
        public boolean secWindowPopNoWifiSwitch;
        public boolean secWindowPopSwitch;
        public boolean webPageTipbarSwitch;
        public java.lang.String webPageTipbarText;
        public java.lang.String windowPopUrl;
        public DownloadSafeInfo() {
        }
    }
    public static class FullScreenVideoInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean fullScreenEndCardSwitch;
        public FullScreenVideoInfo() {
        }
    }
    public static class H5Config extends com.kwad.sdk.core.response.base.ParsableModel {
        public boolean aggregateMiddlePageShowPathSwitch;
        public int apiAdTag;
        public int apiBreathLamp;
        public int apiMisTouch;
        public java.lang.String tagTip;
        public H5Config() {
        }
    }
    public static class MaterialSize extends com.kwad.sdk.core.response.base.ParsableModel {
        public int height;
        public int width;
        public MaterialSize() {
        }
    }
    public static class NativeAdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdInfo.NativeAdShakeInfo shakeInfo;
        public NativeAdInfo() {
        }
    }
    public static class NativeAdShakeInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int acceleration;
        public boolean enableShake;
        public NativeAdShakeInfo() {
        }
    }
    public static class PlayableStyleInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int playableOrientation;
        public PlayableStyleInfo() {
        }
    }
    public static class SmallAppJumpInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String mediaSmallAppId;
        public java.lang.String originId;
        public java.lang.String smallAppJumpUrl;
        public SmallAppJumpInfo() {
        }
    }
    public static class UnDownloadConf extends com.kwad.sdk.core.response.base.ParsableModel {
        public com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf unDownloadRegionConf;
        public UnDownloadConf() {
        }
    }
    public static class UnDownloadRegionConf extends com.kwad.sdk.core.response.base.ParsableModel {
        public int actionBarType;
        public int describeBarType;
        public int materialJumpType;
        public UnDownloadRegionConf() {
        }
    }
}
