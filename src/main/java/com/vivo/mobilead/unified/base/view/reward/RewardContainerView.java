/*
 * Builds the overlay for a reward-video ad on top of a RelativeLayout and routes its user actions
 * to an AdCallback. bindAdWithOptions must run first: it stores the AdModel, creates the retain
 * dialog (DspDialog or DefaultDialog) and, for ads with a download URL, a light web view, while
 * the add* methods create the mute button, the close/countdown view and the interactive bar. Most
 * later calls only forward state to views that already exist, so they do nothing until the
 * matching add* or bind call has run. Order matters in several places: setLightComponentsListener
 * must come before binding, setLandscape before addCloseView and addInteractiveBar, and
 * addInteractiveBar before showRetainInfo, which positions itself below the bar. The
 * shown/dismissed state of dialogs is reported back through the shared show and dismiss listeners.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.dialog.DislikeDialog;
import com.vivo.ad.ending.EndingCardView;
import com.vivo.ad.ending.view.MuteView;
import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdStatus;
import com.vivo.ad.model.AdSubInfo;
import com.vivo.ad.view.AdRoundButton;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.ad.view.RetainLayout;
import com.vivo.ic.webview.CommonWebView;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.unified.base.callback.AdCallback;
import com.vivo.mobilead.unified.base.callback.InteractiveRetainListener;
import com.vivo.mobilead.unified.base.callback.LightComponentsListener;
import com.vivo.mobilead.unified.base.callback.RewardClickExpandListener;
import com.vivo.mobilead.unified.base.view.DefaultDialog;
import com.vivo.mobilead.unified.base.view.DspDialog;
import com.vivo.mobilead.unified.base.view.LoadingView;
import com.vivo.mobilead.unified.base.view.dialog.DialogBase;
import com.vivo.mobilead.unified.base.view.dialog.event.DialogEventData;
import com.vivo.mobilead.unified.base.view.dialog.listener.DialogEventListener;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.AdTextUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.PackageUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.ViewIdUtils;

public class RewardContainerView extends RelativeLayout {
    private AdModel adModel;
    private AdCallback adCallback;
    /**
     * Created by bindAdWithOptions only when the ad has a detail and a context is stored;
     * otherwise it keeps its previous value.
     */
    private DialogBase<AdModel> rewardDialog;
    /**
     * Remembers which dialog instance already received the event listener, so repeated
     * showRetainDialog calls on the same dialog do not stack listeners.
     */
    private DialogBase<AdModel> listenedRewardDialog;
    private CommonWebView lightWebView;
    private DislikeDialog interactiveView;
    private RewardTextView closeView;
    private MuteView muteView;
    private LoadingView loadingView;
    private LinearLayout bottomBar;
    private RetainLayout retainLayout;
    private Context context;
    public TextView tipView;
    private boolean muted = false;
    /**
     * Copied from the ad detail during binding; only the value 1 makes showRetainDialog rewrite
     * the dialog title.
     */
    public int sceneType = 0;
    /**
     * Volatile so that a value written on another thread is seen when showRetainDialog formats the
     * title.
     */
    private volatile int rewardCountSecond = 0;
    private DialogInterface.OnShowListener retainShowListener;
    /**
     * Set by showRetainDialog and cleared by showListener, so retainShowListener fires at most
     * once per retain-dialog show.
     */
    private boolean retainShown;
    private boolean closed;
    private boolean hasDownloadUrl;
    private boolean landscape;
    private boolean isSecondScene;
    private boolean hideMute; // 隐藏静音开关
    private InteractiveRetainListener interactiveRetainListener;
    private RewardClickExpandListener expandListener;
    /**
     * When true, showRetainDialog uses the plain title and the compact layout instead of the
     * countdown title.
     */
    private boolean clickRewardWatch = false;

    private LightComponentsListener lightComponentsListener;

    /**
     * Shared by the retain dialog and the DislikeDialog built in addInteractiveBar; every show is
     * reported to adCallback, but only a show that happens while retainShown is set is forwarded
     * to retainShowListener.
     */
    private DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            if (adCallback != null) {
                adCallback.onDialogShow();
            }
            // The flag is cleared right after forwarding, so a later show of any dialog does not
            // repeat the retain report unless showRetainDialog runs again.
            if (retainShowListener != null && retainShown) {
                retainShowListener.onShow(dialog);
                retainShown = false;
            }
        }
    };

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (adCallback != null) {
                adCallback.onDialogDismiss();
            }
        }
    };

    /**
     * Used by the retain button in showRetainInfo and by the dislike dialog builder, so their show
     * and dismiss reach the same adCallback hooks as the framework dialogs.
     */
    private FeedbackDialog.DialogStateListener dialogStateListener = new FeedbackDialog.DialogStateListener() {
        @Override
        public void onShow() {
            if (adCallback != null) {
                adCallback.onDialogShow();
            }
        }

        @Override
        public void dismiss() {
            if (adCallback != null) {
                adCallback.onDialogDismiss();
            }
        }

    };

    /**
     * 获取icon状态 1：下载 2：打开 3：查看详情 4：deeplink应用未安装
     */
    public int getIconStatus() {
        // Requires a bound adModel. Direct and special ads return 3 before appInfo is read. For
        // example, a deep-link ad whose download package is installed gives 2 and one whose
        // package is missing gives 4. A plain app ad that is installed gives 3 if its sub-info
        // type is 1, else 2. A missing app or missing appInfo gives 1.
        if (adModel.isDirectAd() || adModel.isSpecialAd()) {
            return 3;
        }
        AdAppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null) {
            // Deep-link ads test the download package, while other ads test the regular package
            // name below.
            if (adModel.isDeepLink()) {
                if (PackageUtils.isAppInstalled(getContext(), appInfo.getDownloadPackage())) {
                    return 2;
                } else {
                    return 4;
                }
            }
            if (PackageUtils.isAppInstalled(getContext(), appInfo.getPackageName())) {
                AdSubInfo subInfo = adModel.getSubInfo();
                if (subInfo != null && 1 == subInfo.getType()) {
                    return 3;
                } else {
                    return 2;
                }
            } else {
                return 1;
            }
        }
        return 1;
    }

    public RewardContainerView(Context context) {
        this(context, null);
    }

    public RewardContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Creates the loading view used by showLoading and hideLoading, so those calls never see a
     * null view.
     */
    private void init(Context context) {
        loadingView = new LoadingView(context);

        new EndingCardView(context, null, 0);

        // Stored for bindAdWithOptions, which creates the retain dialog only when this context is
        // non-null.
        this.context = context;

    }

    public void bindAd(AdModel adModel, AdCallback adCallback) {
        bindAdWithOptions(adModel, null, adCallback, false, false);
    }

    /**
     * bindAd calls this with a null request id and both flags false. reqId is later passed to the
     * web view and used in the download-start report.
     */
    public void bindAdWithOptions(AdModel adModel, String reqId, AdCallback adCallback, boolean hideMute, boolean isSecondScene) {
        this.adModel = adModel;
        this.hideMute = hideMute;
        this.isSecondScene = isSecondScene;
        this.adCallback = adCallback;
        if (adModel != null) {
            if (adModel.getPlayInfo() != null) {
                // Marks the play info as stage 1 each time an ad is bound.
                adModel.getPlayInfo().setStage(1);
            }
            if (adModel.getDetail() != null) {
                if (context != null) {
                    sceneType = adModel.getDetail().getSceneType();

                    // For example, displayType 1 with displayFlag 0 builds a DspDialog, while
                    // displayType 1 with displayFlag 1, or any other display type, builds a
                    // DefaultDialog.
                    if (adModel.getDetail().getDisplayType() == 1 && adModel.getDetail().getDisplayFlag() != 1) {
                        rewardDialog = new DspDialog(context, sceneType);
                    } else {
                        rewardDialog = new DefaultDialog(context);
                    }
                }
            }


            if (rewardDialog != null) {
                // The dialog learns the scene number: 2 for a second scene, else 1.
                rewardDialog.setScene(this.isSecondScene ? 2 : 1);
                rewardDialog.bindAd(adModel);
            }
            AdStatus adStatus = adModel.getAdStatus();
            if (adStatus != null) {
                // A web view is built only when downloadType is 1 and the download URL is
                // non-empty; otherwise lightWebView stays as it was.
                hasDownloadUrl = adStatus.getDownloadType() == 1 && !TextUtils.isEmpty(adStatus.getDownloadUrl());
                if (hasDownloadUrl) {
                    //创建webview
                    lightWebView = ViewIdUtils.createWebView(context, adModel, adStatus.getDownloadUrl(), reqId,lightComponentsListener);
                    lightWebView.setDownloadListener(new DownloadListener() {
                        @Override
                        public void onDownloadStart(String url,
                                                    String userAgent,
                                                    String contentDisposition,
                                                    String mimetype,
                                                    long contentLength) {

                            // A download that starts without a click is reported with flag 1; one
                            // that follows a click is reported with 0.
                            boolean isAutoDownloadStart = !lightWebView.isClick();
                            AdReportUtil.reportDownloadStart(adModel, reqId, isAutoDownloadStart ? 1 : 0);
                        }
                    });
                    lightWebView.setWebCallBack(lightComponentsListener);
                }
            }
        }
    }

    /**
     * Detaches the web view from any parent, clears its children and destroys it. The field is
     * then nulled, so getLightInteractiveComponents returns null and a second call does nothing.
     */
    public void releaseLightWebView() {
        if (lightWebView != null) {
            ViewParent v = lightWebView.getParent();
            if (v instanceof ViewGroup) {
                ((ViewGroup) v).removeView(lightWebView);
            }
            lightWebView.removeAllViews();
            lightWebView.destroy();
            lightWebView = null;
        }
    }

    public CommonWebView getLightInteractiveComponents() {
        return lightWebView;
    }

    /**
     * closeView starts GONE in addCloseView, so this and the other show/update methods are what
     * make it visible; all of them are skipped once closed is set.
     */
    public void showCloseButton() {
        if (closeView != null && !closed) {
            closeView.showClose();
            if (closeView.getVisibility() != VISIBLE) {
                closeView.setVisibility(VISIBLE);
            }
        }
    }

    public void updateCountdown(String text) {
        if (closeView != null && !closed) {
            closeView.setText(text);
        }
    }

    /**
     * Returns false until addCloseView has created the close view.
     */
    public boolean isCloseShowing() {
        if (closeView != null) {
            return closeView.isShowing();
        }
        return false;
    }

    /**
     * 将控件移动到前台
     */
    public void bringControlsToFront() {
        // Removing a view and adding it again moves it to the end of this layout's child list, so
        // it is drawn above children added in the meantime. The close view is re-added last, so it
        // ends up above the mute view.
        if (muteView != null) {
            if (muteView.getParent() instanceof ViewGroup) {
                ((ViewGroup)muteView.getParent()).removeView(muteView);
            }
            addView(muteView);
        }

        if (closeView != null) {
            if (closeView.getParent() instanceof ViewGroup) {
                ((ViewGroup)closeView.getParent()).removeView(closeView);
            }
            addView(closeView);
        }
    }

    /**
     * 直接显示完整的关闭按钮
     */
    public void showFullCloseButton() {
        if (closeView != null && !closed) {
            closeView.showFullClose();
            if (closeView.getVisibility() != VISIBLE) {
                closeView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * In a second scene the full close button shows at once; otherwise the close view shows its
     * info state.
     */
    public void showContent() {
        if (closeView != null && !closed) {
            if (isSecondScene) {
                showCloseButton();
            } else {
                closeView.showInfo();
                if (closeView.getVisibility() != VISIBLE) {
                    closeView.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void refreshInteractive() {
        if (bottomBar != null) {
            interactiveView.refresh();
        }
    }

    /**
     * Shows the loading view with a fixed built-in message.
     */
    public void showDefaultLoading() {
        showLoading(decrypt_string.decrypt(new int[]{46256,81270,76833,118813,119182,126780,120480,120573,78925,76854,124774,126438,124417}));
    }

    public void setClickRewardWatch(boolean clickRewardWatch) {
        this.clickRewardWatch = clickRewardWatch;
    }

    public void setCloseClickable(boolean clickable) {
        if (closeView != null) {
            closeView.setCloseEnable(clickable);
        }
    }

    public void setCloseTextColor(String color) {
        if (closeView == null) {
            return;
        }
        closeView.setTextColor(color);
    }

    public void setConfigVerify(boolean enableVerify) {
        // 预留方法
    }

    /**
     * Has an effect only when binding produced a DspDialog; otherwise the key is dropped.
     */
    public void setDSPLongKey(long key) {
        if (rewardDialog instanceof DspDialog) {
            ((DspDialog) rewardDialog).setLongKey(key);
        }
    }

    public void setInteractiveRetainClickListener(InteractiveRetainListener listener) {
        interactiveRetainListener = listener;
    }

    public void setLandscape(boolean isLandscape) {
        this.landscape = isLandscape;
    }

    public void setLightComponentsListener(LightComponentsListener listener) {
        lightComponentsListener = listener;
    }

    /**
     * Repositions an existing mute view with the same geometry as addMuteView: a 27dp square, 15dp
     * from the left, and 15dp plus height from the bottom. For example, if 15dp converts to 45px,
     * a height of 100 gives a bottom margin of 145px.
     */
    public void setMute(int height) {
        if (muteView == null) {
            return;
        }
        int margin = DensityUtils.dip2px(getContext(), 15f);
        int size = DensityUtils.dip2px(getContext(), 27f);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = margin + height;
        lp.leftMargin = margin;
        muteView.setLayoutParams(lp);
    }

    public void setMuteClickable(boolean status) {
        if (muteView != null) {
            muteView.setClickable(status);
        }
    }

    public void setMuteUi(boolean mutted) {
        // The field is updated as well as the icon, so the next tap in addMuteView toggles from
        // this state.
        this.muted = mutted;
        if (muteView != null) {
            muteView.setImageBitmap(DrawableUtils.loadBitmap(getContext(), mutted ? decrypt_string.decrypt(new int[]{42020,82,77,82,75,123,73,75,64,81,72,65,123,69,66,79,123,71,80,86,72,123,73,81,80,65,10,84,74,67}) : decrypt_string.decrypt(new int[]{45874,68,91,68,93,109,95,93,86,71,94,87,109,83,84,89,109,81,70,64,94,109,68,93,94,109,64,87,65,71,95,87,28,66,92,85})));
        }
    }

    public void setRetainReportShowListener(DialogInterface.OnShowListener listener) {
        this.retainShowListener = listener;
    }

    public void setRewardClickExpandListener(RewardClickExpandListener listener) {
        this.expandListener = listener;
    }

    public void setRewardCloseBg(Drawable drawable) {
        if (closeView != null) {
            closeView.setBackground(drawable);
        }
    }

    public void setRewardCountSecond(int time) {
        rewardCountSecond = time;
    }

    /**
     * Switches both the mute and the close control together; either one may still be missing.
     */
    public void setUiClickable(boolean status) {
        if (muteView != null) {
            muteView.setClickable(status);
        }
        if (closeView != null) {
            closeView.setCloseEnable(status);
        }
    }

    public void showRetainDialog() {
        // Precondition: bindAdWithOptions must have created rewardDialog, which needs a non-null
        // detail and context. The event listener is added only once per dialog instance.
        if (listenedRewardDialog != rewardDialog) {
            listenedRewardDialog = rewardDialog;
        rewardDialog.addEventListener(new DialogEventListener() {

            @Override
            public void onEvent(int what, DialogEventData data, ClickMode.ClickInfo clickInfo) {
                // Maps dialog event codes to callbacks: 501 and 502 go straight to adCallback. For
                // 503, 504 and 505, ad type 44 goes to interactiveRetainListener with the touch
                // data, and other types go to adCallback.
                switch (what) {
                    case 501: // 退出
                        if (adCallback != null) {
                            adCallback.onClose();
                        }
                        break;
                    case 502: // 点击
                        if (adCallback != null) {
                            adCallback.onDetailClick();
                        }

                        break;
                    case 504: // 继续观看
                        if (adModel != null) {
                            // For ad type 44, continuing to watch is passed on as a retain action
                            // with the full touch geometry. For other types it closes the ad.
                            if (adModel.getAdType() == 44) {
                                if (interactiveRetainListener != null) {
                                    interactiveRetainListener.onRetain(new AdConvertInfo().setDownX(data.getDownX()).setDownY(data.getDownY()).setUpX(data.getUpX()).setUpY(data.getUpY()).setClickInfo(clickInfo).setButtonType(data.getButtonType()).setViewWidth(data.getViewWidth()).setViewHeight(data.getViewHeight()).setOffsetX(data.getOffsetX()).setOffsetY(data.getOffsetY()), what);
                                }
                            } else {
                                if (adCallback != null) {
                                    adCallback.onClose();
                                }
                            }
                        }
                        break;
                    case 503: // 点击按钮
                        if (adModel != null && data != null) {
                            // Copies down/up coordinates, click info, button type, view size and
                            // offsets from the event into a conversion record.
                            AdConvertInfo adConvertInfo = new AdConvertInfo().setDownX(data.getDownX()).setDownY(data.getDownY()).setUpX(data.getUpX()).setUpY(data.getUpY()).setClickInfo(clickInfo).setButtonType(data.getButtonType()).setViewWidth(data.getViewWidth()).setViewHeight(data.getViewHeight()).setOffsetX(data.getOffsetX()).setOffsetY(data.getOffsetY());
                            if (adModel.getAdType() == 44) {
                                if (interactiveRetainListener != null) {
                                    interactiveRetainListener.onRetain(adConvertInfo, what);
                                }
                            } else {
                                // The expand click is delivered only when adCallback also
                                // implements RewardClickExpandListener; otherwise the click is not
                                // forwarded.
                                if (adCallback != null && adCallback instanceof RewardClickExpandListener) {
                                    ((RewardClickExpandListener) adCallback).onExpandClick(adConvertInfo, what);
                                }
                            }
                        }
                        break;
                    case 505: // 拖拽
                        if (adModel != null && data != null) {
                            AdConvertInfo adConvertInfo = new AdConvertInfo().setDownX(data.getDownX()).setDownY(data.getDownY()).setUpX(data.getUpX()).setUpY(data.getUpY()).setClickInfo(clickInfo).setButtonType(data.getButtonType()).setViewWidth(data.getViewWidth()).setViewHeight(data.getViewHeight()).setOffsetX(data.getOffsetX()).setOffsetY(data.getOffsetY());
                            if (adModel.getAdType() == 44) {
                                if (interactiveRetainListener != null) {
                                    interactiveRetainListener.onRetain(adConvertInfo, what);
                                }
                            } else {
                                if (adCallback != null && adCallback instanceof RewardClickExpandListener) {
                                    ((RewardClickExpandListener) adCallback).onExpandDrag(adConvertInfo, what);
                                }
                            }
                        }
                        break;
                }
            }

        });
        }
        // Listeners are reassigned on every call, unlike the event listener, which is attached
        // once per dialog.
        rewardDialog.setOnDismissListener(dismissListener);
        rewardDialog.setOnShowListener(showListener);
        // The title is rewritten only when sceneType is 1; other scenes keep whatever title the
        // dialog set itself.
        if(sceneType == 1){
            if(!clickRewardWatch){
                // With rewardCountSecond 5, the title format is filled with 5. With 0 or less, the
                // plain title is used.
                if(rewardCountSecond > 0){
                    String str = String.format(AdTextUtils.getTitleFormat(adModel),rewardCountSecond);
                    rewardDialog.setTitle(str);
                }else{
                    rewardDialog.setTitle(AdTextUtils.getTitle(adModel));
                }

            }else{
                rewardDialog.setTitle(AdTextUtils.getTitle(adModel));
                // After a watch click the seconds are ignored and the dialog is switched to its
                // compact form.
                rewardDialog.setCompact();
            }
        }
        rewardDialog.show();
        // The flag is set after show() returns, so showListener forwards the retain report only if
        // the show callback arrives after this point.
        retainShown = true;
    }

    public void dismissRetainDialog() {
        // Exceptions from dismiss are swallowed, so a failed dismiss never reaches the caller.
        try {
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Requires a bound adModel with appInfo and a bar from addInteractiveBar, since the block is
     * laid out below bottomBar. It builds a vertical block with an app-detail line, a developer
     * line and a retain button, then adds the block to this view.
     */
    public void showRetainInfo(String text) {
        AdAppInfo appInfo = adModel.getAppInfo();
        LayoutParams lp = null;
        retainLayout = new RetainLayout(getContext());
        retainLayout.setClickable(false);
        int vid = ViewIdUtils.generateId();
        retainLayout.setId(vid);
        retainLayout.setOrientation(LinearLayout.VERTICAL);
        //广告名字，版本号，大小
        TextView detailInfoTextView = new TextView(getContext());
        TextView developerTextView = new TextView(getContext());
        detailInfoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        detailInfoTextView.setEllipsize(TextUtils.TruncateAt.END);
        detailInfoTextView.setSingleLine();
        // The detail line joins the name, version and size divided by 1024 with fixed separators;
        // for example, a size of 2048000 shows as 2000.
        detailInfoTextView.setText(appInfo.getAppName() + decrypt_string.decrypt(new int[]{35887,15,121}) + appInfo.getVersion() + decrypt_string.decrypt(new int[]{58,26}) + appInfo.getSize() / 1024 + decrypt_string.decrypt(new int[]{10685,240,255}));
        String fontColor = decrypt_string.decrypt(new int[]{26076,255,158,239,186,186,186,186,186,186});
        detailInfoTextView.setTextColor(Color.parseColor(fontColor));
        // Each text line gets a 1dp shadow offset 1dp downward, with the same shadow color used on
        // the button.
        detailInfoTextView.setShadowLayer(DensityUtils.dp2px(getContext(), 1), 0, DensityUtils.dp2px(getContext(), 1), Color.parseColor(decrypt_string.decrypt(new int[]{34899,112,17,96,103,23,103,23,103,23})));
        LinearLayout.LayoutParams detailLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        retainLayout.addView(detailInfoTextView, detailLp);

        developerTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        developerTextView.setEllipsize(TextUtils.TruncateAt.END);
        developerTextView.setSingleLine();
        developerTextView.setTextColor(Color.parseColor(fontColor));
        developerTextView.setShadowLayer(DensityUtils.dp2px(getContext(), 1), 0, DensityUtils.dp2px(getContext(), 1), Color.parseColor(decrypt_string.decrypt(new int[]{34899,112,17,96,103,23,103,23,103,23})));
        developerTextView.setText(appInfo.getDeveloper());
        LinearLayout.LayoutParams developerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        retainLayout.addView(developerTextView, developerLp);

        AdRoundButton retainButton = new AdRoundButton(getContext());
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A negative left margin shifts the button 7dp left inside its container, and 5dp down.
        lp.leftMargin = DensityUtils.dp2px(getContext(), -7);
        lp.topMargin = DensityUtils.dp2px(getContext(), 5);
        retainButton.setTextColor(Color.parseColor(fontColor));
        retainButton.setShadow(DensityUtils.dp2px(getContext(), 1), 0, DensityUtils.dp2px(getContext(), 1), Color.parseColor(decrypt_string.decrypt(new int[]{34899,112,17,96,103,23,103,23,103,23})));
        RelativeLayout container = new RelativeLayout(getContext());
        container.addView(retainButton, lp);
        lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, retainLayout.getId());
        container.setLayoutParams(lp);
        retainLayout.addView(container);
        // lp is reused here for the whole block: below the interactive bar, 25dp from the left and
        // 7dp from the top.
        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, bottomBar.getId());
        lp.leftMargin = DensityUtils.dp2px(getContext(), 25);
        lp.topMargin = DensityUtils.dp2px(getContext(), 7);
        retainButton.bind(adModel, text);
        // Routes the button's dialog show and dismiss to adCallback through dialogStateListener.
        retainButton.setDialogListener(dialogStateListener);

        addView(retainLayout, lp);

        // For ad types other than 44, the block is passed to ClickBinder with adCallback, and the
        // view it returns replaces tipView.
        if (adModel != null && adModel.getAdType() != 44) {
            tipView = ClickBinder.bind(getContext(), retainLayout, this, adModel, tipView, adCallback);
        }

    }

    public void showLoading(String text) {
        if (loadingView != null) {
            loadingView.showText(text);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    /**
     * A second scene draws progress; otherwise the remaining time is shown. Both make the close
     * view visible.
     */
    public void updateProgress(int remain, int duration) {
        if (closeView != null && !closed) {
            if (isSecondScene) {
                closeView.updateProgress(remain, duration);
            } else {
                closeView.updateRemaining(remain, duration);
            }
            if (closeView.getVisibility() != VISIBLE) {
                closeView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * In a second scene msg is not used and only the numeric progress is drawn.
     */
    public void updateProgressText(int downProgress, int maxProgress, String msg) {
        if (closeView != null && !closed) {
            if (isSecondScene) {
                closeView.updateProgress(downProgress,maxProgress);
            } else {
                closeView.updateProgressText(downProgress, maxProgress, msg);
            }

            if (closeView.getVisibility() != VISIBLE) {
                closeView.setVisibility(VISIBLE);
            }
        }
    }


    public void updateTexts(String str1, String str2, String str3) {
        if (closeView == null) {
            return;
        }
        closeView.setTexts(str1, str2, str3);
    }

    /**
     * Skipped entirely when binding asked to hide mute, so muteView stays null and setMute,
     * setMuteUi and setMuteClickable do nothing.
     */
    public void addMuteView(Context context, int height) {
        if (hideMute) {
            return;
        }
        muteView = new MuteView(context);
        muteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored without a callback. Otherwise the muted flag flips, the icon
                // swaps, and onMuteChanged is called with no argument, so the callback has to
                // track the state itself.
                if (adCallback != null) {
                    muted = !muted;
                    muteView.setImageBitmap(DrawableUtils.loadBitmap(getContext(),
                            muted ? decrypt_string.decrypt(new int[]{9745,103,120,103,126,78,124,126,117,100,125,116,78,112,119,122,78,114,101,99,125,78,124,100,101,116,63,97,127,118}) : decrypt_string.decrypt(new int[]{27457,55,40,55,46,30,44,46,37,52,45,36,30,32,39,42,30,34,53,51,45,30,55,46,45,30,51,36,50,52,44,36,111,49,47,38})));
                    adCallback.onMuteChanged();
                }
            }
        });
        muteView.setId(ViewIdUtils.generateId());
        int margin = DensityUtils.dip2px(getContext(), 15f);
        int size = DensityUtils.dip2px(getContext(), 27f);
        LayoutParams muteParam = new LayoutParams(size, size);
        muteParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        muteParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        muteParam.bottomMargin = margin + height;
        muteParam.leftMargin = margin;
        addView(muteView, muteParam);
    }

    /**
     * Reads landscape and adModel, so setLandscape and binding should come first. The top margin
     * is 16.5dp in landscape; in portrait it is 16dp on a phone with style 4 and 24dp otherwise.
     * The right margin is 15dp in all cases.
     */
    public void addCloseView(Context context) {
        closeView = new RewardTextView(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.rightMargin = DensityUtils.dip2px(context, 15f);
        if (landscape) {
            rightParams.topMargin = DensityUtils.dip2px(context, (float) 16.5);
        } else {
            if (!ScreenUtils.isTablet(getContext())) {
                if (adModel != null && adModel.getStyle() == 4) {
                    rightParams.topMargin = DensityUtils.dip2px(context, 16);
                } else {
                    rightParams.topMargin = DensityUtils.dip2px(context, 24);
                }
            } else {
                rightParams.topMargin = DensityUtils.dip2px(context, 24);
            }
        }
        // Runs after closeView is assigned, because setRewardCloseBg ignores a null close view. It
        // applies a round background with a 20 radius, two fixed colors and a 0.33 factor.
        setRewardCloseBg(RoundDrawableFactory.create(context, 20,  decrypt_string.decrypt(new int[]{10086,69,80,82,86,86,86,86,86,86}),  decrypt_string.decrypt(new int[]{48980,119,18,18,18,18,18,18}), (float) 0.33));
        closeView.setPadding(DensityUtils.dip2px(context, 13f), DensityUtils.dip2px(context, 4f),
                DensityUtils.dip2px(context, 13f), DensityUtils.dip2px(context, 4f));
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(closeView, rightParams);
        closeView.setCloseListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adCallback != null) {
                    // Only reports the tap; any closing is left to adCallback.
                    adCallback.onCloseClick();
                }
            }
        });
        // Starts hidden until one of the show or update methods makes it visible.
        closeView.setVisibility(GONE);
    }

    /**
     * Replaces any earlier bar, so calling it twice leaves one bar. The bar gets a generated id so
     * showRetainInfo can place its block below it.
     */
    public void addInteractiveBar(String className) {
        if (bottomBar != null) {
            removeView(bottomBar);
        }
        bottomBar = new LinearLayout(getContext());
        bottomBar.setGravity(Gravity.CENTER);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundColor(Color.TRANSPARENT);
        bottomBar.setId(View.generateViewId());

        // The dislike dialog shares showListener, dismissListener and dialogStateListener, so its
        // dialogs report through the same adCallback hooks.
        DislikeDialog.Builder builder = new DislikeDialog.Builder(getContext(), adModel, className);
        builder.setOnShowListener(showListener);
        builder.setOnDismissListener(dismissListener);
        builder.setDialogStateListener(dialogStateListener);
        interactiveView = builder.build();
        bottomBar.addView(interactiveView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        LayoutParams interactiveParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        interactiveParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Landscape uses 15dp left and 20dp top margins, and also binds this view through
        // ClickBinder with expandListener, replacing tipView. Portrait uses 23dp left, with a 20dp
        // top on a phone with style 4 and 27dp otherwise.
        if (landscape) {
            interactiveParams.leftMargin = DensityUtils.dip2px(getContext(), 15);
            interactiveParams.topMargin = DensityUtils.dip2px(getContext(), 20);
            tipView = ClickBinder.bind(getContext(), this, this.adModel, tipView, expandListener);
        } else {
            interactiveParams.leftMargin = DensityUtils.dip2px(getContext(), 23);
            if (!ScreenUtils.isTablet(getContext())) {
                if (adModel != null && adModel.getStyle() == 4) {
                    interactiveParams.topMargin = DensityUtils.dip2px(getContext(), 20);
                } else {
                    interactiveParams.topMargin = DensityUtils.dip2px(getContext(), 27);
                }
            } else {
                interactiveParams.topMargin = DensityUtils.dip2px(getContext(), 27);
            }
        }
        addView(bottomBar, interactiveParams);
    }

}
