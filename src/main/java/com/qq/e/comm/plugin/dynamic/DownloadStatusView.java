/*
 * A layout component that shows an app's download state as text over a progress bar and pushes
 * that state into its controller's properties. Attributes supply the app info, property-name
 * suffixes, colors and display options. The app info is held until the container becomes visible.
 * At that point bindAppInfo reads the current state from ApkManager and registers this object as
 * the listener for that package. Each later update for the package is turned into a status text
 * and a percent by reportStatus on the UI thread. Two flags track state-group changes so that some
 * extra fields are rewritten only on a transition.
 */
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.adinfo.ActionTextProvider;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.plugin.view.BaseView;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.j.ImageLoader;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONObject;

public class DownloadStatusView extends BaseComponent<DownloadStatusView.ContainerView> implements ApkDownloadTask2 {
    private ActionTextProvider actionTexts;
    private String packageName;
    /**
     * When false, downloading states show only the downloading text, with no number.
     */
    private boolean showPercent = false;
    /**
     * Makes onShow bind the app info and register the listener once, not every time the view
     * becomes visible.
     */
    private boolean initialized = false;
    private AdInfo3 pendingAppInfo;
    /**
     * Both JSON objects are created on the first report and then reused. Each report therefore
     * overwrites the same keys, and fields written by earlier reports remain.
     */
    private JSONObject reportJson;
    private JSONObject extraJson;
    /**
     * Each flag is 0 or 1 and records which state group was last reported; see updateFirstFlag and
     * updateSecondaryFlag.
     */
    private int firstFlag = 0;
    private int secondFlag = 0;
    /**
     * Default property names. The key-suffix attribute in setAttribute reassigns all five to a
     * fixed base plus the supplied suffix.
     */
    private String statusKey = decrypt_string.decrypt(new int[]{33910, 18, 5, 34, 14, 2});
    private String percentKey = decrypt_string.decrypt(new int[]{51546, 62, 10, 40, 53});
    private String firstCountKey = decrypt_string.decrypt(new int[]{64847, 43, 60, 27, 55, 59, 25, 38, 60});
    private String firstStateKey = decrypt_string.decrypt(new int[]{45799, 137, 136, 149, 179, 159, 147, 177, 142, 148});
    private String secondCountKey = decrypt_string.decrypt(new int[]{26936, 86, 87, 86, 93, 124, 84, 110, 81, 75});

