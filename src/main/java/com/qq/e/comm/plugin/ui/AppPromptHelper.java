/*
 * Builds the ad prompt UI (a rounded tip view and confirm or tip dialogs), makes the description
 * text for ActionTextView, and starts the ad's detail activity. Each method that takes an ad first
 * walks ad → app data → app info and gives up (null or an early return) if any link is missing.
 * launchActivity binds the ad to the ApkActivityLauncher registered under the ad's position id. It
 * then starts the activity and finally records and dismisses the caller's listener in
 * ActionTextView.Callback2.listeners.
 */
package com.qq.e.comm.plugin.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.IntentUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.util.ApkConfig;
import com.qq.e.comm.plugin.downloadconfirm.ResultCallback;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.cache.ApkActivityLauncher;
import com.qq.e.comm.plugin.core.cache.Registry;

import java.lang.ref.WeakReference;

public class AppPromptHelper {

    /**
     * needIcon only picks which config key and default text are read. createTipView is always
     * called with false, so the returned view never carries an icon.
     */
    public static LinearLayout createTipViewFromConfig(Context context, int height, int textSizeInDp, boolean needIcon) {
        String appName;
        if (!needIcon) {
            appName = ServiceLocator.getInstance().getConfigReader().getString(
                    decrypt_string.decrypt(new int[]{63510, 116, 110, 113, 99, 127, 96, 116, 98, 120, 121, 120, 119,
                            102, 102}),
                    decrypt_string.decrypt(new int[]{61142, 106095, 114477, 90917, 91440, 101907, 95907, 101568,
                            103930, 106719, 101231, 110658, 105470}));
        } else {
            appName = ServiceLocator.getInstance().getConfigReader().getString(
                    decrypt_string.decrypt(new int[]{55699, 241, 235, 244, 230, 250, 229, 241, 231, 242, 227, 227}),
                    decrypt_string.decrypt(new int[]{30762, 67731, 76241, 79393, 128855, 72252, 128473, 128838,
                            66310, 79395, 73107, 75454, 68866}));
        }
        return createTipView(context, appName, height, textSizeInDp, false);
    }

    /**
     * Builds a horizontal, centered pill with bold white text. height only sets the corner radius:
     * half the height (height >> 1), e.g. 40 px → 20 px, so the ends are semicircles when the
     * layout is that tall. The caller must size the layout to match.
     */
    public static LinearLayout createTipView(Context context, String text, int height, int textSizeInDp, boolean needIcon) {
        LinearLayout freeLayout = new LinearLayout(context);
        freeLayout.setOrientation(LinearLayout.HORIZONTAL);
        freeLayout.setGravity(Gravity.CENTER);

        //create background
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.BLACK);
        // 0x7F alpha is about half opacity for the black fill; the border's alpha of 76 is about
        // 30%.
        background.setAlpha(0x7F);
        background.setCornerRadius(height >> 1);
        //create border
        int borderSize = DensityUtil2.dipToPx(context, 1.5f);
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setCornerRadius(height >> 1);
        borderDrawable.setColor(Color.TRANSPARENT);
        borderDrawable.setStroke(borderSize, Color.WHITE);
        borderDrawable.setAlpha(76);
        // Layer 0 is the fill and layer 1 the stroke on top. The fill is inset by the border width
        // on all four sides so it stays inside the white stroke rather than under it.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{background, borderDrawable});
        layerDrawable.setLayerInset(0, borderSize, borderSize, borderSize, borderSize);
        freeLayout.setBackgroundDrawable(layerDrawable);

