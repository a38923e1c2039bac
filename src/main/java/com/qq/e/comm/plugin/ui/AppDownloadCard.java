/*
 * Builds the content of a confirmation dialog for an app-download ad and drives its confirm
 * button. The layout has three stacked blocks: a header with the icon, title, subtitle, info line
 * and close control; a block of link labels with summary and detail rows; and a confirm button
 * with an optional stop-countdown text. When a countdown is configured, onShown starts a
 * one-second timer that rewrites the button text each tick and, at zero, reports an event and
 * invokes the click listener on the confirm button as a tap would. App lifecycle callbacks pause
 * that timer in the background and resume it in the foreground, unless onAction has paused it. For
 * ad types that need it, the card listens to ApkManager under the ad's package name and shows
 * download progress on the button. onDismissed tears down the timer, the lifecycle task and that
 * listener.
 */
package com.qq.e.comm.plugin.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.ActivityLifecycleMonitor;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.TaskScheduler;
import com.qq.e.comm.plugin.adinfo.AdInfo2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.imageloader.ImageLoader;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.ui2.RoundImageView;

import java.util.Locale;

public class AppDownloadCard extends DialogContentView implements ActionTextView.Callback2, ApkDownloadTask2 {
    private static final String TAG2 = AppDownloadCard.class.getSimpleName();
    /**
     * Decided once at construction; it controls whether the stop text is created, how tall the
     * button block is, and whether onShown starts the timer.
     */
    private final boolean hasCountDown;
    private final int countDownSeconds;
    /**
     * Null until onShown starts a countdown, and null again after onDismissed. Every method that
     * touches it checks for null first.
     */
    private TaskScheduler countDownTimer;
    private ActivityLifecycleMonitor.LifecycleTask foregroundListener;
    private TextView linkView;
    private TextView stopCountDownView;
    private final Context context;
    private final AdInfo3 adItem;
    /**
     * Set by onAction and cleared by dismiss. While it is true, returning to the foreground does
     * not resume the timer, so a user-initiated pause survives an app switch.
     */
    private boolean paused;
    /**
     * Kept separately from the superclass copy so the countdown's onFinish can invoke it directly
     * on the confirm button.
     */
    private View.OnClickListener clickListener;
    private final AdInfo2 adInfo;
    /**
     * Holds the ad's package name. It is the key for both adding and removing the ApkManager
     * listener, so the two calls must use the same value.
     */
    private final String posId;
    /**
     * Computed once from the ad type. Registration in the constructor and removal in onDismissed
     * are both guarded by this flag, so they stay paired.
     */
    private final boolean useApkManager;
    private final int smallPadding;
    private final int iconPadding;
    private final int pagePadding;
    private final int largePadding;
    private final int rowHeight;
    private final int buttonHeight;
    private final int bigTopMargin;
    private final int bannerHeight;
    private final int iconSize;
    private final int textStartMargin;
    private final int containerHeight;
    private final int dividerHeight;

    /**
     * Converts all dimensions to pixels before initViews runs, because every layout helper reads
     * these fields. The ApkManager listener is added only after the views exist. Callers must call
     * setClickListener after construction, since it wires views created here.
     */
    public AppDownloadCard(Context ctx, AdConfirmDialog popup, AdInfo3 ad, boolean hasCountDown, int countDown, int adType) {
        super(ctx, popup);
        this.paused = false;
        this.context = ctx;
        this.adItem = ad;
        // The ad must carry app data, which holds the app info; the package name used as the
        // listener key is the ad's own.
        this.adInfo = ad.getAppData().getAppInfo();
        this.posId = ad.getPackageName();
        this.hasCountDown = hasCountDown;
        this.countDownSeconds = countDown;
        this.useApkManager = AdTypeChecker.needsApkListener(adType);
        // The divider uses the float conversion truncated to int because 0.5dp can fall below one
        // pixel on low-density screens, where an int helper might round differently.
        this.dividerHeight = (int) DensityUtil2.dpToPxFloat(ctx, 0.5f);
        this.smallPadding = DensityUtil2.dpToPx(ctx, 4);
        this.iconPadding = DensityUtil2.dpToPx(ctx, 12);
        this.pagePadding = DensityUtil2.dpToPx(ctx, 16);
        this.largePadding = DensityUtil2.dpToPx(ctx, 20);
        this.rowHeight = DensityUtil2.dpToPx(ctx, 21);
        this.buttonHeight = DensityUtil2.dpToPx(ctx, 48);
        this.bigTopMargin = DensityUtil2.dpToPx(ctx, 64);
        this.bannerHeight = DensityUtil2.dpToPx(ctx, 85);
        this.iconSize = DensityUtil2.dpToPx(ctx, 88);
        this.textStartMargin = DensityUtil2.dpToPx(ctx, 104);
        this.containerHeight = DensityUtil2.dpToPx(ctx, 146);
        this.initViews();
        if (this.useApkManager) {
            ApkManager.getInstance().addListenerForPackage(this.posId, this);
        }
    }

