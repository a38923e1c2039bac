/*
 * A FrameLayout that shows an app download's status as a progress background with a centered label
 * on top. bind() must run first. It creates or reuses the progress view and label, copies colors,
 * sizes and texts from a Builder, and subscribes to ApkManager for the ad's package. It also sets
 * the initial text from the package's current task value. ApkManager then calls onStateChanged,
 * which checks the package name, maps the state code to a text and a progress on the UI thread,
 * and forwards the event to an optional listener. StateCallback receives the label text and the
 * state code after binding and on every touch.
 */
package com.qq.e.comm.plugin.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;

public class DownloadButton extends FrameLayout implements ApkDownloadTask2 {

    private AdInfo3 ad;
    /**
     * Null until bind creates it, so methods that use it directly need bind to have run.
     */
    public BaseView progressView;

    public TextView label;
    /**
     * Last progress kept by this view. Some state branches reapply it, while others set it to 100.
     */
    private int progress;
    /**
     * Label color applied in the finished states. bind fills it from Builder.initialState, not
     * from Builder.textColor.
     */
    private int textColor;
    /**
     * Last code passed to updateState, reported to StateCallback. It is 0 before any update.
     */
    private int state;
    private ApkDownloadTask2 apkListener;
    private StateCallback callback;

    /**
     * Built-in texts. A five-entry Builder.texts replaces all six together, and installingText
     * starts equal to defaultText.
     */
    private String defaultText = decrypt_string.decrypt(new int[]{32563, 73056, 73779});
    private String pendingText = decrypt_string.decrypt(new int[]{17171, 68888, 117870});
    private String finishedText = decrypt_string.decrypt(new int[]{58375, 109068, 93050, 109098});
    private String downloadingText = decrypt_string.decrypt(new int[]{15524, 82499, 82505, 94895, 111577});
    private String failedText = decrypt_string.decrypt(new int[]{28722, 76731, 129271});
    private String installingText = defaultText;

    /**
     * oldButton becomes the label. If it already has a parent, bind does not add it again and
     * keeps its layout params.
     */
    public DownloadButton(Context context, TextView oldButton) {
        super(context);
        this.label = oldButton;
    }

    /**
     * An equal value is ignored. Before bind only the field is updated.
     */
    public void setProgress(int p) {
        if (p == this.progress) {
            return;
        }
        this.progress = p;
        if (this.progressView != null) {
            this.progressView.setProgress(this.progress);
        }
    }

    public void bind(DownloadButton.Builder builder) {

        if (builder == null) {
            return;
        }

        // One params object is shared: the progress view always fills the frame, and the label
        // takes the same params unless a width is given.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (this.progressView == null) {
            this.progressView = new BaseView(getContext());
            this.progressView.setLayoutParams(lp);
            this.addView(this.progressView);
        } else {
            this.progressView.setLayoutParams(lp);
        }

