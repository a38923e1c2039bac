/*
 * Shows a semi-transparent floating menu that springs back when dragged. Its toggle button expands
 * or collapses consent, privacy and, for some operators, contact buttons. Consent opens a GDPR
 * activity that matches the current orientation. Privacy opens a centred MessageDialog whose text
 * depends on the lowercased operator name. Contact calls a custom interface through LoginManager.
 * The menu's screen position comes from an AdManager integer mapped to one of nine gravities.
 * getInstance lazily creates one shared helper, and dismiss cancels EasyWindow windows by tag.
 */
package ad.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.decrypt_string;
import com.hjq.window.EasyWindow;
import com.hjq.window.draggable.SpringBackDraggable;
import com.soldevel.ui.GdprConsentActivity;
import com.soldevel.ui.GdprConsentLanscapeActivity;

import app.analytics.bridge.report.LoginManager;
import app.login.sdk.SdkManager;
import app.device.storage.ResUtil;
import app.ads.strategy.AdManager;
import ad.loader.ScreenUtils;

public class PrivacyPopupHelper {

    private static final String SUPPORT_EMAIL_A = "service@mail-one.example";
    private static final String SUPPORT_EMAIL_B = "service@mail-two.example";
    private static final String SUPPORT_EMAIL_C = "service@mail-three.example";

    private static PrivacyPopupHelper instance;

    /**
     * 获取单例实例
     */
    public static PrivacyPopupHelper getInstance() {
        if (instance == null) {
            instance = new PrivacyPopupHelper();
        }
        return instance;
    }

