// Stand-in for the Kuaishou ad SDK class AdStyleInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdStyleInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public AdStyleInfo.FeedAdInfo feedAdInfo;
    public AdStyleInfo.PlayDetailInfo playDetailInfo;
    public AdStyleInfo.PlayEndInfo playEndInfo;
    public java.lang.String playableExtraData;
    public boolean slideClick;
    public AdStyleInfo() {
    }
    public static class AdBrowseInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public int adBrowseDuration;
        public int enableAdBrowse;
        public java.lang.String rewardDescription;
        public AdBrowseInfo() {
        }
    }
    public static class ExposeTagInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.lang.String text;
        public ExposeTagInfo() {
        }
    }
    public static class ExtraDisplayInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public java.util.List exposeTagInfoList;
        public ExtraDisplayInfo() {
        }
    }
    public static class FeedAdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public double heightRatio;
        public java.lang.String templateConfig;
        public FeedAdInfo() {
        }
    }
    public static class PlayDetailInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;
        public AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public int type;
        public PlayDetailInfo() {
        }
        public static class ActionBarInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public long cardShowTime;
            public long lightBtnShowTime;
            public long translateBtnShowTime;
            public ActionBarInfo() {
            }
        }
        public static class DetailCommonInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
            public DetailCommonInfo() {
            }
        }
        public static class DetailTopToolBarInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String callButtonDescription;
            public long callButtonShowTime;
            public long maxTimeOut;
            public java.lang.String rewardCallDescription;
            public java.lang.String rewardIconUrl;
            public int style;
            public DetailTopToolBarInfo() {
            }
        }
        public static class DetailWebCardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String cardData;
            public long cardShowTime;
            public int cardType;
            public java.lang.String cardUrl;
            public long maxTimeOut;
            public int style;
            public long typeLandscape;
            public long typePortrait;
            public DetailWebCardInfo() {
            }
        }
        public static class DrawAdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public boolean forcedWatch;
            public DrawAdInfo() {
            }
        }
        public static class PatchAdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String strongStyleAdMark;
            public long strongStyleAppearTime;
            public java.lang.String strongStyleCardUrl;
            public boolean strongStyleEnableClose;
            public long strongStyleShowTime;
            public java.lang.String strongStyleSubTitle;
            public java.lang.String strongStyleTitle;
            public int typePortrait;
            public java.lang.String weakStyleAdMark;
            public long weakStyleAppearTime;
            public java.lang.String weakStyleDownloadingTitle;
            public boolean weakStyleEnableClose;
            public java.lang.String weakStyleIcon;
            public long weakStyleShowTime;
            public java.lang.String weakStyleTitle;
            public PatchAdInfo() {
            }
        }
        public static class PatchEcInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String linkCode;
            public java.lang.String nebulaKwaiLink;
            public int platformTypeCode;
            public java.lang.String strongStyleItemId;
            public java.lang.String strongStyleItemPrice;
            public java.lang.String strongStyleItemUrl;
            public java.lang.String strongStylePicUrl;
            public java.lang.String strongStylePriceAfterComm;
            public java.lang.String strongStyleUserCommAmountBuying;
            public java.lang.String strongStyleUserCommAmountSharing;
            public PatchEcInfo() {
            }
        }
        public static class WidgetAdInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String downloadOngoingLabel;
            public java.lang.String downloadResumeLabel;
            public java.lang.String downloadStartLabel;
            public java.lang.String installAppLabel;
            public java.lang.String openAppLabel;
            public int type;
            public java.lang.String widgetAdIcon;
            public WidgetAdInfo() {
            }
        }
    }
    public static class PlayEndInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;
        public int showLandingPage3;
        public int type;
        public PlayEndInfo() {
        }
        public static class AdWebCardInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String cardData;
            public long cardDelayTime;
            public int cardShowPlayCount;
            public long cardShowTime;
            public java.lang.String cardUrl;
            public long typeLandscape;
            public long typePortrait;
            public AdWebCardInfo() {
            }
        }
        public static class EndTopToolBarInfo extends com.kwad.sdk.core.response.base.ParsableModel {
            public java.lang.String callButtonDescription;
            public java.lang.String rewardIconUrl;
            public EndTopToolBarInfo() {
            }
        }
    }
}
