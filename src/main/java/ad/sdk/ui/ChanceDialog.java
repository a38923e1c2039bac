/*
 * A full-screen dialog that shows a message and a close button over a backdrop dimmed to 70%. The
 * constructor stores the message and sets up the window background. onCreate applies the cutout,
 * immersive and fullscreen window settings before super.onCreate and setContentView. It then finds
 * the text and close views by names that ResUtil resolves at runtime. onStart reapplies the window
 * size and the fullscreen flag each time the dialog starts.
 */
package ad.sdk.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.soldevel.rhsdk.R;

import app.device.storage.ResUtil;

public class ChanceDialog extends Dialog {

    /**
     * Read only in onCreate, so a value assigned after the dialog has first been created does not
     * reach the text view.
     */
    public String message;


    /**
     * 构造函数
     *
     * @param activity 上下文 Activity
     * @param message     内容文本
     */
    public ChanceDialog(@NonNull Activity activity, String message) {
        super(activity, R.style.Dialog_Chance); // 设置自定义样式
        this.message = message;

        // 设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置背景遮罩透明度（0~1）
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dim amount runs from 0 (no dimming) to 1 (opaque black); 0.7 darkens the content behind
        // the dialog by 70%.
        layoutParams.dimAmount = 0.7f;         // 透明度设置
        getWindow().setAttributes(layoutParams);
    }

    /**
     * 点击关闭按钮
     */
    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // Both the cutout mode and the immersive system UI flags sit inside this API 28+ check, so
        // older devices get only FLAG_FULLSCREEN below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;// 内容延伸至刘海区域
            window.setAttributes(lp);

            // 沉浸式全屏
            Window window1 = getWindow();
            window1.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
        // Window flags are set before super.onCreate and setContentView, so the content is laid
        // out in an already fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.chance_dialog_layout);

        // 获取文本控件与关闭按钮
        TextView mTextTitle = findViewById(ResUtil.getViewId(getContext(), decrypt_string.decrypt(new int[]{28656,162,222,153,148,222,147,152,145,158,147,149,175,132,134})));
        ImageView mButtonClose = findViewById(ResUtil.getViewId(getContext(), decrypt_string.decrypt(new int[]{48374,164,216,159,146,216,149,158,151,152,149,147,169,149,154,153,133,147,169,159,128})));
        // A null or empty message leaves whatever text the layout itself defines.
        if (!TextUtils.isEmpty(message)) {
            mTextTitle.setText(message);
        }

        // 关闭按钮事件绑定
        mButtonClose.setOnClickListener((view) -> onCloseClick(view));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Width fills the screen and height follows the content; the fullscreen flag is set again
        // on every start, not only at creation.
        Window window = getWindow();
        if (window != null) {
            // 宽度适配屏幕，高度自适应内容
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
