/*
 * Shows an ad template view in a dialog and turns the template's events into ResultCallback calls
 * and numbered report events. The constructor loads the template with style 2 when full-screen is
 * configured and style 1 otherwise, and keeps its root view and a ReportInfo. Without a template,
 * show() reports onShown(false) and displays nothing. onCreate sets up a transparent full-size
 * window, registers for configuration callbacks and installs an action handler: its special event
 * confirms and its onShown event cancels. These events and a configuration change set
 * callbackDone, which dismissal passes to onDismissed before resetting the shared last-show time
 * and destroying the template.
 */
package com.qq.e.comm.plugin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.util.ApkInstallReporter;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.dynamic.DownloadSetHelper;
import com.qq.e.comm.plugin.dynamic.DynamicActionHandler;
import com.qq.e.comm.plugin.dynamic.DynamicLoadParams;
import com.qq.e.comm.plugin.dynamic.TemplateManager;
import com.qq.e.comm.plugin.downloadconfirm.ResultCallback;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.ActivityUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.dl.gesture.ActionEvent;

public class AdInterstitialDialog extends Dialog implements ComponentCallbacks {
    private static final String TAG = AdInterstitialDialog.class.getCanonicalName();
    /**
     * Shared by every instance of this class, separate from AdConfirmDialog's throttle.
     */
    private static volatile long lastShowTime = 0l;

    private final Context context;
    private final AdInfo3 adInfo;
    private final boolean fullScreen;
    private final ResultCallback listener;
    private final String posId;
    /**
     * Null when no template was obtained. contentView and reporter are set only when it exists, so
     * the contentView check in show() keeps onCreate from running without a template.
     */
    private final DynamicLoadParams adView;
    private View contentView;
    private ReportInfo reporter;
    /**
     * Set once the template reports an event or a configuration change cancels; onDismissed
     * receives it to know whether a result was already delivered.
     */
    private boolean callbackDone = false;

    public AdInterstitialDialog(Context context, AdInfo3 adInfo, ResultCallback listener) {
        super(context);
        this.context = context;
        this.adInfo = adInfo;
        this.posId = adInfo.getPosInfo().getPosId();
        this.listener = listener;
        // Unlike AdConfirmDialog, the record here is keyed by position id and gets code 9.
        ApkEventReporter.getRecord(posId).dialogType = 9;
        fullScreen = ServiceLocator.getInstance().getStats().isInterstitialDialogFullScreen();
        adView = TemplateManager.getInstance().getTemplate(context, adInfo, fullScreen ? 2 : 1);
        if (adView != null) {
            contentView = adView.getRootView();
            reporter = ReportInfo.fromAdAndConfig(adInfo, adView.getAdSpec());
        }
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.onDismissed(callbackDone);
                }
                lastShowTime = 0l;
                if (adView != null) {
                    adView.onDestroy();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any configuration change counts as a cancel and dismisses the dialog. Like the
        // template events, this sets callbackDone.
        callbackDone = true;
        // The cancel report event is sent only when a listener exists, but the dismissal check
        // runs either way.
        if (listener != null) {
            listener.onCancel();
            ApkInstallReporter.reportVersionEvent(posId, 1100959, reporter);
        }
        checkActivityGone();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView, which Android requires for window
        // features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();

        window.getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.getAttributes().gravity = Gravity.CENTER;
        // Full-screen is kept when the window already had the flag or when configured, and cleared
        // otherwise.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN || fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            decorView.setPadding(0, 0, 0, 0);
            int uiFlags = decorView.getSystemUiVisibility();
            // On API levels above 19 the navigation bar is always hidden with sticky immersive
            // mode, while the status bar is hidden only in full-screen mode.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                if (fullScreen) {
                    uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                }
                uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            decorView.setSystemUiVisibility(uiFlags);
        }

        // Outside taps do not cancel, so a result comes only from template events or a
        // configuration change.
        setCanceledOnTouchOutside(false);
        // Paired with the unregister in onDetachedFromWindow, so this dialog gets configuration
        // changes only while attached.
        getContext().registerComponentCallbacks(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        setContentView(contentView, params);
        // A transparent background lets the template view fill the whole window.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adView.setCallback(new DynamicActionHandler(adView, adInfo) {
            @Override
            public void registerDefaultFilter() {
                // The filter is built from the installed-package set for the ad resolved with a
                // null event.
                DynamicActionHandler.PositionFilter filter = new DynamicActionHandler.PositionFilter(DownloadSetHelper.getInstalledPackageSet(resolveAdInfo((ActionEvent) null)));
                filters.add(filter);
            }

            @Override
            public void handleSpecialEvent(ActionEvent event) {
                super.handleSpecialEvent(event);
                callbackDone = true;
                if (listener != null) {
                    boolean ret = listener.onConfirm();
                    ApkInstallReporter.reportVersionEvent(posId, 1100958, reporter);
                    if (ret) {
                        checkActivityGone();
                    }
                }
            }

            @Override
            public void onShown(ActionEvent event) {
                super.onShown(event);
                callbackDone = true;
                if (listener != null) {
                    listener.onCancel();
                    ApkInstallReporter.reportVersionEvent(posId, 1100959, reporter);
                }
                checkActivityGone();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterComponentCallbacks(this);
    }

    /**
     * Required by ComponentCallbacks and deliberately empty.
     */
    @Override
    public void onLowMemory() {
    }

    @Override
    public void show() {
        // With no content, the listener gets onShown(false) and lastShowTime is untouched, so a
        // later attempt is not throttled.
        if (contentView == null) {
            if (listener != null) {
                listener.onShown(false);
            }
            return;
        }
        // ignore repeated show requests within one second
        if (lastShowTime != 0l && System.currentTimeMillis() - lastShowTime < 1000l) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        // onShown(true) and the show event fire only after the dialog is actually shown.
        super.show();
        if (listener != null) {
            listener.onShown(true);
            ApkInstallReporter.reportVersionEvent(posId, 1100957, reporter);
        }
    }

    /**
     * The check runs in a Runnable given to ThreadUtil.runOnUiThread. It dismisses unless an
     * activity was found and is no longer alive, still dismisses when none is found, and logs any
     * throwable.
     */
    private void checkActivityGone() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity;
                try {
                    activity = ActivityUtil.findActivity(context);
                    if (activity != null && !ActivityUtil.isActivityAlive(activity)) {
                        return;
                    }
                    dismiss();
                } catch (Throwable e) {
                    Logger2.logException(TAG, decrypt_string.decrypt(new int[]{36615, 115, 117, 126, 67, 110, 116, 106, 110, 116, 116, 39, 66, 127, 100, 98, 119, 115, 110, 104, 105}), e);
                }
            }
        });
    }
}
