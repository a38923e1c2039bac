/*
 * Builds and runs a template-driven ad interaction view inside a given container. loadData picks
 * the template data (from the ad info, an empty object for two interaction types, or a remote
 * load), loadTemplateData attaches an interaction-detail object to it (fetched on a background
 * task when none is held yet), and requestInteractionData fetches the template config before
 * renderTemplate inflates the widget tree into the container. After a successful render,
 * bindWidgets wires the video and mute-icon widgets, and onResult sends each tap on a depth-1
 * node, by its tag, to a page-opening helper. Those helpers share one lazily created adPlayer,
 * which the lifecycle methods also forward to. Call setLoadListener before loadData; each failure
 * path checks the listener for null, so failures that happen earlier are not reported to it.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.interact;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.adsdk.ugeno.container.BaseWidget;
import com.bytedance.adsdk.ugeno.tree.NodeData;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.adsdk.ugeno.widget.image.UgenoImageWidget;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.executor.TaskRunner;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.AdDataDetail;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdResponse2;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.click.ClickActionListener;
import com.bytedance.sdk.openadsdk.core.click.ClickActionListenerImpl;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.download.AdRendererFactory;
import com.bytedance.sdk.openadsdk.core.download.control.AdUrlHelper;
import com.bytedance.sdk.openadsdk.core.download.control.ControlledRenderer;
import com.bytedance.sdk.openadsdk.core.download.listener.AdLoadListener;
import com.bytedance.sdk.openadsdk.core.download.renderer.Renderer;
import com.bytedance.sdk.openadsdk.core.download.renderer.RendererListener;
import com.bytedance.sdk.openadsdk.core.multipro.model.MultiProcessData;
import com.bytedance.sdk.openadsdk.core.remote.TemplateDataLoader;
import com.bytedance.sdk.openadsdk.core.status.CountdownTimer;
import com.bytedance.sdk.openadsdk.core.ugeno.callback.UgenoLoadListener;
import com.bytedance.sdk.openadsdk.core.ugeno.component.video.VideoComponent;
import com.bytedance.sdk.openadsdk.core.ugeno.render.TemplateFetcher;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.UgenoCallback;
import com.common.decrypt_string;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UgenoTemplateController implements TemplateRenderer.RenderListener {


    /**
     * Created fresh by every loadData call, and renderTemplate relies on it, so loadData must run
     * before any render.
     */
    public TemplateRenderer renderer;
    private Activity activity;
    /**
     * Receives the error codes (-3, -1) with a message, and is started just before the template is
     * rendered.
     */
    private CountdownTimer slotInfo;

    /**
     * May be null; bindWidgets then falls back to a muted start, and the video component is bound
     * to null.
     */
    private MultiProcessData multiProcessParams;

    private ViewGroup container;

    /**
     * Root widget of the rendered template, set only when rendering succeeds; bindWidgets searches
     * it by child name.
     */
    private BaseWidget widgetTree;

    /**
     * Set by setTemplateData before any loading, because resolveTemplateUrl reads it.
     */
    private JSONObject templateData;
    /**
     * Assigned only on the path where no interaction data is held yet; initAdPlayer also passes it
     * to the renderer factory, so it can still be null there.
     */
    private String templateUrl;

    private VideoComponent videoComponent;
    private UgenoImageWidget imageWidget;

    public UgenoLoadListener loadListener;

    /**
     * Written by the background task in loadTemplateData and read later by the click handlers.
     * When non-null it takes priority as the source of the URLs or JSON passed to the delegate
     * launches.
     */
    private AdResponse2 interactionData;

    public String slotId;
    public int displayType;
    public AdInfo2 adInfo;

    /**
     * Created once by initAdPlayer and reused by every detail-page action and by the lifecycle
     * forwards.
     */
    private Renderer adPlayer;


    /**
     * Every callback is empty; it is registered in initAdPlayer so the player has a listener, but
     * download state is not acted on here.
     */
    private RendererListener adRendererListener = new RendererListener() {


        @Override
        public void onIdle() {
        }

        @Override
        public void onInstalled(String fileName, String appName) {

        }

        @Override
        public void onDownloadFinished(long total, String fileName, String appName) {

        }

        @Override
        public void onDownloadActive(long total, long current, String fileName, String appName) {

        }

        @Override
        public void onDownloadPaused(long total, long current, String fileName, String appName) {
        }

        @Override
        public void onDownloadFailed(long total, long current, String fileName, String appName) {

        }
    };


    /**
     * Only stores its arguments; nothing is loaded until loadData is called.
     */
    public UgenoTemplateController(Activity ac, ViewGroup container, CountdownTimer adSlot, AdInfo2 info, String slotId, int displayType, MultiProcessData multiProcessParams) {

        this.adInfo = info;
        this.activity = ac;
        this.slotInfo = adSlot;
        this.container = container;
        this.slotId = slotId;
        this.displayType = displayType;
        this.multiProcessParams = multiProcessParams;
    }

    public void loadData() {
        renderer = new TemplateRenderer(this.activity, this.slotInfo, this.slotId, this.displayType);
        // The attached template is re-parsed from its string form, so the puts made later in
        // loadTemplateData change a fresh object rather than the ad info's own one.
        if (adInfo.getUgenoTemplate() != null) {
            try {
                JSONObject templateData = new JSONObject(adInfo.getUgenoTemplate().toString());
                setTemplateData(templateData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The value from getMaxShowCount is used as an interaction type. Types 4 and 5 skip
            // the remote load and continue with an empty object, which makes resolveTemplateUrl
            // fall back to the default URL.
            int interactionType = adInfo.getMaxShowCount();
            if (interactionType == 5 || interactionType == 4) {
                setTemplateData(new JSONObject());
                return;
            }
            // Every other type loads template data from the landing page URL; on failure, -3 goes
            // to both slotInfo and the listener.
            TemplateDataLoader.load(adInfo.getLandingPageUrl(), new TemplateDataLoader.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    setTemplateData(jsonObject);
                }

                @Override
                public void onFailure(int i, String message) {
                    slotInfo.onError(-3, decrypt_string.decrypt(new int[]{2917, 4, 1, 69, 8, 0, 17, 4, 69, 12, 11, 3, 10, 69, 9, 10, 4, 1, 69, 3, 4, 12, 9}));
                    if (loadListener != null) {
                        loadListener.onLoadFailed(-3);
                    }


                }
            });
        }
    }

    /**
     * The stored copy and the object passed on are the same instance, so keys added later in the
     * chain are visible through templateData too.
     */
    private void setTemplateData(JSONObject data) {
        this.templateData = data;
        loadTemplateData(data);
    }

    private void loadTemplateData(JSONObject data) {
        // Interaction data already held: it is copied from its JSON form, marked with a flag
        // entry, and put under a key in data, and the config request then runs on the current
        // thread. Any exception on this path returns silently, with no listener callback.
        if (interactionData != null) {
            JSONObject detailWrapper = null;
            try {
                detailWrapper = new JSONObject(interactionData.toJson());
            } catch (Throwable e) {
                return;
            }
            try {
                detailWrapper.put(decrypt_string.decrypt(new int[]{54081, 40, 50, 30, 50, 52, 49, 49, 46, 51, 53, 30, 39, 52, 47, 34, 30, 37, 36, 50, 34}), decrypt_string.decrypt(new int[]{2620, 72, 78, 73, 89}));
            } catch (Throwable e) {
                return;
            }
            try {
                data.put(decrypt_string.decrypt(new int[]{21641, 232, 249, 249}), detailWrapper);
                requestInteractionData(data);
            } catch (Throwable e) {
            }

        } else {
            // No interaction data yet: an empty resolved URL ends loading with -4 to the listener.
            templateUrl = resolveTemplateUrl();
            if (TextUtils.isEmpty(templateUrl)) {
                if (loadListener != null) {
                    loadListener.onLoadFailed(-4);
                }
                return;
            }
            // Runs the network fetch off the calling thread. The detail object comes from the
            // fetched interaction data, else from the share URL parsed as JSON, else starts empty;
            // a parse failure ends the chain silently.
            TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{60018, 6, 6, 45, 2, 30, 45, 22, 29, 5, 28, 30, 29, 19, 22, 45, 17, 26, 23, 17, 25})) {
                @Override
                public void run() {
                    interactionData = AdSdkContext.getAdNetwork().fetchInteractionData(adInfo, templateUrl);
                    JSONObject detailWrapper = null;
                    try {
                        if (interactionData != null) {
                            detailWrapper = new JSONObject(interactionData.toJson());
                        } else if (adInfo.getShareUrl() != null) {
                            detailWrapper = new JSONObject(adInfo.getShareUrl());
                        } else {
                            detailWrapper = new JSONObject();
                        }
                    } catch (Throwable e) {
                        return;
                    }
                    try {
                        detailWrapper.put(decrypt_string.decrypt(new int[]{57549, 164, 190, 146, 190, 184, 189, 189, 162, 191, 185, 146, 171, 184, 163, 174, 146, 169, 168, 190, 174}), decrypt_string.decrypt(new int[]{29091, 215, 209, 214, 198}));
                    } catch (Throwable e) {
                        return;
                    }
                    try {
                        data.put(decrypt_string.decrypt(new int[]{43200, 161, 176, 176}), detailWrapper);
                    } catch (Throwable e) {
                        return;
                    }
                    try {
                        // The template URL is added after the detail object has already been put
                        // into data; org.json stores the reference, so the entry still appears in
                        // data.
                        detailWrapper.put(decrypt_string.decrypt(new int[]{58723, 7, 12, 20, 13, 15, 12, 2, 7, 60, 22, 17, 15}), templateUrl);
                        requestInteractionData(data);
                    } catch (Throwable e) {
                    }

                }
            });

        }
    }


    /**
     * Resolves the URL from the first element of an array in the template data and falls back to
     * buildDefaultUrl at every missing step. For example, an array whose first element is not an
     * object, or an element with an empty URL field, both give the default.
     */
    private String resolveTemplateUrl() {
        if (templateData == null) {
            return buildDefaultUrl();
        }
        JSONArray configs = templateData.optJSONArray(decrypt_string.decrypt(new int[]{45524, 176, 187, 163, 186, 184, 187, 181, 176, 139, 182, 161, 160, 160, 187, 186, 167}));
        if (configs == null) {
            return buildDefaultUrl();
        }
        JSONObject item = configs.optJSONObject(0);
        if (item == null) {
            return buildDefaultUrl();
        }
        String url = item.optString(decrypt_string.decrypt(new int[]{9247, 106, 109, 115}));
        if (TextUtils.isEmpty(url)) {
            return buildDefaultUrl();
        }
        return url;
    }

    private String buildDefaultUrl() {
        return AdIdUtils.getTargetUrl(adInfo);
    }

    /**
     * The config key is a fixed prefix followed by the interaction type, so type 3 gives the
     * prefix plus "3". A null config reports -1 to slotInfo and the listener. Otherwise the ad
     * info JSON is added and onDataReady sees the fully assembled data before rendering starts.
     */
    private void requestInteractionData(JSONObject data) {
        String url = decrypt_string.decrypt(new int[]{35052, 128, 156, 179}) + adInfo.getMaxShowCount();
        TemplateFetcher.fetch(adInfo.getAppDownloadUrl(), url, adInfo.getCtaText(), new TemplateFetcher.Callback() {
            @Override
            public void onResult(JSONObject templateConfig) {
                if (templateConfig == null) {
                    slotInfo.onError(-1, decrypt_string.decrypt(new int[]{13243, 207, 222, 214, 203, 215, 218, 207, 222, 155, 210, 213, 221, 212, 155, 215, 212, 218, 223, 155, 221, 218, 210, 215}));
                    if (loadListener != null) {
                        loadListener.onLoadFailed(-1);
                    }
                } else {
                    try {
                        data.put(decrypt_string.decrypt(new int[]{46514, 209, 192, 215, 211, 198, 219, 196, 215}), adInfo.toJsonObject());
                        onDataReady(data);

                        renderTemplate(templateConfig, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Registering this object as the result callback is what routes node taps into onResult. The
     * timer is started before rendering, so it runs even if the render then fails.
     */
    private void renderTemplate(JSONObject templateConfig, final JSONObject data) {

        slotInfo.start();
        renderer.setResultCallback(this);

        renderer.loadView(templateConfig, data, new UgenoCallback() {
            @Override
            public void onRenderFailed(int i, String message) {
                if (loadListener != null) {
                    loadListener.onLoadFailed(i);
                }
            }

            @Override
            public void onRenderSuccess(BaseWidget<View> view) {
                widgetTree = view;

                // The view is sized by the widget's own width and height. The listener gets it
                // before bindWidgets runs, so at that point video and mute state are not yet set
                // up.
                container.addView(view.getView(), new FrameLayout.LayoutParams(view.getWidth(), view.getHeight()));

                if (loadListener != null) {
                    loadListener.onLoadSuccess(view.getView());
                }
                bindWidgets();
                onViewReady(view);

            }
        });


    }

    /**
     * Empty hook that runs after the view is added and bound; a subclass can override it.
     */
    public void onViewReady(BaseWidget<View> view) {

    }

    /**
     * Empty hook that receives the data after the ad info is added and before rendering.
     */
    public void onDataReady(JSONObject data) {

    }


    /**
     * Runs only when the video check returns 200. The video child must be a VideoComponent and the
     * icon child a UgenoImageWidget, or the matching field stays null. The icon gets a 28dp oval
     * background and starts in the muted state unless multiProcessParams says otherwise.
     */
    private void bindWidgets() {
        if (adInfo != null && AdEndCardUtils.validateVideo(adInfo) == 200) {
            BaseWidget videoWidget = widgetTree.findChildByName(decrypt_string.decrypt(new int[]{11349, 35, 60, 49, 48, 58}));
            if (videoWidget instanceof VideoComponent) {
                videoComponent = (VideoComponent) videoWidget;
                videoComponent.setAutoPlay(true);
                bindVideoComponent();
            }
            BaseWidget imageWidget = widgetTree.findChildByName(decrypt_string.decrypt(new int[]{35686, 11, 19, 18, 3}));
            if (imageWidget instanceof UgenoImageWidget) {
                this.imageWidget = (UgenoImageWidget) imageWidget;
                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
                drawable.getPaint().setColor(Color.parseColor(decrypt_string.decrypt(new int[]{62953, 202, 208, 208, 218, 218, 218, 218, 218, 218})));
                drawable.setIntrinsicWidth(DisplayUtils.dipToPxRounded(this.activity, 28.0F));
                drawable.setIntrinsicHeight(DisplayUtils.dipToPxRounded(this.activity, 28.0F));
                ((RoundImageView) this.imageWidget.getView()).setBackground(drawable);
            }

            if (multiProcessParams != null) {
                updateMuteState(multiProcessParams.isMute);
            } else {
                updateMuteState(true);
            }

        }
    }

    /**
     * Passes the shared multi-process data to the video so its state follows the same settings.
     */
    private void bindVideoComponent() {
        if (videoComponent != null) {
            videoComponent.bindMultiProcessData(this.multiProcessParams);
        }
    }


    /**
     * Only nodes at depth 1 with data are handled. optString yields an empty string for a missing
     * tag, so equals never sees null, and an unknown tag does nothing.
     */
    @Override
    public void onResult(NodeData node) {
        if (node == null) {
            return;
        }
        if (node.getDepth() == 1) {
            JSONObject eid = node.getData();
            if (eid == null) {
                return;
            }
            String tag = eid.optString(decrypt_string.decrypt(new int[]{22416, 228, 233, 224, 245}));
            if (tag.equals(decrypt_string.decrypt(new int[]{14373, 74, 85, 64, 75, 100, 85, 85, 117, 64, 87, 72, 76, 86, 86, 76, 74, 75}))) {
                openAdPage(adInfo);
            } else if (tag.equals(decrypt_string.decrypt(new int[]{27570, 209, 222, 219, 209, 217, 228, 219, 214, 215, 221}))) {
                if (videoComponent != null) {
                    videoComponent.play();
                }
            } else if (tag.equals(decrypt_string.decrypt(new int[]{37902, 97, 126, 107, 96, 79, 126, 126, 72, 123, 96, 109, 122, 103, 97, 96, 74, 107, 125, 109}))) {
                openLandingPage(adInfo);
            } else if (tag.equals(decrypt_string.decrypt(new int[]{539, 127, 116, 108, 117, 119, 116, 122, 127, 94, 109, 126, 117, 111}))) {
                // One detail tag sets auto-pause on before opening; the other goes through
                // reopenDetailPage, which sets it off. Both pass whether the node's text contains
                // the marker substring.
                applyPlayerConfig(true);
                openDetailPage(hasMatchingText(node));
            } else if (tag.equals(decrypt_string.decrypt(new int[]{29079, 243, 248, 224, 249, 251, 248, 246, 243, 211, 254, 229, 242, 244, 227}))) {
                reopenDetailPage(hasMatchingText(node));
            } else if (tag.equals(decrypt_string.decrypt(new int[]{7643, 182, 174, 175, 190, 141, 178, 191, 190, 180}))) {
                // The mute toggle needs both the icon and the video. It flips the video's current
                // mute state and updates the icon to match.
                if (imageWidget != null) {
                    if (videoComponent != null) {
                        updateMuteState(!videoComponent.isMute());
                    }
                }
            } else if (tag.equals(decrypt_string.decrypt(new int[]{54467, 172, 179, 166, 173, 130, 179, 179, 147, 172, 175, 170, 160, 186}))) {
                openAppPage(adInfo);
            } else if (tag.equals(decrypt_string.decrypt(new int[]{27148, 99, 124, 105, 98, 69, 98, 106, 126, 101, 98, 107, 105, 97, 105, 98, 120}))) {
                // This tag launches the delegate directly with no dialog callbacks.
                DelegateLauncher.startDelegateForAd(activity, slotId, adInfo);
            }

        }
    }



    /**
     * True only when the node's component view is a TextView whose text is non-empty and contains
     * a fixed substring; any other view gives false. It expects the node to have a component.
     */
    private boolean hasMatchingText(NodeData node) {
        if(node == null) {
            return false;
        }
        View view = node.getComponent().getView();
        if(view instanceof TextView) {
            CharSequence text = ((TextView)view).getText();
            if(TextUtils.isEmpty(text)) {
                return false;
            }
            String s = text.toString();
            return s.contains(decrypt_string.decrypt(new int[]{40578, 118921, 70143}));
        } else {
            return false;
        }
    }

    /**
     * The player is built once with the ad's download URL, the empty listener and notifications
     * off, but it is re-bound to the activity on every call.
     */
    private void initAdPlayer() {
        if (adPlayer == null) {
            adPlayer = AdRendererFactory.create(activity, this.templateUrl, adInfo, slotId);
            adPlayer.setDownloadUrl(AdUrlHelper.getDownloadUrl(adInfo));
            adPlayer.addListener(adRendererListener, false);
            adPlayer.setNotifyEnabled(false);
        }

        adPlayer.bindActivity(activity);
    }

    /**
     * Auto-pause is applied only when the player is a ControlledRenderer; other renderer types
     * ignore the flag.
     */
    private void applyPlayerConfig(boolean autoPause) {
        initAdPlayer();
        if (adPlayer instanceof ControlledRenderer) {
            ControlledRenderer callback = (ControlledRenderer) adPlayer;
            callback.getController().setAutoPause(autoPause);
        }

    }

    /**
     * Sets the video's mute state and swaps the icon drawable by resource name, one name for muted
     * and another for unmuted.
     */
    private void updateMuteState(boolean isMute) {
        if (videoComponent != null) {
            videoComponent.setMute(isMute);
        }

        if (imageWidget != null && imageWidget.getView() != null) {
            ((RoundImageView) imageWidget.getView()).setImageDrawable(ResourceHelper.getDrawable(this.activity, isMute ? decrypt_string.decrypt(new int[]{11432, 220, 220, 247, 197, 221, 220, 205}) : decrypt_string.decrypt(new int[]{56172, 24, 24, 51, 25, 2, 1, 25, 24, 9})));
        }
    }

    /**
     * The TimeTracker handler is made clickable and ready before the player is configured. The
     * player must also implement AdLoadListener because of the cast below, and it is started with
     * the same JSON it was bound with. The click listener is local and is not kept after this
     * call.
     */
    private void openDetailPage(boolean openPlayPage) {
        initAdPlayer();
        ClickActionListener clickListener = new ClickActionListenerImpl(this.activity,
                adInfo, decrypt_string.decrypt(new int[]{15286, 211, 219, 212, 211, 210, 211, 210, 233, 215, 210, 233, 218, 215, 216, 210, 223, 216, 209, 198, 215, 209, 211}), this.displayType);
        clickListener.getHandler(TimeTracker.class).setClickable(true);
        clickListener.getHandler(TimeTracker.class).setReady(true);
        JSONObject adInfoJson = AdInfo2.buildJsonSafely(adInfo);
        adPlayer.setOpenPlayPage(openPlayPage);
        adPlayer.bindAd(adInfo, adInfoJson);
        clickListener.getHandler(TimeTracker.class).setListener((AdLoadListener) adPlayer);

        adPlayer.start(adInfoJson);
    }

    /**
     * Turning auto-pause off first is the only difference from a direct openDetailPage call;
     * initAdPlayer then runs twice, but the player is created only once.
     */
    private void reopenDetailPage(boolean openPlayPage) {
        applyPlayerConfig(false);
        openDetailPage(openPlayPage);
    }

    public void setLoadListener(UgenoLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * The URL comes from the held interaction data's link, else from the bidding detail URL, else
     * from a fixed fallback string. Unlike openAppPage and openAdPage, this does not call
     * onDialogShow, but every callback still dismisses the dialog, and confirm opens the detail
     * page with the play page on.
     */
    private void openLandingPage(AdInfo2 info) {
        if(info == null) {
            return;
        }

        AdDataDetail detailWrapper = info.getBiddingInfo();
        String url;
        if(interactionData != null) {
            url = interactionData.getLink();
        } else {
            if(detailWrapper == null) {
                url = decrypt_string.decrypt(new int[]{52813});
            } else {
                url = detailWrapper.getDetailUrl();
            }
        }

        DelegateLauncher.startDelegateWithCallback(activity,
                url,
                info.getUniqueKey(), new DelegateLauncher.Callback2() {
                    @Override
                    public void onCancel() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        openDetailPage(true);
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }

                    }

                    @Override
                    public void onDismiss() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }
                });
    }

    /**
     * Only the player is resumed; the video component has no resume forward here.
     */
    public void onResume() {
        if (adPlayer != null) {
            adPlayer.onResume();
        }
    }

    /**
     * Pauses both the player and the video; either may still be null before a render or a tap.
     */
    public void onPause() {

        if (adPlayer != null) {
            adPlayer.onPause();
        }
        if (this.videoComponent != null) {
            this.videoComponent.onPause();
        }
    }

    /**
     * Releases both; nothing here clears the fields, so later calls still reach the same objects.
     */
    public void onDestroy() {
        if (adPlayer != null) {
            adPlayer.onDestroy();
        }
        if (this.videoComponent != null) {
            this.videoComponent.onDestroy();
        }
    }

    /**
     * When interaction data is held, the bidding detail's extras are written into it before it is
     * serialised. Those values then stay on the shared object for later clicks. Without
     * interaction data the share URL is sent. The dialog is shown before the launch, and every
     * callback dismisses it.
     */
    private void openAppPage(final AdInfo2 info) {
        if(info == null) {
            return;
        }
        String url;
        if(interactionData != null) {
            AdDataDetail detailWrapper = info.getBiddingInfo();
            if(detailWrapper != null) {
                interactionData.setPrimaryData(detailWrapper.getExtraInfo());
                interactionData.setSecondaryData(detailWrapper.getExtraFlags());
            }
            url = interactionData.toJson();
        } else {
            url = info.getShareUrl();
        }
        if (activity instanceof TTNativePageActivity) {
            ((TTNativePageActivity) activity).onDialogShow();
        }


        DelegateLauncher.startDelegateWithTag(activity,
                info.getUniqueKey(), new DelegateLauncher.Callback2() {
                    @Override
                    public void onCancel() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        openDetailPage(true);
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }

                    }

                    @Override
                    public void onDismiss() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }

                    }
                }, url);
    }

    /**
     * Same URL choice and shared mutation as openAppPage, but launched with
     * startDelegateWithAction, which takes the URL before the callback. Confirm also opens the
     * detail page with the play page on.
     */
    private void openAdPage(final AdInfo2 info) {
        if(info == null) {
            return;
        }
        String url;
        if(interactionData != null) {
            AdDataDetail detailWrapper = info.getBiddingInfo();
            if(detailWrapper != null) {
                interactionData.setPrimaryData(detailWrapper.getExtraInfo());
                interactionData.setSecondaryData(detailWrapper.getExtraFlags());
            }
            url = interactionData.toJson();
        } else {
            url = info.getShareUrl();
        }
        if (activity instanceof TTNativePageActivity) {
            ((TTNativePageActivity) activity).onDialogShow();
        }


        DelegateLauncher.startDelegateWithAction(activity,
                info.getUniqueKey(), url, new DelegateLauncher.Callback2() {
                    @Override
                    public void onCancel() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        openDetailPage(true);
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }

                    }

                    @Override
                    public void onDismiss() {
                        if (activity instanceof TTNativePageActivity) {
                            ((TTNativePageActivity) activity).onDialogDismiss();
                        }

                    }
                });
    }

}