    /**
     * 打开GDPR同意Activity（适配横屏/竖屏）
     */
    private void openConsentActivity(Activity activity) {
        // A null activity is ignored, so tapping does nothing rather than building an Intent.
        if (activity == null) return;

        // Orientation is read at tap time; only landscape picks the landscape activity, and
        // portrait or undefined falls back to the other one.
        int screenOrientation = activity.getResources().getConfiguration().orientation;
        Intent intent;
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            intent = new Intent(activity, GdprConsentLanscapeActivity.class);
        } else {
            intent = new Intent(activity, GdprConsentActivity.class);
        }
        activity.startActivity(intent);
    }

    /**
     * 显示隐私弹窗
     *
     * @param activity 当前 Activity
     * @param view     触发事件的视图
     */
    private void onShowDialogClick(Activity activity, View view) {
        // The view argument is not used; the dialog is built from the activity alone.
        showPrivacyDialog(activity);
    }

    /**
     * 打开GDPR同意Activity（适配横屏/竖屏）
     *
     * @param activity 当前 Activity
     * @param view     触发事件的视图
     */
    private void onOpenConsentClick(Activity activity, View view) {
        // The view argument is not used; only the activity's orientation decides which consent
        // screen opens.
        openConsentActivity(activity);
    }

    /**
     * 显示隐私政策弹窗内容
     *
     * @param activity 当前 Activity
     */
    private void showPrivacyDialog(Activity activity) {
        // 1. 加载布局文件
        View contentView = LayoutInflater.from(activity).inflate(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{6940,78,50,112,125,101,115,105,104,50,119,121,122,105,67,112,125,101,115,105,104})), 
                null);

        // 2. 获取关键视图控件
        ImageView mButtonClose = contentView.findViewById(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{43838,108,16,87,90,16,85,91,88,75,97,93,82,81,77,91,97,87,72})));
        // Title text for the privacy popup, set below from the operator name.
        TextView mTextTitle = contentView.findViewById(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{10794,120,4,67,78,4,65,79,76,95,117,94,92}))
        );
        // The name is lowercased so that the substring tests are case-insensitive. Branches are
        // checked in order and the first match wins, so a name containing both substrings gets the
        // first text. A name matching neither gets the last one.
        String operatorName = SdkManager.getInstance().getOperatorName();
        operatorName = operatorName.toLowerCase();
        if (operatorName.contains(decrypt_string.decrypt(new int[]{19426,129,149}))){
            mTextTitle.setText(decrypt_string.decrypt(new int[]{13480,219,205,218,222,193,203,205,232,203,192,201,198,207,223,201,198,219,195,134,203,199,197}));
        }else if(operatorName.contains(decrypt_string.decrypt(new int[]{63466,146,144,147}))){
            mTextTitle.setText(decrypt_string.decrypt(new int[]{23853,94,72,95,91,68,78,72,109,84,76,67,68,88,3,78,66,64}));
        }else{
            mTextTitle.setText(decrypt_string.decrypt(new int[]{54279,116,98,117,113,110,100,98,71,116,125,96,105,112,127,41,100,104,106}));
        }

        // 3. 创建容器并添加内容视图
        FrameLayout container = new FrameLayout(activity);
        // Fixed 250×200dp content box centred in the container with 20dp left and right margins;
        // the wrapping FrameLayout is needed because these params only take effect inside a
        // FrameLayout parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ScreenUtils.dpToPx(activity, 250),      // 宽度 250dp
                ScreenUtils.dpToPx(activity, 200));     // 高度 200dp
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.rightMargin = ScreenUtils.dpToPx(activity, 20); // 右边距 20dp
        layoutParams.leftMargin = ScreenUtils.dpToPx(activity, 20);  // 左边距 20dp
        container.addView(contentView, layoutParams);

        // 4. 创建并显示弹窗
        MessageDialog dialog = new MessageDialog(activity, container);

        // 5. 设置关闭按钮点击事件
        mButtonClose.setOnClickListener((view) -> dialog.dismiss());

        // The close listener is wired before show and captures this dialog instance, so each popup
        // closes only itself.
        dialog.show();
    }


    /**
     * 关闭悬浮窗
     */
    public void dismiss() {
        // Cancels the EasyWindow windows that carry this tag.
        EasyWindow.cancelByTag(decrypt_string.decrypt(new int[]{43604,18,24,27,21,0,29,26,19}));
    }

    /**
     * 显示悬浮隐私菜单
     *
     * @param activity 用于启动窗口的 Activity
     */
    public void showFloatingMenu(Activity activity) {
        // 1. 加载菜单布局
        View contentView = LayoutInflater
                .from(activity)
                .inflate(ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{48081,131,255,189,176,168,190,164,165,255,183,189,190,176,165,184,191,182,142,189,176,168,190,164, 165})), null);

        // 2. 获取子控件引用
        ImageView mImageToggle = contentView.findViewById(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{7879,149,233,174,163,233,161,171,168,166,179,174,169,160,152,170,168,181,162,152,174,177})));
        // The three secondary buttons are found by resource names resolved at runtime; they start
        // hidden, so only the toggle is visible at first.
        ImageView mImageGdpr = contentView.findViewById(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{28995,17,109,42,39,109,37,47,44,34,55,42,45,36,28,51,49,42,53,34,32,58,28,42,53}))
        );
        ImageView mImagePrivacy = contentView.findViewById(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{55163,41,85,18,31,85,29,23,20,26,15,18,21,28,36,16,30,29,14,36,18,13}))
        );
        ImageView mButtonContactKf = contentView.findViewById(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{43796,70,58,125,112,58,114,120,123,117,96,125,122,115,75,121,123,102,113,75,115,117,121,113,75,125,98}))
        );

        // 3. 默认隐藏二级菜单
        mImageGdpr.setVisibility(View.GONE);
        mImagePrivacy.setVisibility(View.GONE);
        mButtonContactKf.setVisibility(View.GONE);

        // 4. 设置点击事件
        // 一级按钮：展开/收起二级菜单
        mImageToggle.setOnClickListener(item -> {
            // The consent button's visibility serves as the menu's expanded/collapsed state.
            // Expanding always shows consent and privacy, and rechecks the operator name on each
            // expand to decide whether the contact button appears. Collapsing hides all three.
            if (mImageGdpr.getVisibility() == View.GONE) {
                mImageGdpr.setVisibility(View.VISIBLE);
                mImagePrivacy.setVisibility(View.VISIBLE);
                String operatorName = SdkManager.getInstance().getOperatorName();
                operatorName = operatorName.toLowerCase();
                if (operatorName.contains(decrypt_string.decrypt(new int[]{56091,116,107,107,116}))) {
                    mButtonContactKf.setVisibility(View.VISIBLE);
                }
            } else {
                mImageGdpr.setVisibility(View.GONE);
                mImagePrivacy.setVisibility(View.GONE);
                mButtonContactKf.setVisibility(View.GONE);
            }
        });

        // GDPR 显示
        mImageGdpr.setOnClickListener(item -> {
            onOpenConsentClick(activity, item);
        });

        // 隐私弹窗显示
        mImagePrivacy.setOnClickListener(item -> {
            onShowDialogClick(activity, item);
        });

        mButtonContactKf.setOnClickListener(item -> {
            // Invokes a named custom interface with a one-character argument and a null third
            // argument; nothing is done with any result here.
            LoginManager.getInstance().callCustomInterface(decrypt_string.decrypt(new int[]{15731,25,6,30,3,63,22,26,0,6,1,22,32,6,17,25,22,16,7}), decrypt_string.decrypt(new int[]{11321}), null);
        });

        // 5. 计算窗口高度
        int dp40 = ScreenUtils.dpToPx(activity, 40);
        // 5dp inset from whichever edge the gravity anchors to.
        int xOffset = ScreenUtils.dpToPx(activity, 5);
        int yOffset = ScreenUtils.dpToPx(activity, 5);
        // The whole menu, buttons included, is drawn at 70% opacity.
        contentView.setAlpha(0.7f);

        int gravity = Gravity.NO_GRAVITY; // 默认不设置
        // Logs the raw configuration value before it is mapped, so the position chosen below can
        // be traced.
        String idx = AdManager.getInstance().getConfigValueInt() + decrypt_string.decrypt(new int[]{17573,153,136,136,136,194,192,209,245,215,204,211,196,198,220,227,201,202,196,209,204,203,194});
        Log.d(decrypt_string.decrypt(new int[]{40700,169,178,181,189,184,175,184,183}), idx);

        // Values 1–3 anchor to the top, 4–6 to the bottom and 7–9 to the vertical centre, each row
        // going left, centre and right (7 is centre, 8 left, 9 right). For example, 5 gives
        // bottom-centre with yOffset = dp40 + 5dp, which is 120 + 15 = 135 where dpToPx returns
        // those pixel values.
        int i = AdManager.getInstance().getConfigValueInt();
        switch (i) {
            case 1:
                //左上角
                gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case 2:
                //中上
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                break;
            case 3:
                //右上角
                gravity = Gravity.RIGHT | Gravity.TOP;
                break;
            case 4:
                //左下角
                gravity = Gravity.LEFT | Gravity.BOTTOM;
                // Bottom-anchored positions add the 40dp window height to the 5dp inset, keeping
                // the menu a full window height above the bottom edge.
                yOffset = dp40 + yOffset;
                break;
            case 5:
                //中下
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                yOffset = dp40 + yOffset;
                break;
            case 6:
                //右下角
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
                yOffset = dp40 + yOffset;
                break;
            case 7:
                gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                break;
            case 8:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 9:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            // Zero, negative or out-of-range values leave NO_GRAVITY, with the plain 5dp offsets
            // on both axes.
            default:
                gravity = Gravity.NO_GRAVITY;
                break;
        }

        // 6. 使用 EasyWindow 显示浮动菜单
        EasyWindow
                .with(activity)
                .setContentView(contentView)                          // 设置菜单内容
                .setDraggable(new SpringBackDraggable())             // 设置可拖拽（自动回弹）
                .setHeight(dp40)
                .setTag(decrypt_string.decrypt(new int[]{31358,56,50,49,63,42,55,48,57}))
                .setXOffset(xOffset)
                .setYOffset(yOffset)
                .setGravity(gravity)                           // 设置显示位置
                .setAnimStyle(android.R.style.Animation_Translucent) // 透明动画
                .setOutsideTouchable(true)                           // 允许触摸窗口外部区域
                .setWindowType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
                .show();
    }
}
