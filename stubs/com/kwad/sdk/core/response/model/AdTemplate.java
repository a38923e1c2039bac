// Stand-in for the Kuaishou ad SDK class AdTemplate (members from its callers).
package com.kwad.sdk.core.response.model;

public class AdTemplate extends com.kwad.sdk.core.response.base.ParsableModel {
    public java.util.List adInfoList;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public int contentType;
    public boolean converted;
    public long downloadDuration;
    public java.lang.String extra;
    public boolean fromCache;
    public java.lang.String impAdExtra;
    public java.lang.String installFrom;
    public boolean isNativeRewardPreview;
    public boolean isWebViewDownload;
    public long llsid;
    public long loadDataTime;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public com.kwad.sdk.core.response.model.AdStatusInfo mAdStatusInfo;
    public long mBidEcpm;
    public boolean mClickOpenAppStore;
    public int mInitVoiceStatus;
    public boolean mInstallApkFormUser;
    public boolean mInstallApkFromSDK;
    public boolean mIsAudioEnable;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsFromContent;
    public int mIsLeftSlipStatus;
    public long mCurPlayTime;
    public int mMediaPlayerType;
    public java.lang.String mOriginJString;
    public long mOutClickTimeParam;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public int mPhotoResponseType;
    public boolean mRewardVerifyCalled;
    public java.lang.String mUniqueId;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public long mVisibleTimeParam;
    public boolean notNetworkRequest;
    public long posId;
    public int realShowType;
    public long showStartTime;
    public int type;
    public boolean watched;
    public AdTemplate() {
    }
    public void setDownloadSize(int size) {}
    public void setDownloadSize(long size) {}
    public void setDownloadType(int downloadType) {}
    public void setmCurPlayTime(long playTime) {
        mCurPlayTime = playTime;
    }
}