    /**
     * Shared factory for the grey 14dp text used by the link, summary and detail rows. Callers
     * place it with addRow.
     */
    private TextView createText(CharSequence text) {
        TextView view = new TextView(this.context);
        view.setText(text);
        view.setTextColor(-6710887);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        return view;
    }

    // Добавление разделительной линии
    private void addDivider(FrameLayout container, float topMarginDp) {
        View divider = new View(this.context);
        divider.setBackgroundColor(-1644825);
        // Full width; the height is the 0.5dp divider converted to pixels. It is pinned to the top,
        // so the margin alone sets its position.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, this.dividerHeight);
        params.gravity = Gravity.TOP;
        params.setMargins(0, (int) DensityUtil2.dpToPxFloat(this.context, topMarginDp), 0, 0);
        container.addView(divider, params);
    }

    // Добавление строки с текстом
    private void addRow(FrameLayout container, TextView textView, float topMarginDp) {
        // Wrap-content width with a fixed 21dp row height. Rows are pinned top-left,
        // so they are placed only by their top margin in dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, this.rowHeight);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.setMargins(0, (int) DensityUtil2.dpToPxFloat(this.context, topMarginDp), 0, 0);
        container.addView(textView, params);
    }

    /**
     * Padding is 20dp on the left, top and right and 16dp at the bottom. Each init method appends
     * one child to this vertical layout, so their call order is the on-screen order.
     */
    public void initViews() {
        this.setPadding(this.largePadding, this.largePadding, this.largePadding, this.pagePadding);
        // The info block, link block and button block are stacked in that order.
        this.setOrientation(LinearLayout.VERTICAL);
        this.initInfoView();
        this.initLinkText();
        this.initActionButton();
    }

