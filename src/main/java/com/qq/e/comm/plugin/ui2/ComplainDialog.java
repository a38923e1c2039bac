/*
 * Builds and shows a menu sheet for an ad, pinned to the bottom of the screen. The sheet has rows
 * read from settings, then a report row, then a cancel row. The constructor resolves an Activity,
 * splits a settings string into alternating title and target entries, and builds the vertical
 * ComplainLayout once. show() then wraps that layout in a new Dialog at full width and slides it
 * up. The report row registers this object with CallbackRegistry under the ad URL before
 * launching, so a later onResult can notify the ComplainListener. Every row click dismisses the
 * dialog, and so does a configuration change in the layout.
 */
package com.qq.e.comm.plugin.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.IntentLauncher;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.launch.CallbackRegistry;
import com.qq.ads.comm.plugin.util.ActivityUtil;
import com.qq.ads.comm.plugin.util.AdTools;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;

public class ComplainDialog implements CallbackRegistry.Callback2 {

    /**
     * When null, nothing is built: container stays null and show() returns at once.
     */
    private final Activity activity;
    private final AdInfo3 ad;
    private final String url;
    private Dialog dialog;

    private ComplainListener listener;

    /**
     * Flat array written by parseItems. Each even index is a row title and the next odd index is
     * its launch target. It stays null if reading or splitting failed.
     */
    private String[] items;
    private ComplainLayout container;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The Activity overloads below resolve one from a Context or a View and delegate here, so all
     * three constructors follow the same null rule.
     */
    public ComplainDialog(Activity activity, AdInfo3 ad) {
        this.activity = activity;
        this.ad = ad;
        // The ad URL is read before the activity check, so a null ad throws even when no Activity
        // is found.
        this.url = ad.getUrl();

        if (this.activity == null) {
            return;
        }
        parseItems();
        setupViews();
    }

    public ComplainDialog(Context context, AdInfo3 ad) {
        this(ActivityUtil.findActivity(context), ad);
    }

    public ComplainDialog(View view, AdInfo3 ad) {
        this(ActivityUtil.findActivityFromView(view), ad);
    }

    /**
     * Full-width bar of the given pixel height. Callers may recolor it after creation.
     */
    private View createDivider(int height) {
        View divider = new View(this.activity);
        divider.setBackgroundColor(0xffe8e8e8);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        divider.setLayoutParams(p);
        return divider;
    }