        TextView freeTxView = new TextView(context);
        freeTxView.setGravity(Gravity.CENTER);
        freeTxView.setIncludeFontPadding(false);
        freeTxView.setTextColor(Color.WHITE);
        freeTxView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInDp);
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        freeTxView.setTypeface(typeface);
        freeTxView.setText(text);
        freeLayout.addView(freeTxView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));
        // The icon is decoded from an embedded string and placed after the text with a 6dp left
        // margin.
        if (needIcon) {
            // if need app icon
            FrameLayout.LayoutParams iconLayoutParams;
            ImageView iconImageView = new ImageView(context);

            Bitmap bitmap = BitmapUtil.decodeBitmap(decrypt_string.decrypt(new int[]{33888, 9, 54, 34, 47, 50, 23, 80,
                    43, 39, 7, 15,
                    33, 33, 33, 33, 46, 51, 53, 8, 37, 53, 7, 33, 33, 33, 35, 45, 33, 33, 33, 33, 8, 35, 33, 57, 33, 33,
                    33, 34, 52, 37, 50, 42, 51, 33, 33, 33, 33, 34, 39, 4, 34, 52, 53, 37, 33, 33, 44, 39, 48, 35, 79,
                    24, 8, 34, 49, 33, 33, 33, 35, 34, 10, 51, 38, 42, 46, 33, 33, 34, 86, 42, 7, 33, 33, 7, 41, 49, 33,
                    33, 48, 15, 33, 33, 33, 35, 33, 86, 33, 33, 33, 4, 52, 33, 33, 33, 47, 16, 7, 33, 33, 33, 86, 13,
                    33, 33, 33, 38, 83, 35, 3, 21, 12, 37, 88, 33, 33, 33, 33, 53, 39, 54, 57, 51, 55, 58, 46, 52, 49,
                    33, 17, 33, 33, 33, 33, 35, 33, 33, 35, 33, 50, 41, 33, 33, 23, 33, 33, 33, 33, 37, 33, 33, 49, 33,
                    33, 8, 82, 11, 33, 34, 33, 33, 33, 33, 33, 37, 33, 33, 33, 33, 13, 33, 33, 33, 33, 33, 33, 33, 36,
                    15, 33, 37, 33, 33, 23, 33, 33, 33, 33, 37, 33, 33, 49, 33, 33, 15, 33, 41, 33, 34, 33, 33, 33, 33,
                    33, 37, 33, 33, 33, 33, 10, 15, 33, 45, 33, 34, 33, 33, 33, 33, 33, 37, 33, 33, 33, 33, 8, 33, 33,
                    33, 33, 33, 46, 35, 8, 48, 20, 11, 33, 33, 33, 41, 23, 1, 54, 50, 57, 4, 38, 8, 46, 52, 36, 16, 10,
                    2, 82, 80, 21, 57, 55, 50, 22, 57, 13, 53, 21, 5, 39, 81, 23, 33, 33, 33, 33, 33, 33, 33, 88, 5, 36,
                    16, 84, 2, 56, 34, 20, 58, 56, 50, 8, 41, 40, 8, 20, 2, 39, 85, 26, 47, 14, 7, 89, 41, 13, 38, 11,
                    2, 82, 42, 12, 47, 13, 85, 26, 47, 13, 81, 12, 4, 39, 37, 22, 41, 9, 34, 84, 47, 14, 8, 20, 3, 40,
                    50, 18, 48, 51, 42, 57, 52, 54, 33, 7, 49, 82, 89, 25, 58, 51, 33, 82, 44, 10, 33, 21, 45, 35, 41,
                    75, 35, 9, 33, 7, 41, 36, 24, 25, 58, 39, 57, 86, 53, 11, 50, 39, 41, 40, 8, 20, 2, 39, 85, 26, 47,
                    14, 42, 11, 58, 10, 80, 9, 1, 40, 50, 80, 3, 36, 15, 22, 44, 83, 4, 83, 4, 25, 85, 83, 45, 25, 85,
                    22, 3, 13, 3, 22, 45, 52, 11, 85, 47, 51, 88, 23, 45, 9, 88, 25, 45, 9, 81, 25, 58, 39, 57, 20, 3,
                    83, 12, 21, 4, 39, 38, 84, 44, 55, 85, 26, 41, 25, 41, 75, 35, 9, 33, 7, 41, 35, 33, 7, 41, 36, 24,
                    25, 58, 39, 57, 86, 50, 39, 54, 26, 57, 83, 42, 16, 3, 40, 50, 16, 2, 82, 84, 7, 3, 13, 50, 13, 47,
                    13, 38, 9, 2, 83, 54, 80, 48, 51, 41, 9, 35, 9, 33, 7, 41, 35, 33, 7, 41, 35, 33, 7, 41, 35, 33, 7,
                    41, 40, 8, 20, 2, 39, 85, 26, 47, 13, 54, 84, 1, 55, 57, 89, 41, 13, 8, 80, 4, 40, 33, 86, 44, 25,
                    89, 21, 3, 25, 85, 8, 58, 39, 89, 9, 58, 51, 85, 10, 2, 82, 80, 22, 58, 56, 8, 16, 58, 9, 88, 24,
                    44, 10, 33, 22, 41, 7, 15, 7, 41, 35, 33, 7, 41, 35, 33, 7, 41, 35, 33, 7, 41, 35, 34, 84, 2, 55,
                    24, 21, 3, 26, 16, 80, 1, 55, 58, 13, 48, 51, 42, 15, 4, 40, 50, 23, 47, 9, 88, 22, 2, 14, 45, 21,
                    57, 55, 50, 22, 57, 13, 53, 21, 57, 82, 89, 20, 44, 83, 50, 16, 58, 13, 57, 22, 45, 51, 84, 23, 44,
                    25, 41, 75, 35, 9, 33, 7, 41, 35, 33, 7, 41, 35, 33, 7, 41, 36, 24, 12, 5, 39, 12, 13, 47, 12, 34,
                    16, 5, 39, 54, 19, 55, 53, 50, 16, 2, 55, 54, 21, 3, 82, 12, 22, 2, 10, 84, 26, 46, 52, 23, 22, 58,
                    56, 8, 16, 58, 10, 16, 49, 1, 56, 8, 12, 2, 38, 12, 37, 1, 55, 81, 12, 2, 14, 46, 16, 2, 82, 84, 75,
                    35, 9, 33, 7, 41, 35, 33, 7, 41, 35, 33, 7, 41, 36, 24, 12, 5, 39, 12, 13, 47, 12, 34, 16, 5, 39,
                    54, 19, 55, 37, 50, 16, 2, 55, 54, 21, 3, 82, 12, 22, 2, 10, 84, 26, 45, 26, 23, 22, 58, 56, 8, 16,
                    58, 10, 16, 49, 1, 56, 8, 12, 2, 38, 8, 37, 1, 55, 81, 12, 2, 14, 46, 16, 2, 82, 84, 75, 35, 9, 33,
                    7, 41, 35, 33, 7, 41, 35, 33, 7, 41, 36, 24, 12, 5, 39, 12, 13, 47, 11, 46, 22, 2, 39, 89, 25, 53,
                    83, 34, 8, 57, 82, 53, 75, 45, 52, 23, 22, 58, 56, 8, 16, 58, 10, 16, 36, 2, 82, 24, 22, 3, 12, 46,
                    23, 57, 55, 46, 12, 48, 7, 15, 7, 41, 35, 33, 7, 41, 35, 33, 7, 41, 35, 33, 88, 4, 39, 12, 13, 58,
                    10, 16, 48, 3, 13, 12, 12, 2, 14, 50, 8, 4, 39, 12, 22, 2, 10, 84, 24, 48, 35, 89, 80, 1, 55, 58,
                    13, 47, 11, 89, 25, 1, 55, 54, 21, 4, 39, 38, 80, 1, 55, 89, 21, 48, 7, 15, 7, 41, 35, 33, 7, 41,
                    35, 33, 88, 44, 83, 42, 11, 58, 10, 16, 37, 58, 56, 46, 10, 3, 13, 12, 23, 4, 39, 12, 22, 2, 10, 84,
                    43, 41, 35, 33, 7, 48, 35, 89, 25, 58, 39, 57, 86, 53, 11, 50, 39, 48, 7, 15, 88, 44, 83, 7, 86, 5,
                    39, 81, 23, 2, 55, 54, 80, 57, 52, 84, 43, 46, 81, 35, 56, 36, 7, 33, 33, 33, 49, 58, 42, 50, 37,
                    38, 53, 55, 33, 14, 20, 12, 52, 37, 47, 23, 10, 33, 45, 50, 54, 45, 55, 57, 37, 51, 19, 26, 46, 25,
                    33, 10, 58, 55, 34, 9, 57, 13, 4, 9, 79, 49, 19, 36, 39, 23, 45, 41, 34, 7, 85, 34, 49, 46, 14, 57,
                    47, 45, 35, 41, 38, 50, 5, 42, 43, 16, 37, 54, 17, 9, 17, 16, 15, 80, 57, 2, 47, 13, 18, 10, 21, 53,
                    86, 22, 86, 89, 54, 57, 80, 24, 37, 38, 37, 53, 24, 50, 42, 47, 41, 37, 5, 83, 3, 9, 15, 11, 58, 5,
                    9, 33, 2, 50, 26, 50, 15, 58, 83, 43, 36, 43, 55, 25, 75, 20, 25, 86, 88, 21, 42, 34, 40, 39, 5, 15,
                    81, 88, 38, 40, 5, 3, 9, 75, 52, 87, 83, 56, 34, 89, 50, 24, 18, 51, 45, 25, 19, 20, 82, 52, 52, 37,
                    2, 15, 9, 39, 4, 39, 37, 86, 10, 11, 49, 56, 2, 7, 57, 41, 26, 53, 11, 21, 44, 9, 12, 37, 14, 41,
                    19, 23, 16, 11, 51, 35, 14, 46, 24, 54, 51, 56, 11, 55, 41, 49, 26, 42, 50, 52, 13, 84, 17, 15, 54,
                    8, 40, 44, 56, 58, 53, 26, 45, 49, 5, 14, 48, 17, 3, 25, 26, 44, 40, 22, 49, 19, 33, 80, 80, 52, 49,
                    47, 81, 2, 11, 21, 49, 82, 1, 33, 83, 88, 21, 48, 42, 57, 20, 87, 20, 26, 13, 41, 86, 39, 79, 84,
                    25, 19, 8, 43, 20, 83, 51, 87, 54, 9, 47, 51, 18, 50, 42, 51, 41, 42, 35, 36, 56, 75, 15, 83, 88,
                    45, 85, 37, 12, 18, 25, 6, 80, 9, 80, 79, 87, 58, 87, 55, 37, 45, 40, 42, 33, 6, 20, 9, 26, 42, 19,
                    16, 41, 26, 43, 12, 89, 88, 81, 87, 2, 9, 83, 26, 46, 86, 56, 26, 25, 1, 21, 12, 51, 43, 48, 50, 50,
                    10, 14, 57, 15, 87, 5, 13, 2, 84, 10, 37, 79, 38, 5, 10, 85, 19, 13, 5, 44, 15, 23, 15, 33, 33, 33,
                    33, 33, 51, 53, 54, 47, 50, 43, 85, 35, 57, 41, 41, 93}));
            iconImageView.setImageBitmap(bitmap);
            //set the image height, in the layout it set the same value as width
            int size = DensityUtil2.dipToPxInt(context, textSizeInDp);
            iconLayoutParams = new FrameLayout.LayoutParams(size, size);
            iconLayoutParams.leftMargin = DensityUtil2.dipToPxInt(context, 6);
            freeLayout.addView(iconImageView, iconLayoutParams);
        }

        return freeLayout;
    }

    /**
     * Returns without calling back when the ad lacks app info. A version type of 4 shows
     * ConfirmDialog; any other value shows TipDialog, the only dialog that receives layoutStyle.
     */
    public static void showDialog(Context context, final AdInfo3 ad, final ResultCallback callback, final int layoutStyle) {
        if (ad == null || ad.getAppData() == null || ad.getAppData().getAppInfo() == null) {
            return;
        }

        int checkResult = ApkConfig.getVersionType(ad);
        try {
            if (checkResult == 4) {
                ConfirmDialog dialog = new ConfirmDialog(context, ad, callback);
                dialog.show();
            } else {
                TipDialog dialog = new TipDialog(context, ad, callback, layoutStyle);
                dialog.show();
            }
        } catch (Throwable e) {
            Logger2.logError(decrypt_string.decrypt(new int[]{37920, 83, 72, 79, 87, 109, 73, 73, 84, 100, 73, 65, 76,
                            79, 71}),
                    decrypt_string.decrypt(new int[]{37947, 72, 83, 84, 76, 118, 82, 82, 79, 127, 82, 90, 87, 84,
                            92, 27, 94, 73, 73, 84, 73}), e);
            if (callback != null) {
                callback.onShown(false);
            }
        }
    }

    /**
     * Returns null when the ad, its app data or its app info is null. An empty app name is
     * replaced by a fixed fallback before formatting.
     */
    public static String buildDescription(AdInfo3 ad) {
        if (ad == null) {
            return null;
        }
        AdData2 adData = ad.getAppData();
        if (adData == null) {
            return null;
        }
        AdInfo2 adInfo = adData.getAppInfo();
        if (adInfo == null) {
            return null;
        }
        String appName = adInfo.getAppName();
        if (TextUtils.isEmpty(appName)) {
            appName = decrypt_string.decrypt(new int[]{2943, 93269, 86648, 90935});
        }
        Object likes = adInfo.getLikes();
        Object download = adInfo.getDownload();
        Object store = adInfo.getStore();
        Object convert = adInfo.getConvert();
        // The five values are formatted in the order likes, download, store, appName, convert.
        // They are passed as Object, so the output depends on the format string's specifiers and
        // on each object's text form.
        String description = String.format(decrypt_string.decrypt(new int[]{21189, 68689, 75757, 67272, 76597,
                110047, 224, 182, 229, 185, 229, 68689, 75757, 73869, 79337, 110047, 224, 182, 229, 185, 229, 69061,
                65812, 119488, 110047, 224, 182, 229, 185, 229, 68546, 80525, 65842, 110047, 224, 182, 229, 185, 229,
                115399, 75757, 68785, 118081, 110047, 224, 182, 229, 185, 229}),
                likes, download, store, appName, convert);
        // This second string is built only from constants and is always appended to the
        // description.
        String redirectWebUrl = String.format(decrypt_string.decrypt(new int[]{33031, 34, 116, 39, 57, 39, 123, 39,
                        34, 116, 39, 57, 39, 123, 39, 34, 116, 39, 57}),
                decrypt_string.decrypt(new int[]{43617, 118050, 80945, 74119, 117412}),
                decrypt_string.decrypt(new int[]{65079, 92327, 100342, 109944, 95641}),
                decrypt_string.decrypt(new int[]{22398, 67041, 120707, 72117, 76211}));
        description += redirectWebUrl;
        return description;
    }

    /**
     * Does nothing unless the ad has app info. The activity is started from the context held by
     * ServiceLocator, not from the caller's context. The intent carries three extras: a fixed type
     * value, the host app id and the ad's position id.
     */
    public static void launchActivity(AdInfo3 ad, ActionTextView.Callback2 listener) {
        if (ad == null || ad.getAppData() == null || ad.getAppData().getAppInfo() == null) {
            return;
        }
        Context context = ServiceLocator.getInstance().getContext();
        Intent intent = new Intent();
        intent.setClassName(context, IntentUtil.getAdActivityName());
        intent.putExtra(decrypt_string.decrypt(new int[]{38601, 174, 173, 189, 150, 168, 170, 189, 160, 191, 160,
                        189, 176, 150, 173, 172, 165, 172, 174, 168, 189, 172, 150, 167, 168, 164, 172}),
                decrypt_string.decrypt(new int[]{43527, 106, 110, 110, 115, 78, 105, 97, 104, 67, 110, 116, 119,
                        107, 102, 126}));
        String appId = ServiceLocator.getInstance().getAppInfo().getAppId();
        intent.putExtra(decrypt_string.decrypt(new int[]{59737, 56, 41, 41, 48, 61}), appId);
        String posId = ad.getPosId();
        intent.putExtra(decrypt_string.decrypt(new int[]{30947, 140, 129, 137, 134, 128, 151, 170, 135}), posId);
        // The registry key is the ad's position id, so ads sharing a position id share one
        // launcher, and the latest bind call is the one that holds.
        String adKey = ad.getPosId();
        ApkActivityLauncher launcher = Registry.getInstance(adKey, ApkActivityLauncher.class);
        // The ad is bound to the launcher before startActivity, so the binding is already in place
        // when the activity starts.
        launcher.bind(ad);
        // The context from ServiceLocator may not be an Activity, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (listener != null) {
            // The listener is stored under the ad's instance id; a second launch for the same id
            // replaces the earlier entry. dismiss() runs right after registration, once the
            // activity has been started.
            ActionTextView.Callback2.listeners.put(ad.getInstanceId(), new WeakReference<>(listener));
            listener.dismiss();
        }
    }

}
