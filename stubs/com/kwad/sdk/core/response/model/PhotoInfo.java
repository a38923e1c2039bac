// Stand-in for the Kuaishou ad SDK class PhotoInfo (members from its callers).
package com.kwad.sdk.core.response.model;

public class PhotoInfo extends com.kwad.sdk.core.response.base.ParsableModel {
    public PhotoInfo.BaseInfo baseInfo;
    public java.lang.String mOriginJString;
    public PhotoInfo.VideoInfo videoInfo;
    public PhotoInfo() {
    }
    public static class BaseInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public long commentCount;
        public int contentSourceType;
        public long createTime;
        public long likeCount;
        public int photoDescribeSize;
        public long photoId;
        public int photoTitleSize;
        public long playTimes;
        public java.lang.String recoExt;
        public java.lang.String sdkExtraData;
        public java.lang.String shareUrl;
        public java.lang.String title;
        public boolean toolbarDisable;
        public java.lang.String videoDesc;
        public long videoUrlCacheTime;
        public long viewCount;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public BaseInfo() {
        }
    }
    public static class VideoInfo extends com.kwad.sdk.core.response.base.ParsableModel {
        public long duration;
        public java.lang.String firstFrame;
        public int height;
        public double heightRatio;
        public double leftRatio;
        public java.lang.String manifest;
        public int size;
        public double topRatio;
        public java.lang.String videoUrl;
        public int width;
        public double widthRatio;
        public VideoInfo() {
        }
    }
}
