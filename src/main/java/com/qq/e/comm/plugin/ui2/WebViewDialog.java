/*
 * Shows a web page in a dialog, square by default, with a close area above it. showUrl runs a
 * fixed sequence: computeSize derives sizes from the shorter screen side, and buildLayout creates
 * a white vertical container with a close area at the top right and the web view below it. The URL
 * is then loaded, and the dialog is shown and its window resized. computeSize stores the sizes in
 * fields that buildLayout and showDialog read, so it must run first, and the web view must exist
 * before loadUrl. Tapping the close area cancels the dialog.
 */
package com.qq.e.comm.plugin.ui2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;

public class WebViewDialog extends Dialog {

    private AdWebView wv;
    private LinearLayout container;
    /**
     * Dialog width as a fraction of the shorter screen side.
     */
    private double widthRatio = 0.8;
    /**
     * Height as a multiple of the dialog width; 1 makes the dialog square.
     */
    private double heightRatio = 1;
    private double closeAreaRatio = 0.095;// 关闭按钮区域大小(宽度、高度相等)
    private double closeIconRatio = 0.8;// 关闭按钮图标大小
    /**
     * Both cancel flags are applied in setupDialog; no method in this class changes them.
     */
    private boolean canceledOnTouchOutside = false;
    private boolean cancelable = true;
    private int dialogWidth;
    private int dialogHeight;
    private int closeAreaSize;
    private int closeIconSize;
    /**
     * Used to build every child view as well as the web view.
     */
    public Context context;

    public WebViewDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * computeSize - 根据屏幕大小、设定的比例计算出大小；
     * buildLayout - 初始化视图；
     * dialog - 一些属性的设置
     */
    private void setupDialog() {
        // Order matters: buildLayout reads closeAreaSize and closeIconSize, which computeSize
        // sets.
        computeSize();
        buildLayout();
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
    }

    /**
     * 加载url
     *
     * @param url
     */
    private void loadUrl(String url) {
        // wv stays null until buildLayout runs, so this call must come after setupDialog.
        wv.loadUrl(url);
    }

    private void computeSize() {
        Pair<Integer, Integer> wh = CheckUtil.getScreenSize();
        // Example: a 1080 by 1920 screen gives a side of 1080, an 864 by 864 dialog, an 82-pixel
        // close area and a 65-pixel icon.
        int ll = Math.min(wh.first, wh.second);
        dialogWidth = (int) (ll * widthRatio);
        dialogHeight = (int) (dialogWidth * heightRatio);
        closeAreaSize = (int) (dialogWidth * closeAreaRatio);
        closeIconSize = (int) (closeAreaSize * closeIconRatio);
    }

