/*
 * Hosts an ad drawn by AdSdkEngine inside a full-size FrameLayout. It scales the ad's content to
 * fit the container, fills its image, text, number and view slots from key/value maps, and passes
 * touches, actions and video events on to a ZkViewSDK.ActionCallBack. load() builds the engine and
 * adds its view, and the engine reports back through adEventListener; onLoadSuccess marks the view
 * ready, reads engine values, applies parameters queued by postParams (or else the constructor's
 * adParams) and starts the countdown. A background HandlerThread lists and decodes image files,
 * while a main-looper handler runs the once-per-second countdown, queued parameters, gesture
 * values and decoded images. pause(), resume() and release() lock on this view, and once release()
 * has cleared both handlers the posting methods do nothing.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.wrapper.ZkViewSDK;
import com.zk.adengine.lk_interfaces.AdEventListener;
import com.zk.adengine.lk_view.AdContainer2;
import com.zk.adengine.log.EventLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWrapperView extends FrameLayout{
    public Activity activity = null;
    public View contentView = null;
    public String cacheDir = null;
    public Context context = null;
    public String viewId = null;
    private String adType = null;

    /**
     * 准备好了，则准备加载回调方法
     */
    private boolean ready = false;

    /**
     * 缩放模式
     * 2：等比例缩放至铺满，不留空白，可能被裁剪
     *
     * 其他：等比例缩放至完整显示，可能出现空白
     *
     */
    private  int scaleMode = 1;

    /**
     * 广告位置
     */
    private int adPosition = -1;

    /**
     * Parameters given at construction. onLoadSuccess applies them when no postParams call has
     * queued a map, and logEvent reads the ad and user ids from them; release() sets this to null.
     */
    public HashMap<ZkViewSDK.KEY, Object> adParams = null;
    /**
     * Opaque map passed back unchanged as the first argument of every ActionCallBack call and to
     * the event logger.
     */
    public Map params = null;
    public ZkViewSDK.ActionCallBack actionCallBack = null;

    /**
     * Engine that builds the ad view and holds its controller; it is null before load() and after
     * release(), which is why most methods check it first.
     */
    public AdSdkEngine adRenderer;
    /**
     * Total countdown in seconds, -1 until set; parseExtras and buildCountDownParams turn it into
     * milliseconds (seconds × 1000).
     */
    private int countDownTime = -1;// 倒计时
    /**
     * Seconds left, lowered by one on each message-101 tick of the main handler; resume() restarts
     * ticking only while it is above 0.
     */
    private int remainingCountDown = -1; // 剩余倒计时
    /**
     * Gate for startCountDown(), set from the count-down-enable int parameter; any value above 0
     * enables it.
     */
    private boolean countDownEnabled = false;

    /**
     * Time of the last resume(); pause() logs the time elapsed since then.
     */
    private long segmentStartTime;
    /**
     * Set at the start of load(); the load-success log entry reports the time elapsed since then.
     */
    private long loadStartTime;
    private Handler mainHandler;
    private HandlerThread workThread;
    private Handler workHandler;
    /**
     * Set when applyParams receives the main image key, so requestImageLoad and worker message 2
     * skip picking a random image.
     */
    private boolean imageShown;
    /**
     * Keeps pause() from logging and pausing the engine twice in a row; resume() clears it.
     */
    private boolean paused = false;

    /**
     * Last factor applied by adjustContentViewScale; handleAction multiplies recorded touch
     * coordinates by it.
     */
    private float scale = 1.0f;
    /**
     * Display settings read from the engine by initAdConfig; null until onLoadSuccess has run.
     */
    private AdDisplayManager.AdConfig adConfig;
    /**
     * Time of load success or of the last elapsed-time entry written by parseExtras; while it is
     * 0, parseExtras adds no elapsed time.
     */
    private long lastProgressTime = 0;

    /**
     * cacheDir must not be null, because endsWith is called on it before anything else.
     */
    public AdWrapperView(Activity act,Context context, int scaleMode, String cacheDir, HashMap<ZkViewSDK.KEY, Object> adParam, int adPosition, Map params, ZkViewSDK.ActionCallBack actionCallBack) {
        super(context);
        this.context = context;
        this.activity = act;
        this.adPosition = adPosition;
        this.scaleMode = scaleMode;
        this.adParams = adParam;
        this.params = params;
        this.actionCallBack = actionCallBack;
        // Appends a fixed suffix only when cacheDir does not already end with it, so the suffix is
        // never added twice.
        if(!cacheDir.endsWith(decrypt_string.decrypt(new int[]{60056, 183}))){
            this.cacheDir = cacheDir + decrypt_string.decrypt(new int[]{60056, 183});
        }else{
            this.cacheDir = cacheDir;
        }
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // 初始化工作线程
        initWorkThread();
        initMainHandler();
    }

    public void setVideoMute(boolean mute){
        if(adRenderer == null){
            return;
        }
        adRenderer.setMuted(mute);
    }

    /**
     * Passes 0, 1 and 2 through unchanged and maps every other value to -1; for example, 3 and -5
     * both give -1.
     */
    private int toActionType(int linkDisplayType) {
        if(linkDisplayType == 0){
            return 0;
        }
        if(linkDisplayType == 1){
            return 1;
        }
        if(linkDisplayType == 2){
            return 2;
        }
        return -1;
    }

    public void load(int loadTimeOut, int loadType){
        // Holds the same lock as pause(), resume() and release(), so a load cannot interleave with
        // teardown.
        synchronized (this){
            try {
                loadStartTime = System.currentTimeMillis();

                logEvent(decrypt_string.decrypt(new int[]{33328, 70, 89, 85, 71, 111, 67, 68, 81, 66, 68, 111, 92, 95, 81, 84}),-1, decrypt_string.decrypt(new int[]{50865}),decrypt_string.decrypt(new int[]{43169}),decrypt_string.decrypt(new int[]{13231}));

                // viewId is cacheDir plus a slice of this view's toString(), starting at the first
                // marker and ending eight characters past the second marker; if a marker is
                // missing, substring can throw, which ends in notifyLoadFailed.
                String associateId = this.toString();
                int startIndex = associateId.indexOf(decrypt_string.decrypt(new int[]{54846, 69}));
                int endIndex = associateId.indexOf(decrypt_string.decrypt(new int[]{26308, 191})) + 8;
                this.viewId = cacheDir+associateId.substring(startIndex,endIndex);
                // 创建渲染引擎
                if(adRenderer == null) {
                    adRenderer = new AdSdkEngine(context, 1, loadTimeOut, loadType);
                }

                // The adEventListener passed here is how load success, failure, touches and
                // actions reach this view.
                contentView = adRenderer.createView(cacheDir, adEventListener);

                // The parent check keeps an already attached view from being added again, which
                // addView would reject.
                if (contentView != null && contentView.getParent() == null) {
                    addView(contentView);
                    invalidate();
                }
            }catch (Throwable t){
                // Any throwable, including one from engine construction, becomes a load-failed
                // callback carrying its message.
                notifyLoadFailed(t.getMessage());
            }
        }
    }

    public void notifyLoadFailed(String message) {
        // The callback runs before the log entry; if the callback throws, the log entry is skipped
        // and the error is only printed.
        try {
            if (actionCallBack != null) {
                actionCallBack.onLoadFailed(params, message, null);
            }
            logEvent(decrypt_string.decrypt(new int[]{27713, 55, 40, 36, 54, 30, 45, 46, 32, 37, 30, 36, 51, 51, 46, 51}),-1,decrypt_string.decrypt(new int[]{56623}),decrypt_string.decrypt(new int[]{37804}),message);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Places contentView at the origin at its measured size; centring comes from the
        // translation set in adjustContentViewScale, not from the layout position.
        super.onLayout(changed, left, top, right, bottom);

        if (contentView != null) {
            contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures the child at its design size: the engine's content width and height times the
        // engine density, keeping the parent's measure modes. For example, 360 × 640 at density 3
        // becomes 1080 × 1920.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            if (contentView != null) {
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);

                // A zero width or height skips both child measurement and scaling.
                if (widthSize <= 0 || heightSize <= 0) {
                    return;
                }

                float screenDensity = adRenderer.getController().getDensity();
                float actualContentWidth = adRenderer.getController().getContentWidth() * screenDensity;
                float actualContentHeight = adRenderer.getController().getContentHeight() * screenDensity;

                int childMeasureWidth = MeasureSpec.makeMeasureSpec((int) actualContentWidth, MeasureSpec.getMode(widthMeasureSpec));
                int childMeasureHeight = MeasureSpec.makeMeasureSpec((int) actualContentHeight, MeasureSpec.getMode(heightMeasureSpec));

                contentView.measure(childMeasureWidth, childMeasureHeight);

                ViewGroup rootView = (ViewGroup) contentView;
                // Each direct child of the content root gets the same spec as the root itself.
                for (int i = 0; i < rootView.getChildCount(); i++) {
                    rootView.getChildAt(i).measure(childMeasureWidth, childMeasureHeight);
                }

                // Scaling runs after measurement because it needs the measured sizes of both this
                // view and contentView.
                adjustContentViewScale();
            }
        } catch (Exception e) {
            // Measuring errors are reported as a load failure.
            notifyLoadFailed(e.getMessage());
        }
    }

    /**
     * contentView，view的宽高在缩放前后可能不一样
     */
    private void adjustContentViewScale() {
        if (contentView == null || adRenderer == null) {
            return;
        }

        float containerWidth = this.getMeasuredWidth();
        float containerHeight = this.getMeasuredHeight();

        float contentWidth = contentView.getMeasuredWidth();
        float contentHeight = contentView.getMeasuredHeight();

        // Guards the divisions below against a zero content size.
        if (contentHeight == 0 || contentWidth == 0) {
            return;
        }

        float widthScale = containerWidth / contentWidth;
        float heightScale = containerHeight / contentHeight;

        float scaleRatio;
        if (heightScale > widthScale) {
            scaleRatio = widthScale;
        } else {
            scaleRatio = heightScale;
        }

        if (scaleMode == 2) {
            if (heightScale < widthScale) {
                scaleRatio = widthScale;
            } else {
                scaleRatio = heightScale;
            }
        }

        scale = scaleRatio;

        // A top-left pivot makes scaling grow right and down from the origin, which the centring
        // translation below depends on.
        contentView.setPivotX(0f);
        contentView.setPivotY(0f);
        contentView.setScaleX(scaleRatio);
        contentView.setScaleY(scaleRatio);

        int translateX = (int) ((containerWidth - contentWidth * scaleRatio) / 2);
        int translateY = (int) ((containerHeight - contentHeight * scaleRatio) / 2);

        contentView.setTranslationX(translateX);
        contentView.setTranslationY(translateY);

        forceLayout();
    }

    /**
     * Only stores the value; ticking starts only when startCountDown() is called.
     */
    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public String getViewId(){
        return viewId;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 初始化广告展示配置
     * 从广告引擎中读取配置信息
     */
    private void initAdConfig() {
        try {
            adConfig = new AdDisplayManager.AdConfig();
            adConfig.path = cacheDir;
            adConfig.type = adRenderer.getController().getType();
            adConfig.id = adRenderer.getController().getId();
            adConfig.density = adRenderer.getController().getDensity();

            String showSpeedStr = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{13389, 46, 33, 34, 62, 40, 18, 44, 35, 36, 32, 18, 57, 36, 32, 40}));
            if (!TextUtils.isEmpty(showSpeedStr)) {
                adConfig.showSpeed = (int) Float.parseFloat(showSpeedStr);
            }

            String isAllowSkipStr = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{32961, 169, 160, 183, 164, 158, 167, 173, 174, 160, 181, 158, 168, 162, 174, 175}));
            if (!TextUtils.isEmpty(isAllowSkipStr)) {
                adConfig.allowSkip = ((int) Float.parseFloat(isAllowSkipStr)) == 1;
            }

            String tempSkipStatus = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{37163, 88, 67, 68, 92, 116, 66, 72, 68, 69}));
            if (!TextUtils.isEmpty(tempSkipStatus)) {
                adConfig.tempSkip = ((int) Float.parseFloat(tempSkipStatus)) == 1;
            }

            String autoSkipStatus = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{36997, 246, 237, 234, 242, 218, 236, 230, 234, 235, 218, 228, 227, 241, 224, 247, 218, 246, 238, 236, 245}));
            if (!TextUtils.isEmpty(autoSkipStatus)) {
                adConfig.autoSkip = ((int) Float.parseFloat(autoSkipStatus)) == 1;
            }
        } catch (Throwable ignored) {
        }
    }

    // 请求图片
    private void requestImageLoad() {
        // Asks the worker thread (message 2) to pick a random image only when the engine has a
        // main image slot and applyParams has not already set one.
        View imgView = adRenderer.getController().findView(ZkViewSDK.Keys.KEY_IMAGE);
        if (imgView == null) {
            return;
        }
        if (imageShown) {
            return;
        }
        Message msg = Message.obtain();

        HashMap<String, Object> vars = new HashMap<String, Object>();
        vars.put(decrypt_string.decrypt(new int[]{38044, 236, 253, 238, 253, 241, 195, 234, 245, 249, 235}), imgView);
        msg.obj = vars;
        msg.what = 2;

        if(workHandler != null){
            workHandler.sendMessage(msg);
        }
    }


    /**
     * 初始化工作线程
     */
    private void initWorkThread() {
        workThread = new HandlerThread(decrypt_string.decrypt(new int[]{37729, 4, 15, 6, 8, 15, 4, 62, 22, 14, 19, 10}));
        workThread.start();

        // Handler on the background looper; message 1 decodes and applies an image, and message 2
        // picks an image file and re-queues itself as message 1.
        workHandler = new Handler(workThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    // Decodes the file off the main thread, then posts to the main handler to set
                    // the action value and image on the controller, since views must be changed on
                    // the main thread.
                    if(msg.what == 1){ // 加载图片
                        HashMap<String, Object> var = (HashMap<String, Object>)msg.obj;
                        View view = (View)var.get(decrypt_string.decrypt(new int[]{53967, 191, 174, 189, 174, 162, 144, 185, 166, 170, 184}));
                        String path = (String)var.get(decrypt_string.decrypt(new int[]{45079, 103, 118, 101, 118, 122, 72, 103, 118, 99, 127}));
                        String action = (String)var.get(decrypt_string.decrypt(new int[]{7429, 100, 97, 90, 119, 96, 118, 90, 108, 107, 97, 96, 125}));
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }

                        File file = new File(path);
                        // A path that does not exist is dropped without any callback.
                        if(file.exists()){
                            final Bitmap bitmap = BitmapFactory.decodeFile(path);
                            if(mainHandler != null) {
                                final String finalAction = action;
                                final String finalPath = path;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Checked again inside the posted runnable because
                                            // release() may have cleared the engine between
                                            // decoding and running.
                                            if(adRenderer == null){
                                                return;
                                            }
                                            if(!TextUtils.isEmpty(finalAction)) {
                                                adRenderer.getController().setValue(decrypt_string.decrypt(new int[]{33672, 233, 236, 215, 250, 237, 251, 215, 225, 230, 236, 237, 240}), finalAction);
                                            }
                                            adRenderer.getController().setImage(view,finalPath,bitmap);
                                        }catch (Throwable t){
                                            t.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }

                        return;

                    }
                    // Lists the plain files of the image directory, picks one at random, records
                    // its name in currentUrl and sends a message 1 with the built path and action
                    // value.
                    if(msg.what == 2){
                        if(imageShown){
                            return;
                        }

                        List<String> names = new ArrayList<String>();

                        File file = new File(cacheDir + decrypt_string.decrypt(new int[]{7342, 129}) + decrypt_string.decrypt(new int[]{26018, 195, 198, 208, 199, 209}));
                        if(!file.exists()){
                            return;
                        }

                        // listFiles returns null when the path is not a readable directory; the
                        // message is then dropped.
                        File[] files = file.listFiles();
                        if(files != null){
                            for(File f : files){
                                if(f.isDirectory()){
                                    continue;
                                }
                                names.add(f.getName());
                            }
                        }else{
                            return;
                        }

                        Random random = new Random();
                        // Index is uniform over the collected names, for example 0–2 for three
                        // files.
                        int randomId = random.nextInt(names.size());
                        String imgName = names.get(randomId);
                        currentUrl = imgName;
                        String imgPath = cacheDir + decrypt_string.decrypt(new int[]{26018, 195, 198, 208, 199, 209}) + decrypt_string.decrypt(new int[]{7342, 129}) + imgName;

                        Message subMsg = Message.obtain();
                        HashMap<String, Object> var = new HashMap<String,Object>();
                        var.put(decrypt_string.decrypt(new int[]{53967, 191, 174, 189, 174, 162, 144, 185, 166, 170, 184}), ((HashMap<String, Object>)msg.obj).get(decrypt_string.decrypt(new int[]{53967, 191, 174, 189, 174, 162, 144, 185, 166, 170, 184})));
                        var.put(decrypt_string.decrypt(new int[]{45079, 103, 118, 101, 118, 122, 72, 103, 118, 99, 127}), imgPath);
                        // The action value is a fixed prefix plus the number parseIntValue
                        // extracts from the file name.
                        var.put(decrypt_string.decrypt(new int[]{7429, 100, 97, 90, 119, 96, 118, 90, 108, 107, 97, 96, 125}), decrypt_string.decrypt(new int[]{10578}) + String.valueOf(parseIntValue(imgName)));
                        subMsg.obj = var;
                        subMsg.what = 1;

                        File image = new File(imgPath);
                        // A message 1 is only queued when the chosen file exists at the built
                        // path.
                        if(image.exists()) {
                            if (workHandler != null) {
                                workHandler.sendMessage(subMsg);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

            }
        };
    }

    /**
     * 提取数值
     */
    private int parseIntValue(String numStr){
        try{
            Pattern compile = Pattern.compile(decrypt_string.decrypt(new int[]{28444, 71, 66, 44, 49, 37, 65}));
            Matcher matcher = compile.matcher(numStr);
            String result = matcher.replaceAll(decrypt_string.decrypt(new int[]{59603})).trim();
            return Integer.parseInt(result);
        }catch (Throwable ignored){
        }
        return 0;
    }

    /**
     * 通知广告引擎加载,解析配置信息，并使用新配置
     */
    public void postParams(HashMap<ZkViewSDK.KEY, Object> postParams) {
        // Queued messages 102 are removed first, so only the most recent map posted before the
        // main looper reaches it is applied.
        if (mainHandler != null) {
            Message msg = Message.obtain();
            msg.obj = postParams;
            msg.what = 102;

            mainHandler.removeMessages(102);
            mainHandler.sendMessage(msg);
        }
    }

    /**
     * 通过主线程发送给广告引擎
     */
    public void sendGestureAction(int action, int value) {

        if(mainHandler != null) {
            if(action == 1){
                if((value - lastTapTime) < 1){
                    return;
                }
                lastTapTime = value;
            }
            ActionInfo actionInfo = new ActionInfo();
            actionInfo.type = action;
            actionInfo.value = value;

            Message msg = Message.obtain();
            msg.obj = actionInfo;
            msg.what = 103;

            mainHandler.sendMessage(msg);
        }
    }
    /**
     * Last accepted value for action type 1; starts at 0, so a first value below 1 is dropped.
     */
    private int lastTapTime = 0;

    /**
     * Carrier for message 103; the private constructor means only this view creates instances.
     */
    public class ActionInfo{
        public int type;
        public int value;

        private ActionInfo() {
        }
    }

    /**
     * 加载图片，获取控件，开关控制等
     */
    public void applyParams(HashMap<ZkViewSDK.KEY, Object> params){
        try {
            if(adRenderer != null && adRenderer.getController() != null && params != null && params.size() > 0) {
                Iterator<Map.Entry<ZkViewSDK.KEY, Object>> iterator = params.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<ZkViewSDK.KEY, Object> next = iterator.next();
                    ZkViewSDK.KEY key = next.getKey();
                    Object value = next.getValue();

                    if (key.keyType == ZkViewSDK.Keys.TYPE_IMAGE) {
                        View view = adRenderer.getController().findView(key.key);
                        if (view == null) {
                            continue;
                        }
                        try {
                            if (value instanceof String) {
                                String path = (String)value;

                                Message msg = Message.obtain();
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                // For the main image key the path is rebuilt from cacheDir, two
                                // fixed segments and the file name. The name is kept as currentUrl
                                // for extras, and imageShown is set so that no random image
                                // replaces it.
                                if(ZkViewSDK.Keys.KEY_IMAGE.equals(key.key)){
                                    this.currentUrl = (String)value;
                                    path = cacheDir  + decrypt_string.decrypt(new int[]{31991, 150, 147, 133, 146, 132}) + decrypt_string.decrypt(new int[]{5470, 113}) + this.currentUrl;
                                    this.imageShown = true;
                                    map.put(decrypt_string.decrypt(new int[]{5461, 52, 49, 10, 39, 48, 38, 10, 60, 59, 49, 48, 45}), decrypt_string.decrypt(new int[]{19572}) + parseIntValue(this.currentUrl));
                                }

                                map.put(decrypt_string.decrypt(new int[]{3442, 2, 19, 0, 19, 31, 45, 4, 27, 23, 5}), view);
                                map.put(decrypt_string.decrypt(new int[]{35264, 176, 161, 178, 161, 173, 159, 176, 161, 180, 168}), path);
                                msg.obj = map;
                                msg.what = 1;

                                // Only existing files are queued; decoding then happens on the
                                // worker thread as message 1.
                                File file = new File(path);
                                if(file.exists()) {
                                    if(workHandler != null) {
                                        workHandler.sendMessage(msg);
                                    }
                                }

                            } else {
                                // A Bitmap value is set at once on the calling thread, with a null
                                // path.
                                if(value instanceof Bitmap){
                                    if(adRenderer != null){
                                        adRenderer.getController().setImage(view, null, (Bitmap)value);
                                    }
                                }

                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }  else if (key.keyType == ZkViewSDK.Keys.TYPE_TEXT) {
                        if (value instanceof String) {
                            View view = adRenderer.getController().findView(key.key);
                            if (view != null) {
                                String resultValue = (String) value;
                                // An empty string is skipped, so the slot keeps its current text.
                                if (TextUtils.isEmpty(resultValue)) {
                                    continue;
                                }
                                adRenderer.getController().setText(view, resultValue);
                            }
                        }
                    } else if (key.keyType == ZkViewSDK.Keys.TYPE_INT) {
                        if (value instanceof Integer) {
                            if (key.key != null && key.key.equals(ZkViewSDK.Keys.KEY_COUNT_DOWN)) {
                                // Sets the total and tries to start; startCountDown does nothing
                                // unless the countdown is already enabled.
                                setCountDownTime((int) value);
                                startCountDown();
                            } else if (key.key != null && key.key.equals(ZkViewSDK.Keys.KEY_COUNT_DOWN_ENABLE)) {
                                countDownEnabled = ((int) value > 0);
                                // Enabling after a total is known and while nothing is left to
                                // count starts the countdown; for example, total 5 then enable 1
                                // starts ticking from 5.
                                if (countDownTime > 0 && remainingCountDown <= 0) {
                                    startCountDown();
                                }
                            } else if(key.key != null && key.key.equals(ZkViewSDK.Keys.KEY_VOLUME)){
                                // 音量
                                int volume = (int)value;
                                adRenderer.getController().setVolume(volume);

                            } else {
                                // A repeat count of 0 or less becomes 1; every other int is passed
                                // to the controller as text behind a fixed prefix.
                                if (key.key != null && key.key.equals(ZkViewSDK.Keys.KEY_REPEAT_COUNT) && ((int) value <= 0)) {
                                    value = 1;
                                }
                                adRenderer.getController().setValue(key.key,decrypt_string.decrypt(new int[]{19572}) + value );
                            }
                        }
                    }else if(key.keyType == ZkViewSDK.Keys.TYPE_VIEW){
                        if (value instanceof View) {
                            View originalView = adRenderer.getController().findView(key.key);
                            // Only an AdContainer2 slot takes a view; its existing children are
                            // replaced by the given view.
                            if(originalView instanceof AdContainer2){
                                View adView = (View) value;
                                if(adView != null){
                                    if(((AdContainer2)originalView).getChildCount() > 0){
                                        ((AdContainer2)originalView).removeAllViews();
                                    }
                                    ((AdContainer2)originalView).addView(adView);
                                }
                            }
                        }
                    }

                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * 初始化主线程
     */
    private void initMainHandler() {
        if(mainHandler == null) {
            // Handler on the main looper: 101 is a countdown tick, 102 applies posted parameters,
            // 103 writes gesture values.
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        if (msg.what == 101) {
                            // Each tick lowers the count, writes it to the countdown key and
                            // schedules the next tick in 1000 ms; starting at 3 it shows 2, 1, 0
                            // over three seconds and then stops.
                            if(remainingCountDown > 0){
                                    remainingCountDown--;

                                    if(adRenderer != null && adRenderer.getController() != null){
                                        adRenderer.getController().setValue(ZkViewSDK.Keys.KEY_COUNT_DOWN, decrypt_string.decrypt(new int[]{22310})+remainingCountDown);
                                    }

                                    if(mainHandler != null) {
                                        mainHandler.sendEmptyMessageDelayed(101, 1000);
                                    }
                            }

                        } else if (msg.what == 102) {
                            // 发送参数
                            final HashMap<ZkViewSDK.KEY, Object> params = (HashMap<ZkViewSDK.KEY, Object>) msg.obj;
                            // Before load success the map is kept in pendingAction, and a later
                            // map replaces an earlier one.
                            if(ready){
                                applyParams(params);
                            }else{
                                pendingAction = new Runnable() {
                                    @Override
                                    public void run() {
                                        applyParams(params);
                                    }
                                };
                            }

                        } else if(msg.what == 103){
                            ActionInfo actionInfo = (ActionInfo) msg.obj;
                            if(adRenderer != null && adRenderer.getController() != null){
                                // Type and value are written to two controller keys as strings
                                // behind a fixed prefix.
                                adRenderer.getController().setValue(decrypt_string.decrypt(new int[]{18095, 203, 192, 216, 193, 195, 192, 206, 203, 240, 220, 219, 206, 219, 202}), decrypt_string.decrypt(new int[]{22310})+actionInfo.type);
                                adRenderer.getController().setValue(decrypt_string.decrypt(new int[]{35211, 239, 228, 252, 229, 231, 228, 234, 239, 212, 251, 249, 228, 236, 249, 238, 248, 248}), decrypt_string.decrypt(new int[]{22310})+actionInfo.value);
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
            };
        }
    }

    /**
     * When adConfig.delayRelease is set (a static ad that handleAction sent to AdDisplayManager),
     * release runs 4000 ms later on the calling thread's looper; otherwise it runs at once. The
     * no-argument Handler needs a Looper on the calling thread.
     */
    public synchronized void delayRelease(){
        if(this.adConfig != null && this.adConfig.delayRelease) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    release();
                }
            }, 4000);
        }else{
            release();
        }
    }
    /**
     * 释放资源
     */
    public void release(){
        // Order matters: pause stops the countdown and logs the segment, then the engine is
        // released. removeAllViews also clears contentView, and after that the callback, worker
        // thread, pending parameters and main handler are dropped. A second call returns at the
        // null check.
        synchronized (AdWrapperView.this) {
            try {
                if (adRenderer == null) {
                    return;
                }

                pause();

                logEvent(decrypt_string.decrypt(new int[]{27656, 126, 97, 109, 127, 87, 108, 109, 123, 124, 122, 103, 113}),-1,decrypt_string.decrypt(new int[]{40175}),decrypt_string.decrypt(new int[]{52341}),decrypt_string.decrypt(new int[]{12074}));

                adRenderer.release();
                this.removeAllViews();
                adRenderer = null;
                params = null;
                adParams = null;
                actionCallBack = null;
                if (workHandler != null) {
                    workHandler.removeCallbacksAndMessages(null);
                }
                if (workThread != null) {
                    // quit() discards messages still queued on the worker looper.
                    workThread.quit();
                    workThread = null;
                }

                if(pendingAction != null){
                    pendingAction = null;
                }

                if (mainHandler != null) {
                    mainHandler.removeCallbacksAndMessages(null);
                    mainHandler = null;
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 用户引擎暂停视频等
     */
    public void pause(){
        // Does nothing without an engine or when already paused. It logs the time since the last
        // resume and stops ticks without resetting remainingCountDown, so resume continues from
        // the same second.
        synchronized (AdWrapperView.this) {
            if (adRenderer == null) {
                return;
            }
            if(paused){
                return;
            }
            long duration = System.currentTimeMillis() - segmentStartTime;
            logEvent(decrypt_string.decrypt(new int[]{56952, 14, 17, 29, 15, 39, 16, 17, 28, 29}),duration,decrypt_string.decrypt(new int[]{61460}),decrypt_string.decrypt(new int[]{48771}),decrypt_string.decrypt(new int[]{6068}));

            paused = true;
            adRenderer.pause();

            try {
                if(mainHandler != null){
                    mainHandler.removeMessages(101);
                }
            } catch (Throwable ignored) {
            }

        }
    }

    /**
     * 用户引擎恢复视频
     */
    public void resume(){
        synchronized (AdWrapperView.this) {
            if (adRenderer == null) {
                return;
            }
            // Starts a new timing segment that the next pause() measures.
            segmentStartTime = System.currentTimeMillis();

            logEvent(decrypt_string.decrypt(new int[]{46274, 180, 171, 167, 181, 157, 176, 167, 177, 183, 175, 167}),-1,decrypt_string.decrypt(new int[]{23935}),decrypt_string.decrypt(new int[]{51988}),decrypt_string.decrypt(new int[]{44467}));

            paused = false;
            adRenderer.resume();

            try {
                // Ticking restarts one second later, and only while seconds remain.
                if(remainingCountDown > 0) {
                    if (mainHandler != null) {
                        mainHandler.removeMessages(101);
                        mainHandler.sendEmptyMessageDelayed(101, 1000);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 启动倒计时
     */
    public void startCountDown(){
        // Needs the countdown enabled, a positive total and a live main handler. It resets the
        // remaining seconds to the full total and writes the starting value, and removes queued
        // ticks so only one tick chain runs.
        try {
            if(!countDownEnabled){
                return;
            }

            if(countDownTime <= 0){
                return;
            }

            if(mainHandler == null) {
                return;
            }
            remainingCountDown = countDownTime;
            if(adRenderer != null && adRenderer.getController() != null){
                adRenderer.getController().setValue(ZkViewSDK.Keys.KEY_COUNT_DOWN, decrypt_string.decrypt(new int[]{4})+remainingCountDown);
            }

            mainHandler.removeMessages(101);
            mainHandler.sendEmptyMessageDelayed(101, 1000);
        } catch (Throwable ignored) {
        }
    }

    /**
     * 查找控件
     *
     * @param key 控件的键
     */
    public View findView(String key) {
        // Returns null before load() or after release().
        if (adRenderer != null && adRenderer.getController() != null) {
            return adRenderer.getController().findView(key);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed; touch positions reach this view through
        // adEventListener instead.
        return false;
    }

    @Override
    public void removeAllViews(){
        // Clearing contentView first stops onMeasure and onLayout from using a view that is no
        // longer attached; errors from the removal are ignored.
        contentView = null;
        try {
            super.removeAllViews();
        }catch (Throwable ignored){
        }
    }
    /**
     * Touch state recorded by adEventListener and read by handleAction to build callback events.
     */
    private int downX;
    private int downY;
    private long downTime;
    private MotionEvent downEvent;
    private int upX;
    private int upY;
    private long upTime;
    private MotionEvent upEvent;

    /**
     * Receives engine callbacks; the touch handlers only record state, while load results, actions
     * and video events go on to the ActionCallBack.
     */
    public AdEventListener adEventListener = new AdEventListener() {
        @Override
        public void onTouchUp(MotionEvent event, int x, int y) {
            if(event != null) {
                upY = y;
                upX = x;
                upEvent = event;
                upTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onViewEvent(View view, Map params) {
        }

        @Override
        public void onScroll(MotionEvent event, MotionEvent event2, float distanceX, float distanceY) {

        }

        @Override
        public void onTouchDown(MotionEvent event, int x, int y) {
            // Clears the up fields, so an action reported before the next release carries zeros
            // instead of the previous gesture's up point.
            if (event != null) {
                downEvent = event;
                downX = x;
                downY = y;
                downTime = System.currentTimeMillis();
                upY = 0;
                upX = 0;
                upEvent = null;
                upTime = 0;
            }
        }

        @Override
        public void onLoadFailed(String data) {
             // Reports the failure first, while actionCallBack is still set, then tears everything
             // down.
             notifyLoadFailed(data);

             release();
        }

        @Override
        public void onLoadSuccess() {
            try {
                lastProgressTime = System.currentTimeMillis();
                // From here on, postParams applies parameters at once instead of queuing them.
                ready = true;

                // Defaults stay in place if the engine is missing or any read below throws.
                String emptyValue = decrypt_string.decrypt(new int[]{58155});
                String fileName = null;
                String actionType = emptyValue;
                String extras = emptyValue;
                int countDownTime = 0;
                if (adRenderer != null) {
                    try {
                        fileName = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{37092, 130, 141, 150, 151, 144, 187, 151, 135, 129, 138, 129, 187, 138, 133, 137, 129}));
                        loadedFileName = fileName;

                        String s = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{13993, 207, 192, 219, 218, 221, 246, 218, 202, 204, 199, 204, 246, 221, 208, 217, 204}));
                        if (!TextUtils.isEmpty(s)) {
                            // Parsed as a float and truncated; it is later passed to toActionType,
                            // so values outside 0–2 become -1.
                            countDownTime = (int) Float.parseFloat(s);
                        }

                        actionType = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{41744, 118, 121, 98, 99, 100, 79, 99, 115, 117, 126, 117, 79, 124, 127, 119}));

                        String time = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{49813, 230, 254, 252, 229, 202, 225, 252, 248, 240}));
                        // A total time from the engine starts the countdown, which only ticks if
                        // it was enabled earlier.
                        if (!TextUtils.isEmpty(time)) {
                            int totalTime = (int) Float.parseFloat(time);
                            setCountDownTime(totalTime);
                            startCountDown();
                        }
                        extras = adRenderer.getController().getValue(decrypt_string.decrypt(new int[]{30708, 152, 155, 149, 144, 171, 135, 129, 151, 151, 145, 135, 135, 171, 152, 155, 147}));

                        // Runs last in this block, so an earlier failure leaves adConfig null.
                        initAdConfig();
                    } catch (Throwable ignored) {
                    }
                }

                // Parameters queued by postParams take the place of the constructor's adParams.
                if(pendingAction != null){
                    pendingAction.run();
                    pendingAction = null;
                }else{
                    applyParams(adParams);
                }

                if (actionCallBack != null) {
                    Map extrasMap = null;
                    // JSON extras from the engine are used when present; otherwise the map holds
                    // only the countdown in milliseconds.
                    if(!TextUtils.isEmpty(extras)) {
                        extrasMap = parseExtras(extras);
                    }else{
                        extrasMap = buildCountDownParams();
                    }

                    actionCallBack.onLoadSuccess(params, fileName, toActionType(countDownTime), extrasMap);

                    // When the engine supplies an action-type value, a doAction call follows the
                    // load-success callback.
                    if(!TextUtils.isEmpty(actionType)) {
                        dispatchAction(fileName, countDownTime, actionType);
                    }
                }

                logEvent(decrypt_string.decrypt(new int[]{1772, 154, 133, 137, 155, 179, 128, 131, 141, 136, 179, 159, 153, 143, 143, 137, 159, 159}),System.currentTimeMillis() - loadStartTime,decrypt_string.decrypt(new int[]{20144}),decrypt_string.decrypt(new int[]{25480}),decrypt_string.decrypt(new int[]{32774}));
                //请求图片
                requestImageLoad();

            }catch (Throwable t){
                t.printStackTrace();
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onAction(String action, int percent, String value) {
            if(mainHandler != null) {
                // Actions are handled on the main thread; after release() the handler is null and
                // actions are dropped.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handleAction(action, percent, value);
                    }
                });
            }
        }

        @Override
        public void onVideoPlayEnd(String from, int state, int linkDisplayType, int progress, Map info) {
            if(actionCallBack != null){
                // Each video callback passes the state through toActionType and forwards the rest
                // unchanged.
                actionCallBack.onVideoPlayEnd(params, from, toActionType(state), linkDisplayType, progress, info);
            }
        }

        // 视频暂停
        @Override
        public void onVideoPause(String from, int state, int linkDisplayType, int progress, Map info) {
            if(actionCallBack != null){
                actionCallBack.onVideoPause(params, from, toActionType(state), linkDisplayType, progress, info);
            }
        }

        // 视频开始播放
        @Override
        public void onVideoStart(String from, int state, int linkDisplayType, Map info) {
            if(actionCallBack != null){
                actionCallBack.onVideoStart(params, from, toActionType(state), linkDisplayType, info);
            }
        }

        // 播放进度
        @Override
        public void onVideoProgress(String from, int state, int linkDisplayType, int progress, Map info) {
            if(actionCallBack != null){
                actionCallBack.onVideoProgress(params, from, toActionType(state), linkDisplayType, progress, info);
            }
        }
    };

    /**
     * The ids default to a fixed string until adParams exists; then they come from adParams and
     * are null when a key is missing.
     */
    private void logEvent(String event, long time, String action, String from, String data){
        String adId = decrypt_string.decrypt(new int[]{1625});
        String userId = decrypt_string.decrypt(new int[]{1625});
        if(adParams != null){
            adId = (String)adParams.get(ZkViewSDK.KEY.KEY_AD_ID);
            userId = (String)adParams.get(ZkViewSDK.KEY.KEY_USER_ID);
        }
        EventLogger.getInstance().log(context,event,cacheDir,adType,adId,userId,adPosition,time,action,from,data,params);
    }

    /**
     * Touch points are multiplied by scale and shifted by the offset between this view's and the
     * content view's screen positions. Example: downX 100, scale 1.5, this view at x 0 and content
     * at x 60 give 100×1.5 − (0 − 60) = 210. The action then goes to one of five callbacks by its
     * prefix.
     */
    private void handleAction(String action, int state, String value){
        try {
            if(actionCallBack == null){
                return;
            }
            int[] contentLocation = new int[2];
            int[] viewLocation = new int[2];
            contentView.getLocationOnScreen(contentLocation);
            getLocationOnScreen(viewLocation);
            ZkViewSDK.Event event = new ZkViewSDK.Event();
            event.downEvent = downEvent;
            event.upEvent = upEvent;
            event.downX = (int)(downX*scale - (viewLocation[0] - contentLocation[0]));
            event.downY = (int)(downY*scale - (viewLocation[1] - contentLocation[1]));
            event.downTime = downTime;
            event.upX = (int)(upX*scale - (viewLocation[0] - contentLocation[0]));
            event.upY = (int)(upY*scale - (viewLocation[1] - contentLocation[1]));
            event.upTime = upTime;

            // A null or empty value gives a null map, and malformed JSON also gives null.
            Map dataMap = parseExtras(value);

            if(action.startsWith(decrypt_string.decrypt(new int[]{18741, 84, 81, 86, 89, 92, 86, 94, 106, 87, 65, 91, 106}))){
                // Exactly two parts give the source and the value; any other count keeps the whole
                // action as source and a fixed default value.
                String[] data = action.split(decrypt_string.decrypt(new int[]{35222, 172}));
                String from = action;
                String actionValue = decrypt_string.decrypt(new int[]{53796});
                if(data != null && data.length == 2){
                    from = data[0];
                    actionValue = data[1];
                }
                // The first prefix calls doAdClick with 0 and the second with 1; both log the same
                // event.
                actionCallBack.doAdClick(params,from,event,0,actionValue,toActionType(state), dataMap);
                // 记录事件
                logEvent(decrypt_string.decrypt(new int[]{26472, 9, 12, 9, 11, 28, 1, 7, 6}),-1,actionValue,from,decrypt_string.decrypt(new int[]{1888}));

            }else if(action.startsWith(decrypt_string.decrypt(new int[]{28418, 99, 102, 97, 110, 107, 97, 105, 93, 108, 109, 118, 93, 96, 118, 108, 93}))){
                String[] data = action.split(decrypt_string.decrypt(new int[]{35222, 172}));
                String from = action;
                String actionValue = decrypt_string.decrypt(new int[]{53796});
                if(data != null && data.length == 2){
                    from = data[0];
                    actionValue = data[1];
                }
                actionCallBack.doAdClick(params,from,event,1,actionValue,toActionType(state), dataMap);
                // 记录事件
                logEvent(decrypt_string.decrypt(new int[]{26472, 9, 12, 9, 11, 28, 1, 7, 6}),-1,actionValue,from,decrypt_string.decrypt(new int[]{1888}));

            }else if(action.startsWith(decrypt_string.decrypt(new int[]{35630, 91, 93, 75, 92, 79, 77, 90, 71, 65, 64, 113}))){
                String[] data = action.split(decrypt_string.decrypt(new int[]{35222, 172}));
                String from = action;
                String actionValue = decrypt_string.decrypt(new int[]{53796});
                if(data != null && data.length == 2){
                    from = data[0];
                    actionValue = data[1];
                }

                boolean skip = false;
                // The skip display is shown when the source equals one of two fixed names and
                // adConfig allows skipping with temp skip set; the second name also needs
                // autoSkip.
                if(decrypt_string.decrypt(new int[]{11136, 245, 243, 229, 242, 225, 227, 244, 233, 239, 238, 223, 227, 239, 245, 238, 244, 228, 239, 247, 238}).equals(from)
                        && adConfig != null && adConfig.allowSkip && adConfig.tempSkip){

                    skip = true;

                }else if(decrypt_string.decrypt(new int[]{40192, 117, 115, 101, 114, 97, 99, 116, 105, 111, 110, 95, 115, 107, 105, 112}).equals(from)
                        && adConfig!= null && adConfig.allowSkip && adConfig.tempSkip && adConfig.autoSkip){

                    skip = true;
                }
                if(skip){
                    // A static ad is flagged so that delayRelease waits 4000 ms instead of
                    // releasing at once.
                    if(adConfig.type == AdDisplayManager.TYPE_STATIC){
                        adConfig.delayRelease = true;
                    }

                    AdDisplayManager.getInstance().show(this,context,activity,adConfig);
                }
                actionCallBack.doAction(params,from,event,actionValue,toActionType(state), dataMap);
                // 记录事件
                logEvent(decrypt_string.decrypt(new int[]{9529, 76, 74, 92, 75, 88, 90, 77, 80, 86, 87}),-1,actionValue,from,decrypt_string.decrypt(new int[]{26451}));

            }else if(action.startsWith(decrypt_string.decrypt(new int[]{61429, 134, 150, 144, 155, 144, 170}))){
                String[] data = action.split(decrypt_string.decrypt(new int[]{35222, 172}));
                String sceneName = "";
                String sceneCode = "";

                // One part is used as both scene name and code, and two or more parts give the
                // first two; with no parts the action goes to doOtherAction instead.
                if(data != null && data.length == 1){
                    sceneName = data[0];
                    sceneCode = data[0];
                }else if(data != null && data.length >= 2){
                    sceneName = data[0];
                    sceneCode = data[1];
                }else{
                    actionCallBack.doOtherAction(params, action, event, toActionType(state), dataMap);
                    return;
                }
                actionCallBack.onSceneExpose(params, sceneName, sceneCode, toActionType(state), dataMap);

            }else{
                actionCallBack.doOtherAction(params, action, event, toActionType(state), dataMap);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Only touched on the main thread; holds the applyParams call for the latest map posted before
     * load success.
     */
    private Runnable pendingAction;

    /**
     * onLoadSuccess passes the file name as the action, the truncated countdown as the state and
     * the action-type value as JSON extras. The source is a fixed name and the event is empty.
     */
    private void dispatchAction(String action, int state, String value) {
        try {
            if (actionCallBack == null) {
                return;
            }
            Map dataMap = null;
            if (!TextUtils.isEmpty(value)) {
                dataMap = parseExtras(value);
            }
            actionCallBack.doAction(params, decrypt_string.decrypt(new int[]{30088, 253, 251, 237, 250, 233, 235, 252, 225, 231, 230, 215, 231, 248, 237, 230, 233, 236, 251, 224, 231, 255}), new ZkViewSDK.Event(), action, toActionType(state), dataMap);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Copies every top-level JSON entry as a string, except image index, image name and elapsed
     * time, which get derived values instead. Empty input or malformed JSON returns null.
     */
    private Map parseExtras(String data){
        try {

            if(TextUtils.isEmpty(data)) {
                return null;
            }
            Map<String, Object> addEXTParams = new HashMap<String, Object>();
            JSONObject jsonObject = new JSONObject(data);

            Iterator<String> keys = jsonObject.keys();

            while(keys.hasNext()){
                String next =  keys.next().toString();

                if(TextUtils.isEmpty(next)){
                    continue;
                }

                if(next.equals(ZkViewSDK.Keys.KEY_IMAGE_INDEX)
                        || next.equals(ZkViewSDK.Keys.KEY_IMAGE_NAME)
                        || next.equals(ZkViewSDK.Keys.KEY_ELAPSED_TIME )){
                    continue;
                }
                String value = jsonObject.getString(next);
                addEXTParams.put(next, value);
            }

            if(jsonObject.has(ZkViewSDK.Keys.KEY_IMAGE_INDEX)) {

                // The image index is the number in currentUrl; for example, a name containing 3
                // gives 3.
                addEXTParams.put(ZkViewSDK.Keys.KEY_IMAGE_INDEX, parseIntValue(currentUrl));
            }
            if(jsonObject.has(ZkViewSDK.Keys.KEY_IMAGE_NAME)) {
                addEXTParams.put(ZkViewSDK.Keys.KEY_IMAGE_NAME, currentUrl);
            }

            if(jsonObject.has(ZkViewSDK.Keys.KEY_ELAPSED_TIME) && lastProgressTime != 0) {
                // Milliseconds since load success or the previous report; the timestamp is then
                // reset so each report covers only the time since the last one.
                int st = (int)(System.currentTimeMillis() - lastProgressTime);
                addEXTParams.put(ZkViewSDK.Keys.KEY_ELAPSED_TIME, st);
                lastProgressTime = System.currentTimeMillis();
            }
            if(jsonObject.has(ZkViewSDK.Keys.KEY_COUNT_DOWN_MILLIS) && countDownTime >= 0) {
                // Replaces any JSON value for this key, since the loop copies it; a countdown of 5
                // gives 5000, and the default -1 leaves the JSON string.
                addEXTParams.put(ZkViewSDK.Keys.KEY_COUNT_DOWN_MILLIS, countDownTime * 1000);
            }

            return addEXTParams;
        }catch (JSONException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * While the countdown is still -1, the returned map is empty.
     */
    private Map buildCountDownParams(){
        Map dataMap = new HashMap<>();
        if(countDownTime >= 0) {
            dataMap.put(ZkViewSDK.Keys.KEY_COUNT_DOWN_MILLIS, countDownTime * 1000);
        }
        return dataMap;
    }

    /**
     * Engine file name recorded at load success.
     */
    private String loadedFileName;
    /**
     * Image file name last chosen, either at random or from parameters; it feeds the image index
     * and name extras.
     */
    private String currentUrl;
}
