/*
 * Base for reward popups drawn from a remote template inside a RewardDialog; subclasses supply
 * buildJson and may override isAvailable, getType and getRatio. showDialog checks availability,
 * asks TemplateLoader for the template, blocks up to 500 ms on a latch and returns the PopupResult
 * stored in the shared result field. renderTemplate builds the view with a TemplateRenderer whose
 * EventDispatcher turns template actions into a dismiss plus a callback call, then attaches it on
 * the UI thread and applies orientation layout.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.EventDispatcher;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.tree.TemplateRenderer;
import com.bytedance.adsdk.ugeno.trigger.TriggerConfig;
import com.bytedance.sdk.component.offline.config.RequestFactory;
import com.bytedance.sdk.component.request.RequestChain;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.TemplateLoader;
import com.bytedance.sdk.openadsdk.core.adconfig.DynamicInfo;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RewardPopup {
    public Activity activity;
    public String templateJson;
    public AdInfo2 adModel;
    public MaterialItem adInfo;
    public String rewardNum;
    public String extraData;
    public Map<String, Object> extraParams;

    /**
     * Replaced by each createView call; reset and detached when the dialog is dismissed.
     */
    public TemplateRenderer renderer;

    public RewardPopup(Activity activity,
                       AdInfo2 adModel,
                       MaterialItem adInfo) {
        this(activity, adModel);
        this.adInfo = adInfo;
    }

    public RewardPopup(Activity activity,
                       AdInfo2 adModel) {
        this.activity = activity;
        this.adModel = adModel;
    }

    /**
     * Set to true once showDialog stops waiting and never reset in this class, so after the first
     * showDialog every later onLoaded on this instance returns at once.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);

    /**
     * A non-empty templateJson set from outside wins; otherwise buildJson runs again on every
     * call, with nothing cached.
     */
    public String getTemplateJson() {
        if (!TextUtils.isEmpty(templateJson)) return templateJson;
        return buildJson();
    }

    /**
     * Starts as a failure with code 0 and stays unchanged when no template arrives before the wait
     * ends, so showDialog then returns it.
     */
    public PopupResult result = new PopupResult(false, 0, decrypt_string.decrypt(new int[]{1088}));

    public PopupResult showAndGetResult(RewardCallback callback) {
        String message = decrypt_string.decrypt(new int[]{18271});
        return new PopupResult(false, 0, message);
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public PopupResult createDefaultResult(RewardCallback callback) {
        String message = decrypt_string.decrypt(new int[]{25870});
        return new PopupResult(false, 0, message);
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }

    /**
     * Used by one of the two named template actions; a null callback is ignored.
     */
    public void notifyCallback(RewardCallback callback) {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * The first non-null map is kept by reference, not copied, so later calls merge into the
     * caller's map, with later values winning on duplicate keys; null is ignored.
     */
    public void addExtras(Map<String, Object> extras) {
        if (extras == null) return;
        if (extraParams == null) {
            extraParams = extras;
        } else {
            extraParams.putAll(extras);
        }
    }

    public PopupResult showDialog(RewardCallback callback) {
        // An unavailable popup fails at once with code 0, before any dialog or template load.
        if (!isAvailable()) {
            String message = decrypt_string.decrypt(new int[]{63723});
            return new PopupResult(false, 0, message);
        }
        RewardDialog dialog = new RewardDialog(this.activity);
        setTransparentBackground(dialog);
        ViewGroup container = new FrameLayout(this.activity);
        // Dropping the dispatcher on dismiss stops template actions from reaching this popup once
        // the dialog is gone.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (renderer != null) {
                    renderer.reset();
                    renderer.setCreator((EventDispatcher) null);
                }
            }
        });
        DynamicInfo info = new DynamicInfo();
        // The material title serves both as title and as the cache key for the template.
        info.setTitle(this.adInfo.getTitle());
        info.setUrl(this.adInfo.getUrl());
        info.setCacheKey(this.adInfo.getTitle());
        CountDownLatch done = new CountDownLatch(1);
        TemplateLoader.load(info, new TemplateLoader.Callback() {
            @Override
            public void onLoaded(JSONObject resultObject) {
                // A load that starts after showDialog has stopped waiting is discarded, so it
                // shows no dialog and leaves result alone.
                if (finished.get()) return;
                if (resultObject != null) {
                    // renderTemplate only posts the showing to the UI thread, so result can be
                    // success before the dialog is visible; its message is the material title.
                    renderTemplate(dialog, container, callback, resultObject);
                    result = new PopupResult(
                            true,
                            getType(),
                            adInfo.getTitle(),
                            dialog
                    );
                } else {
                    String message = decrypt_string.decrypt(new int[]{37888});
                    result = new PopupResult(
                            false,
                            0,
                            message
                    );
                }
                // Counted down after result is set, so a waiting showDialog reads the new value.
                done.countDown();
            }
        });
        // Waits at most 500 ms for the template; later results are ignored
        try {
            // The boolean from await is ignored: timeout, normal release and interruption all fall
            // through to returning the current result.
            done.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        finished.set(true);
        return this.result;
    }

    public void renderTemplate(RewardDialog dialog, ViewGroup container, RewardCallback callback, JSONObject resultObject) {
        JSONObject extras;
        try {
            // Template JSON that fails to parse gives an empty update object rather than aborting
            // the render.
            extras = new JSONObject(getTemplateJson());
        } catch (JSONException e) {
            extras = new JSONObject();
        }
        EventDispatcher listener = new EventDispatcher() {
            @Override
            public void onTrigger(BaseWidget root, String listenerInfo, TriggerConfig.ActionConfig param) {
            }

            @Override
            public void load(NodeData node, EventDispatcher.Listener type, EventDispatcher.FailureListener param) {
                JSONObject action = node.getData();
                if (action == null) return;
                // optString yields an empty string when the key is absent, so the equals checks
                // below never see null.
                String parsedData = action.optString(decrypt_string.decrypt(new int[]{34767, 187, 182, 191, 170}));
                JSONObject slotData = resultObject.optJSONObject(decrypt_string.decrypt(new int[]{56096, 69, 86, 69, 78, 84, 127, 84, 69, 77, 80, 76, 65, 84, 69}));
                boolean native_ = action.optBoolean(decrypt_string.decrypt(new int[]{56454, 243, 229, 238, 231, 239, 232}), false);
                // The request-chain path needs the template's slot object, a true flag on the
                // action and a native ad; it returns before the two named actions are checked.
                if (slotData != null && native_ && adModel != null && adModel.isNativeAd()) {
                    dialog.dismiss();
                    AdIdUtils.onNativeAction();
                    // The slot object is cached, and the callback travels in the parameter map
                    // under a fixed key, before the chain named by the action data runs.
                    RequestFactory.Cache.put(slotData);
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put(decrypt_string.decrypt(new int[]{26569, 187, 172, 190, 168, 187, 173, 150, 173, 160, 168, 165, 166, 174, 150, 170, 168, 165, 165, 171, 168, 170, 162}), callback);
                    RequestChain chain = new RequestChain.Builder(parsedData).setAdData(adModel.toJsonObject()).setParams(parameter).build();
                    chain.execute();
                    return;
                }
                // Only two action names are handled: one dismisses and calls onCancel, the other
                // dismisses and calls notifyCallback, which calls onConfirm; any other value
                // leaves the dialog open.
                if (parsedData.equals(decrypt_string.decrypt(new int[]{30568, 13, 16, 1, 28, 55, 31, 9, 28, 11, 0}))) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onCancel();
                    }
                } else if (parsedData.equals(decrypt_string.decrypt(new int[]{35501, 206, 194, 195, 217, 196, 195, 216, 200, 242, 218, 204, 217, 206, 197}))) {
                    dialog.dismiss();
                    notifyCallback(callback);
                }
            }
        };
        View view = createView(resultObject, extras, listener);
        if (view == null) {
            return;
        }
        View dectorView = this.activity.getWindow().getDecorView();
        // Posting to the decor view runs the attach, layout and show on the UI thread, after the
        // load callback has returned.
        dectorView.post(new Runnable() {
            @Override
            public void run() {
                container.addView(view);
                applyLayout(dialog, view, getRatio());
                dialog.setLayoutView(container);
                dialog.show();
            }
        });
    }

    public void setTransparentBackground(RewardDialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public View createView(JSONObject inflateData, JSONObject updateData, EventDispatcher listener) {
        // Order is render, then dispatcher, then update with the extras; update runs even when
        // render gave no root widget.
        renderer = new TemplateRenderer(activity);
        BaseWidget<View> rootWidget = renderer.render(inflateData);
        renderer.setCreator(listener);
        renderer.update(updateData);
        if (null == rootWidget) return null;
        return rootWidget.getView();
    }

    public void applyLayout(Dialog dialog, final View root, float ratio) {
        if (dialog == null || root == null) {
            return;
        }
        // Mode 1 lifts the dialog window by 20 dp through a negative y offset.
        if (adModel.getOrientationMode() == 1) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.y = DisplayUtils.dipToPxRounded(activity, -20.0F);
            dialog.getWindow().setAttributes(params);
        }
        // Mode 2 scales the view by ratio from its top edge and places it with margins; any other
        // mode leaves the layout untouched.
        if (adModel.getOrientationMode() == 2) {
            root.setScaleX(ratio);
            root.setScaleY(ratio);
            root.setPivotY(0f);
            root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            FrameLayout.LayoutParams landscapeParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    root.getMeasuredHeight()
            );
            landscapeParams.leftMargin = (int) (root.getMeasuredWidth() * (1 - ratio));
            // Centres the scaled height, less the status bar, and the next line keeps it no
            // smaller than the bar: screen 1080, height 800, ratio 0.55 and bar 60 give (1080 -
            // 440) / 2 - 60 = 260.
            float top = (DisplayUtils.getScreenHeight(activity) - (root.getMeasuredHeight() * ratio)) / 2 - DisplayUtils.getStatusBarHeight(activity);
            landscapeParams.topMargin = (int) Math.max(top, DisplayUtils.getStatusBarHeight(activity));
            root.setLayoutParams(landscapeParams);
        }
    }

    public boolean isAvailable() {
        return true;
    }

    public int getType() {
        return 0;
    }

    public float getRatio() {
        return 0.55f;
    }

    public abstract String buildJson();

    /**
     * Outcome of a show attempt; the dialog is null for failures, so isShowing returns false and
     * dismissDialog does nothing then.
     */
    public static class PopupResult {
        private boolean success;
        private int code;
        private String message;
        private Dialog dialog;

        public PopupResult(boolean success, int code, String message) {
            this(success, code, message, null);
        }

        public PopupResult(boolean success, int code, String message, Dialog dialog) {
            this.success = success;
            this.code = code;
            this.message = message;
            this.dialog = dialog;
        }

        public boolean isShowing() {
            if (dialog == null) return false;
            return dialog.isShowing();
        }

        public String getMessage() {
            return message;
        }

        public int getCode() {
            return code;
        }

        public boolean isSuccess() {
            return success;
        }

        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
