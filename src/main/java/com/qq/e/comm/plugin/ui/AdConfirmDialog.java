/*
 * Shows an ad's download or install confirmation dialog in one of three layouts and reports the
 * user's choice through a ResultCallback. The constructor picks the view type, writes a dialog
 * type code into the package's ApkStatusRecord and builds the content view. onStart then sizes the
 * window by orientation: a bottom sheet in portrait, a right-hand panel in landscape. Close and
 * confirm clicks go to the callback and may dismiss the dialog, and any other click is handed back
 * to the content view. A static last-show time, shared by every instance, throttles show calls and
 * is cleared on dismiss.
 */
package com.qq.e.comm.plugin.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.util.ApkConfig;
import com.qq.e.comm.plugin.apkmanager.util.ApkStatusRecord;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.e.comm.plugin.downloadconfirm.ResultCallback;
import com.qq.e.comm.plugin.report.event.ApkEventReporter;
import com.qq.ads.comm.plugin.util.ActivityUtil;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;

public class AdConfirmDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = AdConfirmDialog.class.getSimpleName();
    /**
     * Values of viewType: type 1 builds an InfoView with a fixed portrait height, and types 2 and
     * 3 build an AppDownloadCard. Type 3 also makes fullScreen true.
     */
    private static final int FULL_SCREEN_TYPE = 1;
    private static final int HALF_SCREEN_TYPE = 2;
    private static final int INTERSTITIAL_TYPE = 3;
    /**
     * Static, so every instance shares it: show() drops calls within 1000 ms of the last shown
     * dialog, and the dismiss listener sets it back to 0 so the next show is never throttled.
     */
    private static volatile long lastShowTime = 0l;

    private final AdInfo3 adInfo;
    private final boolean fullScreen;
    private final Context context;
    private DialogContentView contentView;
    private final ResultCallback listener;
    private final int viewType;
    private final int adType;
    private final int adPattern;
    private final int orientation;
    /**
     * Set to true once cancel, close or confirm has reached the listener; the dismiss listener
     * passes it to onDismissed so the callback can tell whether a result was already given.
     */
    private boolean handled = false;

    public AdConfirmDialog(Context context, AdInfo3 adInfo, ResultCallback listener, int adType) {
        super(context, BitmapUtil.getResourceId(context, decrypt_string.decrypt(new int[]{56203, 207, 226, 234, 231, 228, 236, 205, 254, 231, 231, 216, 232, 249, 238, 238, 229})));
        this.context = context;
        this.adInfo = adInfo;
        this.listener = listener;
        this.adType = adType;
        // Orientation is read once here, and initContentView and onStart use this stored value
        // rather than the current configuration.
        this.orientation = context.getResources().getConfiguration().orientation;
        // Downloading-type ads always get type 2; otherwise the type comes from the ad's config.
        // Example: a config value of 3 becomes 2 for an install-type ad or when the network is not
        // Wi-Fi, so type 3 survives only for non-install ads on Wi-Fi.
        int type = AdTypeChecker.isDownloadingType(adType) ?
                HALF_SCREEN_TYPE
                : ApkConfig.getVersionType(adInfo);
        if (type == INTERSTITIAL_TYPE && (AdTypeChecker.isInstallType(adType) || ServiceLocator.getInstance().getStats().getNetworkType() != NetworkType.WIFI)) {
            type = HALF_SCREEN_TYPE;
        }
        viewType = type;
        adPattern = ApkConfig.getMaxRetry(adInfo);
        fullScreen = (viewType == INTERSTITIAL_TYPE) ? true : false;
        // The record, keyed by package name, gets code 6, 7 or 8 for types 1, 2 or 3; any other
        // config value leaves its dialogType unchanged.
        ApkStatusRecord record = ApkEventReporter.getRecord(adInfo.getPackageName());
        if (viewType == FULL_SCREEN_TYPE) {
            record.dialogType = 6;
        } else if (viewType == HALF_SCREEN_TYPE) {
            record.dialogType = 7;
        } else if (viewType == INTERSTITIAL_TYPE) {
            record.dialogType = 8;
        }
        // Must come before setContentView in initContentView, since Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only landscape on API levels above 19 hides the status bar, using sticky immersive mode.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (window != null) {
                int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                window.getDecorView().setSystemUiVisibility(uiOptions);
            }
        }
        // Outside taps go through cancel(), which sets handled and calls onCancel.
        setCanceledOnTouchOutside(true);
        initContentView();
        // On dismiss the content view is notified first, then the listener receives handled, and
        // the shared throttle is reset.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{31836, 24, 53, 61, 48, 51, 59, 124, 51, 50, 24, 53, 47, 49, 53, 47, 47}));
                contentView.onDismissed();
                if (listener != null) {
                    listener.onDismissed(handled);
                }
                lastShowTime = 0l;
            }
        });
    }

    private void initContentView() {
        // Type 1 builds the content from the ad's app data, and every other type uses the full ad
        // info plus fullScreen, adPattern and adType.
        contentView = viewType == AdConfirmDialog.FULL_SCREEN_TYPE ?
                new InfoView(context, this, adInfo.getAppData())
                : new AppDownloadCard(context, this, adInfo, fullScreen, adPattern, adType);
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke(0, 0);
        float radius = DensityUtil2.dp2px(context, 12);
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. With 12
        // dp, portrait rounds only the two top corners of the bottom sheet, and landscape rounds
        // the top-left and bottom-left corners of the right-edge panel.
        float[] corners = {0, 0, 0, 0, 0, 0, 0, 0};
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            corners = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            corners = new float[]{radius, radius, 0, 0, 0, 0, radius, radius};
        }
        shape.setCornerRadii(corners);
        shape.setColor(Color.WHITE);
        contentView.setBackgroundDrawable(shape);
        // The confirm label depends on the ad type; downloading-type ads format the package's
        // current ApkManager status, an int, into the label.
        if (AdTypeChecker.isInstallType(adType)) {
            contentView.setConfirmText(decrypt_string.decrypt(new int[]{4037, 95502, 89270, 87116, 100096}));
        } else if (AdTypeChecker.isDownloadingType(adType)) {
            int status = ApkManager.getInstance().getStatusByPackage(adInfo.getPackageName());
            contentView.setConfirmText(String.format(decrypt_string.decrypt(new int[]{55128, 104787, 88101, 104821, 112, 125, 60, 125, 125, 113}), status));
        } else {
            contentView.setConfirmText(decrypt_string.decrypt(new int[]{6419, 91096, 84576, 87832, 104046}));
        }
        // Registers this dialog on both closeView and confirmView, so the content view must have
        // assigned both by now.
        contentView.setClickListener(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(contentView, params);
    }


    /**
     * Dismisses unless an activity was found and is no longer alive; when no activity is found it
     * still dismisses. Any throwable is logged and swallowed.
     */
    private void checkActivityGone() {
        Activity activity;
        try {
            activity = ActivityUtil.findActivity(context);
            if (activity != null && !ActivityUtil.isActivityAlive(activity)) {
                return;
            }
            dismiss();
        } catch (Throwable e) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{49582, 218, 220, 215, 234, 199, 221, 195, 199, 221, 221, 142, 235, 214, 205, 203, 222, 218, 199, 193, 192}), e);
        }
    }

    @Override
    public void cancel() {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{65184, 228, 201, 193, 204, 207, 199, 128, 195, 193, 206, 195, 197, 204}));
        // The superclass cancel runs first, then handled is set and the listener gets onCancel.
        super.cancel();
        handled = true;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Close calls onCancel and dismisses. Confirm dismisses only when onConfirm returns true,
        // so false keeps the dialog open. A null listener returns before any dismissal, and other
        // views go to the content view without dismissing.
        if (v == contentView.getCloseView()) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{12801, 97429, 113536, 85793, 93496, 84118, 33, 66, 109, 110, 114, 100}));

            if (listener == null) {
                return;
            }
            listener.onCancel();
            handled = true;
        } else if (v == contentView.getConfirmView()) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{14208, 96532, 114177, 84640, 92345, 85271, 160, 195, 239, 238, 230, 233, 242, 237}));
            if (listener == null) {
                return;
            }
            boolean dismiss = listener.onConfirm();
            handled = true;
            if (!dismiss) {
                return;
            }
        } else {
            contentView.handleClick(v);
            return;
        }
        checkActivityGone();
    }

    @Override
    public void onStart() {
        // Example: in portrait with type 1 on a 1080 px wide screen, the height becomes 0.60 ×
        // 1080 = 648 px; other portrait types wrap their content.
        int width = DensityUtil2.getScreenWidth(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (viewType == FULL_SCREEN_TYPE) {
                height = (int) (0.60 * width);
            }
            lp.height = height;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = BitmapUtil.getResourceId(context, decrypt_string.decrypt(new int[]{48387, 71, 106, 98, 111, 108, 100, 66, 109, 106, 110, 98, 119, 106, 108, 109, 86, 115}));
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape uses a fixed 375 dp panel at full height, pinned to the right edge.
            lp.width = DensityUtil2.dp2px(context, 375);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.RIGHT;
            lp.windowAnimations = BitmapUtil.getResourceId(context, decrypt_string.decrypt(new int[]{29360, 244, 217, 209, 220, 223, 215, 241, 222, 217, 221, 209, 196, 217, 223, 222, 226, 217, 215, 216, 196}));
        }
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        // Once the dialog is visible, the window animation is set to 0, so the animation resource
        // chosen above applies to the entrance only; a failure here is ignored.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    getWindow().setWindowAnimations(0);
                } catch (Throwable throwable) {
                }
            }
        });
        // Runs on every onStart, so the content view's hook can fire more than once per dialog.
        contentView.onShown();
    }

    @Override
    public void show() {
        // ignore repeated show requests within one second
        if (lastShowTime != 0l && System.currentTimeMillis() - lastShowTime < 1000l) {
            return;
        }
        // A throttled call returns silently with no callback; otherwise the listener gets
        // onShown(true) after the superclass show.
        lastShowTime = System.currentTimeMillis();
        super.show();
        if (listener != null) {
            listener.onShown(true);
        }
    }
}