    private void buildLayout() {
        container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        setContentView(container);

        wv = new WebContainerBuilder(context).build();
        wv.getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Passed to a LinearLayout below; addView converts params of another type to the parent's
        // own, keeping MATCH_PARENT width and height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView closeBtn = new ImageView(context);
        // The close icon bitmap comes from an embedded string turned into an image by BitmapUtil.
        closeBtn.setImageBitmap(BitmapUtil.decodeBitmap(decrypt_string.decrypt(new int[]{35089,120,71,83,94,67,102,33,90,86,118,126,80,80,80,80,95,66,68,121,84,68,118,80,80,80,84,80,80,80,80,83,80,82,80,92,80,80,80,82,117,101,37,89,98,80,80,80,80,115,87,83,92,71,84,68,80,80,80,80,80,80,80,85,62,62,62,62,97,39,116,122,127,91,104,119,62,27,62,62,41,92,85,80,107,62,62,62,62,62,62,62,41,67,84,67,84,115,86,105,98,40,65,69,32,32,117,73,70,125,97,112,73,34,40,62,119,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,40,96,112,124,126,75,86,67,122,98,93,82,105,64,68,87,83,122,75,86,66,93,27,120,37,100,62,103,38,62,75,35,117,127,104,41,103,93,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,62,41,117,40,112,97,68,80,80,80,80,88,34,67,66,69,125,94,80,80,84,34,96,120,122,117,39,91,64,71,34,27,114,35,121,115,71,84,36,80,90,105,37,67,126,72,75,101,72,32,36,72,68,71,83,94,67,85,37,41,92,121,126,90,95,97,75,124,97,127,37,80,80,80,89,121,66,68,67,83,71,87,123,85,97,75,119,115,125,126,88,102,85,84,73,65,71,87,98,126,87,102,70,41,34,33,89,62,27,62,105,58,89,67,92,72,67,88,64,88,99,36,37,84,89,125,35,116,69,95,120,71,95,41,82,92,126,93,88,65,115,36,70,104,95,98,116,119,93,93,66,121,85,39,73,62,40,118,82,91,115,124,118,41,101,98,35,88,98,88,80,102,112,117,37,114,67,121,88,92,80,98,125,98,123,27,104,121,93,120,94,104,83,62,35,64,62,91,117,100,92,117,37,65,105,124,124,105,105,116,120,65,102,99,126,93,126,112,32,120,90,95,89,71,97,104,114,115,126,102,99,86,98,125,80,102,99,38,101,82,114,94,65,73,93,91,84,35,84,93,82,75,80,115,32,101,36,85,122,95,41,115,27,71,101,37,65,104,80,102,97,123,119,83,87,68,70,97,88,70,67,62,118,115,122,118,38,85,86,121,127,66,65,114,100,118,95,40,62,120,123,86,126,58,95,66,90,80,116,62,99,65,33,72,72,126,116,123,88,58,40,80,86,87,94,107,34,86,82,73,65,121,94,88,117,68,87,124,90,27,65,41,91,88,67,115,64,90,70,38,33,83,58,65,107,84,86,90,35,72,69,40,64,62,88,83,119,35,119,104,80,73,58,67,41,118,101,91,67,62,69,87,91,90,120,102,118,115,64,84,82,37,82,91,92,68,122,66,114,118,64,83,65,80,89,121,94,32,115,33,93,80,92,37,82,87,27,105,33,69,36,83,72,73,80,80,90,126,62,82,71,97,112,99,117,89,67,116,126,70,70,84,96,97,67,83,82,118,126,80,95,119,35,65,35,75,107,119,86,118,58,116,38,64,91,123,122,88,126,112,122,85,70,69,114,87,39,67,126,67,65,62,35,107,117,69,68,67,70,80,36,72,40,27,75,35,121,94,83,65,86,89,67,123,86,103,80,66,89,125,102,33,84,120,104,89,37,37,114,126,72,126,96,73,37,82,84,122,89,35,80,32,67,97,66,102,66,114,80,36,122,118,58,107,122,65,80,70,38,32,114,102,100,75,88,65,100,105,99,112,33,34,73,94,99,127,83,123,91,83,27,40,124,95,69,70,104,41,37,32,33,41,65,124,66,85,38,37,70,103,99,86,75,112,69,88,83,95,122,65,39,119,83,118,127,88,83,104,80,69,75,85,62,112,96,80,116,126,125,96,85,117,67,127,68,115,32,64,71,88,119,75,119,73,89,97,65,39,114,101,64,71,87,73,117,93,68,27,67,71,71,115,32,101,68,73,120,62,97,96,33,32,39,100,39,100,101,117,35,35,83,126,70,105,105,32,122,39,71,101,41,38,66,95,97,99,115,71,71,69,119,115,58,127,75,119,65,34,85,126,67,105,38,40,33,90,68,119,58,62,66,85,97,34,38,33,32,64,62,119,39,103,89,62,27,87,107,94,65,91,37,68,93,102,33,107,105,80,80,80,80,80,84,125,87,69,122,66,100,64,124,82,82,27})));
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(closeIconSize, closeIconSize);
        // The icon sits in the bottom-left corner of its square area.
        imageParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        closeBtn.setLayoutParams(imageParams);
        FrameLayout closeContainer = new FrameLayout(context);
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(closeAreaSize, closeAreaSize);
        // In a vertical LinearLayout, this gravity pushes the close area to the right edge, above
        // the web view.
        closeParams.gravity = Gravity.RIGHT;//右上角
        closeContainer.setLayoutParams(closeParams);
        closeContainer.setBackgroundColor(Color.WHITE);
        closeContainer.addView(closeBtn);

//添加视图
        container.addView(closeContainer);
        container.addView(wv.getView(), params);

        // The listener is on the whole close area, so taps outside the smaller icon also close the
        // dialog.
        closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel, unlike dismiss alone, also notifies any cancel listener.
                cancel();
            }
        });
    }

    /**
     * 展示
     */
    private void showDialog() {
        try {
            show();
            // The window is resized after show() so the computed dialogWidth and dialogHeight
            // replace the default dialog size.
            Window w = getWindow();
            if (w != null) {
                w.setLayout(dialogWidth, dialogHeight);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Public entry point; each call runs setupDialog again, building a new layout and web view
     * before loading.
     */
    public void showUrl(String url) {// 展示
        setupDialog();
        loadUrl(url);
        showDialog();
    }

}
