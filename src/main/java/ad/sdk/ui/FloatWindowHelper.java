/*
 * Shows one draggable floating button over an activity and opens a ChanceDialog with the given
 * text when the button is tapped. getInstance lazily creates a shared helper with a
 * check-then-assign and no locking. showFloatingEntry returns at once if a window with its tag is
 * already showing. Otherwise it inflates the layout, wires the click, turns the percentage offsets
 * into pixels from the screen size, logs them and shows the window through EasyWindow anchored at
 * the top-left. dismiss cancels EasyWindow windows by a tag.
 */
package ad.sdk.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.hjq.window.EasyWindow;

import app.device.storage.ResUtil;
import ad.loader.ScreenUtils;

public class FloatWindowHelper {

    private static FloatWindowHelper instance;

    /**
     * 获取单例实例
     */
    public static FloatWindowHelper getInstance() {
        if (instance == null) {
            instance = new FloatWindowHelper();
        }
        return instance;
    }

    /**
     * 显示浮动入口按钮窗口
     *
     * @param activity 用于启动窗口的 Activity
     */
    public void showFloatingEntry(Activity activity, int xOffPercent, int yOffPercent, String des) {
        // The tag makes the call idempotent: while a tagged window is showing, later calls return
        // here, and their des and offsets are ignored until it is cancelled.
        String SHOWING_TAG = decrypt_string.decrypt(new int[]{13175,52,63,54,57,52,50,49,59,56,54,35,62,57,48});
        if (EasyWindow.existShowingByTag(SHOWING_TAG)) return;

        // 1. 加载浮动按钮布局
        View contentView = LayoutInflater.from(activity).inflate(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{42473,187,199,133,136,144,134,156,157,199,138,129,136,135,138,140,182,143,133,134,136,157,128,135,142,182,133,136,144,134,156,157})),
                null
        );

        // 2. 获取 ImageView（按钮图像）
        ImageView mImageLogo = contentView.findViewById(
                ResUtil.getViewId(activity, decrypt_string.decrypt(new int[]{36094,172,208,151,154,208,157,150,159,144,157,155,161,151,136}))
        );

        // 3. 创建说明弹窗并设置点击事件
        ChanceDialog fulDialog = new ChanceDialog(activity, des);
        // One dialog is built per showFloatingEntry call, so repeated taps reshow that same
        // instance with the same text.
        mImageLogo.setOnClickListener(view -> {
            fulDialog.show();
        });

        // 4. 计算偏移量（单位：像素）
        int dp40 = ScreenUtils.dpToPx(activity, 40);           // 按钮高度：40dp
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        // Screen size in pixels from the default display; the percentages below are taken of these
        // dimensions.
        wm.getDefaultDisplay().getMetrics(dm);              // 获取屏幕尺寸
        // Multiplying before dividing keeps precision, and integer division truncates: width 1080
        // and xOffPercent 90 give 1080*90/100 = 972. Percentages are not clamped, so values
        // outside 0–100 move the window past the edges. With LEFT|TOP gravity, the offsets are
        // measured from the left and top edges.
        int x = dm.widthPixels * xOffPercent / 100;         // X 偏移百分比
        int y = dm.heightPixels * yOffPercent / 100;        // Y 偏移百分比

        // 5. 打印调试信息
        String idx = xOffPercent + decrypt_string.decrypt(new int[]{13037,192,192,192,211}) + x + decrypt_string.decrypt(new int[]{13037,192,192,192,211}) + yOffPercent + decrypt_string.decrypt(new int[]{13037,192,192,192,211}) + y;
        // Logs the x percentage, x pixels, y percentage and y pixels, joined by a separator, under
        // a fixed tag.
        Log.d(decrypt_string.decrypt(new int[]{23838,75,80,87,95,90,77,90,85}), idx);

        // 6. 使用 EasyWindow 显示浮动窗口
        EasyWindow.with(activity)
                .setContentView(contentView)                          // 设置浮动视图
                .setDraggable()                                      // 允许拖动
                .setHeight(dp40)                                     // 窗口高度（40dp）
                .setTag(SHOWING_TAG)                                 // 设置唯一标签便于管理
                .setXOffset(x)                                       // X 偏移位置
                .setYOffset(y)                                       // Y 偏移位置
                .setGravity(Gravity.LEFT | Gravity.TOP)              // 对齐方式：左上角
                .setAnimStyle(android.R.style.Animation_Translucent) // 透明动画
                .setOutsideTouchable(true)                           // 允许触摸窗口外部区域
                .setWindowType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) // 应用面板窗口类型
                .show();                                             // 显示窗口
    }

    /**
     * 关闭悬浮窗
     */
    public void dismiss() {
        // Cancels the EasyWindow windows that carry this tag.
        EasyWindow.cancelByTag(decrypt_string.decrypt(new int[]{24541,158,149,156,147,158,152,155,145,146,156,137,148,147,154}));
    }

}