    /**
     * The bottom block: an 8dp spacer recolored lighter than the item dividers, then a white row
     * whose only action is to dismiss.
     */
    private void addCancelButton() {
        View divider = createDivider(DensityUtil2.dp2px(this.activity, 8));
        divider.setBackgroundColor(0xfff7f7f7);
        this.container.addView(divider);

        TextView button = createButton();
        button.setText(decrypt_string.decrypt(new int[]{49033, 126047, 119297}));
        button.setBackgroundColor(0xffffffff);
        this.container.addView(button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Report row placed below any item rows. Its click hands the ad and its URL to IntentLauncher.
     */
    private void addReportButton() {
        TextView reportButton = createButton();
        reportButton.setText(decrypt_string.decrypt(new int[]{16238, 89595, 111783, 87050, 90385, 92964}));

        // Fewer than two entries means no title/target pair exists, so this row tops the sheet and
        // takes the rounded background. Otherwise it stays square-cornered white.
        if (this.items == null || this.items.length < 2) {
            reportButton.setBackgroundDrawable(createRoundedBackground());
        } else {
            reportButton.setBackgroundColor(0xffffffff);
        }
        this.container.addView(reportButton);

        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration comes before dismissing and launching, so a result the registry
                // later delivers for this url reaches onResult.
                CallbackRegistry.getInstance().register(url, ComplainDialog.this);
                dismiss();
                IntentLauncher.launchWithAd(ad, url);
            }
        });
    }

    /**
     * Walks the items in pairs and adds a row plus a 2px divider for each complete pair.
     */
    private void addItemButtons() {

        if (this.items == null) {
            return;
        }
        // items hold alternating title and target entries
        for (int i = 1, count = this.items.length; i < count; i += 2) {
            final String title = this.items[i - 1];
            final String target = this.items[i];

            // A pair with an empty title or target is skipped with no row and no divider.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(target)) {
                continue;
            }

            TextView textButton = createButton();
            // Only the first pair gets the rounded background. If that pair is skipped, every item
            // row that is shown is square white.
            if (i == 1) {
                textButton.setBackgroundDrawable(createRoundedBackground());
            } else {
                textButton.setBackgroundColor(0xffffffff);
            }
            textButton.setText(title);
            textButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    IntentLauncher.launch(target);
                }
            });
            this.container.addView(textButton);

            this.container.addView(createDivider(2));
        }
    }

    /**
     * Shared row style: full width, 57dp tall, centered 16sp dark text. Callers set the text,
     * background and click action.
     */
    private TextView createButton() {
        TextView button = new TextView(this.activity);
        button.setTextColor(0xff333333);
        button.setTextSize(16f);
        button.setGravity(Gravity.CENTER);
        button.setHeight(DensityUtil2.dp2px(this.activity, 57));

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setLayoutParams(p);
        return button;
    }

    /**
     * White drawable from AdTools, with 12dp passed as the first two radii and zero as the last
     * two.
     */
    private ShapeDrawable createRoundedBackground() {
        float r = DensityUtil2.dp2px(this.activity, 12);
        return AdTools.createRoundCornerDrawable(r, r, 0f, 0f, Color.WHITE, 255);
    }

    /**
     * Reads one string setting, with a built-in default, and splits it into items.
     */
    private void parseItems() {

        String value = ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{33602, 46, 33, 50, 43}), decrypt_string.decrypt(new int[]{10719, 91993, 106556, 96160, 97685, 96172, 96815, 243, 183, 171, 171, 175, 172, 229, 240, 240, 186, 241, 174, 174, 241, 188, 176, 178, 240, 187, 186, 169, 240, 182, 177, 187, 186, 167, 241, 183, 171, 178, 179}));
        String c1 = decrypt_string.decrypt(new int[]{56219, 183});
        try {
            // String.split takes a regular expression and drops trailing empty pieces. A null
            // value throws here and is logged, leaving items null.
            this.items = value.split(c1);
        } catch (Exception e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Root of the sheet, stacking rows vertically in the order they are added.
     */
    public static class ComplainLayout extends LinearLayout {
        private final ComplainDialog host;

        public ComplainLayout(Context context, ComplainDialog host) {
            super(context);
            this.host = host;
            setOrientation(VERTICAL);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // Any configuration change closes the sheet through the host's dismiss.
            this.host.dismiss();
        }
    }

    /**
     * Slides the container up from one parent height below to its resting place over 200 ms,
     * speeding up as it goes. show() turns off window animations, so this is the only motion.
     */
    private void playEnterAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        if (this.container != null) {
            this.container.startAnimation(animation);
        }
    }

    public void setComplainListener(ComplainListener l) {
        this.listener = l;
    }


    @Override
    public void onResult(String url, int code, Object extra) {
        if (this.listener == null) {
            return;
        }

        if (code == 10016) {
            this.listener.onComplainSuccess();
        }
    }

    /**
     * Does nothing before show() or once the dialog is hidden. Errors from the window are logged,
     * not thrown.
     */
    public void dismiss() {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Throwable e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
    }

    /**
     * Add order fixes the top-to-bottom order: item rows, then report, then cancel.
     */
    public void setupViews() {
        this.container = new ComplainLayout(this.activity, this);
        this.container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addItemButtons();
        addReportButton();
        addCancelButton();
    }

    public void show() {
        if (activity == null) {
            return;
        }

        // A new Dialog is created on every call. The dismiss listener forwards to the one set
        // through setOnDismissListener, read when dismissal happens.
        this.dialog = new Dialog(this.activity);
        this.dialog.setContentView(this.container);
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialog);
                }
            }
        });
        Window window = this.dialog.getWindow();
        // Without a window the dialog is never shown.
        if (window == null) {
            return;
        }
        // Window setup: no default animation, a transparent background so the rows' own
        // backgrounds show, bottom gravity, and full width with content height.
        window.setWindowAnimations(0);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        try {
            this.dialog.show();
            // Started after show() so the container is already attached when it animates.
            playEnterAnimation();
        } catch (Throwable e) {
            Logger2.logThrowable(e.getMessage(), e);
        }
    }


    public interface ComplainListener {
        void onComplainSuccess();
    }
}