        // A positive labelWidth gives the label a fixed width, centered, at full height.
        if (builder.labelWidth > 0) {
            lp = new FrameLayout.LayoutParams(builder.labelWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
        }

        if (this.label == null) {
            this.label = new TextView(getContext());
        }
        if (this.label.getParent() == null) {
            this.label.setLayoutParams(lp);
            this.addView(this.label);
        }
        this.ad = builder.ad;
        // Without app data getApkName returns a fixed fallback, and the listener is registered
        // only if that result is non-empty.
        String appName = getApkName();
        if (!TextUtils.isEmpty(appName)) {
            ApkManager.getInstance().addListenerForPackage(appName, this);
        }
        this.textColor = builder.initialState;
        this.apkListener = builder.apkListener;
        this.callback = builder.callback;
        // Mapping: texts[0] fills both default and pending, texts[1] finished, texts[2]
        // downloading, texts[3] failed, texts[4] installing.
        if (builder.texts != null && builder.texts.length == 5) {
            this.defaultText = builder.texts[0];
            this.pendingText = builder.texts[0];
            this.finishedText = builder.texts[1];
            this.downloadingText = builder.texts[2];
            this.failedText = builder.texts[3];
            this.installingText = builder.texts[4];
        }

        // Gradient args take precedence over a single progress color.
        if (builder.args != null) {
            this.progressView.setGradientColors(builder.args);
        } else if (builder.progressValue != null) {
            this.progressView.setProgressColor(builder.progressValue);
        }
        if (builder.backgroundColor != null) {
            this.progressView.setBackgroundColor(builder.backgroundColor);
        }
        // The maximum is fixed at 100. Builder.progressMax, 100 by default, becomes the starting
        // progress in both the view and the field.
        this.progressView.setCornerRadius((float) builder.progressRadius);
        this.progressView.setMaxProgress(100);
        this.progressView.setProgress(this.progress = builder.progressMax);

        this.label.setBackgroundDrawable(null);
        this.label.setGravity(Gravity.CENTER);
        this.label.setTextColor(builder.textColor);
        if (builder.textSizePx > 0) {
            this.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSizePx);
        } else {
            this.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSp);
        }
        if (builder.typeface != null) {
            this.label.setTypeface(builder.typeface);
        }

        // Without app data the label just shows the default text. Otherwise the value ApkManager
        // returns for the package is fed to updateState as a state code, with -1 as progress.
        if (this.ad == null || !this.ad.hasAppData()) {
            this.label.setText(this.defaultText);
        } else {
            updateState(ApkManager.getInstance().getTaskId(appName), -1);
        }

        // Runs once per bind so the caller learns the starting text and state.
        if (this.callback != null) {
            this.callback.onStateChanged(this.label.getText().toString(), this.state);
        }
    }

    /**
     * Returns the package name only when the ad has app data; otherwise it returns a fixed string.
     */
    private String getApkName() {
        if (this.ad != null && this.ad.hasAppData() && this.ad.getAppData() != null) {
            return this.ad.getPackageName();
        }
        return decrypt_string.decrypt(new int[]{38559});
    }


    @Override
    public void onStateChanged(final String apkName, final int state, final int progress, final long size) {
        String appName = getApkName();
        String tag = decrypt_string.decrypt(new int[]{4775, 247, 213, 200, 192, 213, 194, 212, 212, 229, 210, 211, 211, 200, 201});

        // An empty name on either side stops processing here.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(apkName)) {
            Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{17037, 226, 227, 204, 221, 198, 222, 249, 236, 249, 248, 254, 216, 253, 233, 236, 249, 232, 173, 236, 233, 196, 227, 235, 226, 221, 230, 234, 195, 236, 224, 232, 173, 226, 255, 173, 253, 230, 234, 195, 236, 224, 232, 173, 227, 248, 225, 225}));
            return;
        }
        if (!appName.equals(apkName)) {
            Logger2.logMessage(tag, decrypt_string.decrypt(new int[]{18992, 95, 94, 113, 96, 123, 99, 68, 81, 68, 69, 67, 101, 64, 84, 81, 68, 85, 16, 81, 84, 121, 94, 86, 95, 96, 91, 87, 126, 81, 93, 85, 16, 93, 89, 67, 93, 81, 68, 83, 88, 16, 64, 91, 87, 126, 81, 93, 85}));
            return;
        }

        // View updates and the listener call both run on the UI thread, in that order.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateState(state, progress);
                if (DownloadButton.this.apkListener != null) {
                    DownloadButton.this.apkListener.onStateChanged(apkName, state, progress, size);
                }
            }
        });
    }

    // state codes are those reported by the APK manager
    private void updateState(int state, int progress) {
        // 4 and 128 show the finished text in the finished color; 32 shows the downloading text; 8
        // failed; 1 installing; 0, 16 and 64 pending. Any other code leaves the text as it is but
        // is still stored as the state.
        switch (state) {
            case 4:
            case 128: {
                // These branches set the field to 100 but pass the given progress to the view. For
                // example, state 32 with progress 40 shows 40 while the field holds 100.
                this.progress = 100;
                if (this.progressView != null) this.progressView.setProgress(progress);
                if (this.label != null) {
                    this.label.setText(this.finishedText);
                    this.label.setTextColor(this.textColor);
                }
                break;
            }
            case 32: {
                this.progress = 100;
                if (this.progressView != null) this.progressView.setProgress(progress);
                if (this.label != null) {
                    this.label.setText(this.downloadingText);
                }
                break;
            }
            case 8: {
                // These branches ignore the progress argument and reapply the stored field.
                if (this.progressView != null) this.progressView.setProgress(this.progress);
                if (this.label != null) {
                    this.label.setText(this.failedText);
                }
                break;
            }
            case 1: {
                if (this.progressView != null) this.progressView.setProgress(this.progress);
                if (this.label != null) {
                    this.label.setText(this.installingText);
                }
                break;
            }
            case 0:
            case 16:
            case 64: {
                if (this.progressView != null) this.progressView.setProgress(this.progress);
                if (this.label != null) {
                    this.label.setText(this.pendingText);
                }
                break;
            }
        }
        this.state = state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.callback != null) {
            this.callback.onStateChanged(this.label.getText().toString(), this.state);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Plain holder with public fields. Each setter returns the builder for chaining, and bind
     * reads the fields as they are at that moment.
     */
    public static class Builder {
        public AdInfo3 ad;
        public int labelWidth;
        public int textSizePx;
        public int textSizeSp = 12;
        /**
         * Null means no explicit progress color. Used only when args is null.
         */
        public Integer progressValue = null;
        public Integer backgroundColor = null;
        /**
         * Starting progress applied by bind, not a maximum.
         */
        public int progressMax = 100;
        public int progressRadius;
        public int initialState;
        public int textColor;
        /**
         * Passed as-is to BaseView.setGradientColors.
         */
        public Object[] args;
        public ApkDownloadTask2 apkListener;
        public String[] texts;
        public Typeface typeface;
        public StateCallback callback;

        public DownloadButton.Builder setBackgroundColor2(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder setAd(AdInfo3 ad) {
            this.ad = ad;
            return this;
        }

        public Builder setArgs(Object[] args) {
            this.args = args;
            return this;
        }

        /**
         * Accepts only exactly five texts. Anything else is logged and leaves the earlier value in
         * place.
         */
        public Builder setTexts(String[] texts) {
            if (texts == null || texts.length != 5) {
                Logger2.logMessage(decrypt_string.decrypt(new int[]{26628, 84, 118, 107, 99, 118, 97, 119, 119, 70, 113, 112, 112, 107, 106}), decrypt_string.decrypt(new int[]{2019, 144, 134, 151, 176, 151, 130, 151, 150, 144, 183, 134, 155, 151, 195, 141, 150, 143, 143, 195, 140, 145, 195, 143, 134, 141, 132, 151, 139, 195, 138, 144, 195, 141, 140, 151, 195, 214}));
                return this;
            }
            this.texts = texts;
            return this;
        }

        public Builder setProgressMax(int value) {
            this.progressMax = value;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setProgressValue(int value) {
            this.progressValue = value;
            return this;
        }

        /**
         * The value becomes the label color for the finished states.
         */
        public Builder setInitialState(int pading4) {
            this.initialState = pading4;
            return this;
        }

        public Builder setProgressRadius(int radius) {
            this.progressRadius = radius;
            return this;
        }

        /**
         * A positive pixel size overrides textSizeSp, which defaults to 12sp.
         */
        public Builder setTextSize(int pix) {
            this.textSizePx = pix;
            return this;
        }

        public DownloadButton.Builder setLabelWidth(int width) {
            this.labelWidth = width;
            return this;
        }
    }

    public interface StateCallback {
        void onStateChanged(String text, int state);
    }

    @Override
    public void setBackgroundColor(int color) {
        progressView.setProgressColor(color);
    }
}