    /**
     * The header is a FrameLayout exactly one icon tall (88dp), so its children are positioned by
     * gravity and margins alone. The 88dp icon sits top-left, and the text column starts at an
     * 88dp left margin with 16dp inner margins, so the title begins at 88 + 16 = 104dp. The info
     * line uses textStartMargin of 104dp to line up with it at the bottom edge.
     */
    private void initInfoView() {
        FrameLayout container = new FrameLayout(this.context);
        RoundImageView iconImage = new RoundImageView(this.context);
        iconImage.setCornerRadius(this.iconPadding);
        container.addView(iconImage, new FrameLayout.LayoutParams(this.iconSize, this.iconSize));
        // The icon is loaded asynchronously into the view that has already been added, so layout
        // does not wait for the image.
        ImageLoader.getInstance().loadInto(this.adItem.getIconUrl(), iconImage);
        LinearLayout textContainer = new LinearLayout(this.context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        TextView titleText = new TextView(this.context);
        titleText.setText(this.adInfo.getTitle());
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(-13421773);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        titleParams.setMargins(this.pagePadding, 0, this.pagePadding, 0);
        titleParams.gravity = Gravity.TOP | Gravity.LEFT;
        textContainer.addView(titleText, titleParams);
        TextView descText = new TextView(this.context);
        descText.setText(this.adInfo.getSubtitle());
        descText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        descText.setMaxLines(1);
        descText.setEllipsize(TextUtils.TruncateAt.END);
        descText.setTextColor(-6710887);
        // The subtitle has a fixed 16dp height, a 4dp gap below the title and a single ellipsized
        // line, so a long subtitle cannot push the layout.
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-1, this.pagePadding);
        descParams.setMargins(this.pagePadding, this.smallPadding, this.pagePadding, 0);
        descParams.gravity = Gravity.TOP | Gravity.LEFT;
        textContainer.addView(descText, descParams);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-1, -2);
        textParams.setMargins(this.iconSize, 0, this.pagePadding, 0);
        textParams.gravity = Gravity.TOP | Gravity.LEFT;
        container.addView(textContainer, textParams);
        TextView infoText = new TextView(this.context);
        // The pattern is formatted with the default locale and the ad's info value as its only
        // argument.
        String formattedInfo = String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{3332, 98124, 92712, 89843, 36, 36, 33, 119}), this.adInfo.getInfo());
        infoText.setText(formattedInfo);
        infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        infoText.setTextColor(-6710887);
        FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(-1, this.pagePadding);
        infoParams.setMargins(this.textStartMargin, 0, this.pagePadding, 0);
        infoParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        container.addView(infoText, infoParams);
        // closeView is the inherited close control. It is a 16dp square pinned to the top right
        // corner, over the right end of the text column.
        this.closeView = new ImageView(this.context);
        this.closeView.setImageBitmap(BitmapUtil.decodeBitmap(decrypt_string.decrypt(new int[]{62882, 203, 244, 224, 237, 240, 213, 146, 233, 229, 197, 205, 227, 227, 227, 227, 236, 241, 247, 202, 231, 247, 197, 227, 227, 227, 225, 227, 227, 227, 227, 227, 197, 225, 227, 251, 227, 227, 227, 224, 216, 199, 204, 208, 146, 227, 227, 227, 227, 227, 250, 236, 241, 240, 146, 235, 227, 208, 209, 150, 193, 148, 243, 227, 227, 227, 245, 244, 232, 240, 231, 228, 247, 245, 231, 196, 236, 147, 155, 228, 214, 197, 216, 227, 243, 224, 207, 227, 196, 225, 149, 247, 241, 207, 237, 198, 144, 197, 144, 216, 241, 248, 197, 232, 197, 197, 207, 241, 246, 211, 202, 237, 146, 216, 155, 202, 235, 207, 193, 202, 250, 231, 246, 201, 235, 234, 224, 212, 196, 144, 248, 251, 205, 200, 216, 200, 219, 141, 144, 228, 219, 242, 197, 242, 203, 150, 227, 209, 237, 216, 202, 196, 141, 225, 216, 225, 237, 150, 144, 214, 244, 244, 240, 146, 227, 145, 237, 211, 148, 234, 201, 211, 215, 200, 214, 192, 148, 243, 213, 202, 218, 239, 209, 195, 193, 144, 149, 195, 155, 242, 199, 192, 199, 208, 235, 230, 245, 137, 201, 193, 235, 154, 246, 251, 242, 227, 201, 224, 196, 225, 200, 228, 236, 247, 150, 199, 235, 141, 246, 213, 212, 235, 204, 151, 238, 233, 247, 155, 199, 197, 228, 238, 211, 231, 213, 227, 215, 219, 144, 227, 224, 218, 230, 208, 193, 227, 197, 251, 210, 151, 240, 147, 216, 196, 147, 224, 145, 207, 248, 244, 241, 242, 243, 224, 146, 232, 240, 225, 218, 193, 225, 155, 197, 212, 206, 201, 225, 243, 243, 201, 242, 227, 204, 235, 240, 147, 242, 224, 198, 243, 225, 211, 225, 231, 218, 150, 228, 193, 224, 234, 193, 193, 224, 233, 227, 203, 201, 197, 232, 232, 213, 236, 203, 203, 236, 240, 213, 228, 203, 225, 231, 209, 238, 245, 155, 147, 230, 247, 203, 192, 215, 205, 154, 214, 210, 215, 219, 199, 150, 228, 192, 205, 215, 209, 227, 192, 200, 202, 149, 224, 240, 151, 202, 242, 201, 240, 233, 199, 230, 238, 227, 196, 199, 193, 151, 212, 251, 242, 155, 225, 204, 216, 202, 237, 198, 209, 144, 225, 137, 230, 149, 214, 155, 215, 204, 246, 137, 150, 198, 248, 239, 224, 199, 211, 199, 250, 146, 230, 202, 233, 227, 247, 215, 199, 210, 203, 225, 203, 227, 231, 202, 148, 211, 230, 209, 211, 202, 248, 202, 196, 227, 225, 247, 155, 228, 224, 227, 231, 210, 150, 241, 201, 235, 238, 219, 227, 204, 204, 235, 214, 150, 227, 210, 243, 235, 151, 219, 227, 144, 197, 232, 238, 202, 235, 243, 243, 203, 204, 211, 245, 247, 147, 144, 250, 216, 245, 200, 193, 246, 208, 196, 250, 250, 196, 234, 195, 145, 234, 251, 149, 244, 147, 196, 195, 148, 204, 206, 237, 203, 212, 146, 145, 246, 212, 234, 209, 224, 155, 209, 242, 201, 251, 209, 141, 215, 203, 216, 238, 245, 247, 203, 204, 200, 228, 212, 228, 203, 200, 224, 207, 225, 234, 219, 195, 247, 203, 247, 208, 141, 232, 208, 205, 240, 206, 243, 151, 146, 151, 216, 209, 193, 154, 227, 198, 236, 211, 204, 247, 213, 201, 193, 209, 151, 230, 243, 227, 227, 227, 227, 224, 232, 240, 247, 151, 231, 208, 201, 232, 197, 197, 197, 159, 159})));
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(this.pagePadding, this.pagePadding);
        iconParams.gravity = Gravity.TOP | Gravity.RIGHT;
        container.addView(this.closeView, iconParams);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, this.iconSize);
        containerParams.bottomMargin = this.largePadding;
        // Weight 0 keeps the header at its fixed height, while the link block, which has weight 1,
        // takes any extra vertical space.
        containerParams.weight = 0.0f;
        this.addView(container, containerParams);
    }

    /**
     * A FrameLayout 146dp high with children placed by top margin: links at 20dp, a divider at
     * 65dp, summary at 75dp and detail at 100dp. Each row is 21dp tall, so they end at 41, 96 and
     * 121dp, inside 146dp with no overlap.
     */
    private void initLinkText() {
        FrameLayout container = new FrameLayout(this.context);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The labels are decoded in reverse order but appended first, second, third, so the
        // variable names, not the declaration order, set the on-screen order.
        String thirdLabel = decrypt_string.decrypt(new int[]{18988, 71859, 117457, 66791, 79073});
        String secondLabel = decrypt_string.decrypt(new int[]{16825, 75514, 120809, 117343, 74108});
        String firstLabel = decrypt_string.decrypt(new int[]{64673, 92721, 99680, 110574, 96015});
        // append с разметкой доступен начиная с API 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.append(firstLabel, new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String separator = decrypt_string.decrypt(new int[]{9725, 221, 221, 221, 221});
            builder.append(separator);
            builder.append(secondLabel, new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(separator);
            builder.append(thirdLabel, new UnderlineSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Below API 21 the three labels go through one format pattern with three arguments,
            // and no UnderlineSpan is attached in this branch.
            String linkHtmlText = String.format(decrypt_string.decrypt(new int[]{6119, 194, 148, 199, 217, 199, 199, 199, 194, 148, 199, 217, 199, 199, 199, 194, 148, 199, 217}), firstLabel, secondLabel, thirdLabel);
            builder.append(linkHtmlText);
        }
        // The same TextView is stored in linkView so handleClick can recognise taps on it by
        // identity.
        this.linkView = this.createText(builder);
        this.addRow(container, this.linkView, 20f);
        this.addDivider(container, 65f);
        String summary = this.adInfo.getSummary();
        // TextUtils.isEmpty treats both null and the empty string as missing, so either case falls
        // back to the fixed text.
        if (TextUtils.isEmpty(summary)) {
            summary = decrypt_string.decrypt(new int[]{34389, 123263, 122706, 126493});
        }
        String summaryText = String.format(decrypt_string.decrypt(new int[]{63057, 110422, 106009, 107942, 67915, 116, 34}), summary);
        this.addRow(container, this.createText(summaryText), 75f);
        // The detail value is passed to the format with no fallback, unlike the summary.
        String detailText = String.format(decrypt_string.decrypt(new int[]{54349, 83023, 106853, 100921, 84937, 76631, 104, 62}), this.adInfo.getDetail());
        this.addRow(container, this.createText(detailText), 100f);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, this.containerHeight);
        containerParams.bottomMargin = this.largePadding;
        containerParams.weight = 1.0f;
        this.addView(container, containerParams);
    }

    /**
     * The button is borderless with zero padding, so the rounded GradientDrawable alone sets its
     * look. Its corner radius is half of the 48dp height, 24dp, which gives fully rounded ends.
     */
    private void initActionButton() {
        FrameLayout container = new FrameLayout(this.context);
        this.confirmView = new Button(this.context, null, android.R.attr.borderlessButtonStyle);
        this.confirmView.setAllCaps(false);
        this.confirmView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        // A value of -1 is an opaque white text colour.
        this.confirmView.setTextColor(-1);
        this.confirmView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        this.confirmView.setPadding(0, 0, 0, 0);
        this.confirmView.setGravity(Gravity.CENTER);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius((float) this.buttonHeight / 2f);
        drawable.setColor(-13531652);
        this.confirmView.setBackgroundDrawable(drawable);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(-1, this.buttonHeight);
        // Top and horizontally centered, so the stop text below can be offset from
        // the top by a margin.
        buttonParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        container.addView(this.confirmView, buttonParams);
        // The stop text sits 64dp below the top and is 21dp tall, so it ends at 85dp, exactly the
        // bannerHeight used for the container in this case. Without a countdown the container is
        // just the 48dp button.
        if (this.hasCountDown) {
            this.stopCountDownView = new TextView(this.context);
            this.stopCountDownView.setText(decrypt_string.decrypt(new int[]{7041, 84055, 95753, 105067, 84265, 87434, 103676}));
            this.stopCountDownView.setTextColor(-6710887);
            this.stopCountDownView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            FrameLayout.LayoutParams stopParams = new FrameLayout.LayoutParams(-2, this.rowHeight);
            stopParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            stopParams.setMargins(0, this.bigTopMargin, 0, 0);
            container.addView(this.stopCountDownView, stopParams);
        }
        int containerHeight = this.hasCountDown ? this.bannerHeight : this.buttonHeight;
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(-1, containerHeight);
        containerParams.weight = 0.0f;
        this.addView(container, containerParams);
    }

    /**
     * The initial text is set before the timer starts, so the button shows the full count at once
     * rather than waiting for the first tick. The lifecycle task is registered before the timer is
     * created, and its null checks cover a background event arriving in between.
     */
    private void startCountDown() {
        String initialText = String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{44851, 120312, 130112, 123192, 73806, 86075, 22, 87, 64, 19, 129853, 77529, 130459, 123192, 73806, 86074}), this.countDownSeconds);
        this.setConfirmText(initialText);
        this.foregroundListener = new ActivityLifecycleMonitor.LifecycleTask() {
            @Override
            public boolean isRemovedOnForeground() {
                // On return to the foreground the timer resumes only if onAction has not paused
                // it. Going to the background pauses it unconditionally. Both callbacks return
                // false every time.
                if (AppDownloadCard.this.countDownTimer != null && !AppDownloadCard.this.paused) {
                    AppDownloadCard.this.countDownTimer.resume();
                }
                return false;
            }

            @Override
            public boolean isRemovedOnBackground() {
                if (AppDownloadCard.this.countDownTimer != null) {
                    AppDownloadCard.this.countDownTimer.pause();
                }
                return false;
            }
        };
        ActivityLifecycleMonitor.getInstance().addTask(this.foregroundListener);
        // Multiplying by 1000L makes the product a long, so large second counts do not overflow
        // int. The second argument is the 1000 ms tick step.
        this.countDownTimer = new TaskScheduler(this.countDownSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long timeMillis) {
                // Rounding up keeps the shown number from reaching zero early. For example, 4300
                // ms left gives ceil(4.3) = 5, exactly 5000 ms gives 5, and 0 ms gives 0.
                int seconds = (int) Math.ceil(timeMillis / 1000f);
                String logFormat = decrypt_string.decrypt(new int[]{60880, 107332, 91217, 102640, 111337, 104263, 114114, 91761, 100390, 240, 245, 163, 163, 252, 240, 245, 163, 189, 163});
                String logMessage = String.format(logFormat, seconds, timeMillis);
                Logger2.logMessage(TAG2, logMessage);
                String updateText = String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{43885, 119206, 129054, 124262, 74768, 87141, 72, 9, 30, 77, 130915, 76423, 129477, 124262, 74768, 87140}), seconds);
                AppDownloadCard.this.setConfirmText(updateText);
            }

            @Override
            public void onFinish() {
                Logger2.logMessage(TAG2, decrypt_string.decrypt(new int[]{1821, 84361, 102044, 96829, 88100, 97674, 87823, 101564, 90859, 96718, 90178, 129041, 88093, 89814, 100550, 87672, 84246, 100448}));
                // Event 1100927 is reported whenever the count finishes, before checking whether
                // the dialog is still showing.
                EventReporter.report(1100927, ReportInfo.fromAd(AppDownloadCard.this.adItem));
                // The automatic confirm fires only while the dialog handler exists and is showing.
                // It routes through the same listener as a real tap, with confirmView as the
                // source.
                if (AppDownloadCard.this.clickHandler != null && AppDownloadCard.this.clickHandler.isShowing()) {
                    AppDownloadCard.this.clickListener.onClick(AppDownloadCard.this.confirmView);
                }
            }
        };
        this.countDownTimer.start();
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        super.setClickListener(listener);
        this.clickListener = listener;
        this.linkView.setOnClickListener(listener);
        if (this.hasCountDown) {
            this.stopCountDownView.setOnClickListener(listener);
        }
    }

    @Override
    public void handleClick(View view) {
        if (view == this.linkView) {
            Logger2.logMessage(TAG2, decrypt_string.decrypt(new int[]{12209, 90405, 108080, 86673, 94344, 87334, 95204, 87691, 90405, 108080, 86673, 107607, 85876, 112580}));
            AppPromptHelper.launchActivity(this.adItem, this);
        } else if (view == this.stopCountDownView) {
            Logger2.logMessage(TAG2, decrypt_string.decrypt(new int[]{32348, 78024, 128989, 66428, 74085, 66763, 77194, 70612, 130998, 77044, 77911, 127265}));
            // Stopping goes through onDismissed, which also removes the lifecycle task and, for
            // ApkManager ad types, the package listener. After this, no progress updates reach the
            // card. The stop text is then hidden, the button gets fixed text, and event 1100928 is
            // reported.
            this.onDismissed();
            this.stopCountDownView.setVisibility(GONE);
            this.setConfirmText(decrypt_string.decrypt(new int[]{37884, 125239, 114831, 122359, 72833}));
            EventReporter.report(1100928, ReportInfo.fromAd(this.adItem));
        }

    }

    @Override
    public void onStateChanged(String packageName, int adType, int progress, long downloadedSize) {
        if (progress == 100) {
            try {
                if (this.clickHandler.isShowing()) {
                    this.clickHandler.dismiss();
                }
            } catch (Exception e) {
            }

        } else {
            String buttonText;
            if (AdTypeChecker.isDownloaded(adType)) {
                buttonText = decrypt_string.decrypt(new int[]{64886, 99217, 99227, 111485, 94731});
            } else {
                buttonText = String.format(decrypt_string.decrypt(new int[]{64266, 111873, 95351, 111911, 34, 47, 110, 47, 47, 35}), progress);
            }
            this.setConfirmText(buttonText);
        }
    }

    @Override
    public void dismiss() {
        if (this.countDownTimer != null) {
            this.paused = false;
            this.countDownTimer.resume();
        }
    }

    @Override
    public void onShown() {
        if (this.hasCountDown) {
            this.startCountDown();
        }
    }

    @Override
    public void onAction() {
        if (this.countDownTimer != null) {
            this.paused = true;
            this.countDownTimer.pause();
        }
    }

    @Override
    public void onDismissed() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        if (this.foregroundListener != null) {
            ActivityLifecycleMonitor.getInstance().removeTask(this.foregroundListener);
            this.foregroundListener = null;
        }
        if (this.useApkManager) {
            ApkManager.getInstance().removeListenerForPackage(this.posId, this);
        }
    }
}
