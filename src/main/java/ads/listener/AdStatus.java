package ads.listener;

/**
 * 广告状态识别码
 */
public interface AdStatus {
        /**
         * Values equal the STATE_* constants in NativeAd, so the two can be used interchangeably.
         */
        int INIT = 1;//初始化，广告开始加载
        int LOADED = 2;//加载完成
        int SHOWING = 3;//广告进行中
        int CLICKED = 4;//广告点击
        int CLOSED = 5;//广告关闭
        int REWARDED = 6;//已经发放奖励
        int FAILED = -1;//加载失败
}