    public static class ViewFactory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext engine) {
            return new DownloadStatusView(engine);
        }
    }

    public static class ContainerView extends BaseView implements ComponentView<DownloadStatusView> {
        private DownloadStatusView statusView;

        public ContainerView(Context context) {
            super(context);
            setAnimationEnabled(true);
        }

        @Override
        public void setComponent(DownloadStatusView statusView) {
            this.statusView = statusView;
        }

        @Override
        public void onVisibilityChanged(View changedView, int visibility) {
            // Visibility is forwarded whenever a component is attached. onShow, which triggers the
            // deferred binding, runs only when the container becomes VISIBLE.
            if (statusView != null) {
                statusView.notifyLevelChanged(changedView, visibility);
                if (visibility == View.VISIBLE) {
                    statusView.onShow();
                }
            }
        }
    }

    private DownloadStatusView(AdContext engine) {
        super(engine);
    }

    @Override
    public ContainerView createView(AdContext engine) {
        ContainerView container = new ContainerView(engine.getContext());
        // Progress uses a 0 to 100 scale, matching the percent values reportStatus produces.
        container.setMaxProgress(100);
        container.setProgressColor(ValueParser.getColor(ExpressionParser.parse(decrypt_string.decrypt(new int[]{56918, 117, 96, 96, 16, 16, 16, 16, 16, 16}))));
        container.setBackgroundColor(ValueParser.getColor(ExpressionParser.parse(decrypt_string.decrypt(new int[]{62852, 167, 183, 183, 194, 194, 194, 194, 194, 194}))));
        return container;
    }

    @Override
    public void onShow() {
        super.onShow();
        // App info that arrives after the first show is not bound until onShow runs again.
        if (pendingAppInfo != null && !initialized) {
            bindAppInfo(pendingAppInfo);
            initialized = true;
        }
    }

    @Override
    public void onStateChanged(String packageName, int state, int percent, long timeLeft) {
        // Only updates for the bound package are handled. The report is posted to the UI thread
        // through ThreadUtil, because reportStatus updates the controller.
        if (!this.packageName.equals(packageName)) {
            return;
        }
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reportStatus(state, percent);
            }
        });
    }

    @Override
    public boolean setAttribute(String action, ActionValue value) {
        // Recognised names return true, even the two boolean attributes that reuse handled as
        // their value. Unknown names are passed to the base class, and its result is returned.
        boolean handled = true;
        if (action.equals(decrypt_string.decrypt(new int[]{42969, 187, 176, 183, 189, 157, 184, 173, 184, 138, 172, 191, 191, 176, 161}))) {
            String prefix = value.toString();
            // An empty or null suffix leaves all current property names as they are.
            if (!TextUtils.isEmpty(prefix)) {
                statusKey = decrypt_string.decrypt(new int[]{49370, 190, 169, 142, 162, 174}) + prefix;
                percentKey = decrypt_string.decrypt(new int[]{38389, 145, 165, 135, 154}) + prefix;
                firstCountKey = decrypt_string.decrypt(new int[]{42512, 116, 99, 68, 104, 100, 70, 121, 99}) + prefix;
                firstStateKey = decrypt_string.decrypt(new int[]{32247, 153, 152, 133, 163, 143, 131, 161, 158, 132}) + prefix;
                secondCountKey = decrypt_string.decrypt(new int[]{39289, 23, 22, 23, 28, 61, 21, 47, 16, 10}) + prefix;
            }
        } else if (action.equals(decrypt_string.decrypt(new int[]{36264, 202, 201, 218, 235, 199, 196, 199, 218}))) {
            bindAction(value);
        } else if (action.equals(decrypt_string.decrypt(new int[]{15118, 108, 111, 124, 76, 105, 92, 111, 106, 103, 123, 125}))) {
            view.setCornerRadius((float) value.getDimension().resolve(dimensions.getScreenWidth(), dimensions.getScreenHeight()));
        } else if (action.equals(decrypt_string.decrypt(new int[]{57768, 202, 201, 218, 250, 199, 221, 198, 204, 237, 198, 201, 202, 196, 205}))) {
            ContainerView view = this.view;
            // A value of zero or less disables animation, and any positive value enables it.
            if (value.getInt() <= 0) {
                handled = false;
            }
            view.setAnimationEnabled(handled);
        } else if (action.equals(decrypt_string.decrypt(new int[]{26111, 143, 141, 144, 152, 141, 154, 140, 140}))) {
            view.setTextStyle(value.getInt());
        } else if (action.equals(decrypt_string.decrypt(new int[]{30696, 155, 128, 135, 159, 184, 154, 135, 143, 154, 141, 155, 155, 184, 141, 154, 139, 141, 134, 156}))) {
            if (value.getInt() <= 0) {
                handled = false;
            }
            showPercent = handled;
        } else if (action.equals(decrypt_string.decrypt(new int[]{45869, 93, 95, 66, 74, 95, 72, 94, 94, 106, 95, 76, 73, 68, 72, 67, 89}))) {
            // The colors arrive through a callback, so setColors may run after this method has
            // returned.
            ValueParser.getColorArray(value, getContext().getBuilder(), new ValueParser.ResultCallback() {
                @Override
                public void onResult(Object[] result) {
                    view.setColors(result);
                }
            });
        } else if (action.equals(decrypt_string.decrypt(new int[]{62074, 27, 30, 55, 21, 30, 31, 22}))) {
            // The app info is only stored here. Binding, and with it all ApkManager work, waits
            // for onShow.
            pendingAppInfo = (AdInfo3) value.getValue();
        } else {
            return super.setAttribute(action, value);
        }
        return true;
    }

    public void bindAction(ActionValue value) {
        // The resolved color is applied to the progress bar asynchronously, when the callback
        // fires.
        ValueParser.getColorAsync(value, getContext().getBuilder(), new ValueParser.ColorCallback() {
            @Override
            public void onColor(int color) {
                view.setProgressColor(color);
            }
        });
    }

    @Override
    public void loadUrl(String iconUrl) {
        // A null or empty URL is ignored. Otherwise the color delivered by the image loader
        // becomes the progress color.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader.loadImage(getContext().getBuilder(), iconUrl, new ImageLoader.LoadCallback() {
                @Override
                public void onLoaded(int color) {
                    view.setProgressColor(color);
                }
            });
        }
    }

    private void bindAppInfo(AdInfo3 clickInfo) {
        // Binding requires show to be enabled, app data to be present and a non-empty package
        // name. Without all three, no texts are set and no listener is added.
        if (clickInfo.isEnabledShow() && clickInfo.getAppData() != null) {
            AdData2 app = clickInfo.getAppData();
            packageName = clickInfo.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                actionTexts = clickInfo.getActionTextProvider();
                actionTexts.applyConfig(clickInfo.getButtonConfig());
                // The current state is reported before the listener is added, so the correct text
                // appears at once instead of after the next change.
                reportStatus(ApkManager.getInstance().getStatusByPackage(packageName), ApkManager.getInstance().getProgress(packageName));
                ApkManager.getInstance().addListenerForPackage(packageName, this);
            }
        }
    }

    private void reportStatus(int state, int percent) {
        String statusText = null;
        // States are numeric codes from ApkManager. Codes 0, 1, 8, 16 and 64 force percent to 100,
        // code 32 keeps the incoming percent, and any other code leaves statusText null, so
        // nothing is reported.
        switch (state) {
            case 0:
                statusText = actionTexts.getDownloadText();
                percent = 100;
                break;
            case 1:
                statusText = actionTexts.getOpenText();
                percent = 100;
                break;
            case 4:
            case 128:
                // Active states 4 and 128 clamp percent to 0 through 99, so a running download
                // never shows 100. For example, 105 becomes 99, -3 becomes 0 and 42 stays 42.
                if (percent > 99) {
                    percent = 99;
                } else {
                    percent = Math.max(percent, 0);
                }
                if (!showPercent) {
                    statusText = actionTexts.getDownloadingText();
                    break;
                }
                // With showPercent on, the text is the downloading text, then a fixed separator,
                // the clamped number and a fixed suffix.
                statusText = actionTexts.getDownloadingText() + decrypt_string.decrypt(new int[]{22444, 140}) + percent + decrypt_string.decrypt(new int[]{5581, 232});
                break;
            case 8:
                statusText = actionTexts.getInstallText();
                percent = 100;
                break;
            case 16:
                statusText = actionTexts.getDownloadText();
                percent = 100;
                break;
            case 32:
                statusText = actionTexts.getPausedText();
                break;
            case 64:
                statusText = actionTexts.getDownloadText();
                percent = 100;
                break;
        }
        // Nothing is sent when the state produced no text or no controller is attached.
        if (!TextUtils.isEmpty(statusText) && controller != null) {
            if (reportJson == null) {
                reportJson = new JSONObject();
            }
            if (extraJson == null) {
                extraJson = new JSONObject();
            }
            try {
                // When the state moves between the group 0, 16, 64 and all other states, the two
                // first-flag fields are written with swapped values. For example, state 4 after
                // the initial flag 0 writes 2 and 0, and a later state 16 writes 0 and 2.
                if (updateFirstFlag(state)) {
                    if (firstFlag == 0) {
                        extraJson.putOpt(firstStateKey, Integer.valueOf(0));
                        extraJson.putOpt(firstCountKey, Integer.valueOf(2));
                    } else if (firstFlag == 1) {
                        extraJson.putOpt(firstStateKey, Integer.valueOf(2));
                        extraJson.putOpt(firstCountKey, Integer.valueOf(0));
                    }
                }
                // The second flag separates state 4 from all other states. With the initial flag
                // at 0, a first state 4 writes 2, and a following state 8 writes 0.
                if (updateSecondaryFlag(state)) {
                    if (secondFlag == 0) {
                        extraJson.putOpt(secondCountKey, Integer.valueOf(0));
                    } else if (secondFlag == 1) {
                        extraJson.putOpt(secondCountKey, Integer.valueOf(2));
                    }
                }
                extraJson.putOpt(statusKey, statusText);
                extraJson.putOpt(percentKey, Integer.valueOf(percent));
                // The whole reused payload is handed to the controller on every report, so it
                // carries the latest status and percent together with the last flag fields
                // written.
                reportJson.putOpt(decrypt_string.decrypt(new int[]{40956, 152, 144, 181, 146, 154, 147}), extraJson);
                controller.setProperties(reportJson);
            } catch (Exception e) {
                // the status report is best effort
            }
        }
    }

    /**
     * Returns true only on a group change and updates the flag as it does so. Because the flag
     * starts at 0, a first report in state 0, 16 or 64 writes none of these fields.
     */
    private boolean updateFirstFlag(int state) {
        if (state == 0 || state == 16 || state == 64) {
            if (firstFlag == 0) {
                return false;
            }
            firstFlag = 0;
            return true;
        } else if (firstFlag == 1) {
            return false;
        } else {
            firstFlag = 1;
            return true;
        }
    }

    /**
     * Mirrors updateFirstFlag with state 4 as the only member of group 1. Because the flag starts
     * at 0, a first report in any state other than 4 writes nothing.
     */
    private boolean updateSecondaryFlag(int state) {
        if (state == 4) {
            if (secondFlag == 1) {
                return false;
            }
            secondFlag = 1;
            return true;
        } else if (secondFlag == 0) {
            return false;
        } else {
            secondFlag = 0;
            return true;
        }
    }

    @Override
    public void onLevelChanged(int backgroundColor) {
        view.setBackgroundColor(backgroundColor);
    }
}
