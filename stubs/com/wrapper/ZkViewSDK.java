// Stand-in for the Zk ad SDK's public front door (keys, events, the action callback); views hand on to AdWrapperView.
package com.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.zk.adengine.lk_sdkwrapper.AdWrapperView;

import java.util.HashMap;
import java.util.Map;

public class ZkViewSDK {
    private static final ZkViewSDK INSTANCE = new ZkViewSDK();

    public static ZkViewSDK getInstance() {
        return INSTANCE;
    }

    /** Builds the engine's ad view over the layout in path and starts loading it. */
    public View loadFullView(Activity activity, Context context, String path, boolean fill,
                             HashMap<KEY, Object> adParams, int adPosition, Map params, ActionCallBack callBack) {
        AdWrapperView view = new AdWrapperView(activity, context, fill ? 2 : 1, path, adParams, adPosition, params, callBack);
        view.load(0, 1);
        return view;
    }

    public void resume(View view) {
        if (view instanceof AdWrapperView) {
            ((AdWrapperView) view).resume();
        }
    }

    public void pause(View view) {
        if (view instanceof AdWrapperView) {
            ((AdWrapperView) view).pause();
        }
    }

    public void setVideoMute(View view, boolean mute) {
        if (view instanceof AdWrapperView) {
            ((AdWrapperView) view).setVideoMute(mute);
        }
    }

    public void release(View view) {
        if (view instanceof AdWrapperView) {
            ((AdWrapperView) view).release();
        }
    }

    public static class KEY {
        public static final KEY KEY_AD_ID = new KEY("ad_id", Keys.TYPE_TEXT);
        public static final KEY KEY_USER_ID = new KEY("user_id", Keys.TYPE_TEXT);
        public static final KEY KEY_SKIP_TIME = new KEY("skip_time", Keys.TYPE_INT);

        public final String key;
        public final int keyType;

        public KEY(String key, int keyType) {
            this.key = key;
            this.keyType = keyType;
        }
    }

    public static class Keys {
        public static final int TYPE_TEXT = 0;
        public static final int TYPE_IMAGE = 1;
        public static final int TYPE_INT = 2;
        public static final int TYPE_VIEW = 3;

        public static final String KEY_IMAGE = "image";
        public static final String KEY_IMAGE_INDEX = "image_index";
        public static final String KEY_IMAGE_NAME = "image_name";
        public static final String KEY_ELAPSED_TIME = "elapsed_time";
        public static final String KEY_COUNT_DOWN = "count_down";
        public static final String KEY_COUNT_DOWN_ENABLE = "count_down_enable";
        public static final String KEY_COUNT_DOWN_MILLIS = "count_down_millis";
        public static final String KEY_VOLUME = "volume";
        public static final String KEY_REPEAT_COUNT = "repeat_count";
    }

    public static class InfoKeys {
        public static final String SHOW_DURATION = "show_duration";
    }

    public static class Event {
        public MotionEvent downEvent;
        public MotionEvent upEvent;
        public int downX;
        public int downY;
        public long downTime;
        public int upX;
        public int upY;
        public long upTime;
    }

    public interface ActionCallBack {
        void preLoadInfo(Map playerInfo, Map privateData);

        void onLoadSuccess(Map playerInfo, String event, int resultCode, Map privateData);

        void onLoadFailed(Map playerInfo, String event, Map privateData);

        void onVideoStart(Map playerInfo, String pos, int startType, int pageNumber, Map privateData);

        void onVideoProgress(Map playerInfo, String event, int scrollFlag, int pageNumber, int keyNumber, Map privateData);

        void onVideoPause(Map playerInfo, String event, int scrollFlag, int pageNumber, int keyNumber, Map privateData);

        void onVideoPlayEnd(Map playerInfo, String event, int flag, int pageSize, int keyNumber, Map privateData);

        void onSceneExpose(Map playerInfo, String event, String sceneData, int flag, Map privateData);

        void doAction(Map playerInfo, String event, Event obj, String sceneData, int flag, Map privateData);

        void doAdClick(Map playerInfo, String event, Event obj, int flag, String sceneData, int sceneFlag, Map privateData);

        void doOtherAction(Map playerInfo, String event, Event obj, int flag, Map privateData);
    }
}
