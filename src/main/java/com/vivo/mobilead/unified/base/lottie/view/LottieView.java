/*
 * Exposes a Lottie animation as a virtual-view node of type NativeViewBase, wrapping a
 * LottieAnimationView2 as its native view. Attribute setters fill fields or hand expression values
 * to the view cache. onParseValueFinished then packs those fields into an AdInfo2 with
 * AnimationParams, starts a one-time background download and builds a ShakeManager for shake
 * actions. render must come after that: it loads the animation from the cache path and installs a
 * touch listener on the animation. It also installs a TouchHelper on the root's native view, and
 * the two route gestures to the ClickListener.
 */
package com.vivo.mobilead.unified.base.lottie.view;

import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.common.decrypt_string;
import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AnimationParams;
import com.vivo.ad.model.RectParams;
import com.vivo.ad.view.LottieAnimationView2;
import com.vivo.ad.view.ShakeAnimationListener;
import com.vivo.ad.view.ShakeManager;
import com.vivo.advv.TextUtils;
import com.vivo.advv.Utils;
import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.NativeViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewBase;
import com.vivo.advv.vaf.virtualview.core.ViewCache;
import com.vivo.advv.vaf.virtualview.loader.StringLoader;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.http.DownloadRequest;
import com.vivo.mobilead.http.HttpRequestExecutor;
import com.vivo.mobilead.http.RequestException;
import com.vivo.mobilead.lottie.TextDelegate;
import com.vivo.mobilead.unified.base.lottie.ClickListener;
import com.vivo.mobilead.unified.base.lottie.TouchHelper;
import com.vivo.mobilead.unified.base.vaf.VafUtils;
import com.vivo.mobilead.util.AsyncExecutor;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class LottieView extends NativeViewBase {
    /**
     * Distance threshold in raw pixels between the ACTION_DOWN and ACTION_UP points, which chooses
     * between the two branches of the touch listener.
     */
    private static final int SWIPE_THREAD = 24;
    private LottieAnimationView2 lottieView;
    private String source;
    /**
     * Starts at -1 until an int attribute sets it; the enabled checks, the loop choice, the touch
     * filters and the click type in the touch listener all read it.
     */
    private int actionType = -1;
    /**
     * These defaults stay in place unless attributes replace them; onParseValueFinished copies all
     * of them into AnimationParams.
     */
    private long clickDelay = 500;
    private long longClickDelay = 500;
    private float cornerRadius = 10;
    private float marginTop = 15;
    private float marginStart = 10;
    private float tiltSensitivity = 5;
    private float shakeAmplitude = 5;
    private TouchHelper touchHelper;
    /**
     * Keeps onParseValueFinished from starting more than one background download for this
     * instance.
     */
    private boolean hasStarted;
    private ClickListener clickListener;
    /**
     * Rectangle parsed from the material attribute; it is scaled in onParseValueFinished and
     * bounds which taps count as clicks.
     */
    private RectParams extraModel;
    private AdInfo2 adInfo;
    private ShakeManager shakeManager;

    /**
     * Attribute ids looked up once in the constructor; each setAttribute overload compares
     * incoming keys against these.
     */
    private int actionTypeAttr;
    private int sourceAttr;
    private int clickDelayAttr;
    private int longClickDelayAttr;
    private int cornerRadiusAttr;
    private int paddingAttr;
    private int marginStartAttr;
    private int materialAttr;
    private int tiltAttr;
    private int amplitudeAttr;

    public LottieView(VafContext context, ViewCache cache) {
        super(context, cache);
        // The animation view becomes the native view, so layout and drawing go to it.
        lottieView = new LottieAnimationView2(context.forViewConstruction());
        __mNative = lottieView;

        StringLoader stringLoader = context.getStringLoader();
        // Each id comes from the string loader for the name that decrypt_string.decrypt builds
        // from the array; the false flag is passed unchanged to getStringId.
        actionTypeAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{2380, 45, 34, 37, 33, 24, 53, 60, 41}), false);
        sourceAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{31678, 203, 204, 210}), false);
        clickDelayAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{45171, 18, 29, 20, 31, 22, 32, 18, 30, 3, 31,
                26, 29, 20, 58, 29, 7, 22, 1, 5, 18, 31}), false);
        longClickDelayAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{33099, 56, 59, 46, 46, 47, 24, 42, 38, 59, 39,
                34, 37, 44, 2, 37, 63, 46, 57, 61, 42, 39}), false);
        cornerRadiusAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{27556, 215, 212, 193, 193, 192, 240, 204, 214,
                193, 215, 204, 203, 200, 192}), false);
        paddingAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{64998, 135, 136, 129, 138, 131, 178, 142, 148,
                131, 149, 142, 137, 138, 130}), false);
        marginStartAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{6069, 209, 220, 198, 193, 212, 219, 214, 208}), false);
        materialAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{44342, 85, 90, 95, 85, 93, 108, 89, 88, 83}), false);
        tiltAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{8080, 241, 254, 247, 252, 245, 210, 241, 243, 251}), false);
        amplitudeAttr = stringLoader.getStringId(decrypt_string.decrypt(new int[]{43314, 65, 66, 87, 87, 86, 112, 83, 81, 89}), false);
    }

    @Override
    public boolean setAttribute(int key, float value) {
        // The parent handles its own attributes first; this class only looks at keys the parent
        // rejected.
        boolean result = super.setAttribute(key, value);
        if (!result) {
            if (key == cornerRadiusAttr) {
                this.cornerRadius = value;
            } else if (key == paddingAttr) {
                // The padding attribute fills marginTop, not a padding field.
                this.marginTop = value;
            } else if (key == marginStartAttr) {
                // Only this float value is converted with dp2px; the others are stored as given.
                marginStart = Utils.dp2px(value);
            } else if (key == amplitudeAttr) {
                shakeAmplitude = value;
            } else if (key == tiltAttr) {
                tiltSensitivity = value;
            } else {
                // Unknown keys return false at once, so result stays false for callers.
                return false;
            }
            result = true;
        }
        return result;
    }


    @Override
    public boolean setAttribute(int key, String value) {
        // String values are mostly deferred. When Utils.isEL accepts a value, it is registered in
        // mViewCache under the same id with the code shown, to be resolved later. Non-matching
        // strings are dropped for every key except the source.
        boolean result = super.setAttribute(key, value);
        if (!result) {
            if (key == actionTypeAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, actionTypeAttr, value, 0);
                }

            } else if (key == sourceAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, sourceAttr, value, 2);
                } else {
                    // A plain source string is kept as is; render uses it to look up the cached
                    // file path and load the animation.
                    source = value;
                }
            } else if (key == clickDelayAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, clickDelayAttr, value, 0);
                }
            } else if (key == longClickDelayAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, longClickDelayAttr, value, 0);
                }
            } else if (key == cornerRadiusAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, cornerRadiusAttr, value, 1);
                }
            } else if (key == paddingAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, paddingAttr, value, 1);
                }
            } else if (key == materialAttr) {
                // The material string is parsed into a RectParams at once, whatever its form.
                extraModel = loadMaterial(value);
                return result;
            } else if (key == tiltAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, tiltAttr, value, 1);
                }
            } else if (key == amplitudeAttr) {
                if (Utils.isEL(value)) {
                    mViewCache.put(this, amplitudeAttr, value, 1);
                }
            } else {
                return false;
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean setAttribute(int key, int value) {
        boolean result = super.setAttribute(key, value);
        if (!result) {
            if (key == actionTypeAttr) {
                // Plain numbers for action type and both delays arrive through this int overload.
                actionType = value;
            } else if (key == clickDelayAttr) {
                clickDelay = value;
            } else if (key == longClickDelayAttr) {
                longClickDelay = value;
            } else {
                return false;
            }
            result = true;
        }
        return result;
    }

    @Override
    public boolean setPXAttribute(int key, int value) {
        boolean result = super.setPXAttribute(key, value);
        // Pixel values for marginStart are stored as given, rp values are converted with rp2px,
        // and dp floats go through dp2px in the float overload.
        if (!result && key == marginStartAttr) {
            marginStart = value;
            result = true;
        }
        return result;
    }

    @Override
    public boolean setRPAttribute(int key, int value) {
        boolean result = super.setRPAttribute(key, value);
        if (!result && key == marginStartAttr) {
            marginStart = rp2px(value);
            result = true;
        }
        return result;
    }

    @Override
    public boolean setRPAttribute(int key, float value) {
        boolean result = super.setRPAttribute(key, value);
        if (!result && key == marginStartAttr) {
            marginStart = rp2px(value);
            result = true;
        }
        return result;
    }

    private RectParams loadMaterial(String str) {
        return VafUtils.parseRectParams(mContext, str);
    }


    @Override
    public void onParseValueFinished(float scaleFactor) {
        // Runs after all attributes are parsed and rebuilds adInfo from the current field values
        // each time it is called.
        super.onParseValueFinished(scaleFactor);
        AdInfo2 adInfo = new AdInfo2();
        adInfo.setActionType(actionType);
        adInfo.setSource(source);
        RectParams extraModel = this.extraModel;
        if (extraModel != null) {
            // The material rect is scaled by the view's scale factor before it is attached. For
            // example, top 20 with factor 1.5 becomes 30, and the touch listener compares taps
            // against that scaled rect.
            extraModel.scale(mScaleFactor);
            adInfo.setMaterialModel(extraModel);
        }
        AnimationParams animationParams = new AnimationParams();
        animationParams.setScaleFactor(mScaleFactor);
        animationParams.setMarginTop(marginTop);
        animationParams.setClickDelay(clickDelay);
        animationParams.setCornerRadius(cornerRadius);
        animationParams.setLongClickDelay(longClickDelay);
        animationParams.setMarginStart(marginStart);
        animationParams.setTiltSensitivity(tiltSensitivity);
        animationParams.setShakeAmplitude(shakeAmplitude);

        adInfo.setAnimationParams(animationParams);
        // Published before the runnable starts, because the runnable reads adInfo back through
        // getAdInfo.
        this.adInfo = adInfo;


        //资源未缓存时先下载
        if (!hasStarted) {
            hasStarted = true;
            // The download runs on a background executor so parsing does not wait on the network.
            AsyncExecutor.execute(new SafeRunnable() {
                @Override
                public void safelyRun() {
                    AdInfo2 adInfo = getAdInfo(LottieView.this);
                    // With no adInfo the task ends and nothing is fetched.
                    if (adInfo == null) return;
                    String download = adInfo.getResourceUrl();
                    boolean isDownload = false;

                    if (!TextUtils.isEmpty(download)) {
                        // Downloads only when the URL is non-empty and not yet in the secondary
                        // cache. An empty URL leaves isDownload false.
                        isDownload = !CacheManager.getInstance().containsSecondary(download);
                    }

                    if (isDownload) {
                        DownloadRequest request = new DownloadRequest(download, null);

                        HttpRequestExecutor executor = new HttpRequestExecutor(request);
                        try {
                            // A RequestException is swallowed, so a failed download leaves the
                            // cache unchanged and rendering continues.
                            executor.execute();
                        } catch (RequestException ignore) {
                        }
                    }
                }
            });
        }

        // The animation view receives the action type taken from the freshly built adInfo.
        lottieView.setType(adInfo.getActionType());
        //初始化摇一摇
        if (isShakeEnabled()) {
            // A ShakeManager is created only for shake actions, and each of its settings comes
            // from this call's AnimationParams. Without it, shakeStart, shakeStop and the getValue
            // methods do nothing or return 0.
            shakeManager = new ShakeManager(mContext.forViewConstruction());
            shakeManager.setShakeAcceleration(animationParams.getShakeAcceleration());
            shakeManager.setShakeAngle(animationParams.getShakeAngle());

            shakeManager.setShakeTimes(animationParams.getShakeTimes());

            shakeManager.setShakeInterval(animationParams.getShakeInterval());
            shakeManager.setShakeDuration(animationParams.getShakeDuration());

            shakeManager.setShakeStrength(animationParams.getShakeStrength());
            lottieView.setShakeManager(shakeManager);
        }

    }


    /**
     * Static accessors over private fields, used by the background runnable and the touch
     * listener.
     */
    public static AdInfo2 getAdInfo(LottieView view) {
        return view.adInfo;
    }

    public String getSource() {
        return source;
    }

    /**
     * These three checks each ask AdInfo2 about the current actionType, so they change if the
     * action type attribute is set again.
     */
    public boolean isClickActionEnabled() {
        return AdInfo2.isClickAction(actionType);
    }

    public boolean isSwipeEnabled() {
        return AdInfo2.isSwipeAction(actionType);
    }

    public boolean isShakeEnabled() {
        return AdInfo2.isShakeAction(actionType);
    }

    private int getActionType() {
        return actionType;
    }

    public static int getActionTypeOf(LottieView view) {
        return view.getActionType();
    }

    public static TouchHelper getTouchHelper(LottieView lottieView) {
        return lottieView.touchHelper;
    }

    public static ClickListener getClickListener(LottieView lottieView) {
        return lottieView.clickListener;
    }

    public static RectParams getMaterialModel(LottieView lottieView) {
        return lottieView.extraModel;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Both shake methods return 0 whether or not a ShakeManager exists.
     */
    public int shakeStart() {
        if (shakeManager != null) {
            shakeManager.startListening();
        }
        return 0;
    }

    public int shakeStop() {
        if (shakeManager != null) {
            shakeManager.stopListening();
        }
        return 0;
    }

    public void pauseAnimation() {
        lottieView.pauseAnimation();
    }

    public void cancelAnimation() {
        lottieView.cancel();
    }

    public void resumeAnimation() {
        lottieView.resumeAnimation();
    }

    /** The shake sensor's last reading along x, y and z; 0 without a shake action. */
    public double getValueX() {
        return shakeManager != null ? shakeManager.getValues()[0] : 0;
    }

    public double getValueY() {
        return shakeManager != null ? shakeManager.getValues()[1] : 0;
    }

    public double getValueZ() {
        return shakeManager != null ? shakeManager.getValues()[2] : 0;
    }

    /**
     * Reports 0.00 until render has installed a TouchHelper.
     */
    public double getTouchDistance() {
        return touchHelper != null ? touchHelper.getDistance() : 0.00;
    }

    /**
     * Expects onParseValueFinished to have run, since it reads adInfo, shakeManager and source. A
     * null model returns before anything changes.
     */
    public void render(AdModel model, ViewBase root) {
        if (model == null) {
            return;
        }
        try {
            CacheManager iCache = CacheManager.getInstance();
            // The animation is loaded from the secondary cache path for source, which the
            // background task may have filled.
            String path = iCache.getSecondaryPath(mContext.forViewConstruction(), source);
            lottieView.loadAnimation(path, source);

            // Action type 7 plays once; any other type, or a missing adInfo, loops.
            if (adInfo != null && adInfo.getActionType() == 7) {
                lottieView.loop(false);
            } else {
                lottieView.loop(true);
            }
            if (shakeManager != null) {
                // The shake listener is attached here because it needs the click listener and this
                // view, which are only final at render time.
                shakeManager.setShakeListener(new ShakeAnimationListener(mContext.forViewConstruction(), shakeManager, lottieView, null, this, clickListener,false));
            }

            final TextDelegate delegate = new TextDelegate(lottieView);
            lottieView.setTextDelegate(delegate);
            // TextDelegate is attached to the animation view with text caching enabled.
            delegate.setCacheText(true);

            lottieView.setOnTouchListener(new View.OnTouchListener() {
                private float downX, downY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Action type 5 never consumes touches here. Type 3 consumes them only when
                    // the model's interaction type is 2. Every other type runs the gesture logic.
                    if (getActionTypeOf(LottieView.this) == 5) {
                        return false;
                    } else if (getActionTypeOf(LottieView.this) == 3) {
                        if (model.getInteractionType() != 2) {
                            return false;
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        //记录按下时手指的位置
                        downX = event.getRawX();
                        downY = event.getRawY();
                        if (getTouchHelper(LottieView.this) != null) {
                            // Each new press clears the helper's path and starts it at the down
                            // point.
                            getTouchHelper(LottieView.this).clearPoints();
                            getTouchHelper(LottieView.this).addPoint(new Pair<>(downX, downY));
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        float upX = event.getRawX();
                        float upY = event.getRawY();
                        if (getTouchHelper(LottieView.this) != null) {
                            getTouchHelper(LottieView.this).addPoint(new Pair<>(upX, upY));
                        }
                        // Straight-line distance from down to up. For example, down at (0,0) and
                        // up at (30,40) gives 50, which is above 24 and takes the first branch.
                        final double dis = Math.sqrt(Math.pow(upX - downX, 2) + Math.pow(upY - downY, 2));

                        final boolean isClickAction = dis > SWIPE_THREAD;
                        if (isClickAction) {
                            // When the click action check fails, the gesture is consumed with no
                            // callback.
                            if (!isClickActionEnabled()) {
                                return true;
                            }
                            if (getTouchHelper(LottieView.this) != null) {
                                // The helper's getDistance value is checked with isSlideValid, and
                                // a slide callback fires only when it passes.
                                final double curTime = getTouchHelper(LottieView.this).getDistance();
                                boolean longClickAble = getTouchHelper(LottieView.this).isSlideValid(curTime);
                                int clickType;
                                if (longClickAble) {
                                    // Action types 1 and 2 report click type 1; any other type
                                    // reports -1.
                                    if (getActionTypeOf(LottieView.this) == 1 || getActionTypeOf(LottieView.this) == 2) {
                                        clickType = 1;
                                    } else {
                                        clickType = -1;
                                    }

                                    if(getClickListener(LottieView.this) != null){
                                        getClickListener(LottieView.this).onSlideClick(LottieView.this, isAutoDL(), VafUtils.getActionValue(LottieView.this), clickType, curTime,
                                                (int) event.getRawX(), (int) event.getRawY(),
                                                (int) (event.getX()), (int) (event.getY()));
                                    }

                                }
                            }
                        } else {

                            //swipeable下限定点击区域
                            if (!isSwipeEnabled()) {
                                // When the swipe check fails, a short gesture is consumed with no
                                // callback.
                                return true;
                            }
                            // A tap counts only inside both the material rect and the measured
                            // size. For example, with top 30, height 50 and measured height 200, y
                            // = 90 is past 80 and is dropped.
                            if (getMaterialModel(LottieView.this) != null) {
                                float x = event.getX();
                                float y = event.getY();
                                //若点击坐标小于图片区域的坐标,不进行点击回调
                                if (y < getMaterialModel(LottieView.this).getTop() ||
                                        y > getComMeasuredHeight() ||
                                        y > getMaterialModel(LottieView.this).getHeight() + getMaterialModel(LottieView.this).getTop() ||
                                        x < getMaterialModel(LottieView.this).getLeft() ||
                                        x > getComMeasuredWidth() ||
                                        x > getMaterialModel(LottieView.this).getWidth() + getMaterialModel(LottieView.this).getLeft()) {
                                    return true;
                                }
                            }
                            if(getClickListener(LottieView.this) != null){
                                getClickListener(LottieView.this).onClick(LottieView.this, isAutoDL(), VafUtils.getActionValue(LottieView.this),
                                        (int) event.getRawX(), (int) event.getRawY(),
                                        (int) (event.getX()), (int) (event.getY()));
                            }

                        }
                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        float upX = event.getRawX();
                        float upY = event.getRawY();
                        if (getTouchHelper(LottieView.this) != null) {
                            // Move points extend the helper's path, which supplies the distance
                            // used when the finger lifts.
                            getTouchHelper(LottieView.this).addPoint(new Pair<>(upX, upY));
                        }

                    }
                    // Every gesture that gets past the action-type filters is consumed here, even
                    // when no callback fires.
                    return true;
                }
            });
            // For click actions, gestures on the root's native view go to a TouchHelper set up
            // with this view's auto-download flag, action value and action type.
            if (isClickActionEnabled()) {
                if (root != null) {
                    View target = root.getNativeView();
                    TouchHelper helper = new TouchHelper(this, target, model);
                    helper.setAutoDownload(isAutoDL());
                    helper.setActionValue(VafUtils.getActionValue(this));
                    helper.setActionType(actionType);
                    if (adInfo != null) {
                        AnimationParams animationParams = adInfo.getAnimationParams();
                        if (animationParams != null) {
                            // The slide threshold is the slide distance times the view scale. For
                            // example, 100 with factor 1.5 gives 150.
                            helper.setSlideThreshold(animationParams.getSlideDistance() * mScaleFactor);
                        }
                    }
                    if (target != null) {
                        target.setOnTouchListener(helper);
                    }
                    // The helper receives the current listener, so setClickListener must be called
                    // before render for the helper to see it.
                    helper.setClickListener(clickListener);
                    this.touchHelper = helper;
                } else {
                    // Without a root there is nothing to attach the helper to, so this view passes
                    // 2 to setVisibility.
                    setVisibility(2);
                }
            }
            if (!isClickActionEnabled()) {
                if (root != null) {
                    // For non-click actions the root, if present, gets visibility 2.
                    root.setVisibility(2);
                }
            }

            // The model is marked rendered only when every step above succeeded.
            model.setRendered(true);
        } catch (Exception e) {
            // Any exception during rendering sets visibility 2 on both the root and this view, and
            // the model stays unmarked.
            if (root != null) {
                root.setVisibility(2);
            }
            setVisibility(2);
        }
    }


    /**
     * Factory the virtual-view framework uses to build a new LottieView for each node of this
     * type.
     */
    public static class ViewBuilder implements IBuilder {
        @Override
        public ViewBase build(VafContext context, ViewCache cache) {
            return new LottieView(context, cache);
        }
    }
}
